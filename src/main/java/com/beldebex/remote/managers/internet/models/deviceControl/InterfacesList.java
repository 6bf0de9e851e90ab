/*
 * Keeps a registry of interfaces keyed by name and a list of segments, both in static fields, so
 * every InterfacesList instance reads and writes the same data. The static updateInterface
 * rebuilds the map from NetworkInterface.allInterfaces, while updateFrom, getInterfaceByName and
 * updateInterface(OneInterface) merge or add single entries. getInterfacesForShown filters and
 * orders entries for display, and getCurrentConnection picks one from that result. addIpInfo
 * attaches DHCP and NAT data from an IpInfo to each segment, using the relay interfaces collected
 * by addDhcpRelayInterface.
 */
package com.beldebex.remote.managers.internet.models.deviceControl;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.managers.internet.models.NetworkInterface;
import com.beldebex.remote.managers.internet.models.deviceControl.segmentInfo.DhcpInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class InterfacesList  implements Serializable {
    /**
     * Insertion-ordered, so iteration follows the order in which names were first put, and
     * replacing an existing key keeps its place.
     */
    public static LinkedHashMap<String, OneInterface> interfaces = new LinkedHashMap<>();

    /**
     * Appended to by addSegment and updateFrom; updateInterface does not clear it.
     */
    public static List<OneSegment> segmentList = new ArrayList<>();

    /**
     * Per instance, unlike the two static fields; handed to each segment's DhcpInfo in addIpInfo.
     */
    private List<OneInterface> dhcpRelayInterfaces = new ArrayList<>();

    public static void updateInterface() {
        // Clearing first drops names missing from allInterfaces, including those added by
        // getInterfaceByName; with duplicate names the later interface wins.
        interfaces.clear();
        for (NetworkInterface iface : NetworkInterface.allInterfaces) {
            OneInterface ethInterface = new OneInterface(iface.name);
            ethInterface.setDescription(iface.description);
            ethInterface.setId(iface.id);
            ethInterface.setIndex(String.valueOf(iface.index));
            ethInterface.setType(iface.type);
            ethInterface.setSecurityLevel(iface.securityLevel);
            ethInterface.setAddress(iface.ip);
            ethInterface.setMask(iface.mask);
            interfaces.put(iface.name, ethInterface);
        }
    }

    public void updateInterface(OneInterface oneInterface) {
        interfaces.put(oneInterface.getInterfaceName(), oneInterface);
    }

    public Collection<OneInterface> getInterfaceList() {
        // Live view of the shared map, so later puts or clears show through; getInterfacesList
        // returns a copy instead.
        return interfaces.values();
    }
    public LinkedHashMap<String, OneInterface> getInterfaceMap() {
        return interfaces;
    }

    public List<OneInterface> getInterfacesList() {
        List<OneInterface> oneInterfaces = new ArrayList<>();
        oneInterfaces.addAll(interfaces.values());
        return oneInterfaces;
    }

    public List<OneInterface> getInterfacesForShown() {
        List<OneInterface> res = new ArrayList<>();
        for (OneInterface interfac : interfaces.values()) {
            LogHelper.d(interfac.toString());
            if (interfac.isForShown()) {
                res.add(interfac);
            }
        }
        // Highest getNonnullPriority first (o2 minus o1); Collections.sort is stable, so equal
        // priorities keep map order. Example: 100, 500, 100 becomes 500, 100, 100 with the two
        // 100s in their original order.
        Collections.sort(res, (o1, o2) -> o2.getNonnullPriority() - o1.getNonnullPriority());
        return res;
    }

    /**
     * Picks in tiers from the shown, priority-sorted list: the first default-gateway interface
     * with link up and active, else the first with link up and active, else the first active, else
     * the top shown one. It returns null only when nothing is shown. Example: A active with link
     * down and B active with link up gives B.
     */
    public OneInterface getCurrentConnection() {
        List<OneInterface> interfaces = getInterfacesForShown();
        if (interfaces.size() == 0) return null;
        List<OneInterface> main = new LinkedList<>();
        List<OneInterface> linkUpActive = new LinkedList<>();
        List<OneInterface> active = new LinkedList<>();
        for (OneInterface interfac : interfaces) {
            if (interfac.isDefaultGateway() && interfac.isLinkUp() && interfac.isActive()) {
                main.add(interfac);
            }
            if (interfac.isLinkUp() && interfac.isActive()) {
                linkUpActive.add(interfac);
            }
            if (interfac.isActive()) {
                active.add(interfac);
            }
        }
        if (main.size() > 0) {
            return main.get(0);
        }
        if (linkUpActive.size() > 0) {
            return linkUpActive.get(0);
        }
        if (active.size() > 0) {
            return active.get(0);
        }
        return interfaces.get(0);
    }

    public void addSegment(OneSegment segment) {
        segmentList.add(segment);
    }

    /**
     * Never returns null: an unknown name gets a new, mostly empty OneInterface put into the
     * shared map, which is how updateFrom adds interfaces it has not seen.
     */
    public OneInterface getInterfaceByName(String interfaceName) {
        if (interfaces.containsKey(interfaceName)) {
            return interfaces.get(interfaceName);
        }
        OneInterface iface = new OneInterface(interfaceName);
        interfaces.put(interfaceName, iface);
        return iface;
    }

    public List<OneSegment> getSegments() {
        return segmentList;
    }

    public void updateFrom(InterfacesList list) {

        for (OneInterface oneInterface : list.getInterfaceList()) {
            getInterfaceByName(oneInterface.getInterfaceName()).updateFrom(oneInterface);
        }

        for (OneSegment oneSegment : list.getSegments()) {
            // contains relies on OneSegment equality to skip segments already present.
            if (!segmentList.contains(oneSegment))
                segmentList.add(oneSegment);
        }
    }

    public void addIpInfo(IpInfo info) {
        for (OneSegment segment : segmentList) {
           // Tries the segment name, then the inner name, then a new empty DhcpInfo, so every
           // segment ends up with DHCP info carrying the relay list.
           DhcpInfo dhcpInfo = info.getIsInterfaceDhcpEnabled(segment.getName());
           if (dhcpInfo != null) {
               dhcpInfo.setDhcpRelayInterfaces(dhcpRelayInterfaces);
               segment.setDhcpInfo(dhcpInfo);
           } else {
               DhcpInfo dhcpInnerInfo = info.getIsInterfaceDhcpEnabled(segment.getInnerName());
               if (dhcpInnerInfo == null) {
                   dhcpInnerInfo = new DhcpInfo();
               }
               dhcpInnerInfo.setDhcpRelayInterfaces(dhcpRelayInterfaces);
               segment.setDhcpInfo(dhcpInnerInfo);
           }
           // NAT is looked up by inner name only and is null when the IpInfo has no entry for it.
           segment.setIsNatEnabled(info.getIsNatEnabled(segment.getInnerName()));
        }
    }

    @Override
    public String toString() {
        return "InterfacesList{" +
                "interfaces=" + interfaces +
                ", segmentList=" + segmentList +
                '}';
    }


    public void addDhcpRelayInterface(OneInterface iface) {
        dhcpRelayInterfaces.add(iface);
    }
}
