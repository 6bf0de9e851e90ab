/*
 * Builds the "interface mac access-list address" command from three chained setters, each storing
 * its argument under the key of the same name via addParam.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceMacAccessListAddressCommand extends NDMCommand {

    /**
     * Passes "no" as both key and value, the same pattern every no() setter in these command
     * classes follows.
     */
    public NDMInterfaceMacAccessListAddressCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceMacAccessListAddressCommand name(String name){
        addParam("name", name);
        return this;
    }

    public NDMInterfaceMacAccessListAddressCommand address(String address){
        addParam("address", address);
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface mac access-list address";
    }

    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

}
