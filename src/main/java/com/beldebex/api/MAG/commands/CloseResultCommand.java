/*
 * Describes the CloseResult reply, with an "id" template. Running it applies the base result
 * handling and then calls MAGClient.disconnect().
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.MAGClient;
import com.beldebex.api.MAG.commands.base.AbstractResultCommand;

import java.util.HashMap;
import java.util.Map;

public class CloseResultCommand extends AbstractResultCommand {
	
	@Override
	protected Map<String, Object> prepareCommandCustomData(){
		HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("id", "");
		return data;
	}

    @Override
    public void run() {
        super.run();
        // Comes after super.run(), so the base handling finishes before the client disconnects.
        MAGClient.disconnect();
    }

	@Override
	public String getCommand() {
		return "CloseResult";
	}
}
