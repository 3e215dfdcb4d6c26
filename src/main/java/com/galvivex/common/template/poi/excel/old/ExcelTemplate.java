/*
 * Reads a workbook through WorkbookFactory and parses each of its sheets, in workbook order, into
 * an ExcelSheet. The File overload logs any failure and returns null. The stream overload lets
 * exceptions propagate to the caller.
 */
package com.galvivex.common.template.poi.excel.old;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelTemplate{
	
	private static Logger log = LoggerFactory.getLogger(ExcelTemplate.class);
	
	private Workbook workbook = null;
	private List<ExcelSheet> excelSheets = new ArrayList<ExcelSheet>();
	
	public static ExcelTemplate loadTemplate(File template){
		try{
			InputStream inputStream = new FileInputStream(template);
			return ExcelTemplate.loadTemplate(inputStream);
		}
		catch(FileNotFoundException e1){
			log.error("加载Excel模版出错，未找到文件："+template.getAbsolutePath(),e1);
		}
		catch(Exception e2){
			log.error("加载Excel模版出错："+template.getAbsolutePath(),e2);
		}
		// Reached only after a logged failure, so callers must expect null.
		return null;
	}
	
	public static ExcelTemplate loadTemplate(InputStream inputStream) throws Exception{
		ExcelTemplate template = new ExcelTemplate();
		Workbook wbook = WorkbookFactory.create(inputStream);
		template.setWorkbook(wbook);
		template.loadSheets();
		return template;
	}
	
	/**
	 * Needs setWorkbook first. It appends to excelSheets, so a second call adds every sheet again.
	 */
	public void loadSheets() {
		for(int i=0;i<workbook.getNumberOfSheets();i++){
			ExcelSheet excelSheet = ExcelSheet.loadSheet(workbook.getSheetAt(i));
			excelSheets.add(excelSheet);
		}
	}

	
	public void setWorkbook(Workbook workbook) {
		this.workbook = workbook;
	}
	public List<ExcelSheet> getExcelSheets() {
		return excelSheets;
	}


}
