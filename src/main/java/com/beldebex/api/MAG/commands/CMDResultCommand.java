/*
 * Describes the CMDResult reply. Its template has the request "id" and a nested "response" map
 * whose msg, format, encryption and compression keys match those in CMDCommand.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.commands.base.AbstractResultCommand;

import java.util.HashMap;

public class CMDResultCommand extends AbstractResultCommand {

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    protected HashMap prepareCommandCustomData() {

        HashMap<String, Object> data = new HashMap<>();

        data.put("id", "");

        HashMap<String, String> responseTemp = new HashMap<>();

        responseTemp.put("msg", "");
        responseTemp.put("format", "");
        responseTemp.put("encryption", "");
        responseTemp.put("compression", "");

        // The response fields sit in their own map under "response", not at the top level next to
        // "id".
        data.put("response", responseTemp);

        return data;
    }

    @Override
    public String getCommand() {
        return "CMDResult";
    }
}
