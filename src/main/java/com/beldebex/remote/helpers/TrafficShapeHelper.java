/*
 * Maps a slider position to a traffic-shaping rate on a doubling scale from 64 KB to 64 * 1024 KB,
 * and maps a rate back to a position.
 */
package com.beldebex.remote.helpers;

import com.beldebex.api.helpers.logging.LogHelper;

public class TrafficShapeHelper {

    private static final int MIN_TRAFFIC_SHAPE_VALUE_IN_KB = 64;
    private static final int MAX_TRAFFIC_SHAPE_VALUE_IN_KB = 64 * 1024;
    private static final int UNIT = 1024;

    public static String getHumanReadableByteString(int progress) {
        return ConvertHelper.getHumanReadableBitString(getValueFromProgress(progress) * (long) UNIT);
    }

    public static int getValueFromProgress(int progress) {
        // Each step doubles the rate: progress 0 gives 64, 6 gives 4096 and 10 gives 65536, the
        // top value.
        Integer value = (int) Math.pow(2, progress) * MIN_TRAFFIC_SHAPE_VALUE_IN_KB;

        LogHelper.d(value + " " + ConvertHelper.getHumanReadableBitString((long) Math.ceil(value)));

        return value;
    }

    public static int getProgressFromValue(int value) {
        LogHelper.d("Logarithmic: " + value);
        // value * 1024 / 65536 equals value / 64 in integer math, so 4096 gives log2(64) = 6,
        // which undoes getValueFromProgress.
        double logarithm = TrafficShapeHelper.getBinaryLogarithm(
                (value * UNIT) / MAX_TRAFFIC_SHAPE_VALUE_IN_KB
        );

        return (int) Math.round(logarithm);
    }

    private static double getBinaryLogarithm(int i) {
        return Math.log(i) / Math.log(2);
    }

    public static int getMaxScaleValue() {
        // log2(65536) - log2(64) = 16 - 6 = 10 steps.
        return (int) Math.round(TrafficShapeHelper.getBinaryLogarithm(MAX_TRAFFIC_SHAPE_VALUE_IN_KB) -
                TrafficShapeHelper.getBinaryLogarithm(MIN_TRAFFIC_SHAPE_VALUE_IN_KB));
    }

}
