/*
 * Reads and writes bandwidth limits ("rate") for single hosts by MAC and for network interfaces by
 * name, and reports each read as an event on the default EventBus. The host methods build and run
 * their own requests. The interface methods only append a command to a request the caller passes
 * in and must run. Interface handling shares static flags on GuestWifiInfo: a failed read clears
 * isSupportTrafficShape, and isTrafficShapeEnabledBefore decides whether a null speed sends a
 * removal.
 */
package com.beldebex.remote.managers.network;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceTrafficShapeCommand;
import com.beldebex.api.commands.NDMIpTrafficShapeHostCommand;
import com.beldebex.api.commands.NDMKnownHostCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.remote.managers.guestWifi.models.GuestWifiInfo;
import com.beldebex.remote.managers.network.events.TrafficShapeForDeviceCantGettedEvent;
import com.beldebex.remote.managers.network.events.TrafficShapeForDeviceGettedEvent;
import com.beldebex.remote.managers.network.events.TrafficShapeForInterfaceCantGettedEvent;
import com.beldebex.remote.managers.network.events.TrafficShapeForInterfaceGettedEvent;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;

import de.greenrobot.event.EventBus;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;

public class TrafficShapeManager {
    public static void setTrafficShape(LocalNetworkDeviceModel device, Integer rate){
        NDMIpTrafficShapeHostCommand ndmIpTrafficShapeHostCommand = new NDMIpTrafficShapeHostCommand().mac(device.mac);

        // A null rate sends the negated command to remove the host's limit; otherwise the given
        // rate is set. Both go with the known-host entry and a configuration save.
        if (rate != null){
            ndmIpTrafficShapeHostCommand.rate(rate);
        }else {
            ndmIpTrafficShapeHostCommand.no();
        }

        new NDMRequest()
                .addCommand(new NDMKnownHostCommand().mac(device.mac).name(device.getName()))
                .addCommand(ndmIpTrafficShapeHostCommand)
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
    }

    public static void getTrafficShapeForDevice(final String mac) {
        new NDMRequest().addCommand(
                new NDMIpTrafficShapeHostCommand(){
            @Override
            public void onSuccess(Node rawConfig) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                // A STRING evaluation yields "" when config/rate is absent, which leads to an
                // event with a null rate. Non-numeric text would make Integer.valueOf throw
                // NumberFormatException.
                String speed = xPath.evaluate("config/rate", rawConfig, XPathConstants.STRING).toString();
                if (speed != null && speed.length() > 0) {
                    EventBus.getDefault().post(new TrafficShapeForDeviceGettedEvent(mac, Integer.valueOf(speed)));
                } else {
                    EventBus.getDefault().post(new TrafficShapeForDeviceGettedEvent(mac, null));
                }
            }

            @Override
            public void onError(Integer errorCode, Node rawError) throws XPathExpressionException {
                EventBus.getDefault().post(new TrafficShapeForDeviceCantGettedEvent(mac));
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.mac(mac)).setNotFailOnAnyCommandError().run();
    }

    //    Setting traffic shape for interface
    public static void addSetTrafficShapeForInterface(NDMRequest req, String interfaceName, Integer speed){
        // A command is added for a non-null speed, or for a null speed only if shaping was enabled
        // before; that case sends no() to remove it. With a null speed and the flag null or false,
        // nothing is added.
        if ((GuestWifiInfo.isTrafficShapeEnabledBefore != null && GuestWifiInfo.isTrafficShapeEnabledBefore) || speed != null){
            NDMInterfaceTrafficShapeCommand command = new NDMInterfaceTrafficShapeCommand().name(interfaceName);
            if (speed != null){
                command.rate(speed);
            }else {
                command.no();
            }
            req.addCommand(command);
        }
    }

    /**
     * This only appends to req and calls setNotFailOnAnyCommandError on the whole request, which
     * also affects the caller's other commands; the caller must run req.
     */
    public static void addGetTrafficShapeForInterface(NDMRequest req, final String interfaceName) {
        req.addCommand(new NDMInterfaceTrafficShapeCommand() {
            @Override
            public void onSuccess(Node rawConfig) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                String speed = xPath.evaluate("config/rate", rawConfig, XPathConstants.STRING).toString();
                if (speed != null && speed.length() > 0) {
                    EventBus.getDefault().post(new TrafficShapeForInterfaceGettedEvent(interfaceName, Integer.valueOf(speed)));
                } else {
                    EventBus.getDefault().post(new TrafficShapeForInterfaceGettedEvent(interfaceName, null));
                }
            }

            @Override
            public void onError(Integer errorCode, Node rawError) throws XPathExpressionException {
                // Besides the failure event, a read error marks interface shaping as unsupported
                // in the shared static flag, which other code reading GuestWifiInfo will see.
                GuestWifiInfo.isSupportTrafficShape = false;
                EventBus.getDefault().post(new TrafficShapeForInterfaceCantGettedEvent(interfaceName));
            }

            @Override
            public String getCommandType() {
                return "config";
            }
        }.name(interfaceName)).setNotFailOnAnyCommandError();
    }
}
