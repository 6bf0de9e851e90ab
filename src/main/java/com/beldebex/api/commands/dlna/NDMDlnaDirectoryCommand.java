/*
 * Builds the "dlna directory" command under the "dlna" condition, with the versions "2.00" and
 * null. Its setters for no, directory and media type each add one parameter and return this for
 * chaining.
 */
package com.beldebex.api.commands.dlna;

import com.beldebex.api.NDM.NDMCommand;

public class NDMDlnaDirectoryCommand extends NDMCommand {
    @Override
    public String[] getConditions() {
        return new String[]{"dlna"};
    }

    @Override
    public String[] getVersions() {
        return new String[]{"2.00", null};
    }

    public NDMDlnaDirectoryCommand no(){
        addParam("no", "no");
        return this;
    }

    public NDMDlnaDirectoryCommand directory(String directory){
        addParam("directory", directory);
        return this;
    }

    /**
     * Stored under the hyphenated key "media-type", not the underscore form of the method name.
     */
    public NDMDlnaDirectoryCommand media_type(String media_type){
        addParam("media-type", media_type);
        return this;
    }

    @Override
    public String getCommandString() {
        return "dlna directory";
    }
}
