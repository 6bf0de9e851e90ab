/*
 * Dispatches profile save, delete and refresh to per-interface-type strategies, which subclasses
 * assign. It also chooses the device's LAN and WAN switch interface names from the firmware
 * version and the hardware id. Those names decide whether the WAN ports sit on a separate switch
 * interface.
 */
package com.beldebex.remote.managers.internet;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.devices.DeviceInfo;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.managers.internet.models.Strategy.InterfaceStrategy;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

public abstract class InternetSetupStrategy {

    /**
     * Package-private slots that a subclass constructor fills in. They stay null until it does.
     */
    InterfaceStrategy ethernetStrategy = null;
    InterfaceStrategy pppoeStrategy = null;
    InterfaceStrategy pptpStrategy = null;
    InterfaceStrategy l2tpStrategy = null;
    InterfaceStrategy adslStrategy = null;
    InterfaceStrategy vdslStrategy = null;
    InterfaceStrategy wispStrategy = null;
    InterfaceStrategy modemStrategy = null;

    /**
     * Chooses the strategy by interface type. Types not listed here fall through and nothing is
     * saved.
     */
    protected void save(InternetManagerProfile profile) {
        switch (profile.interfaceType){
            case ETHERNET:
                ethernetStrategy.save(profile);
                break;
            case PPPOE:
                pppoeStrategy.save(profile);
                break;
            case PPTP:
                pptpStrategy.save(profile);
                break;
            case L2TP:
                l2tpStrategy.save(profile);
                break;
            case PVC_ADSL:
                adslStrategy.save(profile);
                break;
            case VDSL:
                vdslStrategy.save(profile);
                break;
            case WISP:
                wispStrategy.save(profile);
                break;
            case MODEM:
                modemStrategy.save(profile);
                break;
        }
    }

    /**
     * Same dispatch as save. Unlisted interface types are ignored.
     */
    protected void delete(InternetManagerProfile profile) {
        switch (profile.interfaceType){
            case ETHERNET:
                ethernetStrategy.delete(profile);
                break;
            case PPPOE:
                pppoeStrategy.delete(profile);
                break;
            case PPTP:
                pptpStrategy.delete(profile);
                break;
            case L2TP:
                l2tpStrategy.delete(profile);
                break;
            case PVC_ADSL:
                adslStrategy.delete(profile);
                break;
            case VDSL:
                vdslStrategy.delete(profile);
                break;
            case WISP:
                wispStrategy.delete(profile);
                break;
            case MODEM:
                modemStrategy.delete(profile);
                break;
        }
    }

    /**
     * Only Ethernet profiles are refreshed. Every other type only logs a warning.
     */
    protected void refresh(InternetManagerProfile profile){
        switch (profile.interfaceType){
            case ETHERNET:
                ethernetStrategy.refresh(profile);
                break;
            default:
                LogHelper.w("Don't need to refresh");
        }
    }

    public abstract void getPortsVlan();

    /**
     * When versionLess(2, 6) is false, the matching hardware-id prefixes and models give
     * GigabitEthernet0 and all others give FastEthernet0. Older firmware always uses Switch0.
     */
    public static String getSwitchInterfaceName() {
        if(!DeviceVersion.versionLess(2, 6)) {
            if(ConnectAPI.getCurrentDevice().getHwid().startsWith("ku") ||
                    ConnectAPI.getCurrentDevice().getHwid().startsWith("kng") ||
                    ConnectAPI.getCurrentDevice().getHwid().startsWith("ingt") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-1010") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-1810") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-1910") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-3010")
                    )
                return "GigabitEthernet0";
            else
                return "FastEthernet0";
        }
        return "Switch0";
    }

    /**
     * Uses the same version gate as the LAN name but a longer model list. On a matching device,
     * isNewDevice() picks GigabitEthernet1 over GigabitEthernet0.
     */
    public static String getWanSwitchInterfaceName(){
        if(!DeviceVersion.versionLess(2, 6)) {
            final DeviceInfo deviceInfo = ConnectAPI.getCurrentDevice();
            if(deviceInfo.getHwid().startsWith("ku") ||
                    deviceInfo.getHwid().startsWith("kng") ||
                    deviceInfo.getHwid().startsWith("ingt") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-1010") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-1810") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-1910") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-2310") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-2410") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-2510") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-2610") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-2710") ||
                    ConnectAPI.getCurrentDevice().getHwid().equalsIgnoreCase("kn-3010")
                    )
                return deviceInfo.isNewDevice() ? "GigabitEthernet1" : "GigabitEthernet0";
            else
                return "FastEthernet0";
        }
        return "Switch0";
    }

    /**
     * Split when the two names differ. For example, a model that is listed only in the WAN check
     * gives FastEthernet0 against a GigabitEthernet name, which counts as split. On older firmware
     * both names are Switch0, so it is never split.
     */
    public static boolean isWanSplitted() {
        return !getSwitchInterfaceName().equals(getWanSwitchInterfaceName());
    }
}
