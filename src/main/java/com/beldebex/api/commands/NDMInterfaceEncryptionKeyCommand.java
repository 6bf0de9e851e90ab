/*
 * Builds the "interface encryption key" command by chaining no, name, id, value and Default, each
 * of which records one parameter via addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceEncryptionKeyCommand extends NDMCommand {
    @Override
    public String getCommandString() {
        return "interface encryption key";
    }

    @Override
    public String[] getVersions() {
        String[] versions = {"2.00", null};
        return versions;
    }

    public NDMInterfaceEncryptionKeyCommand no() {
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceEncryptionKeyCommand name(String value) {
        addParam("name", value);
        return this;
    }

    /**
     * The id is forwarded as an Integer rather than as text.
     */
    public NDMInterfaceEncryptionKeyCommand id(Integer value) {
        addParam("id", value);
        return this;
    }

    public NDMInterfaceEncryptionKeyCommand value(String value) {
        addParam("value", value);
        return this;
    }

    /**
     * Capitalized because default is a Java keyword; it uses the one-argument addParam with the
     * key "default".
     */
    public NDMInterfaceEncryptionKeyCommand Default() {
        addParam("default");
        return this;
    }

}
