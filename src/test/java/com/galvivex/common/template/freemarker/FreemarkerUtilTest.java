/*
 * Checks that FreemarkerUtil renders subscribe.ftl with a bind URL, writes the same text to a file
 * and throws for an unknown template.
 */
package com.galvivex.common.template.freemarker;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FreemarkerUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Map<String, Object> params = Collections.<String, Object>singletonMap("to_userbind_url", "http://localhost/bind?u=7");

    @Test
    public void genContentFillsTheUrl() {
        assertTrue(FreemarkerUtil.instance().genContent("subscribe.ftl", params).contains("http://localhost/bind?u=7"));
    }

    @Test
    public void genFileWritesTheSameTextAndReturnsItsPath() throws Exception {
        String file = new File(folder.getRoot(), "out.txt").getPath();
        // genFile returns the path it was given.
        assertEquals(file, FreemarkerUtil.instance().genFile("subscribe.ftl", params, file));
        // The file is read in the platform default charset, so genFile is expected to write in
        // that charset.
        assertEquals(FreemarkerUtil.instance().genContent("subscribe.ftl", params),
                new String(Files.readAllBytes(new File(file).toPath()), Charset.defaultCharset()));
    }

    @Test
    public void missingTemplateThrows() {
        // A missing template surfaces as a RuntimeException.
        assertThrows(RuntimeException.class, () -> FreemarkerUtil.instance().genContent("absent.ftl", params));
    }
}
