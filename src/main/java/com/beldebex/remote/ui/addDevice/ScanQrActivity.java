/*
 * A camera screen that scans a barcode and hands its text back to the caller as the OUTPUT_EXTRA
 * string with RESULT_OK. onResume resumes the scanner view and, once the CAMERA permission is
 * held, attaches a continuous decode callback; onPause pauses the view again. Without permission
 * the screen asks for it, starts scanning when it is granted and closes when it is denied. The
 * first accepted result ends the activity.
 */
package com.beldebex.remote.ui.addDevice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.others.Consts;
import com.beldebex.remote.ui.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ScanQrActivity extends BaseActivity {

    public static final String OUTPUT_EXTRA = "OUTPUT_EXTRA";

    @InjectView(R.id.barcodeScanner)
    DecoratedBarcodeView barcodeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views pick it up.
        setTheme(R.style.TransparentAppThemeWithBlueControls);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr);

        setTitle("");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Must follow setContentView, because the injector looks the scanner view up in the
        // inflated layout.
        ButterKnife.inject(this);
        barcodeScanner.getStatusView().setVisibility(View.GONE);
        LogHelper.d("ScanQrActivity#onCreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check keeps a second register call from running while this activity is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseScanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the view even before permission is known; startScanner resumes it again once a
        // callback is attached.
        resumeScanner();
        requestCameraPermissionIfNeededAndStartScanner();
    }

    public void requestCameraPermissionIfNeededAndStartScanner() {
        if (isCameraPermissionGranted()) {
            startScanner();
        } else {
            requestCameraPermission();
        }
    }

    public void startScanner() {
        // Each call installs a new ScannerCallback whose lastScanTime starts at 0, so the first
        // code seen after any resume is always accepted.
        barcodeScanner.decodeContinuous(new ScannerCallback());
        resumeScanner();
    }

    public void pauseScanner() {
        barcodeScanner.pause();
    }

    public void resumeScanner() {
        barcodeScanner.resume();
    }

    public void requestCameraPermission() {
        // Below Android M, camera access is granted at install time and isCameraPermissionGranted
        // already returns true, so nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, Consts.PERMISSIONS_REQUEST_CODE_CAMERA);
        }
    }

    private boolean isCameraPermissionGranted() {
        // Short-circuits to true below M, so checkSelfPermission is only called where runtime
        // permissions exist.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void handleResult(String code) {
        Intent intent = new Intent();
        intent.putExtra(OUTPUT_EXTRA, code);
        // setResult must come before finish so the caller receives RESULT_OK together with the
        // code.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogHelper.d("onRequestPermissionsResult " + requestCode +
                " " + (grantResults.length > 0 ? grantResults[0] : "empty") +
                " " + PackageManager.PERMISSION_GRANTED);
        // Only the first result is checked because only CAMERA is requested. On denial the screen
        // closes, so onResume does not ask again.
        if (requestCode == Consts.PERMISSIONS_REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Goes back through the permission check, which now passes and starts the scanner.
            requestCameraPermissionIfNeededAndStartScanner();
        } else if (requestCode == Consts.PERMISSIONS_REQUEST_CODE_CAMERA && grantResults.length > 0) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onStart, so the subscription lasts only while the activity is visible.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean isAlreadyHaveToolbar() {
        return true;
    }

    /**
     * Receives decode results from the scanner view and forwards at most one code per 5000 ms
     * window to handleResult.
     */
    private class ScannerCallback implements BarcodeCallback {
        private static final long MINIMUM_INTERVAL_BETWEEN_SCANS = 5000;
        private long lastScanTime;

        @Override
        public void barcodeResult(BarcodeResult result) {
            // With lastScanTime at 0, the first result always passes. A second result arriving
            // 3000 ms after an accepted one is dropped, because 3000 is not greater than 5000.
            if (wasLastScanLongTimeAgo()) {
                dispatchResults(result);
                lastScanTime = System.currentTimeMillis();
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            // no-op
        }

        private void dispatchResults(BarcodeResult result) {
            handleResult(result.getText());
        }

        private boolean wasLastScanLongTimeAgo() {
            return System.currentTimeMillis() - lastScanTime > MINIMUM_INTERVAL_BETWEEN_SCANS;
        }
    }

}
