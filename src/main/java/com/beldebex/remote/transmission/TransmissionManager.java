/*
 * Drives the router's torrent service by building NDMRequest batches of commands and running them.
 * Results come back through command callbacks and are published on the default EventBus rather
 * than returned to callers. Torrent operations become DaemonTask objects: sendTask serializes each
 * one with TransmissionJSONHelper, wraps it in one RPC command, and routes the reply to the task's
 * onResponse or onError. Service settings are read and written as separate config commands, and
 * getTorrentsSettings merges several callbacks into one TransmissionSettings. The static
 * maxTorrentSizeInRemoteMode is shared state: getTorrentsSettings sets it and addTorrentByFilename
 * reads it, so the device-specific limit applies only after settings have been fetched.
 */
package com.beldebex.remote.transmission;

import android.util.Pair;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMLsCommand;
import com.beldebex.api.commands.NDMShowTorrentStatusCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.bittor.NDMServiceTorrentCommand;
import com.beldebex.api.commands.bittor.NDMTorrentDirectoryCommand;
import com.beldebex.api.commands.bittor.NDMTorrentPeerPortCommand;
import com.beldebex.api.commands.bittor.NDMTorrentRpcCommand;
import com.beldebex.api.commands.bittor.NDMTorrentRpcPortCommand;
import com.beldebex.api.commands.cloud.NDMCloudControlAgentBufferSizeCommand;
import com.beldebex.api.helpers.ConnectionHelper;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.FabricHelper;
import com.beldebex.remote.helpers.FileHelper;
import com.beldebex.remote.transmission.events.GetTorrentsSettingsEvent;
import com.beldebex.remote.transmission.events.GetTransmissionStateEvent;
import com.beldebex.remote.transmission.events.TorrentStorageFileInPathEvent;
import com.beldebex.remote.transmission.models.TorrentModel;
import com.beldebex.remote.transmission.models.TransmissionSettings;
import com.beldebex.remote.transmission.models.TransmissionStorageFile;
import com.beldebex.remote.transmission.tasks.DaemonTask;
import com.beldebex.remote.transmission.tasks.GetFileListTask;
import com.beldebex.remote.transmission.tasks.SessionGetTask;
import com.beldebex.remote.transmission.tasks.TorrentAddTask;
import com.beldebex.remote.transmission.tasks.TorrentRemoveTask;
import com.beldebex.remote.transmission.tasks.TorrentStartTask;
import com.beldebex.remote.transmission.tasks.TorrentStopTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class which handling all requests to transmission-daemon service
 */
public class TransmissionManager {

    /**
     * Largest torrent file, in bytes, that addTorrentByFilename accepts in remote mode. It starts
     * at 17 KiB (17,408 bytes) and is replaced by getTorrentsSettings.
     */
    private static long maxTorrentSizeInRemoteMode = 17L * 1024L;

    public static long getMaxTorrentSizeInRemoteMode() {
        return maxTorrentSizeInRemoteMode;
    }

    /**
     * Chooses the fallback limit from the firmware version alone. Versions at or above 2.8.C.2.0.4
     * get 205 KiB (209,920 bytes); older versions and a null version get 17 KiB. It is used when
     * the buffer-size command is not sent or reports no positive size.
     */
    private static void setDefaultMaxTorrentSizeInRemoteMode(){
        boolean isNewBuffer = false;
        if (DeviceVersion.getCurrentVersion() != null && DeviceVersion.getCurrentVersion().compareTo(
                new DeviceVersion(2, 8, "C", 2, 0, 4)) >= 0) {
            isNewBuffer = true;
        }

        maxTorrentSizeInRemoteMode = isNewBuffer ? 205L * 1024L : 17L * 1024L;
    }

    public enum TransmissionState {
        NOT_INSTALLED,
        DISABLED,
        STORAGE_UNPLUGGED,
        ENABLED
    }

    /**
     * Returns true only when both the version check and the device flag pass. Because &&
     * short-circuits, a failing version check means the device is never consulted.
     */
    public static boolean isSupportTransmission() {
        return isVersionSupportTransmission(DeviceVersion.getCurrentVersion())
                && ConnectAPI.getCurrentDevice().isSupportTransmission();
    }

    /**
     * A null version means the firmware is unknown, and that counts as unsupported.
     */
    public static boolean isVersionSupportTransmission(DeviceVersion version) {
        if (version != null) {
            return version.compareTo(new DeviceVersion(2, 6, "B", 1)) >= 0;
        } else {
            return false;
        }
    }

    public static void checkTransmissionState() {
        // A one-element array lets the anonymous callbacks assign the result. Whichever callback
        // writes last wins, and the event carries null if neither callback assigns a value.
        final TransmissionState[] currentState = {null};

        new NDMRequest() {
            @Override
            public void onSuccess(NodeList list) {
                super.onSuccess(list);

                EventBus.getDefault().post(new GetTransmissionStateEvent(currentState[0]));
            }
        }.addCommand(new NDMServiceTorrentCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                super.onSuccess(node);

                XPath xPath = XPathFactory.newInstance().newXPath();
                currentState[0] = XmlHelper.ifEnabled(xPath, node, "config/enabled")
                        ? TransmissionState.ENABLED : TransmissionState.DISABLED;
            }

            @Override
            public void onError(Integer code, Node node) throws XPathExpressionException {
                super.onError(code, node);
                // A failing config command marks the service as not installed. The status callback
                // can still overwrite this if it recognizes the reported state.
                currentState[0] = TransmissionState.NOT_INSTALLED;
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }).addCommand(new NDMShowTorrentStatusCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                super.onSuccess(node);

                XPath xPath = XPathFactory.newInstance().newXPath();
                String state = xPath.evaluate("state", node, XPathConstants.STRING).toString();
                // Only three status strings map to a state. Any other text leaves whatever the
                // config command set.
                switch (state) {
                    case "disabled":
                        currentState[0] = TransmissionState.DISABLED;
                        break;
                    case "storage unplugged":
                        currentState[0] = TransmissionState.STORAGE_UNPLUGGED;
                        break;
                    case "running":
                        currentState[0] = TransmissionState.ENABLED;
                        break;
                    default:
                        break;
                }
            }
        }).setNotFailOnAnyCommandError().run();
    }

    /**
     * Sends a task as one RPC command and routes the reply back to it. A null task is logged and
     * dropped without sending anything.
     */
    private static void sendTask(final DaemonTask task) {
        if (task == null) {
            LogHelper.w("Try to send null task");
            return;
        }
        LogHelper.d("TransmissionManager sendTask() " + task.getClass().getSimpleName());
        new NDMRequest() {} .addCommand(new NDMTorrentRpcCommand() {
                    @Override
                    public void onSuccess(Node node) {
                        LogHelper.d("NDMTorrentRpcCommand onSuccess " + node.getTextContent());
                        // Only tasks that implement OnTorrentTaskResponseListener receive the
                        // parsed reply. If the text is not valid JSON, the exception is printed
                        // and the task receives nothing.
                        if (task instanceof OnTorrentTaskResponseListener) {
                            try {
                                ((OnTorrentTaskResponseListener) task).onResponse(new JSONObject(
                                        node.getTextContent()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Integer code, Node node) throws XPathExpressionException {
                        LogHelper.d("NDMTorrentRpcCommand onError, code: " + code);
                        super.onError(code, node);

                        // Errors reach every task, whether or not it listens for responses.
                        task.onError(code, node);
                    }
                }.request(TransmissionJSONHelper.getJsonFromTask(task))).setNotFailOnAnyCommandError().run();
    }

    public static void getTorrentsList() {
        sendTask(new GetFileListTask());
    }

    /**
     * Private, and used only by getTorrentsSettings to read the daemon's download directory.
     */
    private static void sessionGet(SessionGetTask.SessionGetCallback callback) {
        sendTask(new SessionGetTask(callback));
    }

    public static void startTorrent(@NotNull TorrentModel torrent) {
        sendTask(new TorrentStartTask(torrent));
    }

    public static void stopTorrent(@NotNull TorrentModel torrent) {
        sendTask(new TorrentStopTask(torrent));
    }

    public static void deleteTorrent(@NotNull TorrentModel torrent, Boolean withFile) {
        sendTask(new TorrentRemoveTask(torrent, withFile));
    }

    public static void addTorrentByUrl(@NotNull String url, String directory) {
        LogHelper.d("addTorrentByUrl url:" + url + ", directory:" + directory);
        sendTask(new TorrentAddTask(url, directory));
    }

    /**
     * Returns null once the file has been read and the add task sent. Otherwise it returns the
     * reason for refusal, checked in this order: remote-mode size limit, heap headroom, then read
     * failure.
     */
    public static TorrentAddTask.State addTorrentByFilename(String filename, String directory) {
        Boolean isLocalMode = ConnectionHelper.isInLocalMode();
        long size = FileHelper.getFileSize(filename);

        LogHelper.d("getFileSize:" + size + ", freeMemory:" + Runtime.getRuntime().freeMemory()
                + ", maxTorrentSizeInRemoteMode:" + maxTorrentSizeInRemoteMode);

        // The remote limit applies only when the mode is known and not local; a null mode skips
        // this check. Example: with the default 17,408-byte limit, a 20,000-byte file in remote
        // mode returns LARGE_FILE.
        if (isLocalMode != null && !isLocalMode && size >= maxTorrentSizeInRemoteMode) {
            return TorrentAddTask.State.LARGE_FILE;
        }

        // Refuses files of at least a sixth of the currently free heap before the whole file is
        // read into a byte array. For example, with 60 MB free, any file of 10 MB or more is
        // refused.
        if (Runtime.getRuntime().freeMemory() / 6 <= size) {
            return TorrentAddTask.State.LARGE_FILE_TO_HEAP_LOAD;
        }

        byte[] file = FileHelper.readTorrentFile(filename);
        if (file == null) {
            return TorrentAddTask.State.INVALID;
        } else {
            // Rounds to one decimal megabyte. Example: 3,500,000 bytes / 104,857.6 = 33.38, which
            // rounds to 33, and dividing by 10 gives 3.3.
            double sizeInMb = Math.round((double) file.length / (1024d * 1024 / 10))
                    / 10d;
            LogHelper.d("addTorrentByFilename file:" + file.length
                    + ", size in Mb: " + sizeInMb + ", directory:" + directory);
            FabricHelper.logEvent("TorrentAdd",
                    new Pair<String, String>("size", sizeInMb + "MB"));
            sendTask(new TorrentAddTask(file, directory));
            return null;
        }
    }

    /**
     * Sends the bare service command, the same one setTorrentsSettings uses when isEnable is true.
     * It re-reads the state on both success and error, so a GetTransmissionStateEvent follows
     * either way.
     */
    public static void enable() {
        final NDMServiceTorrentCommand serviceTorrentCommand = new NDMServiceTorrentCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                super.onSuccess(node);
                checkTransmissionState();
            }

            @Override
            public void onError(Integer code, Node node) throws XPathExpressionException {
                super.onError(code, node);
                checkTransmissionState();
            }
        };

        final NDMRequest ndmRequest = new NDMRequest();
        ndmRequest.addCommand(serviceTorrentCommand);
        ndmRequest.setNotFailOnAnyCommandError().run();
    }

    /**
     * Fills one TransmissionSettings from several config commands. Once the request succeeds, it
     * chains a session-get task before posting GetTorrentsSettingsEvent. The event is posted from
     * both the received and the error callbacks, so callers still get settings when session-get
     * fails.
     */
    public static void getTorrentsSettings() {
        final TransmissionSettings settings = new TransmissionSettings();

        final NDMRequest ndmRequest = new NDMRequest() {
            @Override
            public void onSuccess(NodeList list) {
                super.onSuccess(list);

                sessionGet(new SessionGetTask.SessionGetCallback(){
                    @Override
                    public void onReceived(String downloadDir) {
                        // Overrides the path copied from the directory command, so the daemon's
                        // own download directory wins whenever it is available.
                        settings.directoryToDownload = downloadDir;
                        LogHelper.d(settings.toString());
                        EventBus.getDefault().post(new GetTorrentsSettingsEvent(settings));
                    }

                    @Override
                    public void onError(Integer errorCode) {
                        LogHelper.d(settings.toString());
                        EventBus.getDefault().post(new GetTorrentsSettingsEvent(settings));
                    }
                });
            }
        };

        ndmRequest
                .addCommand(new NDMServiceTorrentCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        super.onSuccess(node);

                        XPath xPath = XPathFactory.newInstance().newXPath();
                        settings.isEnable = XmlHelper.ifEnabled(xPath, node, "config/enabled");
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                })
                .addCommand(new NDMTorrentPeerPortCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        super.onSuccess(node);

                        XPath xPath = XPathFactory.newInstance().newXPath();
                        // A missing port element evaluates to NaN, and NaN's intValue is 0.
                        settings.incomingPort = ((Double) xPath.evaluate("config/port", node, XPathConstants.NUMBER)).intValue();
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                })
                .addCommand(new NDMTorrentRpcPortCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        super.onSuccess(node);

                        XPath xPath = XPathFactory.newInstance().newXPath();
                        settings.webadminPort = ((Double) xPath.evaluate("config/port", node, XPathConstants.NUMBER)).intValue();
                        settings.isAllowAccessFromInternet = XmlHelper.ifEnabled(xPath, node, "config/public");
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                })
                .addCommand(new NDMTorrentDirectoryCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        super.onSuccess(node);

                        XPath xPath = XPathFactory.newInstance().newXPath();
                        settings.directory =
                                xPath.evaluate("config/directory", node, XPathConstants.STRING).toString();
                        // Seeds directoryToDownload so it still has a value if the later
                        // session-get call fails.
                        settings.directoryToDownload = settings.directory;
                    }

                    @Override
                    public String getCommandType() {
                        return "config";
                    }
                });

        // On 2.12.A.3.0 or later, the limit is derived from the cloud agent buffer size reported
        // by the device. Older or unknown versions get the version-based default immediately.
        if (DeviceVersion.getCurrentVersion() != null
                && DeviceVersion.getCurrentVersion().compareTo(DeviceVersion.parseVersionFromString("2.12.A.3.0")) >= 0) {
            ndmRequest.addCommand(new NDMCloudControlAgentBufferSizeCommand() {
                @Override
                public void onSuccess(Node node) throws XPathExpressionException {
                    super.onSuccess(node);

                    XPath xPath = XPathFactory.newInstance().newXPath();
                    long inBytes = ((Double) xPath.evaluate("config/in-bytes", node, XPathConstants.NUMBER)).longValue();
                    // A positive buffer is divided by 1.87; for example, 1,000,000 bytes gives a
                    // limit of 534,759 bytes. Zero falls back to the version default, and so does
                    // a missing value, which reads as NaN and converts to 0.
                    if (inBytes > 0)
                        maxTorrentSizeInRemoteMode = Double.valueOf(inBytes / 1.87).longValue();
                    else
                        setDefaultMaxTorrentSizeInRemoteMode();
                }

                @Override
                public String getCommandType() {
                    return "config";
                }
            });
        } else {
            setDefaultMaxTorrentSizeInRemoteMode();
        }

        ndmRequest
                .run();
    }

    /**
     * Builds one request in a fixed order. The service on/off command is always added, ports only
     * when they are non-null, and the directory always. The configuration save command goes last
     * so it follows every setting change.
     */
    public static void setTorrentsSettings(TransmissionSettings settings) {
        NDMRequest ndmRequest = new NDMRequest();

        if (settings.isEnable) {
            ndmRequest.addCommand(new NDMServiceTorrentCommand());
        } else {
            ndmRequest.addCommand(new NDMServiceTorrentCommand().no());
        }

        if (settings.incomingPort != null) {
            ndmRequest.addCommand(new NDMTorrentPeerPortCommand().port(settings.incomingPort));
        }

        if (settings.webadminPort != null) {
            NDMTorrentRpcPortCommand rpcPortCommand =
                    new NDMTorrentRpcPortCommand().port(settings.webadminPort);
            // Public access is applied only together with a web admin port; without a port the
            // flag is not read.
            if (settings.isAllowAccessFromInternet) {
                rpcPortCommand.Public();
            }
            ndmRequest.addCommand(rpcPortCommand);
        }

        ndmRequest.addCommand(new NDMTorrentDirectoryCommand().directory(settings.directory));

        ndmRequest.addCommand(new NDMSystemConfigurationSaveCommand());

        ndmRequest.run();
    }

    /**
     * @param directory Directory where will be executed this command
     */
    public static void getTorrentStorageFilesByPath(final String directory) {
        // Lists a directory on the device and posts TorrentStorageFileInPathEvent with the cleaned
        // path and the entries it keeps.
        new NDMLsCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                super.onSuccess(node);

                XPath xPath = XPathFactory.newInstance().newXPath();
                String rel = xPath.evaluate("rel", node, XPathConstants.STRING).toString();
                // Strips a trailing colon or colon-slash from the reported path, so both "disk:"
                // and "disk:/" become "disk".
                if (rel.endsWith(":"))
                    rel = rel.substring(0, rel.length() - 1);
                if (rel.endsWith(":/"))
                    rel = rel.substring(0, rel.length() - 2);

                NodeList entries = (NodeList) xPath.evaluate("entry", node, XPathConstants.NODESET);
                List<TransmissionStorageFile> files = new ArrayList<>();
                for (int i = 0; i < entries.getLength(); i++) {
                    Node entry = entries.item(i);

                    String type = entry.getAttributes().getNamedItem("type").getTextContent();
                    TransmissionStorageFile transmissionStorageFile = new TransmissionStorageFile();
                    // Keeps USB volumes as devices, plus regular files and directories. Other
                    // volumes and every other entry type hit continue, which skips to the next
                    // entry without adding anything.
                    switch (type) {
                        case "V": {
                            if (xPath.evaluate("subsystem", entry, XPathConstants.STRING).toString().equals("usb")) {
                                transmissionStorageFile.fileType = TransmissionStorageFile.FileType.Device;
                            } else {
                                continue;
                            }
                            break;
                        }
                        case "R": {
                            transmissionStorageFile.fileType = TransmissionStorageFile.FileType.File;
                            break;
                        }
                        case "D": {
                            transmissionStorageFile.fileType = TransmissionStorageFile.FileType.Directory;
                            break;
                        }
                        default: {
                            continue;
                        }
                    }

                    // The label is preferred as the display name, with name as the fallback. A
                    // STRING evaluation of a missing node yields an empty string, which selects
                    // the fallback.
                    String label = xPath.evaluate("label", entry, XPathConstants.STRING).toString();
                    if (label != null && label.length() > 0) {
                        transmissionStorageFile.fileName = label;
                    } else {
                        transmissionStorageFile.fileName = xPath.evaluate("name", entry, XPathConstants.STRING).toString();
                    }
                    // A missing size evaluates to NaN, which longValue turns into 0.
                    transmissionStorageFile.fileSize = ((Double) xPath.evaluate("size", entry, XPathConstants.NUMBER)).longValue();

                    files.add(transmissionStorageFile);
                }
                EventBus.getDefault().post(new TorrentStorageFileInPathEvent(rel, files));
            }
        }.directory(directory).run();
    }

    /**
     * Converts a device path into an absolute mount path. It adds the /tmp/mnt/ prefix unless the
     * path already contains it, removes every colon, then drops one trailing slash. Example:
     * "disk:/Downloads/" becomes "/tmp/mnt/disk/Downloads". A null directory throws
     * NullPointerException at the contains call.
     */
    public static String getDirectoryForSaveFromPath(String directory) {
        if (!directory.contains("/tmp/mnt/")) {
            directory = "/tmp/mnt/" + directory;
        }
        directory = directory.replace(":", "");
        if (directory.endsWith("/")) {
            directory = directory.substring(0, directory.length() - 1);
        }
        return directory;
    }
}
