/*
 * Bundles firmware info, a component update version and two title strings, all fixed at
 * construction. The current-version title falls back to a value derived from the firmware info.
 */
package com.beldebex.remote.managers.system.events;

import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.remote.managers.system.models.FirmwareInfo;

public class GetFirmwareInfoEvent {

    public final FirmwareInfo firmwareInfo;
    public final DeviceVersion componentUpdateVersion;
    private final String currentVersionTitle;
    private final String updateVersionTitle;

    public GetFirmwareInfoEvent(FirmwareInfo firmwareInfo, DeviceVersion componentUpdateVersion, String currentVersionTitle, String updateVersionTitle) {
        this.firmwareInfo = firmwareInfo;
        this.componentUpdateVersion = componentUpdateVersion;
        this.currentVersionTitle = currentVersionTitle;
        this.updateVersionTitle = updateVersionTitle;
    }

    /**
     * Returns the stored title when it is non-empty. Otherwise it parses firmwareInfo.version
     * through DeviceVersion into its canonical string, or returns an empty string when the info or
     * its version is null.
     */
    public String getCurrentVersionTitle() {
        if(currentVersionTitle != null && !currentVersionTitle.isEmpty())
            return currentVersionTitle;
        else
            return firmwareInfo != null && firmwareInfo.version != null ? DeviceVersion.parseVersionFromString(firmwareInfo.version).toCanonicalString() : "";
    }

    public String getUpdateVersionTitle() {
        return updateVersionTitle;
    }
}
