/*
 * Builds the "components validity-period" command, whose version pair begins with "2.03". The
 * seconds method stores a boxed Integer under the key "seconds", and no adds an entry whose key
 * and value are both "no". Each returns this for chaining.
 */
package com.beldebex.api.commands;

import com.beldebex.api.NDM.NDMCommand;

public class NDMComponentsValidityPeriodCommand extends NDMCommand {

    @Override
    public String[] getVersions() {
        return new String[]{"2.03", null};
    }

    //////////////////////////////
    // Команды
    //////////////////////////////

    public NDMComponentsValidityPeriodCommand no() {
        addParam("no", "no");
        return this;
    }


    //////////////////////////////
    // Аргументы
    //////////////////////////////

    public NDMComponentsValidityPeriodCommand seconds(Integer seconds) {
        addParam("seconds", seconds);
        return this;
    }

    @Override
    public String getCommandString() {
        return "components validity-period";
    }

}
