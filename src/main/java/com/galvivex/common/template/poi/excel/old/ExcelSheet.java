/*
 * Turns one POI sheet into an ordered list of ExcelRow objects, one for each row index from 0 to
 * the last row. Missing rows are kept as empty placeholders, so list position matches the sheet
 * row index. Each row is classified by its first non-blank cell. A text cell matching the list
 * pattern makes it a list row, and anything else makes it a parameter row. List rows are also
 * filed by anchor text in dataListRow. Build instances only through loadSheet.
 */
package com.galvivex.common.template.poi.excel.old;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class ExcelSheet{
	
	private Sheet sheet;
	private String name;
	private List<ExcelRow> excelRows = new ArrayList<ExcelRow>();
	private Map<String,ExcelRow> dataListRow = new HashMap<String, ExcelRow>();
	
	//使用loadSheet 
	private ExcelSheet(){ }

	public static ExcelSheet loadSheet(Sheet sheet){
		ExcelSheet excelSheet = new ExcelSheet();
		excelSheet.setSheet(sheet);
		excelSheet.setName(sheet.getSheetName());
		excelSheet.loadSheetTemplate();
		return excelSheet;
	}
	
	private void loadSheetTemplate(){
		// getLastRowNum is the index of the last row, not a count, hence the inclusive bound.
		int rowCount = sheet.getLastRowNum();
		for(int i=0;i<=rowCount;i++){
			resolveRow(sheet.getRow(i));
		}
	}
	
	/**
	 * The first non-blank cell decides the kind of row; undefined cells count as blank, and only a
	 * text cell can mark a list row.
	 */
	private void resolveRow(Row row){
		int i = 0;
		boolean isDataList = false;
		if(row!=null){
			for(;i<row.getLastCellNum();){
				Cell cell = row.getCell(i);
				if(cell == null || cell.getCellTypeEnum() == CellType.BLANK){
					i++;
					continue;
				}
				else{
					if(cell.getCellTypeEnum() == CellType.STRING && cell.getStringCellValue().matches(ExcelConstant.DATA_LIST_REGEXP))
						isDataList = true;
					break;
				}
			}
			
			if(isDataList)
				loadDataListRow(row);
			else
				loadDataParamRow(row);
		}
		else{ // empty row
			loadEmptyRow();
		}
	}
	
	private void loadEmptyRow(){
		ExcelRow excelRow = ExcelRow.instEmptyRow();
		excelRows.add(excelRow);
	}
	
	private void loadDataParamRow(Row row){
		ExcelRow excelRow = ExcelRow.instDataParam(row);
		excelRows.add(excelRow);
	}
	
	private void loadDataListRow(Row row){
		ExcelRow excelRow = ExcelRow.instDataList(row);
		excelRows.add(excelRow);
		// If two list rows share an anchor, both stay in excelRows, but the map keeps only the
		// later one.
		dataListRow.put(excelRow.getRowKey(), excelRow);
	}

	public Sheet getSheet() {
		return sheet;
	}

	public void setSheet(Sheet sheet) {
		this.sheet = sheet;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ExcelRow> getExcelRows() {
		return excelRows;
	}

	public void setExcelRows(List<ExcelRow> excelRows) {
		this.excelRows = excelRows;
	}

}
