/*
 * Checks IDManager's simpleID, a 14-digit timestamp to the second, and UUID32ID, 32 lowercase hex
 * digits that differ per call.
 */
package com.galvivex.common.utils.ids;

import static org.junit.Assert.*;

import com.galvivex.common.utils.DateUtil;

import java.util.Date;

import org.junit.Test;

public class IDManagerTest {

    @Test
    public void simpleIdIsTheCurrentSecond() {
        // Bracketing the call absorbs a second boundary that falls during it.
        String before = DateUtil.getDateFormat(new Date(), "yyyyMMddHHmmss");
        String id = IDManager.genId("simpleID");
        String after = DateUtil.getDateFormat(new Date(), "yyyyMMddHHmmss");
        assertTrue(id.matches("\\d{14}"));
        // Fixed-width digits compare as text in time order.
        assertTrue(id.compareTo(before) >= 0 && id.compareTo(after) <= 0);
    }

    @Test
    public void uuid32IdIsNewHexEachCall() {
        String id = IDManager.genId("UUID32ID");
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertNotEquals(id, IDManager.genId("UUID32ID"));
    }
}
