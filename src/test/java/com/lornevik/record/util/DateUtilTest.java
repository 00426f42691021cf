/*
 * Plain JUnit checks of DateUtil's static helpers. compareDates returns -1, 0 or 1 and treats a
 * string it cannot parse as equal. The month and year helpers agree with java.time's today.
 * checkDayDiff accepts a time only if it lies between 30 days before the reference and the
 * reference itself.
 */
package com.lornevik.record.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.LocalDate;

public class DateUtilTest {
    private static final String P = "yyyy/MM/dd HH:mm:ss";

    @Test
    public void compareDatesOrdersDatesAndTreatsUnparsableAsEqual() {
        // Dates one second apart across midnight are still ordered.
        assertEquals(-1, DateUtil.compareDates("2024/01/01 23:59:59", "2024/01/02 00:00:00", P));
        assertEquals(1, DateUtil.compareDates("2024/01/02 00:00:01", "2024/01/02 00:00:00", P));
        assertEquals(0, DateUtil.compareDates("2024/01/02 00:00:00", "2024/01/02 00:00:00", P));
        assertEquals(-1, DateUtil.compareDates("2023-12-31", "2024-01-01", "yyyy-MM-dd"));
        // An empty string fails to parse, and the result is 0, the same as for equal dates.
        assertEquals(0, DateUtil.compareDates("", "2024-01-01", "yyyy-MM-dd"));
    }

    @Test
    public void monthBoundsAndYearAreThisMonthsAndYears() {
        LocalDate now = LocalDate.now();
        // LocalDate.toString prints yyyy-MM-dd, the same pattern the helpers are given here.
        assertEquals(now.withDayOfMonth(1).toString(), DateUtil.firstDayOfMonth("yyyy-MM-dd"));
        assertEquals(now.withDayOfMonth(now.lengthOfMonth()).toString(), DateUtil.lastDayOfMonth("yyyy-MM-dd"));
        assertEquals(now.getYear(), DateUtil.currentYear());
    }

    @Test
    public void checkDayDiffAcceptsOnlyTheLastThirtyDays() {
        String now = "2024/03/31 12:00:00";
        assertTrue(DateUtil.checkDayDiff(now, now, 30L, 3, P));
        assertTrue(DateUtil.checkDayDiff(now, "2024/03/02 12:00:00", 30L, 3, P));
        // With the reference at 2024/03/31 12:00:00, thirty days back is 2024/03/01 12:00:00,
        // which is still accepted; one second earlier, or one second after the reference, is
        // refused.
        assertTrue(DateUtil.checkDayDiff(now, "2024/03/01 12:00:00", 30L, 3, P));
        assertFalse(DateUtil.checkDayDiff(now, "2024/03/01 11:59:59", 30L, 3, P));
        assertFalse(DateUtil.checkDayDiff(now, "2024/03/31 12:00:01", 30L, 3, P));
        assertFalse(DateUtil.checkDayDiff(now, "", 30L, 3, P));
    }
}
