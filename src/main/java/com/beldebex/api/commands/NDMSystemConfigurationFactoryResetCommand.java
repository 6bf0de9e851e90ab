/*
 * Defines "system configuration factory-reset" with no parameters, marking both overrides
 * explicitly, with version pair "2.00" and null.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMSystemConfigurationFactoryResetCommand extends NDMCommand {
    

        @Override
        public String[] getVersions() { return new String[]{"2.00",null};}
        
        @Override
        public String getCommandString() { return "system configuration factory-reset"; }

}
