/*
 * Holds a start and end Date, built only through instance, and tests membership and equality by
 * millisecond values; DateUtil.getTimeInterval produces these.
 */
package com.galvivex.common.utils;

import java.util.Date;

public class TimeInterval{
	private Date start;
	private Date end;
	
	private TimeInterval(){
		
	}
	
	public static TimeInterval instance(Date start,Date end){
	    TimeInterval period = new TimeInterval();
	    period.start = start;
	    period.end = end;
	    return period;
	}
	
	public Date getStart(){
		return this.start;
	}
	
	public Date getEnd(){
		return this.end;
	}
	
	/**
	 * 判断某个时间是否在指定的周期内
	 */
	public boolean isInterval(Date date){
		// Half-open: start is included and end is not, so two adjacent intervals never both
		// contain their shared boundary.
		if(date.getTime() >= start.getTime() &&
		   date.getTime() < end.getTime() ){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 判断是否是同一个
	 */
	public boolean equal(TimeInterval interval){
		if(DateUtil.equal(start, interval.start) && 
		   DateUtil.equal(end,interval.end)){
			return true;
		}
		return false;
	}
	
	/**
	 * Both ends are printed to the second, so intervals that differ only in milliseconds print the
	 * same.
	 */
	public String toString(){
		return new StringBuilder(DateUtil.getDateFormat(start, "yyyy-MM-dd HH:mm:ss") )
				   .append("—")
				   .append(DateUtil.getDateFormat(end, "yyyy-MM-dd HH:mm:ss")).toString();
	}
}
