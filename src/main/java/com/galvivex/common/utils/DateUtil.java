/*
 * Static helpers that parse, format, shift and truncate java.util.Date values through Calendar and
 * SimpleDateFormat, plus a few millisecond comparisons. Each call builds its own Calendar or
 * formatter, so no formatter object is shared between calls. The month-boundary helpers build on
 * getDateAddMonth. getDateStart and getDateEnd round-trip a date through a "yyyyMMdd" string to
 * drop the time of day.
 */
package com.galvivex.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期处理函数
 */
@SuppressWarnings("unused")
public class DateUtil {
    
    /**
     * 取累积日期
     * @param sDate
     * @param day
     * @return
     */
    public static Date getDateOfAccumulate(String sDate,int day){
        // Only the year and month are read from sDate, and the result is at midnight on the given
        // day. Calendar is lenient by default, so a day past the month's end rolls into the next
        // month, as day 30 does for a February month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(sDate));
            calendar.set(Calendar.DATE, day);
            return calendar.getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }
    
    
    /**
     * 获取几个月前的日期
     * @param date
     * @param num num个月前
     * @return
     */
	public static String getMonthFromDate(Date date, int num){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// num is subtracted, so a negative num moves forward; the result is formatted as year and
		// month digits only.
		calendar.add(Calendar.MONTH, -num);
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMM");
		return dateformat.format(calendar.getTime());
		
	}
    
    /**
     * 按格式描述日期
     * @param date
     * @param format
     * @return
     */
    public static String getDateFormat(Date date, String format) {
        
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }
    
    /**
     * 取日期加 N秒
     * @param date
     * @param addValue
     * @return
     */
    public static Date getDateAddSecond(Date date,int addValue){
    	 Calendar calendar = Calendar.getInstance(Locale.CHINA);
         calendar.setTime(date);
         calendar.add(Calendar.SECOND, addValue);
         return calendar.getTime();
    }
    
    /**
     * 取日期加 N分钟
     * @param date
     * @param addValue
     * @return
     */
    public static Date getDateAddMinute(Date date,int addValue){
    	 Calendar calendar = Calendar.getInstance(Locale.CHINA);
         calendar.setTime(date);
         calendar.add(Calendar.MINUTE, addValue);
         return calendar.getTime();
    }
    

    /**
     * 取日期加 N小时
     * @param date
     * @param addValue
     * @return
     */
    public static Date getDateAddHour(Date date,int addValue){
    	 Calendar calendar = Calendar.getInstance(Locale.CHINA);
         calendar.setTime(date);
         // Calendar.add treats HOUR the same as HOUR_OF_DAY, so this adds whole hours.
         calendar.add(Calendar.HOUR, addValue);
         return calendar.getTime();
    }
    
    /**
     * 取日期加 N天
     * @param date
     * @param addValue
     * @return
     */
    public static Date getDateAddDay(Date date,int addValue){
    	 Calendar calendar = Calendar.getInstance(Locale.CHINA);
         calendar.setTime(date);
         calendar.add(Calendar.DATE, addValue);
         return calendar.getTime();
    }
    
    /**
     * 取日期加 N月
     * @param date
     * @param addValue
     * @return
     */
    public static Date getDateAddMonth(Date date,int addValue){
    	 Calendar calendar = Calendar.getInstance(Locale.CHINA);
         calendar.setTime(date);
         calendar.add(Calendar.MONTH, addValue);
         return calendar.getTime();
    }
    
    /**
     * 取日期加 N年
     * @param date
     * @param addValue
     * @return
     */
    public static Date getDateAddYear(Date date,int addValue){
    	 Calendar calendar = Calendar.getInstance(Locale.CHINA);
         calendar.setTime(date);
         calendar.add(Calendar.YEAR, addValue);
         return calendar.getTime();
    }
    
    /**
     * 取指定日期的后 addValue个月的第一天
     * @param date
     * @param addValue
     * @return
     */
    public static Date getDateMonthFirstDay(Date date,int addValue){
    	 // Shifts by addValue months first, then moves to day 1 at 00:00:00 of that month.
    	 Date nextMonth = getDateAddMonth(date,addValue);
    	 return getDateMonthFirstDay(nextMonth);
    	
    }
    
    /**
     * 取指定日期的后 addValue个月的最后一天(最后一天23:59:59)
     * 
     * @param date
     * @param addValue
     * @return
     */
    public static Date getDateMonthLastDay(Date date,int addValue){
    	Date nextMonth =getDateAddMonth(date,addValue);
    	return getDateMonthLastDay(nextMonth);
    }
    
    /**
     * 取指定日期的第一天
     * @param date
     * @return
     */
    public static Date getDateMonthFirstDay(Date date){
    	Calendar calendar = Calendar.getInstance(Locale.CHINA);
    	calendar.setTime(date);
    	calendar.set(Calendar.DATE, 1);
    	calendar.set(Calendar.HOUR_OF_DAY, 0);
    	calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }
    
    /**
     * 取指定日期最末一天(最后一天23:59:59)
     * @param date
     * @return
     */
    public static Date getDateMonthLastDay(Date date){
    	// Goes to midnight on the first of the following month and steps back one second, which
    	// lands on 23:59:59 of the last day of date's own month whatever its length. Adding a
    	// month to a 31st clamps to the next month's end, so no month is skipped.
    	Date nextMonth = getDateAddMonth(date,1);
    	Calendar calendar = Calendar.getInstance(Locale.CHINA);
    	calendar.setTime(nextMonth);
    	calendar.set(Calendar.DATE, 1);
    	calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.SECOND, -1);
        return calendar.getTime();
    }
    
    /**
     * 取日期
     * @param date
     * @return
     */
    public static Date getDate(String date,String format) throws ParseException{
    	SimpleDateFormat df = new SimpleDateFormat(format);
        return df.parse(date);
    }
    
    
    /**
     * 取指定日期的最小值
     * @param date
     * @return
     */
    public static Date getDateStart(Date date){
    	// Formatting to "yyyyMMdd" and parsing back discards the time, giving 00:00:00.000 in the
    	// default time zone.
    	String start = getDateFormat(date,"yyyyMMdd");
    	try {
			return getDate(start,"yyyyMMdd");
		} catch (Exception exp) {
			throw new RuntimeException(exp);
		}
    }
    
    /**
     * 取指定日期的最大值
     * @param date
     * @return
     */
    public static Date getDateEnd(Date date){
    	String start = getDateFormat(date,"yyyyMMdd");
    	try {
			// Appending "235959999" and parsing with HHmmssSSS yields 23:59:59.999 of the same
			// day.
			return getDate(new StringBuilder(start).append("235959999").toString(),"yyyyMMddHHmmssSSS");
		} catch (Exception exp) {
			throw new RuntimeException(exp);
		}
    }
    
    
    /**
     * 取日期差
     * @param date1
     * @param date2
     * @return
     */
    public static long getDateDiff(Date date1,Date date2){
    	// The result is in milliseconds and is positive when date1 is later.
    	return date1.getTime() - date2.getTime();
    }
    
    /**
     * 判断两个日期是否相同
     * @param date1
     * @param date2
     * @return
     */
    public static boolean equal(Date date1,Date date2){
    	// Compares by millisecond value, so both arguments must be non-null.
    	if(date1.getTime() == date2.getTime()){
    		return true;
    	}
    	return false;
    }
    
    /**
     * 求两个时区的交集时段.
     * @param begin1 时区1开始时区
     * @param end1 时区1结束时区
     * @param begin2 时区2开始时区
     * @param end2 时区2结束时区
     */
    public static Date[] overlapTime(Date begin1,Date end1,Date begin2,Date end2){
    	Date[] section = new Date[2];
    	// Takes the later start and the earlier end. When the ranges don't meet, section[0] ends
    	// up after section[1], so callers must compare the two before use.
    	section[0] = begin1.before(begin2)?begin2:begin1;
    	section[1] = end1.before(end2)?end1:end2;
    	return section;
    }
    
    /**
     * 根据指定的单位(秒),取指定时间所在段区间.
     * @param date
     * @param step
     * @return
     */
    public static TimeInterval getTimeInterval(Date date,int step){
    	long time = date.getTime()/1000;
    	// Integer division rounds down to a multiple of step seconds from the epoch; for example,
    	// time 1000 with step 300 gives start 900 and end 1200. A step of zero throws
    	// ArithmeticException.
    	long start = time/step*step;
    	long end = start + step;
    	return TimeInterval.instance(new Date(start*1000), new Date(end*1000));
    }
    
    /**
     * Checks that two parses of the same text give equal milliseconds, then prints timestamps
     * before and after a million equal calls to time them.
     */
    public static void main(String[] args) throws Exception{
    	Date date1 = getDate("2017-02-06 12:00:00","yyyy-MM-dd HH:mm:ss");
    	Date date2 = getDate("2017-02-06 12:00:00","yyyy-MM-dd HH:mm:ss");
    	System.out.println(date1.getTime() == date2.getTime());
		System.out.println(DateUtil.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss.SSS"));
		for(int i=0;i<1000000;i++){
			equal(date1,date2);
		}
		System.out.println(DateUtil.getDateFormat(new Date(), "yyyy-MM-dd HH:mm:ss.SSS"));
	}
}
