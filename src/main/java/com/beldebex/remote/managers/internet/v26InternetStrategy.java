/*
 * Selects the firmware-specific strategy for each connection type and reads the switch port layout
 * from the router. getPortsVlan runs a show query whose callback adds every port to SwitchHelper.
 * It then builds and runs a second request that reads each port's access VLAN and trunk mode,
 * posting SwitchesListUpdatedEvent once that request succeeds. When the WAN is split, a further
 * show command counts ports and posts GetWanSwitchesNumberEvent.
 */
package com.beldebex.remote.managers.internet;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceSwitchportAccessCommand;
import com.beldebex.api.commands.NDMInterfaceSwitchportModeCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.helpers.XmlHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.SwitchHelper;
import com.beldebex.remote.managers.internet.events.GetWanSwitchesNumberEvent;
import com.beldebex.remote.managers.internet.events.SwitchesListUpdatedEvent;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.ADSLStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.L2TPStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.ModemStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.PPTPStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04.WispStrategy2_04;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_06.EthernetStrategy2_06;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_06.PPPoEStrategy2_06;
import com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_06.VDSLStrategy2_06;
import com.beldebex.remote.managers.internet.models.Switch;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class v26InternetStrategy extends InternetSetupStrategy{

    public v26InternetStrategy(){
        super();
        // These fields come from InternetSetupStrategy; the 2_06 classes are used for Ethernet,
        // PPPoE and VDSL, and the 2_04 classes for the rest.
        ethernetStrategy = new EthernetStrategy2_06();
        pppoeStrategy = new PPPoEStrategy2_06();
        pptpStrategy = new PPTPStrategy2_04();
        l2tpStrategy = new L2TPStrategy2_04();
        adslStrategy = new ADSLStrategy2_04();
        vdslStrategy = new VDSLStrategy2_06();
        wispStrategy = new WispStrategy2_04();
        modemStrategy = new ModemStrategy2_04();
    }

    @Override
    public void getPortsVlan(){

        final ArrayList<Switch> switches = new ArrayList<>();
        NDMRequest request = new NDMRequest(){

            @Override
            public void onSuccess(NodeList dataNodeList) {
                super.onSuccess(dataNodeList);
            }

            @Override
            public void onError(Exception exception){
                super.onError(exception);
            }
        };

        request.addCommand(new NDMShowInterfaceCommand(){

            @Override
            public void onSuccess(Node dataNode) throws XPathExpressionException {

                XPath xpath = XPathFactory.newInstance().newXPath();
                NodeList nodes = (NodeList) xpath.evaluate("port", dataNode, XPathConstants.NODESET);

                // Ports are visited from last to first in XML order, so they reach SwitchHelper in
                // reverse.
                for (int i = nodes.getLength()-1; i >= 0; i--) {

                    String strSwitchName;
                    Integer intSwitchIndex;
                    Boolean isLinkDown;
                    Boolean isFree;
                    Node node = nodes.item(i);

                    strSwitchName = node.getAttributes().getNamedItem("name").getNodeValue();
                    // A missing index evaluates to NaN, and NaN.intValue() yields 0.
                    intSwitchIndex = ((Double)xpath.evaluate("index", node, XPathConstants.NUMBER)).intValue();

                    isLinkDown = xpath.evaluate("link", node, XPathConstants.STRING).equals("down");
                    // A port is free only when its link is down and it has no role, e.g. link
                    // "down" with an empty role gives true, while link "up" gives false.
                    isFree = isLinkDown && ((String)xpath.evaluate("role", node, XPathConstants.STRING)).length() == 0;

                    LogHelper.d(strSwitchName + ", isLinkDown:" + isLinkDown + ", isNoRole:" + (((String) xpath.evaluate("role", node, XPathConstants.STRING)).length() == 0) + ", isFree:" + isFree);

                    if(null==strSwitchName)
                        continue;

                    Switch s = new Switch(strSwitchName);
                    s.index = intSwitchIndex;
                    s.isFree = isFree;
                    SwitchHelper.addSwitch(s);
                }

                // Built inside the callback so it covers the list only after all ports above were
                // added, including any already held by SwitchHelper.
                NDMRequest request = new NDMRequest(){
                    @Override
                    public void onSuccess(NodeList dataNodeList) {
                        super.onSuccess(dataNodeList);
                        EventBus.getDefault().post(new SwitchesListUpdatedEvent());
                    }
                };

                // Each port adds two commands, so n ports give 2n commands in this one request.
                for(final Switch s:SwitchHelper.getList()) {

                    request.addCommand(new NDMInterfaceSwitchportAccessCommand() {
                        @Override
                        public void onSuccess(Node dataNode) throws XPathExpressionException {
                            XPath xpath = XPathFactory.newInstance().newXPath();
                            // Writes the VLAN straight into the shared Switch object; a missing
                            // vid becomes 0 as with the index.
                            s.vlan = ((Double) xpath.evaluate("config/vid", dataNode, XPathConstants.NUMBER)).intValue();
                            LogHelper.d("Switch set vlan "+s.index+" " + s.vlan);
                        }

                        @Override
                        public String getCommandType() {
                            // Both port commands report type "config", and their callbacks read
                            // values under a config element.
                            return "config";
                        }
                    }.name(InternetSetupStrategy.getSwitchInterfaceName() + "/" + s.index));

                    request.addCommand(new NDMInterfaceSwitchportModeCommand(){
                        @Override
                        public void onSuccess(Node dataNode) throws XPathExpressionException {
                            XPath xpath = XPathFactory.newInstance().newXPath();
                            // The trunk flag comes from config/enabled through
                            // XmlHelper.ifEnabled.
                            s.isPortModeTrunk = XmlHelper.ifEnabled(xpath,dataNode, "config/enabled");
                        }

                        @Override
                        public String getCommandType(){
                            return "config";
                        }
                    }.name(InternetSetupStrategy.getSwitchInterfaceName() + "/" + s.index).mode("trunk"));
                }

                request.run();
            }
        }.name(getSwitchInterfaceName()));

        if(isWanSplitted()){
            // A one-element array lets the anonymous callback raise a count captured from an
            // effectively final local.
            final int[] i = {0};
            request.addCommand(new NDMShowInterfaceCommand(){

                @Override
                public void onSuccess(Node dataNode) throws XPathExpressionException {
                    XPath xpath = XPathFactory.newInstance().newXPath();
                    NodeList nodes = (NodeList) xpath.evaluate("port", dataNode, XPathConstants.NODESET);
                    for (int j = nodes.getLength()-1; j >= 0; j--) {
                        Node node = nodes.item(j);
                        String strSwitchName = node.getAttributes().getNamedItem("name").getNodeValue();
                        if(null==strSwitchName)continue;
                        i[0]++;
                    }
                    // Counts every named port of the switch interface, posting 0 when it has none.
                    EventBus.getDefault().post(new GetWanSwitchesNumberEvent(i[0]));
                }
            }.name(getSwitchInterfaceName()));
        }
        // Sends the show command or commands; the VLAN request runs only from inside the first
        // command's callback.
        request.run();
    }
}
