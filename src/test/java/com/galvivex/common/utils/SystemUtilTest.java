package com.galvivex.common.utils;

import static org.junit.Assert.*;

import com.galvivex.common.enums.OS;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class SystemUtilTest {

    @Test
    public void osAndClassesRootPath() {
        assertEquals(OS.LINUX, SystemUtil.getOS());
        String root = SystemUtil.getClassesRootPath();
        assertTrue(root.endsWith("/"));
        assertTrue(new File(root + "com/galvivex/common/utils/SystemUtilTest.class").isFile());
    }

    @Test
    public void getResourcesKeepsOnlyGivenSuffix() {
        String path = "META-INF/services/com.galvivex.common.config.Config";
        List<String> found = new SystemUtil().getResources(path, ".Config");
        assertFalse(found.isEmpty());
        for (String url : found) {
            assertTrue(url.endsWith(path));
        }
        assertTrue(new SystemUtil().getResources(path, ".xml").isEmpty());
    }
}
