package com.galvivex.common.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件处理
 */
public class FileUtil{

    /**
     * 判断文件是否存在
     * @return
     */
    public static boolean fileExist(String localFile){

        // Also true for directories.
        return new File(localFile).exists();

    }

    /**
     * 取指定目录下的所有文件(不含子目录下的文件)
     * @param dir
     * @return
     */
    public static List<String> seekFiles(String dir){
        List<String> fileList = new ArrayList<String>(10);
        FileUtil.seekFiles(fileList,new File(dir),false);
        return fileList;
    }
    /**
     * 取指定目录下的所有文件(根据参数确定是否取子目录下的文件)
     * @param dir
     * @return
     */
    public static List<String> seekFiles(String dir,boolean isSubDir){
        List<String> fileList = new ArrayList<String>(20);
        FileUtil.seekFiles(fileList,new File(dir),isSubDir);
        return fileList;
    }

    /**
     * 查找所有文件
     * @param fileList
     * @param file
     */
    public static void seekFiles(List<String> fileList,File file,boolean isSubDir){
        // A plain file path yields just that file. Subdirectories are entered only when isSubDir
        // is true. A path that is neither file nor directory throws.
        if(file.isDirectory()){
            File[] files = file.listFiles();
            // listFiles gives null for a directory that can't be read; it is skipped like an empty one.
            for(int i=0;files!=null && i<files.length;i++){
                if(files[i].isFile()){
                    fileList.add(files[i].getAbsolutePath());
                }else if(isSubDir){
                    seekFiles(fileList,files[i],isSubDir);
                }
            }
        }else if(file.isFile()){
            fileList.add(file.getAbsolutePath());
        }else{
            throw new RuntimeException(new StringBuilder("Unrecognized file path:").append(file.getAbsolutePath()).toString());
        }
    }
    
    /**
     * 取文件扩展名称
     * 例："C:\\Code\\pojo.jar" 返回 "jar"
     * @param file
     * @return
     */
    public static String getFileExtension(String file){
    	// Uses the last dot, so "a.tar.gz" gives "gz" and a trailing dot gives "".
    	int pos = file.lastIndexOf(".");
    	if(pos==-1){
    		// With no dot the whole input is returned, e.g. "123haha" gives "123haha".
    		return file;
    	}
    	return file.substring(pos+1);
    }
	
	
	public static  void main(String[] args){
		System.out.println(FileUtil.getFileExtension("123haha"));
	}

}
