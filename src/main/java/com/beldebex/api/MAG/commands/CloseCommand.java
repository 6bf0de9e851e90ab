/*
 * Describes the Close message, whose data template is empty. Running it, as
 * MAGObserver.onCommandReceived does for each command it gets, calls MAGClient.disconnect(). Its
 * result callback only logs.
 */
package com.beldebex.api.MAG.commands;

import com.beldebex.api.MAG.CommandInterface;
import com.beldebex.api.MAG.MAGClient;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.beldebex.api.MAG.commands.base.AbstractServiceCommand;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class CloseCommand extends AbstractServiceCommand implements CommandInterface.OnResultListener {

	@Override
	public String getCommand() {
		return "Close";
	}

	@Override
	protected Map<String, Object> prepareCommandCustomData(){
        Map<String, Object> data = new HashMap<String, Object>();
        return data;
	}
	
	
	@Override
	public void run() {
		LogHelper.d("Received CLOSE MESSAGE. Well, closing...");
		// When this runs from MAGObserver.onCommandReceived, an exception thrown here is logged
		// there instead of being propagated.
		MAGClient.disconnect();
	}

	@Override
	public void onResult(AbstractCommand response) {
		LogHelper.d("CloseMessage.OnResult");
	}
	
}
