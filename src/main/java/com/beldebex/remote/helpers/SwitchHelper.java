/*
 * Keeps one shared registry of Switch port objects keyed by port name, held in a static map that
 * every method reads or writes. addSwitch merges fresh data into an existing entry, getSwitch
 * creates an empty entry on demand, and getList hands out a port-sorted copy.
 */
package com.beldebex.remote.helpers;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.managers.internet.models.Switch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SwitchHelper {
    private static final HashMap<String, Switch> switches = new HashMap<>();
    public static boolean isWanPortsAvailable;

    public static List<Switch> getList() {
        ArrayList<Switch> switchList = new ArrayList<>(switches.values());
        // Ports are compared as strings, so "10" sorts before "2".
        Collections.sort(switchList, (o1, o2) -> o1.port.compareTo(o2.port));
        return switchList;
    }

    public static void clear() {
        switches.clear();
    }

    public static void addSwitch(Switch aSwitch) {
        Switch existingSwitch = switches.get(aSwitch.port);
        LogHelper.d("newSwitch:" + aSwitch.toString());

        LogHelper.d("oldSwitch:" + (existingSwitch == null ? "null" : existingSwitch.toString()));

        if (existingSwitch == null) {
            switches.put(aSwitch.port, aSwitch);
        } else {
            // Merging keeps the old vlan and profile when the new ones are null, while
            // isPortModeTrunk, isUsedForCurrentInterface, index and isFree are always overwritten.
            existingSwitch.vlan = aSwitch.vlan != null ? aSwitch.vlan : existingSwitch.vlan;
            existingSwitch.isPortModeTrunk = aSwitch.isPortModeTrunk;
            existingSwitch.profile = aSwitch.profile != null ? aSwitch.profile : existingSwitch.profile;
            existingSwitch.isUsedForCurrentInterface = aSwitch.isUsedForCurrentInterface;
            existingSwitch.index = aSwitch.index;
            existingSwitch.isFree = aSwitch.isFree;
        }
    }

    public static Switch getSwitch(String switchPort) {
        Switch port = switches.get(switchPort);
        // An unknown port gets a new Switch that is stored, so later lookups return that same
        // object.
        if (null == port) {
            port = new Switch(switchPort);
            switches.put(switchPort, port);
        }
        return port;
    }

    public static void clearUsedSwitches() {
        // getList copies only the list, not the Switch objects, so this flag reaches the stored
        // entries.
        for (Switch point : getList()) {
            point.isUsedForCurrentInterface = false;
        }
    }

}
