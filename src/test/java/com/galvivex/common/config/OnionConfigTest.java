/*
 * Checks the static OnionConfig store: values added at runtime read back as strings, arrays,
 * booleans, ints and longs, a later add replaces an earlier one, and defaults apply only to absent
 * keys. It also checks that TestMain prints one value from the shipped config.
 */
package com.galvivex.common.config;

import static org.junit.Assert.*;

import com.galvivex.common.TestMain;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class OnionConfigTest {

    @Test
    public void testMainPrintsCompanyListTemplateFromShippedConfig() {
        // System.out is swapped for a buffer and restored in finally, so a failing main does not
        // leave output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            TestMain.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim drops the line break, so only the printed value is compared.
        assertEquals("tq.company.list.xlsx", buffer.toString().trim());
    }

    @Test
    public void gettersReadValuesAndFallBackToDefaultsOnlyForAbsentKeys() {
        // test.absent is never added in any test, so it stays missing whatever order the tests run
        // in.
        OnionConfig.add("test.array", "a, b");
        OnionConfig.add("test.bool", "TRUE");
        OnionConfig.add("test.int", "-12");
        OnionConfig.add("test.long", "+9876543210");
        assertEquals("a, b", OnionConfig.getString("test.array"));
        assertEquals("x", OnionConfig.getString("test.absent", "x"));
        // Split on commas without trimming, so the space before b is kept.
        assertArrayEquals(new String[] { "a", " b" }, OnionConfig.getStringArray("test.array"));
        assertTrue(OnionConfig.getBoolean("test.bool"));
        // A non-boolean value reads as false rather than throwing.
        assertFalse(OnionConfig.getBoolean("test.array"));
        assertTrue(OnionConfig.getBoolean("test.absent", true));
        assertEquals(Integer.valueOf(-12), OnionConfig.getInteger("test.int"));
        assertEquals(Integer.valueOf(7), OnionConfig.getInteger("test.absent", 7));
        assertEquals(Long.valueOf(9876543210L), OnionConfig.getLong("test.long"));
        assertEquals(Long.valueOf(5L), OnionConfig.getLong("test.absent", 5L));
    }

    @Test
    public void addReplacesAnEarlierValue() {
        OnionConfig.add("test.replace", "first");
        OnionConfig.add("test.replace", "second");
        assertEquals("second", OnionConfig.getString("test.replace"));
    }

    @Test
    public void missingKeyAndNonIntegerValueThrow() {
        OnionConfig.add("test.text", "abc");
        assertThrows(RuntimeException.class, () -> OnionConfig.getString("test.absent"));
        assertThrows(RuntimeException.class, () -> OnionConfig.getStringArray("test.absent"));
        assertThrows(RuntimeException.class, () -> OnionConfig.getBoolean("test.absent"));
        assertThrows(RuntimeException.class, () -> OnionConfig.getInteger("test.absent"));
        assertThrows(RuntimeException.class, () -> OnionConfig.getLong("test.absent"));
        // A default covers only an absent key; a present non-numeric value still throws.
        assertThrows(RuntimeException.class, () -> OnionConfig.getInteger("test.text", 1));
        assertThrows(RuntimeException.class, () -> OnionConfig.getLong("test.text", 1L));
    }
}
