/*
 * Immutable event wrapping one RemoteControlSetupHelper.RemoteControlStatus value, assigned once
 * in the constructor and exposed as a final field.
 */
package com.beldebex.remote.events;

import com.beldebex.remote.helpers.RemoteControlSetupHelper;

public class RemoteControlSetupResultEvent {
	public final RemoteControlSetupHelper.RemoteControlStatus status;

	public RemoteControlSetupResultEvent(RemoteControlSetupHelper.RemoteControlStatus status){
		this.status = status;
	}
}
