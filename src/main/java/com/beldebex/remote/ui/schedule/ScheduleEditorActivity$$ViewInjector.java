/*
 * Binds the views of ScheduleEditorActivity to its fields and wires up the add-period button. Each
 * view is looked up as required, so a missing id fails during injection, and it is then cast to
 * the field's type. reset clears the four fields again.
 */
package com.beldebex.remote.ui.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beldebex.remote.R;

public class ScheduleEditorActivity$$ViewInjector<T extends ScheduleEditorActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        target.etName = finder.castView(finder.<EditText>findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'");
        target.llPeriodsContainer = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.llPeriodsContainer, "field 'llPeriodsContainer'"), R.id.llPeriodsContainer, "field 'llPeriodsContainer'");
        target.llDevicesContainer = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.llDevicesContainer, "field 'llDevicesContainer'"), R.id.llDevicesContainer, "field 'llDevicesContainer'");
        target.tvNoDevices = finder.castView(finder.<TextView>findRequiredView(source, R.id.tvNoDevices, "field 'tvNoDevices'"), R.id.tvNoDevices, "field 'tvNoDevices'");
        // The add-period row has no field of its own, so it is only looked up to attach a
        // debounced click handler that calls addNewWorkPeriod.
        finder.<View>findRequiredView(source, R.id.llAddPeriod, "method 'addNewWorkPeriod'").setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View view)
            {
                target.addNewWorkPeriod();
            }
        });
    }

    /**
     * Nulls the injected fields. The click listener on llAddPeriod is not removed here.
     */
    @Override public void reset(T target)
    {
        target.etName = null;
        target.llPeriodsContainer = null;
        target.llDevicesContainer = null;
        target.tvNoDevices = null;
    }
}
