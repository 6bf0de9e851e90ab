/*
 * Sends NDM requests to the router over HTTP and hands the replies back to them. sendRequest
 * serializes a request to XML and posts it. On success it gives raw-data requests the response tag
 * text and deserializes the reply into per-command nodes for all others. On a 401 the request is
 * parked in AuthorizationWaitingPool, and sendAuthWaitingRequests later resends everything parked
 * there. The constructor sets credentials on the shared HttpClient, so they apply to every later
 * post.
 */
package com.beldebex.api.NDM;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.KeeneticAPIErrorHandlerInterface;
import com.beldebex.api.helpers.ConnectionHelper;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import java.io.File;
import java.util.Queue;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.w3c.dom.NodeList;

public class NDMXMLClient
{
	public NDMXMLClient(String login, String password)
	{
		HttpClient.setCredentials(login, password);
	}

	public void sendRequest(final NDMRequest request)
	{
		final String serializedRequest = NDMXMLParser.serialize(request);
		HttpClient.post(getRequestBody(serializedRequest), new HttpClient.ResponseHandler()
		{
			@Override
			public void onSuccess(String response)
			{
				// A null body fails the whole request as if the transport had failed.
				if (response == null)
				{
					request.onError(new Exception("Empty onSuccess string"));
				}
				else
				{
					if (request instanceof  NDMRequestWithRawDataInterface)
					{
						((NDMRequestWithRawDataInterface)request).onSuccess(XmlHelper.getResponseTag(response));
					}
					else
					{
						// proceedResponse runs first so the renamed tags are legal XML when the
						// parser reads them.
						request.onSuccess(NDMXMLParser.deserialize(request.proceedResponse(response)));
					}
				}
			}

			@Override
			public void onFailure(int statusCode, String responseString)
			{
				LogHelper.d("onFailure, request: " + serializedRequest);
				// A 401 parks the request for a resend after re-authorization instead of failing
				// it; status 22 neither queues nor fails it, so its commands get no callback.
				if (statusCode == 401)
				{
					LogHelper.d("Add to queue");
					AuthorizationWaitingPool.addToQueue(request);
				}
				else if (statusCode != 22)
				{
					request.onError(new Exception(responseString));
				}

				// Codes of 300 and above, 401 included, are reported as HTTP errors; lower codes
				// are treated as errors from the router itself.
				if (statusCode >= 300)
				{
					if (statusCode != 401)
					{
						LogHelper.important("Http error " + statusCode + ", request: " + serializedRequest + ", response: " + responseString);
					}
					KeeneticAPI
						.getErrorHandler()
						.error(KeeneticAPIErrorHandlerInterface.ErrorType.HTTP, statusCode, responseString);
				}
				else
				{
					KeeneticAPI
						.getErrorHandler()
						.error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER, statusCode, "Error from router: " + responseString);
				}
			}
		}, HttpClient.ContentType.XML);
	}

	private RequestBody getRequestBody(String xml)
	{
		return RequestBody.create(MediaType.parse("application/xml"), xml);
	}

	public void sendFirmware(String path, String fileName)
	{
		// The file is read from path + fileName with no separator added, so path must end with
		// one, e.g. "dir/" + "fw.bin".
		RequestBody requestBody = new MultipartBody.Builder()
			.setType(MultipartBody.FORM)
			.addFormDataPart("directory", "flash:")
			.addFormDataPart("name", "firmware")
			.addFormDataPart("Filedata",
				fileName,
				RequestBody.create(MediaType.parse("application/octet-stream"), new File(path + fileName)))
			.build();

		HttpClient.post(requestBody, new HttpClient.ResponseHandler()
		{
			@Override
			public void onSuccess(String response)
			{
				LogHelper.d("Firmware successful sended.");
			}

			@Override
			public void onFailure(int statusCode, String responseString)
			{
				LogHelper.w("Error while sending firmware.");
				KeeneticAPI
					.getErrorHandler()
					.error(KeeneticAPIErrorHandlerInterface.ErrorType.HTTP, statusCode, responseString);
			}
		},HttpClient.ContentType.FIRMWARE);
	}

	public static void sendAuthWaitingRequests(final ConnectionHelper.OnAuthorizationResultHandler onAuthorizationResultHandler)
	{
		Queue<NDMRequest> requests = AuthorizationWaitingPool.getNdmRequestsQueue();
		LogHelper.d("Send waited requests: " + requests.size());
		int i = requests.size();
		// With nothing queued, success is reported at once.
		if (i == 0)
		{
			if (onAuthorizationResultHandler != null)
				onAuthorizationResultHandler.onAuthorizationSuccess();
			return;
		}

		// i counts down so only the last queued request is wrapped to notify the handler after its
		// own callbacks; e.g. with 3 queued, the first two run as they are and the third is
		// wrapped.
		for (final NDMRequest finalRequest : requests)
		{
			i--;
			LogHelper.d("onAuthorizationResultHandler " + onAuthorizationResultHandler + " requests " + requests.size());
			if (onAuthorizationResultHandler != null && i == 0)
			{
				LogHelper.v("Add onAuthorizationResultHandler");
				new NDMRequest(finalRequest)
				{
					@Override
					public void onSuccess(NodeList CommandResponses)
					{
						LogHelper.d("Last waited request onSuccess");
						finalRequest.onSuccess(CommandResponses);
						onAuthorizationResultHandler.onAuthorizationSuccess();
					}

					@Override
					public void onError(Exception exception)
					{
						LogHelper.d("Last waited request onError");
						finalRequest.onError(exception);
						onAuthorizationResultHandler.onAuthorizationError();
					}
				}.run();
			}
			else
			{
				finalRequest.run();
			}
		}
		requests.clear();
	}
}
