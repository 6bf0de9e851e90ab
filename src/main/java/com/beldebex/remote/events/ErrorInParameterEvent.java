/*
 * Immutable event pairing an ErrorHelper.ParameterName value with a text string; both fields are
 * final and set only by the constructor.
 */
package com.beldebex.remote.events;

import com.beldebex.remote.helpers.ErrorHelper;

public class ErrorInParameterEvent {
    public final ErrorHelper.ParameterName parameterName;
    public final String text;

    public ErrorInParameterEvent(ErrorHelper.ParameterName parameterName, String text){
        this.parameterName = parameterName;
        this.text = text;
    }
}
