/*
 * Builds the "interface lcp pfc" command by collecting named parameters on this object through
 * chained calls, since each setter returns this.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMInterfaceLcpPfcCommand extends NDMCommand {

    public NDMInterfaceLcpPfcCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMInterfaceLcpPfcCommand name(String name){
        addParam("name", name);
        return this;
    }

    /**
     * Uses the one-argument addParam, so "cid" is recorded as a key alone, unlike name(), which
     * carries its argument.
     */
    public NDMInterfaceLcpPfcCommand cid(){
        addParam("cid");
        return this;
    }

    @Override
    public String getCommandString() {
        return "interface lcp pfc";
    }

    public String[] getVersions() {
        return new String[]{"2.03", null};
    }

}
