/*
 * A ScrollView with only the attribute constructor, so it can be inflated from layout XML; it adds
 * no behavior.
 */
package com.beldebex.remote.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView{

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
