/*
 * Immutable holder of an error text with boxed, possibly null, code and subcode; the constructor
 * takes code, subcode, then text.
 */
package com.beldebex.remote.events;

public class CriticalCloudError {
	public final String text;
	public final Integer code;
	public final Integer subcode;

	public CriticalCloudError(Integer code, Integer subcode, String t) {
		text = t;
		this.code = code;
		this.subcode = subcode;
	}
}
