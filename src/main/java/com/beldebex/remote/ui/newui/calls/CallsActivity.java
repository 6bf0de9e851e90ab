/*
 * Screen showing the call history in a RecyclerView. onCreate binds views, lets Dagger inject the
 * presenter and installs a CallsAdapter. The presenter is attached in onResume and detached in
 * onPause, so its showCalls and showClearDialog commands reach the activity only while it is in
 * the foreground. The clear menu item goes through the presenter, which can show a confirmation
 * dialog whose OK button reports back via clearConfirmed. Tapping a row opens the dialer with that
 * call's number.
 */
package com.beldebex.remote.ui.newui.calls;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.newui.MvpActivity;
import com.beldebex.remote.ui.newui.managers.calls.Call;

import java.util.List;

import javax.inject.Inject;

public class CallsActivity extends MvpActivity implements CallsScreen, CallsAdapter.ClickListener {

    @Inject
    protected CallsPresenter presenter;

    @InjectView(R.id.calls)
    protected RecyclerView calls;

    private CallsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calls);

        // Views must be bound before the adapter setup below dereferences calls.
        ButterKnife.inject(this);
        // Fills the presenter field; it must run before onResume attaches the presenter.
        dependencyGraph().inject(this);

        // The activity is the adapter's click listener, so row taps arrive in onCallClicked.
        adapter = new CallsAdapter(this);
        calls.setAdapter(adapter);
        calls.setLayoutManager(new LinearLayoutManager(this));
        calls.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        showTitle(getString(R.string.activity_calls_title));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.activity_calls_menu, menu);
        // The menu inflated above is added to whatever the superclass contributes.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.clear:
                // The activity does not clear anything itself; the presenter decides the next
                // step, for example asking for the confirmation dialog.
                presenter.onClearClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showCalls(List<Call> newCalls) {
        adapter.setCalls(newCalls);
    }

    @Override
    public void showClearDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.activity_calls_clear_dialog_title)
                .setMessage(R.string.activity_calls_clear_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.clearConfirmed();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onCallClicked(Call call) {
        // ACTION_DIAL only opens the dialer prefilled with the number and does not place the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + call.getNumber()));
        startActivity(dialIntent);
    }
}
