package com.beldebex.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.beldebex.remote.R;
import com.beldebex.remote.helpers.LeftMenuHelper;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;
import com.beldebex.remote.ui.networkPage.NetworkPageActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Host;

/** The drawer of every screen after connecting: its entries, the router list and Help. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BaseActivityWithLeftMenuTest {
    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return all.toString().trim();
    }

    @Test
    public void drawerOpensEachCategory() throws Exception {
        Activity dashboard = NetworkPageActivityTest.dashboard();
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        assertEquals("Ultra", ((TextView) dashboard.findViewById(R.id.tvDeviceTitle)).getText().toString());
        assertEquals(R.drawable.active_router, shadowOf(((android.widget.ImageView) dashboard.findViewById(R.id.ivConnectionStatus)).getDrawable()).getCreatedFromResId());

        ListView entries = dashboard.findViewById(R.id.lvCategories);
        List<String> titles = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            titles.add(texts(entries.getChildAt(i)));
            entries.getChildAt(i).performClick();
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            LeftMenuHelper.Category category = (LeftMenuHelper.Category) started.getSerializableExtra("category");
            opened.add(started.getComponent().getShortClassName().replaceAll(".*\\.", "") + (category == null ? "" : "(" + category + ")"));
        }
        assertEquals(Arrays.asList("My network", "Home network", "Internet", "System", "Applications"), titles);
        assertEquals(Arrays.asList("NetworkPageActivity", "Level2MenuActivity(WIFI)", "InterfacesListActivity",
                "Level2MenuActivity(SYSTEM)", "Level2MenuActivity(APP)"), opened);

        dashboard.findViewById(R.id.rlAllDevices).performClick();
        assertEquals(SelectDeviceActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void helpOpensTheHelpCentreAndATicketTaggedWithTheRouter() throws Exception {
        Activity dashboard = NetworkPageActivityTest.dashboard();
        dashboard.findViewById(R.id.rlHelp).performClick();
        Activity help = Host.next();
        assertTrue(texts(help.getWindow().getDecorView()).contains("115000213669"));

        ViewGroup content = help.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        Activity ticket = Host.next();
        assertTrue(texts(ticket.getWindow().getDecorView()), texts(ticket.getWindow().getDecorView()).contains("Tags: mobile, android, 061234567890123"));
    }
}
