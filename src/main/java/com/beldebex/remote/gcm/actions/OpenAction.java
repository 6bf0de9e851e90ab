package com.beldebex.remote.gcm.actions;

import com.beldebex.remote.helpers.NotificationHelper;

public class OpenAction extends AbstractAction {
    @Override
    public void onActionReceived() {
        // Opens the dashboard for the cid device with no follow-up screen.
        NotificationHelper.showNotification(title, body,getIntentForGoToDashboard(),5);
    }
}
