/*
 * Empty marker type with no fields; only its class tells instances apart.
 */
package com.beldebex.remote.managers.security.events;

public class AdminPasswordSuccessfulChangedEvent {

}
