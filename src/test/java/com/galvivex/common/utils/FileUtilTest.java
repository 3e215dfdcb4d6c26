/*
 * Checks FileUtil's file listing, existence check and extension parsing.
 */
package com.galvivex.common.utils;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void seekFilesWithAndWithoutSubfolders() throws Exception {
        File top = folder.newFile("top.txt");
        folder.newFolder("sub");
        File inner = folder.newFile("sub/inner.txt");
        String dir = folder.getRoot().getPath();
        // Without the flag, only files directly in the folder are listed, as absolute paths; the
        // sub folder itself is not.
        assertEquals(Arrays.asList(top.getAbsolutePath()), FileUtil.seekFiles(dir));
        // With true the nested file is found as well; sets ignore the listing order.
        assertEquals(new HashSet<String>(Arrays.asList(top.getAbsolutePath(), inner.getAbsolutePath())),
                new HashSet<String>(FileUtil.seekFiles(dir, true)));
        assertTrue(FileUtil.fileExist(inner.getPath()));
        assertFalse(FileUtil.fileExist(dir + "/absent"));
        // A missing folder throws instead of giving an empty list.
        assertThrows(RuntimeException.class, () -> FileUtil.seekFiles(dir + "/absent"));
    }

    @Test
    public void extensionIsAfterLastDotOrWholeName() {
        assertEquals("gz", FileUtil.getFileExtension("a.tar.gz"));
        // A name without a dot comes back whole.
        assertEquals("123haha", FileUtil.getFileExtension("123haha"));
    }
}
