/*
 * Binds each view field of the content filtration settings screen to the view with its resource id
 * in the given source, cast to the field's widget type, and clears the same fields on reset.
 * inject needs the layout already in place, because a required lookup fails when the id is absent.
 * The text passed with each lookup names the field, so that failure message points at it.
 */
package com.beldebex.remote.ui.apps;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class ContentFiltrationSettingsActivity$$ViewInjector<T extends com.beldebex.remote.ui.apps.ContentFiltrationSettingsActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required and each cast is checked, so a missing id or a widget of another
     * type fails here instead of leaving a null field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mainContent = (android.view.ViewGroup) finder.castView((android.view.View) finder.findRequiredView(source, R.id.vsvContentFiltrationSettingsContainer, "field 'mainContent'"), R.id.vsvContentFiltrationSettingsContainer, "field 'mainContent'");
        target.spContentFilterType = (android.widget.Spinner) finder.castView((android.view.View) finder.findRequiredView(source, R.id.spContentFilterType, "field 'spContentFilterType'"), R.id.spContentFilterType, "field 'spContentFilterType'");
        target.swIsEnable = (android.widget.Switch) finder.castView((android.view.View) finder.findRequiredView(source, R.id.swIsEnable, "field 'swIsEnable'"), R.id.swIsEnable, "field 'swIsEnable'");
        target.llSkyDnsPart = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.llSkyDnsPart, "field 'llSkyDnsPart'"), R.id.llSkyDnsPart, "field 'llSkyDnsPart'");
        target.tvTariff = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tvTariff, "field 'tvTariff'"), R.id.tvTariff, "field 'tvTariff'");
        target.llChangeAccount = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.llChangeAccount, "field 'llChangeAccount'"), R.id.llChangeAccount, "field 'llChangeAccount'");
        target.llContentFiltrationProfile = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.llContentFiltrationProfile, "field 'llContentFiltrationProfile'"), R.id.llContentFiltrationProfile, "field 'llContentFiltrationProfile'");
        // This field is bound to id spFiltrationType, not to an id matching its own name, so
        // renaming either side must keep the pair in step.
        target.spFiltrationProfile = (android.widget.Spinner) finder.castView((android.view.View) finder.findRequiredView(source, R.id.spFiltrationType, "field 'spFiltrationProfile'"), R.id.spFiltrationType, "field 'spFiltrationProfile'");
        target.llConnectedDevices = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.llConnectedDevices, "field 'llConnectedDevices'"), R.id.llConnectedDevices, "field 'llConnectedDevices'");
        target.llInfoAboutFiltrator = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.llInfoAboutFiltrator, "field 'llInfoAboutFiltrator'"), R.id.llInfoAboutFiltrator, "field 'llInfoAboutFiltrator'");
    }

    /**
     * Nulls the same ten fields that inject sets, so the target keeps no view references after
     * reset.
     */
    @Override public void reset(T target) {
        target.mainContent = null;
        target.spContentFilterType = null;
        target.swIsEnable = null;
        target.llSkyDnsPart = null;
        target.tvTariff = null;
        target.llChangeAccount = null;
        target.llContentFiltrationProfile = null;
        target.spFiltrationProfile = null;
        target.llConnectedDevices = null;
        target.llInfoAboutFiltrator = null;
    }
}
