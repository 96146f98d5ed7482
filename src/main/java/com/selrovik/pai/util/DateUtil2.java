/*
 * Formats timestamps as Chinese relative-time labels, and measures or compares a Date against a
 * "yyyy-MM-dd HH:mm:ss" string. All methods are static and use the default time zone. The two
 * string methods return an empty string or false when parsing fails.
 */
package com.selrovik.pai.util;

import com.selrovik.common.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil2 {

    private static Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

    private static String padTwoDigits(int num) {
        if (num < 10) {
            return "0" + num;
        }
        return String.valueOf(num);
    }

    public static String formatRelativeTime(long time) {
        StringBuffer sb = new StringBuffer();

        long nowtime = System.currentTimeMillis();
        long sub = nowtime - time;

        Logger.log("nowtime = " + nowtime);
        Logger.log("time = " + time);

        // A time in the future gives a negative difference, so it also lands here as "just now".
        if (sub < 1000L) {
            sb.append("刚刚");
        } else if (sub < 60L * 1000L) {
            sb.append((sub / 1000) + "秒前");
        } else if (sub < 60L * 60L * 1000L / 2) {
            sb.append((sub / 60 / 1000) + "分钟前");
        } else if (sub < 60L * 60L * 1000L) {
            sb.append("半小时前");
        } else {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTimeInMillis(nowtime);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long today = calendar.getTimeInMillis();

            calendar.set(Calendar.DAY_OF_YEAR, 1);
            long freeYear = calendar.getTimeInMillis();
            // From here calendar holds the target time, so the fields read below describe it, not
            // now.
            calendar.setTimeInMillis(time);

            long yes = today - 24 * 60 * 60 * 1000;
            Logger.log("yes = " + today);
            // The window covers today and the seven days before it. Today, yesterday and the day
            // before that get a label followed by HH:mm.
            if (time > yes - 6 * 24 * 60 * 60 * 1000) {
                if (time > today) {
                    sb.append("今天");
                } else if (time > yes) {
                    sb.append("昨天 ");
                } else if (time > today - 2 * 24 * 60 * 60 * 1000) {
                    sb.append("前天 ");
                } else {
                    // Older days in the window show only a whole-day count back from today's
                    // midnight, with no time. E.g. at 10:00 on the 10th, 15:00 on the 7th gives (2
                    // d 9 h) / 1 d = "2天前".
                    sb.append((today - time) / (24 * 60 * 60 * 1000)).append("天前");
                    return sb.toString();
                }
            } else {
                // Beyond the window the month and day are shown, with the year in front only when
                // the time falls before this year.
                if (time < freeYear) {
                    sb.append(calendar.get(Calendar.YEAR));
                    sb.append("年");
                }

                sb.append(calendar.get(Calendar.MONTH) + 1);
                sb.append("月");
                sb.append(calendar.get(Calendar.DAY_OF_MONTH));
                sb.append("日 ");
            }

            sb.append(padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)));
            sb.append(":");
            sb.append(padTwoDigits(calendar.get(Calendar.MINUTE)));
        }

        return sb.toString();
    }

    public static String formatTimeDifference(Date date,String endTime){

        String detailTime = "";
        SimpleDateFormat detailFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate = (Date) detailFormat.parse(endTime);
            long diff = endDate.getTime() - date.getTime();
            // The gap is split into whole days, hours and minutes. Seconds are dropped and zero
            // parts omitted, so 1 d 0 h 5 min 40 s gives "1天5分钟". A negative or sub-minute gap
            // gives an empty result.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff-days * (1000 * 60 * 60 * 24)) / (1000* 60 * 60);
            long minutes = (diff-days * (1000 * 60 * 60 * 24)-hours * (1000*60*60)) / (1000* 60);

            StringBuffer sb = new StringBuffer();
            if(days>0)
            {
                sb.append(days+"天");
            }
            if(hours>0)
            {
                sb.append(hours+"小时");
            }
            if(minutes>0)
            {
                sb.append(minutes+"分钟");
            }


            detailTime = sb.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return detailTime;
    }

    public static boolean isAfter(Date date, String time) {
        boolean sub = false;
        SimpleDateFormat detailFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate = (Date) detailFormat.parse(time);
            // True only when date is strictly later than the parsed time. Equal times give false,
            // and so do unparseable strings.
            long diff = date.getTime() - endDate.getTime();
            if (diff > 0) {
                sub = true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sub;
    }
}
