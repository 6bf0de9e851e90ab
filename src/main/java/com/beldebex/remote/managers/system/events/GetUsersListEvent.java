/*
 * Pairs a list of tag names with a list of user names; both lists are stored by reference.
 */
package com.beldebex.remote.managers.system.events;

import java.util.ArrayList;
import java.util.List;

public class GetUsersListEvent {
    public final ArrayList<String> tags;
    public final List<String> users;

    public GetUsersListEvent(ArrayList<String> tags, List<String> users) {
        this.tags = tags;
        this.users = users;
    }
}
