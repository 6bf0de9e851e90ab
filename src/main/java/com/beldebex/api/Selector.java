/*
 * Decides how an NDM request reaches the device: directly as NDM XML over HTTP on the local
 * network, or through the MAG cloud client wrapped in a CMD command. send first makes sure the
 * device release and hardware ID are cached in ConnectionHelper's static fields. When no current
 * connection supplies them, it fetches them with a show-version request and only then calls
 * doSend. doSend picks the route from the current connection's stored model and the cloud setting,
 * and reports an INNER error when no route fits. getCurrentConnectedMode applies the same local
 * check to report a mode without sending anything.
 */
package com.beldebex.api;

import android.util.Base64;

import com.beldebex.api.MAG.MAGClient;
import com.beldebex.api.MAG.commands.CMDCommand;
import com.beldebex.api.MAG.commands.CMDResultCommand;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.NDM.NDMRequestWithRawDataInterface;
import com.beldebex.api.NDM.NDMXMLClient;
import com.beldebex.api.NDM.NDMXMLParser;
import com.beldebex.api.commands.NDMShowVersionCommand;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.api.helpers.AuthHelper;
import com.beldebex.api.helpers.ConnectionHelper;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.MultipleNetworkHelper;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

public class Selector {

    public enum ConnectedMode {
        NOT_CONNECTED,
        LOCAL_CONNECTED,
        REMOTE_CONNECTED
    }

    /**
     * Returns NOT_CONNECTED early, without logging, when there is no current connection or its ID
     * maps to no stored model.
     */
    public static ConnectedMode getCurrentConnectedMode() {
        Connection connection = ConnectAPI.getCurrent();
        ConnectionModel model;
        ConnectedMode mode;
        if (connection == null) {
            return ConnectedMode.NOT_CONNECTED;
        } else {
            model = ConnectionModel.getByID(connection.getId());
            if (model == null) {
                return ConnectedMode.NOT_CONNECTED;
            } else {
                if (ConnectionHelper.isConnectedLocally(model)) {
                    mode = ConnectedMode.LOCAL_CONNECTED;
                } else {
                    mode = ConnectedMode.REMOTE_CONNECTED;
                }
            }
        }

        LogHelper.d("getCurrentConnectedMode " + mode);

        return mode;
    }

    public static void send(final NDMRequest request) {
        LogHelper.d("send request");

        // While deviceRelease stays non-null, later calls skip straight to doSend without looking
        // the version up again.
        if (ConnectionHelper.deviceRelease == null) {
            Connection connection = ConnectAPI.getCurrent();
            // On this path the release and hardware ID are copied from the connection, and
            // deviceName is left unchanged.
            if (connection != null) {
                ConnectionHelper.deviceRelease = connection.deviceRelease;
                ConnectionHelper.deviceHWId = connection.deviceHWId;
                doSend(request);
            } else {
                NDMShowVersionCommand version = new NDMShowVersionCommand() {
                    @Override
                    public void onSuccess(Node node) {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        // If an XPath evaluation throws, the fields not yet assigned keep their
                        // previous values, and the request is still sent below.
                        try {
                            ConnectionHelper.deviceRelease = DeviceVersion.parseVersionFromString(xPath.evaluate("release", node));
                            ConnectionHelper.deviceHWId = xPath.evaluate("hw_id", node);
                            ConnectionHelper.deviceName = xPath.evaluate("device", node);
                        } catch (XPathExpressionException e) {
                            e.printStackTrace();
                        }
                        doSend(request);
                    }
                };

                // A failed version lookup is reported through the caller's request, so its onError
                // fires and doSend never runs.
                NDMRequest rr = new NDMRequest() {
                    @Override
                    public void onError(Exception e) {
                        request.onError(e);
                    }
                }.addCommand(version);

                // The lookup uses AuthHelper's global admin credentials because there is no
                // current connection to supply others.
                new NDMXMLClient(AuthHelper.deviceAdminLogin, AuthHelper.deviceAdminPassword).sendRequest(rr);
                return;
            }
        } else {
            doSend(request);
        }
    }

    private static void doSend(final NDMRequest request) {
        ConnectionModel model = null;
        Connection connection = ConnectAPI.getCurrent();
        if (connection != null) {
            model = ConnectionModel.getByID(connection.getId());
        }

        // With no stored model, the request goes to the local network using AuthHelper's
        // credentials rather than a model's.
        if (model == null) {
            LogHelper.v("send HTTP request force");
            // вынужденная передача в локальную сеть
            try {
                // A SecurityException from switching network mode is only logged, and the request
                // is sent regardless.
                MultipleNetworkHelper.setModeWifiNetworkOnlyIfNeeded();
            } catch (SecurityException e) {
                LogHelper.w("Security Exception: " + e.getMessage());
            }
            new NDMXMLClient(AuthHelper.deviceAdminLogin, AuthHelper.deviceAdminPassword).sendRequest(request);

        } else if (ConnectionHelper.isConnectedLocally(model)) {
            LogHelper.v("send HTTP request");
            // отправка в локальную сеть, если в локальной сети устройство
            try {
                MultipleNetworkHelper.setModeWifiNetworkOnlyIfNeeded();
            } catch (SecurityException e) {
                LogHelper.w("Security Exception: " + e.getMessage());
            }
            new NDMXMLClient(model.deviceAdminLogin, model.deviceAdminPassword).sendRequest(request);

        } else if (KeeneticAPI.isCloudEnable() && model.getConnectionId() != null) {
            LogHelper.v("send MAG request");
            // иначе через MAG если настроен
            try {
                MultipleNetworkHelper.setModeAllNetworksIfNeeded();
            } catch (SecurityException e) {
                LogHelper.w("Security Exception: " + e.getMessage());
            }
            // The MAG context is built only when none is set, so an existing context is reused
            // unchanged.
            if (MAGClient.getContext() == null) {
                MAGClient.MAGClientContext clientContext = new MAGClient.MAGClientContext();
                clientContext.connectionId = model.getConnectionId();
                clientContext.clientPrivateKey = model.clientPrivateKey;
                clientContext.devicePublicKey = model.devicePublicKey;
                MAGClient.setContext(clientContext);
            }

            CMDCommand cmdCommand = new CMDCommand() {
                @Override
                public void onResult(AbstractCommand result) {
                    LogHelper.d("Get result from MAG: " + result.toJSON());
                    // Results of any other command type are ignored, so the request gets neither
                    // onSuccess nor onError.
                    if (result instanceof CMDResultCommand) {
                        CMDResultCommand commandResult = (CMDResultCommand) result;
                        // The device's reply arrives Base64-encoded under response.msg and is
                        // decoded into a String with the platform default charset.
                        String response = new String(Base64.decode(commandResult.getDataPropertyAsString("response.msg"), Base64.NO_WRAP));
                        LogHelper.d("CMDCommand.onResult: " + response);
                        // Raw-data requests receive the response tag as it is; others go through
                        // proceedResponse and then XML deserialization.
                        if (request instanceof NDMRequestWithRawDataInterface) {
                            ((NDMRequestWithRawDataInterface) request).onSuccess(XmlHelper.getResponseTag(response));
                        } else {
                            request.onSuccess(NDMXMLParser.deserialize(request.proceedResponse(response)));
                        }
                    }
                }

                @Override
                public void onError(AbstractCommand result) {
                    // A null result still produces an exception, with the bare text "Error: ".
                    String errorText = "Error: ";
                    if (result != null) {
                        errorText += result.toJSON();
                    }
                    request.onError(new Exception(errorText));
                }
            };

            LogHelper.d("Sending XML Request via MAG and CMD: " + NDMXMLParser.serialize(request));
            // The serialized XML is Base64-encoded without line breaks, and encryption and
            // compression are sent as null.
            cmdCommand.setAttributes(
                    "connectionID", model.getConnectionId(),
                    "msg", Base64.encodeToString(NDMXMLParser.serialize(request).getBytes(), Base64.NO_WRAP),
                    "format", "xml",
                    "encryption", null,
                    "compression", null
            );

            MAGClient.send(cmdCommand);

        } else {
            // In the default handler, code 3 runs errorInner3, which shows error_inner_23 and
            // calls deviceDisconnect; ConnectionHelper.resetData runs after the handler returns.
            KeeneticAPI.getErrorHandler().error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER, 3, "Network unavailable");
            ConnectionHelper.resetData();
        }
    }



}
