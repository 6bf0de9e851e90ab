/*
 * Wraps one string-to-string map of fields, stored by reference as given.
 */
package com.beldebex.remote.managers.system.events;

import java.util.Map;

public class GetAllFieldsEvent {
    public final Map<String, String> allFields;

    public GetAllFieldsEvent(Map<String, String> allFields) {
        this.allFields = allFields;
    }
}
