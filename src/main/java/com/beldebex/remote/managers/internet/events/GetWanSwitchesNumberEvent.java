/*
 * Event carrying a single int count, set once in the constructor.
 */
package com.beldebex.remote.managers.internet.events;

public class GetWanSwitchesNumberEvent {
    public final int number;

    public GetWanSwitchesNumberEvent(int number) {
        this.number = number;
    }
}
