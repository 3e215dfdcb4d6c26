/*
 * Fills a parsed template with data and writes it to a new workbook file. genExcel walks each
 * template sheet and row with an output row counter: empty rows only advance it, list rows expand
 * from dataLists, and other rows fill once from paramMap. genRow creates the cells, copyStyle
 * gives each cell a style of the new workbook, and setValue writes the value by its Java type. One
 * style map serves all sheets of a call.
 */
package com.galvivex.common.template.poi.excel.old;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 按 Template 填充数据，生成 EXCEL
 */
public class ExcelBook{

	/**
	 * Writes into a new workbook, so the cached template is never changed. A list row gives one
	 * row per record, and the rows below it move down by the list's length.
	 */
	public static void genExcel(ExcelTemplate excelTemplate,Map<String, List<Map<String, Object>>> dataLists,Map<String, Object> paramMap,String outFile) throws Exception{
		Workbook workbook = ExcelFactory.createExcel();
		// 模板样式序号 -> 新工作簿中的样式
		Map<Short,CellStyle> styles = new HashMap<Short,CellStyle>();
		for(ExcelSheet excelSheet : excelTemplate.getExcelSheets()){
			Sheet sheet = workbook.createSheet(excelSheet.getName());
			// Output row index, restarted for each sheet.
			int rowNum = 0;
			for(ExcelRow excelRow : excelSheet.getExcelRows()){
				if(excelRow.isEmpty()){
					rowNum++;
				}
				else if(excelRow.isDataListRow()){
					List<Map<String, Object>> dataList = dataLists.get(excelRow.getRowKey());
					// A missing list takes no rows and leaves rowNum as is, so the rows after it
					// move up by one.
					if(dataList == null)
						continue;
					for(Map<String, Object> record : dataList){
						genRow(workbook, sheet.createRow(rowNum++), excelRow, styles, record);
					}
				}
				else{
					genRow(workbook, sheet.createRow(rowNum++), excelRow, styles, paramMap);
				}
			}
		}
		OutputStream fos = new FileOutputStream(outFile);
		try{
			workbook.write(fos);
		} finally {
			fos.close();
			workbook.close();
		}
	}

	/**
	 * PARAM and LIST cells take values from datas by key; CONSTANT cells keep the template data.
	 */
	private static void genRow(Workbook workbook,Row row,ExcelRow excelRow,Map<Short,CellStyle> styles,Map<String, Object> datas){
		for(ExcelCell excelCell : excelRow.getExcelRow()){
			Cell cell = row.createCell(excelCell.getColumn());
			cell.setCellStyle(copyStyle(workbook, excelCell.getCellStyle(), styles));
			Object value = excelCell.getData();
			// A missing key gives null, which leaves the cell blank but still styled.
			if(excelCell.getSourceType() != SourceType.CONSTANT)
				value = datas.get(excelCell.getKeyName());
			setValue(cell, value);
		}
	}

	private static CellStyle copyStyle(Workbook workbook,CellStyle templateStyle,Map<Short,CellStyle> styles){
		// Cached by template style index, so each template style is cloned once per call; a style
		// cannot be shared across workbooks.
		CellStyle style = styles.get(templateStyle.getIndex());
		if(style == null){
			style = workbook.createCellStyle();
			style.cloneStyleFrom(templateStyle);
			styles.put(templateStyle.getIndex(), style);
		}
		return style;
	}

	private static void setValue(Cell cell,Object value){
		if(value == null)
			return;
		// A Date displays as a date only if the cell style has a date format.
		if(value instanceof Number)
			cell.setCellValue(((Number)value).doubleValue());
		else if(value instanceof Date)
			cell.setCellValue((Date)value);
		else if(value instanceof Boolean)
			cell.setCellValue((Boolean)value);
		else
			cell.setCellValue(value.toString());
	}

}
