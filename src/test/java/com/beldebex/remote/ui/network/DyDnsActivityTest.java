package com.beldebex.remote.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.Menus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** The router's dynamic DNS name, set to a service of one's own and then deleted. */
@RunWith(RobolectricTestRunner.class)
public class DyDnsActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void configuresAndDeletesDynamicDns() throws Exception {
        Activity screen = Menus.open(R.id.flApps, "Dynamic DNS");
        View form = screen.findViewById(R.id.dyDnsContainer);
        assertTrue(Host.waitFor(() -> form.getVisibility() == View.VISIBLE, 10000));
        EditText domain = screen.findViewById(R.id.etDomainName);
        assertEquals("myhome.dyndns.example", domain.getText().toString());
        ListView interfaces = screen.findViewById(R.id.lvInterfaces);
        CheckBox isp = interfaces.getAdapter().getView(0, null, interfaces).findViewById(R.id.cvDyDnsIsEnabled);
        assertTrue(isp.isChecked());

        ((Spinner) screen.findViewById(R.id.spService)).setSelection(3);
        Host.settle(100);
        EditText url = screen.findViewById(R.id.etUrl);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llUrl).getVisibility());
        url.setText("dyn.example/update");
        Menus.tap(screen, R.id.action_save);
        assertEquals("Check the highlighted fields", ShadowToast.getTextOfLatestToast());

        url.setText("https://dyn.example/update?host=home");
        domain.setText("home.dyn.example");
        isp.setChecked(false);
        Menus.tap(screen, R.id.action_save);
        assertTrue(Host.waitFor(() -> "Dynamic DNS settings saved".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("custom", Host.router.value("dyndns profile type", "_WEBADMIN", "type"));
        assertEquals("https://dyn.example/update?host=home", Host.router.value("dyndns profile url", "_WEBADMIN", "url"));
        assertEquals("home.dyn.example", Host.router.value("dyndns profile domain", "_WEBADMIN", "domain"));
        assertNull(Host.router.value("interface dyndns profile", "ISP", "profile"));

        Host.click(screen.findViewById(R.id.btnDeleteSettings));
        assertTrue(Host.waitFor(() -> Host.router.value("dyndns profile domain", "_WEBADMIN", "domain") == null, 10000));
        assertTrue(Host.waitFor(() -> domain.getText().length() == 0, 10000));
        assertFalse(screen.isFinishing());
    }
}
