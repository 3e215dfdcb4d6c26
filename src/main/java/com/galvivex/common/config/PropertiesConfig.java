/*
 * Loads the .properties files that FileUtil.seekFiles finds in the config directory under the
 * classes root into OnionConfig. Each matching file is read into a Properties object and merged
 * through OnionConfig.addAll, so a key in a later file overwrites one from an earlier file. Files
 * with other suffixes are only logged, while an IO failure is logged and rethrown as
 * RuntimeException, which stops the files after it.
 */
package com.galvivex.common.config;

import com.galvivex.common.utils.FileUtil;
import com.galvivex.common.utils.SystemUtil;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertiesConfig implements Config {

	private static Logger log = LoggerFactory.getLogger(PropertiesConfig.class);

	public void initConfig(OnionConfig config) {
		log.info("初始化Properties配置文件..............................");

		List<String> listFiles = searchFiles(SystemUtil.getClassesRootPath());

		initConfig(listFiles, config);

	}

	/**
	 * 查找config目录下的配置文件
	 */
	private List<String> searchFiles(String basePath) {

		// Null falls back to the classes root, the same path the public initConfig passes in.
		if (basePath == null) {
			basePath = SystemUtil.getClassesRootPath();
		}

		// The path is joined with no separator, so basePath must end in one, e.g. "/app/classes/"
		// gives "/app/classes/config".
		String configDir = basePath + "config";
		return FileUtil.seekFiles(configDir);
	}

	private void initConfig(List<String> listFiles, OnionConfig config) {
		if (listFiles != null) {
			String curFile = "";
			try {
				for (int i = 0; i < listFiles.size(); i++) {
					curFile = listFiles.get(i);
					// The suffix check is case-sensitive, so a name ending in ".PROPERTIES" is
					// skipped.
					if (curFile.endsWith(Config.Properties_CONFIG_SUFFIX)) {
						log.debug("开始加载配置文件:" + curFile);
						Properties properties = new Properties();
						// try-with-resources closes the reader even when load throws.
						try (FileReader reader = new FileReader(curFile)) {
							properties.load(reader);
						}
						// Entries go to the static map shared by all OnionConfig users, not
						// through the passed instance.
						OnionConfig.addAll(properties);
					} else {
						log.warn("文件类型不合法,未处理:" + curFile);
					}
				}
			} catch (FileNotFoundException e) {
				log.error("文件未找到，可能已被移动:" + curFile, e);
				throw new RuntimeException(e);
			} catch (IOException e) {
				log.error("文件IO处理出错:" + curFile, e);
				throw new RuntimeException(e);
			}
		}
	}

	public String getBeanId() {
		return "properties.config";
	}
}
