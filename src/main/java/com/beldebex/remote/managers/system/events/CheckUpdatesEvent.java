/*
 * Carries the result of an update check: a status from FirmwareUpdateManager plus version, title
 * and description strings. All four are public final fields, fixed at construction.
 */
package com.beldebex.remote.managers.system.events;

import com.beldebex.remote.managers.system.FirmwareUpdateManager;

import javax.annotation.Nullable;

public class CheckUpdatesEvent {
    public final FirmwareUpdateManager.UpdateStatus updateStatus;
    public final String versionString;
    public final String titleString;
    public final String updateDescription;

    public CheckUpdatesEvent(FirmwareUpdateManager.UpdateStatus updateStatus, String versionString, String titleString, String updateDescription) {
        this.updateStatus = updateStatus;
        this.versionString = versionString;
        this.titleString = titleString;
        this.updateDescription = updateDescription;
    }

    /**
     * The three-argument form leaves the title null, which is why getTitleString is marked
     * nullable.
     */
    public CheckUpdatesEvent(FirmwareUpdateManager.UpdateStatus updateStatus, String versionString, String updateDescription) {
        this(updateStatus, versionString, null, updateDescription);
    }

    @Nullable
    public String getTitleString() {
        return titleString;
    }
}
