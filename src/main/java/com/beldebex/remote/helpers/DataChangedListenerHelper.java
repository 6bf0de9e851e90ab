/*
 * Hooks a view so that user edits set isDataChanged on a BaseActivityWithSaveLogic and call its
 * onDataChanged. Check boxes get a click listener that chains to any click listener already set,
 * found by reflection. Radio groups get a checked-change listener, and other views get a touch
 * listener that fires on finger-up. Hooking a view after its own click listener is set lets that
 * listener be chained.
 */
package com.beldebex.remote.helpers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;

import java.lang.reflect.Field;

public class DataChangedListenerHelper {

    public static void addListenerToChange( final BaseActivityWithSaveLogic fromActivity,
                                            final View view) {
        LogHelper.v("addListenerToChange from activity: " + fromActivity.getClass().getSimpleName() + " view: " + view.getClass().getSimpleName());

        if (CheckBox.class.isInstance(view)) {
            CheckBox checkBox = (CheckBox)view;

            // The existing listener must be read before setOnClickListener replaces it; it runs
            // after the activity is flagged, so both behaviours happen.
            final View.OnClickListener oldListener = getOnClickListenerV14(checkBox);

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogHelper.v("onClick");
                    fromActivity.isDataChanged = true;
                    fromActivity.onDataChanged();

                    if (oldListener != null) {
                        oldListener.onClick(v);
                    }
                }
            });
        }

        else if (RadioGroup.class.isInstance(view)) {
            ((RadioGroup)view).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                // This replaces any checked-change listener the group already had; unlike the
                // check box path, nothing is chained.
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    LogHelper.v("onClick");
                    fromActivity.isDataChanged = true;
                    fromActivity.onDataChanged();
                }
            });
        }
        else {
            view.setFocusable(true);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP counts, so one tap flags the change once; returning false
                    // leaves the event to the view's own handling.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        LogHelper.v("onTouch view: " + v.getClass().getSimpleName());
                        fromActivity.isDataChanged = true;
                        fromActivity.onDataChanged();
                    }

                    return false;
                }
            });
        }
    }

    // Reads the click listener already set on the view through its ListenerInfo
    private static View.OnClickListener getOnClickListenerV14(View view) {
        // Stays null if either reflective lookup fails or the view has no listener info yet, and
        // the caller then installs its wrapper without chaining.
        View.OnClickListener retrievedListener = null;

        String viewStr = "android.view.View";
        Field field;

        try {
            field = Class.forName(viewStr).getDeclaredField("mListenerInfo");

            Object listenerInfo = null;

            if (field != null) {
                field.setAccessible(true);
                listenerInfo = field.get(view);
            }

            // mOnClickListener is declared on the nested View$ListenerInfo class, so the holder
            // object read above is needed to reach it.
            field = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
            if (field != null && listenerInfo != null) {retrievedListener = (View.OnClickListener)field.get(listenerInfo);}
        } catch (NoSuchFieldException ex) {
            LogHelper.e("Reflection No Such Field.");
        } catch (IllegalAccessException ex) {
            LogHelper.e("Reflection Illegal Access.");
        } catch (ClassNotFoundException ex) {
            LogHelper.e("Reflection Class Not Found.");
        }

        return retrievedListener;
    }
}
