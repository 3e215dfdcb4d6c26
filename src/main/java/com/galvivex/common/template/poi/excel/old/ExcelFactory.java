package com.galvivex.common.template.poi.excel.old;

import com.galvivex.common.utils.SystemUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 读取 EXCEL 模板，形成 Template
 */
public class ExcelFactory {

	private static Logger log = LoggerFactory.getLogger(ExcelFactory.class);
	/**
	 * Excel模板
	 */
	private static Map<String,ExcelTemplate> templates = Collections.synchronizedMap(new HashMap<String, ExcelTemplate>());
	
	private ReentrantReadWriteLock LOCK = new ReentrantReadWriteLock();
	
	/**
	 * Reads take no lock (the map itself is synchronized), so two callers can both miss and load the
	 * same template; the later load replaces the earlier one.
	 */
	public ExcelTemplate getTemplate(String template){
		ExcelTemplate onionTemplate = templates.get(template);
		if(onionTemplate == null){
			loadExcelTemplate(template);
			// Still null when the file is missing or failed to load, and that failure is retried
			// on the next call.
			onionTemplate = templates.get(template);
		}
		return onionTemplate;
		
	}
	
	
	/**
	 * Errors are only logged, never rethrown. A null from loadTemplate is stored in the map.
	 */
	private void loadExcelTemplate(String template){
		this.LOCK.writeLock().lock();
		try {
			File templateFile = new File(SystemUtil.getClassesRootPath()+ "/exceltemplates/"+template);
			if(templateFile.exists()){
				templates.put(template, ExcelTemplate.loadTemplate(templateFile));
			}
			else{
				log.error("加载Excel模版出错,未找到Excel模版："+template);
			}

	    } catch (Exception exp) {
			log.error("加载Excel模版出错:"+template,exp);
	    } finally {
	    	this.LOCK.writeLock().unlock();
	    }
	}
	
	
	public static Workbook createExcel(){
		return new XSSFWorkbook();
	}
	
}
