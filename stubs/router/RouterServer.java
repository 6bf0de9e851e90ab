// Stand-in for the router device, for runs and tests: a small HTTP server on 127.0.0.1 that
// answers POST /ci packets from the state in router/state.xml. It decides nothing for the app.
package router;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Stand-in for the router device, for runs and tests.
 * <p>
 * The state is one XML document: {@code <config>} holds the configuration as the commands that
 * made it ({@code <command name="interface ssid"><name>AccessPoint</name><ssid>…</ssid></command>}),
 * and each {@code <answer cmd="show …">} holds what a read command answers. One generic rule
 * serves most commands: a configuration command replaces the entry with the same key params
 * (see {@link #KEYS}; "no" removes matching entries and their sub-commands) and copies its values
 * into same-named fields of the matching {@code show} answers; a "config" read returns one
 * {@code <config>} per matching entry; a command with an answer returns its children (an answer
 * element's extra attributes, or its children's attributes, select by param). Special cases live
 * in one small {@link Area} class per job area.
 */
public class RouterServer implements mag.MagServer.Router {
    static final String FILE = "router/state.xml";
    static final String REALM = "Router";
    public static final int UNKNOWN_COMMAND = 7405600;
    public static final int NOT_FOUND = 7405601;

    /** Key params of configuration commands; the default key is "name", "*" means every param. */
    static final Map<String, String[]> KEYS = new HashMap<>();
    /** Commands that change nothing the app reads back: they only succeed. */
    static final Set<String> ACTIONS = new HashSet<>(Arrays.asList("ip hotspot wake", "interface usb power-cycle", "dlna rescan",
            "easyconfig", "yandexdns check-availability", "skydns check-availability",
            "nortondns check-availability", "adguard-dns check-availability"));
    /** Commands whose "no" form stays in the configuration, read back as config/no. */
    static final Set<String> KEEP_NO = new HashSet<>(Collections.singletonList("dyndns profile send-address"));
    /** First words of the configuration commands the generic rule stores. */
    static final Set<String> CONFIG_ROOTS = new HashSet<>(Arrays.asList("interface", "ip", "user",
            "known", "schedule", "dyndns", "service", "torrent", "dlna", "skydns", "yandexdns",
            "nortondns", "adguard-dns", "easyconfig", "cloud", "system", "components", "dect"));

    static {
        String[][] keys = {
                {"known host", "mac"}, {"ip dhcp host", "mac"}, {"ip hotspot host", "mac"},
                {"ip traffic-shape host", "mac"}, {"yandexdns assign", "host"},
                {"skydns assign", "host"}, {"nortondns assign", "host"},
                {"adguard-dns assign", "host"}, {"dlna directory", "directory"},
                {"user tag", "name", "tag"}, {"interface include", "name", "interface"},
                {"interface port access", "name", "port"}, {"interface port trunk", "name", "port", "vid"},
                {"interface port mode access", "name", "port"}, {"interface port mode trunk", "name", "port"},
                {"interface switchport trunk", "name", "vid"}, {"easyconfig check host", "address"},
                {"ip static", "*"}, {"ip route", "*"}, {"ip name-server", "*"}, {"schedule action", "*"}};
        for (String[] k : keys) {
            KEYS.put(k[0], Arrays.copyOfRange(k, 1, k.length));
        }
    }

    /** One command of a packet: its request type ("command", "config", "probe", "continue"). */
    public static class Command {
        public final String type;
        public final String name;
        public final Map<String, String> params;

        Command(String type, String name, Map<String, String> params) {
            this.type = type;
            this.name = name;
            this.params = params;
        }

        public String get(String key) {
            return params.get(key);
        }

        public boolean no() {
            return params.containsKey("no");
        }
    }

    /** The job areas' special cases, asked in this order before the generic rule. */
    private final List<Area> areas = Arrays.<Area>asList(new SystemArea(), new InterfaceArea(),
            new HostsArea(), new ScheduleArea(), new CloudArea(), new UsbArea(), new AppsArea());
    private Document state;
    private Element config;
    private Element startup;
    private boolean erased;
    private HttpServer http;
    private final Set<String> nonces = Collections.synchronizedSet(new HashSet<String>());
    private final SecureRandom random = new SecureRandom();

    public static RouterServer start() throws IOException {
        RouterServer router = new RouterServer();
        router.load();
        router.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        router.http.createContext("/ci", router::exchange);
        router.http.setExecutor(Executors.newFixedThreadPool(4));
        router.http.start();
        return router;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/ci";
    }

    public void stop() {
        http.stop(0);
    }

    /** The AccessPoint MAC (lower case), as the phone sees it as BSSID. */
    public synchronized String bssid() {
        return field("show interface", "AccessPoint", "mac").toLowerCase();
    }

    public synchronized String ssid() {
        return field("show interface", "AccessPoint", "ssid");
    }

    /** Whether a cloud client holds this connection id, issued by "cloud control client connect". */
    public synchronized boolean hasCloudClient(String connectionId) {
        return CloudArea.client(this, "connection-id", connectionId) != null;
    }

    /** A param of the configuration entry of a command, e.g. value("user password", "admin", "password"). */
    public synchronized String value(String command, String key, String param) {
        for (Element e : entries(command)) {
            String[] keys = keys(command);
            if (key == null || key.equals(param(e, keys[0]))) {
                return param(e, param);
            }
        }
        return null;
    }

    /** A field of an answer, or of its child with that name attribute when name is not null. */
    public synchronized String field(String answer, String name, String field) {
        Element a = answer(answer);
        Element target = name == null ? a : keyed(a, "name", name);
        return target == null ? null : text(target, field);
    }

    /**
     * Sets a field of an answer (a path of child names), as another model or firmware answers it,
     * e.g. ("show version", "release", "2.14.C.1.0-0").
     */
    public synchronized void setField(String answer, String path, String value) {
        Element target = answer(answer);
        String[] names = path.split("/");
        for (int i = 0; i < names.length - 1; i++) {
            target = child(target, names[i]);
        }
        set(target, names[names.length - 1], value);
    }

    // ---- packets

    public synchronized String handle(String packetXml) {
        try {
            Document in = parse(packetXml);
            Document out = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            StringBuilder sb = new StringBuilder("<packet>\n");
            for (Element request : children(in.getDocumentElement(), "request")) {
                Element response = out.createElement("response");
                response.setAttribute("id", request.getAttribute("id"));
                List<Element> typed = children(request, null);
                if (typed.isEmpty()) {
                    error(response, UNKNOWN_COMMAND, "empty request");
                } else {
                    Element t = typed.get(0);
                    Map<String, String> params = new LinkedHashMap<>();
                    for (Element p : children(t, null)) {
                        params.put(p.getTagName(), p.getTextContent());
                    }
                    dispatch(new Command(t.getTagName(), t.getAttribute("name"), params), response);
                }
                sb.append(serialize(response)).append('\n');
            }
            return sb.append("</packet>\n").toString();
        } catch (Exception e) {
            throw new IllegalArgumentException("bad packet: " + e, e);
        }
    }

    void dispatch(Command c, Element response) {
        try {
            boolean read = "config".equals(c.type) || "probe".equals(c.type);
            for (Area area : read ? Collections.<Area>emptyList() : areas) {
                if (area.answer(this, c, response)) {
                    return;
                }
            }
            generic(c, response);
        } catch (Exception e) {
            error(response, UNKNOWN_COMMAND, c.name + ": " + e);
        }
    }

    /** The generic rule: config reads, probes, answers, stored configuration, or an error. */
    void generic(Command c, Element response) {
        if ("config".equals(c.type)) {
            for (Element e : entries(c.name)) {
                if (matches(e, c.params)) {
                    Element cfg = add(response, "config", null);
                    for (Element p : children(e, null)) {
                        add(cfg, p.getTagName(), p.getTextContent());
                    }
                    if (child(e, "no") == null) {
                        add(cfg, "enabled", "yes");
                    }
                }
            }
        } else if ("probe".equals(c.type)) {
            boolean found = !entries(c.name).isEmpty();
            for (Element e : children(config, "command")) {
                found |= e.getAttribute("name").startsWith(c.name + " ");
            }
            add(response, "probe", null).setAttribute("found", found ? "yes" : "no");
        } else if (!"command".equals(c.type)) {
            error(response, UNKNOWN_COMMAND, "no " + c.type + " for " + c.name);
        } else if (answerGeneric(c, response)) {
            return;
        } else if (ACTIONS.contains(c.name)) {
            return;
        } else if (CONFIG_ROOTS.contains(c.name.split(" ")[0]) && !c.name.startsWith("show ")) {
            store(c);
        } else {
            error(response, UNKNOWN_COMMAND, "unknown command \"" + c.name + "\"");
        }
    }

    /** Copies the answer of a read command into the response; false when it has none. */
    boolean answerGeneric(Command c, Element response) {
        Element best = null;
        int bestScore = -1;
        boolean any = false;
        for (Element a : children(state.getDocumentElement(), "answer")) {
            if (!c.name.equals(a.getAttribute("cmd"))) {
                continue;
            }
            any = true;
            int score = 0;
            NamedNodeMap attrs = a.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr at = (Attr) attrs.item(i);
                if (at.getName().equals("cmd")) {
                    continue;
                }
                score = at.getValue().equals(c.get(at.getName())) && score >= 0 ? score + 1 : -1;
            }
            if (score > bestScore) {
                best = a;
                bestScore = score;
            }
        }
        if (!any) {
            return false;
        }
        if (best != null && bestScore == 0) {
            for (Map.Entry<String, String> p : c.params.entrySet()) {
                if (hasKeyed(best, p.getKey())) {
                    best = keyed(best, p.getKey(), p.getValue());
                    break;
                }
            }
        }
        if (best == null) {
            error(response, NOT_FOUND, "not found: " + c.name + " " + c.params.values());
        } else {
            for (Element ch : children(best, null)) {
                response.appendChild(response.getOwnerDocument().importNode(ch, true));
            }
            if (children(best, null).isEmpty() && !best.getTextContent().isEmpty()) {
                response.setTextContent(best.getTextContent());
            }
        }
        return true;
    }

    /** Applies a configuration command to the stored entries and mirrors it into the answers. */
    void store(Command c) {
        storeEntry(c);
        if (!c.no()) {
            mirror(c);
        }
    }

    /** Replaces (or, for "no", removes) the configuration entries with the command's keys. */
    void storeEntry(Command c) {
        String[] keys = keys(c.name);
        if (c.no()) {
            for (Element e : children(config, "command")) {
                String n = e.getAttribute("name");
                boolean object = !c.name.contains(" ");  // "interface", "user", "schedule": with their sub-commands
                if ((n.equals(c.name) || object && n.startsWith(c.name + " ")) && matches(e, keyParams(c, keys))) {
                    config.removeChild(e);
                }
            }
            if (!KEEP_NO.contains(c.name)) {
                return;
            }
        }
        Element entry = state.createElement("command");
        entry.setAttribute("name", c.name);
        for (Map.Entry<String, String> p : (c.no() ? keyParams(c, keys) : c.params).entrySet()) {
            add(entry, p.getKey(), p.getValue());
        }
        if (c.no()) {
            add(entry, "no", null);
        }
        Element old = null;
        for (Element e : entries(c.name)) {
            boolean same = true;
            for (String k : keys) {
                same &= k.equals("*") ? sameParams(e, c.params) : eq(param(e, k), c.get(k));
            }
            if (same) {
                old = e;
            }
        }
        if (old != null) {
            config.replaceChild(entry, old);
        } else {
            config.appendChild(entry);
        }
    }

    /** Copies a keyed command's values into the same-named fields of the "show <first word>…" answers. */
    void mirror(Command c) {
        String key = c.get("name");
        if (key == null) {
            return;
        }
        String show = "show " + c.name.split(" ")[0];
        for (Element a : children(state.getDocumentElement(), "answer")) {
            String cmd = a.getAttribute("cmd");
            if (!cmd.equals(show) && !cmd.startsWith(show + " ")) {
                continue;
            }
            List<Element> targets = new ArrayList<>();
            if (key.equals(a.getAttribute("name"))) {
                targets.add(a);
            }
            for (Element ch : children(a, null)) {
                if (key.equals(ch.getAttribute("name"))) {
                    targets.add(ch);
                }
            }
            for (Element t : targets) {
                for (Map.Entry<String, String> p : c.params.entrySet()) {
                    Element f = child(t, p.getKey());
                    if (!p.getKey().equals("name") && f != null) {
                        f.setTextContent(p.getValue());
                    }
                }
            }
        }
    }

    static String[] keys(String command) {
        String[] k = KEYS.get(command);
        return k != null ? k : new String[]{"name"};
    }

    private static Map<String, String> keyParams(Command c, String[] keys) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> p : c.params.entrySet()) {
            if (!p.getKey().equals("no") && (keys[0].equals("*") || Arrays.asList(keys).contains(p.getKey()))) {
                result.put(p.getKey(), p.getValue());
            }
        }
        return result;
    }

    /** True when the entry holds each given param (the "no" flag aside). */
    static boolean matches(Element entry, Map<String, String> params) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!p.getKey().equals("no") && !eq(param(entry, p.getKey()), p.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameParams(Element e, Map<String, String> params) {
        return children(e, null).size() == params.size() && matches(e, params);
    }

    // ---- state

    void load() throws IOException {
        try (InputStream in = RouterServer.class.getClassLoader().getResourceAsStream(FILE)) {
            if (in == null) {
                throw new IOException(FILE + " is not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            state = parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot read " + FILE, e);
        }
        config = child(state.getDocumentElement(), "config");
        startup = (Element) config.cloneNode(true);
        erased = false;
    }

    /** "system configuration save": the running configuration becomes the startup one. */
    void save() {
        startup = (Element) config.cloneNode(true);
        erased = false;
    }

    /** "erase startup-config": the next reboot starts from the initial state. */
    void erase() {
        erased = true;
    }

    /** "system reboot": back to the startup configuration, or to the initial state after erase. */
    void reboot() throws IOException {
        if (erased) {
            load();
        } else {
            Element running = (Element) startup.cloneNode(true);
            state.getDocumentElement().replaceChild(running, config);
            config = running;
        }
    }

    /** The entries of one configuration command, in order. */
    List<Element> entries(String command) {
        List<Element> result = new ArrayList<>();
        for (Element e : children(config, "command")) {
            if (command.equals(e.getAttribute("name"))) {
                result.add(e);
            }
        }
        return result;
    }

    /** The first answer of a command that has no selecting attribute (or the first one at all). */
    Element answer(String command) {
        Element first = null;
        for (Element a : children(state.getDocumentElement(), "answer")) {
            if (command.equals(a.getAttribute("cmd"))) {
                if (a.getAttributes().getLength() == 1) {
                    return a;
                }
                first = first == null ? a : first;
            }
        }
        return first;
    }

    Document document() {
        return state;
    }

    // ---- small DOM helpers for the areas

    static List<Element> children(Element parent, String tag) {
        List<Element> result = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || tag.equals(((Element) n).getTagName()))) {
                result.add((Element) n);
            }
        }
        return result;
    }

    static Element child(Element parent, String tag) {
        List<Element> list = children(parent, tag);
        return list.isEmpty() ? null : list.get(0);
    }

    static String text(Element parent, String tag) {
        Element e = child(parent, tag);
        return e == null ? null : e.getTextContent();
    }

    static String param(Element entry, String name) {
        return text(entry, name);
    }

    /** Sets the text of a child element, adding it when missing. */
    static Element set(Element parent, String tag, String value) {
        Element e = child(parent, tag);
        if (e == null) {
            return add(parent, tag, value);
        }
        e.setTextContent(value);
        return e;
    }

    static Element add(Element parent, String tag, String value) {
        Element e = parent.getOwnerDocument().createElement(tag);
        if (value != null) {
            e.setTextContent(value);
        }
        parent.appendChild(e);
        return e;
    }

    /** The child whose attribute (or, failing that, whose child element) key equals value. */
    static Element keyed(Element parent, String key, String value) {
        for (Element ch : children(parent, null)) {
            if (ch.hasAttribute(key) ? value.equals(ch.getAttribute(key)) : value.equals(text(ch, key))) {
                return ch;
            }
        }
        return null;
    }

    private static boolean hasKeyed(Element parent, String key) {
        for (Element ch : children(parent, null)) {
            if (ch.hasAttribute(key)) {
                return true;
            }
        }
        return false;
    }

    static void error(Element response, int code, String message) {
        Element e = add(response, "error", message);
        e.setAttribute("code", String.valueOf(code));
        e.setAttribute("ident", "router");
    }

    static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    static Document parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setIgnoringComments(true);
        Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        strip(d.getDocumentElement());
        return d;
    }

    /** Drops the whitespace between elements, so answers hold only their own text. */
    private static void strip(Node node) {
        for (Node n = node.getFirstChild(); n != null; ) {
            Node next = n.getNextSibling();
            if (n.getNodeType() == Node.TEXT_NODE && n.getTextContent().trim().isEmpty()
                    && (n.getPreviousSibling() != null || next != null)) {
                node.removeChild(n);
            } else if (n instanceof Element) {
                strip(n);
            }
            n = next;
        }
    }

    static String serialize(Node node) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(node), new StreamResult(w));
        return w.toString();
    }

    // ---- HTTP and digest authentication (RFC 2617)

    /** How long the router takes to answer, as over Wi-Fi (0: at once). */
    public volatile long latencyMillis;

    private void exchange(HttpExchange ex) throws IOException {
        try {
            if (latencyMillis > 0) Thread.sleep(latencyMillis);
            byte[] body;
            int status;
            if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                body = new byte[0];
            } else if (!authorized(ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestMethod())) {
                String nonce = new BigInteger(96, random).toString(16);
                nonces.add(nonce);
                ex.getResponseHeaders().add("WWW-Authenticate",
                        "Digest realm=\"" + REALM + "\", qop=\"auth\", nonce=\"" + nonce + "\", algorithm=MD5");
                status = 401;
                body = "<html><body>401 Unauthorized</body></html>".getBytes(StandardCharsets.UTF_8);
            } else {
                ByteArrayOutputStream in = new ByteArrayOutputStream();
                InputStream is = ex.getRequestBody();
                byte[] buf = new byte[8192];
                for (int n; (n = is.read(buf)) > 0; ) {
                    in.write(buf, 0, n);
                }
                body = handle(new String(in.toByteArray(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().add("Content-Type", "application/xml; charset=utf-8");
                status = 200;
            }
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(400, -1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }

    private boolean authorized(String header, String method) {
        if (header == null || !header.startsWith("Digest ")) {
            return false;
        }
        Map<String, String> f = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))").matcher(header.substring(7));
        while (m.find()) {
            f.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        String user = f.get("username");
        String password = user == null ? null : password(user);
        if (password == null || !nonces.contains(f.get("nonce")) || !REALM.equals(f.get("realm"))) {
            return false;
        }
        String ha1 = md5(user + ":" + REALM + ":" + password);
        String ha2 = md5(method + ":" + f.get("uri"));
        String expected = f.get("qop") == null ? md5(ha1 + ":" + f.get("nonce") + ":" + ha2)
                : md5(ha1 + ":" + f.get("nonce") + ":" + f.get("nc") + ":" + f.get("cnonce") + ":" + f.get("qop") + ":" + ha2);
        return expected.equals(f.get("response"));
    }

    /** The password of a configured user ("" when none is set), or null for no such user. */
    private synchronized String password(String user) {
        if (value("user", user, "name") == null) {
            return null;
        }
        String password = value("user password", user, "password");
        return password == null ? "" : password;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
