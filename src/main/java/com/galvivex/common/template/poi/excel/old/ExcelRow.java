/*
 * Holds the parsed cells of one template row in one of three forms. A list row has cells parsed
 * with list rules, and its rowKey is the anchor text. A parameter row has cells that may hold
 * placeholders. An empty row stands in for a missing sheet row. ExcelSheet picks the factory
 * method for each row.
 */
package com.galvivex.common.template.poi.excel.old;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

public class ExcelRow{
	
	private String rowKey =null;
	private int rowIndex; //行
	private boolean isDataListRow; //是否为数据明细行,否则为数据参数行
	private boolean isEmpty = false;
	/**
	 * Undefined columns are skipped, so a cell's position in this list can differ from its column.
	 * Use ExcelCell.getColumn for placement.
	 */
	private List<ExcelCell> excelRow = new ArrayList<ExcelCell>();
	
	/**
	 * row.getCell returns null for undefined cells inside the row; such gaps are skipped. Only a
	 * text cell can be the list anchor.
	 */
	public static ExcelRow instDataList(Row row){
		ExcelRow excelRow = new ExcelRow();
		excelRow.setIsDataListRow(true);
		for(int i=0; i<row.getLastCellNum();i++){
			Cell cell = row.getCell(i);
			if(cell == null)
				continue;
			// Only the first anchor in the row sets the key. Any later anchors are still added as
			// ordinary list cells.
			if(excelRow.getRowKey()==null && cell.getCellTypeEnum() == CellType.STRING && cell.getStringCellValue().matches(ExcelConstant.DATA_LIST_REGEXP)){ //列表锚点
				excelRow.setRowKey(cell.getStringCellValue());
			}
			excelRow.addCell(ExcelCell.inst4List(cell));
		}
		excelRow.rowIndex = row.getRowNum();
		return excelRow;
	}
	
	public static ExcelRow instDataParam(Row row){
		ExcelRow excelRow = new ExcelRow();
		excelRow.setIsDataListRow(false);
		for(int i=0; i<row.getLastCellNum();i++){
			Cell cell = row.getCell(i);
			if(cell == null)
				continue;
			excelRow.addCell(ExcelCell.inst(cell));
		}
		excelRow.rowIndex = row.getRowNum();
		return excelRow;
	}
	
	/**
	 * Has no cells and leaves rowIndex at 0. The row's place is given by its position in the
	 * sheet's row list.
	 */
	public static ExcelRow instEmptyRow(){
		ExcelRow excelRow = new ExcelRow();
		excelRow.setEmpty(true);
		return excelRow;
	}
		
	public String getRowKey() {
		return rowKey;
	}


	public void setRowKey(String rowKey) {
		this.rowKey = rowKey;
	}


	public int getRowIndex() {
		return rowIndex;
	}


	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}


	public boolean isDataListRow() {
		return isDataListRow;
	}


	public void setIsDataListRow(boolean isDataListRow) {
		this.isDataListRow = isDataListRow;
	}


	public List<ExcelCell> getExcelRow() {
		return excelRow;
	}


	public void setExcelRow(List<ExcelCell> row) {
		this.excelRow = row;
	}


	public void addCell(ExcelCell cell){
		this.excelRow.add(cell);
	}

	public boolean isEmpty() {
		return isEmpty;
	}

	public void setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
	}

}
