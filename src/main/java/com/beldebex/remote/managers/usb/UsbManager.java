/*
 * Loads the USB printers, modems and storage devices reported by the current router through
 * batched NDM requests. It fills the shared UsbDevice registry for each device type and announces
 * each refresh on the default EventBus. Each loader first checks the current device's capability
 * flags; when a capability is missing it posts the update event at once, so listeners still
 * receive it. Storage loading is chained: the usb listing registers entries under trimmed names,
 * and the ls listing adds sizes and labels to those entries. A second request then reads FTP/CIFS
 * service state and per-directory access before the storages event is posted. A separate counting
 * method runs all three listings in one request and posts a total.
 */
package com.beldebex.remote.managers.usb;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMLsCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.commands.cifs.NDMServiceCifsCommand;
import com.beldebex.api.commands.cifs.NDMServiceFtpCommand;
import com.beldebex.api.commands.print.NDMShowPrintersCommand;
import com.beldebex.api.commands.usb.NDMShowAccessCommand;
import com.beldebex.api.commands.usb.NDMShowUsbCommand;
import com.beldebex.api.commands.usb.NDMSystemMountCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.UsbModemHelper;
import com.beldebex.remote.managers.usb.events.GetConnectedUsbDevicesEvent;
import com.beldebex.remote.managers.usb.events.UsbModemsUpdatedEvent;
import com.beldebex.remote.managers.usb.events.UsbPrintersUpdatedEvent;
import com.beldebex.remote.managers.usb.events.UsbStoragesUpdatedEvent;
import com.beldebex.remote.managers.usb.models.UsbDevice;
import com.beldebex.remote.managers.usb.models.UsbModemDevice;
import com.beldebex.remote.managers.usb.models.UsbPrinterDevice;
import com.beldebex.remote.managers.usb.models.UsbStorageDevice;

import de.greenrobot.event.EventBus;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UsbManager {
    //Load connected printers
    public static void printers() {
        // Without printer support the event is posted and the registry is not touched, so printers
        // stored earlier stay where they are.
        if (!ConnectAPI.getCurrentDevice().isSupportUsbPrinters()) {
            EventBus.getDefault().post(new UsbPrintersUpdatedEvent());
            return;
        }

        // The update event is posted from the request-level success callback after super runs; the
        // registry itself is filled by the command callback added below.
        final NDMRequest printerRequest = new NDMRequest() {
            @Override
            public void onSuccess(NodeList responses) {
                super.onSuccess(responses);
                EventBus.getDefault().post(new UsbPrintersUpdatedEvent());
            }
        };

        printerRequest.addCommand(new NDMShowPrintersCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                try {
                    XPath xpath = XPathFactory.newInstance().newXPath();

                    // The path is relative to the command's response node, so printers are
                    // expected under printers/printer inside it.
                    NodeList nodes = (NodeList) xpath.evaluate("printers/printer", node, XPathConstants.NODESET);
                    // Clearing happens only after the XPath query succeeded, and before any
                    // printer is added. A response with no printer elements therefore leaves the
                    // printer registry empty.
                    UsbDevice.clearDevices(UsbDevice.DeviceType.PRINTER);
                    for (int i = 0; i < nodes.getLength(); i++) {
                        final Node n = nodes.item(i);
                        // Detaching the node keeps it as a small standalone subtree; the relative
                        // lookups below still work because they only look inside n itself.
                        if (n.getParentNode()!=null) {
                            n.getParentNode().removeChild(n);
                        }
                        // The id attribute is the registry key. If a printer element has no id,
                        // getNamedItem returns null and the call throws; the catch below then ends
                        // the loop.
                        UsbPrinterDevice usbPrinterDevice = (UsbPrinterDevice) UsbDevice.getByName(
                                n.getAttributes().getNamedItem("id").getTextContent(),
                                UsbDevice.DeviceType.PRINTER
                        );
                        usbPrinterDevice.model = xpath.evaluate("name", n, XPathConstants.STRING).toString();
                        usbPrinterDevice.status = xpath.evaluate("status", n, XPathConstants.STRING).toString();

                        LogHelper.d(usbPrinterDevice.toString());
                        // The entry is added only after model and status are set.
                        UsbDevice.addDevice(usbPrinterDevice);
                    }

                } catch (Exception ex) {
                    // Any failure stops the loop at that element. Printers added before it stay
                    // registered, and the registry has already been cleared.
                    ex.printStackTrace();
                }
            }
        });
        printerRequest.setNotFailOnAnyCommandError();
        printerRequest.run();
    }


    //Load connected modems
    public static void modems() {
        if (!ConnectAPI.getCurrentDevice().isSupportUsb()) {
            EventBus.getDefault().post(new UsbModemsUpdatedEvent());
            return;
        }

        final NDMRequest modemRequest = new NDMRequest() {
            @Override
            public void onSuccess(NodeList responses) {
                super.onSuccess(responses);
                EventBus.getDefault().post(new UsbModemsUpdatedEvent());
            }
        };

        modemRequest.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                try {
                    XPath xpath = XPathFactory.newInstance().newXPath();

                    // Every interface element is read here; non-modem interfaces are filtered out
                    // inside the loop.
                    NodeList nodes = (NodeList) xpath.evaluate("interface", node, XPathConstants.NODESET);
                    UsbDevice.clearDevices(UsbDevice.DeviceType.MODEM);
                    for (int i = 0; i < nodes.getLength(); i++) {
                        final Node n = nodes.item(i);
                        if (n.getParentNode()!=null) {
                            n.getParentNode().removeChild(n);
                        }
                        String interfaceName = n.getAttributes().getNamedItem("name").getTextContent();
                        // Only the exact text "yes" counts as plugged; a missing plugged element
                        // yields an empty string, which reads as unplugged.
                        Boolean isPlugged = xpath.evaluate("plugged", n, XPathConstants.STRING).toString().equals("yes");

                        UsbModemHelper.ModemType mType = UsbModemHelper.ModemType.parseFromString(interfaceName);
                        // An interface is skipped if it is named LTE, if its name parses to
                        // Unknown, or if it is unplugged. Because the registry was cleared above,
                        // a modem that becomes unplugged disappears from it on this refresh.
                        if (interfaceName.equals("LTE") || mType == UsbModemHelper.ModemType.Unknown || !isPlugged) {
                            continue;
                        }

                        UsbModemDevice usbModemDevice = (UsbModemDevice) UsbDevice.getByName(
                                interfaceName,
                                UsbDevice.DeviceType.MODEM
                        );

                        Boolean isUp = xpath.evaluate("state", n, XPathConstants.STRING).toString().equals("up");
                        Boolean isDefaultGw = xpath.evaluate("defaultgw", n, XPathConstants.STRING).toString().equals("yes");
                        // Both conditions are needed: an interface with state "up" but defaultgw
                        // "no" is stored as offline.
                        usbModemDevice.isOnline = isUp && isDefaultGw;

                        usbModemDevice.operator = xpath.evaluate("operator", n, XPathConstants.STRING).toString();
                        usbModemDevice.manufacturer = xpath.evaluate("manufacturer", n, XPathConstants.STRING).toString();
                        usbModemDevice.model = xpath.evaluate("model", n, XPathConstants.STRING).toString();
                        usbModemDevice.modemType = mType;

                        UsbDevice.addDevice(usbModemDevice);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        modemRequest.setNotFailOnAnyCommandError();
        modemRequest.run();
    }

    //Load connected usb storages
    public static void storages() {
        if (!ConnectAPI.getCurrentDevice().isSupportUsb()) {
            EventBus.getDefault().post(new UsbStoragesUpdatedEvent());
            return;
        }

        final NDMRequest storageRequest = new NDMRequest()
                .addCommand(new NDMShowUsbCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        try {
                            XPath xpath = XPathFactory.newInstance().newXPath();

                            // Devices may come directly under the response node or nested one
                            // level deeper under usb; the second form is tried only when the first
                            // finds nothing.
                            NodeList nodes = (NodeList) xpath.evaluate("device", node, XPathConstants.NODESET);
                            UsbDevice.clearDevices(UsbDevice.DeviceType.STORAGE);
                            if (nodes.getLength() == 0) {
                                nodes = (NodeList) xpath.evaluate("usb/device", node, XPathConstants.NODESET);
                            }
                            for (int i = 0; i < nodes.getLength(); i++) {
                                final Node n = nodes.item(i);
                                if (n.getParentNode()!=null) {
                                    n.getParentNode().removeChild(n);
                                }
                                String name = xpath.evaluate("name", n, XPathConstants.STRING).toString();
                                String subsystem = xpath.evaluate("subsystem", n, XPathConstants.STRING).toString();
                                String port = xpath.evaluate("port", n, XPathConstants.STRING).toString();

                                LogHelper.d("stor\u0430ges subsystem=" + subsystem);

                                // A missing subsystem element evaluates to an empty string, which
                                // fails the comparison, so that device is skipped like any
                                // non-storage device.
                                if (subsystem == null || !subsystem.equals("storage")) {
                                    continue;
                                }

                                // Only one trailing colon is removed: "A:" is registered under
                                // "A", while "A::" becomes "A:".
                                if (name.endsWith(":")) {
                                    name = name.substring(0, name.length() - 1);
                                }

                                LogHelper.d("stor\u0430ges name="+name);

                                UsbStorageDevice usbStorageDevice = (UsbStorageDevice) UsbDevice.getByName(
                                        name,
                                        UsbDevice.DeviceType.STORAGE
                                );
                                // fullName keeps the untrimmed name, for example "A:". It is the
                                // form later passed as the access directory and to the unmount
                                // command.
                                usbStorageDevice.fullName = xpath.evaluate("name", n, XPathConstants.STRING).toString();
                                usbStorageDevice.setPort(port);

                                LogHelper.d(usbStorageDevice.toString());
                                UsbDevice.addDevice(usbStorageDevice);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                })
                .addCommand(new NDMLsCommand() {
                    @Override
                    public void onSuccess(Node node) throws XPathExpressionException {
                        try {
                            XPath xpath = XPathFactory.newInstance().newXPath();

                            // Entries are matched to storages already registered by the usb
                            // listing; this callback does not clear the registry.
                            NodeList nodes = (NodeList) xpath.evaluate("entry", node, XPathConstants.NODESET);

                            for (int i = 0; i < nodes.getLength(); i++) {
                                final Node n = nodes.item(i);
                                if (n.getParentNode()!=null) {
                                    n.getParentNode().removeChild(n);
                                }
                                String name = xpath.evaluate("name", n, XPathConstants.STRING).toString();
                                String uuid = xpath.evaluate("uuid", n, XPathConstants.STRING).toString();

                                // The entry name is tried first and the uuid second. For example,
                                // if name "X" is unknown but its uuid is registered, the uuid
                                // becomes the key. If neither is registered, the entry is ignored.
                                if (!UsbStorageDevice.containsDevice(name)) {
                                    if (UsbStorageDevice.containsDevice(uuid)) {
                                        name = uuid;
                                    } else {
                                        name = null;
                                    }
                                }

                                LogHelper.d("stor\u0430ges ls name="+name);

                                if (name != null) {
                                    UsbStorageDevice usbStorageDevice = (UsbStorageDevice) UsbDevice.getByName(
                                            name,
                                            UsbDevice.DeviceType.STORAGE
                                    );

                                    // XPath NUMBER results are Doubles. A missing free or total
                                    // element gives NaN, which longValue turns into 0.
                                    usbStorageDevice.freeSize = ((Double) xpath.evaluate("free", n, XPathConstants.NUMBER)).longValue();
                                    usbStorageDevice.totalSize = ((Double) xpath.evaluate("total", n, XPathConstants.NUMBER)).longValue();
                                    usbStorageDevice.label = xpath.evaluate("label", n, XPathConstants.STRING).toString();

                                    LogHelper.d("storages " + usbStorageDevice.toString());
                                    UsbDevice.addDevice(usbStorageDevice);
                                }
                            }

                            // The access request is built inside the ls callback, so it covers the
                            // storages registered by the two listings above.
                            final NDMRequest accessRequest = new NDMRequest() {
                                @Override
                                public void onSuccess(NodeList responses) {
                                    super.onSuccess(responses);
                                    EventBus.getDefault().post(new UsbStoragesUpdatedEvent());
                                }
                            };

                            // FTP and CIFS state is queried only when CIFS is supported; otherwise
                            // both flags are forced to false.
                            if (ConnectAPI.getCurrentDevice().isSupportCifs()) {
                                accessRequest.addCommand(new NDMServiceFtpCommand() {
                                    @Override
                                    public void onSuccess(Node node) throws XPathExpressionException {
                                        // The result is stored in a static field shared by all
                                        // storage devices, not per device.
                                        UsbStorageDevice.isFtpEnabled = XmlHelper.ifEnabled(XPathFactory.newInstance().newXPath(), node, "config/enabled");
                                    }

                                    // The command type is overridden to "config" so the service
                                    // command reads configuration; the callback above then reads
                                    // config/enabled.
                                    @Override
                                    public String getCommandType() {
                                        return "config";
                                    }
                                });

                                accessRequest.addCommand(new NDMServiceCifsCommand() {
                                    @Override
                                    public void onSuccess(Node node) throws XPathExpressionException {
                                        UsbStorageDevice.isCifsEnabled = XmlHelper.ifEnabled(XPathFactory.newInstance().newXPath(), node, "config/enabled");
                                    }

                                    @Override
                                    public String getCommandType() {
                                        return "config";
                                    }
                                });
                            } else {
                                UsbStorageDevice.isFtpEnabled = false;
                                UsbStorageDevice.isCifsEnabled = false;
                            }


                            // One access command is added per registered storage, each pointed at
                            // that storage's fullName and capturing its own device for the
                            // callbacks.
                            for (final UsbStorageDevice storageDevice : UsbStorageDevice.getStorages()) {
                                accessRequest.addCommand(new NDMShowAccessCommand() {
                                    @Override
                                    public void onSuccess(Node node) throws XPathExpressionException {
                                        XPath xpath = XPathFactory.newInstance().newXPath();
                                        NodeList nodes = (NodeList) xpath.evaluate("user", node, XPathConstants.NODESET);
                                        // With no user elements the sharing flags are left
                                        // unchanged, keeping whatever values the device already
                                        // had.
                                        if (nodes.getLength() > 0) {
                                            for (int i = 0; i < nodes.getLength(); i++) {
                                                final Node n = nodes.item(i);
                                                String name = xpath.evaluate("name", n, XPathConstants.STRING).toString();
                                                // The admin user's effective access decides: any
                                                // value other than "forbidden" marks the storage
                                                // shared. FTP and CIFS always receive the same
                                                // value.
                                                if (name.equals("admin")) {
                                                    storageDevice.isSharedByFtp = !xpath.evaluate("effective", n, XPathConstants.STRING).equals("forbidden");
                                                    storageDevice.isSharedByCifs = storageDevice.isSharedByFtp;
                                                    return;
                                                }
                                            }
                                            // Without an admin entry, the string value of
                                            // user/effective is that of the first matching node in
                                            // document order.
                                            storageDevice.isSharedByFtp = !xpath.evaluate("user/effective", node, XPathConstants.STRING).equals("forbidden");
                                            storageDevice.isSharedByCifs = storageDevice.isSharedByFtp;
                                        }
                                    }

                                    @Override
                                    public void onError(Integer errorCode, Node errorNode) throws XPathExpressionException {
                                        // Only this error code marks the storage as shared on both
                                        // services; any other error leaves the flags untouched.
                                        if (errorCode == 7471105) {
                                            storageDevice.isSharedByFtp = true;
                                            storageDevice.isSharedByCifs = true;
                                        }
                                    }
                                }.directory(storageDevice.fullName));
                            }
                            // With no CIFS support and no registered storages, the request would
                            // hold no commands, so the event is posted directly instead.
                            if (accessRequest.getCommands().size() > 0) {
                                accessRequest.setNotFailOnAnyCommandError().run();
                            } else {
                                EventBus.getDefault().post(new UsbStoragesUpdatedEvent());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
        // This request posts no event of its own. UsbStoragesUpdatedEvent comes only from the
        // access request or from the direct post above, so an exception thrown in the ls callback
        // before that point means no event is posted.
        storageRequest.setNotFailOnAnyCommandError().run();
    }

    /**
     * The unmount command is built in its negated mount form for the storage's full name. The
     * device is removed from the registry right away, without waiting for the command's result.
     */
    public static void ejectStorage(UsbStorageDevice storage) {
        new NDMSystemMountCommand().filesystem(storage.fullName).no().run();
        UsbStorageDevice.remove(storage);
    }

    public static void setStorage() {
    }

    /**
     * Counts the connected devices across the printer, interface and usb listings in one request.
     * It then posts the total in GetConnectedUsbDevicesEvent. It does no capability checks and
     * never changes the device registry.
     */
    public static void getDevicesNumberForWidget() {
        LogHelper.d("Start usb getDevicesNumberForWidget");
        // A one-element array gives the anonymous callbacks a final reference whose contents they
        // can increment.
        final Integer[] numberOfDevices = {0};

        final NDMRequest request = new NDMRequest() {
            @Override
            public void onSuccess(NodeList responses) {
                super.onSuccess(responses);
                // The posted value is whatever the command callbacks have added by the time the
                // request succeeds.
                EventBus.getDefault().post(new GetConnectedUsbDevicesEvent(numberOfDevices[0]));
            }
        }.setNotFailOnAnyCommandError();

        request.addCommand(new NDMShowPrintersCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                try {
                    XPath xpath = XPathFactory.newInstance().newXPath();

                    NodeList nodes = (NodeList) xpath.evaluate("printers/printer", node, XPathConstants.NODESET);

                    for (int i = 0; i < nodes.getLength(); i++) {
                        final Node n = nodes.item(i);
                        if (n.getParentNode()!=null) {
                            n.getParentNode().removeChild(n);
                        }

                        String status = xpath.evaluate("status", n, XPathConstants.STRING).toString();
                        // A printer counts unless its status is "offline" in any letter case; for
                        // example "Offline" is not counted, while "idle" or an empty status is.
                        if (!status.toLowerCase().equals("offline")) {
                            numberOfDevices[0]++;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        request.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                try {
                    XPath xpath = XPathFactory.newInstance().newXPath();

                    NodeList nodes = (NodeList) xpath.evaluate("interface", node, XPathConstants.NODESET);

                    for (int i = 0; i < nodes.getLength(); i++) {
                        final Node n = nodes.item(i);
                        if (n.getParentNode()!=null) {
                            n.getParentNode().removeChild(n);
                        }
                        String interfaceName = n.getAttributes().getNamedItem("name").getTextContent();
                        Boolean isPlugged = xpath.evaluate("plugged", n, XPathConstants.STRING).toString().equals("yes");

                        UsbModemHelper.ModemType mType = UsbModemHelper.ModemType.parseFromString(interfaceName);
                        // The same filter as in the modem loader, so a modem is counted only if it
                        // would also be registered there.
                        if (interfaceName.equals("LTE") || mType == UsbModemHelper.ModemType.Unknown || !isPlugged) {
                            continue;
                        }

                        numberOfDevices[0]++;
                    }
                    // This callback also posts UsbModemsUpdatedEvent, even though it does not
                    // change the modem registry.
                    EventBus.getDefault().post(new UsbModemsUpdatedEvent());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        request.addCommand(new NDMShowUsbCommand() {
            @Override
            public void onSuccess(Node node) throws XPathExpressionException {
                try {
                    XPath xpath = XPathFactory.newInstance().newXPath();

                    NodeList nodes = (NodeList) xpath.evaluate("device", node, XPathConstants.NODESET);
                    if (nodes.getLength() == 0) {
                        nodes = (NodeList) xpath.evaluate("usb/device", node, XPathConstants.NODESET);
                    }
                    for (int i = 0; i < nodes.getLength(); i++) {
                        final Node n = nodes.item(i);
                        if (n.getParentNode()!=null) {
                            n.getParentNode().removeChild(n);
                        }
                        String subsystem = xpath.evaluate("subsystem", n, XPathConstants.STRING).toString();

                        LogHelper.d("stor\u0430ges subsystem=" + subsystem);

                        // Only storage devices are counted. Printers and modems come from their
                        // own listings above, so each device type is counted once by its own
                        // listing.
                        if (subsystem == null || !subsystem.equals("storage")) {
                            continue;
                        }

                        numberOfDevices[0]++;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // The count is delivered only through the posted event, not returned from this method.
        request.run();

        LogHelper.d("End usb getDevicesNumberForWidget");
    }
}
