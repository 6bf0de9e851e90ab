/*
 * Carries self-test output as one text string, set at construction.
 */
package com.beldebex.remote.managers.system.events;

public class GetSelfTestEvent {
    public final String selfTestText;

    public GetSelfTestEvent(String selfTestText) {
        this.selfTestText = selfTestText;
    }
}
