package com.beldebex.remote.helpers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.beldebex.remote.R;

public class LayoutHelper {

    /**
     * Marks a field as wrong: the error icon is shown at its end, the other compound drawables
     * stay.
     */
    public static void showErrorIcon(EditText editText) {
        setEndDrawable(editText, editText.getContext().getResources().getDrawable(R.drawable.ic_field_error));
    }

    public static void hideErrorIcon(EditText editText) {
        setEndDrawable(editText, null);
    }

    private static void setEndDrawable(EditText editText, Drawable drawable) {
        Drawable[] drawables = editText.getCompoundDrawables();
        editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
    }

    /**
     * True when the list shows its first row from the top (or is empty), so a pull may refresh it.
     */
    public static boolean listIsAtTop(ListView listView) {
        if (listView.getChildCount() == 0) return true;
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    /**
     * Gives a list inside a scrolling layout the height of all its rows, so it shows them all
     * without scrolling itself. Does nothing without an adapter.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;

        // Before the first layout the width is 0 and rows are measured unbounded.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            if (row.getLayoutParams() == null) {
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
