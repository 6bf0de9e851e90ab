package com.beldebex.remote.ui.widgets;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldebex.remote.R;

/**
 * Dialog with a spinning progress indicator and a title, shown while a request runs.
 */
public class ProgressDialogFragment extends DialogFragment {

    /**
     * The empty public constructor lets the system re-create the fragment. The title's string id
     * travels in the arguments under "titleId".
     */
    public ProgressDialogFragment() {

    }

    public static ProgressDialogFragment newInstance(int titleId) {
        ProgressDialogFragment frag = new ProgressDialogFragment();

        Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.progress_dialog, container, false);
        ((TextView) v.findViewById(R.id.tvTitle)).setText(getArguments().getInt("titleId"));
        return v;
    }

    /**
     * The screens hide their loading dialog from the threads that the router's answers arrive on;
     * the dialog ends on the main thread, after its own start there.
     */
    @Override
    public void dismissAllowingStateLoss() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.dismissAllowingStateLoss();
        } else {
            new Handler(Looper.getMainLooper()).post(super::dismissAllowingStateLoss);
        }
    }
}
