/*
 * Holds no data, so only its type can carry meaning to a receiver.
 */
package com.beldebex.remote.managers.system.events;

public class FirmwareVersionUpdatedEvent {
}
