/*
 * Builds the "crypto map set-transform" command; each setter passes a key and value to the
 * inherited addParam and returns this so calls chain on one instance.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCryptoMapSetTransformCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[]{"2.06", null};
    }

    public NDMCryptoMapSetTransformCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMCryptoMapSetTransformCommand name(String name) {
        addParam("name", name);
        return this;
    }

    /**
     * The method transform_set maps to the hyphenated key "transform-set".
     */
    public NDMCryptoMapSetTransformCommand transform_set(String transformSet) {
        addParam("transform-set", transformSet);
        return this;
    }

    @Override
    public String getCommandString() {
        return "crypto map set-transform";
    }

}
