/*
 * Checks whether every command in an NDMRequest can run on the connected device before it is sent.
 * checkCanExecutedOnCurrentDevice first looks up the DeviceInfo for the shared
 * ConnectionHelper.deviceHWId and asks getCommandThatCantExecuteOnDevice for a command whose
 * conditions the device lacks. It then takes DeviceVersion.getCurrentVersion and asks
 * getCommandThatCantExecuteOnVersion for a command outside its allowed version range. The first
 * command found in either step is logged and, unless it is a cloud command, reported through the
 * KeeneticAPI error handler; the method then returns false.
 */
package com.beldebex.api.helpers;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.KeeneticAPIErrorHandlerInterface;
import com.beldebex.api.NDM.NDMCommand;
import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.devices.DeviceInfo;
import com.beldebex.api.helpers.logging.LogHelper;

import beldebex.api.R;

public class CommandHelper {

    /**
     * Returns the first command that needs a condition not listed in deviceInfo.getConditions(),
     * or null if all are met. Commands are checked in request order and conditions in array order,
     * so only the first gap is reported. A command with a null or empty conditions array always
     * passes.
     */
    public static NDMCommand getCommandThatCantExecuteOnDevice(NDMRequest request,
                                                               DeviceInfo deviceInfo) {


        for (NDMCommand c : request.getCommands()) {
            String[] needConditions = c.getConditions();
            if (needConditions != null && needConditions.length > 0) {
                for (String needCondition : needConditions) {
                    LogHelper.v(String.format("For command '%s' need condition '%s'",
                            c.getCommandString(), needCondition));
                    // Plain string equality is used, so a condition is met only on an exact,
                    // case-sensitive match with a device condition.
                    Boolean find = false;
                    for (String deviceCondition : deviceInfo.getConditions()) {
                        LogHelper.v(String.format("Device '%s' support condition '%s'",
                                deviceInfo.getHwid(), deviceCondition));
                        if (needCondition.equals(deviceCondition)) {
                            find = true;
                            break;
                        }
                    }

                    if (!find) {
                        LogHelper.w("Device '" + deviceInfo.getHwid() + "' can't execute command: "
                                + c.getCommandString() + " , need condition '"
                                + needCondition + "'");
                        return c;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the first command whose [min, max] version pair excludes deviceVersion, or null. A
     * null bound is open on that side: with versions {"2.10", null}, any version that compares
     * below 2.10 is rejected and nothing is rejected for being too high.
     */
    public static NDMCommand getCommandThatCantExecuteOnVersion(NDMRequest request,
                                                                DeviceVersion deviceVersion) {

        for (NDMCommand c : request.getCommands()) {
            String versions[] = c.getVersions();
            // Each command's getVersions() array is read at index 0 as the minimum and index 1 as
            // the maximum.
            String currentMinVersion = versions[0];
            String currentMaxVersion = versions[1];

            // An unknown current version fails on the first command. An empty request still
            // returns null, because the loop never runs.
            if (deviceVersion == null) {
                LogHelper.w("Current version is null");
                return c;
            }

            // Both bounds are inclusive, since a version equal to min or max compares as 0 and
            // passes.
            if ((currentMinVersion != null && deviceVersion.compareTo(DeviceVersion.parseVersionFromString(currentMinVersion)) < 0)
                    || (currentMaxVersion != null && deviceVersion.compareTo(DeviceVersion.parseVersionFromString(currentMaxVersion)) > 0)) {

                LogHelper.w("Command '" + c.getCommandString() + "' can't be executed on version " + deviceVersion);
                return c;
            }
        }

        return null;
    }

    /**
     * Returns true only if both the condition check and the version check find no failing command.
     */
    public static Boolean checkCanExecutedOnCurrentDevice(NDMRequest request) {
        NDMCommand commandThatCantExecuteOnDevice = null;

        // With no known hardware id the condition check is skipped and only the version check
        // runs.
        if (ConnectionHelper.deviceHWId != null)
            commandThatCantExecuteOnDevice = getCommandThatCantExecuteOnDevice(request, DeviceInfo.getByHwid(ConnectionHelper.deviceHWId));

        if (commandThatCantExecuteOnDevice != null) {
            String error_textTMP = KeeneticAPI.getApplication().getString(R.string.error_inner_24);
            String error_text = String.format(error_textTMP,
                    DeviceInfo.getByHwid(ConnectionHelper.deviceHWId).getDeviceName() + "(" + ConnectionHelper.deviceHWId + ")",
                    commandThatCantExecuteOnDevice.getCommandString());

            LogHelper.important(error_text);
            // Cloud commands are still logged and still return false, but they do not raise an
            // INNER error through the handler.
            if (!commandThatCantExecuteOnDevice.isCloudCommand())
                KeeneticAPI.getErrorHandler().error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER, 24, error_text);
            return false;
        }

        DeviceVersion currentVersion = DeviceVersion.getCurrentVersion();
        NDMCommand cantExecuteOnVersion = getCommandThatCantExecuteOnVersion(request, currentVersion);

        if (cantExecuteOnVersion != null) {
            LogHelper.d("can't execute on version");

            String error_textTMP = KeeneticAPI.getApplication().getString(R.string.error_inner_25);
            // The localized template receives the current version and the rejected command string,
            // in that order.
            String error_text = String.format(error_textTMP, currentVersion, cantExecuteOnVersion.getCommandString());
            LogHelper.important(error_text);

            if (!cantExecuteOnVersion.isCloudCommand())
                KeeneticAPI.getErrorHandler().error(KeeneticAPIErrorHandlerInterface.ErrorType.INNER, 25, error_text);
            return false;
        }

        return true;
    }
}
