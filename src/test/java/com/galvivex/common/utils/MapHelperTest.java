/*
 * Checks MapHelper's typed reads from a map: numbers, booleans and dates converted from several
 * stored types, with null or a default for absent or unreadable values.
 */
package com.galvivex.common.utils;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MapHelperTest {

    @Test
    public void typedGetters() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("int", 42);
        map.put("text", "abc");
        map.put("long", "-9876543210");
        assertEquals("42", MapHelper.getString(map, "int"));
        assertEquals(Integer.valueOf(42), MapHelper.getInteger(map, "int"));
        // Unparsable text gives null rather than an exception, and the default on the next line
        // replaces it.
        assertNull(MapHelper.getInteger(map, "text"));
        assertEquals(Integer.valueOf(3), MapHelper.getInteger(map, "text", 3));
        assertEquals(Integer.valueOf(3), MapHelper.getInteger(map, "absent", 3));
        assertEquals(Long.valueOf(-9876543210L), MapHelper.getLong(map, "long"));
        assertNull(MapHelper.getLong(map, "text"));
    }

    @Test
    public void booleanRules() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("a", "tRuE");
        map.put("b", 1);
        map.put("c", "T");
        map.put("d", "t");
        map.put("e", "yes");
        assertTrue(MapHelper.getBoolean(map, "a"));
        // Case is ignored for true, and the number 1 counts as true.
        assertTrue(MapHelper.getBoolean(map, "b"));
        assertTrue(MapHelper.getBoolean(map, "c"));
        // Only upper-case T counts as true; lower-case t and yes read false.
        assertFalse(MapHelper.getBoolean(map, "d"));
        assertFalse(MapHelper.getBoolean(map, "e"));
        assertNull(MapHelper.getBoolean(map, "absent"));
    }

    @Test
    public void dateFromDateOrLongAndOtherTypesThrow() {
        Date now = new Date();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("date", now);
        map.put("long", now.getTime());
        map.put("text", "2017-01-01");
        // A stored Date comes back as the same instance.
        assertSame(now, MapHelper.getDate(map, "date"));
        // A Long is taken as epoch milliseconds.
        assertEquals(now, MapHelper.getDate(map, "long"));
        assertNull(MapHelper.getDate(map, "absent"));
        // A date string is not parsed; it throws.
        assertThrows(RuntimeException.class, () -> MapHelper.getDate(map, "text"));
    }
}
