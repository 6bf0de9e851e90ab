// Stand-in for the router device, for runs and tests: system jobs (EULA, admin password check,
// log, save/reboot/erase, firmware components and update channel).
package router;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

import static router.RouterServer.add;
import static router.RouterServer.child;
import static router.RouterServer.children;
import static router.RouterServer.set;
import static router.RouterServer.text;

/** Stand-in for the router device, for runs and tests: the system area's special cases. */
class SystemArea implements Area {
    static final int SYNC_DONE = 7405602;
    private int progress = 100;

    @Override
    public boolean answer(RouterServer router, RouterServer.Command c, Element response) throws Exception {
        switch (c.name) {
            case "show last-change":
                // "default" while the factory admin password (empty) is in place
                String password = router.value("user password", "admin", "password");
                set(router.answer(c.name), "agent", password == null || password.isEmpty() ? "default" : "cli");
                return false;
            case "system mode":
                set(child(router.answer("show system mode"), "mode"), "active", c.get("mode"));
                return false;
            case "eula accept":
                Element eula = child(router.answer("show last-change"), "eula-status");
                set(eula, "accepted", text(eula, "version"));
                return true;
            case "system configuration save":
            case "system config-save":
                router.save();
                return true;
            case "erase":
                router.erase();
                return true;
            case "system reboot":
                router.reboot();
                return true;
            case "system log clear":
                Element log = router.answer("show log");
                for (Element line : children(log, "log")) {
                    log.removeChild(line);
                }
                return true;
            case "components install":
            case "components remove":
                Element component = RouterServer.keyed(router.answer("components list"), "name", c.get("component"));
                if (component == null) {
                    RouterServer.error(response, RouterServer.NOT_FOUND, "no component " + c.get("component"));
                } else if (c.name.endsWith("install")) {
                    set(component, "installed", text(component, "version"));
                } else if (child(component, "installed") != null) {
                    component.removeChild(child(component, "installed"));
                }
                return true;
            case "components list":
                // a sandbox param switches the router's update channel
                if (c.get("sandbox") != null) {
                    set(router.answer(c.name), "sandbox", c.get("sandbox"));
                }
                return false;
            case "components sync":
                // the update check of firmware below 2.6.A.6: told as an error, the newer base's version ending its message
                Element base = RouterServer.keyed(router.answer("components list"), "name", "base");
                if (!text(base, "version").equals(text(base, "installed"))) {
                    add(response, "message", "new base: " + text(base, "version"));
                    RouterServer.error(response, SYNC_DONE, "updates are available");
                } else {
                    RouterServer.error(response, SYNC_DONE, "no new components");
                }
                return true;
            case "components commit":
                if ("command".equals(c.type)) {
                    commit(router);
                    progress = 0;
                } else {
                    progress = Math.min(progress + 25, 100);
                }
                add(response, "progress", String.valueOf(progress));
                add(response, "progress", "100");
                return true;
            default:
                return false;
        }
    }

    /** Installs the queued components: "show version" reports the new base and component list. */
    private void commit(RouterServer router) {
        Element version = router.answer("show version");
        List<String> names = new ArrayList<>();
        for (Element component : children(router.answer("components list"), "component")) {
            if (child(component, "installed") != null) {
                set(component, "installed", text(component, "version"));
                names.add(text(component, "name"));
                if ("base".equals(text(component, "name"))) {
                    set(version, "release", text(component, "version"));
                }
            }
        }
        set(child(version, "ndw"), "components", String.join(",", names));
    }
}
