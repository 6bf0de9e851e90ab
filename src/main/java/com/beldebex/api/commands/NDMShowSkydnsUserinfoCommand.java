/*
 * Defines the "show skydns userinfo" command with no parameters; its version pair starts at
 * "2.01", not "2.00".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMShowSkydnsUserinfoCommand extends NDMCommand {

    public String[] getVersions() {
        return new String[] {"2.01", null };
    }

    public String getCommandString() {
        return "show skydns userinfo";
    }

        // No params
        }
