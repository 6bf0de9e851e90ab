/*
 * Binds a ShowLogsActivity's srlMainLayout and lvLogs fields to views found in the given source
 * through the ButterKnife finder, and reset clears those fields again.
 */
package com.beldebex.remote.ui.system;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class ShowLogsActivity$$ViewInjector<T extends ShowLogsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView looks up the view by id and names the target field in its failure
        // message, and castView then casts the result to the field's type.
        target.srlMainLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srlShowLogsContainer, "field 'srlMainLayout'"), R.id.srlShowLogsContainer, "field 'srlMainLayout'");
        target.lvLogs = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lvLogs, "field 'lvLogs'"), R.id.lvLogs, "field 'lvLogs'");
    }

    /**
     * Nulling both fields drops the activity's references to its views.
     */
    @Override public void reset(T target) {
        target.srlMainLayout = null;
        target.lvLogs = null;
    }
}
