/*
 * Describes what a device model can do. Per-hwid subclasses in the generatedClasses package fill
 * the protected fields, and getByHwid keeps one shared instance, built by reflection from the
 * hwid, falling back to DefaultDevice. Capability checks combine port counts, the conditions array
 * and componentsList; the list stays null until setComponents is called. Supported and current
 * modes are parsed from strings through DeviceMode.fromString.
 */
package com.beldebex.api.devices;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.KeeneticAPIErrorHandlerInterface;
import com.beldebex.api.devices.generatedClasses.ki_ra;
import com.beldebex.api.devices.generatedClasses.ki_rb;
import com.beldebex.api.devices.modes.DeviceMode;
import com.beldebex.api.devices.modes.RouterMode;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.Arrays;
import java.util.List;

public class DeviceInfo {
    /**
     * Names tested by isContainCondition; with the empty default, every condition-gated feature
     * reports false.
     */
    protected String[] conditions = new String[]{};
    protected String hwid;
    protected String deviceName;
    /**
     * The port counts stay null when unknown, and every check below treats null the same as zero.
     */
    protected Integer ethernetPorts = null;
    protected Integer adslPorts = null;
    protected Integer usbPorts = null;
    protected Integer fxsPorts = null;
    protected Boolean isWifi2 = false;
    protected Boolean isWifi5 = false;
    protected Boolean isSfp = false;
    protected String helpUrl;
    protected String description;
    protected String cpu;
    protected String ram;
    protected String flash;
    /**
     * Null until setComponents is called; each component check tests for null first and returns
     * false.
     */
    public List<String> componentsList;
    /**
     * Router mode is assumed until setCurrentMode supplies the mode the device reports.
     */
    protected DeviceMode currentMode = new RouterMode();
    protected DeviceMode[] supportedModes = {};

    public String[] getConditions() {
        return this.conditions;
    }

    /**
     * The match is exact and case-sensitive. method must not be null, because equals is called on
     * it.
     */
    public boolean isContainCondition(String method) {
        for (String condition : this.conditions) {
            if (method.equals(condition)) {
                return true;
            }
        }
        return false;
    }

    public String getHwid() {
        return this.hwid;
    }

    public String getSupportUrl() {
        return this.helpUrl;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public Boolean isSupportAdsl() {
        return adslPorts != null && adslPorts > 0;
    }

    public Boolean isSupportUsb() {
        // Both are required: usbPorts 2 without the "usb" condition gives false.
        return usbPorts != null && usbPorts > 0 && isContainCondition("usb");
    }

    public Boolean isSupportWifi2() {
        return isWifi2 != null && isWifi2;
    }

    public Boolean isSupportWifi5() {
        return isWifi5 != null && isWifi5;
    }

    public Boolean isSupportVoIP() {
        return fxsPorts != null && fxsPorts > 0;
    }

    public Boolean isSupportTransmission() {
        // The component must be installed and the device must also carry the "bittor" condition.
        return componentsList != null && componentsList.contains("transmission") && isContainCondition("bittor");
    }

    public Boolean isSupportNetfriend() {
        return componentsList != null && componentsList.contains("easyconfig");
    }

    public Boolean isCloudModuleInstalled() {
        return componentsList != null && componentsList.contains("cloudcontrol");
    }

    public boolean isDyDnsModuleInstalled() {
        return componentsList != null && componentsList.contains("ddns");
    }

    public boolean isContentFilterInstalled() {
        // Any one of the four DNS filtering components is enough.
        return componentsList != null && (componentsList.contains("adguard-dns") || componentsList.contains("nortondns") || componentsList.contains("skydns") || componentsList.contains("ydns"));
    }

    public boolean isDlnaModuleInstalled() {
        return componentsList != null && componentsList.contains("dlna");
    }

    public boolean isSupportModes() {
        return componentsList != null && componentsList.contains("sysmode");
    }

    public void setComponents(String[] componentsIds) {
        // Arrays.asList wraps the given array in a fixed-size list, so later writes to that array
        // show through; a null array throws.
        componentsList = Arrays.asList(componentsIds);
    }

    /**
     * A single shared cache that holds only the instance for the last hwid requested.
     */
    private static DeviceInfo currentDeviceInfo;

    /**
     * Returns the cached device info, rebuilding it when the hwid changes.
     */
    public static DeviceInfo getByHwid(String hwid) {
        // DefaultDevice carries the hwid "default device", so repeated calls with an empty or
        // unknown hwid never match the cache and rebuild each time.
        if (currentDeviceInfo == null || !currentDeviceInfo.getHwid().equals(hwid)) {
            currentDeviceInfo = build(hwid);
        }
        return currentDeviceInfo;
    }

    private static DeviceInfo build(String hwid) {
        if (hwid == null || hwid.equals("")) {
            LogHelper.e("Cannot build a device with empty hwid");
            return new DefaultDevice();
        }
        Class<? extends DeviceInfo> hwidClass;
        // generated class names use '_' where the hwid has '-'
        String className = hwid.replace('-', '_');
        try {
            hwidClass = (Class<? extends DeviceInfo>) Class.forName("com.beldebex.api.devices.generatedClasses." + className);
        } catch (ClassNotFoundException e) {
            // An unknown hwid is reported through the shared error handler as an inner error, and
            // the caller still gets a usable DefaultDevice.
            KeeneticAPI.getErrorHandler().error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER, 5, "Device '" + hwid + "' is unknown");
            return new DefaultDevice();
        }
        try {
            // Needs an accessible no-argument constructor; on failure the error is logged and
            // control falls through to the DefaultDevice below.
            return hwidClass.newInstance();
        } catch (IllegalAccessException e) {
            LogHelper.e("Illegal Access: " + e.getMessage());
        } catch (InstantiationException e) {
            LogHelper.e(e.getMessage());
        }
        return new DefaultDevice();
    }

    public Boolean isNewDevice() {
        // Compares the raw hwid, ignoring case, against a fixed list; the entries keep hyphens
        // because the hwid is not converted as it is for class names.
        return getHwid().equalsIgnoreCase("ku_rd") || getHwid().equalsIgnoreCase("kng_re") || getHwid().equalsIgnoreCase("kn-1010") || getHwid().equalsIgnoreCase("kn-1810") || getHwid().equalsIgnoreCase("kn-1910") || getHwid().equalsIgnoreCase("kn-2610") || getHwid().equalsIgnoreCase("kn-2710") || getHwid().equalsIgnoreCase("kn-3010");
    }

    public Boolean isNativeDslSupportDevice() {
        return getHwid().equalsIgnoreCase("kn-2010") || getHwid().equalsIgnoreCase("kn-2110");
    }

    public void setSupportedModes(String[] modes) {
        // Each call replaces the whole array, with one parsed mode per input string in the same
        // order.
        this.supportedModes = new DeviceMode[modes.length];
        for (int i = 0; i < modes.length; i++) {
            this.supportedModes[i] = DeviceMode.fromString(modes[i]);
        }
    }

    public DeviceMode[] getSupportedModes() {
        return this.supportedModes;
    }

    public void setCurrentMode(String currentMode) {
        this.currentMode = DeviceMode.fromString(currentMode);
    }

    public DeviceMode getCurrentMode() {
        return this.currentMode;
    }

    public boolean isSupportUsbPrinters() {
        // A printer needs USB support, which already includes the "usb" condition, plus the
        // "print" condition.
        return isSupportUsb() && isContainCondition("print");
    }

    public boolean isSupportCifs() {
        // All three must hold: USB support, the "cifs" condition, and an installed "cifs"
        // component.
        return isSupportUsb() && isContainCondition("cifs") && componentsList != null && componentsList.contains("cifs");
    }

    public boolean isNeedRenameIsp() {
        // True only for instances of the generated classes ki_rb or ki_ra, including their
        // subclasses.
        return this instanceof ki_rb || this instanceof ki_ra;
    }

    public boolean isKeeneticDectInstalled() {
        return componentsList != null && componentsList.contains("nvox");
    }
}
