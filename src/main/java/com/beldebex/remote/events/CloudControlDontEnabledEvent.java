/*
 * Immutable event holding one message string, assigned once in the constructor.
 */
package com.beldebex.remote.events;

public class CloudControlDontEnabledEvent {
	public final String message;

	public CloudControlDontEnabledEvent(String msg) {
		this.message = msg;
	}
}
