/*
 * Holds per-interface DHCP info and NAT flags in two name-keyed maps that InterfacesList.addIpInfo
 * reads for each segment; setting a name again replaces its value, and an unknown name reads back
 * as null.
 */
package com.beldebex.remote.managers.internet.models.deviceControl;

import com.beldebex.remote.managers.internet.models.deviceControl.segmentInfo.DhcpInfo;

import java.util.HashMap;
import java.util.Map;

public class IpInfo {
    private final Map<String, DhcpInfo> isInterfaceDhcpEnabled = new HashMap<>();
    private final Map<String, Boolean> isNatEnabled = new HashMap<>();

    public void setIsInterfaceDhcpEnabled(String interfaceName, DhcpInfo info) {
        isInterfaceDhcpEnabled.put(interfaceName, info);
    }

    public DhcpInfo getIsInterfaceDhcpEnabled(String interfaceName) {
        return isInterfaceDhcpEnabled.get(interfaceName);
    }

    public void setIsNatEnabled(String interfaceName, Boolean isEnabled) {
        isNatEnabled.put(interfaceName, isEnabled);
    }

    public Boolean getIsNatEnabled(String interfaceName) {
        return isNatEnabled.get(interfaceName);
    }
}
