/*
 * Swaps a command for the form that older router firmware understands, based on the version from
 * DeviceVersion. In three of the four cases it builds a replacement that copies the known params
 * across. That replacement's callbacks and command type forward to the original command, so
 * callers still get results on the object they created. A command of any other class, or one on a
 * version that is new enough, is returned as it is.
 */
package com.beldebex.api.NDM;

import com.beldebex.api.commands.NDMInterfacePortAccessCommand;
import com.beldebex.api.commands.NDMInterfacePppoeServiceCommand;
import com.beldebex.api.commands.NDMInterfaceServiceCommand;
import com.beldebex.api.commands.NDMInterfaceSwitchportAccessCommand;
import com.beldebex.api.commands.NDMSystemConfigSaveCommand;
import com.beldebex.api.commands.NDMSystemConfigurationSaveCommand;
import com.beldebex.api.commands.usb.NDMInterfaceIpApnCommand;
import com.beldebex.api.commands.usb.NDMInterfaceUsbApnCommand;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;

public class NDMMigration {
    public static NDMCommand process(final NDMCommand command) {
        if (NDMSystemConfigurationSaveCommand.class.isInstance(command)) {
            // Below 2.5 a new config-save command is returned; it has no link to the original
            // command's callbacks or params.
            if (DeviceVersion.versionLess(2, 5)) {
                LogHelper.w("configuration save -> config-save");
                return new NDMSystemConfigSaveCommand();
            }
        } else if (NDMInterfacePppoeServiceCommand.class.isInstance(command)) {
            LogHelper.v("Process InterfacePppoeServiceCommand");
            if (DeviceVersion.versionLess(2, 5)) {
                LogHelper.w("interface pppoe service -> interface service");
                // Only name, service and no carry over; any other param of the original is
                // dropped.
                NDMInterfaceServiceCommand commandNew = new NDMInterfaceServiceCommand() {
                    @Override
                    public void onSuccess(Node response) throws XPathExpressionException {
                        command.onSuccess(response);
                    }

                    @Override
                    public void onError(Integer errorCode, Node errorText) throws XPathExpressionException {
                        command.onError(errorCode, errorText);
                    }

                    @Override
                    public String getCommandType() {
                        return command.getCommandType();
                    }
                };
                // Missing keys are skipped, so a command with no params yields a bare replacement.
                if (command.params.get("name") != null) {
                    commandNew.name(command.params.get("name"));
                }
                if (command.params.get("service") != null) {
                    commandNew.service(command.params.get("service"));
                }
                // Presence of the key is enough, since addParam(key) stores "1" for a flag.
                if (command.params.get("no") != null) {
                    commandNew.no();
                }
                return commandNew;
            }
        } else if (NDMInterfaceSwitchportAccessCommand.class.isInstance(command)) {
            // This swap applies below 2.6, unlike the others, which apply below 2.5.
            if (DeviceVersion.versionLess(2, 6)) {
                LogHelper.w("interface switchport access -> interface port access");
                // Port access takes the interface and the port as separate params, where
                // switchport access used one slash-joined name.
                NDMInterfacePortAccessCommand commandNew = new NDMInterfacePortAccessCommand() {
                    @Override
                    public void onSuccess(Node response) throws XPathExpressionException {
                        command.onSuccess(response);
                    }

                    @Override
                    public void onError(Integer errorCode, Node errorText) throws XPathExpressionException {
                        command.onError(errorCode, errorText);
                    }

                    @Override
                    public String getCommandType() {
                        return command.getCommandType();
                    }
                };
                if (command.params.get("name") != null) {
                    // Example: name "X/1" gives name "X" and port "1". With no slash neither is
                    // set, and parts after the second are ignored.
                    String[] name = command.params.get("name").split("/");
                    if (name.length >= 2) {
                        commandNew.name(name[0]);
                        commandNew.port(name[1]);
                    }
                }
                if (command.params.get("vid") != null) {
                    // vid must be a decimal integer, or Integer.valueOf throws
                    // NumberFormatException out of process.
                    commandNew.vid(Integer.valueOf(command.params.get("vid")));
                }
                if (command.params.get("no") != null) {
                    commandNew.no();
                }
                return commandNew;
            }
        } else if (NDMInterfaceUsbApnCommand.class.isInstance(command)) {
            if (DeviceVersion.versionLess(2, 5)) {
                LogHelper.w("interface usb apn -> interface ip apn");
                // Carries over name, apn and no in the same way as the pppoe case.
                NDMInterfaceIpApnCommand commandNew = new NDMInterfaceIpApnCommand() {
                    @Override
                    public void onSuccess(Node response) throws XPathExpressionException {
                        command.onSuccess(response);
                    }

                    @Override
                    public void onError(Integer errorCode, Node errorText) throws XPathExpressionException {
                        command.onError(errorCode, errorText);
                    }

                    @Override
                    public String getCommandType() {
                        return command.getCommandType();
                    }
                };
                if (command.params.get("name") != null) {
                    commandNew.name(command.params.get("name"));
                }
                if (command.params.get("apn") != null) {
                    commandNew.apn(command.params.get("apn"));
                }
                if (command.params.get("no") != null) {
                    commandNew.no();
                }
                return commandNew;
            }
        }
        // Also reached when a matched type runs on a version at or above its threshold.
        return command;
    }
}
