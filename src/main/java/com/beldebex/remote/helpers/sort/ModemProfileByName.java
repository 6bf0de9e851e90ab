/*
 * Orders modem profiles by name without regard to case. Null names sort first, and two null names
 * count as equal.
 */
package com.beldebex.remote.helpers.sort;

import com.beldebex.remote.netfriend.models.ModemProfile;

import java.util.Comparator;

public class ModemProfileByName implements Comparator<ModemProfile> {
    @Override
    public int compare(ModemProfile lhs, ModemProfile rhs) {
        String lhsName = lhs.name;
        String rhsName = rhs.name;

        if (lhsName == null)
            return rhsName == null ? 0 : -1;

        if (rhsName == null) {
            return 1;
        }

        return lhsName.toLowerCase().compareTo(rhsName.toLowerCase());
    }
}
