/*
 * Orders network devices with online ones first, then by name without regard to case, with null
 * names first. Two online devices "b" and "A" therefore sort as "A", "b".
 */
package com.beldebex.remote.helpers.sort;

import com.beldebex.remote.managers.network.models.NetworkDeviceModel;

import java.util.Comparator;

public class NetworkDeviceModelByOnlineName implements Comparator<NetworkDeviceModel> {
    @Override
    public int compare(NetworkDeviceModel lhs, NetworkDeviceModel rhs) {
        boolean lhsOnline = lhs.isOnline();
        boolean rhsOnline = rhs.isOnline();
        int result = 0;

        // Both checks run, but at most one can set a result. Equal online states leave 0 and fall
        // through to the name comparison.
        if (lhsOnline && !rhsOnline)
            result = -1;

        if (!lhsOnline && rhsOnline)
            result = 1;

        if (result != 0)
            return result;

        String lhsName = lhs.getName();
        String rhsName = rhs.getName();

        if (lhsName == null)
            return rhsName == null ? 0 : -1;

        if (rhsName == null) {
            return 1;
        }

        return lhsName.toLowerCase().compareTo(rhsName.toLowerCase());
    }
}
