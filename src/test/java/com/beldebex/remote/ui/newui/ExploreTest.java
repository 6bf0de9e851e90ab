package com.beldebex.remote.ui.newui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.internet.InterfacesListTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;
import start.Start;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    @Test public void explore() throws Exception {
        Activity list = InterfacesListTest.openList();
        list.findViewById(R.id.natConnections).performClick();
        Activity nat = Host.next();
        System.out.println("nat " + nat);
        RecyclerView rv = nat.findViewById(R.id.connections);
        Host.waitFor(() -> rv.getChildCount() > 0, 8000);
        Start.printTexts(nat.getWindow().getDecorView());
    }
}
