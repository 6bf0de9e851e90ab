/*
 * Carries a list of LogModel entries; the list reference given to the constructor is stored as is.
 */
package com.beldebex.remote.managers.system.events;

import com.beldebex.remote.managers.system.models.LogModel;

import java.util.ArrayList;

public class GetLogsEvent {
    public final ArrayList<LogModel> logEntries;

    public GetLogsEvent(ArrayList<LogModel> logEntries) {
        this.logEntries = logEntries;
    }
}
