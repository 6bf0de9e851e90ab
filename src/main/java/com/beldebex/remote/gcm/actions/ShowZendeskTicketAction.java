/*
 * Handles support-ticket pushes: setData fills title and body through the base class, then reads
 * the ticket id from zendesk_sdk_request_id, and onActionReceived notifies with the intent
 * HelpHelper builds for that ticket.
 */
package com.beldebex.remote.gcm.actions;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.helpers.HelpHelper;
import com.beldebex.remote.helpers.NotificationHelper;
import com.beldebex.remote.helpers.StringHelper;
import com.beldebex.remote.others.Consts;

import java.util.HashMap;

public class ShowZendeskTicketAction extends AbstractAction {
    private String ticketId;

    @Override
    public void setData(HashMap<String, Object> data) {
        // Must run first so title, body and connection id are filled before this override adds the
        // ticket id.
        super.setData(data);
        ticketId = StringHelper.getDataFromKeyAndArgsOrFlatData(data, "zendesk_sdk_request_id");
        LogHelper.d("ticketId " + ticketId );
    }

    @Override
    public void onActionReceived() {
        LogHelper.d("ShowZendeskTicketAction onActionReceived " +ticketId );
        NotificationHelper.showNotification(title, body, HelpHelper.getShowZendeskMyTicketsListIntent(ticketId), Consts.GCM_SHOW_ZENDESK_TICKET_ACTION_ID);
    }
}
