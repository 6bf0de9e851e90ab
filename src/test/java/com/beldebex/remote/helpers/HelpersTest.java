package com.beldebex.remote.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.beldebex.api.helpers.logging.AbstractLogger;
import com.beldebex.api.helpers.logging.LogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void logLinesGoToLogcatUntilALoggerIsSet() {
        final List<String> lines = new ArrayList<>();
        LogHelper.setLogger(null);
        LogHelper.w(null);
        LogHelper.important("before");
        LogHelper.setLogger(new AbstractLogger() {
            public void v(String msg) { lines.add("v " + msg); }
            public void d(String msg) { lines.add("d " + msg); }
            public void i(String msg) { lines.add("i " + msg); }
            public void w(String msg) { lines.add("w " + msg); }
            public void e(String msg) { lines.add("e " + msg); }
            public void wtf(String msg) { lines.add("wtf " + msg); }
            public void important(String msg) { lines.add("important " + msg); }
        });
        try {
            LogHelper.d("after");
            LogHelper.important("after");
        } finally {
            LogHelper.setLogger(null);
        }

        List<ShadowLog.LogItem> logcat = ShadowLog.getLogsForTag("BeldebexAPI");
        assertEquals(2, logcat.size());
        assertEquals("null message", logcat.get(0).msg);
        assertEquals("before", logcat.get(1).msg);
        assertEquals(android.util.Log.ERROR, logcat.get(1).type);
        assertEquals("[d after, important after]", lines.toString());
    }

    @Test
    public void numbersParseOrFallBack() {
        assertEquals(Integer.valueOf(-12), ParseHelper.intFromString("-12"));
        assertNull(ParseHelper.intFromString("3000000000"));
        assertNull(ParseHelper.intFromString(null));
        assertEquals(7, ParseHelper.intFromString("abc", 7));
        assertEquals(12, ParseHelper.intFromString("12", 7));
        assertEquals(Long.valueOf(3000000000L), ParseHelper.longFromString("3000000000"));
        assertNull(ParseHelper.longFromString("1.5"));
    }
}
