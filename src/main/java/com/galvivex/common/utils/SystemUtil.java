/*
 * Reports process and class-path facts: the working directory, the class path, the operating
 * system family, the class-load time and the root folder of the class path. getClassesRootPath
 * computes its answer once and caches it in a static field. It consults getOS to decide how much
 * of the file URL prefix to strip.
 */
package com.galvivex.common.utils;

import com.galvivex.common.enums.OS;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统相关信息
 */
public class SystemUtil{
	
	private static Logger log = LoggerFactory.getLogger(SystemUtil.class);
	private static String classesPath = null;
	/**
	 * Set once when the class is initialised, so it reflects the first use of SystemUtil.
	 */
	private static Date sys_startup_time = new Date();//此时间为类加载时间,包换,server,service

	public static String getSystemPath(){
		return System.getProperty("user.dir");
	}
	
	/**
	 * 系统启动时刻(包括server,service加载时相）
	 * @return
	 */
	public static Date getSystemStart(){
		return sys_startup_time;
	}
	
	public static String getClassesRootPath(){
		if(classesPath==null){
			// Resource "/" resolves to the class-path root that this class was loaded from.
			String path = SystemUtil.class.getResource("/").toString();
			// Decodes a file URL and strips "file:/" on Windows and "file:" elsewhere; e.g.
			// "file:/C:/app/" gives "C:/app/" and "file:/opt/my%20app/" gives "/opt/my app/". Other
			// URL forms are kept as they are.
			if(path.startsWith("file:/")){
				path = "file:" + URI.create(path).getPath();
				if( getOS() == OS.WINDOWS){
					classesPath =  path.substring(6);
				}else {
					classesPath =  path.substring(5);
				}
			}
			else{
				classesPath =  path;
			}
			log.info(new StringBuilder("获取classesPath:").append(classesPath).toString());
		}
		return classesPath;
	}
	
	/**
	 * Lists, as URL strings, every resource named path on the class loader whose URL ends with
	 * suffix. No match gives an empty list, and a read failure is rethrown unchecked.
	 */
	public List<String> getResources(String path,String suffix){
		Enumeration<URL> enums;
		try {
			enums = SystemUtil.class.getClassLoader().getResources(path);
			if(enums!=null){
				List<String> listResources = new ArrayList<String>();
				while(enums.hasMoreElements()){
					URL uri = enums.nextElement();
					String strUri = uri.toString();
					if(strUri.endsWith(suffix)){
						listResources.add(strUri);
					}
				}
				return listResources;
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return null;
	}
	
	/**
	 * 取类加载路径
	 * @return
	 */
	public static String getClassPath(){
		return System.getProperty("java.class.path");
	}
	
	public static OS getOS(){
		String os = System.getProperty("os.name").toLowerCase();
		// Any name that does not start with "windows", macOS included, maps to LINUX.
		if(os.startsWith("windows")){
			return OS.WINDOWS;
		}else{
			return OS.LINUX;
		}
	}
	
	/**
	 * Prints the system-class-loader and class-relative lookups of the root for comparison, then
	 * the detected OS.
	 */
	public static void main(String[] args){
		//该方法只返回classpath指定的路径
		System.out.println(ClassLoader.getSystemResource(""));
		System.out.println(ClassLoader.getSystemResource("").getPath());
		
		System.out.println(ClassLoader.getSystemResource("/"));
		//取当前类所在jar路径
		String classJarPath = SystemUtil.class.getResource("/").getPath();
		System.out.println(classJarPath);
		System.out.println(SystemUtil.class.getResource(""));
		System.out.println(getOS() );
	}
}
