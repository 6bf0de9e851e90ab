/*
 * Binds the six views of the content filtration screen to the activity's package-visible fields
 * when ButterKnife injects it, and clears them on reset. Each view is found by its layout id, then
 * cast to the field's declared type; the quoted field name only labels the failure message.
 */
package com.beldebex.remote.ui.network;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class OneConnectedDeviceContentFiltrationActivity$$ViewInjector<T extends OneConnectedDeviceContentFiltrationActivity> implements ButterKnife.Injector<T> {
    /**
     * Runs from ButterKnife.inject after the layout is set; findRequiredView fails with an error
     * naming the field if an id is absent from source, so every one of these ids must exist in the
     * inflated layout.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vsvOneDeviceContentFiltrationContainer, "field 'vgAllContent'");
        target.vgAllContent = finder.castView(view, R.id.vsvOneDeviceContentFiltrationContainer, "field 'vgAllContent'");
        view = finder.findRequiredView(source, R.id.llMain, "field 'llMain'");
        target.llMain = finder.castView(view, R.id.llMain, "field 'llMain'");
        view = finder.findRequiredView(source, R.id.llEnableFiltration, "field 'llEnableFiltration'");
        target.llEnableFiltration = finder.castView(view, R.id.llEnableFiltration, "field 'llEnableFiltration'");
        view = finder.findRequiredView(source, R.id.tvContentFiltrationTitle, "field 'tvContentFiltrationTitle'");
        target.tvContentFiltrationTitle = finder.castView(view, R.id.tvContentFiltrationTitle, "field 'tvContentFiltrationTitle'");
        view = finder.findRequiredView(source, R.id.spFiltrationType, "field 'spFiltrationType'");
        target.spFiltrationType = finder.castView(view, R.id.spFiltrationType, "field 'spFiltrationType'");
        view = finder.findRequiredView(source, R.id.llGeneralSettings, "field 'llGeneralSettings'");
        target.llGeneralSettings = finder.castView(view, R.id.llGeneralSettings, "field 'llGeneralSettings'");
    }

    /**
     * Nulls each field that inject filled, so the activity stops holding references to the views
     * after reset.
     */
    @Override public void reset(T target) {
        target.vgAllContent = null;
        target.llMain = null;
        target.llEnableFiltration = null;
        target.tvContentFiltrationTitle = null;
        target.spFiltrationType = null;
        target.llGeneralSettings = null;
    }
}
