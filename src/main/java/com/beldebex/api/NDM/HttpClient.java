/*
 * Posts requests to the router's /ci endpoint with OkHttp, running one task per request on a
 * shared RequestExecutor and passing each outcome to a ResponseHandler. post adds headers for the
 * content type and the current URL, then execute runs the call. Network failures are counted in
 * shared static state, which moves requests to the reserve URL and finally gives up; each retry
 * goes back through post. setCredentials swaps in a digest-authenticating client, and stop swaps
 * the executor so that earlier tasks drop a failed call instead of retrying it.
 */
package com.beldebex.api.NDM;

import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;
import com.beldebex.api.helpers.logging.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;

public class HttpClient {
    private static final String MASTER_URL = "http://my.router.example/ci";
    private static final String RESERVE_URL = "http://192.168.1.1/ci";

    private static String username;
    private static String password;

    /**
     * Counts consecutive network failures across all requests; a success, stop, or giving up
     * clears it.
     */
    private static Integer errorCount = 0;
    private static Boolean useReserveURL = false;

    private static RequestExecutor requestExecutor = new RequestExecutor();

    /**
     * Each task reads this when it runs, so requests queued before setCredentials use the new
     * client.
     */
    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .connectionPool(new ConnectionPool(10, 2, TimeUnit.MINUTES))
            .build();

    public static void setCredentials(String username, String password) {
        LogHelper.d("setCredentials, username:  " + username);
        HttpClient.username = username;
        HttpClient.password = password;
        DigestAuthenticator authenticator = new DigestAuthenticator(new Credentials(username, password));
        // newBuilder keeps the timeouts and the connection pool, so only the authenticator
        // changes.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.authenticator(authenticator);
        client = builder.build();
    }

    public static void stop() {
        requestExecutor.shutdownNow();
        // Old tasks compare their executor with this one and drop their retries.
        requestExecutor = new RequestExecutor();
        errorCount = 0;
    }

    public static void post(RequestBody body, ResponseHandler responseHandler, ContentType contentType) {
        execute(
                getRequestWithHeaders(contentType)
                        .url(getURL())
                        .post(body)
                        .build(),
                responseHandler, contentType
        );
    }

    /**
     * Both enum values are handled; post sets the URL again and adds the body.
     */
    private static Request.Builder getRequestWithHeaders(ContentType contentType) {
        Request.Builder result = null;
        switch (contentType) {
            case XML:
                result = new Request.Builder()
                        .url(getURL())
                        .addHeader("Accept", "text/xml")
                        .addHeader("Connection", "close")
                        .addHeader("Host", "my.router.example")
                        .addHeader("Content-Type", "application/xml");
                break;
            case FIRMWARE:
                // The boundary is four dashes plus the current time in milliseconds.
                String boundary = "----" + String.valueOf(System.currentTimeMillis());
                LogHelper.d(boundary);
                result = new Request.Builder()
                        .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,/*;q=0.8")
                        .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                        .header("Referer", "http://my.router.example/RU/tools/files.html");
                break;
        }
        return result;
    }

    private static String getURL()
    {
        // Runs and tests on a desk point both addresses at a router on this machine.
        String setting = System.getProperty("com.beldebex.api.router.url");
        if (setting != null) return setting;
        return useReserveURL ? RESERVE_URL : MASTER_URL;
    }

    private static void execute(final Request request, final ResponseHandler responseHandler, final ContentType contentTypeForPost) {
        // Captured at submit time so that a failed task can tell whether stop has run since.
        final RequestExecutor executor = requestExecutor;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                //printBody
                BufferedSink buffer = new Buffer();
                // The copy only feeds the log lines; if writing it fails, the request is still
                // sent.
                try {
                    request.body().writeTo(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                LogHelper.v("Start getting response: " + request.toString() + " " + buffer.buffer().toString() + ", username:  " + username);

                // While the count is 4 or more, the task fails at once with code 23 and makes no
                // network call.
                if (errorCount >= 4) {
                    responseHandler.onFailure(23, "Http client can't send requests onStart execute");
                    return;
                }

                Response response;
                try {
                    response = client.newCall(request).execute();
                } catch (IOException e) {

                    LogHelper.d("IOException: " + e.getMessage());
                    e.printStackTrace();

                    // A request cancelled by stop is dropped: no retry and no error count.
                    if (executor != requestExecutor || Thread.currentThread().isInterrupted()) {
                        return;
                    }

                    // Worked run: failure 1 retries on the same URL; failure 2 switches to the
                    // reserve URL, reports 22 and retries; failure 3 retries; failure 4 restores
                    // the main URL, clears the count, evicts pooled connections and reports 23
                    // without retrying.
                    errorCount++;
                    if (errorCount == 2) {
                        useReserveURL = true;
                        responseHandler.onFailure(22, "Change to reserve url");
                    } else if (errorCount >= 4) {
                        useReserveURL = false;
                        errorCount = 0;
                        client.connectionPool().evictAll();
                        responseHandler.onFailure(23, "Http client can't send requests " + LogHelper.getExceptionStringForLog(e));
                        return;
                    }
                    // Going through post rebuilds the URL, so the retry after failure 2 uses the
                    // reserve URL unless the system property overrides it. One handler can
                    // therefore get onFailure(22) and then a final result.
                    post(request.body(), responseHandler, contentTypeForPost);
                    return;
                } catch (Exception e) {
                    LogHelper.e("Exception: " + e.getMessage());

                    useReserveURL = false;
                    errorCount = 0;
                    client.connectionPool().evictAll();
                    responseHandler.onFailure(23, "Http client can't send requests: " + LogHelper.getExceptionStringForLog(e));
                    return;
                }

                //printBody
                LogHelper.v("End getting response" + request.toString() + " " + buffer.buffer().toString());

                String responseResult;
                try {
                    responseResult = new String(response.body().bytes(), Charset.forName("UTF-8"));
                } catch (IOException e) {

                    LogHelper.e(e.getClass() + ": " + e.getMessage());
                    e.printStackTrace();

                    // A failure while reading the body reports the HTTP status with null content.
                    responseHandler.onFailure(response.code(), null);
                    return;
                }

                // Only 2xx statuses count as success; any other status reaches onFailure with the
                // body text and leaves the count unchanged.
                if (response.isSuccessful()) {
                    responseHandler.onSuccess(responseResult);
                    errorCount = 0;
                } else {
                    LogHelper.v("responseHandler onFailure " + response.code());
                    responseHandler.onFailure(response.code(), responseResult);
                }

                response.body().close();
            }
        });
    }

    private static String convertStreamToString(InputStream is) {
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    /**
     * onFailure codes are either HTTP statuses or this class's own 22 and 23, and content may be
     * null.
     */
    public static interface ResponseHandler {
        void onSuccess(String content);

        void onFailure(int code, String content);
    }

    enum ContentType {
        XML, FIRMWARE
    }
}
