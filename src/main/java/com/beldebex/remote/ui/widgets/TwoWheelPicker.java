/*
 * A dialog fragment with two wheels, each showing one string array. The setters in `getInstance`
 * must run before the view is created, because `onCreateView` reads the lists and the starting
 * indexes. OK passes the two chosen indexes to the listener and dismisses; Cancel only dismisses.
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

public class TwoWheelPicker extends DialogFragment {

    @InjectView(R.id.npFirst)
    NumberPicker npFirst;

    @InjectView(R.id.npSecond)
    NumberPicker npSecond;

    private String[] firstList;
    private String[] secondList;
    private OnResultListener onResultListener;
    private int firstSelectedItem;
    private int secondSelectedItem;

    /**
     * `firstSelectedItem` and `secondSelectedItem` are indexes into their lists. All values live
     * only in fields.
     */
    public static TwoWheelPicker getInstance(String[] firstList, String[] secondList,
                                             int firstSelectedItem, int secondSelectedItem,
                                             OnResultListener onResultListener) {
        TwoWheelPicker dialog = new TwoWheelPicker();
        dialog.setFirstList(firstList);
        dialog.setSecondList(secondList);
        dialog.setFirstSelectedItem(firstSelectedItem);
        dialog.setSecondSelectedItem(secondSelectedItem);
        dialog.setOnResultListener(onResultListener);
        return dialog;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public void setFirstList(String[] firstList) {
        this.firstList = firstList;
    }

    public void setSecondList(String[] secondList) {
        this.secondList = secondList;
    }

    public void setFirstSelectedItem(int firstSelectedItem) {
        this.firstSelectedItem = firstSelectedItem;
    }

    public void setSecondSelectedItem(int secondSelectedItem) {
        this.secondSelectedItem = secondSelectedItem;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_two_wheel_picker, container, false);
        ButterKnife.inject(this, view);
        // Each wheel's range is 0 to length - 1, so each list needs at least one entry. For
        // example, three strings give the range 0..2.
        npFirst.setMinValue(0);
        npSecond.setMinValue(0);
        npFirst.setMaxValue(firstList.length - 1);
        npSecond.setMaxValue(secondList.length - 1);
        // This is set after the range because `setDisplayedValues` needs at least max - min + 1
        // strings.
        npFirst.setDisplayedValues(firstList);
        npSecond.setDisplayedValues(secondList);
        npFirst.setValue(firstSelectedItem);
        npSecond.setValue(secondSelectedItem);
        // With wrapping on, scrolling past the last entry continues at the first.
        npFirst.setWrapSelectorWheel(true);
        npSecond.setWrapSelectorWheel(true);
        // Blocking descendant focus keeps the picker's inner text field from taking focus. Values
        // then change only by scrolling, and no keyboard opens.
        npFirst.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npSecond.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        return view;
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btnOk)
    public void onOkClick() {
        if (onResultListener != null) {
            // `getValue` returns the index in the list. For example, picking the third string
            // reports 2.
            onResultListener.onPick(npFirst.getValue(), npSecond.getValue());
        }
        dismiss();
    }

    public interface OnResultListener{
        void onPick(int firstSelected, int secondSelected);
    }
}
