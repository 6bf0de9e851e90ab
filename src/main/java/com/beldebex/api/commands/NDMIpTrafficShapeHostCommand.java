/*
 * Builds the "ip traffic-shape host" command for a host given by a mac String, with an Integer
 * rate, a schedule String and the no() flag; its version entry is "2.05".
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMIpTrafficShapeHostCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        return new String[] {"2.05", null};
    }

    public NDMIpTrafficShapeHostCommand no() {
        addParam("no", "no");
        return this;
    }

    /**
     * Each setter calls addParam once, so repeated calls add repeated keys.
     */
    public NDMIpTrafficShapeHostCommand mac(String value){
        addParam("mac", value);
        return this;
    }

    public NDMIpTrafficShapeHostCommand rate(Integer value){
        addParam("rate", value);
        return this;
    }

    public NDMIpTrafficShapeHostCommand schedule(String value){
        addParam("schedule", value);
        return this;
    }

    @Override
    public String getCommandString() {
        return "ip traffic-shape host";
    }
}
