/*
 * Checks the CounterUtil singleton's per-key counters and their formatted form: a prefix plus the
 * count padded to 20 digits.
 */
package com.galvivex.common.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class CounterUtilTest {

    @Test
    public void countsPerKeyAndFormatsWithNodeAndPadding() {
        CounterUtil counter = CounterUtil.instance();
        counter.initPrefixMap();
        assertEquals("node1-00000000000000000000", counter.getAndAddFormat("k"));
        assertEquals("node1-00000000000000000001", counter.getAndAddFormat("k"));
        // get and getFormat read the count without advancing it; getAndAdd returns the value
        // before the increment.
        assertEquals(Long.valueOf(2), counter.get("k"));
        assertEquals("node1-00000000000000000002", counter.getFormat("k"));
        assertEquals("node1-00000000000000000002", counter.getAndAddFormat("k"));
        assertEquals(Long.valueOf(0), counter.getAndAdd("other"));
        assertNull(counter.get("absent"));
    }
}
