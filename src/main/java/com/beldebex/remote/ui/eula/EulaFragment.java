/*
 * Shows EULA text and passes the user's accept or back tap to listeners the host sets.
 * onCreateView inflates the layout, injects tvContent and flToolBarContainer, wires both buttons,
 * and hides the toolbar. enableToolbar and setEulaText use those injected fields, so call them
 * only after the view has been created.
 */
package com.beldebex.remote.ui.eula;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.beldebex.remote.R;

public class EulaFragment extends Fragment {

    private OnEulaListener onEulaConfirmListener;
    private OnEulaListener onEulaCancelListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_eula, container, false);
        ButterKnife.inject(this, root);

        // A movement method is needed for links in the text to respond to taps; without one they
        // show but do nothing.
        tvContent.setLinksClickable(true);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        flToolBarContainer.setVisibility(View.GONE);

        return root;
    }


    @InjectView(R.id.tvContent) TextView tvContent;
    @InjectView(R.id.flToolBarContainer) FrameLayout flToolBarContainer;
    @OnClick(R.id.ibBack) void onBackClick() {
        // If no cancel listener is set, the back tap is ignored.
        if(onEulaCancelListener != null) {
            onEulaCancelListener.onEulaAction();
        }
    }

    @OnClick(R.id.btnAccept) void acceptEulaClick() {
        if(onEulaConfirmListener != null) {
            onEulaConfirmListener.onEulaAction();
        }
    }


    public void setOnEulaConfirmListener(OnEulaListener onEulaConfirmListener) {
        this.onEulaConfirmListener = onEulaConfirmListener;
    }

    /**
     * Either listener may stay unset; its button then does nothing.
     */
    public void setOnEulaCancelListener(OnEulaListener onEulaCancelListener) {
        this.onEulaCancelListener = onEulaCancelListener;
    }

    public void enableToolbar() {
        flToolBarContainer.setVisibility(View.VISIBLE);
    }

    public void setEulaText(String caption) {
        tvContent.setText(caption);
    }
}
