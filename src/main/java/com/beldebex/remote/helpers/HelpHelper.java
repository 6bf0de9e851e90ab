/*
 * Opens the Zendesk help center for one article category, with support requests tagged "mobile",
 * "android" and the device's service tag when one is found; it also builds an intent to
 * SelectDeviceActivity carrying a request id.
 */
package com.beldebex.remote.helpers;

import android.content.Context;
import android.content.Intent;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.UiConfig;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestActivity;

public class HelpHelper {
    public static void showZendeskHelp(Context context) {
        FabricHelper.logEvent("HelpOpen");

        UiConfig requestActivityConfig = RequestActivity.builder().withTags(getRequestTags()).config();
        HelpCenterActivity.builder()
                .withArticlesForCategoryIds(115000213669L)
                .show(context, requestActivityConfig);
    }

    /**
     * The service tag comes from the current connection's model; with no current connection it
     * comes from the only saved connection, and with zero or several saved connections it is
     * omitted.
     */
    private static List<String> getRequestTags() {
        String serviceTag;
        Connection connection = ConnectAPI.getCurrent();
        if (connection != null) {
            ConnectionModel model = ConnectionModel.getByID(connection.getId());
            serviceTag = model.deviceServiceTag;
        }
        else {
            if (ConnectAPI.getList().size() == 1) {
                connection = ConnectAPI.getList().get(0);
                if (connection != null) {
                    ConnectionModel model = ConnectionModel.getByID(connection.getId());
                    serviceTag = model.deviceServiceTag;
                }
                else {
                    serviceTag = null;
                }
            }
            else {
                serviceTag = null;
            }
        }

        List<String> tags = new ArrayList<>();
        tags.add("mobile");
        tags.add("android");

        // A null service tag is left out, so the list holds two or three tags.
        if (serviceTag != null) {
            LogHelper.d("ServiceTag: " + serviceTag);
            tags.add(serviceTag);
        }

        return tags;
    }

    public static Intent getShowZendeskMyTicketsListIntent(String enteredRequestId) {
        Intent intent = new Intent(RemoteApplication.getContext(), SelectDeviceActivity.class);
        // The id travels as the ZENDESK_REQUEST_ID extra for the started activity to read.
        intent.putExtra("ZENDESK_REQUEST_ID", enteredRequestId);
        return intent;
    }
}
