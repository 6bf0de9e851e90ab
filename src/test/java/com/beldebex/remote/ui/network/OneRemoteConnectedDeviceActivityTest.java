package com.beldebex.remote.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldebex.remote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Host;

/** The dashboard's Cloud tab: the phones with remote access, and one of them managed. */
@RunWith(RobolectricTestRunner.class)
public class OneRemoteConnectedDeviceActivityTest {
    private static final String TABLET = "5e1ab1e75e1ab1e75e1ab1e75e1ab1e75e1ab1e75e1ab1e75e1ab1e75e1ab1e7";

    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    @Test public void phonesWithRemoteAccessAreListedRenamedAndRemoved() throws Exception {
        Activity dashboard = Host.openDashboard();
        Ui.tap(dashboard.getWindow().getDecorView(), "Cloud");
        ListView phones = dashboard.findViewById(R.id.lvRemoteDevicesList);
        // this phone appears once the app has turned remote access on
        assertTrue(Host.waitFor(() -> phones.getAdapter() != null && phones.getAdapter().getCount() == 2, 30000));
        View tabletRow = phones.getAdapter().getView(1, null, phones);
        assertEquals("Anna's tablet", ((TextView) tabletRow.findViewById(R.id.tvDeviceName)).getText().toString());

        shadowOf(phones).performItemClick(1);
        Activity tablet = Host.next();
        assertEquals("No", ((TextView) tablet.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Beldebex Remote", ((TextView) tablet.findViewById(R.id.tvApp)).getText().toString());

        tablet.findViewById(R.id.llRename).performClick();
        Host.settle(100);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) rename.findViewById(R.id.etNewName)).setText("Kitchen tablet");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> Ui.ask("command", "show cloud control client").contains("<name>Kitchen tablet</name>"), 5000));

        tablet.findViewById(R.id.llDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(tablet::isFinishing, 2000));
        assertEquals(TABLET, shadowOf(tablet).getResultIntent().getStringExtra("deletedId"));
        assertTrue(Host.waitFor(() -> !Ui.ask("command", "show cloud control client").contains(TABLET), 5000));
        assertFalse(Ui.ask("command", "show cloud control client").contains("Kitchen tablet"));
    }
}
