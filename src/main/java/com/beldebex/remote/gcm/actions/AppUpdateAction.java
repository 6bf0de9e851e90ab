package com.beldebex.remote.gcm.actions;

import android.content.Intent;
import android.net.Uri;

import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.NotificationHelper;
import com.beldebex.remote.others.Consts;

public class AppUpdateAction extends AbstractAction {
    @Override
    public void onActionReceived() {
        // Links to the store listing for getReleasePackageName; each handler passes its own final
        // number, here 4.
        NotificationHelper.showNotification(title, body, new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + RemoteApplication.getContext().getReleasePackageName())), Consts.GCM_APP_UPDATE_ACTION_ID);
    }
}
