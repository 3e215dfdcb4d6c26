/*
 * float2Double gives 10.6 rather than the widened float 10.600000381469727.
 */
package com.galvivex.common.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumberUtilTest {

    @Test
    public void float2DoubleKeepsShortDecimal() {
        assertEquals(Double.valueOf(10.6), NumberUtil.float2Double(10.60f));
    }
}
