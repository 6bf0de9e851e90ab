/*
 * Builds the "monitor capture interface max-frame-size" command from an interface name, a size
 * given as text and an optional "no" flag, each added by a chainable setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfaceMaxFrameSizeCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMMonitorCaptureInterfaceMaxFrameSizeCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfaceMaxFrameSizeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Представление: size
     * parserName: size
     */
    public NDMMonitorCaptureInterfaceMaxFrameSizeCommand size(String size) {
        // Unlike the buffer and capture sizes, the key is plain "size" with no unit suffix. The
        // value is not parsed here.
        addParam("size", size);
        return this;
    }

    @Override
    public String getCommandString() {
        return "monitor capture interface max-frame-size";
    }
}
