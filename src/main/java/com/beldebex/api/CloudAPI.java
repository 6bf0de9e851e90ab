/*
 * Links the current connection to MAG, reports its cloud-control status, and tears the link down
 * again. enable works in stages: it pings the MAG server, starts the device's cloud-control
 * service and saves the configuration, then polls the service until it is READY. Next it asks the
 * device for credentials and registers this phone with MAG. Last, it stores the returned
 * connection id and device key in the ConnectionModel. getStatus reads the service's enabled flag,
 * and disable loads a stored model's id and keys into MAGClient's context before sending a
 * disconnect.
 */
package com.beldebex.api;

import android.util.Base64;

import com.beldebex.api.MAG.MAGClient;
import com.beldebex.api.MAG.commands.ClientConnectCommand;
import com.beldebex.api.MAG.commands.ClientDisconnectCommand;
import com.beldebex.api.MAG.commands.ErrorCommand;
import com.beldebex.api.MAG.commands.PingServerCommand;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.MAG.helpers.ServerAddressHelper;
import com.beldebex.api.NDM.NDMCommandPolling;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMServiceCloudControlCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.cloud.NDMCloudControlClientConnectCommand;
import com.beldebex.api.commands.cloud.NDMShowCloudControlStatusCommand;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.api.exceptions.CloudClientsOverflowException;
import com.beldebex.api.exceptions.CloudModuleNotInstalledException;
import com.beldebex.api.helpers.MobileHelper;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

/**
 * Holds static entry points only, with no instance state, so each call builds its own command
 * objects and callbacks.
 */
public class CloudAPI {
    /**
     * Returns at once and reports the outcome later through handler, which may be null. The
     * callbacks fire in this order: ping result, service start, status polling, cloud connect,
     * then MAG client connect.
     */
    public static void enable(final ResultHandler handler) {
        LogHelper.d("try to enable cloudControl");
        final Connection curConn = ConnectAPI.getCurrent();
        if(curConn != null) {
            // The model is looked up by the current connection's id and captured by the callbacks
            // below, which later write the new connection id and keys into it.
            final ConnectionModel connectionModel = ConnectionModel.getByID(curConn.getId());
            LogHelper.d("try to enable cloudControl for " + connectionModel.getId() + ", connectionId: " + connectionModel.getConnectionId());
            // The command is built here but not sent until the ping succeeds and the service
            // reports READY; its id, name, app and mag fields are filled in the ping callback.
            final NDMCloudControlClientConnectCommand cloud = new NDMCloudControlClientConnectCommand() {
                @Override
                public void onSuccess(final Node node) {
                    final XPath xPath = XPathFactory.newInstance().newXPath();
                    try {
                        LogHelper.d("CloudControlConnect::onSuccess: credentials node: " + xPath.evaluate("credentials", node));
                        // The credentials element holds Base64 text; once decoded, only the first
                        // <id> value in it is used.
                        final String credentialsStr = xPath.evaluate("credentials", node);
                        // Decoded into a string with the platform default charset.
                        final String credentialsData = new String(Base64.decode(credentialsStr, Base64.NO_WRAP));

                        // The match is non-greedy: for decoded text "<id>a1</id><id>b2</id>" the
                        // first find gives "a1". Credentials without an <id> element end the flow
                        // with an error.
                        final Pattern intPattern = Pattern.compile("<id>(.+?)</id>");
                        final Matcher intMatcher = intPattern.matcher(credentialsData);
                        if (!intMatcher.find()) {
                            if(handler != null) handler.onError(new Exception("CloudControlConnect::onSuccess: no id in credentials"));
                            return;
                        }
                        final String connectionId = intMatcher.group(1);
                        LogHelper.d("RECEIVED CONNECTION ID FROM CLOUD FOR MAG: " + connectionId);

                        // These are the phone details sent to MAG with the connect request.
                        // pushToken is added only when one exists, so the map never holds a null
                        // token.
                        final HashMap<String, String> mobInfo = new HashMap<>();
                        mobInfo.put("appVersion", MobileHelper.getVersion());
                        mobInfo.put("model", MobileHelper.getDeviceName());
                        mobInfo.put("os", MobileHelper.getOS());
                        mobInfo.put("mid", MobileHelper.getMID());
                        mobInfo.put("locale", MobileHelper.getLocale());
                        if (MobileHelper.getPushToken() != null)
                            mobInfo.put("pushToken", MobileHelper.getPushToken());

                        // The "info" map is nested next to the connection id taken from the
                        // credentials.
                        final HashMap<String, Object> clientConnectAttrs = new HashMap<>();
                        clientConnectAttrs.put("info", mobInfo);
                        clientConnectAttrs.put("connectionID", connectionId);

                        final ClientConnectCommand clientConnectCommand = new ClientConnectCommand() {
                            @Override
                            public void onResult(final AbstractCommand command) {
                                LogHelper.d("ClientConnectCommand.onResult, write connectionId: "+ connectionId);
                                try {
                                    // This runs only after MAG accepts the client. The model keeps
                                    // the id and a devicePublicKey of the form modulus|vector read
                                    // from the cloud command's reply, and the old client private
                                    // key is dropped.
                                    connectionModel.setConnectionId(connectionId);
                                    connectionModel.devicePublicKey =
                                            xPath.evaluate("modulus", node) + "|" +
                                                    xPath.evaluate("vector", node);
                                    connectionModel.clientPrivateKey = null;
                                } catch (XPathExpressionException e) {
                                    e.printStackTrace();
                                    if(handler != null) handler.onError(e);
                                }

                                connectionModel.save();
                                LogHelper.d(connectionModel.toString());

                                if(handler != null) handler.onSuccess();
                            }

                            @Override
                            public void onError(final AbstractCommand command) {
                                LogHelper.e("ClientConnectCommand.onError");
                                // An ErrorCommand has its msg logged and copied into the exception
                                // text; any other command type gives a bare message.
                                if(command instanceof ErrorCommand) {
                                    LogHelper.e(command.getDataPropertyAsString("msg"));
                                    if(handler != null) handler.onError(new Exception("ClientConnectCommand.onError: "+command.getDataPropertyAsString("msg")));
                                } else {
                                    if(handler != null) handler.onError(new Exception("ClientConnectCommand.onError"));
                                }
                            }
                        };

                        clientConnectCommand.setAttributes(clientConnectAttrs);
                        MAGClient.send(clientConnectCommand);

                    } catch (XPathExpressionException e) {
                        e.printStackTrace();
                        if(handler != null) handler.onError(e);
                    }
                }

                @Override
                public void onError(final Integer code, final Node node) {
                    // A null code counts as 6, so it takes the first branch. Only code 15991184
                    // becomes CloudClientsOverflowException. Any other code, such as 6, goes to
                    // the global error handler as INNER error 6 and to handler as
                    // CloudModuleNotInstalledException.
                    if((code != null ? code: 6) != 15991184) {
                        final String msg = "No CloudControl module" + (node != null ? " - " + node.getTextContent() : "");
                        KeeneticAPI.getErrorHandler().error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER, 6, msg); // CloudControl not enable
                        if(handler != null) handler.onError(new CloudModuleNotInstalledException(msg));
                    } else {
                        if(handler != null) handler.onError(new CloudClientsOverflowException(
                                "Cloud clients overflow" + (node != null ? " - " + node.getTextContent() : "")));
                    }
                }
            };

            // The ping comes first, so if MAG does not answer, nothing is sent to the device.
            MAGClient.send(new PingServerCommand(){

                @Override
                public void onResult(AbstractCommand command) {
                    LogHelper.d("CloudAPI.enable PingServerResult Received");
                    // Fills the pending cloud command with this phone's id and name, the app, and
                    // the MAG address as node:port; for example, node "n1" and port 443 give
                    // "n1:443".
                    cloud
                            .id(MobileHelper.getMID())
                            .name(MobileHelper.getDeviceName())
                            .app(MobileHelper.getApp())
                            .mag(ServerAddressHelper.getNode() + ":" + ServerAddressHelper.getPort());
                    LogHelper.d("CloudAPI.enable start linking w/ MAG Address: "
                            + ServerAddressHelper.getNode() + ":" + ServerAddressHelper.getPort());


                    // One request carries two commands, starting the cloud-control service and
                    // then saving the configuration, and it is marked with
                    // setNotFailOnAnyCommandError.
                    new NDMRequest().addCommand(
                            new NDMServiceCloudControlCommand() {
                        @Override
                        public void onSuccess(Node node) {
                            // Created from the service command's success callback. isSuccess
                            // judges each status reply, and onSuccess then sends the pending cloud
                            // command in a fresh request.
                            new NDMCommandPolling(new NDMShowCloudControlStatusCommand() ) {
                                @Override
                                public void onSuccess(Node node) {
                                    NDMRequest ndmRequest = new NDMRequest();
                                    ndmRequest.addCommand(cloud);
                                    ndmRequest.run();
                                }

                                @Override
                                public boolean isSuccess(Node node) {
                                    final XPath xPath = XPathFactory.newInstance().newXPath();
                                    try {
                                        // Any state other than exactly READY, or an XPath failure,
                                        // counts as not ready.
                                        if(xPath.evaluate("service/state", node).equals("READY")) {
                                            LogHelper.d("CloudAPI.enable: Service READY!");
                                            return true;
                                        }
                                    } catch (XPathExpressionException e) {
                                        e.printStackTrace();
                                    }
                                    return false;
                                }

                                @Override
                                public void onError(Exception e) {
                                    // A polling failure is reported as a missing module, with the
                                    // cause's message, or an empty suffix when e is null.
                                    if(handler != null) handler.onError(new CloudModuleNotInstalledException("ShowCloudControlStatusCommand.onError: " + (e != null ? e.getMessage() : "")));
                                }
                            };
                        }

                        @Override
                        public void onError(Integer code, Node node) {
                            // The device's error code goes into the message; the status polling
                            // never starts.
                            if(handler != null) handler.onError(new Exception("NDMServiceCloudControlCommand.onError: Cannot start ServiceCloudControl, code: "+code));
                        }
                    }
                    )
                            .setNotFailOnAnyCommandError()
                            .addCommand(new NDMSystemConfigurationSaveCommand())
                            .run()
                    ;
                }

                // A failed ping ends enable here, and the cloud command is never sent.
                @Override
                public void onError(AbstractCommand command) {
                    LogHelper.e("CloudAPI.enable Error: " + command.getDataPropertyAsString("msg"));
                    if(command instanceof ErrorCommand) {
                        LogHelper.e(command.getDataPropertyAsString("msg"));
                        if(handler != null) handler.onError(new Exception("PingServerCommand.onError: "+command.getDataPropertyAsString("msg")));
                    } else {
                        if(handler != null) handler.onError(new Exception("PingServerCommand.onError"));
                    }
                }

            });
        } else {
            // Without a current connection nothing is sent, and the error goes straight to
            // handler.
            LogHelper.e("NO CURRENT CONNECTION FOR CLOUD");
            if(handler != null) handler.onError(new Exception("NO CURRENT CONNECTION FOR CLOUD"));
        }
    }

    /**
     * Unlike enable, this method calls handler without null checks, so callers must pass one. Each
     * callback below calls onReceive once.
     */
    public static void getStatus(final CloudStatusReceivingHandler handler) {
        final NDMServiceCloudControlCommand getCloudModuleStatusCommand = new NDMServiceCloudControlCommand() {
            @Override
            public void onSuccess(final Node node) {
                final XPath xPath = XPathFactory.newInstance().newXPath();

                try {
                    // config/enabled decides between ENABLED and DISABLED; an XPath failure gives
                    // UNKNOWN.
                    final boolean enabled = XmlHelper.ifEnabled(xPath, node, "config/enabled");
                    handler.onReceive(enabled ? CloudModuleStatus.ENABLED : CloudModuleStatus.DISABLED);
                } catch (XPathExpressionException e) {
                    e.printStackTrace();
                    handler.onReceive(CloudModuleStatus.UNKNOWN);
                }
            }

            @Override
            public void onError(final Integer errorCode, Node node) throws XPathExpressionException {
                LogHelper.w("Cloud module not installed: " + errorCode);
                handler.onReceive(CloudModuleStatus.UNKNOWN);
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        };

        getCloudModuleStatusCommand.run();
    }

    /**
     * Results are only logged, so the caller is never told whether MAG accepted the disconnect.
     */
    public static void disable(final ConnectionModel connectionModel) {
        // MAGClient's context is replaced with one built from this model's id and keys before the
        // send, and it is not restored afterwards.
        MAGClient.MAGClientContext context = new MAGClient.MAGClientContext();
        context.connectionId = connectionModel.getConnectionId();
        context.clientPrivateKey = connectionModel.clientPrivateKey;
        context.devicePublicKey = connectionModel.devicePublicKey;
        MAGClient.setContext(context);
        ClientDisconnectCommand command = new ClientDisconnectCommand(){

            @Override
            public void onError(AbstractCommand command) {
                LogHelper.d("ClientDisconnectCommand onError");
                if(command instanceof ErrorCommand) {
                    LogHelper.e(command.getDataPropertyAsString("msg"));
                }
            }

            @Override
            public void onResult(AbstractCommand command) {
                LogHelper.d("ClientDisconnectCommand onResult");
            }
        };

        // The same connection id goes into both the context and the command's connectionID
        // attribute.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("connectionID", connectionModel.getConnectionId());
        command.setAttributes(params);
        MAGClient.send(command);
    }

    /**
     * UNKNOWN covers both a reply that fails to parse and any error from the device.
     */
    public enum CloudModuleStatus {
        ENABLED, DISABLED, UNKNOWN
    }

    public interface CloudStatusReceivingHandler {
        public void onReceive(CloudModuleStatus result);
    }

    /**
     * Callbacks for enable; passing null means no result is reported.
     */
    public interface ResultHandler {
        public void onSuccess();
        public void onError(Exception e);
    }
}
