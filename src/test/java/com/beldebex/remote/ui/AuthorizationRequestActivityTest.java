package com.beldebex.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.networkPage.NetworkPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationRequestActivityTest {
    private final Activity[] shown = new Activity[1];

    @Before
    public void setUp() throws Exception {
        AuthorizationRequestActivity.isShown = false;
        Host.start();
        Host.addRouter();
        // Somebody set the router's admin password in its web interface since.
        Host.router.handle("<packet><request id=\"0\"><command name=\"user password\"><name>admin</name>"
                + "<password>secret</password></command></request></packet>");
        // A router answers over Wi-Fi in its time: the login screen's loading dialog is up first.
        Host.router.latencyMillis = 300;
        Activity list = Host.launch();
        ListView routers = list.findViewById(R.id.lvSelectDevice);
        Host.waitFor(() -> routers.getAdapter() != null && routers.getAdapter().getCount() == 2, 5000);
        shadowOf(routers).performItemClick(0);
        assertTrue(Host.waitFor(() -> next() instanceof AuthorizationRequestActivity, 20000));
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    private void logIn(String password) {
        ((EditText) shown[0].findViewById(R.id.etLogin)).setText("admin");
        ((EditText) shown[0].findViewById(R.id.etPassword)).setText(password);
        Host.click(shown[0].findViewById(R.id.btnDone));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLetsTheConnectGoOn() throws Exception {
        Activity login = shown[0];
        logIn("guess");
        Host.settle(1000);
        assertFalse(login.isFinishing());
        assertTrue(next() == login);

        logIn("secret");
        assertTrue(Host.waitFor(() -> next() instanceof NetworkPageActivity, 20000));
        assertTrue(login.isFinishing());
        assertEquals("secret", com.beldebex.api.ConnectAPI.getCurrent().deviceAdminPassword);
    }

    private Activity next() {
        try {
            Activity next = Host.next();
            if (next != null) shown[0] = next;
            return shown[0];
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
