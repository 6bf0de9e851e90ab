/*
 * A titleless dialog showing a title, a horizontal bar from 0 to 100 with a percent label, and an
 * optional info line with an icon. The title travels in the arguments bundle, while the info text
 * is a plain field read only when the view is created.
 */
package com.beldebex.remote.ui.widgets;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;

public class HorizontalProgressDialogFragment extends DialogFragment {

    private TextView tvProgressText;
    private ProgressBar pbHorizontalProgressBar;
    String info = null;

    public HorizontalProgressDialogFragment() {

    }

    public static HorizontalProgressDialogFragment newInstance(String title) {
        HorizontalProgressDialogFragment frag = new HorizontalProgressDialogFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);

        return frag;
    }

    /**
     * Resolves the string resource through the application context and delegates to the string
     * overload.
     */
    public static HorizontalProgressDialogFragment newInstance(int titleId) {
        return newInstance(RemoteApplication.getContext().getResources().getString(titleId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.horizontal_progress_dialog, container, false);
        String title = getArguments().getString("title");

        ((TextView)v.findViewById(R.id.tvTitle)).setText(title);
        tvProgressText = (TextView) v.findViewById(R.id.tvProgress);
        TextView tvInfo = (TextView) v.findViewById(R.id.tvInfo);
        ImageView ivInfo = (ImageView) v.findViewById(R.id.ivInfo);
        pbHorizontalProgressBar = (ProgressBar) v.findViewById(R.id.pbProgress);
        pbHorizontalProgressBar.setMax(100);

        // Starts every new view at 0, shown as "0%".
        setProgress(0);

        // The info text is applied only here, so setInfoText must be called before the view is
        // created for it to show.
        if (info != null) {
            tvInfo.setVisibility(View.VISIBLE);
            ivInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(info);
        }
        return v;
    }

    /**
     * Works only after onCreateView has assigned both views; for example 42 sets the bar to 42 of
     * 100 and the text to "42%".
     */
    public void setProgress(int progress) {
        pbHorizontalProgressBar.setProgress(progress);
        tvProgressText.setText(progress + "%");
    }

    public void setInfoText(String text) {
        info = text;
    }


}
