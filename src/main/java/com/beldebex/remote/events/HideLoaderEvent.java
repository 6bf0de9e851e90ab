/*
 * Immutable event with a boxed success flag and a reason string, both set at construction.
 */
package com.beldebex.remote.events;

public class HideLoaderEvent {
	public final Boolean isSuccess;
	public final String reason;

	public HideLoaderEvent(Boolean success, String reason) {
		this.isSuccess = success;
		this.reason = reason;
	}
}
