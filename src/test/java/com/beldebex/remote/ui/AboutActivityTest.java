package com.beldebex.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.beldebex.api.helpers.MobileHelper;
import com.beldebex.remote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void aboutShowsTheVersionAndCopiesTheAppId() throws Exception {
        Activity list = Host.launch();
        shadowOf(list).clickMenuItem(R.id.action_about);
        Activity about = Host.next();
        assertTrue(about instanceof AboutActivity);
        assertEquals("Version 2.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        TextView mid = about.findViewById(R.id.tvMid);
        assertTrue(mid.getText().toString().endsWith(MobileHelper.getMID()));

        mid.performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(mid.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(about.getString(R.string.activity_self_test_copied), ShadowToast.getTextOfLatestToast());
    }
}
