/*
 * Builds the "cloud control client connect" command under the "cloud" condition, with the versions
 * "2.05" and null. Each setter stores one named parameter through the inherited addParam and
 * returns this. A caller can therefore chain the setters it needs on one instance before the base
 * class reads getCommandString, getConditions and getVersions.
 */
package com.beldebex.api.commands.cloud;

import com.beldebex.api.NDM.NDMCommand;

public class NDMCloudControlClientConnectCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"cloud"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.05", null};
    }

    /**
     * Records the key "no" with the same word as its value, the same pattern the other no()
     * methods here use.
     */
    public NDMCloudControlClientConnectCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMCloudControlClientConnectCommand id(String id) {
        addParam("id", id);
        return this;
    }

    public NDMCloudControlClientConnectCommand name(String name) {
        addParam("name", name);
        return this;
    }

    public NDMCloudControlClientConnectCommand mag(String mag) {
        addParam("mag", mag);
        return this;
    }

    /**
     * modulus and exponent pass an Integer to addParam, unlike the String setters above.
     */
    public NDMCloudControlClientConnectCommand modulus(Integer modulus) {
        addParam("modulus", modulus);
        return this;
    }

    public NDMCloudControlClientConnectCommand exponent(Integer exponent) {
        addParam("exponent", exponent);
        return this;
    }

    public NDMCloudControlClientConnectCommand app(String app) {
        addParam("app", app);
        return this;
    }

    @Override
    public String getCommandString() {
        return "cloud control client connect";
    }
}
