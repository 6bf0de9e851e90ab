// Stand-in for the router device, for runs and tests: interfaces (Wi-Fi and Internet) state.
package router;

import org.w3c.dom.Element;

import java.util.HashMap;
import java.util.Map;

import static router.RouterServer.add;
import static router.RouterServer.child;
import static router.RouterServer.set;

/**
 * Stand-in for the router device, for runs and tests: creating and deleting interfaces, their
 * up/down state, the default route, PPP authentication type, WPS and the easyconfig Internet
 * check.
 */
class InterfaceArea implements Area {
    static final int WPS_WIFI_OFF = 9044298;
    static final int WPS_SECURITY_OFF = 9044308;
    static final int ADDRESS_CONFLICT = 7209011;
    /** When each up interface came up (ms), for its uptime. */
    private final Map<String, Long> upSince = new HashMap<>();

    @Override
    public boolean answer(RouterServer router, RouterServer.Command c, Element response) {
        String name = c.get("name");
        Element shown = name == null ? null : RouterServer.keyed(router.answer("show interface"), "name", name);
        switch (c.name) {
            case "interface":
                router.store(c);
                if (c.no() && shown != null) {
                    shown.getParentNode().removeChild(shown);
                } else if (!c.no() && shown == null) {
                    create(router, name);
                }
                return true;
            case "interface up":
                router.store(c);
                if (shown == null) {
                    // naming a new interface (a Wi-Fi station) brings it into being
                    create(router, name);
                    shown = RouterServer.keyed(router.answer("show interface"), "name", name);
                }
                if (shown != null) {
                    if (!c.no() && !"up".equals(RouterServer.text(shown, "link"))) {
                        upSince.put(name, System.currentTimeMillis());  // its uptime starts now
                    }
                    set(shown, "state", c.no() ? "down" : "up");
                    set(shown, "link", c.no() ? "down" : "up");
                    set(shown, "connected", c.no() ? "no" : "yes");
                    if (!c.no() && router.value("interface ip address dhcp", name, "name") != null) {
                        set(shown, "address", "198.51.100.23");  // as leased by the provider's DHCP
                        set(shown, "mask", "255.255.255.0");
                    }
                    route(router);
                }
                return true;
            case "interface ip global":
                if (c.get("priority") != null && !c.get("priority").matches("\\d+")) {
                    c.params.remove("priority");  // not a number: the router keeps its own
                }
                router.store(c);
                if (shown != null) {
                    set(shown, "global", c.no() ? "no" : "yes");
                    route(router);
                }
                return true;
            case "interface ip address":
                // an address inside another interface's network is refused
                String address = c.get("address");
                for (Element other : RouterServer.children(router.answer("show interface"), "interface")) {
                    if (address != null && !c.no() && !other.getAttribute("name").equals(name)
                            && sameNetwork(address, RouterServer.text(other, "address"), RouterServer.text(other, "mask"))) {
                        RouterServer.error(response, ADDRESS_CONFLICT, "address " + address + " overlaps the network of " + other.getAttribute("name"));
                        return true;
                    }
                }
                return false;
            case "interface ip address dhcp":
                // renewing: "no" drops the lease, then the provider's DHCP leases again on an up link
                router.store(c);
                if (shown != null) {
                    boolean leased = !c.no() && "up".equals(RouterServer.text(shown, "link"));
                    set(shown, "address", leased ? "198.51.100.23" : "");
                    set(shown, "mask", leased ? "255.255.255.0" : "");
                }
                return true;
            case "interface usb power-cycle":
                // the modem restarts: its link drops until it dials again
                if (shown != null) {
                    set(shown, "link", "down");
                    set(shown, "connected", "no");
                    set(shown, "uptime", "0");
                    route(router);
                }
                return true;
            case "interface ip remote":
                // the peer's address: not the interface's own
                router.storeEntry(c);
                return true;
            case "interface encryption disable":
                // an open network: the encryption modes and key set before go
                drop(router, name, "interface ", "encryption enable", "encryption wpa", "encryption wpa2", "authentication wpa-psk");
                return true;
            case "show interface":
                // an up link's uptime: the seconds since it came up (those up from the start: as the state says)
                long now = System.currentTimeMillis();
                for (Element e : RouterServer.children(router.answer(c.name), "interface")) {
                    String n = e.getAttribute("name");
                    if (child(e, "uptime") != null && "up".equals(RouterServer.text(e, "link"))) {
                        upSince.putIfAbsent(n, now - 1000 * Long.parseLong(RouterServer.text(e, "uptime")));
                        set(e, "uptime", String.valueOf((now - upSince.get(n)) / 1000));
                    } else if (upSince.remove(n) != null) {
                        set(e, "uptime", "0");  // gone down
                    }
                }
                return false;
            case "interface channel":
                // channel 0 means "auto": the radio keeps its current channel
                router.storeEntry(c);
                if (!"0".equals(c.get("channel"))) {
                    router.mirror(c);
                }
                return true;
            case "interface authentication chap":
            case "interface authentication pap":
            case "interface authentication mschap":
            case "interface authentication mschap-v2":
                router.store(c);
                if (shown != null && !c.no()) {
                    set(shown, "auth-type", c.name.substring(c.name.lastIndexOf(' ') + 1).toUpperCase()
                            .replace("MSCHAP", "MS-CHAP").replace("-V2", "v2"));
                }
                return true;
            case "interface operating-mode":
                // the line's mode as "show interface" names it: vdsl2-cpe is "VDSL2 CPE"
                router.store(c);
                if (shown != null) {
                    set(shown, "opmode", c.get("mode").toUpperCase().replace('-', ' '));
                }
                return true;
            case "interface authentication":
                // "no" resets the whole authentication of the interface
                router.store(c);
                if (c.no()) {
                    drop(router, name, c.name + " ", "identity", "password", "chap", "pap", "mschap", "mschap-v2");
                }
                if (shown != null && c.no()) {
                    set(shown, "auth-type", "");
                }
                return true;
            case "interface wps button":
                if (router.value("interface up", name, "name") == null) {
                    RouterServer.error(response, WPS_WIFI_OFF, "Wi-Fi is disabled on " + name);
                } else if (router.value("interface encryption enable", name, "name") == null) {
                    RouterServer.error(response, WPS_SECURITY_OFF, "security is disabled on " + name);
                }
                return true;
            case "show easyconfig status":
                set(child(router.answer(c.name), "easyconfig"), "internet", internet(router) ? "yes" : "no");
                return false;
            default:
                return false;
        }
    }

    /** The default route goes through the up global interface of the highest priority. */
    static void route(RouterServer router) {
        Element best = null;
        for (Element e : RouterServer.children(router.answer("show interface"), "interface")) {
            if ("yes".equals(RouterServer.text(e, "global")) && "up".equals(RouterServer.text(e, "link"))
                    && (best == null || priority(e) > priority(best))) {
                best = e;
            }
        }
        for (Element e : RouterServer.children(router.answer("show interface"), "interface")) {
            if (RouterServer.child(e, "defaultgw") != null) {
                set(e, "defaultgw", e == best ? "yes" : "no");
            }
        }
    }

    private static int priority(Element e) {
        String p = RouterServer.text(e, "priority");
        return p == null || p.isEmpty() ? 0 : Integer.parseInt(p);
    }

    static boolean sameNetwork(String address, String other, String mask) {
        if (other == null || other.isEmpty() || mask == null || mask.isEmpty()) {
            return false;
        }
        String[] a = address.split("\\."), o = other.split("\\."), m = mask.split("\\.");
        for (int i = 0; i < 4; i++) {
            int bits = Integer.parseInt(m[i]);
            if ((Integer.parseInt(a[i]) & bits) != (Integer.parseInt(o[i]) & bits)) {
                return false;
            }
        }
        return true;
    }

    /** Internet is up when an interface that carries the default route is up. */
    static boolean internet(RouterServer router) {
        for (Element global : router.entries("interface ip global")) {
            if (router.value("interface up", RouterServer.text(global, "name"), "name") != null) {
                return true;
            }
        }
        return false;
    }

    /** A new interface as "show interface" lists it: its type is its name without the number. */
    private static void create(RouterServer router, String name) {
        Element list = router.answer("show interface");
        Element e = add(list, "interface", null);
        e.setAttribute("name", name);
        String last = name.substring(name.lastIndexOf('/') + 1);
        String[][] fields = {{"id", name}, {"index", last.replaceAll("\\D", "")},
                {"type", last.replaceAll("\\d+$", "")}, {"description", ""}, {"link", "down"},
                {"connected", "no"}, {"state", "down"}, {"role", "inet"}, {"mtu", "1500"},
                {"global", "no"}, {"defaultgw", "no"}, {"priority", "0"},
                {"security-level", "public"}, {"address", ""}, {"mask", ""}, {"uptime", "0"},
                {"auth-type", ""}};
        for (String[] f : fields) {
            add(e, f[0], f[1]);
        }
        Element stat = router.answer("show interface stat");
        if (stat != null) {
            Element s = add(stat, "stat", null);
            s.setAttribute("name", name);
            add(s, "rxbytes", "0");
            add(s, "txbytes", "0");
        }
    }

    /** Drops the interface's entries of these commands (prefix + each), as their "no" forms do. */
    private static void drop(RouterServer router, String name, String prefix, String... commands) {
        for (String command : commands) {
            Map<String, String> p = new HashMap<>();
            p.put("name", name);
            p.put("no", "");
            router.storeEntry(new RouterServer.Command("command", prefix + command, p));
        }
    }
}
