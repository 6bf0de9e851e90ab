/*
 * Defines the easyconfig check max-fails command. Its only setter is an Integer count, and it has
 * no no() method.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMEasyconfigCheckMaxFailsCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{
                "2.00",
                null
        };
    }



    /**
     * Stores the Integer under the key count and returns this, matching the other builders'
     * chaining style.
     */
    public NDMEasyconfigCheckMaxFailsCommand count(Integer count) {
        addParam("count", count);
        return this;
    }

    @Override
    public String getCommandString() {
        return "easyconfig check max-fails";
    }
}
