/*
 * Builds the "opkg chroot" command, whose only setter adds the "no" flag.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMOpkgChrootCommand extends NDMCommand {
    @Override
    public String[] getVersions() {
        // The version entry is "2.05.C.3", a four-part form shared by all the opkg commands here.
        return new String[]{"2.05.C.3", null};
    }


    /**
     * Представление: no
     * parserName: no
     */
    public NDMOpkgChrootCommand no() {
        addParam("no", "no");
        return this;
    }

    @Override
    public String getCommandString() {
        return "opkg chroot";
    }
}
