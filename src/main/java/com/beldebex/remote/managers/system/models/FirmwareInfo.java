/*
 * Holds a firmware version string, a license, a hardware id, two sandbox names and the list of
 * components, all fixed at construction.
 */
package com.beldebex.remote.managers.system.models;

import java.util.ArrayList;

public class FirmwareInfo {
    public final String version;
    public final String license;
    public final String ndmHwId;
    public final String sandbox;
    public final String localSandbox;
    /**
     * The list reference is stored as given, so later changes made through it show up here.
     */
    public final ArrayList<FirmwareComponent> components;

    public FirmwareInfo(String version, String license, String ndmHwId, String sandbox, String localSandbox, ArrayList<FirmwareComponent> components) {

        this.version = version;
        this.license = license;
        this.ndmHwId = ndmHwId;
        this.sandbox = sandbox;
        this.localSandbox = localSandbox;
        this.components = components;
    }
}
