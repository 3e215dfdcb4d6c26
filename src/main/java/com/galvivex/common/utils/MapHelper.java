/*
 * Reads typed values out of an untyped Map and returns null when the key is absent or holds null.
 * Every getter except getDate goes through getString's String.valueOf conversion; getDate checks
 * the stored object's class instead.
 */
package com.galvivex.common.utils;

import java.util.Date;
import java.util.Map;

/**
 * Map 相关操作
 *
 */
@SuppressWarnings("rawtypes")
public class MapHelper {
    
    public static String getString(Map map,String key){
        Object value = map.get(key);
        if(value!=null){
            return String.valueOf(value);
        }
        return null;
    }
    
    public static Integer getInteger(Map map,String key){
        String value = getString(map,key);
        // Text that StringUtil.isInteger rejects yields null rather than an exception.
        if(value!=null && StringUtil.isInteger(value)){
            return Integer.parseInt(value);
        }
        return null;
    }
    
    public static Integer getInteger(Map map,String key,int defaultValue){
        String value = getString(map,key);
        if(value!=null && StringUtil.isInteger(value)){
            return Integer.parseInt(value);
        }
        // A missing key and a non-integer value both fall back to defaultValue.
        return defaultValue;
    }
    
    public static Long getLong(Map map,String key){
        String value = getString(map,key);
        if(value!=null && StringUtil.isInteger(value)){
            return Long.parseLong(value);
        }
        return null;
    }
    
    public static Boolean getBoolean(Map map,String key){
         String value = getString(map,key);
         if(value!=null){
             // Only "TRUE" is compared case-insensitively; "1" and "T" must match exactly, so "t"
             // or "yes" give false.
             if(value.toUpperCase().equals("TRUE") || 
                value.equals("1") ||
                value.equals("T")){
                 return true;
             }else{
                 return false;
             }
         }
         return null;
    }
    
    public static Date getDate(Map map,String key){
        Object value = map.get(key);
        if(value!=null){
            // A Long is read as epoch milliseconds; any other type, such as an Integer or a
            // String, throws.
            if(value instanceof Date){
                return (Date)value;
            }else if(value instanceof Long){
                return new Date((Long)value);
            }
            throw new RuntimeException("无效的日期数据:"+value);
        }
        return null;
   }
    
    public static void main(String[] args){
    	System.out.println(String.valueOf(null));
    }
       
}
