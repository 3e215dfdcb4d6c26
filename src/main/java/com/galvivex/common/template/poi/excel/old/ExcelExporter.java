/*
 * Generates a spreadsheet by filling a named template with parameter values and list data, then
 * writing it to a file. export fetches the parsed template from a shared ExcelFactory, which
 * caches it by file name. It then hands the template to ExcelBook.genExcel, together with the data
 * and the output path. main runs a sample export with two hard-coded data rows, and sampleExcel
 * writes a one-cell sheet on its own.
 */
package com.galvivex.common.template.poi.excel.old;

import com.galvivex.common.utils.DateUtil;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelExporter {
	
	private static ExcelFactory excelFactory = new ExcelFactory();
	
	/**
	 * Keys of dataLists are full list-anchor texts such as "#LIST#_order", and keys of paramMap
	 * are placeholder names. If the template can't be found, getTemplate returns null and that
	 * null is passed on.
	 */
	public static void export(String template,Map<String, List<Map<String, Object>>> dataLists ,Map<String, Object> paramMap,String outFile) throws Exception{
		ExcelTemplate excelTemplate = excelFactory.getTemplate(template);
		ExcelBook.genExcel(excelTemplate, dataLists, paramMap, outFile);
		
	}

	public static void main(String[] args) throws Exception {
		export();
	}
	
	/**
	 * Writes an HSSFWorkbook, which is the older .xls format, into a file named .xlsx.
	 */
	public static void sampleExcel() {
	        
	    Workbook wb = new HSSFWorkbook();
	    
	    Sheet sheet = wb.createSheet("学生表一");
	    Row row = sheet.createRow(0);
	    Cell cell = row.createCell(0);
	    
	    cell.setCellValue("学号");

	    try {
	        FileOutputStream fout = new FileOutputStream("D:/students.xlsx");
	        try {
	            // Closing in finally releases the file even when write fails. Any error is printed
	            // and not rethrown.
	            wb.write(fout);
	        } finally {
	            fout.close();
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    
	}
	
	public static void export() throws Exception{
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("now", 42725.0);
		params.put("Title", "中国");
		
		//数据 
		List<Map<String,Object>> dataList = new ArrayList<Map<String,Object>>();
		Map<String,Object> data1 = new HashMap<String,Object>();
		data1.put("order", 1);
		data1.put("COMPANY_NO", 11);
		data1.put("CHINESE_NAME", "示例公司");
		data1.put("SHORT_NAME", "示例");
		data1.put("ADDRESS", "无锡");
		data1.put("ZIP_CODE", new Date());
		data1.put("COMPANY_PHONE", 12345678);
		data1.put("COMPANY_CATEGORY", "公司");
		
		Map<String,Object> data2 = new HashMap<String,Object>();
		data2.put("order", 2);
		data2.put("COMPANY_NO", 11);
		data2.put("CHINESE_NAME", "示例公司");
		data2.put("SHORT_NAME", "示例");
		data2.put("ADDRESS", "无锡");
		data2.put("ZIP_CODE", DateUtil.getDate("20170101", "yyyyMMdd"));
		data2.put("COMPANY_PHONE", 12345678);
		data2.put("COMPANY_CATEGORY", "公司");
		
		dataList.add(data1);
		dataList.add(data2);
		
		Map<String, List<Map<String,Object>>> datas = new HashMap<String, List<Map<String,Object>>>();
		// The key must equal the anchor cell text in the template, prefix included, because sheets
		// index list rows by that full text.
		datas.put("#LIST#_order", dataList);
		
		//Excel 模板文件
		String templateFile ="tq.company.list.xlsx";
		export(templateFile, datas , params, "D:/data.out.xlsx");
	
	}
	
	
}
