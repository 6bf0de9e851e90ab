// Stand-in for the router device, for runs and tests: hosts of the home network.
package router;

import org.w3c.dom.Element;

import static router.RouterServer.set;

/**
 * Stand-in for the router device, for runs and tests: registering a host ("known host") and its
 * access policy ("ip hotspot host") also show in the host list of "show ip hotspot".
 */
class HostsArea implements Area {
    @Override
    public boolean answer(RouterServer router, RouterServer.Command c, Element response) {
        if (!c.name.equals("known host") && !c.name.equals("ip hotspot host")) {
            return false;
        }
        router.store(c);
        Element host = RouterServer.keyed(router.answer("show ip hotspot"), "mac", c.get("mac"));
        if (host == null) {
            return true;
        }
        if (c.name.equals("known host")) {
            set(host, "registered", c.no() ? "no" : "yes");
            set(host, "name", c.no() ? "" : c.get("name"));
        } else {
            set(host, "access", c.get("access") != null ? c.get("access") : "permit");
            set(host, "schedule", c.get("schedule") != null ? c.get("schedule") : "");
        }
        return true;
    }
}
