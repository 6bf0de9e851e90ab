/*
 * Empty marker class with no fields, so only its type carries meaning.
 */
package com.beldebex.remote.events;

public class DeviceListUpdatedEvent {
}
