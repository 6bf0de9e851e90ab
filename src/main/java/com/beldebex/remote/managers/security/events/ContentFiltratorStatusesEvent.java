/*
 * Carries a list of content filtrators. The field is final, but the list is stored as given, so
 * later changes to it show through the event.
 */
package com.beldebex.remote.managers.security.events;

import com.beldebex.remote.managers.security.models.AbstractContentFiltrator;

import java.util.ArrayList;

public class ContentFiltratorStatusesEvent {
    public final ArrayList<AbstractContentFiltrator> contentFiltrators;

    public ContentFiltratorStatusesEvent(ArrayList<AbstractContentFiltrator> contentFiltrators) {
        this.contentFiltrators = contentFiltrators;
    }
}
