/*
 * Wraps a single filtrator reference in a final field; the filtrator's own public status fields
 * stay mutable.
 */
package com.beldebex.remote.managers.security.events;

import com.beldebex.remote.managers.security.models.AbstractContentFiltrator;

public class CurrentlyEnabledContentFiltratorEvent {
    public final AbstractContentFiltrator contentFiltrator;

    public CurrentlyEnabledContentFiltratorEvent(AbstractContentFiltrator contentFiltrator) {
        this.contentFiltrator = contentFiltrator;
    }
}
