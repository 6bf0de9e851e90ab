/*
 * Empty marker event; its type alone carries the signal, with no data.
 */
package com.beldebex.remote.managers.guestWifi.events;

public class GuestWifiDataUpdatedEvent {
}
