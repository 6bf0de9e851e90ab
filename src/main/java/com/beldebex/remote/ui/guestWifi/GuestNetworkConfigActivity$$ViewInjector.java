/*
 * Binds every view that GuestNetworkConfigActivity uses to its matching package-private field, and
 * clears those fields again. inject looks up each id in the given source through the ButterKnife
 * finder, casts the view to the field's widget type and stores it on the target. reset sets the
 * same eighteen fields back to null. Both methods must list the same fields, so a view added to
 * the activity needs an entry in each.
 */
package com.beldebex.remote.ui.guestWifi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.widgets.VerticalScrollView;

/**
 * Впрыскивает поля из макета в {@link GuestNetworkConfigActivity}
 */
public class GuestNetworkConfigActivity$$ViewInjector<T extends GuestNetworkConfigActivity> implements ButterKnife.Injector<T> {
    /**
     * Runs once the layout is set, from the ButterKnife.inject(this) call in onCreate. Each of the
     * eighteen views is required, so a missing id stops at the first failing lookup, and the
     * fields after it stay unset. The description string names the field in any error the finder
     * reports.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Находим поля и задаем ссылки
        View view;
        // findRequiredView finds the view by id in source, here the activity, and fails instead of
        // returning null when the id is absent.
        view = finder.findRequiredView(source, R.id.srlGuestWifiNetworkContainer, "field 'srlGuestWifiNetworkContainer'");
        // castView turns the plain View into the field's declared type, here the custom scroll
        // container. The layout must declare a compatible widget for each id, or the cast fails.
        target.srlGuestWifiNetworkContainer = (VerticalScrollView) finder.castView(view, R.id.srlGuestWifiNetworkContainer, "field 'srlGuestWifiNetworkContainer'");

        view = finder.findRequiredView(source, R.id.swIsEnabled, "field 'swIsEnabled'");
        target.swIsEnabled = (Switch) finder.castView(view, R.id.swIsEnabled, "field 'swIsEnabled'");

        view = finder.findRequiredView(source, R.id.llMain, "field 'llMain'");
        target.llMain = (ViewGroup) finder.castView(view, R.id.llMain, "field 'llMain'");

        view = finder.findRequiredView(source, R.id.tvSsidTitle, "field 'tvSsidTitle'");
        target.tvSsidTitle = (TextView) finder.castView(view, R.id.tvSsidTitle, "field 'tvSsidTitle'");

        view = finder.findRequiredView(source, R.id.etSsid, "field 'etSsid'");
        target.etSsid = (EditText) finder.castView(view, R.id.etSsid, "field 'etSsid'");

        view = finder.findRequiredView(source, R.id.spSecurityType, "field 'spSecurityType'");
        target.spSecurityType = (Spinner) finder.castView(view, R.id.spSecurityType, "field 'spSecurityType'");

        view = finder.findRequiredView(source, R.id.llPassword, "field 'llPassword'");
        target.llPassword = (ViewGroup) finder.castView(view, R.id.llPassword, "field 'llPassword'");

        view = finder.findRequiredView(source, R.id.tvPasswordTitle, "field 'tvPasswordTitle'");
        target.tvPasswordTitle = (TextView) finder.castView(view, R.id.tvPasswordTitle, "field 'tvPasswordTitle'");

        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = (EditText) finder.castView(view, R.id.etPassword, "field 'etPassword'");

        view = finder.findRequiredView(source, R.id.llTrafficShape, "field 'llTrafficShape'");
        target.llTrafficShape = (ViewGroup) finder.castView(view, R.id.llTrafficShape, "field 'llTrafficShape'");

        view = finder.findRequiredView(source, R.id.llTrafficShapeContent, "field 'llTrafficShapeContent'");
        target.llTrafficShapeContent = (ViewGroup) finder.castView(view, R.id.llTrafficShapeContent, "field 'llTrafficShapeContent'");

        view = finder.findRequiredView(source, R.id.swTrafficShape, "field 'swTrafficShape'");
        target.swTrafficShape = (Switch) finder.castView(view, R.id.swTrafficShape, "field 'swTrafficShape'");

        view = finder.findRequiredView(source, R.id.sbTrafficShapeValue, "field 'sbTrafficShapeValue'");
        target.sbTrafficShapeValue = (SeekBar) finder.castView(view, R.id.sbTrafficShapeValue, "field 'sbTrafficShapeValue'");

        view = finder.findRequiredView(source, R.id.tvTrafficShapeValue, "field 'tvTrafficShapeValue'");
        target.tvTrafficShapeValue = (TextView) finder.castView(view, R.id.tvTrafficShapeValue, "field 'tvTrafficShapeValue'");

        view = finder.findRequiredView(source, R.id.ivQrCode, "field 'ivQrCode'");
        target.ivQrCode = (ImageView) finder.castView(view, R.id.ivQrCode, "field 'ivQrCode'");

        view = finder.findRequiredView(source, R.id.ivShareQr, "field 'ivShareQr'");
        target.ivShareQr = (ImageView) finder.castView(view, R.id.ivShareQr, "field 'ivShareQr'");

        view = finder.findRequiredView(source, R.id.swEnableWps, "field 'swEnableWps'");
        target.swEnableWps = (Switch) finder.castView(view, R.id.swEnableWps, "field 'swEnableWps'");

        view = finder.findRequiredView(source, R.id.btnRunWps, "field 'btnRunWps'");
        target.btnRunWps = (Button) finder.castView(view, R.id.btnRunWps, "field 'btnRunWps'");
    }

    /**
     * Drops every view reference, so the target no longer holds views after this. Any code that
     * reads these fields after reset gets null.
     */
    @Override
    public void reset(T target) {
        // The order matches inject. Keeping the two lists aligned makes a missed field easier to
        // spot.
        target.srlGuestWifiNetworkContainer = null;
        target.swIsEnabled = null;
        target.llMain = null;
        target.tvSsidTitle = null;
        target.etSsid = null;
        target.spSecurityType = null;
        target.llPassword = null;
        target.tvPasswordTitle = null;
        target.etPassword = null;
        target.llTrafficShape = null;
        target.llTrafficShapeContent = null;
        target.swTrafficShape = null;
        target.sbTrafficShapeValue = null;
        target.tvTrafficShapeValue = null;
        target.ivQrCode = null;
        target.ivShareQr = null;
        target.swEnableWps = null;
        target.btnRunWps = null;
    }
}
