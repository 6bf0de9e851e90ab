/*
 * Base for MAGClient's error callback: each final onError forwards its report, either an exception
 * with its code or an ErrorCommand, to the matching abstract onAfterError hook.
 */
package com.beldebex.api.MAG;

import com.beldebex.api.MAG.commands.ErrorCommand;

public abstract class MAGClientErrorHandler {

    public final void onError(Exception e, Integer code) {
        onAfterError(e, code);
    }

    public final void onError(ErrorCommand error) {
        onAfterError(error);
    }

    public abstract void onAfterError(Exception ex, Integer code);
    public abstract void onAfterError(ErrorCommand err);

}
