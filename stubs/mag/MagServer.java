// Stand-in for the MAG cloud relay, for runs and tests; not a rebuilt relay. A TLS server on
// 127.0.0.1 (key in mag/mag.p12, certificate = the app's res/raw/mag_server) that answers the
// relay commands the app's MAG classes write, and passes CMD router packets to the router stand-in.
package mag;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MagServer {

    /** What the relay needs from the router stand-in (router.RouterServer). */
    public interface Router {
        /** Answers a router &lt;packet&gt; in-process. */
        String handle(String packetXml);

        /** True for the connection ids the router issued in "cloud control client connect". */
        boolean hasCloudClient(String connectionId);
    }

    private static final char[] PASSWORD = "magstub".toCharArray();
    private static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();

    private final Router router;
    private final ServerSocket server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    // ids registered by ClientConnect, and ids cancelled by ClientDisconnect
    private final Set<String> registered = ConcurrentHashMap.newKeySet();
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();

    private MagServer(Router router, ServerSocket server) {
        this.router = router;
        this.server = server;
    }

    public static MagServer start(Router router) {
        try (InputStream keys = MagServer.class.getResourceAsStream("mag.p12")) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(keys, PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            MagServer mag = new MagServer(router,
                    tls.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress()));
            Thread accept = new Thread(mag::acceptAll, "mag-accept");
            accept.setDaemon(true);
            accept.start();
            return mag;
        } catch (Exception e) {
            throw new IllegalStateException("MAG stand-in did not start", e);
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Whether a phone holds this connection id with the relay (ClientConnect, not yet ClientDisconnect). */
    public boolean isRegistered(String connectionId) {
        return registered.contains(connectionId);
    }

    /** Closes the server and its open connections, as a relay going down would. */
    public void stop() {
        try {
            server.close();
            for (Socket client : clients) client.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                clients.add(client);
                Thread t = new Thread(() -> serve(client), "mag-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client connection: auth and session are kept per connection, as the relay keeps them. */
    private void serve(Socket client) {
        Set<String> auth = new HashSet<>(), session = new HashSet<>();
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String text;
            while ((text = read(in)) != null) {
                write(out, gson.toJson(answer(gson.fromJson(text, MAP), auth, session)));
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent no JSON: drop the connection
        } finally {
            clients.remove(client);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> answer(Map<String, Object> cmd, Set<String> auth, Set<String> session) {
        String id = (String) cmd.get("id"), name = String.valueOf(cmd.get("command"));
        Map<String, Object> data = cmd.get("data") instanceof Map ? (Map<String, Object>) cmd.get("data") : new HashMap<>();
        String cid = String.valueOf(data.get("connectionID"));
        boolean issued = router.hasCloudClient(cid), known = issued && !cancelled.contains(cid);
        switch (name) {
            case "PingServer":
                return message(name + "Result", id);
            case "PingDevice":
                return message(name + "Result", id, "status", cancelled.contains(cid)
                        || !issued && registered.contains(cid) ? "canceled" : issued ? "online" : "offline");
            case "ClientConnect":
                if (!issued) return message("Error", id, "code", 1250, "msg", "Error 404: unknown connection id");
                registered.add(cid);
                cancelled.remove(cid);
                return message(name + "Result", id);
            case "ClientAuth":
                if (!known) return message("Error", id, "code", 1106, "msg", "Unknown connection id");
                auth.add(cid);
                return message(name + "Result", id);
            case "CallForDevice":
            case "CallThisDevice":
            case "CMD":
            case "ClientDisconnect":
                break;
            default:
                return message("Error", id, "code", 1001, "msg", "Unknown command " + name);
        }
        if (!known) return message("Error", id, "code", 1250, "msg", "Error 404: unknown connection id");
        if (!auth.contains(cid)) return message("Error", id, "code", 1203, "msg", "Not authorized");
        switch (name) {
            case "CallThisDevice":
                session.add(cid);
                break;
            case "ClientDisconnect":
                registered.remove(cid);
                cancelled.add(cid);
                break;
            case "CMD":
                if (!session.contains(cid)) return message("Error", id, "code", 1204, "msg", "No session");
                String packet = new String(Base64.getDecoder().decode((String) data.get("msg")), StandardCharsets.UTF_8);
                Map<String, Object> response = new HashMap<>();
                response.put("msg", Base64.getEncoder().encodeToString(
                        router.handle(packet).getBytes(StandardCharsets.UTF_8)));
                response.put("format", "xml");
                return message(name + "Result", id, "response", response);
        }
        return message(name + "Result", id);
    }

    /** The envelope {"command":..,"data":{"id": id of the client command answered, fields..}}. */
    private static Map<String, Object> message(String command, String id, Object... fields) {
        Map<String, Object> data = new HashMap<>(), message = new HashMap<>();
        data.put("id", id);
        for (int i = 0; i < fields.length; i += 2) data.put((String) fields[i], fields[i + 1]);
        message.put("command", command);
        message.put("data", data);
        return message;
    }

    /** Reads one HTTP-chunked body (no start line, no headers); null at the end of the stream. */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            String size = line(in);
            if (size == null) return null;
            int n = Integer.parseInt(size.split(";")[0].trim(), 16);
            if (n == 0) {
                while (!line(in).isEmpty()) ; // trailers
                return body.toString("UTF-8");
            }
            for (int i = 0; i < n; i++) {
                int b = in.read();
                if (b < 0) return null;
                body.write(b);
            }
            line(in);
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return null;
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    /**
     * Writes one message as one chunked body in a single write, then pauses: the app reads each
     * message through a new buffer, so bytes of a following message that arrive with it are lost.
     */
    private static void write(OutputStream out, String json) throws IOException {
        byte[] payload = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        message.write((Integer.toHexString(payload.length) + "\r\n").getBytes(StandardCharsets.US_ASCII));
        message.write(payload);
        message.write("\r\n0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        out.write(message.toByteArray());
        out.flush();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
