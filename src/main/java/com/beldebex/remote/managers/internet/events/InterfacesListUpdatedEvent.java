/*
 * Empty marker event with no fields; only its type carries meaning.
 */
package com.beldebex.remote.managers.internet.events;

public class InterfacesListUpdatedEvent {
}
