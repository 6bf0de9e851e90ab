/*
 * Empty event class with no fields; its type alone is the message.
 */
package com.beldebex.remote.managers.usb.events;

public class UsbModemsUpdatedEvent {
}
