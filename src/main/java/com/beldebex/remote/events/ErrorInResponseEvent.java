/*
 * Immutable event holding a text string and a boxed, possibly null, integer code.
 */
package com.beldebex.remote.events;

public class ErrorInResponseEvent {
    public final String text;
    public final Integer code;

    public ErrorInResponseEvent(String text, Integer code){
        this.text = text;
        this.code = code;
    }
}
