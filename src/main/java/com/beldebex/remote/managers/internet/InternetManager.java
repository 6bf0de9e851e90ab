/*
 * Queries the router through NDM commands, turns the XML replies into profile objects, and
 * delivers results by posting events on the default EventBus rather than by returning them. The
 * setup operations pass through a static strategy that setBestStrategy chooses from the device
 * release, so setBestStrategy must run before getPortsVlan, delete, save or refresh. getList
 * rebuilds the shared InternetManagerProfile registry, and for tunnel interfaces it batches config
 * queries that link each tunnel to the interface it runs over. getSimpleSortedInterfacesList and
 * filterForShown form a parse, sort and filter pipeline; the widget and state queries take its
 * first entry as the active interface.
 */
package com.beldebex.remote.managers.internet;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMInterfaceConnectCommand;
import com.beldebex.api.commands.NDMInterfaceIpGlobalCommand;
import com.beldebex.api.commands.NDMShowInterfaceCommand;
import com.beldebex.api.commands.NDMShowInterfaceStatCommand;
import com.beldebex.api.commands.NDMShowSiteSurveyCommand;
import com.beldebex.api.commands.NDMShowSystemCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.black.NDMInterfaceUsbPowerCycleCommand;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.parsing.SegmentParser;
import com.beldebex.remote.managers.internet.events.ActiveInterfaceForWidgetEvent;
import com.beldebex.remote.managers.internet.events.AvailableWispNetworkListEvent;
import com.beldebex.remote.managers.internet.events.InterfaceListUpdatedEvent;
import com.beldebex.remote.managers.internet.events.InterfaceStatEvent;
import com.beldebex.remote.managers.internet.events.InterfacesListUpdatedEvent;
import com.beldebex.remote.managers.internet.events.IsUsbDslConnectedEvent;
import com.beldebex.remote.managers.internet.events.SegmentsLoadEvent;
import com.beldebex.remote.managers.internet.events.ShowInterfaceGetMacAddressEvent;
import com.beldebex.remote.managers.internet.events.ShowSystemGetHostnameEvent;
import com.beldebex.remote.managers.internet.models.AvailableWispNetwork;
import com.beldebex.remote.managers.internet.models.NetworkInterface;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.L2TPManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ModemManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPPoEManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPTPManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.WispManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InternetManager {
    /**
     * Shared by every strategy-backed call and null until setBestStrategy runs, so those calls
     * throw NullPointerException before that.
     */
    private static InternetSetupStrategy _strategy;

    /**
     * Private, so setBestStrategy is the only way the strategy changes.
     */
    private static void setStrategy(InternetSetupStrategy strategy){
        _strategy = strategy;
    }

    /**
     * Delegates to the current strategy and needs setBestStrategy to have run first.
     */
    public static void getPortsVlan() {
        _strategy.getPortsVlan();
    }

    /**
     * Builds a new profile for each interface in the show-interface reply and swaps them into the
     * registry. It posts InterfaceListUpdatedEvent either right away or, when there are tunnels,
     * after their via lookups finish.
     */
    public static void getList() {
        LogHelper.d("getList");
        new NDMShowInterfaceCommand(){
            @Override
            public void onError(Integer code, Node result) throws XPathExpressionException {
                super.onError(code, result);
            }

            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();

                // Selects only the direct interface children of the reply node.
                NodeList interfaces = (NodeList) xPath.evaluate("interface", result, XPathConstants.NODESET);
                final ArrayList<InternetManagerProfile> tmp = new ArrayList<>();

                // Collects one config query for each PPPoE, PPTP or L2TP profile; its success
                // override posts the update event, so listeners see the via links already set.
                NDMRequest ndmRequest = new NDMRequest(){
                    @Override
                    public void onSuccess(NodeList result) {
                        super.onSuccess(result);
                        EventBus.getDefault().post(new InterfaceListUpdatedEvent());
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                    }
                };
                for(int i = 0 ; i < interfaces.getLength(); i++){
                    Node inter = interfaces.item(i);

                    final String type = xPath.evaluate("type", inter, XPathConstants.STRING).toString();
                    // fromString picks the profile subclass from the type text, and the raw text
                    // is kept in profile.type as well.
                    final InternetManagerProfile profile = InternetManagerProfile.fromString(type);
                    profile.type = type;

                    NodeList params = inter.getChildNodes();
                    profile.name = inter.getAttributes().getNamedItem("name").getNodeValue();

                    // Defaults are reset because a reply may omit any of these elements; isGlobal
                    // stays null, meaning unknown, unless a non-empty global element is present.
                    profile.isActive = false;
                    profile.isDefaultGateway = false;
                    profile.isGlobal = null;
                    Boolean isLinkUp= false;

                    // Walks every direct child, including whitespace text nodes, which DOM names
                    // "#text", so they match no case and are skipped.
                    for(int j = 0; j < params.getLength(); j++){
                        Node param = params.item(j);
                        switch (param.getNodeName()){
                            case "state":
                                profile.isActive = param.getTextContent().equals("up");
                                break;
                            case "defaultgw":
                                profile.isDefaultGateway = param.getTextContent().equals("yes");
                                break;
                            case "global":
                                String global = param.getTextContent();
                                // An empty global element keeps the value null, "yes" gives true,
                                // and any other text gives false.
                                profile.isGlobal = global.length() > 0 ? global.equals("yes") : null;
                                break;
                            case "link":
                                isLinkUp= param.getTextContent().equals("up");
                                break;
                            case "description":
                                profile.description= param.getTextContent();
                                break;
                            case "priority":
                                // Integer.parseInt throws on non-numeric text, which ends this
                                // onSuccess before the registry is replaced.
                                profile.priority= Integer.parseInt(param.getTextContent());
                                break;
                            case "id":
                                profile.id = param.getTextContent();
                                break;
                            case "address":
                                profile.ip = param.getTextContent();
                                // Unlike getSimpleSortedInterfacesList, the address is copied into
                                // currentIp as well as ip.
                                profile.currentIp = profile.ip;
                                break;
                            case "mask":
                                profile.currentMask = param.getTextContent();
                                break;
                            case "mac":
                                profile.currentMac = param.getTextContent();
                                break;
                            case "uptime":
                                // uptime is read only here; the lighter parser below skips it,
                                // along with mac.
                                profile.uptime = Long.valueOf(param.getTextContent());
                                break;
                            case "index":
                                profile.index = Integer.valueOf(param.getTextContent());
                                break;
                            case "security-level":
                                profile.securityLevel = param.getTextContent();
                                break;
                            case "role":
                                profile.role = param.getTextContent();
                                break;
                            case "opmode":
                                if(profile instanceof VdslManagerProfile)
                                    ((VdslManagerProfile)profile).setOperatingModeText(param.getTextContent());
                                break;
                            case "group":
                                profile.setGroup(param.getTextContent());
                                break;
                        }
                    }

                    // Online needs both a default gateway and an up link; for example, state up
                    // with link down gives isActive true but isOnline false.
                    profile.isOnline = profile.isDefaultGateway && isLinkUp;
                    profile.isLinkUp = isLinkUp;

                    // The cast relies on fromString returning a WispManagerProfile for WISP types.
                    // Names starting with WifiMaster0 map to Wifi2Network, and every other name
                    // maps to Wifi5Network, the same mapping getAvailableWispNetworks uses in
                    // reverse.
                    if(profile.interfaceType == InternetManagerProfile.InterfaceType.WISP)
                        ((WispManagerProfile) profile).wifiType = profile.name.startsWith("WifiMaster0") ?
                                WifiNetworkInfo.WifiType.Wifi2Network :
                                WifiNetworkInfo.WifiType.Wifi5Network;
                    if(profile.interfaceType == InternetManagerProfile.InterfaceType.MODEM){
                        // A missing plugged element evaluates to an empty string, so isPlugged
                        // becomes false.
                        Boolean isPlugged = xPath.evaluate("plugged", inter, XPathConstants.STRING).toString().equals("yes");
                        ((ModemManagerProfile) profile).isPlugged = isPlugged;
                    }
                    // Only these three tunnel types get a config query, because only their profile
                    // classes carry a via field.
                    if(profile.interfaceType == InternetManagerProfile.InterfaceType.PPPOE || profile.interfaceType == InternetManagerProfile.InterfaceType.PPTP ||
                            profile.interfaceType == InternetManagerProfile.InterfaceType.L2TP){
                        ndmRequest.addCommand(new NDMInterfaceConnectCommand(){

                            @Override
                            public void onSuccess(Node result) throws XPathExpressionException {
                                // config/via names the interface the tunnel runs over; an absent
                                // element gives an empty string, and then no link is made.
                                String via = XPathFactory.newInstance().newXPath().evaluate("config/via", result, XPathConstants.STRING).toString();
                                if(via != null && via.length() > 0) {
                                    // getProfile searches the registry, which setProfiles filled
                                    // with this same list before the batch runs, so via can
                                    // resolve to a sibling profile parsed in this pass.
                                    InternetManagerProfile tmpProfile = InternetManagerProfile.getProfile(via);
                                    if(tmpProfile != null){
                                        LogHelper.d("Hide " + tmpProfile.name + " " + profile.getClass());
                                        if(profile instanceof PPPoEManagerProfile)
                                            ((PPPoEManagerProfile) profile).via = tmpProfile;
                                        else if(profile instanceof PPTPManagerProfile)
                                            ((PPTPManagerProfile) profile).via = tmpProfile;
                                        else if(profile instanceof L2TPManagerProfile)
                                            ((L2TPManagerProfile) profile).via = tmpProfile;
                                    }else
                                        LogHelper.w("Find for profile " + profile.name + ", profile with name '"+via+"' does not existst!");

                                }
                                LogHelper.d("Via is null");
                            }

                            @Override
                            public String getCommandType() {
                                return "config";
                            }
                        }.name(profile.name));
                    }

                    // Every interface is added, whatever its type, even when the factory falls
                    // back to an unknown kind.
                    tmp.add(profile);
                    LogHelper.v("Profile " + profile.toString());
                }
                // Replacing the registry must come before ndmRequest.run; if it came after, the
                // via lookups in the callbacks would search the old profile list.
                InternetManagerProfile.setProfiles(tmp);
                // With no tunnel commands queued, the batch's success override never posts, so the
                // event has to be posted directly.
                if(ndmRequest.getCommands().size() > 0)
                    ndmRequest.run();
                else
                    EventBus.getDefault().post(new InterfaceListUpdatedEvent());
            }
        }.run();
    }

    /**
     * The strategy removes the interface on the device first, then the profile is removed from the
     * local registry.
     */
    public static void delete(InternetManagerProfile profile){
        _strategy.delete(profile);
        InternetManagerProfile.deleteProfile(profile);
    }

    /**
     * Adds the profile to the registry before the strategy saves it, so registry readers see it
     * right away.
     */
    public static void save(InternetManagerProfile profile){
        InternetManagerProfile.getProfiles().add(profile);
        _strategy.save(profile);
    }

    public static void refresh(InternetManagerProfile profile){
        _strategy.refresh(profile);
    }

    /**
     * The 2.6 strategy is chosen when DeviceVersion(2, 6) compares less than or equal to the
     * device release, for example on a 2.6 or later release. Without a current connection, the
     * default strategy is used.
     */
    public static void setBestStrategy(){
        Connection connection = ConnectAPI.getCurrent();
        if(connection != null) {
            if (new DeviceVersion(2, 6).compareTo(connection.deviceRelease) <= 0)
                setStrategy(new v26InternetStrategy());
            else
                setStrategy(new DefaultInternetStrategy());
        }else {
            setStrategy(new DefaultInternetStrategy());
        }
    }

    /**
     * Runs a site survey on WifiMaster0 for Wifi2Network and on WifiMaster1 for any other type,
     * then posts the access points found, tagged with the requested type so listeners can tell the
     * bands apart.
     */
    public static void getAvailableWispNetworks(final WifiNetworkInfo.WifiType type){
        new NDMShowSiteSurveyCommand(){
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList aps = (NodeList) xPath.evaluate("ap_cell", result, XPathConstants.NODESET);
                ArrayList<AvailableWispNetwork> tmp = new ArrayList<>();
                for(int i = 0 ; i < aps.getLength(); i++){
                    Node ap = aps.item(i);
                    AvailableWispNetwork network = new AvailableWispNetwork();

                    network.mac = xPath.evaluate("address", ap, XPathConstants.STRING).toString();
                    network.ssid = xPath.evaluate("essid", ap, XPathConstants.STRING).toString();
                    String security = xPath.evaluate("encryption", ap, XPathConstants.STRING).toString();
                    network.security = WifiNetworkInfo.WifiNetworkSecurity.fromString(security);
                    // XPath NUMBER returns NaN for a missing element, and Double.intValue turns
                    // NaN into 0, so a missing channel or quality reads as 0.
                    network.channel = ((Double)xPath.evaluate("channel", ap, XPathConstants.NUMBER)).intValue();
                    network.quality = ((Double)xPath.evaluate("quality", ap, XPathConstants.NUMBER)).intValue();
                    network.ieee = xPath.evaluate("ieee", ap, XPathConstants.STRING).toString();

                    tmp.add(network);
                }
                EventBus.getDefault().post(new AvailableWispNetworkListEvent(type, tmp));
            }
        }.name(type == WifiNetworkInfo.WifiType.Wifi2Network ? "WifiMaster0" : "WifiMaster1").run();
    }

    /**
     * Queries the interface named Home and posts its MAC address.
     */
    public static void getMacAddress() {
        new NDMRequest().addCommand(
            new NDMShowInterfaceCommand(){
                @Override
                public void onSuccess(Node result) throws XPathExpressionException {
                    XPath xPath = XPathFactory.newInstance().newXPath();
                    String mac = xPath.evaluate("mac", result, XPathConstants.STRING).toString();
                    // XPath STRING evaluation returns an empty string, not null, for a missing
                    // mac, so the event then carries empty text.
                    if(mac != null)
                        EventBus.getDefault().post(new ShowInterfaceGetMacAddressEvent(mac));
                }
            }.name("Home")
        ).run();
    }

    /**
     * Makes the profile the preferred one by giving it a priority one above the highest in the
     * registry, ignoring profiles without a priority. For example, a highest priority of 300 gives
     * 301, an empty registry gives 1, and a highest of 65534 stays capped at 65534.
     */
    public static void setMain(InternetManagerProfile profile) {
        Integer priotity = 0;
        for(InternetManagerProfile p: InternetManagerProfile.getProfiles()){
            if(p.priority != null && p.priority > priotity)
                priotity = p.priority;
        }
        profile.priority = priotity+1;
        if(profile.priority > 65534)
            profile.priority = 65534;
        // The global priority change and the configuration save are sent in one batch, the save
        // queued after the change.
        new NDMRequest()
                .addCommand(
                        new NDMInterfaceIpGlobalCommand()
                        .name(profile.name)
                        .priority(profile.priority)
                )
                .addCommand(new NDMSystemConfigurationSaveCommand())
                .run();
        // Posted as soon as run returns, not from a command callback.
        EventBus.getDefault().post(new InterfaceListUpdatedEvent());
    }

    /**
     * Parses the reply, sorts it, filters it to shown interfaces, and posts the first one, or null
     * when none qualifies.
     */
    public static void getActiveInterfaceForWidget() {
        LogHelper.d("getActiveInterfaceForWidget");
        new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                ArrayList<InternetManagerProfile> activeWrapper = InternetManager.filterForShown(InternetManager.getSimpleSortedInterfacesList(result));
                EventBus.getDefault().post(new ActiveInterfaceForWidgetEvent(activeWrapper.size() > 0 ? activeWrapper.get(0) : null));
            }
        }.run();
    }

    /**
     * Parses direct children whose local name is interface in two passes: the first finds the type
     * and the second fills in the fields. Profiles are then sorted online first, then by priority
     * from highest to lowest, with a missing priority last.
     */
    public static ArrayList<InternetManagerProfile> getSimpleSortedInterfacesList(Node result) throws XPathExpressionException {
        NodeList interfacesNode = result.getChildNodes();
        final ArrayList<InternetManagerProfile> profilesList = new ArrayList<>();

        for (int i = 0; i < interfacesNode.getLength(); i++) {
            Node interfaceNode = interfacesNode.item(i);
            if ("interface".equals(interfaceNode.getLocalName())) {
                NodeList params = interfaceNode.getChildNodes();
                InternetManagerProfile profile = null;

                for (int j = 0; j < params.getLength(); j++) {
                    Node param = params.item(j);
                    // The scan keeps going after a known type, so a later type element would
                    // replace the profile, while an unknown type stops the scan at once.
                    if ("type".equals(param.getLocalName())) {
                        String type = param.getTextContent();
                        profile = InternetManagerProfile.fromString(type);
                        if (profile.interfaceType != InternetManagerProfile.InterfaceType.UNKNOWN)
                            profile.type = type;
                        else
                            break;
                    }
                }

                // Interfaces with no type element or an unknown type are dropped here, unlike in
                // getList.
                if (profile != null && profile.interfaceType != InternetManagerProfile.InterfaceType.UNKNOWN) {
                    profile.name = interfaceNode.getAttributes().getNamedItem("name").getNodeValue();
                    profile.isActive = false;
                    profile.isDefaultGateway = false;
                    // Unlike getList, isGlobal starts as false, so in compatibility mode isPublic
                    // treats an interface with no global element as public; an empty global
                    // element still sets it to null.
                    profile.isGlobal = false;
                    Boolean isLinkUp = false;

                    for (int j = 0; j < params.getLength(); j++) {
                        Node param = params.item(j);
                        String attr = param.getTextContent();
                        switch (param.getNodeName()) {
                            case "state":
                                profile.isActive = attr.equals("up");
                                break;
                            case "defaultgw":
                                profile.isDefaultGateway = attr.equals("yes");
                                break;
                            case "global":
                                profile.isGlobal = attr.length() > 0 ? attr.equals("yes") : null;
                                break;
                            case "link":
                                isLinkUp = attr.equals("up");
                                break;
                            case "description":
                                profile.description = attr;
                                break;
                            case "priority":
                                profile.priority = Integer.parseInt(attr);
                                break;
                            case "id":
                                profile.id = attr;
                                break;
                            case "address":
                                // Only ip is set here; currentIp, mac and uptime are left
                                // untouched.
                                profile.ip = attr;
                                break;
                            case "mask":
                                profile.currentMask = attr;
                                break;
                            case "index":
                                profile.index = Integer.valueOf(attr);
                                break;
                            case "security-level":
                                profile.securityLevel = attr;
                                break;
                            case "role":
                                profile.role = attr;
                                break;
                            case "opmode":
                                if (profile instanceof VdslManagerProfile)
                                    ((VdslManagerProfile) profile).setOperatingModeText(attr);
                                break;
                            case "group":
                                profile.setGroup(attr);
                                break;
                        }
                    }

                    profile.isOnline = profile.isDefaultGateway && isLinkUp;
                    profile.isLinkUp = isLinkUp;

                    if(profile.interfaceType == InternetManagerProfile.InterfaceType.WISP)
                        ((WispManagerProfile) profile).wifiType = profile.name.startsWith("WifiMaster0") ?
                                WifiNetworkInfo.WifiType.Wifi2Network :
                                WifiNetworkInfo.WifiType.Wifi5Network;
                    profilesList.add(profile);
                }
            }
        }
        LogHelper.v("getSimpleSortedInterfacesList sort: " + profilesList.size());
        // For example, A (online, priority 10), B (offline, priority 500) and C (online, priority
        // 50) sort as C, A, B. Collections.sort is stable, so profiles that compare equal keep
        // their order from the reply.
        Collections.sort(profilesList, new Comparator<InternetManagerProfile>() {
            @Override
            public int compare(InternetManagerProfile lhs, InternetManagerProfile rhs) {
                if (lhs.isOnline != rhs.isOnline)
                    return lhs.isOnline ? -1 : 1;
                if (lhs.priority != null && rhs.priority != null)
                    return rhs.priority.compareTo(lhs.priority);

                if (lhs.priority == null && rhs.priority == null)
                    return 0;

                // Exactly one priority is null here, and the profile that has one sorts first.
                return lhs.priority != null ? -1 : 1;
            }
        });

        LogHelper.v("getSimpleSortedInterfacesList end");
        return profilesList;
    }

    /**
     * Posts the system hostname; a missing element gives an empty string, which is still posted.
     */
    public static void getHostname() {
        LogHelper.d("getHostname");
        new NDMRequest()
            .addCommand(
                new NDMShowSystemCommand(){
                    @Override
                    public void onSuccess(Node result) throws XPathExpressionException {
                        XPath xPath = XPathFactory.newInstance().newXPath();
                        String hostname = xPath.evaluate("hostname", result, XPathConstants.STRING).toString();
                        if(hostname != null)
                            EventBus.getDefault().post(new ShowSystemGetHostnameEvent(hostname));
                    }
                }
            ).run();
    }

    /**
     * Fills the static NetworkInterface.allInterfaces with a flat record for every interface, with
     * no type filtering, and then posts InterfacesListUpdatedEvent.
     */
    public static void getInterfacesList() {
        new NDMShowInterfaceCommand(){
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList interfacesNode = (NodeList) xPath.evaluate("interface", result, XPathConstants.NODESET);

                // The shared list is cleared before the refill, so readers between the clear and
                // the post see it partly filled.
                NetworkInterface.allInterfaces.clear();
                for(int i = 0; i < interfacesNode.getLength(); i++){
                    Node profileNode = interfacesNode.item(i);
                    NetworkInterface networkInterface = new NetworkInterface();
                    networkInterface.name = profileNode.getAttributes().getNamedItem("name").getTextContent();
                    networkInterface.description = xPath.evaluate("description", profileNode, XPathConstants.STRING).toString();
                    networkInterface.id = xPath.evaluate("id", profileNode, XPathConstants.STRING).toString();
                    // A missing index is NaN, and intValue turns it into 0.
                    networkInterface.index = ((Double)xPath.evaluate("index", profileNode, XPathConstants.NUMBER)).intValue();
                    networkInterface.type = xPath.evaluate("type", profileNode, XPathConstants.STRING).toString();
                    networkInterface.securityLevel = xPath.evaluate("security-level", profileNode, XPathConstants.STRING).toString();
                    networkInterface.ip = xPath.evaluate("address", profileNode, XPathConstants.STRING).toString();
                    networkInterface.mask = xPath.evaluate("mask", profileNode, XPathConstants.STRING).toString();

                    NetworkInterface.allInterfaces.add(networkInterface);
                }
                EventBus.getDefault().post(new InterfacesListUpdatedEvent());
            }
        }.run();
    }

    /**
     * Picks the first shown interface in sort order and fetches its traffic and uptime; with none,
     * it posts a stat event whose four values are all null.
     */
    public static void getActiveInterfaceState(){
        LogHelper.d("getActiveInterfaceForWidget");
        new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                ArrayList<InternetManagerProfile> activeWrapper = InternetManager.filterForShown(InternetManager.getSimpleSortedInterfacesList(result));
                if(activeWrapper.size() > 0) {
                    LogHelper.d("Profile 0: " + activeWrapper.get(0).name);
                    getInterfaceState(activeWrapper.get(0));
                }else{
                    LogHelper.d("No profiles");
                    EventBus.getDefault().post(new InterfaceStatEvent(null, null, null, null));
                }
            }
        }.run();
    }

    /**
     * Keeps profiles that have type, name, index and id, a known interface type, and, for WISP, an
     * active state. Before release 2.6 the type must also be on a fixed list. The profile must
     * then pass isPublic or isVdsl.
     */
    public static ArrayList<InternetManagerProfile> filterForShown(List<InternetManagerProfile> profiles) {
        ArrayList<InternetManagerProfile> retList = new ArrayList<>();

        // Computed once per call, so every profile in the list is judged under the same mode.
        final boolean isCompatibilityMode = DeviceVersion.versionLess(2, 6);

        for (InternetManagerProfile profile : profiles) {
            if (profile.type != null
                    && profile.name != null
                    && profile.index != null
                    && profile.id != null
                    && profile.interfaceType != InternetManagerProfile.InterfaceType.UNKNOWN
                    && (profile.interfaceType != InternetManagerProfile.InterfaceType.WISP || profile.isActive)) {

                if (isCompatibilityMode) {
                    // Matched in lower case, so "PPPoE" and "pppoe" are treated alike.
                    switch (profile.type.toLowerCase()) {
                        case "vlan":
                        case "pppoe":
                        case "pptp":
                        case "l2tp":
                        case "pvc":
                        case "usbmodem":
                        case "cdcethernet":
                        case "usblte":
                        case "yotaone":
                        case "yota":
                        case "wifistation":
                            break;
                        default:
                            // Inside the switch, continue moves on to the next profile in the for
                            // loop, skipping the public check for types not on the list.
                            continue;
                    }
                }

                // A VDSL profile can be shown even when it is not public.
                if (isPublic(profile, isCompatibilityMode) || isVdsl(profile)) {
                    retList.add(profile);
                }
            }
        }

        return retList;
    }

    private static boolean isVdsl(InternetManagerProfile profile) {
        boolean ret = profile instanceof VdslManagerProfile;

        if (ret) {
            VdslManagerProfile vdslManagerProfile = ((VdslManagerProfile) profile);

            // A VDSL profile is shown only with a known operating mode that does not mention adsl
            // (case-insensitive) and a non-empty group or description.
            // getSimpleSortedInterfacesList sets the operating mode text from opmode.
            ret = vdslManagerProfile.getOperatingModeText() != null
                && !vdslManagerProfile.getOperatingModeText().toLowerCase().contains("adsl")
                && ((vdslManagerProfile.getGroup() != null && !vdslManagerProfile.getGroup().isEmpty())
                    || (vdslManagerProfile.description != null && !vdslManagerProfile.description.isEmpty()));
        }

        return ret;
    }

    /**
     * In compatibility mode, any known global value counts, true or false, and only null fails.
     * Otherwise the security level must be public, and the role must be absent, inet or misc; any
     * other role is rejected.
     */
    private static boolean isPublic(InternetManagerProfile profile, boolean isCompatibilityMode) {
        return isCompatibilityMode ?
                profile.isGlobal != null :
                profile.securityLevel != null
                    && profile.securityLevel.equals("public")
                    && (profile.role == null || profile.role.equals("inet") || profile.role.equals("misc"));
    }

    /**
     * Sends the stat and interface queries for one profile in a single batch. Their callbacks
     * write into the atomic holders, which an anonymous class can capture as final yet still
     * update, and the batch's success override posts all values together.
     */
    public static void getInterfaceState(final InternetManagerProfile profile){
        // Counters start at 0 and uptime at null, so a failed sub-query leaves these defaults in
        // the posted event.
        final AtomicLong rxbt = new AtomicLong();
        final AtomicLong txbt = new AtomicLong();
        final AtomicReference<Double> uptime = new AtomicReference<>();

        NDMRequest ndmRequest = new NDMRequest(){
            @Override
            public void onSuccess(NodeList result) {
                super.onSuccess(result);
                EventBus.getDefault().post(new InterfaceStatEvent(profile, rxbt.get(), txbt.get(), uptime.get()));
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
            }
        };

        ndmRequest.addCommand(
            new NDMShowInterfaceStatCommand() {
                @Override
                public void onSuccess(Node result) throws XPathExpressionException {
                    LogHelper.d("getInterfaceState NDMShowInterfaceStatCommand onSuccess");
                    XPath xPath = XPathFactory.newInstance().newXPath();
                    // A missing rxbytes or txbytes is NaN, and longValue turns it into 0.
                    rxbt.set(((Double) xPath.evaluate("rxbytes", result, XPathConstants.NUMBER)).longValue());
                    txbt.set(((Double)xPath.evaluate("txbytes", result, XPathConstants.NUMBER)).longValue());
                }

                @Override
                public void onError(Integer code, Node result) throws XPathExpressionException {
                    // Only logs, so rxbt and txbt keep their zero defaults.
                    LogHelper.d("getInterfaceState NDMShowInterfaceStatCommand onError");
                }
            }.name(profile.name)
        );

        ndmRequest.addCommand(
            new NDMShowInterfaceCommand() {
                @Override
                public void onSuccess(Node result) throws XPathExpressionException {
                    LogHelper.d("getInterfaceState onSuccess");
                    XPath xPath = XPathFactory.newInstance().newXPath();
                    Double value = (Double) xPath.evaluate("uptime", result, XPathConstants.NUMBER);
                    // NaN, from a missing uptime element, is turned into null so consumers receive
                    // null rather than NaN.
                    if(value != null && value.isNaN())
                        value = null;
                    uptime.set(value);
                }

                @Override
                public void onError(Integer code, Node result) throws XPathExpressionException {
                    // Only logs, so uptime stays null in the posted event.
                    LogHelper.d("getInterfaceState onError");
                }
            }.name(profile.name)
        );

        ndmRequest.run();
    }

    /**
     * Sends a USB power cycle for the modem's interface, with a pause value of 2000 passed to the
     * command.
     */
    public static void rebootModem(ModemManagerProfile profile) {
        new NDMInterfaceUsbPowerCycleCommand()
            .name(profile.name)
            .pause(2000)
            .run();
    }

    /**
     * Checks the fixed interface UsbDsl0 and posts true only when plugged reads exactly "yes".
     */
    public static void isUsbAdslConnected(){
        final String name = "UsbDsl0";
        new NDMShowInterfaceCommand(){
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                String isPlugged = xPath.evaluate("plugged", result, XPathConstants.STRING).toString();
                if(isPlugged != null && isPlugged.equals("yes"))
                    EventBus.getDefault().post(new IsUsbDslConnectedEvent(true));
                else
                    EventBus.getDefault().post(new IsUsbDslConnectedEvent(false));
            }

            @Override
            public void onError(Integer code, Node result) throws XPathExpressionException {
                // A query error is reported as not connected, so listeners always get an answer.
                EventBus.getDefault().post(new IsUsbDslConnectedEvent(false));
            }
        }.name(name).run();
    }

    /**
     * Passes the interface nodes to SegmentParser and posts the parsed segments in a
     * SegmentsLoadEvent.
     */
    public static void getSegments() {
        new NDMShowInterfaceCommand() {
            @Override
            public void onSuccess(Node result) throws XPathExpressionException {
                XPath xPath = XPathFactory.newInstance().newXPath();
                NodeList interfacesNode = (NodeList) xPath.evaluate("interface", result, XPathConstants.NODESET);
                EventBus.getDefault().post(new SegmentsLoadEvent(SegmentParser.parseSegmentsFromInterfaceCommand(interfacesNode)));
            }
        }.run();
    }
}
