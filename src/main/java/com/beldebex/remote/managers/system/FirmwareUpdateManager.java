/*
 * Talks to the router through NDM requests to check whether a firmware update exists, to collect
 * the installed firmware and component details, to start a commit and to poll its progress, and
 * reports each result by posting an EventBus event. Releases older than a fixed DeviceVersion get
 * a one-shot sync check. Newer ones get a component-list poll driven by the application Handler.
 * The poll shares static state (try counter, in-progress and answered flags, and the
 * self-reposting runnable) across calls. Parsed sandbox, license and component data is also
 * written into RouterStateHelper for other code to read.
 */
package com.beldebex.remote.managers.system;

import android.os.Handler;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMComponentsCommitCommand;
import com.beldebex.api.commands.NDMComponentsListCommand;
import com.beldebex.api.commands.NDMComponentsSyncCommand;
import com.beldebex.api.commands.NDMShowIdentificationCommand;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.events.DeviceUnavailableEvent;
import com.beldebex.remote.managers.security.models.AbstractContentFiltrator;
import com.beldebex.remote.managers.system.events.CheckUpdatesEvent;
import com.beldebex.remote.managers.system.events.GetFirmwareInfoEvent;
import com.beldebex.remote.managers.system.events.UpdateProgressEvent;
import com.beldebex.remote.managers.system.models.FirmwareComponent;
import com.beldebex.remote.managers.system.models.FirmwareInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FirmwareUpdateManager {
    /**
     * Result of an update check, carried by CheckUpdatesEvent.
     */
    public enum UpdateStatus {
        UPDATE_AVAILABLE, UPDATE_UNAVAILABLE, CHECK_UPDATE_FAILED;

        /**
         * Maps each constant to its localized string resource through the application context; the
         * empty-string default is not reached by the three declared constants.
         */
        public static String getString(UpdateStatus status) {
            switch (status) {
                case UPDATE_AVAILABLE:
                    return RemoteApplication.getContext().getResources().getString(R.string.firmware_update_available);
                case UPDATE_UNAVAILABLE:
                    return RemoteApplication.getContext().getResources().getString(R.string.firmware_update_unavailable);
                case CHECK_UPDATE_FAILED:
                    return RemoteApplication.getContext().getResources().getString(R.string.firmware_check_update_failed);
                default:
                    return "";
            }
        }
    }

    /**
     * Upper bound for currentTry; with the start value 0 it allows six reposts after the first
     * run.
     */
    private static final int MAX_NUMBERS_OF_TRY = 6;

    /**
     * Counts reposts of the poll runnable; reset to 0 each time the polling path of
     * checkUpdateAvailable runs.
     */
    private static int currentTry;
    /**
     * True from the start of a poll until a reply, an error or the final timeout ends it; it stops
     * a second call from posting another chain.
     */
    private static boolean isInProgress;
    /**
     * Set once a complete reply, an error or the timeout has been handled, so later runs and late
     * replies do nothing and the chain stops reposting.
     */
    private static boolean isReceivedAnswer;
    /**
     * Held in a static field so the runnable can repost itself by reading this field, which always
     * gives the one installed by the latest call.
     */
    private static Runnable checkUpdateAvailableRunnable;

    /**
     * Returns at once with an error log when there is no current connection or its release is
     * unknown. A non-null sandbox is set on whichever command is sent.
     */
    public static void checkUpdateAvailable(String sandbox) {
        LogHelper.d("checkUpdateAvailable " + (sandbox != null ? sandbox : ""));
        Connection current = ConnectAPI.getCurrent();
        if (current == null) {
            LogHelper.e("checkUpdateAvailable current is null!");
            return;
        } else if (current.deviceRelease == null) {
            LogHelper.e("checkUpdateAvailable current device release is null");
            return;
        }

        // Releases below this version take the sync path; this version and newer take the polling
        // path.
        DeviceVersion deviceVersion = new DeviceVersion(2, 6, "A", 6);

        if (current.deviceRelease.compareTo(deviceVersion) < 0) {
            // On this path the update status arrives only through onError; onSuccess just logs and
            // posts no event.
            NDMComponentsSyncCommand command = new NDMComponentsSyncCommand() {
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    LogHelper.d("checkUpdateAvailable onSuccess oO");
                }

                @Override
                public void onError(Integer statusCode, Node node) throws XPathExpressionException {
                    LogHelper.d("checkUpdateAvailable onError");
                    // The first error text picks the status: text containing "updates are
                    // available" gives UPDATE_AVAILABLE, otherwise text containing "update failed"
                    // gives CHECK_UPDATE_FAILED, and anything else gives UPDATE_UNAVAILABLE.
                    UpdateStatus status = XmlHelper.getFirstErrorText(node).contains("updates are available") ? UpdateStatus.UPDATE_AVAILABLE
                            : (XmlHelper.getFirstErrorText(node).contains("update failed") ? UpdateStatus.CHECK_UPDATE_FAILED
                            : UpdateStatus.UPDATE_UNAVAILABLE);

                    XPath xPath = XPathFactory.newInstance().newXPath();
                    // Collects the message children of the error node.
                    NodeList messagesNode = (NodeList) xPath.evaluate("message", node, XPathConstants.NODESET);
                    String version = null, otherMessages = "", lastMessage = null;
                    // Blank messages are skipped. Despite its name, lastMessage keeps the first
                    // non-blank message, and every later one is joined into otherMessages with a
                    // newline after each.
                    for (int i = 0; i < messagesNode.getLength(); i++) {
                        String messageText = messagesNode.item(i).getTextContent();
                        if (messageText == null || messageText.trim().length() <= 0) continue;
                        if (lastMessage == null) lastMessage = messageText;
                        else otherMessages += messageText + "\n";
                    }
                    if (otherMessages.length() > 0) otherMessages = otherMessages.substring(0, otherMessages.length() - 1); //delete last new line symbol
                    // The version is the text after the final space of that first message,
                    // trimmed; for example "found abc 1.2.3" gives "1.2.3". With no message it
                    // stays null.
                    if (lastMessage != null)
                        version = lastMessage.substring(lastMessage.lastIndexOf(' '), lastMessage.length()).trim();
                    EventBus.getDefault().post(new CheckUpdatesEvent(status, version, otherMessages));
                }
            };
            if (sandbox != null) {
                command.sandbox(sandbox);
            }
            new NDMRequest()
                    .addCommand(command)
                    .setNotFailOnAnyCommandError()
                    .run();
        } else {
            // Polling path: sends a component-list request every 5000 ms until it gets a complete
            // answer, an error or the final timeout.
            final Handler handler = RemoteApplication.getHandler();
            // The counter and answered flag are reset even when a poll is already running. The
            // already scheduled run then reposts the new runnable from the field and continues
            // with a fresh count.
            currentTry = 0;
            isReceivedAnswer = false;
            checkUpdateAvailableRunnable = new Runnable() {
                @Override
                public void run() {
                    // Returning here also skips the repost below, which is what ends the chain
                    // once an answer is handled.
                    if (isReceivedAnswer) return;
                    LogHelper.d("checkUpdateAvailableRunnable " + currentTry + " try ");
                    NDMComponentsListCommand command = new NDMComponentsListCommand() {
                        @Override
                        public void onSuccess(Node node) throws XPathExpressionException {
                            LogHelper.d("checkUpdateAvailable onSuccess");
                            // A reply to an earlier request that arrives after the answer was
                            // handled is ignored.
                            if (isReceivedAnswer) return;
                            NodeList childNodes = node.getChildNodes();
                            for (int i = 0; i < childNodes.getLength(); i++) {
                                // A "continued" child means the router has not finished. Returning
                                // without setting isReceivedAnswer lets the next scheduled run
                                // send another request.
                                if ("continued".equals(childNodes.item(i).getLocalName())) {
                                    //answer is not complete yet, keep polling
                                    return;
                                }
                            }
                            // Set before parsing so any other reply or scheduled run is ignored
                            // from here on.
                            isReceivedAnswer = true;
                            String version = null, title = null;
                            for (int i = 0; i < childNodes.getLength(); i++) {
                                Node childNode = childNodes.item(i);
                                // Built for every child but read only for the firmware element's
                                // title.
                                Map<String, String> nameValueMap = nameValuesFromChildren(childNode);
                                if ("sandbox".equals(childNode.getLocalName())) {
                                    // Sandbox values are stored in the shared RouterStateHelper
                                    // for other code to read.
                                    RouterStateHelper.sandbox = childNode.getTextContent();
                                } else if ("local".equals(childNode.getLocalName())) {
                                    NodeList localChilds = childNode.getChildNodes();
                                    for (int j = 0; j < localChilds.getLength(); j++)
                                        if ("sandbox".equals((localChilds.item(j).getLocalName())))
                                            RouterStateHelper.localSandbox = localChilds.item(j).getTextContent();
                                } else if ("component".equals(childNode.getLocalName())) {
                                    // When name or version appears more than once, the last one
                                    // wins.
                                    NodeList componentChilds = childNode.getChildNodes();
                                    String name = null, cVersion = null;
                                    for (int j = 0; j < componentChilds.getLength(); j++) {
                                        Node componentChild = componentChilds.item(j);
                                        if ("name".equals(componentChild.getLocalName())) name = componentChild.getTextContent();
                                        else if ("version".equals(componentChild.getLocalName()))
                                            cVersion = componentChild.getTextContent();
                                    }
                                    // Only the component named "base" supplies the version that is
                                    // compared below.
                                    if ("base".equals(name)) version = cVersion;
                                } else if ("firmware".equals(childNode.getLocalName())) {
                                    title = nameValueMap.get("title");
                                }
                            }
                            UpdateStatus status;
                            // With no base version the check counts as failed rather than as no
                            // update.
                            if (version == null || version.length() == 0) {
                                status = UpdateStatus.CHECK_UPDATE_FAILED;
                            } else {
                                Connection current = ConnectAPI.getCurrent();
                                // An update is reported only when the current release is strictly
                                // older than the parsed base version, for example current 1.2
                                // against 1.3. With no current connection the result is
                                // UPDATE_UNAVAILABLE.
                                status = current != null
                                        && current.deviceRelease.compareTo(DeviceVersion.parseVersionFromString(version)) < 0
                                        ? UpdateStatus.UPDATE_AVAILABLE : UpdateStatus.UPDATE_UNAVAILABLE;
                            }
                            // A missing version is sent as an empty string, and the firmware title
                            // goes along with it.
                            EventBus.getDefault().post(new CheckUpdatesEvent(status, version != null ? version.trim() : "", title, null));
                            // Cleared so the next call to checkUpdateAvailable can start a new
                            // poll.
                            isInProgress = false;
                        }

                        @Override
                        public void onError(Integer statusCode, Node node) throws XPathExpressionException {
                            LogHelper.d("checkUpdateAvailable onError");

                            XPathFactory xpathFactory = XPathFactory.newInstance();
                            XPath xPath = xpathFactory.newXPath();

                            // XPath string evaluation gives an empty string when there is no
                            // sandbox child, so the stored sandbox is then cleared to "".
                            RouterStateHelper.sandbox = xPath.evaluate("sandbox", node, XPathConstants.STRING).toString();
                            EventBus.getDefault().post(new CheckUpdatesEvent(UpdateStatus.CHECK_UPDATE_FAILED, null, null));
                            // Marking the answer stops the scheduled reposts at their first check.
                            isReceivedAnswer = true;
                            isInProgress = false;
                        }
                    };
                    // The sandbox is captured from the call that created this runnable.
                    if (sandbox != null) {
                        command.sandbox(sandbox);
                    }

                    new NDMRequest()
                            .addCommand(command)
                            .setNotFailOnAnyCommandError()
                            .run();
                    // The first run has currentTry 0. Reposts happen while it is below 6, so at
                    // most 7 requests go out, 5000 ms apart. Failure is posted 5000 ms after the
                    // last one unless a reply has been handled by then.
                    if (currentTry < MAX_NUMBERS_OF_TRY) {
                        currentTry++;
                        // Reposts whatever runnable the static field holds now, not necessarily
                        // this instance.
                        handler.postDelayed(checkUpdateAvailableRunnable, 5000);
                    } else {
                        // After the last request, one more timer reports failure unless an answer
                        // was handled in the meantime.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isReceivedAnswer) return;
                                isReceivedAnswer = true;
                                EventBus.getDefault().post(new CheckUpdatesEvent(UpdateStatus.CHECK_UPDATE_FAILED, null, null));
                                isInProgress = false;
                            }
                        }, 5000);
                    }
                }
            };
            // Only the first call of a poll posts the runnable; later calls just replace it and
            // reset the counters. The flag is set either way.
            if (!isInProgress)
                handler.post(checkUpdateAvailableRunnable);
            else
                LogHelper.i("checkUpdateAvailable already started");
            isInProgress = true;
        }
    }

    /**
     * Sends one request with three commands: a version refresh from KeeneticAPI, identification
     * and the component list. The identification command is added before the component list, whose
     * handler passes RouterStateHelper.license into FirmwareInfo. The result is posted as
     * GetFirmwareInfoEvent.
     */
    public static void getCurrentFirmwareInfo() {
        LogHelper.d("getCurrentFirmwareInfo");
        new NDMRequest()
                .addCommand(KeeneticAPI.updateCurrentConnectionVersion())
                .addCommand(new NDMShowIdentificationCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        XPathFactory xpathFactory = XPathFactory.newInstance();
                        XPath xPath = xpathFactory.newXPath();
                        // The servicetag text, or "" when it is absent, is stored as the license.
                        RouterStateHelper.license = xPath.evaluate("servicetag", node, XPathConstants.STRING).toString();
                    }
                })
                .addCommand(new NDMComponentsListCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        LogHelper.d("NDMComponentsListCommand onSuccess");
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        // Both sandbox values become "" when their elements are missing.
                        RouterStateHelper.sandbox = xPath.evaluate("sandbox", node, XPathConstants.STRING).toString();
                        RouterStateHelper.localSandbox = xPath.evaluate("local/sandbox", node, XPathConstants.STRING).toString();

                        NodeList componentsNodes = node.getChildNodes();
                        LogHelper.d("Number of child nodes: " + componentsNodes.getLength());

                        ArrayList<FirmwareComponent> currentComponents = new ArrayList<FirmwareComponent>();
                        DeviceVersion version = null;
                        String localTitle = null, firmwareTitle = null;

                        for (int i = 0; i < componentsNodes.getLength(); i++) {
                            Node cNode = componentsNodes.item(i);
                            Map<String, String> nameValueMap = nameValuesFromChildren(cNode);
                            if ("component".equals(cNode.getLocalName())) {
                                // Only the "base" component is flagged as base, and its version
                                // string is parsed into the DeviceVersion posted with the event.
                                Boolean isBase = false;
                                String cName = nameValueMap.get("name");
                                String cVersion = nameValueMap.get("version");
                                String qVersion = nameValueMap.get("installed");
                                String cDescription = nameValueMap.get("description");
                                String cConflict = nameValueMap.get("conflict");
                                if (cName != null && cName.equals("base")) {
                                    isBase = true;
                                    version = DeviceVersion.parseVersionFromString(cVersion);
                                }
                                // An update is pending when "installed" is non-empty and differs
                                // from "version". For example, version "1.0" with installed "1.1"
                                // gives true, and installed "" gives false.
                                Boolean isUpdateAvailable = qVersion != null && qVersion.length() > 0 && !qVersion.equals(cVersion);
                                FirmwareComponent component = new FirmwareComponent(
                                        cName,
                                        nameValueMap.get("description"),
                                        nameValueMap.get("group"),
                                        isBase,
                                        isUpdateAvailable);
                                component.installed = qVersion;
                                component.version = cVersion;
                                component.depend = nameValueMap.get("depend");
                                component.details = nameValueMap.get("details");
                                // Size is parsed as a decimal long from the "size" child.
                                component.size = Long.valueOf(nameValueMap.get("size"));
                                // Queued whenever "installed" is non-empty, even when it equals
                                // the current version.
                                component.isQueued = qVersion != null && qVersion.length() > 0;
                                // A missing conflict becomes an empty string.
                                component.setConflict(cConflict != null ? cConflict : "");

                                // Components without a description are dropped. This keeps null
                                // descriptions out of the comparator's final description
                                // comparison and out of the content-filter match below.
                                if (cDescription != null) {
                                    LogHelper.d(component.toString());
                                    currentComponents.add(component);
                                }
                            } else if ("local".equals(cNode.getLocalName())) {
                                localTitle = nameValueMap.get("title");
                            } else if ("firmware".equals(cNode.getLocalName())) {
                                firmwareTitle = nameValueMap.get("title");
                            }
                        }

                        LogHelper.d("Before sort");
                        // Sort order is by group, with null groups first and the rest
                        // alphabetical. Within equal groups, components with a pending update come
                        // first, then those with an installed value, then by description. For
                        // example, in group "a", an update-pending "z" comes before a plain "b".
                        Collections.sort(currentComponents, new Comparator<FirmwareComponent>() {
                            @Override
                            public int compare(FirmwareComponent cmp1, FirmwareComponent cmp2) {
                                if (cmp1.group != null) {
                                    if (cmp2.group == null) return 1;
                                    else if (!cmp1.group.equals(cmp2.group))
                                        return cmp1.group.compareTo(cmp2.group);
                                } else if (cmp2.group != null) {
                                    return -1;
                                }

                                if (cmp1.isUpdateAvailable && !cmp2.isUpdateAvailable) {
                                    return -1;
                                } else if (!cmp1.isUpdateAvailable && cmp2.isUpdateAvailable) {
                                    return 1;
                                } else if (cmp1.installed != null && cmp2.installed == null) {
                                    return -1;
                                } else if (cmp1.installed == null && cmp2.installed != null) {
                                    return 1;
                                } else {
                                    return cmp1.description.compareTo(cmp2.description);
                                }
                            }
                        });
                        LogHelper.d("After sort");

                        // The sorted list is also shared through RouterStateHelper.
                        RouterStateHelper.components = currentComponents;

                        FirmwareInfo info = null;
                        Connection current = ConnectAPI.getCurrent();
                        // Without a current connection the info stays null, but the event is still
                        // posted.
                        if (current != null) {
                            info = new FirmwareInfo(
                                    current.deviceRelease.toCanonicalString(),
                                    RouterStateHelper.license,
                                    current.deviceHWId,
                                    RouterStateHelper.sandbox,
                                    RouterStateHelper.localSandbox,
                                    currentComponents);
                        }

                        LogHelper.d("Post GetFirmwareInfoEvent");
                        ArrayList<AbstractContentFiltrator> abstractContentFiltrators = com.beldebex.remote.managers.security.SecurityManager.getContentFilters();
                        // Each content filter is first marked not installable. It is re-enabled
                        // only when a listed component's name equals the filter's component name,
                        // so components dropped for lacking a description never enable a filter.
                        for (int i = 0; i < abstractContentFiltrators.size(); i++) {
                            abstractContentFiltrators.get(i).moduleCanBeInstall = false;
                            for (FirmwareComponent firmwareComponent : currentComponents) {
                                if (abstractContentFiltrators.get(i).getComponentName().equals(firmwareComponent.name)) {
                                    abstractContentFiltrators.get(i).moduleCanBeInstall = true;
                                    break;
                                }
                            }
                        }

                        EventBus.getDefault().post(new GetFirmwareInfoEvent(info, version, localTitle, firmwareTitle));
                    }
                })
                .setNotFailOnAnyCommandError()
                .run();
    }

    /**
     * Builds a map from each element child's local name to its text. Text nodes have no local name
     * and are skipped. The first child with a given name is stored. A later duplicate replaces it
     * only if its lang attribute matches the default locale language, ignoring case. For example,
     * with title "Default" followed by title lang="en" "English", an English locale gives
     * "English" and a German one keeps "Default".
     */
    public static Map<String,String> nameValuesFromChildren(Node parent) {
        NodeList children = parent.getChildNodes();
        Map<String, String> nameValues = new HashMap<String,String>();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getLocalName() != null)
                if (!nameValues.containsKey(child.getLocalName()) || child.getAttributes().getNamedItem("lang") != null) {
                    if (!nameValues.containsKey(child.getLocalName())) {
                        nameValues.put(child.getLocalName(), child.getTextContent());
                    } else {
                        String lang = child.getAttributes().getNamedItem("lang").getTextContent().toLowerCase();
                        if (Locale.getDefault().getLanguage().toLowerCase().equals(lang))
                            nameValues.put(child.getLocalName(), child.getTextContent());
                    }
                }
        }
        return nameValues;
    }

    /**
     * Starts the commit with reason "manual". No callbacks are attached, so nothing reports the
     * outcome here.
     */
    public static void update() {
        new NDMComponentsCommitCommand()
                .reason("manual")
                .run();
    }

    /**
     * Polls commit progress by sending the commit command with its type changed to "continue". A
     * failed request posts DeviceUnavailableEvent after the default error handling.
     */
    public static void checkUpdateProgress() {
        new NDMRequest() {
            @Override
            public void onError(Exception e) {
                super.onError(e);
                EventBus.getDefault().post(new DeviceUnavailableEvent());
            }
        }
            .addCommand(new NDMComponentsCommitCommand()
            {
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    XPath xPath = XPathFactory.newInstance().newXPath();
                    NodeList progressNode = (NodeList) xPath.evaluate("progress", node, XPathConstants.NODESET);
                    // Both values start at -1. The first progress value goes into done, because
                    // done is still -1, and every later value overwrites all. For example,
                    // progress values "3" then "10" give done 3 and all 10. With no progress nodes
                    // both stay -1.
                    Integer done = -1, all = -1;
                    for (int i = 0; i < progressNode.getLength(); i++) {
                        String progressText = progressNode.item(i).getTextContent();
                        if (done == null || all == null || done != -1) all = Integer.valueOf(progressText);
                        else done = Integer.valueOf(progressText);
                    }
                    // Integer.valueOf never returns null, so the event is posted whenever parsing
                    // succeeds, including with -1 values.
                    if (done != null && all != null)
                        EventBus.getDefault().post(new UpdateProgressEvent(done, all));
                }

                @Override
                public String getCommandType() {
                    return "continue";
                }
            }.reason("manual"))
            .run();
    }
}
