package com.beldebex.remote.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.system.SystemJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import start.Host;

/** Access schedules from the System grid: list, delete, create, edit. */
@RunWith(RobolectricTestRunner.class)
public class SchedulesJobsTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    static RecyclerView list(Activity schedules, int rows) throws Exception {
        RecyclerView list = schedules.findViewById(R.id.recyclerView);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == rows
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) schedules.findViewById(R.id.swipeRefreshLayout)).isRefreshing(), 8000));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The schedule's actions as the router holds them: "type dow hour:min". */
    static List<String> actions(String schedule) {
        String xml = Host.router.handle("<packet><request id=\"0\"><config name=\"schedule action\"><name>" + schedule
                + "</name></config></request></packet>");
        List<String> result = new ArrayList<>();
        for (Matcher m = Pattern.compile("<config>(.*?)</config>").matcher(xml); m.find(); ) {
            String c = m.group(1);
            result.add(tag(c, "action") + " " + tag(c, "dow") + " " + tag(c, "hour") + ":" + tag(c, "min"));
        }
        return result;
    }

    static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void schedulesAreListedAndDeletedAfterConfirming() throws Exception {
        Activity schedules = SystemJobsTest.openSystem(R.string.left_menu_schedules_text);
        RecyclerView list = list(schedules, 2);
        assertEquals("School days", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());

        Host.click(row(list, 0).findViewById(R.id.rlDelete));
        Host.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(Host.waitFor(() -> Host.router.value("schedule", "schedule1", "name") == null, 5000));
        assertTrue(Host.waitFor(() -> schedules.getString(R.string.activity_ethernet_schedules_deleteSuccess).equals(ShadowToast.getTextOfLatestToast()), 5000));
        list(schedules, 1);
        assertNull(Host.router.value("schedule action", "schedule1", "name"));
    }

    @Test
    public void periodsThatShareAStopAtMidnightEndTheDayBefore() throws Exception {
        // schedule1 now runs from Monday 22:00 and from Tuesday 10:00, until Wednesday 00:00
        StringBuilder packet = new StringBuilder("<packet><request id=\"0\"><command name=\"schedule action\"><name>schedule1</name><no/></command></request>");
        for (String action : new String[]{"start 1 22", "start 2 10", "stop 3 0"}) {
            String[] a = action.split(" ");
            packet.append("<request id=\"0\"><command name=\"schedule action\"><name>schedule1</name><action>").append(a[0])
                    .append("</action><min>0</min><hour>").append(a[2]).append("</hour><dow>").append(a[1]).append("</dow><day>0</day><period>0</period></command></request>");
        }
        Host.router.handle(packet.append("</packet>").toString());

        Activity schedules = SystemJobsTest.openSystem(R.string.left_menu_schedules_text);
        Host.click(row(list(schedules, 2), 0).findViewById(R.id.rlRoot));
        LinearLayout periods = Host.next().findViewById(R.id.llPeriodsContainer);
        List<String> times = new ArrayList<>();
        for (int i = 0; i < periods.getChildCount(); i++) {
            times.add(((TextView) periods.getChildAt(i).findViewById(R.id.tvTimePeriod)).getText().toString());
        }
        assertEquals(Arrays.asList("22:00 - 24:00", "00:00 - 24:00", "10:00 - 24:00"), times);
    }

    static void setTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        Host.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void scheduleIsCreatedWithPeriodsAndEdited() throws Exception {
        Activity schedules = SystemJobsTest.openSystem(R.string.left_menu_schedules_text);
        RecyclerView list = list(schedules, 2);
        Host.click(row(list, 1));
        Activity editor = Host.next();
        EditText name = editor.findViewById(R.id.etName);
        assertEquals("schedule2", name.getText().toString());
        name.setText("Evenings");
        LinearLayout periods = editor.findViewById(R.id.llPeriodsContainer);
        Host.click(editor.findViewById(R.id.llAddPeriod));
        assertEquals(2, periods.getChildCount());

        // the second period: Friday, 22:00 to 18:00 (given the wrong way round)
        Host.click(periods.getChildAt(1).findViewById(R.id.tvWeekPeriod));
        Host.settle(100);
        DialogFragment wheel = (DialogFragment) ((FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("TwoWheelPicker");
        ((NumberPicker) wheel.getView().findViewById(R.id.npFirst)).setValue(5);
        Host.click(wheel.getView().findViewById(R.id.btnOk));
        Host.click(periods.getChildAt(1).findViewById(R.id.tvTimePeriod));
        Host.settle(100);
        setTime(22, 0);
        setTime(18, 0);
        TextView time = periods.getChildAt(1).findViewById(R.id.tvTimePeriod);
        assertEquals("18:00 - 22:00", time.getText().toString());
        // the first, default period is dropped
        Host.click(periods.getChildAt(0).findViewById(R.id.ivDelete));
        assertEquals(1, periods.getChildCount());

        SystemJobsTest.menu(editor, R.id.action_save);
        assertTrue(Host.waitFor(editor::isFinishing, 5000));
        assertEquals(editor.getString(R.string.activity_create_ethernet_schedules_createSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals("Evenings", Host.router.value("schedule description", "schedule2", "description"));
        assertEquals(Arrays.asList("start 5 18:0", "stop 5 22:0"), actions("schedule2"));

        // edit: back on the list (pulled to refresh), the first schedule opens with its Monday period
        ((SchedulesActivity) schedules).onRefresh();
        Host.click(row(list(schedules, 3), 0).findViewById(R.id.rlRoot));
        Activity edit = Host.next();
        EditText title = edit.findViewById(R.id.etName);
        assertEquals("School days", title.getText().toString());
        LinearLayout monday = edit.findViewById(R.id.llPeriodsContainer);
        assertEquals(1, monday.getChildCount());
        assertEquals("07:00 - 21:00", ((TextView) monday.getChildAt(0).findViewById(R.id.tvTimePeriod)).getText().toString());
        Host.click(monday.getChildAt(0).findViewById(R.id.tvTimePeriod));
        Host.settle(100);
        setTime(8, 30);
        setTime(20, 0);
        SystemJobsTest.menu(edit, R.id.action_save);
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
        assertEquals(Arrays.asList("start 1 8:30", "stop 1 20:0"), actions("schedule1"));
        assertEquals("School days", Host.router.value("schedule description", "schedule1", "description"));
    }
}
