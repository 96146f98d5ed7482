/*
 * Formats Unix timestamps given in seconds, either as a coarse elapsed-time label relative to now
 * or as a month, day and time string.
 */
package com.selrovik.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String converTime(long timestamp) {

        long timeGap = System.currentTimeMillis() / 1000 - timestamp;
        String result = null;

        // Gaps are truncated down, and exact boundaries fall to the smaller unit: 86400 seconds
        // gives 24小时前, and 60 or fewer seconds, including future times, give 刚刚.
        if (timeGap > 24 * 60 * 60) {// 1天=3600*24
            result = timeGap / (24 * 60 * 60) + "天前";

        } else if (timeGap > 60 * 60) {// 1小时=3600
            result = timeGap / (60 * 60) + "小时前";

        } else if (timeGap > 60) {// 1分=60
            result = timeGap / (60) + "分钟前";
        } else {
            result = "刚刚";
        }

        return result;
    }

    public static String getStandardTime(long timestamp) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");

        // Seconds are scaled to milliseconds for Date and shown in the default time zone.
        Date date = new Date(timestamp * 1000);

        sdf.format(date);

        return sdf.format(date);
    }

}
