/*
 * Declares the command contract plus marker and callback interfaces; the sender checks
 * RequiresAuthorization and RequiresSession before writing a command, and the pool calls
 * OnErrorListener when it drops one.
 */
package com.beldebex.api.MAG;

import com.beldebex.api.MAG.commands.base.AbstractCommand;

public interface CommandInterface {

	String getCommand();
	boolean validate();
	boolean auth();
	void run();

	interface RequiresAuthorization {
		String getConnectionId();
	}

    interface RequiresSession extends RequiresAuthorization {
		String getSomeStuff();
	}

	interface OnSuccessListener {
		void onSuccess();
	}

	interface OnResultListener {
		void onResult(AbstractCommand result);
	}

    interface OnErrorListener {
        void onError(AbstractCommand error);
    }
}
