/*
 * Returns the service tag stored on the current connection's model, or null when no connection is
 * current or no model is stored for its id.
 */
package com.beldebex.remote.helpers;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.connect.ConnectionModel;

public class ConnectApiHelper {
    public static String getCurrentServiceTag() {
        Connection connection = ConnectAPI.getCurrent();
        if (connection == null) {
            return null;
        }
        else {
            ConnectionModel model = ConnectionModel.getByID(connection.getId());
            if (model == null) {
                return null;
            }

            return model.deviceServiceTag;
        }
    }
}
