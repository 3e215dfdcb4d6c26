/*
 * Fills the first sheet of an existing .xls workbook with rows of map data and writes the result
 * to another file, using Apache POI's HSSF model. loadTemplate reads column keys from a header row
 * through getHeader. For each map it then creates a row and puts each header's value into the
 * matching column, with the cell type and style chosen by the value's Java type. The two style
 * builders each add a font and a cell style to the workbook, and loadTemplate calls each of them
 * once, so every data cell shares one of those two styles.
 */
package com.galvivex.common.template.poi.excel;

import com.galvivex.common.utils.DateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFCreationHelper;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelTemplate {

    private static Logger log = LoggerFactory.getLogger(ExcelTemplate.class);

    /**
     * The whole template is read into memory, filled and then written out, and any I/O or POI
     * error reaches the caller unchanged.
     */
    public void loadTemplate(String templatePath, List<Map<String, Object>> dataList, String outFile) throws Exception {
        InputStream fis = new FileInputStream(templatePath);
        HSSFWorkbook workbook = new HSSFWorkbook(fis);
        // Building the styles once and sharing them keeps the workbook from gaining a new style
        // for every cell.
        HSSFCellStyle style = this.createCellStyle(workbook);
        HSSFCellStyle dateStyle = this.createDateCellStyle(workbook);
        HSSFRow curRow; // 当前行
        Object data;
        // Only the first sheet is filled; other sheets are written back as they were read.
        HSSFSheet sheet = workbook.getSheetAt(0);
        // ***********************数据 start**********************************
        List<String> headers = this.getHeader(sheet, 1); // 获取标题栏
        for (int i = 0; i < dataList.size(); i++) {
            Map<String, Object> dataMap = dataList.get(i);
            // Map i goes to row index i + 1, e.g. the first map to index 1 and the second to index
            // 2; the header list decides the columns, so map keys missing from it are not written.
            curRow = sheet.createRow(i + 1);
            for (int j = 0; j < headers.size(); j++) {
                // Keys missing from the map, or values that are not text, numbers or dates, leave the
                // cell empty.
                data = dataMap.get(headers.get(j));
                if (data instanceof String) {
                    HSSFCell cell = curRow.createCell(j, CellType.STRING);
                    cell.setCellValue((String) data);
                    cell.setCellStyle(style);
                } else if (data instanceof Number) {
                    HSSFCell cell = curRow.createCell(j, CellType.NUMERIC);
                    // Every number is stored as a double, e.g. the Integer 12345678 becomes
                    // 12345678.0, which the general style displays as 12345678.
                    cell.setCellValue(((Number) data).doubleValue());
                    cell.setCellStyle(style);
                } else if (data instanceof Date) {
                    HSSFCell cell = curRow.createCell(j, CellType.NUMERIC);
                    // A Date is stored as a numeric Excel date value; only dateStyle's format
                    // makes it display as a date and time.
                    cell.setCellValue((Date) data);
                    cell.setCellStyle(dateStyle);
                }
            }
        }
        // ************************数据end***********************************

        File excelFile = new File(outFile);
        if (!excelFile.exists()) {
            excelFile.createNewFile();
        }
        OutputStream fos = new FileOutputStream(outFile);
        // HSSFWorkbook has already read and closed fis.
        try {
            // The workbook is written only after every row has been filled.
            workbook.write(fos);
            fos.flush();
        } finally {
            fos.close();
            workbook.close();
        }

    }

    /**
     * 获取标题栏.
     * 
     * @param sheet
     * @param rowIndex
     */
    public List<String> getHeader(HSSFSheet sheet, int rowIndex) {
        List<String> listHeader = new ArrayList<String>();
        // The row must exist in the sheet, because getRow gives null for an undefined row.
        HSSFRow headRow = sheet.getRow(rowIndex);
        HSSFCell cell;
        // Every cell up to getLastCellNum must hold text; an undefined cell gives a null key, so
        // its column stays empty.
        for (short i = 0; i < headRow.getLastCellNum(); i++) {
            cell = headRow.getCell(i);
            // Column positions are kept: a gap still adds a null entry, so list index j always
            // matches cell index j.
            listHeader.add(cell == null ? null : cell.getStringCellValue());
        }

        return listHeader;
    }

    /**
     * Builds the style for text and number cells: a 10-point 宋体 font, thin black borders on all
     * four sides, centred both ways and no wrapping. Each call adds a new font and a new style to
     * the workbook.
     */
    public HSSFCellStyle createCellStyle(HSSFWorkbook workbook) {
        HSSFFont font = workbook.createFont();
        font.setFontHeightInPoints((short) 10);// 设置字体大小
        font.setFontName("宋体");
        HSSFCellStyle style = workbook.createCellStyle();
        style.setBorderBottom(BorderStyle.THIN); // 下边框
        style.setBottomBorderColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
        style.setBorderLeft(BorderStyle.THIN);// 左边框
        style.setLeftBorderColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
        style.setBorderRight(BorderStyle.THIN);// 右边框
        style.setRightBorderColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
        style.setBorderTop(BorderStyle.THIN);// 上边框
        style.setTopBorderColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
        style.setFont(font); // 设置字体
        style.setWrapText(false);// 不自动换行
        style.setAlignment(HorizontalAlignment.CENTER); // 水平居中
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }
    
    
    /**
     * Gives the same look as createCellStyle plus a date-time display format; the font and borders
     * are built again here, not copied from the other style.
     */
    public HSSFCellStyle createDateCellStyle(HSSFWorkbook workbook) {
        HSSFFont font = workbook.createFont();
        font.setFontHeightInPoints((short) 10);// 设置字体大小
        font.setFontName("宋体");
        HSSFCellStyle style = workbook.createCellStyle();
        style.setBorderBottom(BorderStyle.THIN); // 下边框
        style.setBottomBorderColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
        style.setBorderLeft(BorderStyle.THIN);// 左边框
        style.setLeftBorderColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
        style.setBorderRight(BorderStyle.THIN);// 右边框
        style.setRightBorderColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
        style.setBorderTop(BorderStyle.THIN);// 上边框
        style.setTopBorderColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
        style.setFont(font); // 设置字体
        style.setWrapText(false);// 不自动换行
        style.setAlignment(HorizontalAlignment.CENTER); // 水平居中
        HSSFCreationHelper creationHelper = workbook.getCreationHelper();
        // getFormat returns the index of an existing format with this pattern, or registers a new
        // one; e.g. a Date at midnight on 1 January 2017 displays as 2017-01-01 00:00:00.
        short format = creationHelper.createDataFormat().getFormat("yyyy-MM-dd HH:mm:ss");
        style.setDataFormat(format);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }
    
    /**
     * Exports two sample rows through a template and output path on a fixed local drive. ZIP_CODE
     * holds a Date, so that column gets the date style, while order, COMPANY_NO and COMPANY_PHONE
     * become numeric cells.
     */
    public static void main(String[] args) throws Exception {
        ExcelTemplate exporter = new ExcelTemplate();
        
        List<Map<String,Object>> dataList = new ArrayList<>();
        Map<String,Object> data1 = new HashMap<>();
        data1.put("order", 1);
        data1.put("COMPANY_NO", 11);
        data1.put("CHINESE_NAME", "示例科技");
        data1.put("SHORT_NAME", "示例");
        data1.put("ADDRESS", "无锡");
        data1.put("ZIP_CODE", new Date());
        data1.put("COMPANY_PHONE", 12345678);
        data1.put("COMPANY_CATEGORY", "公司");
        Map<String,Object> data2 = new HashMap<>();
        data2.put("order", 2);
        data2.put("COMPANY_NO", 11);
        data2.put("CHINESE_NAME", "示例科技");
        data2.put("SHORT_NAME", "示例");
        data2.put("ADDRESS", "无锡");
        data2.put("ZIP_CODE", DateUtil.getDate("20170101", "yyyyMMdd"));
        data2.put("COMPANY_PHONE", 12345678);
        data2.put("COMPANY_CATEGORY", "公司");
        dataList.add(data1);
        dataList.add(data2);
        exporter.loadTemplate("D:/demo.company.list.xls", dataList, "D:/data.out.xls");
        
       
    }

}
