/*
 * Formats, shifts and compares dates held as strings, each call parsing or printing with a
 * caller-given pattern under a fixed Chinese locale. Every helper builds a fresh formatter, and
 * the parsing ones turn bad or null input into a neutral result instead of throwing.
 */
package com.lornevik.record.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A fresh SimpleDateFormat per call means no instance is shared across threads, which that
     * class does not support; the fixed locale keeps output independent of the device locale.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String formatDate(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public static String formatNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    // date 加 days 天
    public static String addDays(Date date, int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar rolls over months and years, so 30 January plus 3 days gives 2 February;
        // negative days go back.
        c.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(c.getTime(), pattern);
    }

    /**
     * 比较两个日期：first 早于 second 返回 -1，相等 0，晚于 1；无法解析时返回 0。
     */
    public static int compareDates(String first, String second, String pattern) {
        try {
            SimpleDateFormat f = format(pattern);
            long diff = f.parse(first).getTime() - f.parse(second).getTime();
            return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    // 本月第一天
    public static String firstDayOfMonth(String pattern) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return formatDate(c.getTime(), pattern);
    }

    // 本月最后一天
    public static String lastDayOfMonth(String pattern) {
        Calendar c = Calendar.getInstance();
        // getActualMaximum gives this month's length, 28 to 31.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatDate(c.getTime(), pattern);
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 友好时间：刚刚、N分钟前/后、N小时前/后、N天前/后，超过 30 天显示日期；无法解析时原样返回。
     */
    public static String friendlyTime(String time, String pattern) {
        Date date;
        try {
            date = format(pattern).parse(time);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        String suffix = diff >= 0 ? "前" : "后";
        diff = Math.abs(diff);
        if (diff < MINUTE) return "刚刚";
        if (diff < HOUR) return diff / MINUTE + "分钟" + suffix;
        // Integer division truncates: a time 90 minutes ago is under a day and gives 5400000 /
        // 3600000 = 1 hour.
        if (diff < DAY) return diff / HOUR + "小时" + suffix;
        // Exactly 30 days still reads as days; anything longer falls through to a date.
        if (diff <= 30 * DAY) return diff / DAY + "天" + suffix;
        return formatDate(date, "yyyy/MM/dd");
    }

    /**
     * item 是否在 now 之前 amount 个单位之内（含边界）。unit：0 秒，1 分，2 时，3 天。
     */
    public static boolean checkDayDiff(String now, String item, long amount, int unit, String pattern) {
        long[] units = {1000L, MINUTE, HOUR, DAY};
        try {
            SimpleDateFormat f = format(pattern);
            long diff = f.parse(now).getTime() - f.parse(item).getTime();
            // For amount 2 and unit 3, an item one day before now gives true, while an item after
            // now gives a negative diff and false; a unit outside 0 to 3 makes the array lookup
            // throw, which the catch does not cover.
            return diff >= 0 && diff <= amount * units[unit];
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
