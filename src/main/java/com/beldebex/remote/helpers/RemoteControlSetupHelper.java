/*
 * Collects six separately reported checks for cloud remote control and posts one
 * RemoteControlSetupResultEvent on the default EventBus once they decide an outcome. Each setter
 * stores its flag as a Boolean, where null means not yet known, and then asks getCurrentStatus
 * whether a status can be decided. clear() must be called before a new round of checks, because it
 * resets every flag to unknown and allows the one-time event to be posted again.
 */
package com.beldebex.remote.helpers;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.events.RemoteControlSetupResultEvent;

import de.greenrobot.event.EventBus;

public class RemoteControlSetupHelper {

    private static Boolean isDeviceSupportCloud;
    private static Boolean isModuleInstalled;
    private static Boolean isModuleEnabled;
    private static Boolean isClientCreated;
    private static Boolean isVersionSupportCloud;
    private static Boolean isUpdateWithCloudAvailable;

    public static void clear() {
        isDeviceSupportCloud = null;
        isModuleInstalled = null;
        isModuleEnabled = null;
        isClientCreated = null;
        isVersionSupportCloud = null;
        isUpdateWithCloudAvailable = null;
        isResultSended = false;
    }

    /**
     * Set after the first post, so later setter calls post nothing until clear() resets it.
     */
    private static boolean isResultSended;
    private static void sendResultIfNeeded() {
        if (!isResultSended) {
            // A null status means an earlier check is still unknown, so nothing is posted yet.
            RemoteControlStatus result = getCurrentStatus();
            if (result != null) {
                LogHelper.d("Send cloud status to UI: " + result);
                EventBus.getDefault().post(new RemoteControlSetupResultEvent(result));
                isResultSended = true;
            }
        }
    }

    /**
     * Takes a primitive, so this setter can only store true or false; only clear() makes the flag
     * unknown again.
     */
    public static void setIsClientCreated(boolean isClientCreated) {
        LogHelper.v("isClientCreated " + isClientCreated);
        RemoteControlSetupHelper.isClientCreated = isClientCreated;
        sendResultIfNeeded();
    }

    public static void setIsModuleInstalled(Boolean isModuleInstalled) {
        LogHelper.v("isModuleInstalled " + isModuleInstalled);
        RemoteControlSetupHelper.isModuleInstalled = isModuleInstalled;
        sendResultIfNeeded();
    }

    public static void setIsModuleEnabled(Boolean isModuleEnabled) {
        LogHelper.v("isModuleEnabled " + isModuleEnabled);
        RemoteControlSetupHelper.isModuleEnabled = isModuleEnabled;
        sendResultIfNeeded();
    }

    public static void setIsVersionSupportCloud(Boolean isVersionSupportCloud) {
        LogHelper.v("isVersionSupportCloud " + isVersionSupportCloud);
        RemoteControlSetupHelper.isVersionSupportCloud = isVersionSupportCloud;
        sendResultIfNeeded();
    }

    public static void setIsUpdateWithCloudAvailable(Boolean isUpdateWithCloudAvailable) {
        LogHelper.v("isUpdateWithCloudAvailable " + isUpdateWithCloudAvailable);
        RemoteControlSetupHelper.isUpdateWithCloudAvailable = isUpdateWithCloudAvailable;
        sendResultIfNeeded();
    }

    public static void setIsDeviceSupportCloud(Boolean isDeviceSupportCloud) {
        LogHelper.v("isDeviceSupportCloud " + isDeviceSupportCloud);
        RemoteControlSetupHelper.isDeviceSupportCloud = isDeviceSupportCloud;
        sendResultIfNeeded();
    }

    /**
     * Goes through the checks in a fixed order and returns the status for the first false one, or
     * null as soon as a check ahead of it is unknown; ALL_IS_OK needs all six to be true. For
     * example, device support true, update availability null and version support false gives null,
     * because the unknown update flag comes first. A false update availability gives
     * DEVICE_NOT_SUPPORTED_CLOUD, the same result as a device without cloud support.
     */
    public static RemoteControlStatus getCurrentStatus() {
        if (isDeviceSupportCloud == null) {
            return null;
        } else {
            if (!isDeviceSupportCloud) {
                return RemoteControlStatus.DEVICE_NOT_SUPPORTED_CLOUD;
            }
        }

        if (isUpdateWithCloudAvailable == null) {
            return null;
        } else {
            if (!isUpdateWithCloudAvailable) {
                return RemoteControlStatus.DEVICE_NOT_SUPPORTED_CLOUD;
            }
        }

            if (isVersionSupportCloud == null) {
                return null;
            } else {
                if (!isVersionSupportCloud) {
                    return RemoteControlStatus.OLD_VERSION;
                }
            }

            if (isModuleInstalled == null) {
                return null;
            } else {
                if (!isModuleInstalled) {
                    return RemoteControlStatus.CLOUD_NOT_INSTALLED;
                }
            }

            if (isModuleEnabled == null) {
                return null;
            } else {
                if (!isModuleEnabled) {
                    return RemoteControlStatus.CLOUD_DISABLED;
                }
            }

            if (isClientCreated == null) {
                return null;
            } else {
                if (!isClientCreated) {
                    return RemoteControlStatus.CLOUD_CLIENT_DONT_CREATED;
                }
            }

        return RemoteControlStatus.ALL_IS_OK;
    }

    /**
     * Outcomes in the order getCurrentStatus checks them, from the device-level result to a fully
     * working setup.
     */
    public enum RemoteControlStatus {
        DEVICE_NOT_SUPPORTED_CLOUD,
        OLD_VERSION,
        CLOUD_NOT_INSTALLED,
        CLOUD_DISABLED,
        CLOUD_CLIENT_DONT_CREATED,
        ALL_IS_OK
    }

}
