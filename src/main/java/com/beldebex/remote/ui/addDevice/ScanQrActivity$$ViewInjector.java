/*
 * Binds the activity's barcodeScanner field to the view with id barcodeScanner when
 * ButterKnife.inject runs. It fails if that view is missing or has another type, and reset clears
 * the field again.
 */
package com.beldebex.remote.ui.addDevice;

import android.view.View;

import butterknife.ButterKnife;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.beldebex.remote.R;

public class ScanQrActivity$$ViewInjector<T extends com.beldebex.remote.ui.addDevice.ScanQrActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.barcodeScanner, "field 'barcodeScanner'");
        target.barcodeScanner = (DecoratedBarcodeView) finder.castView(view, R.id.barcodeScanner, "field 'barcodeScanner'");
    }

    @Override
    public void reset(T target) {
        // Drops the view reference so the activity no longer holds it after reset.
        target.barcodeScanner = null;
    }
}
