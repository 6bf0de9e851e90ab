/*
 * Builds the 2.04 strategy set and reads the switch port layout from the device. One request lists
 * the ports of the switch interface into SwitchHelper. Inside its callback, a second request asks
 * for each port's access VLAN and trunk mode, then posts SwitchesListUpdatedEvent. When the WAN
 * switch is a separate interface, the first request also counts that interface's named ports and
 * posts the count in GetWanSwitchesNumberEvent.
 */
package com.beldebex.remote.managers.internet;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfacePortAccessCommand;
import com.beldebex.api.commands.NDMInterfacePortModeTrunkCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.SwitchHelper;
import com.beldebex.remote.managers.internet.events.GetWanSwitchesNumberEvent;
import com.beldebex.remote.managers.internet.events.SwitchesListUpdatedEvent;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.ADSLStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.EthernetStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.L2TPStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.ModemStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.PPPoEStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.PPTPStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.VDSLStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.WispStrategy2_04;
import com.beldebex.remote.managers.internet.models.Switch;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DefaultInternetStrategy extends InternetSetupStrategy {

    /**
     * Fills every per-type slot from the base class, so save and delete there find a handler for
     * each listed interface type.
     */
    public DefaultInternetStrategy() {
        ethernetStrategy = new EthernetStrategy2_04();
        pppoeStrategy = new PPPoEStrategy2_04();
        pptpStrategy = new PPTPStrategy2_04();
        l2tpStrategy = new L2TPStrategy2_04();
        adslStrategy = new ADSLStrategy2_04();
        vdslStrategy = new VDSLStrategy2_04();
        wispStrategy = new WispStrategy2_04();
        modemStrategy = new ModemStrategy2_04();
    }

    @Override
    public void getPortsVlan() {

        final NDMRequest request = new NDMRequest();
        request.addCommand(new NDMShowInterfaceCommand() {

            @Override
            public void onSuccess(Node response) throws XPathExpressionException {

                final XPath xPath = XPathFactory.newInstance().newXPath();

                // Ports are visited from the last to the first. Each port with a name is added to
                // SwitchHelper together with its index.
                final NodeList ports = (NodeList) xPath.evaluate("port", response, XPathConstants.NODESET);
                for (int i = ports.getLength() - 1; i >= 0; i--) {
                    final Node portNode = ports.item(i);
                    String name = portNode.getAttributes().getNamedItem("name").getNodeValue();
                    // If the index element is missing, XPath returns NaN, and intValue() turns NaN
                    // into 0.
                    Integer index = ((Double) xPath.evaluate("index", portNode, XPathConstants.NUMBER)).intValue();
                    if (name != null) {
                        final Switch sw = new Switch(name);
                        sw.index = index;
                        SwitchHelper.addSwitch(sw);
                    }
                }

                // Overrides only the completion callback, so the update event fires after the
                // whole VLAN and trunk batch has answered.
                final NDMRequest get_links = new NDMRequest() {
                    @Override
                    public void onSuccess(NodeList response) {
                        super.onSuccess(response);
                        EventBus.getDefault().post(new SwitchesListUpdatedEvent());
                    }
                };

                // Takes every switch held by SwitchHelper, which includes the ones just added, and
                // queues two config queries per port.
                List<Switch> list = SwitchHelper.getList();

                for (int i = 0; i < list.size(); i++) {
                    final Switch oneSwitch = list.get(i);
                    get_links.addCommand(new NDMInterfacePortAccessCommand() {
                        @Override
                        public void onSuccess(Node response) throws XPathExpressionException {

                            final XPath xPath = XPathFactory.newInstance().newXPath();
                            // A missing vid also becomes 0 through the same NaN-to-int conversion.
                            oneSwitch.vlan = ((Double) xPath.evaluate("config/vid", response, XPathConstants.NUMBER)).intValue();

                            LogHelper.d("Switch set vlan " + oneSwitch.index + " " + oneSwitch.vlan);
                        }

                        @Override
                        public String getCommandType() {
                            return "config";
                        }
                    }.name(getSwitchInterfaceName()).port(oneSwitch.port));
                    get_links.addCommand(new NDMInterfacePortModeTrunkCommand() {
                        @Override
                        public void onSuccess(Node response) throws XPathExpressionException {
                            final XPath xPath = XPathFactory.newInstance().newXPath();
                            // Trunk mode comes from the enabled flag under config.
                            oneSwitch.isPortModeTrunk = XmlHelper.ifEnabled(xPath, response, "config/enabled");
                        }

                        @Override
                        public String getCommandType() {
                            return "config";
                        }
                    }.name(getSwitchInterfaceName()).port(oneSwitch.port));

                }
                // This runs inside the first request's callback, so the port list is already
                // filled in before any VLAN query is built.
                get_links.run();
            }
        }.name(getSwitchInterfaceName()));

        // Only queried when the WAN switch and the LAN switch have different interface names.
        // Otherwise both would count the same ports.
        if (isWanSplitted()) {
            // A one-element array, because the anonymous callback cannot reassign a captured local
            // but can change an array slot.
            final int[] wan_switches_number = {0};

            request.addCommand(new NDMShowInterfaceCommand() {
                @Override
                public void onSuccess(Node response) throws XPathExpressionException {

                    final XPath xPath = XPathFactory.newInstance().newXPath();
                    final NodeList ports = (NodeList) xPath.evaluate("port", response, XPathConstants.NODESET);

                    for (int i = ports.getLength() - 1; i >= 0; i--) {
                        String name = ports.item(i).getAttributes().getNamedItem("name").getNodeValue();
                        if (name != null) {
                            wan_switches_number[0]++;
                        }
                    }
                    // The count includes only ports whose name attribute is not null. For example,
                    // three named ports post 3.
                    EventBus.getDefault().post(new GetWanSwitchesNumberEvent(wan_switches_number[0]));
                }
            }.name(getWanSwitchInterfaceName()));
        }
        // Both commands go in one request. The VLAN lookups start later, from within the first
        // command's callback.
        request.run();
    }
}
