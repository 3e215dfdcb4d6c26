/*
 * Drives the template export end to end: export fills the shipped tq.company.list.xlsx template
 * and reads back the first sheet, while two tests build small templates in memory to check how
 * rows and cells are classified. The shipped template has a Title cell in row 0, a date-styled now
 * cell in row 1, a header row, a list row at row 3, an empty row and a footer.
 */
package com.galvivex.common.template.poi.excel.old;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelExporterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Mutated by export; JUnit makes a new test instance per method, so each test starts with an
     * empty map.
     */
    private final Map<String, Object> params = new HashMap<String, Object>();

    private Sheet export(Map<String, List<Map<String, Object>>> dataLists) throws Exception {
        params.put("Title", "中国");
        // A plain number; it reads back as a date only through the template cell's date style.
        params.put("now", 42725.0);
        File out = new File(folder.getRoot(), "out.xlsx");
        ExcelExporter.export("tq.company.list.xlsx", dataLists, params, out.getPath());
        return WorkbookFactory.create(out).getSheetAt(0);
    }

    /**
     * Keys read by the list row's cells; ZIP_CODE holds a Date here.
     */
    private static Map<String, Object> record(int order, String name, Date zipCode) {
        Map<String, Object> record = new HashMap<String, Object>();
        record.put("order", order);
        record.put("CHINESE_NAME", name);
        record.put("ZIP_CODE", zipCode);
        return record;
    }

    @Test
    public void exportFillsParamsAndListRowsAndShiftsRowsBelow() throws Exception {
        Date zipCode = new Date(1483228800000L);
        List<Map<String, Object>> list = Arrays.asList(record(1, "甲公司", zipCode), record(2, "乙公司", zipCode));
        // The list is found by the whole row key, marker included, not by the bare order key.
        Sheet sheet = export(Collections.singletonMap("#LIST#_order", list));
        assertEquals("中国", sheet.getRow(0).getCell(0).getStringCellValue());
        Cell now = sheet.getRow(1).getCell(1);
        assertEquals(42725.0, now.getNumericCellValue(), 0);
        assertTrue(DateUtil.isCellDateFormatted(now));
        assertEquals("序号", sheet.getRow(2).getCell(0).getStringCellValue());
        for (int i = 0; i < 2; i++) {
            Row row = sheet.getRow(3 + i);
            assertEquals(i + 1, row.getCell(0).getNumericCellValue(), 0);
            assertEquals(i == 0 ? "甲公司" : "乙公司", row.getCell(2).getStringCellValue());
            assertEquals(zipCode, row.getCell(5).getDateCellValue());
            assertTrue(DateUtil.isCellDateFormatted(row.getCell(5)));
            // Column 1 is created from the template but gets no value, so it stays blank.
            assertEquals(CellType.BLANK, row.getCell(1).getCellTypeEnum());
        }
        // The template's empty row, moved from row 4 to row 5 by the second record, produces no
        // row.
        assertNull(sheet.getRow(5));
        // The footer likewise moves from template row 5 to row 6.
        assertEquals("以上数据仅供参考", sheet.getRow(6).getCell(0).getStringCellValue());
    }

    @Test
    public void listKeyWithoutDataGivesNoListRows() throws Exception {
        // With no entry for the list key, dataLists.get returns null and the list row is dropped.
        Sheet sheet = export(Collections.<String, List<Map<String, Object>>>emptyMap());
        assertEquals("序号", sheet.getRow(2).getCell(0).getStringCellValue());
        assertNull(sheet.getRow(3));
        // With the list row gone, the footer moves up from template row 5 to row 4.
        assertEquals("以上数据仅供参考", sheet.getRow(4).getCell(0).getStringCellValue());
        assertEquals(4, sheet.getLastRowNum());
    }

    @Test
    public void templateRowsWithUndefinedAndNumericCells() throws Exception {
        XSSFWorkbook workbook = new XSSFWorkbook();
        Sheet sheet = workbook.createSheet();
        // Column 1 of row 0 is left undefined and must stay absent in the output.
        sheet.createRow(0).createCell(0).setCellValue(2016);
        sheet.getRow(0).createCell(2).setCellValue("#{Title}#");
        sheet.createRow(1).createCell(1).setCellValue("#LIST#_order");
        sheet.getRow(1).createCell(3).setCellValue("CHINESE_NAME");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        workbook.write(bytes);
        ExcelTemplate template = ExcelTemplate.loadTemplate(new ByteArrayInputStream(bytes.toByteArray()));
        params.put("Title", "中国");
        File out = new File(folder.getRoot(), "gaps.xlsx");
        ExcelBook.genExcel(template, Collections.singletonMap("#LIST#_order", Arrays.asList(record(1, "甲公司", null))), params, out.getPath());
        Sheet result = WorkbookFactory.create(out).getSheetAt(0);
        assertEquals(2016, result.getRow(0).getCell(0).getNumericCellValue(), 0);
        assertNull(result.getRow(0).getCell(1));
        assertEquals("中国", result.getRow(0).getCell(2).getStringCellValue());
        // The anchor cell itself is filled with the record's order value.
        assertEquals(1, result.getRow(1).getCell(1).getNumericCellValue(), 0);
        assertEquals("甲公司", result.getRow(1).getCell(3).getStringCellValue());
        // Added to the source template after the export: a number cell before the anchor must not
        // stop instDataList from finding it.
        Row numberBeforeAnchor = sheet.createRow(2);
        numberBeforeAnchor.createCell(0).setCellValue(5);
        numberBeforeAnchor.createCell(1).setCellValue("#LIST#_order");
        assertEquals("#LIST#_order", ExcelRow.instDataList(numberBeforeAnchor).getRowKey());
        workbook.close();
    }

    @Test
    public void templateCellRules() throws Exception {
        XSSFWorkbook workbook = new XSSFWorkbook();
        Row row = workbook.createSheet().createRow(0);
        row.createCell(0).setCellValue("#{Title}#");
        row.createCell(1).setCellValue("#LIST#_order");
        row.createCell(2).setCellValue("COMPANY_NO");
        row.createCell(3);
        // #{...}# marks a parameter cell whose key is the text between the marks.
        ExcelCell param = ExcelCell.inst(row.getCell(0));
        assertEquals(SourceType.PARAM, param.getSourceType());
        assertEquals("Title", param.getKeyName());
        assertEquals(SourceType.CONSTANT, ExcelCell.inst(row.getCell(2)).getSourceType());
        // In a list row the marker prefix is stripped from the key, plain text becomes the key as
        // is, and only a cell with no value stays CONSTANT.
        ExcelCell marked = ExcelCell.inst4List(row.getCell(1));
        assertEquals(SourceType.LIST, marked.getSourceType());
        assertEquals("order", marked.getKeyName());
        ExcelCell unmarked = ExcelCell.inst4List(row.getCell(2));
        assertEquals(SourceType.LIST, unmarked.getSourceType());
        assertEquals("COMPANY_NO", unmarked.getKeyName());
        assertEquals(SourceType.CONSTANT, ExcelCell.inst4List(row.getCell(3)).getSourceType());
        workbook.close();
    }
}
