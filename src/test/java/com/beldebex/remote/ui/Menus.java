package com.beldebex.remote.ui;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.beldebex.remote.R;

import start.Host;

/** The user's way to a screen: the dashboard, one of its tiles, then the entry of the grid it opens. */
public final class Menus {
    private Menus() {}

    public static Activity open(int tile, String entry) throws Exception {
        return entry(grid(tile), entry);
    }

    /** The dashboard, then one of its tiles: the grid it opens. */
    public static Activity grid(int tile) throws Exception {
        Activity dashboard = Host.openDashboard();
        if (!Host.waitFor(() -> dashboard.findViewById(tile).hasOnClickListeners(), 20000)) throw new AssertionError("dashboard not loaded");
        dashboard.findViewById(tile).performClick();
        return Host.next();
    }

    /** Taps an icon of the screen's toolbar, such as the save icon. */
    public static void tap(Activity screen, int item) {
        ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** Taps the grid entry with that title and returns the screen it opens. */
    public static Activity entry(Activity grid, String title) throws Exception {
        GridView entries = grid.findViewById(R.id.lvMenuElements);
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            View entry = entries.getAdapter().getView(i, null, entries);
            if (title.contentEquals(((TextView) entry.findViewById(R.id.tvTitle)).getText())) {
                entry.performClick();
                return Host.next();
            }
        }
        throw new AssertionError("no entry " + title);
    }
}
