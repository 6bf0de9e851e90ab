// Stand-in for the router device, for runs and tests: applications (torrent client, DECT calls).
package router;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.w3c.dom.Element;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static router.RouterServer.add;
import static router.RouterServer.child;
import static router.RouterServer.children;
import static router.RouterServer.set;
import static router.RouterServer.text;

/**
 * Stand-in for the router device, for runs and tests: the torrent client's state and its RPC
 * (JSON in the "request" param of "torrent rpc", JSON text as the answer), torrent status and
 * clearing the DECT call history. The torrents are the torrent elements of the "torrent rpc"
 * answer in the state file. SkyDNS answers its profiles and plan only with an account set.
 */
class AppsArea implements Area {
    static final int SKYDNS_NOT_AUTHORIZED = 7405610;

    @Override
    public boolean answer(RouterServer router, RouterServer.Command c, Element response) throws Exception {
        switch (c.name) {
            case "show torrent status":
                boolean storage = false;
                for (Element device : children(router.answer("show usb"), "device")) {
                    storage |= "storage".equals(text(device, "subsystem"));
                }
                String state = router.entries("service torrent").isEmpty() ? "disabled" : storage ? "running" : "storage unplugged";
                set(router.answer(c.name), "state", state);
                return false;
            case "show skydns profiles":
            case "show skydns userinfo":
                // the SkyDNS account answers only once its login and password are set
                if (router.value("skydns password", null, "password") == null) {
                    RouterServer.error(response, SKYDNS_NOT_AUTHORIZED, "skydns: not authorized");
                    return true;
                }
                return false;
            case "dect call-history clear":
                Element history = child(router.answer("show dect call-history"), "call_history");
                for (Element call : children(history, "call")) {
                    history.removeChild(call);
                }
                return true;
            case "torrent rpc":
                JsonObject request = JsonParser.parseString(c.get("request")).getAsJsonObject();
                JsonObject args = request.has("arguments") ? request.getAsJsonObject("arguments") : new JsonObject();
                response.setTextContent(rpc(router, request.get("method").getAsString(), args).toString());
                return true;
            default:
                return false;
        }
    }

    private JsonObject rpc(RouterServer router, String method, JsonObject args) {
        Element torrents = router.answer("torrent rpc");
        JsonObject result = new JsonObject();
        JsonObject out = new JsonObject();
        result.addProperty("result", "success");
        result.add("arguments", out);
        switch (method) {
            case "session-get":
                String dir = router.value("torrent directory", null, "directory");
                // the daemon's own path of the folder: "FLASH:/Downloads" is /tmp/mnt/FLASH/Downloads
                out.addProperty("download-dir", dir != null ? "/tmp/mnt/" + dir.replaceFirst(":/?", "/") : text(child(torrents, "session"), "download-dir"));
                break;
            case "torrent-get":
                JsonArray list = new JsonArray();
                for (Element t : children(torrents, "torrent")) {
                    JsonObject o = new JsonObject();
                    for (Element f : children(t, null)) {
                        String v = f.getTextContent();
                        o.add(f.getTagName(), v.matches("-?\\d+(\\.\\d+)?") ? new JsonPrimitive(new BigDecimal(v)) : new JsonPrimitive(v));
                    }
                    list.add(o);
                }
                out.add("torrents", list);
                break;
            case "torrent-start":
            case "torrent-stop":
            case "torrent-remove":
                for (JsonElement id : args.has("ids") ? args.getAsJsonArray("ids") : new JsonArray()) {
                    Element t = RouterServer.keyed(torrents, "id", id.getAsString());
                    if (t == null) {
                        continue;
                    }
                    if (method.equals("torrent-remove")) {
                        torrents.removeChild(t);
                    } else {
                        set(t, "status", method.equals("torrent-start") ? "4" : "0");
                    }
                }
                break;
            case "torrent-add":
                String name = name(args);
                if (RouterServer.keyed(torrents, "name", name) != null) {
                    out.add("torrent-duplicate", new JsonObject());
                    break;
                }
                int id = 1;
                for (Element t : children(torrents, "torrent")) {
                    id = Math.max(id, Integer.parseInt(text(t, "id")) + 1);
                }
                Element t = add(torrents, "torrent", null);
                String[][] fields = {{"id", String.valueOf(id)}, {"name", name}, {"totalSize", "0"},
                        {"error", "0"}, {"status", "4"}, {"percentDone", "0"}, {"rateDownload", "0"}, {"rateUpload", "0"},
                        {"downloadDir", args.has("download-dir") ? args.get("download-dir").getAsString() : text(child(torrents, "session"), "download-dir")}};
                for (String[] f : fields) {
                    add(t, f[0], f[1]);
                }
                JsonObject added = new JsonObject();
                added.addProperty("id", id);
                added.addProperty("name", name);
                out.add("torrent-added", added);
                break;
            default:
                result.addProperty("result", "method name not recognized");
        }
        return result;
    }

    /** The name of an added torrent: its metainfo name, a magnet's dn, or the URL's last part. */
    private static String name(JsonObject args) {
        if (args.has("metainfo")) {
            String meta = new String(Base64.getMimeDecoder().decode(args.get("metainfo").getAsString()), StandardCharsets.ISO_8859_1);
            Matcher m = Pattern.compile("4:name(\\d+):").matcher(meta);
            return m.find() ? meta.substring(m.end(), m.end() + Integer.parseInt(m.group(1))) : "torrent";
        }
        String url = args.has("filename") ? args.get("filename").getAsString() : "torrent";
        Matcher dn = Pattern.compile("[?&]dn=([^&]+)").matcher(url);
        try {
            return dn.find() ? URLDecoder.decode(dn.group(1), "UTF-8") : url.substring(url.lastIndexOf('/') + 1);
        } catch (java.io.UnsupportedEncodingException e) {
            return url;
        }
    }
}
