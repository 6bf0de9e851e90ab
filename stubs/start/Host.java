package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.MAG.helpers.ServerAddressHelper;
import com.beldebex.api.helpers.WiFiHelper;

import mag.MagServer;
import router.RouterServer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the host's part, for runs and tests: it starts the router and cloud relay
 * stand-ins on this machine, points the app's settings at them and puts the phone on a Wi-Fi.
 * Android itself is Robolectric.
 */
public final class Host {
    public static RouterServer router;
    public static MagServer mag;
    /** The activity on top, the one the user sees. */
    private static ActivityController<?> top;

    private Host() {}

    /**
     * Fresh stand-ins with their initial state; the app's router address and relay node point at
     * them.
     */
    public static void start() throws IOException {
        System.setProperty("javax.xml.parsers.DocumentBuilderFactory", ParserPerDocument.class.getName());
        // a spinner tells of a new selection once, after layout, as Android's does
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        stop();
        router = RouterServer.start();
        mag = MagServer.start(router);
        System.setProperty("com.beldebex.api.router.url", router.url());
        ServerAddressHelper.setNode("127.0.0.1");
        ServerAddressHelper.setPort(mag.port());
    }

    /** Stops the stand-ins and ends the app's process part: its connection and the library's start. */
    public static void stop() {
        if (RuntimeEnvironment.getApplication() != null) {
            com.beldebex.api.KeeneticAPI.close();
            RuntimeEnvironment.getApplication().onTerminate();
        }
        if (mag != null) mag.stop();
        if (router != null) router.stop();
        mag = null;
        top = null;
        router = null;
    }

    /** The phone joins the router's Wi-Fi, as a user does in Android's settings. */
    public static void joinRouterWifi() {
        joinWifi(router.ssid(), router.bssid());
    }

    /** The phone is on some other Wi-Fi, away from the router. */
    public static void joinOtherWifi() {
        joinWifi("Cafe", "02:00:00:aa:bb:cc");
    }

    private static void joinWifi(String ssid, String bssid) {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * Lets the app's background requests and the main thread run for that long: the main
     * thread's clock moves on with the real one, so the app's delayed tasks run in their time.
     */
    public static void settle(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Like settle, but returns as soon as the condition holds; false if it never did. */
    public static boolean waitFor(BooleanSupplier condition, long maxMillis) throws InterruptedException {
        for (long passed = 0; passed < maxMillis; passed += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    /**
     * The router as a saved router of the app, as after adding it over its Wi-Fi and accepting its
     * licence: through the library's own calls (the add screen's test goes the user's way). The
     * phone is on the router's Wi-Fi afterwards. Returns the saved router's id.
     */
    public static long addRouter() throws Exception {
        joinRouterWifi();
        CompletableFuture<Long> added = new CompletableFuture<>();
        ConnectAPI.createConnection(WiFiHelper.getCurrentlyConnectedWiFiInfo(), router.bssid(), "", new ConnectAPI.CreateConnectionHandler() {
            @Override public void onSuccess(Long id) { added.complete(id); }
            @Override public void onError(Exception e) { added.completeExceptionally(e); }
        });
        long id = added.get(20, TimeUnit.SECONDS);
        CompletableFuture<Void> accepted = new CompletableFuture<>();
        ConnectAPI.acceptEula(id, new ConnectAPI.EulaAcceptResultHandler() {
            @Override public void onAccept() { accepted.complete(null); }
            @Override public void onError(Exception e) { accepted.completeExceptionally(e); }
        });
        accepted.get(20, TimeUnit.SECONDS);
        ConnectAPI.resetCurrentConnection();
        return id;
    }

    /**
     * From the app's start to the router's dashboard: the saved-router list, a tap on the router,
     * the dashboard it opens.
     */
    public static Activity openDashboard() throws Exception {
        addRouter();
        Activity list = launch();
        android.widget.ListView routers = list.findViewById(com.beldebex.remote.R.id.lvSelectDevice);
        waitFor(() -> routers.getAdapter() != null && routers.getAdapter().getCount() > 1, 5000);
        shadowOf(routers).performItemClick(0);
        Activity[] dashboard = new Activity[1];
        waitFor(() -> {
            try {
                return (dashboard[0] = next()) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 20000);
        return dashboard[0];
    }

    /** The app's start: the activity that the manifest's launcher intent names. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * Android's part when the app starts an activity: create it and show it; the screen it covers
     * is paused before and stopped after.
     */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<?> covered = top != null && !top.get().isFinishing() && !top.get().isDestroyed() ? top : null;
        if (covered != null) covered.pause();
        top = Robolectric.buildActivity(type, intent).setup().visible();
        if (covered != null) covered.stop();
        return top.get();
    }

    /**
     * The screen the app opened last (of those started since the last call), created and shown;
     * null if none was started.
     */
    public static Activity next() throws Exception {
        Intent last = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = intent;
        }
        return last == null ? null : open(last);
    }

    /**
     * Android's DocumentBuilder takes a new parser for each document, so the app shares one builder
     * between its request threads; the JVM's builder can't parse two documents at once. This
     * factory's builders parse each document with a new JVM builder of the same settings.
     */
    public static class ParserPerDocument extends DocumentBuilderFactory {
        private final DocumentBuilderFactory jvm = DocumentBuilderFactory.newDefaultInstance();

        @Override
        public synchronized DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
            jvm.setNamespaceAware(isNamespaceAware());
            jvm.setIgnoringComments(isIgnoringComments());
            jvm.setIgnoringElementContentWhitespace(isIgnoringElementContentWhitespace());
            jvm.setExpandEntityReferences(isExpandEntityReferences());
            jvm.setCoalescing(isCoalescing());
            jvm.setValidating(isValidating());
            final DocumentBuilder first = jvm.newDocumentBuilder();
            return new DocumentBuilder() {
                private EntityResolver resolver;
                private ErrorHandler errors;

                @Override
                public Document parse(InputSource is) throws SAXException, IOException {
                    DocumentBuilder builder;
                    try {
                        synchronized (ParserPerDocument.this) {
                            builder = jvm.newDocumentBuilder();
                        }
                    } catch (ParserConfigurationException e) {
                        throw new SAXException(e);
                    }
                    builder.setEntityResolver(resolver);
                    builder.setErrorHandler(errors);
                    return builder.parse(is);
                }

                @Override public boolean isNamespaceAware() { return first.isNamespaceAware(); }
                @Override public boolean isValidating() { return first.isValidating(); }
                @Override public void setEntityResolver(EntityResolver er) { resolver = er; }
                @Override public void setErrorHandler(ErrorHandler eh) { errors = eh; }
                @Override public Document newDocument() { return first.newDocument(); }
                @Override public DOMImplementation getDOMImplementation() { return first.getDOMImplementation(); }
            };
        }

        @Override public void setAttribute(String name, Object value) { jvm.setAttribute(name, value); }
        @Override public Object getAttribute(String name) { return jvm.getAttribute(name); }
        @Override public void setFeature(String name, boolean value) throws ParserConfigurationException { jvm.setFeature(name, value); }
        @Override public boolean getFeature(String name) throws ParserConfigurationException { return jvm.getFeature(name); }
    }
}
