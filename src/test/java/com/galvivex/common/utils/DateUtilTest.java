/*
 * Checks DateUtil's date arithmetic: adding each calendar unit, month and day bounds, differences
 * and overlaps of ranges, month strings, and fixed-length intervals counted from the epoch.
 */
package com.galvivex.common.utils;

import static org.junit.Assert.*;

import java.text.ParseException;
import java.util.Date;

import org.junit.Test;

public class DateUtilTest {

    /**
     * Parses with milliseconds, so the expected bounds can state them.
     */
    private static Date d(String date) throws ParseException {
        return DateUtil.getDate(date, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    @Test
    public void formatAndAddEachUnit() throws Exception {
        Date date = d("2017-02-06 12:30:15.000");
        assertEquals("20170206 123015", DateUtil.getDateFormat(date, "yyyyMMdd HHmmss"));
        assertEquals(d("2017-02-06 12:30:16.000"), DateUtil.getDateAddSecond(date, 1));
        assertEquals(d("2017-02-06 12:31:15.000"), DateUtil.getDateAddMinute(date, 1));
        assertEquals(d("2017-02-06 13:30:15.000"), DateUtil.getDateAddHour(date, 1));
        assertEquals(d("2017-02-07 12:30:15.000"), DateUtil.getDateAddDay(date, 1));
        assertEquals(d("2017-03-06 12:30:15.000"), DateUtil.getDateAddMonth(date, 1));
        // A negative amount subtracts.
        assertEquals(d("2016-02-06 12:30:15.000"), DateUtil.getDateAddYear(date, -1));
    }

    @Test
    public void monthBoundsAndDayBounds() throws Exception {
        Date date = d("2017-02-06 12:30:15.000");
        assertEquals(d("2017-02-01 00:00:00.000"), DateUtil.getDateMonthFirstDay(date));
        // The month end has 0 milliseconds, unlike getDateEnd, which ends at .999.
        assertEquals(d("2017-02-28 23:59:59.000"), DateUtil.getDateMonthLastDay(date));
        // The second argument shifts the month first: February plus 1 gives 1 March and 31 March.
        assertEquals(d("2017-03-01 00:00:00.000"), DateUtil.getDateMonthFirstDay(date, 1));
        assertEquals(d("2017-03-31 23:59:59.000"), DateUtil.getDateMonthLastDay(date, 1));
        assertEquals(d("2017-02-06 00:00:00.000"), DateUtil.getDateStart(date));
        assertEquals(d("2017-02-06 23:59:59.999"), DateUtil.getDateEnd(date));
    }

    @Test
    public void diffOverlapMonthAndAccumulate() throws Exception {
        Date a = d("2017-02-06 12:00:00.000"), b = d("2017-02-06 13:00:00.000");
        Date c = d("2017-02-06 12:30:00.000"), e = d("2017-02-06 14:00:00.000");
        // First minus second in milliseconds: one hour is 3,600,000.
        assertEquals(3600000L, DateUtil.getDateDiff(b, a));
        assertArrayEquals(new Date[] { c, b }, DateUtil.overlapTime(a, b, c, e));
        // Swapping the two ranges gives the same overlap, 12:30 to 13:00.
        assertArrayEquals(new Date[] { c, b }, DateUtil.overlapTime(c, e, a, b));
        assertTrue(DateUtil.equal(a, d("2017-02-06 12:00:00.000")));
        // The offset counts backwards: March minus 1 gives 201702.
        assertEquals("201702", DateUtil.getMonthFromDate(d("2017-03-31 10:00:00.000"), 1));
        // Day 6 of the month string, at midnight.
        assertEquals(d("2017-02-06 00:00:00.000"), DateUtil.getDateOfAccumulate("201702", 6));
    }

    @Test
    public void timeIntervalIsHalfOpenStepFromEpoch() {
        // Start is 1000 s rounded down to a multiple of 300 s, which is 900 s, and end is start
        // plus 300, which is 1200 s.
        TimeInterval interval = DateUtil.getTimeInterval(new Date(1000 * 1000L), 300);
        assertEquals(new Date(900 * 1000L), interval.getStart());
        assertEquals(new Date(1200 * 1000L), interval.getEnd());
        assertTrue(interval.isInterval(new Date(900 * 1000L)));
        // The end itself belongs to the next interval.
        assertFalse(interval.isInterval(new Date(1200 * 1000L)));
        // 1199 s falls in the same interval; 1200 s starts the next one.
        assertTrue(interval.equal(DateUtil.getTimeInterval(new Date(1199 * 1000L), 300)));
        assertFalse(interval.equal(DateUtil.getTimeInterval(new Date(1200 * 1000L), 300)));
        // toString joins both bounds with a dash.
        assertEquals(DateUtil.getDateFormat(interval.getStart(), "yyyy-MM-dd HH:mm:ss") + "—"
                + DateUtil.getDateFormat(interval.getEnd(), "yyyy-MM-dd HH:mm:ss"), interval.toString());
    }
}
