/*
 * Describes the bare "adguard-dns" command, which takes no parameters, through its text and a
 * version pair of "2.01" and null.
 */
package com.beldebex.api.commands.dns;

import com.beldebex.api.NDM.NDMCommand;

public class NDMAdguarddnsCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.01",null};
    }


    /**
     * @return adguard-dns
     */
    @Override
    public String getCommandString() {
        return "adguard-dns";
    }
}
