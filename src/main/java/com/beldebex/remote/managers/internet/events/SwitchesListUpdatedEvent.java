/*
 * Marker event without fields; it signals only through its type.
 */
package com.beldebex.remote.managers.internet.events;

public class SwitchesListUpdatedEvent {
}
