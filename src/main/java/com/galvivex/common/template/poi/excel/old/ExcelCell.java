/*
 * Captures one template cell as a plain value object: its position, style, POI cell type and
 * value, plus how the value should be filled when a sheet is generated. resolveCell reads the cell
 * and classifies it. Cells from list rows become LIST, with a key naming a data-map field. Other
 * cells become PARAM when they hold a #{...}# placeholder. Everything else, including blanks,
 * stays CONSTANT. inst and inst4List pick between those two modes.
 */
package com.galvivex.common.template.poi.excel.old;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;

public class ExcelCell{

	private int row;
	private int column;
	private Object data;
	private SourceType sourceType;
	private String keyName;
	private CellStyle cellStyle;
	private CellType cellType;
	/**
	 * Stays -1 until setColumnSize is called.
	 */
	private int columnSize = -1;
	
	public static ExcelCell inst(Cell cell){
		ExcelCell excelCell = new ExcelCell();
		excelCell.resolveCell(cell, false);
		return excelCell;
	}
	
	public static ExcelCell inst4List(Cell cell){
		ExcelCell excelCell = new ExcelCell();
		excelCell.resolveCell(cell, true);
		return excelCell;
	}
	
	/**
	 * Formula cells keep the formula text rather than a computed result. Numeric cells arrive as
	 * Double, so a list cell holding 11 yields the key "11.0". Error cells and other unlisted cell
	 * types throw a RuntimeException.
	 */
	public void resolveCell(Cell cell,boolean isList){
		this.setRow(cell.getRowIndex());
		this.setColumn(cell.getColumnIndex());
		this.setCellStyle(cell.getCellStyle());
		this.setCellType(cell.getCellTypeEnum());
		
		if(cell.getCellTypeEnum() == CellType.BOOLEAN)
			this.setData(cell.getBooleanCellValue());
		else if(cell.getCellTypeEnum() == CellType.STRING)
			this.setData(cell.getStringCellValue());
		else if(cell.getCellTypeEnum() == CellType.NUMERIC)
			this.setData(cell.getNumericCellValue());
		else if(cell.getCellTypeEnum() == CellType.FORMULA)
			this.setData(cell.getCellFormula());
		else if(cell.getCellTypeEnum() == CellType.BLANK)
			this.setData(null); 
		else{
			throw new RuntimeException("解析Excel单元格出错!");
		}
		if(isList){
			this.setSourceType(SourceType.LIST);
			if(this.data == null)
				this.setSourceType(SourceType.CONSTANT);
			else{
				this.setSourceType(SourceType.LIST);
				// The anchor prefix "#LIST#_" is seven characters, so "#LIST#_order" gives the key
				// "order". Any other cell uses its full text, e.g. "COMPANY_NO".
				if(this.data.toString().matches(ExcelConstant.DATA_LIST_REGEXP))
					this.setKeyName(this.data.toString().substring(7));
				else
					this.setKeyName(this.data.toString());
			}
		}
		else{
			if(this.data == null)
				this.setSourceType(SourceType.CONSTANT);
			else if(this.data.toString().matches(ExcelConstant.DATA_PARAM_REGEXP)){
				this.setSourceType(SourceType.PARAM);
				// Drops the first two and last two characters of the whole text, so "#{Title}#"
				// gives "Title". The key equals the name only when the placeholder fills the
				// entire cell.
				this.setKeyName(this.data.toString().substring(2,this.data.toString().length()-2));
			}
			else
				this.setSourceType(SourceType.CONSTANT);
		}
	}
	
	public int getColumn() {
		return column;
	}
	public void setColumn(int column) {
		this.column = column;
	}
	public int getRow() {
		return row;
	}
	public void setRow(int row) {
		this.row = row;
	}
	public CellStyle getCellStyle() {
		return cellStyle;
	}
	public void setCellStyle(CellStyle cellStyle) {
		this.cellStyle = cellStyle;
	}
	public Object getData() {
		return data;
	}
	public void setData(Object data) {
		this.data = data;
	}
	public SourceType getSourceType() {
		return sourceType;
	}
	public void setSourceType(SourceType sourceType) {
		this.sourceType = sourceType;
	}
	public String getKeyName() {
		return keyName;
	}
	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public int getColumnSize() {
		return columnSize;
	}

	public void setColumnSize(int columnSize) {
		this.columnSize = columnSize;
	}

	public CellType getCellType() {
		return cellType;
	}

	public void setCellType(CellType cellType) {
		this.cellType = cellType;
	}

    
}
