// Stand-in for the router device, for runs and tests: hosts of the home network.
package router;

import org.w3c.dom.Element;

import static router.RouterServer.set;

/**
 * Stand-in for the router device, for runs and tests: registering a host ("known host") and its
 * access policy ("ip hotspot host") also show in the host lists of "show ip hotspot" and
 * "show ip dhcp bindings"; a host woken by "ip hotspot wake" comes up on its link.
 */
class HostsArea implements Area {
    @Override
    public boolean answer(RouterServer router, RouterServer.Command c, Element response) {
        if (c.name.equals("ip hotspot wake")) {
            Element host = RouterServer.keyed(router.answer("show ip hotspot"), "mac", c.get("mac"));
            if (host != null) {
                set(host, "link", "up");
            }
            return true;
        }
        if (!c.name.equals("known host") && !c.name.equals("ip hotspot host")) {
            return false;
        }
        router.store(c);
        Element host = RouterServer.keyed(router.answer("show ip hotspot"), "mac", c.get("mac"));
        Element lease = RouterServer.keyed(router.answer("show ip dhcp bindings"), "mac", c.get("mac"));
        if (c.name.equals("known host")) {
            for (Element e : new Element[]{host, lease}) {
                if (e != null) {
                    set(e, "name", c.no() ? "" : c.get("name"));
                }
            }
            if (host != null) {
                set(host, "registered", c.no() ? "no" : "yes");
            }
        } else if (host != null) {
            set(host, "access", c.get("access") != null ? c.get("access") : "permit");
            set(host, "schedule", c.get("schedule") != null ? c.get("schedule") : "");
        }
        return true;
    }
}
