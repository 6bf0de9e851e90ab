/*
 * Binds each view field of a PPPoEActivity to the view with the matching resource id in `source`,
 * and clears those fields again. `inject` first lets the parent binder fill the fields it owns,
 * then looks up each id with `findRequiredView` and casts the result to the field's declared type.
 * The quoted field name in each call is only the label used in the error raised when a view is
 * missing or has the wrong type. `reset` undoes `inject` field by field, so the two methods must
 * list the same fields.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

/**
 * Extends the parent binder, so one `inject` or `reset` call on this class also covers every field
 * declared in ActivityWithViaPart.
 */
public class PPPoEActivity$$ViewInjector<T extends PPPoEActivity> extends ActivityWithViaPart$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the shared fields from the parent form are bound before the PPPoE-specific
        // ones.
        super.inject(finder, target, source);

        View view;
        // A required lookup: if the layout has no view with this id, `inject` fails here instead
        // of leaving the field null.
        view = finder.findRequiredView(source, R.id.PPPoEContainer, "field 'vgPPPoEContainer'");
        target.vgPPPoEContainer = (ViewGroup) finder.castView(view, R.id.PPPoEContainer, "field 'vgPPPoEContainer'");
        view = finder.findRequiredView(source, R.id.etServiceName, "field 'etServiceName'");
        target.etServiceName = (EditText) finder.castView(view, R.id.etServiceName, "field 'etServiceName'");
        view = finder.findRequiredView(source, R.id.etHubName, "field 'etHubName'");
        target.etHubName = (EditText) finder.castView(view, R.id.etHubName, "field 'etHubName'");
        view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'");
        target.etUsername = (EditText) finder.castView(view, R.id.etUsername, "field 'etUsername'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = (EditText) finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'");
        target.swIpIsAutoSettings = (Switch) finder.castView(view, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'");
        view = finder.findRequiredView(source, R.id.llManualPart, "field 'llManualPart'");
        target.llManualPart = (LinearLayout) finder.castView(view, R.id.llManualPart, "field 'llManualPart'");
        // The resource id is `etIpAddress` while the field and its error label are `etIpaddress`,
        // so any message refers to the field spelling.
        view = finder.findRequiredView(source, R.id.etIpAddress, "field 'etIpaddress'");
        target.etIpaddress = (EditText) finder.castView(view, R.id.etIpAddress, "field 'etIpaddress'");
        view = finder.findRequiredView(source, R.id.etRemoteIpaddress, "field 'etRemoteIpaddress'");
        target.etRemoteIpaddress = (EditText) finder.castView(view, R.id.etRemoteIpaddress, "field 'etRemoteIpaddress'");
        view = finder.findRequiredView(source, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'");
        target.spAuthenticationMethod = (Spinner) finder.castView(view, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'");
        view = finder.findRequiredView(source, R.id.swIsAutoDns, "field 'swIsAutoDns'");
        target.swIsAutoDns = (Switch) finder.castView(view, R.id.swIsAutoDns, "field 'swIsAutoDns'");
        view = finder.findRequiredView(source, R.id.llDNSPart, "field 'llDNSPart'");
        target.llDNSPart = (LinearLayout) finder.castView(view, R.id.llDNSPart, "field 'llDNSPart'");
        view = finder.findRequiredView(source, R.id.etDns1, "field 'etDns1'");
        target.etDns1 = (EditText) finder.castView(view, R.id.etDns1, "field 'etDns1'");
        view = finder.findRequiredView(source, R.id.etDns2, "field 'etDns2'");
        target.etDns2 = (EditText) finder.castView(view, R.id.etDns2, "field 'etDns2'");
        view = finder.findRequiredView(source, R.id.cbAutoTCPMSS, "field 'cbAutoTCPMSS'");
        // `castView` fails with this label if the view under the id is not a CheckBox.
        target.cbAutoTCPMSS = (CheckBox) finder.castView(view, R.id.cbAutoTCPMSS, "field 'cbAutoTCPMSS'");
    }

    @Override public void reset(T target) {
        // The parent fields are cleared first, then the fields bound above, in the same order as
        // in `inject`.
        super.reset(target);

        target.vgPPPoEContainer = null;
        target.etServiceName = null;
        target.etHubName = null;
        target.etUsername = null;
        target.etPassword = null;
        target.swIpIsAutoSettings = null;
        target.llManualPart = null;
        target.etIpaddress = null;
        target.etRemoteIpaddress = null;
        target.spAuthenticationMethod = null;
        target.swIsAutoDns = null;
        target.llDNSPart = null;
        target.etDns1 = null;
        target.etDns2 = null;
        target.cbAutoTCPMSS = null;
    }
}
