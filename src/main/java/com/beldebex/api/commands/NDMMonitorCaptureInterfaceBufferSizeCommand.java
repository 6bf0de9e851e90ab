/*
 * Builds the "monitor capture interface buffer-size" command from an interface name, a size in
 * kilobytes given as text and an optional "no" flag, each added by its own chainable setter.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfaceBufferSizeCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMMonitorCaptureInterfaceBufferSizeCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfaceBufferSizeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Представление: size-kb
     * parserName: size-kb
     */
    public NDMMonitorCaptureInterfaceBufferSizeCommand size_kb(String size_kb) {
        // Java names cannot hold a hyphen, so the method is size_kb while the key passed is
        // "size-kb".
        addParam("size-kb", size_kb);
        return this;
    }

    @Override
    public String getCommandString() {
        return "monitor capture interface buffer-size";
    }
}
