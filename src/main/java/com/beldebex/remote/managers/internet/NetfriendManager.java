/*
 * Sends router queries and setup batches as NDMRequest objects, with each command's onSuccess
 * callback parsing the returned XML node through XPath. Results of the three status checks are not
 * returned but posted to the default EventBus as events. isModemConnected also stores the chosen
 * modem interface name in RouterStateHelper.modemInterfaceName. resetDataBeforeSetup puts
 * interface deletion, trunk reset and access VLAN commands into one request, in that order, and
 * runs it once.
 */
package com.beldebex.remote.managers.internet;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceCommand;
import com.beldebex.api.commands.NDMInterfacePortModeTrunkCommand;
import com.beldebex.api.commands.NDMInterfaceSwitchportAccessCommand;
import com.beldebex.api.commands.NDMInterfaceSwitchportTrunkCommand;
import com.beldebex.api.commands.NDMShowEasyconfigStatusCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.helpers.SwitchHelper;
import com.beldebex.remote.helpers.UsbModemHelper;
import com.beldebex.remote.managers.internet.events.NDMShowEasyconfigStatusIsInternetConnectedEvent;
import com.beldebex.remote.managers.internet.events.NDMShowInterfaceISPIsConnectedEvent;
import com.beldebex.remote.managers.internet.models.Switch;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ModemManagerProfile;
import com.beldebex.remote.netfriend.events.NDMShowInterfaceIsModemConnectedEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NetfriendManager {

    public static void isModemConnected(){

        LogHelper.v("isModemConnected");

        NDMRequest request = new NDMRequest();

        request.addCommand(new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node dataNode) throws XPathExpressionException {
                XPath xpath = XPathFactory.newInstance().newXPath();
                // Every interface element is read, whether or not it is a modem; the name decides
                // the modem type later.
                NodeList nodes = (NodeList) xpath.evaluate("interface", dataNode, XPathConstants.NODESET);

                Map<String, Boolean> pluggedModems = new HashMap<>();

                for (int i = 0; i < nodes.getLength(); i++) {

                    Node node = nodes.item(i);
                    String id = node.getAttributes().getNamedItem("name").getNodeValue();
                    String plugged = xpath.evaluate("plugged", node, XPathConstants.STRING).toString();

                    if(plugged == null)
                        continue;

                    // A missing plugged element evaluates to the empty string under XPath, so it
                    // is stored as false, not skipped.
                    pluggedModems.put(id, plugged.equals("yes"));

                }

                // No interfaces at all means no modem: false with type Unknown is posted and
                // nothing is stored.
                if(pluggedModems.size() == 0){
                    EventBus.getDefault().post(new NDMShowInterfaceIsModemConnectedEvent(false, UsbModemHelper.ModemType.Unknown));
                    return;
                }

                String firstModemKey = null;
                Boolean modemConnection = null;

                // HashMap order is undefined, so with several plugged interfaces the chosen one is
                // whichever the map yields first.
                for (Map.Entry<String, Boolean> pair : pluggedModems.entrySet()) {
                    if(pair.getValue()){
                        firstModemKey = pair.getKey();
                        modemConnection = true;
                        break;
                    }
                }

                // With no plugged interface, an arbitrary entry is still picked with false, so its
                // type can be reported as present but unplugged.
                if(firstModemKey==null || modemConnection==null){
                    firstModemKey = pluggedModems.entrySet().iterator().next().getKey();
                    modemConnection = false;
                }

                UsbModemHelper.ModemType modemType = UsbModemHelper.ModemType.parseFromString(firstModemKey);

                // An unrecognised name posts false and leaves modemInterfaceName unchanged.
                if(modemType == UsbModemHelper.ModemType.Unknown){
                    EventBus.getDefault().post(new NDMShowInterfaceIsModemConnectedEvent(false, modemType));
                    return;
                }

                LogHelper.d("plugged = '"+modemConnection+"'");

                // Stored even when modemConnection is false, as long as the type was recognised.
                RouterStateHelper.modemInterfaceName = firstModemKey;

                EventBus.getDefault().post(new NDMShowInterfaceIsModemConnectedEvent(modemConnection,modemType));
            }
        });

        request.run();
    }

    public static void isInternetConnected() {
        LogHelper.d("NetfriendManager.isInternetConnected()");

        NDMRequest request = new NDMRequest();

        request.addCommand(new NDMShowEasyconfigStatusCommand() {

            @Override
            public void onSuccess(Node dataNode) throws XPathExpressionException {
                XPath xpath = XPathFactory.newInstance().newXPath();
                // The reply reads "yes" only when connected; any other text, including the empty
                // result of a missing element, posts false.
                String internet = xpath.evaluate("easyconfig/internet", dataNode, XPathConstants.STRING).toString();
                if(internet==null)return;
                EventBus.getDefault().post(new NDMShowEasyconfigStatusIsInternetConnectedEvent(internet.equals("yes")));

            }
        });

        request.run();
    }

    public static void isPortConnected(){
        LogHelper.v("isPortConnected");

        NDMRequest request = new NDMRequest();

        // The query is limited to the WAN switch interface by the name() call on this command.
        request.addCommand(new NDMShowInterfaceCommand(){

            @Override
            public void onSuccess(Node dataNode) throws XPathExpressionException {

                XPath xpath = XPathFactory.newInstance().newXPath();
                NodeList nodes = (NodeList) xpath.evaluate("port", dataNode, XPathConstants.NODESET);

                for (int i = 0; i < nodes.getLength(); i++) {

                    Node node = nodes.item(i);
                    String id = node.getAttributes().getNamedItem("name").getNodeValue();

                    if(id == null)
                        continue;

                    // Only the internet port counts: "1" on native DSL devices, "0" on others, or
                    // the literal "WAN". For example, on a native DSL device with ports 0, 1 and 2
                    // only port 1 is checked.
                    if(!id.equals(ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? "1" : "0") && !id.equals("WAN"))
                        continue;

                    String link = xpath.evaluate("link", node, XPathConstants.STRING).toString();
                    EventBus.getDefault().post(new NDMShowInterfaceISPIsConnectedEvent(link.equals("up")));

                    // Only the first matching port posts an event; if none matches, no event is
                    // posted.
                    break;
                }
            }
        }.name(InternetSetupStrategy.getWanSwitchInterfaceName()));

        request.run();
    }

    private static void addPortTrunkCommands(NDMRequest request) {
        List<Switch> availableQrtPorts = SwitchHelper.getList();
        String swIFname = InternetSetupStrategy.getSwitchInterfaceName();

        // Без списка портов команды сбросить нечем
        if(availableQrtPorts == null)
            return;

        for(Switch singleSwitch : availableQrtPorts){
            // For names starting with Switch0 the per-port trunk mode is removed via no();
            // otherwise each port gets a trunk command on name/index with its own vlan, e.g. index
            // 2 gives name "…/2".
            if(swIFname.startsWith("Switch0") ) {
                request.addCommand(new NDMInterfacePortModeTrunkCommand().name(swIFname).port(singleSwitch.port).no());
            }else{
                String fullswIFname = swIFname + "/" + singleSwitch.index;
                request.addCommand(new NDMInterfaceSwitchportTrunkCommand().name(fullswIFname).vid(singleSwitch.vlan));
            }
        }
    }

    private static void addDeleteNetFriendCreatedInterfacesCommands(NDMRequest request){

        ArrayList<InternetManagerProfile> profilesToDelete = new ArrayList<>();

        for(InternetManagerProfile profile : InternetManagerProfile.getProfiles()) {

            if(profile instanceof ModemManagerProfile)
                LogHelper.d("Check modem profile for delete, plugged: " + ((ModemManagerProfile) profile).isPlugged);

            // Non-modem profiles are deleted when their description contains NetFriend or
            // EasyConfig, or their name starts with a DSL PVC prefix; modem profiles are deleted
            // only when unplugged.
            if ((!(profile instanceof ModemManagerProfile) &&
                    ((profile.description != null && (profile.description.contains("NetFriend") || profile.description.contains("EasyConfig"))) ||
                            profile.name.startsWith("Adsl0/Pvc") ||
                            profile.name.startsWith("Dsl0/Pvc") ||
                            profile.name.startsWith("UsbDsl0/Pvc"))) ||
                    (profile instanceof ModemManagerProfile && !((ModemManagerProfile) profile).isPlugged)){

                // The deletion command is only queued here; request.run() in resetDataBeforeSetup
                // sends it later.
                request.addCommand(new NDMInterfaceCommand().name(profile.name).no());
                profilesToDelete.add(profile);
            }
        }

        //Удаляем профили из БД
        for(InternetManagerProfile profile : profilesToDelete)
            InternetManagerProfile.deleteProfile(profile);
    }

    private static void addPortAccessCommands(NDMRequest request){

        if(SwitchHelper.getList()!=null) {

            for (Switch sw : SwitchHelper.getList()) {

                // A port not reserved for the internet goes to VLAN 1 on the switch interface,
                // named by index when set, else by port. The "WAN" check here ignores case.
                if(!sw.port.equals(ConnectAPI.getCurrentDevice().isNativeDslSupportDevice() ? "1" : "0") && !sw.port.toUpperCase().equals("WAN")){
                    //Если не выделен под инет
                    request.addCommand(new NDMInterfaceSwitchportAccessCommand().name(InternetSetupStrategy.getSwitchInterfaceName() + "/" + ((sw.index!=null) ? sw.index : sw.port))
                            .vid(1));
                    continue;
                }

                //Выделен под инет
                sw.isUsedForCurrentInterface = true;
                // Only older devices also get the reserved port moved to VLAN 2 on the WAN switch
                // interface.
                if(!ConnectAPI.getCurrentDevice().isNewDevice())
                    request.addCommand(new NDMInterfaceSwitchportAccessCommand().name(InternetSetupStrategy.getWanSwitchInterfaceName() + "/" + ((sw.index!=null) ? sw.index : sw.port))
                        .vid(2));
            }

        }else{
            //Чтобы ошибки нигде не выпрыгивали, если не удастся получить список портов свитча
            LogHelper.e("Can't get ports list");
            // This condition governs only the next line; the three VLAN 1 commands are queued for
            // every device.
            if(!ConnectAPI.getCurrentDevice().isNewDevice())
            request.addCommand(new NDMInterfaceSwitchportAccessCommand().name(InternetSetupStrategy.getWanSwitchInterfaceName() + "/0").vid(2));
            request.addCommand(new NDMInterfaceSwitchportAccessCommand().name(InternetSetupStrategy.getSwitchInterfaceName() + "/1").vid(1));
            request.addCommand(new NDMInterfaceSwitchportAccessCommand().name(InternetSetupStrategy.getSwitchInterfaceName() + "/2").vid(1));
            request.addCommand(new NDMInterfaceSwitchportAccessCommand().name(InternetSetupStrategy.getSwitchInterfaceName() + "/3").vid(1));
        }
    }

    public static void resetDataBeforeSetup() {

        NDMRequest request = new NDMRequest();

        // Deletions come first so the port changes that follow are sent in the same single
        // request.
        addDeleteNetFriendCreatedInterfacesCommands(request);
        addPortTrunkCommands(request);
        addPortAccessCommands(request);

        request.run();
    }

}
