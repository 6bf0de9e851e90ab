package com.beldebex.remote.ui.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Instrumentation;

import com.beldebex.remote.R;

import start.Host;

/** Test helper: finding views the way a user sees them, and the way to a device's card. */
public final class Ui {
    private Ui() {}

    /** The shown view whose text is this, or null. */
    public static TextView text(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row (the nearest clickable parent) that shows this text. */
    public static void tap(View root, String text) {
        View v = text(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row with this label, tapped: the screen it opens. */
    public static Activity open(Activity screen, String row) throws Exception {
        tap(screen.getWindow().getDecorView(), row);
        return Host.next();
    }

    /** What the router answers to one read ("command" or "config" type), as its XML. */
    public static String ask(String type, String command) {
        return Host.router.handle("<packet><request id=\"0\"><" + type + " name=\"" + command + "\"/></request></packet>");
    }

    /** Taps an item of the screen's toolbar menu (the real item, with its icon). */
    public static void menu(Activity screen, int item) {
        ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The dashboard's Devices tab, scrolled to the row with this name, tapped: the card, filled. */
    public static Activity card(String name) throws Exception {
        Activity card = opening(name);
        Host.waitFor(() -> card.findViewById(R.id.vsvScroll).getVisibility() == View.VISIBLE, 10000);
        return card;
    }

    /** As card, but the card as it opens, before the router's answers fill it. */
    public static Activity opening(String name) throws Exception {
        Activity dashboard = Host.openDashboard();
        View root = dashboard.getWindow().getDecorView();
        Host.waitFor(() -> {
            RecyclerView list = find(root, RecyclerView.class);
            for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                if (text(root, name) != null) return true;
            }
            return false;
        }, 15000);
        tap(root, name);
        Activity card = Host.next();
        // Android's part: the screen left behind is paused (its refresh stops).
        new Instrumentation().callActivityOnPause(dashboard);
        return card;
    }
}
