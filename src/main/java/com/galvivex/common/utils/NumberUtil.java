/*
 * Converts a Float to a Double through its decimal text, so 10.60f becomes 10.6 rather than the
 * widened 10.600000381469727.
 */
package com.galvivex.common.utils;

import java.math.BigDecimal;

public class NumberUtil {
	/**  
     * float转double 
     * @param data
     * @return  
     */  
    public static Double float2Double(Float data) {
    	BigDecimal agent = new BigDecimal(data.toString());
    	return agent.doubleValue();    	
	}
    
    public static void main(String[] args){
    	float src = 10.60f;
    	System.out.println(float2Double(src));
    	
    }
}
