/*
 * Shows a single-column wheel of strings and reports the chosen index. getInstance stores the
 * labels, the starting index and the result callback in fields. onSaveInstanceState writes the
 * labels and index to the bundle, and onCreateView reads them back before it configures the
 * picker, so a recreated dialog shows the same list. OK passes the picker's current index to the
 * callback and dismisses, while Cancel only dismisses.
 */
package com.beldebex.remote.ui.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.beldebex.remote.R;

public class WheelPicker extends DialogFragment {
    @InjectView(R.id.npFirst)
    NumberPicker npFirst;

    private OnResultListener onResultListener;

    private String[] firstList;
    private int firstSelectedItem;

    public static WheelPicker getInstance(String[] firstList, int firstSelectedItem, OnResultListener onResultListener) {
        WheelPicker dialogFragment = new WheelPicker();
        dialogFragment.setFirstList(firstList);
        dialogFragment.setFirstSelectedItem(firstSelectedItem);
        dialogFragment.setOnResultListener(onResultListener);
        return dialogFragment;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public void setFirstList(String[] firstList) {
        this.firstList = firstList;
    }

    public void setFirstSelectedItem(int firstSelectedItem) {
        this.firstSelectedItem = firstSelectedItem;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the labels and index are saved, under keys that onCreateView must read with the
        // same names; the listener is held in the field alone.
        outState.putStringArray("firstList", firstList);
        outState.putInt("firstSelectedItem", firstSelectedItem);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wheel_picker, container, false);
        ButterKnife.inject(this, view);

        // A non-null bundle means the fragment is being recreated, so the saved values replace the
        // fields.
        if (savedInstanceState != null) {
            firstList = savedInstanceState.getStringArray("firstList");
            firstSelectedItem = savedInstanceState.getInt("firstSelectedItem");
        }

        // The picker works on indices 0 to length minus 1 and shows the strings as labels: for
        // {"A","B","C"} the range is 0..2, and a selected index of 1 shows "B".
        npFirst.setMinValue(0);
        npFirst.setMaxValue(firstList.length - 1);
        npFirst.setDisplayedValues(firstList);
        npFirst.setValue(firstSelectedItem);
        // Wrapping lets scrolling past the last label continue at the first one.
        npFirst.setWrapSelectorWheel(true);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        npFirst.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        return view;
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btnOk)
    public void onOkClick() {
        if (onResultListener != null) {
            // getValue returns the index, not the label; the caller maps it back through its own
            // array.
            onResultListener.onPick(npFirst.getValue());
        }

        dismiss();
    }

    public interface OnResultListener {
        void onPick(int position);
    }
}
