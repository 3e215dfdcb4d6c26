/*
 * Checks SystemUtil's OS detection, the root path of compiled classes and the lookup of classpath
 * resources filtered by suffix.
 */
package com.galvivex.common.utils;

import static org.junit.Assert.*;

import com.galvivex.common.enums.OS;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.slf4j.LoggerFactory;

public class SystemUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void osAndClassesRootPath() {
        // Expects Linux, so this test only passes there.
        assertEquals(OS.LINUX, SystemUtil.getOS());
        String root = SystemUtil.getClassesRootPath();
        // The root ends with a slash, so a relative class path can be appended.
        assertTrue(root.endsWith("/"));
        assertTrue(new File(root + "com/galvivex/common/utils/SystemUtilTest.class").isFile());
    }

    @Test
    public void classesRootPathUnderAFolderWithASpace() throws Exception {
        // The space checks that the returned path is decoded: it must equal a plain path, not one
        // with %20.
        File root = new File(folder.getRoot(), "my classes");
        for (Class<?> type : new Class<?>[] { SystemUtil.class, OS.class }) {
            String name = type.getName().replace('.', '/') + ".class";
            File copy = new File(root, name);
            copy.getParentFile().mkdirs();
            Files.copy(new File(type.getResource("/" + name).toURI()).toPath(), copy.toPath());
        }
        // A parent-less loader over the copied classes plus the slf4j jar makes SystemUtil resolve
        // its path from this folder.
        URL[] urls = { root.toURI().toURL(), LoggerFactory.class.getProtectionDomain().getCodeSource().getLocation() };
        try (URLClassLoader loader = new URLClassLoader(urls, null)) {
            Object path = loader.loadClass(SystemUtil.class.getName()).getMethod("getClassesRootPath").invoke(null);
            assertEquals(root.getPath() + "/", path);
        }
    }

    @Test
    public void getResourcesKeepsOnlyGivenSuffix() {
        String path = "META-INF/services/com.galvivex.common.config.Config";
        // Each returned URL ends with the path; a suffix the name lacks gives an empty list.
        List<String> found = new SystemUtil().getResources(path, ".Config");
        assertFalse(found.isEmpty());
        for (String url : found) {
            assertTrue(url.endsWith(path));
        }
        assertTrue(new SystemUtil().getResources(path, ".xml").isEmpty());
    }
}
