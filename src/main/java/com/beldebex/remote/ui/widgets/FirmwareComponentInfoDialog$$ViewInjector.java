/*
 * Binds the seven text views of FirmwareComponentInfoDialog to their fields by view id and clears
 * them again. inject looks each id up in the given source, failing with the field's name in the
 * message if a view is missing, then casts it to the field's type. reset sets every field back to
 * null so the dialog keeps no views after release.
 */
package com.beldebex.remote.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class FirmwareComponentInfoDialog$$ViewInjector<T extends FirmwareComponentInfoDialog> implements ButterKnife.Injector<T> {
    /**
     * Source is the inflated dialog layout; each lookup is independent, so one missing id stops
     * binding at that field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvComponentDescription, "field 'tvComponentDescription'");
        target.tvComponentDescription = finder.castView(view, R.id.tvComponentDescription, "field 'tvComponentDescription'");
        view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tvDetails, "field 'tvDetails'");
        target.tvDetails = finder.castView(view, R.id.tvDetails, "field 'tvDetails'");
        view = finder.findRequiredView(source, R.id.tvInstalledVersion, "field 'tvInstalledVersion'");
        target.tvInstalledVersion = finder.castView(view, R.id.tvInstalledVersion, "field 'tvInstalledVersion'");
        view = finder.findRequiredView(source, R.id.tvAvailableVersion, "field 'tvAvailableVersion'");
        target.tvAvailableVersion = finder.castView(view, R.id.tvAvailableVersion, "field 'tvAvailableVersion'");
        view = finder.findRequiredView(source, R.id.tvSize, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tvSize, "field 'tvSize'");
        view = finder.findRequiredView(source, R.id.tvDependsOn, "field 'tvDependsOn'");
        target.tvDependsOn = finder.castView(view, R.id.tvDependsOn, "field 'tvDependsOn'");
    }

    /**
     * Every field set by inject is cleared here, so the two lists must stay in step when views are
     * added.
     */
    @Override public void reset(T target) {
        target.tvComponentDescription = null;
        target.tvStatus = null;
        target.tvDetails = null;
        target.tvInstalledVersion = null;
        target.tvAvailableVersion = null;
        target.tvSize = null;
        target.tvDependsOn = null;
    }
}
