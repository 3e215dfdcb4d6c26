/*
 * Checks ExcelTemplate.loadTemplate on an .xls template whose row 1 holds field names: each record
 * is written from row 1 on, one cell per named column, with the value typed as text, number or
 * date.
 */
package com.galvivex.common.template.poi.excel;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelTemplateTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void recordsLandFromRow1ByTheKeysOfRow1() throws Exception {
        File template = new File(folder.getRoot(), "template.xls");
        HSSFWorkbook workbook = new HSSFWorkbook();
        workbook.createSheet().createRow(0).createCell(0).setCellValue("公司列表");
        HSSFRow keys = workbook.getSheetAt(0).createRow(1);
        // The null leaves column 4 without a key, so the output has no cell there.
        String[] names = { "name", "price", "count", "day", null, "other" };
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null) {
                keys.createCell(i).setCellValue(names[i]);
            }
        }
        try (FileOutputStream out = new FileOutputStream(template)) {
            workbook.write(out);
        }
        // A fixed instant keeps the date comparison exact.
        Date day = new Date(1483228800000L);
        Map<String, Object> record = new HashMap<String, Object>();
        record.put("name", "示例");
        record.put("price", 1.5);
        record.put("count", 3);
        record.put("day", day);
        // A Long is written as a number too.
        record.put("other", 7L);
        File out = new File(folder.getRoot(), "out.xls");

        new ExcelTemplate().loadTemplate(template.getPath(), Collections.singletonList(record), out.getPath());

        // Row 1, the key row of the template, now holds the first record.
        HSSFRow row = new HSSFWorkbook(new FileInputStream(out)).getSheetAt(0).getRow(1);
        assertEquals("示例", row.getCell(0).getStringCellValue());
        assertEquals(1.5, row.getCell(1).getNumericCellValue(), 0);
        assertEquals(3, row.getCell(2).getNumericCellValue(), 0);
        // The Date comes back equal, so it is stored as a date value, not as text.
        assertEquals(day, row.getCell(3).getDateCellValue());
        assertNull(row.getCell(4));
        assertEquals(7, row.getCell(5).getNumericCellValue(), 0);
    }
}
