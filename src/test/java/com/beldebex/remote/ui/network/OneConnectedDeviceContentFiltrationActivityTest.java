package com.beldebex.remote.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.apps.ContentFiltrationSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

/** From the device card: its content-filter profile. */
@RunWith(RobolectricTestRunner.class)
public class OneConnectedDeviceContentFiltrationActivityTest {
    private static final String PHONE = "3c:2e:ff:11:22:33";

    @Before public void setUp() throws Exception { Host.start(); }
    @After public void tearDown() { Host.stop(); }

    @Test public void chooseTheDeviceProfile() throws Exception {
        Activity filter = Ui.open(Ui.card("Anna's phone"), "Content filter");
        Spinner profiles = filter.findViewById(R.id.spFiltrationType);
        assertEquals("Family", profiles.getSelectedItem());
        // A user picks after the screen's own first selection has gone to the router (requests run in parallel).
        assertTrue(Host.requestsDone(5000));
        profiles.setSelection(1);
        assertTrue(Host.waitFor(() -> "safe".equals(Host.router.value("yandexdns assign", PHONE, "type")), 5000));
    }

    @Test public void withNoFilterOnItOffersToTurnOneOn() throws Exception {
        Host.router.handle("<packet><request id=\"0\"><command name=\"yandexdns enable\"><no/></command></request></packet>");
        Activity card = Ui.card("Anna's phone");
        assertEquals(View.GONE, card.findViewById(R.id.tvFiltrationProfile).getVisibility());
        Activity filter = Ui.open(card, "Content filter");
        assertEquals(View.GONE, filter.findViewById(R.id.llMain).getVisibility());
        Ui.tap(filter.getWindow().getDecorView(), "Turn on a content filter");
        assertEquals(ContentFiltrationSettingsActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
        assertTrue(filter.isFinishing());
    }
}
