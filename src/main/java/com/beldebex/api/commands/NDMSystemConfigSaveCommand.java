/*
 * Defines "system config-save", the only command here whose version pair ends in a non-null
 * "2.05"; a protected field holds NDMSystemConfigurationSaveCommand's class.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSystemConfigSaveCommand extends NDMCommand {
    protected Class newCommandClass = NDMSystemConfigurationSaveCommand.class;
   
    public String[] getVersions() { return new String[] {  "2.00","2.05" }; }


    @Override
    public String getCommandString() {
        return "system config-save";
    }
    

}
