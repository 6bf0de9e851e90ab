package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;

import com.beldebex.api.MAG.helpers.ServerAddressHelper;

import mag.MagServer;
import router.RouterServer;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;

/**
 * Stand-in for the host's part, for runs and tests: it starts the router and cloud relay
 * stand-ins on this machine, points the app's settings at them and puts the phone on a Wi-Fi.
 * Android itself is Robolectric.
 */
public final class Host {
    public static RouterServer router;
    public static MagServer mag;

    private Host() {}

    /**
     * Fresh stand-ins with their initial state; the app's router address and relay node point at
     * them.
     */
    public static void start() throws IOException {
        stop();
        router = RouterServer.start();
        mag = MagServer.start(router);
        System.setProperty("com.beldebex.api.router.url", router.url());
        ServerAddressHelper.setNode("127.0.0.1");
        ServerAddressHelper.setPort(mag.port());
    }

    public static void stop() {
        if (mag != null) mag.stop();
        if (router != null) router.stop();
        mag = null;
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
     * Lets the app's background requests and the main thread run until the screen settles, or
     * the time is up.
     */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
