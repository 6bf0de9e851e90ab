package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

/**
 * Builds the "access-list" command. Each setter returns this, so calls can be chained.
 */
public class NDMAccessListCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMAccessListCommand no() {
        // Sends "no" as both the key and the value, unlike value-less flags added with the
        // one-argument addParam.
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMAccessListCommand name(String name) {
        addParam("name", name);
        return this;
    }

    @Override
    public String getCommandString() {
        return "access-list";
    }

}
