// Stand-in for the router device, for runs and tests: USB storages.
package router;

import org.w3c.dom.Element;

import java.util.LinkedHashMap;
import java.util.Map;

import static router.RouterServer.children;
import static router.RouterServer.text;

/**
 * Stand-in for the router device, for runs and tests: "ls" answers by directory (with or without
 * a trailing slash), and ejecting a storage ("system mount" no) removes it from "show usb" and
 * "ls".
 */
class UsbArea implements Area {
    @Override
    public boolean answer(RouterServer router, RouterServer.Command c, Element response) {
        if (c.name.equals("ls") && c.get("directory") != null && c.get("directory").endsWith("/")) {
            Map<String, String> params = new LinkedHashMap<>(c.params);
            String dir = c.get("directory");
            params.put("directory", dir.substring(0, dir.length() - 1));
            return router.answerGeneric(new RouterServer.Command(c.type, c.name, params), response);
        }
        if (!c.name.equals("system mount") || !c.no()) {
            return false;
        }
        String fs = c.get("filesystem");
        for (Element device : children(router.answer("show usb"), "device")) {
            if (fs.equals(text(device, "name"))) {
                device.getParentNode().removeChild(device);
            }
        }
        for (Element a : children(router.document().getDocumentElement(), "answer")) {
            if (a.getAttribute("cmd").equals("ls") && a.getAttribute("directory").startsWith(fs)) {
                a.getParentNode().removeChild(a);
            }
        }
        for (Element entry : children(router.answer("ls"), "entry")) {
            if (fs.equals(text(entry, "name"))) {
                entry.getParentNode().removeChild(entry);
            }
        }
        return true;
    }
}
