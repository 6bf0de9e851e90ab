package com.beldebex.remote.ui.addDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.WiFiHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.networkPage.NetworkPageActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class SelectWifiActivityTest {
    private Activity wifi;

    @Before
    public void setUp() throws Exception {
        Host.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Activity list = Host.launch();
        ListView routers = list.findViewById(R.id.lvSelectDevice);
        Host.waitFor(() -> routers.getAdapter() != null, 2000);
        shadowOf(routers).performItemClick(routers.getAdapter().getCount() - 1);
        wifi = Host.next();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    /** After the add: the licence shown on the saved-router list, accepted, the dashboard. */
    private void acceptLicenceAndOpenDashboard() throws Exception {
        Activity[] licence = new Activity[1];
        assertTrue(Host.waitFor(() -> (licence[0] = nextOr(licence[0])) instanceof SelectDeviceActivity
                && licence[0].findViewById(R.id.tvContent) != null
                && ((TextView) licence[0].findViewById(R.id.tvContent)).getText().length() > 0, 20000));
        licence[0].findViewById(R.id.btnAccept).performClick();
        Activity[] dashboard = new Activity[1];
        assertTrue(Host.waitFor(() -> (dashboard[0] = nextOr(dashboard[0])) instanceof NetworkPageActivity, 20000));
        assertEquals(1, ConnectAPI.getList().size());
        assertTrue(Host.router.handle("<packet><request id=\"0\"><command name=\"show last-change\"/></request></packet>")
                .contains("<accepted>1</accepted>"));
    }

    @Test
    public void addARouterOverItsWifiAndAcceptItsLicence() throws Exception {
        Host.joinRouterWifi();
        wifi.findViewById(R.id.btnWifiConnected).performClick();
        acceptLicenceAndOpenDashboard();
    }

    @Test
    public void addARouterByItsWifiQrCode() throws Exception {
        Host.joinOtherWifi();
        wifi.findViewById(R.id.btnQrCodeScan).performClick();
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity scanner = Host.next();
        cameraReads(scanner, "WIFI:S:" + Host.router.ssid() + ";T:WPA;P:homewifi2024;;");
        assertTrue(scanner.isFinishing());
        shadowOf(wifi).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        acceptLicenceAndOpenDashboard();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Host.router.bssid(), WiFiHelper.getCurrentlyConnectedWiFiInfo().getBSSID());
    }

    @Test
    public void aDeniedCameraClosesTheScannerInsteadOfAskingAgain() throws Exception {
        wifi.findViewById(R.id.btnQrCodeScan).performClick();
        Activity scanner = Host.next();
        // the camera is taken back (a one-time grant) while the scanner waits, and it resumes
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ((ScanQrActivity) scanner).requestCameraPermissionIfNeededAndStartScanner();
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aCodeThatIsNoWifiCodeIsRefused() throws Exception {
        wifi.findViewById(R.id.btnQrCodeScan).performClick();
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        shadowOf(wifi).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanQrActivity.OUTPUT_EXTRA, "http://example.com"));
        assertEquals(wifi.getString(R.string.wrong_qr_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void awayFromTheRouterNoRouterIsFound() throws Exception {
        Host.joinOtherWifi();
        wifi.findViewById(R.id.btnWifiConnected).performClick();
        Host.settle(100);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ConnectAPI.getList().isEmpty());
    }

    private static void cameraReads(Activity scanner, String text) throws Exception {
        BarcodeView view = ((DecoratedBarcodeView) scanner.findViewById(R.id.barcodeScanner)).getBarcodeView();
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view)).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    private static Activity nextOr(Activity previous) {
        try {
            Activity next = Host.next();
            return next != null ? next : previous;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
