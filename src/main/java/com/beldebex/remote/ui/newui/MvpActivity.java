package com.beldebex.remote.ui.newui;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.arellomobile.mvp.MvpPresenter;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.newui.di.AppDependencyGraph;

/**
 * Base of the screens that a presenter drives: the commands every screen shares, and the graph
 * that gives each screen its presenter.
 */
public abstract class MvpActivity extends BaseActivity implements IScreen {

    public AppDependencyGraph dependencyGraph() {
        return RemoteApplication.getContext().getDependencyGraph();
    }

    /**
     * The presenter that lives as long as this screen; it is destroyed with it.
     */
    @Nullable
    public MvpPresenter getPresenter() {
        return null;
    }

    public void showTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError() {
        showError(getString(R.string.error_inner_default));
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }
}
