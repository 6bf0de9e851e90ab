// Stand-in for the router device, for runs and tests: cloud control (remote access) clients.
package router;

import org.w3c.dom.Element;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import static router.RouterServer.add;
import static router.RouterServer.child;
import static router.RouterServer.children;
import static router.RouterServer.set;
import static router.RouterServer.text;

/**
 * Stand-in for the router device, for runs and tests: "cloud control client connect" registers
 * a phone (by its id) and issues the connection id that the cloud relay routes by; the clients
 * show in "show cloud control client".
 */
class CloudArea implements Area {
    static final int TOO_MANY_CLIENTS = 15991184;
    static final int MAX_CLIENTS = 8;
    private final SecureRandom random = new SecureRandom();

    @Override
    public boolean answer(RouterServer router, RouterServer.Command c, Element response) {
        Element clients = child(router.answer("show cloud control client"), "clients");
        Element client = c.get("id") == null ? null : client(router, "id", c.get("id"));
        switch (c.name) {
            case "show cloud control status":
                boolean on = !router.entries("service cloud-control").isEmpty();
                set(child(router.answer(c.name), "service"), "state", on ? "READY" : "STOPPED");
                return false;
            case "cloud control client name":
                if (client != null) {
                    set(client, "name", c.get("name"));
                }
                return true;
            case "cloud control client connect":
                if (c.no()) {
                    if (client != null) {
                        clients.removeChild(client);
                    }
                    return true;
                }
                if (router.entries("service cloud-control").isEmpty()) {
                    RouterServer.error(response, RouterServer.UNKNOWN_COMMAND, "cloud control service is not running");
                    return true;
                }
                if (client == null && children(clients, "client").size() >= MAX_CLIENTS) {
                    RouterServer.error(response, TOO_MANY_CLIENTS, "too many cloud clients");
                    return true;
                }
                if (client == null) {
                    client = add(clients, "client", null);
                    add(client, "id", c.get("id"));
                    add(client, "connection-id", new BigInteger(128, random).toString(16));
                }
                set(client, "name", c.get("name"));
                set(client, "app", c.get("app"));
                set(client, "mag", c.get("mag"));
                set(client, "state", "active");
                Element session = child(client, "session") != null ? child(client, "session") : add(client, "session", null);
                set(session, "active", "yes");
                String credentials = "<credentials><id>" + text(client, "connection-id") + "</id></credentials>";
                add(response, "credentials", Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
                add(response, "modulus", new BigInteger(512, random).toString(16));
                add(response, "vector", new BigInteger(128, random).toString(16));
                return true;
            default:
                return false;
        }
    }

    /** The cloud client whose field (id, connection-id) has this value, or null. */
    static Element client(RouterServer router, String field, String value) {
        Element clients = child(router.answer("show cloud control client"), "clients");
        for (Element client : children(clients, "client")) {
            if (value.equals(text(client, field))) {
                return client;
            }
        }
        return null;
    }
}
