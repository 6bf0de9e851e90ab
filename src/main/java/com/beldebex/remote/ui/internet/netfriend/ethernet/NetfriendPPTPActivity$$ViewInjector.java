/*
 * Binds the six input widgets of NetfriendPPTPActivity from its layout into the activity's fields,
 * and clears them again. ButterKnife.inject on the activity runs inject, which looks up each view
 * id in source and casts the view to the field's widget type. reset sets the same fields back to
 * null.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class NetfriendPPTPActivity$$ViewInjector<T extends com.beldebex.remote.ui.internet.netfriend.ethernet.NetfriendPPTPActivity> implements ButterKnife.Injector<T> {
    /**
     * Each id goes through findRequiredView and then castView. If the view is missing or has
     * another type, ButterKnife reports the quoted field description, so a layout without one of
     * these ids fails here rather than later.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.etServiceAddress, "field 'etServiceAddress'");
        target.etServiceAddress = (EditText) finder.castView(view, R.id.etServiceAddress, "field 'etServiceAddress'");
        view = finder.findRequiredView(source, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'");
        target.spAuthenticationMethod = (Spinner) finder.castView(view, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'");
        view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'");
        target.etUsername = (EditText) finder.castView(view, R.id.etUsername, "field 'etUsername'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = (EditText) finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.cbIsEncryptionEnabled, "field 'cbIsEncryptionEnabled'");
        target.cbIsEncryptionEnabled = (CheckBox) finder.castView(view, R.id.cbIsEncryptionEnabled, "field 'cbIsEncryptionEnabled'");
        view = finder.findRequiredView(source, R.id.cbIsCppEnabled, "field 'cbIsCppEnabled'");
        target.cbIsCppEnabled = (CheckBox) finder.castView(view, R.id.cbIsCppEnabled, "field 'cbIsCppEnabled'");
    }

    /**
     * Clears exactly the six fields that inject sets.
     */
    @Override public void reset(T target) {
        target.etServiceAddress = null;
        target.spAuthenticationMethod = null;
        target.etUsername = null;
        target.etPassword = null;
        target.cbIsEncryptionEnabled = null;
        target.cbIsCppEnabled = null;
    }
}
