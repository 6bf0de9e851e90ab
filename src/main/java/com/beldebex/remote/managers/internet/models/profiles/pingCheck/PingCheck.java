/*
 * Holds one ping-check configuration: target host and port, poll interval, failure limit, mode
 * text and check type. The first constructor takes raw values that may be missing and derives the
 * type from the mode text. The second builds a complete check from a chosen type and copies that
 * type's mode text. The no-argument constructor marks the check as off. The getters replace a
 * missing host or missing numbers with fixed defaults.
 */
package com.beldebex.remote.managers.internet.models.profiles.pingCheck;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("WeakerAccess")
public class PingCheck {

    @Nullable
    private String profile;
    @Nullable
    private String host;
    @Nullable
    private Integer port;
    @Nullable
    private Integer updateInterval;
    @Nullable
    private Integer maxFails;
    @Nullable
    private String mode;

    @NonNull
    private PingCheckType pingCheckType;

    public PingCheck(@Nullable String profile,
                     @Nullable String host,
                     @Nullable Integer port,
                     @Nullable Integer updateInterval,
                     @Nullable Integer maxFails,
                     @Nullable String mode) {
        this.profile = profile;
        this.host = host;
        this.port = port;
        this.updateInterval = updateInterval;
        this.maxFails = maxFails;
        this.mode = mode;

        // Only a null mode gives AUTO; "icmp" becomes ICMP, while an empty or unknown mode passes
        // through getType and becomes OFF.
        if (mode == null) {
            pingCheckType = PingCheckType.AUTO;
        } else {
            pingCheckType = PingCheckType.getType(mode);
        }
    }

    public PingCheck(@NonNull String profile, @NonNull String host, int port, int updateInterval, int maxFails, @NonNull PingCheckType pingCheckType) {
        // Prefixes the profile name, so "wan" is stored as "_WEBADMIN_wan"; the first constructor
        // stores its profile unchanged.
        this.profile = String.format("_WEBADMIN_%s", profile);
        this.host = host;
        this.port = port;
        this.updateInterval = updateInterval;
        this.maxFails = maxFails;
        // The mode comes from the type, so AUTO and OFF both store an empty string here.
        this.mode = pingCheckType.getMode();
        this.pingCheckType = pingCheckType;
    }

    /**
     * All other fields stay null, so the getters below return their defaults, and getProfile and
     * getMode return null.
     */
    public PingCheck() {
        this.pingCheckType = PingCheckType.OFF;
    }

    public void setPingCheckType(@NonNull PingCheckType pingCheckType) {
        this.pingCheckType = pingCheckType;
    }
    @NonNull
    public PingCheckType getPingCheckType() {
        return this.pingCheckType;
    }

    public String getProfile() {
        return this.profile;
    }
    /**
     * Defaults when a value is unset: empty host, port 0, interval 10 and 5 maximum failures.
     */
    public String getHost() { return this.host != null ? this.host : ""; }
    public Integer getPort() {
        return this.port != null ? this.port : 0;
    }
    public Integer getUpdateInterval() {
        return this.updateInterval != null ? this.updateInterval : 10;
    }
    public Integer getMaxFails() {
        return this.maxFails != null ? this.maxFails : 5;
    }
    @Nullable
    public String getMode() {
        return this.mode;
    }

    @Override
    public String toString() {
        return "PingCheck{" +
                "profile='" + profile + '\'' +
                ", host='" + host + '\'' +
                ", port=" + port +
                ", updateInterval=" + updateInterval +
                ", maxFails=" + maxFails +
                ", mode='" + mode + '\'' +
                ", pingCheckType=" + pingCheckType +
                '}';
    }

}
