/*
 * Builds the "monitor capture interface timeout" command from an interface name, a timeout in
 * milliseconds given as text and an optional "no" flag, each added by a chainable setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfaceTimeoutCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMMonitorCaptureInterfaceTimeoutCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfaceTimeoutCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Представление: timeout-ms
     * parserName: timeout-ms
     */
    public NDMMonitorCaptureInterfaceTimeoutCommand timeout_ms(String timeout_ms) {
        // The value is a String, not a number, so it is passed unparsed, and the Java name
        // timeout_ms maps to the key "timeout-ms".
        addParam("timeout-ms", timeout_ms);
        return this;
    }

    @Override
    public String getCommandString() {
        return "monitor capture interface timeout";
    }
}
