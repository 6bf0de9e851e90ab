/*
 * Builds the "crypto map virtual-ip range" command; each setter passes a key and value to the
 * inherited addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapVirtualIpRangeCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.08", null};
    }

    public NDMCryptoMapVirtualIpRangeCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapVirtualIpRangeCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * begin, end and size are separate setters with no cross-checks here; each passes its argument
     * under its own key.
     */
    public NDMCryptoMapVirtualIpRangeCommand begin(String begin) {
        addParam("begin", begin);
        return this;
    }

    public NDMCryptoMapVirtualIpRangeCommand end(String end) {
        addParam("end", end);
        return this;
    }

    /**
     * size takes an Integer while begin and end take Strings.
     */
    public NDMCryptoMapVirtualIpRangeCommand size(Integer size) {
        addParam("size", size);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map virtual-ip range";
    }


}
