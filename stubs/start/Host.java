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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.IOException;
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
    /** The screens opened since start(): stop() ends them, as the end of the app's process does. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    private Host() {}

    /**
     * Fresh stand-ins with their initial state; the app's router address and relay node point at
     * them.
     */
    public static void start() throws IOException {
        stop();
        System.setProperty("javax.xml.parsers.DocumentBuilderFactory", XmlParsers.class.getName());
        // a spinner tells of a new selection once, after layout, as Android's does
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // A new process: nothing left from an earlier run in the library's statics.
        com.beldebex.api.NDM.HttpClient.stop();
        com.beldebex.api.helpers.ConnectionHelper.resetData();
        // A ButterKnife click handler takes no click until a task it posts to the main thread has
        // run; Robolectric drops pending tasks at the end of a test, so the next test takes clicks again.
        ReflectionHelpers.<Runnable>getStaticField(butterknife.internal.DebouncingOnClickListener.class, "ENABLE_AGAIN").run();
        // A new process has a new event bus: the old one would wait for a task of its main-thread
        // delivery that Robolectric dropped.
        ReflectionHelpers.setStaticField(de.greenrobot.event.EventBus.class, "defaultInstance", null);
        // The firmware update check blocks a second one until its answer, polled through dropped
        // main-thread tasks: a new process has no check running.
        ReflectionHelpers.setStaticField(com.beldebex.remote.managers.system.FirmwareUpdateManager.class, "isInProgress", false);
        // A new process knows no router yet: what the screens cached about the last test's router
        // goes too (Robolectric keeps the app's classes from test to test).
        com.beldebex.remote.RemoteApplication.clearCurrentDeviceContext();
        relayClientEnded();  // it closes the library again, which disconnects the relay client in the background
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the last run's ended requests opened
        }
        router = RouterServer.start();
        mag = MagServer.start(router);
        System.setProperty("com.beldebex.api.router.url", router.url());
        ServerAddressHelper.setNode("127.0.0.1");
        ServerAddressHelper.setPort(mag.port());
    }

    /** Stops the stand-ins and ends the app's process part: its connection and the library's start. */
    public static void stop() {
        // The requests still under way end here, with their failures and retries, within this
        // run: in the next one they would reach its router or send its screens to the router list.
        java.util.concurrent.ThreadPoolExecutor requests = requests();
        requests.shutdownNow();
        try {
            requests.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        com.beldebex.api.NDM.HttpClient.stop();
        for (org.robolectric.android.controller.ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended by the app
            }
        }
        screens.clear();
        if (RuntimeEnvironment.getApplication() != null) {
            com.beldebex.api.KeeneticAPI.close();
            RuntimeEnvironment.getApplication().onTerminate();
        }
        if (mag != null) mag.stop();
        if (router != null) router.stop();
        mag = null;
        router = null;
        relayClientEnded();
    }

    /**
     * The relay client's threads end with the run, and what they post to the main thread runs in
     * it: a toast posted after the run would show while Robolectric sets up the next one.
     */
    private static void relayClientEnded() {
        java.util.concurrent.ThreadPoolExecutor tasks = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 5000;
        try {
            while (System.currentTimeMillis() < end && (tasks.getActiveCount() > 0
                    || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getName().startsWith("com.beldebex.api.MAG.")))) {
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (RuntimeEnvironment.getApplication() != null) shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone joins the router's Wi-Fi, as a user does in Android's settings. */
    public static void joinRouterWifi() {
        joinWifi(router.ssid(), router.bssid());
    }

    /** The phone is on some other Wi-Fi, away from the router. */
    public static void joinOtherWifi() {
        joinWifi("Cafe", "02:00:00:aa:bb:cc");
    }

    /** The phone joins this Wi-Fi: the scan list holds the network it is on, as a phone's does. */
    public static void joinWifi(String ssid, String bssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(java.util.Collections.singletonList(ShadowScanResult.newInstance(ssid, bssid, "[ESS]", -50, 2437)));
    }

    /**
     * Android's Wi-Fi for every run (robolectric.properties): reassociating, the phone joins the
     * network that the app enabled last, by its router's BSSID when it is the router's Wi-Fi.
     */
    @Implements(WifiManager.class)
    public static class PhoneWifi extends ShadowWifiManager {
        @Implementation
        protected boolean reassociate() {
            android.util.Pair<Integer, Boolean> enabled = getLastEnabledNetwork();
            if (enabled == null) return false;
            String ssid = getWifiConfiguration(enabled.first).SSID.replace("\"", "");
            joinWifi(ssid, router != null && ssid.equals(router.ssid()) ? router.bssid() : "02:00:00:aa:bb:cd");
            return true;
        }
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

    /**
     * A user's tap: the click, then the main thread runs what the click queued (as a phone's main
     * thread does at once, long before a router answers).
     */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The library's pool of router requests (HttpClient makes a new one on each stop). */
    private static java.util.concurrent.ThreadPoolExecutor requests() {
        return ReflectionHelpers.getStaticField(com.beldebex.api.NDM.HttpClient.class, "requestExecutor");
    }

    /** Waits until every router request the app sent has been answered and handled, as a user's next tap comes after. */
    public static boolean requestsDone(long maxMillis) throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor requests = requests();
        return waitFor(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty(), maxMillis);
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
     * the dashboard it opens, once it shows the router.
     */
    public static Activity openDashboard() throws Exception {
        addRouter();
        Activity list = launch();
        android.widget.ListView routers = list.findViewById(com.beldebex.remote.R.id.lvSelectDevice);
        waitFor(() -> routers.getAdapter() != null && routers.getAdapter().getCount() > 1, 5000);
        shadowOf(routers).performItemClick(0);
        Activity[] dashboard = new Activity[1];
        waitFor(() -> {
            // only the dashboard: not a screen that a late task of an earlier test started
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null || !started.getComponent().getClassName().endsWith(".NetworkPageActivity")) return false;
            try {
                dashboard[0] = open(started);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return true;
        }, 20000);
        // The page shows (and takes taps) once the router's first report is in.
        android.view.View page = dashboard[0] == null ? null : dashboard[0].findViewById(com.beldebex.remote.R.id.clNetworkPageContainer);
        if (page != null) waitFor(() -> page.getVisibility() == android.view.View.VISIBLE, 10000);
        return dashboard[0];
    }

    /** The app's start: the activity that the manifest's launcher intent names. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Android's part when the app starts an activity: create it and show it. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().visible().get();
    }

    /**
     * The screen the app opened last (of those started since the last call), created and shown;
     * null if none was started.
     */
    public static Activity next() throws Exception {
        // Robolectric hands the started screens out newest first.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the older ones lie under it
        }
        return last == null ? null : open(last);
    }
}
