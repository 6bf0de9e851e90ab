/*
 * Builds the "monitor capture interface filter" command, pairing an interface name with a filter
 * program string and an optional "no" flag. Every setter adds one parameter and returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMMonitorCaptureInterfaceFilterCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMMonitorCaptureInterfaceFilterCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Представление: name
     * parserName: name
     */
    public NDMMonitorCaptureInterfaceFilterCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * Представление: bpf-program
     * parserName: bpf-program
     */
    public NDMMonitorCaptureInterfaceFilterCommand bpf_program(String bpf_program) {
        // The program text goes under the key "bpf-program", because Java names cannot contain the
        // hyphen, so the method name uses an underscore instead.
        addParam("bpf-program", bpf_program);
        return this;
    }

    @Override
    public String getCommandString() {
        return "monitor capture interface filter";
    }
}
