/*
 * Static entry points that send management commands to the connected device and turn the XML
 * replies into EventBus events or listener callbacks for the UI. Most methods build an NDMRequest
 * from one or more commands, each an anonymous subclass whose onSuccess parses its reply Node with
 * XPath into a collection or event object captured from the enclosing method. The request-level
 * onSuccess then posts that shared object or calls the optional listener. User and password writes
 * are followed by a configuration save command in the same request. Password changes also copy the
 * new value into the current Connection and AuthHelper, and reboot and reset send the UI back to
 * device selection.
 */
package com.beldebex.remote.managers.system;

import android.content.Intent;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.NDM.NDMRequestWithRawData;
import com.beldebex.api.commands.NDMEraseCommand;
import com.beldebex.api.commands.NDMIpHttpSecurityLevelCommand;
import com.beldebex.api.commands.NDMIpTelnetSecurityLevelCommand;
import com.beldebex.api.commands.NDMShowIdentificationCommand;
import com.beldebex.api.commands.NDMShowLastChangeCommand;
import com.beldebex.api.commands.NDMShowLogCommand;
import com.beldebex.api.commands.NDMShowSelfTestCommand;
import com.beldebex.api.commands.NDMShowSystemCommand;
import com.beldebex.api.commands.NDMShowTagsCommand;
import com.beldebex.api.commands.NDMShowVersionCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.NDMSystemLogClearCommand;
import com.beldebex.api.commands.NDMSystemRebootCommand;
import com.beldebex.api.commands.NDMUserCommand;
import com.beldebex.api.commands.NDMUserPasswordCommand;
import com.beldebex.api.commands.NDMUserTagCommand;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.AuthHelper;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.base.OnRequestListener;
import com.beldebex.remote.managers.security.events.AdminPasswordErrorOnChangedEvent;
import com.beldebex.remote.managers.security.events.AdminPasswordSuccessfulChangedEvent;
import com.beldebex.remote.managers.system.events.CheckAdminPasswordEvent;
import com.beldebex.remote.managers.system.events.GetAllFieldsEvent;
import com.beldebex.remote.managers.system.events.GetInfoAboutUserEvent;
import com.beldebex.remote.managers.system.events.GetLogsEvent;
import com.beldebex.remote.managers.system.events.GetSelfTestEvent;
import com.beldebex.remote.managers.system.events.GetUserRemoteAccessSettingsEvent;
import com.beldebex.remote.managers.system.events.GetUsersListEvent;
import com.beldebex.remote.managers.system.models.LogModel;
import com.beldebex.remote.managers.system.models.User;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SystemManager {
    /**
     * Requests at most maxLines log entries and posts them as one GetLogsEvent; any exception
     * during parsing is caught and printed, and then no event is posted at all.
     */
    public static void getLogs(int maxLines){
        NDMShowLogCommand cmd = new NDMShowLogCommand() {

            @Override
            public void onSuccess(Node node) {

                LogHelper.d("Start parse log response");
                try {

                    XPathFactory xPathFactory = XPathFactory.newInstance();
                    XPath xPath = xPathFactory.newXPath();
                    // Извлечение NodeSet
                    NodeList logs = (NodeList) xPath.evaluate("log", node, XPathConstants.NODESET);

                    ArrayList<LogModel> result = new ArrayList<>();
                    for (int i = 0; i < logs.getLength(); i++){
                        Node item = logs.item(i);
                        LogModel line = new LogModel();
                        // The id stays 0 when the entry has no type attribute; a type that is not
                        // an integer throws NumberFormatException, which aborts the whole parse.
                        line.id = 0;

                        // A null item is skipped before it is added, so it leaves no empty
                        // LogModel in the result.
                        if (item == null){
                            continue;
                        }

                        if (item.getAttributes() != null && item.getAttributes().getNamedItem("type") != null) {
                            line.id = Integer.valueOf(item.getAttributes().getNamedItem("type").getNodeValue());
                        }

                        NodeList fields = item.getChildNodes();
                        for (int f = 0; f < fields.getLength(); f++){
                            Node field = fields.item(f);

                            // Child nodes include whitespace text nodes named "#text"; their names
                            // match no case and they are ignored.
                            switch (field.getNodeName()){
                                case "timestamp":
                                    line.timestamp = field.getTextContent();
                                    break;
                                // Level and label are read from attributes of the message element
                                // itself, not from child elements.
                                case "message":
                                    line.message = field.getTextContent();
                                    line.level = field.getAttributes().getNamedItem("level").getTextContent();
                                    line.label = field.getAttributes().getNamedItem("label").getTextContent();
                                    break;
                                case "ident":
                                    line.ident = field.getTextContent();
                                    break;
                            }
                        }

                        // Each log element yields exactly one LogModel in document order, even
                        // when none of its children matched a case.
                        result.add(line);
                    }
                    LogHelper.d("End parse log response");
                    EventBus.getDefault().post(new GetLogsEvent(result));


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        cmd.max_lines(maxLines);
        cmd.run();
    }

    /**
     * Sends the version, system and identification queries in one request and merges the child
     * fields of all three replies into one map. Because every callback writes into the same map by
     * element name, a name present in more than one reply keeps whichever value was written last.
     */
    public static void getInfoAboutDevice(){
        final HashMap<String, String> result = new HashMap<>();
        NDMRequest req = new NDMRequest() {
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);

                // The posted event carries the same map instance the three command callbacks fill.
                EventBus.getDefault().post(new GetAllFieldsEvent(result));
            }
        };
        req.addCommand(new NDMShowVersionCommand(){
            @Override
            public void onSuccess(Node node) {
                addAllFieldsFromResponse(node, result);
            }
        });
        req.addCommand(new NDMShowSystemCommand(){
            @Override
            public void onSuccess(Node node) {
                addAllFieldsFromResponse(node, result);
            }
        });
        req.addCommand(new NDMShowIdentificationCommand(){
            @Override
            public void onSuccess(Node node) {
                addAllFieldsFromResponse(node, result);
            }
        });
        req.run();
    }

    /**
     * Copies each direct child of node into dst, keyed by element name, with its text normalised.
     * Children whose normalised text is empty, such as whitespace-only text nodes, are skipped,
     * and a repeated name overwrites the earlier entry. An exception stops the copy but keeps the
     * entries already added.
     */
    public static void addAllFieldsFromResponse(Node node, HashMap<String, String> dst) {
        try {
            NodeList fields = node.getChildNodes();
            for (int i = 0; i < fields.getLength(); i++) {
                // trim drops leading and trailing whitespace and the regex collapses runs of
                // spaces only, so "  KN  rev   A " becomes "KN rev A"; tabs and newlines inside
                // the text are left as they are.
                String value = fields.item(i).getTextContent().intern().trim().replaceAll(" +", " ");
                if (value.length() != 0){
                    dst.put(fields.item(i).getNodeName(), value);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a single reboot command; on success it starts SelectDeviceActivity with
     * FLAG_ACTIVITY_CLEAR_TASK from whichever activity is currently visible and finishes that
     * activity.
     */
    public static void rebootDevice(){
        LogHelper.d("Start Reboot...");
        new NDMSystemRebootCommand(){
            @Override
            public void onSuccess(Node node) {
                LogHelper.d("Reboot onSuccess");
                Intent intent = new Intent(BaseActivity.currentVisibleActivity, SelectDeviceActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                BaseActivity.currentVisibleActivity.startActivity(intent);
                BaseActivity.currentVisibleActivity.finish();
            }
        }.run();

    }

    /**
     * Runs the log-clear command with no callback, so callers get no event or notice of the
     * result.
     */
    public static void clearLog(){
        new NDMSystemLogClearCommand().run();
    }

    /**
     * Posts the unparsed reply string as-is in a GetSelfTestEvent; the request is configured with
     * setNotFailOnAnyCommandError before it runs.
     */
    public static void getSelfTest() {
        new NDMRequestWithRawData() {
            @Override
            public void onSuccess(String data) {
                LogHelper.d("getSelfTest NDMRequestWithRawData ");
                EventBus.getDefault().post(new GetSelfTestEvent(data));
            }
        }.addCommand(new NDMShowSelfTestCommand()).setNotFailOnAnyCommandError().run();
    }

    /**
     * Gathers all tag names and all user names in one request and posts both lists together in a
     * GetUsersListEvent.
     */
    public static void getUsersInfo(){
        final ArrayList<String> resultTags = new ArrayList<>();
        final List<String> resultUsersName = new ArrayList<>();
        NDMRequest req = new NDMRequest(){
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                EventBus.getDefault().post(new GetUsersListEvent(resultTags, resultUsersName));
            }
        };
        // Every tag element directly under the reply node adds its text to resultTags; a reply
        // without tag elements leaves the list empty.
        req.addCommand(new NDMShowTagsCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {

                XPathFactory xPathFactory = XPathFactory.newInstance();
                XPath xPath = xPathFactory.newXPath();
                // Извлечение NodeSet
                NodeList tags = (NodeList) xPath.evaluate("tag", node, XPathConstants.NODESET);

                for (int i = 0; i < tags.getLength(); i++){
                    Node item = tags.item(i);
                    resultTags.add(item.getTextContent());
                }
            }
        });
        // The command type is overridden to "config", and the reply is then read under a config
        // element by the XPath below.
        req.addCommand(new NDMUserCommand(){
            @Override
            public String getCommandType() {
                return "config";
            }
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {

                XPathFactory xPathFactory = XPathFactory.newInstance();
                XPath xPath = xPathFactory.newXPath();
                // Извлечение NodeSet
                NodeList users = (NodeList) xPath.evaluate("config/name", node, XPathConstants.NODESET);

                for (int i = 0; i < users.getLength(); i++){
                    Node item = users.item(i);
                    resultUsersName.add(item.getTextContent());
                }
            }
        });
        req.run();
    }

    /**
     * Fills a single GetUserRemoteAccessSettingsEvent from two commands, the HTTP flag and the
     * Telnet flag, and posts that same object from the request-level success handler.
     */
    public static void getRemoteIpAccessSettings(){
        final GetUserRemoteAccessSettingsEvent event = new GetUserRemoteAccessSettingsEvent();

        NDMRequest req = new NDMRequest(){
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                EventBus.getDefault().post(event);
            }

        };
        req.addCommand(new NDMIpHttpSecurityLevelCommand(){
            @Override
            public String getCommandType() {
                return "config";
            }
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPathFactory xPathFactory = XPathFactory.newInstance();
                XPath xPath = xPathFactory.newXPath();

                // XPath BOOLEAN over a path is true exactly when the node-set is non-empty, so a
                // reply containing a config/public element yields true and a reply without one
                // yields false, whatever text the element holds.
                event.setHttpPublic((Boolean) xPath.evaluate("config/public", node, XPathConstants.BOOLEAN));
            }
        });
        req.addCommand(new NDMIpTelnetSecurityLevelCommand() {
            @Override
            public String getCommandType() {
                return "config";
            }

            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPathFactory xPathFactory = XPathFactory.newInstance();
                XPath xPath = xPathFactory.newXPath();

                // Same existence test as the HTTP flag, applied to the Telnet reply.
                event.setTelnetPublic((Boolean) xPath.evaluate("config/public", node, XPathConstants.BOOLEAN));
            }
        });
        req.run();
    }

    /**
     * Sends the Public or Private variant of the HTTP security-level command; the listener may be
     * null and is called only from the request-level success handler.
     */
    public static void setIpHttpAccess(boolean isPublic, final OnRequestListener onSuccessListener){
        NDMRequest request = new NDMRequest(){
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                if (onSuccessListener != null)
                    onSuccessListener.onDone();
            }
        };
        if (isPublic)
            request.addCommand(new NDMIpHttpSecurityLevelCommand().Public());
        else request.addCommand(new NDMIpHttpSecurityLevelCommand().Private());
        request.run();
    }

    /**
     * Mirrors setIpHttpAccess for Telnet: the Public or Private variant is chosen by isPublic, and
     * the optional listener runs on success.
     */
    public static void setIpTelnetAccess(boolean isPublic, final OnRequestListener onSuccessListener){
        NDMRequest request = new NDMRequest(){
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                if (onSuccessListener != null)
                    onSuccessListener.onDone();
            }
        };
        if (isPublic)
            request.addCommand(new NDMIpTelnetSecurityLevelCommand().Public());
        else request.addCommand(new NDMIpTelnetSecurityLevelCommand().Private());
        request.run();
    }

    /**
     * Remove user from device.
     * @param userName String name of user to delete.
     */
    public static void deleteUser(@NotNull String userName){

        // The user command is negated with no() and followed in the same request by a
        // configuration save; no event or callback reports the outcome.
        new NDMRequest()
                .addCommand(new NDMUserCommand().name(userName).no())
                .addCommand(new NDMSystemConfigurationSaveCommand()).
                run();



    }

    /**
     * Reads the tags of one named user and posts a User holding them. The event is posted from the
     * command callback itself, since this request has no request-level handler.
     */
    public static void getOneUserInfo(@NotNull final String userName){

        new NDMRequest()
                .addCommand(new NDMUserTagCommand(){
                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {

                        XPathFactory xPathFactory = XPathFactory.newInstance();
                        XPath xPath = xPathFactory.newXPath();
                        // Извлечение NodeSet
                        NodeList tags = (NodeList) xPath.evaluate("config/tag", node, XPathConstants.NODESET);

                        User newUser = new User(userName);

                        for (int t = 0; t < tags.getLength(); t++){
                            newUser.tags.add(tags.item(t).getTextContent());
                        }

                        EventBus.getDefault().post(new GetInfoAboutUserEvent(newUser));
                    }
                }.name(userName))
                .run();
    }

    /**
     * Posts true only when the agent text of the last-change reply is exactly "default". A missing
     * agent element evaluates to an empty string, so the result is then false.
     */
    public static void checkAdminPassword(){
        new NDMRequest().addCommand(new NDMShowLastChangeCommand(){
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                XPathFactory xPathFactory = XPathFactory.newInstance();
                XPath xPath = xPathFactory.newXPath();
                String agent = (String) xPath.evaluate("agent", node, XPathConstants.STRING);

                EventBus.getDefault().post(new CheckAdminPasswordEvent(agent.equals("default")));
            }
        }).run();
    }

    /**
     * Sends the erase of startup-config and the reboot in one request, with the erase added first.
     * The reboot callback navigates exactly as rebootDevice does.
     */
    public static void resetDevice(){
        LogHelper.d("Start Reset...");
        new NDMRequest().addCommand(new NDMEraseCommand().filename("startup-config"))
                        .addCommand(new NDMSystemRebootCommand(){
                            @Override
                            public void onSuccess(Node node) {
                                LogHelper.d("Reboot onSuccess");
                                Intent intent = new Intent(BaseActivity.currentVisibleActivity, SelectDeviceActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                BaseActivity.currentVisibleActivity.startActivity(intent);
                                BaseActivity.currentVisibleActivity.finish();
                            }
                        }).run();
    }

    /**
     * Builds one request in a fixed order: select the user by name, set the password only when
     * user.password is not null, remove the user's tags, add each tag in user.tags, then save the
     * configuration. Removing the tags before adding them replaces the stored list rather than
     * merging it; for example, stored [a, b] with user.tags [b, c] ends as [b, c].
     */
    public static void saveUser(final User user, final OnUserSaved onUserSaved) {
        NDMRequest req = new NDMRequest(){
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                if (onUserSaved != null)
                    onUserSaved.onSuccessSaved();
            }
        };

        req.addCommand(new NDMUserCommand().name(user.name));

        if (user.password != null)
            req.addCommand(new NDMUserPasswordCommand(){
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    // Only for an admin user is the success event posted and the new password
                    // copied into the current Connection and AuthHelper. When there is no current
                    // connection the method returns before either is updated, although the success
                    // event has already been posted.
                    if (user.isAdmin()){
                        EventBus.getDefault().post(new AdminPasswordSuccessfulChangedEvent());
                        LogHelper.v("Start change password");
                        Connection connection = ConnectAPI.getCurrent();
                        if (connection == null)
                            return;

                        connection.deviceAdminPassword = user.password;
                        AuthHelper.deviceAdminPassword = user.password;
                        ConnectAPI.updateConnection(connection);
                        LogHelper.d("Password changed");
                    }
                }

                @Override
                public void onError(Integer code, Node node) throws XPathExpressionException {
                    // On a failed password command, the text of the first error in the reply is
                    // posted in an AdminPasswordErrorOnChangedEvent.
                    EventBus.getDefault().post(new AdminPasswordErrorOnChangedEvent(XmlHelper.getFirstErrorText(node)));
                }
            }.name(user.name).password(user.password));
        req.addCommand(new NDMUserTagCommand().name(user.name).no());
        for (String tag: user.tags) {
            req.addCommand(new NDMUserTagCommand().name(user.name).tag(tag));
        }
        req.addCommand(new NDMSystemConfigurationSaveCommand()).run();
    }

    /**
     * Callback used by saveUser and saveAdminPassword, invoked only from the request-level success
     * handler after super.onSuccess.
     */
    public interface OnUserSaved{
        void onSuccessSaved();
    }

    /**
     * Sets the password of the user named "admin" and saves the configuration. On success the new
     * password is posted as changed and stored in the current Connection and AuthHelper, the same
     * way saveUser does for an admin user.
     */
    public static void saveAdminPassword(final String psw, final OnUserSaved onUserSaved) {
        NDMRequest req = new NDMRequest(){
            @Override
            public void onSuccess(NodeList nodeList) {
                super.onSuccess(nodeList);
                if (onUserSaved != null)
                    onUserSaved.onSuccessSaved();
            }
        };


        req.addCommand(new NDMUserPasswordCommand(){
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                EventBus.getDefault().post(new AdminPasswordSuccessfulChangedEvent());
                LogHelper.v("Start change password");
                Connection connection = ConnectAPI.getCurrent();
                // With no current connection the stored credentials are left as they were, even
                // though the success event has already been posted.
                if (connection == null)
                    return;

                connection.deviceAdminPassword = psw;
                AuthHelper.deviceAdminPassword = psw;
                ConnectAPI.updateConnection(connection);
                LogHelper.d("Password changed");
            }

            @Override
            public void onError(Integer code, Node node) throws XPathExpressionException {
                EventBus.getDefault().post(new AdminPasswordErrorOnChangedEvent(XmlHelper.getFirstErrorText(node)));
            }
        }.name("admin").password(psw));

        req.addCommand(new NDMSystemConfigurationSaveCommand()).run();
    }
}
