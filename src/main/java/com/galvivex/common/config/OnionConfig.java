/*
 * Keeps one process-wide key-value map, filled when the class is first loaded: the static block
 * builds the instance and runs initConfig, which lets each Config found by ServiceLoader add
 * entries through add or addAll. A later value for a key replaces the earlier one with a warning,
 * so plugin and file order decide which value wins. Typed getters read the map; the one-argument
 * forms throw RuntimeException on a missing key, while the default forms return the fallback.
 */
package com.galvivex.common.config;

import com.galvivex.common.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ServiceLoader;

/**
 * Config 配置管理类 <br/>
 * 提供各种方式的数据类型的读取，配置的读取，加载
 */
public class OnionConfig {

	private static Logger log = LoggerFactory.getLogger(OnionConfig.class);

	private static OnionConfig instance;

	/**
	 * Keys keep the type they were added with, so lookups must use that same type; entries from
	 * .properties files have String keys.
	 */
	private static Map<Object, Object> config = new HashMap<Object, Object>();

	static {
		// Runs on first use of the class, so the first getter call triggers every plugin; a plugin
		// that throws here makes class initialization fail.
		instance = new OnionConfig();
		instance.initConfig();
	}

	@Deprecated
	public static OnionConfig instance() {
		return instance;
	}

	public void initConfig() {

		// Each call builds a fresh ServiceLoader, so a repeat call re-runs every plugin and
		// re-adds its entries, logging an overwrite warning for each.
		Iterator<Config> itor = ServiceLoader.load(Config.class).iterator();
		if (itor != null) {
			while (itor.hasNext()) {
				Config curCfg = itor.next();
				curCfg.initConfig(this);
			}
		}
	}

	public static void addAll(Map<Object, Object> configuration) {
		Set<Object> keySet = configuration.keySet();
		Iterator<Object> itor = keySet.iterator();
		while (itor.hasNext()) {
			Object curKey = itor.next();
			add(curKey, configuration.get(curKey));
		}
	}

	public static void add(Object key, Object value) {
		// E.g. with a=1 stored, add(a, 2) keeps 2 and logs both 1 and 2.
		if (!config.containsKey(key)) {
			config.put(key, value);
		} else {
			Object last = config.get(key);
			config.put(key, value);
			log.warn("配置信息{}已存在，{}被覆盖为{}", key, last, value);
		}
	}

	/**
	 * 获取String类型,若没有则抛出运行异常
	 */
	public static String getString(Object key) {
		// A key mapped to null is treated the same as a missing key.
		Object value = config.get(key);
		if (value != null) {
			return value.toString();
		} else {
			throw new RuntimeException("配置信息读取出错:key=[" + key + "];value=[" + value
					+ "]");
		}
	}

	/**
	 * 获取String类型,若没有则设置默认值
	 */
	public static String getString(Object key, String defaultValue) {
		Object value = config.get(key);
		if (value != null) {
			return value.toString();
		} else {
			return defaultValue;
		}
	}

	/**
	 * 获取按逗号分隔的字符串数组,若没有则抛出运行异常
	 */
	public static String[] getStringArray(Object key) {
		// Splits on commas without trimming, so "a, b" gives "a" and " b".
		Object value = getString(key);
		if (value != null && value instanceof String) {
			return ((String) value).split(",");
		} else {
			throw new RuntimeException("配置信息读取出错:key=[" + key + "];value=[" + value
					+ "]");
		}
	}

	/**
	 * 获取boolean类型,若没有则抛出运行异常
	 */
	public static boolean getBoolean(Object key) {
		// Only a case-insensitive "true" gives true; any other present value, such as "yes" or
		// "1", gives false.
		Object value = getString(key);
		if (value != null) {
			if (value.toString().toLowerCase().equals("true"))
				return true;
			else
				return false;
		} else {
			throw new RuntimeException("配置信息读取出错:key=[" + key + "];value=[" + value
					+ "]");
		}
	}

	public static boolean getBoolean(Object key, boolean defaultValue) {
		// The default is turned into text and read back, so a missing key yields defaultValue,
		// while a present value other than "true" still gives false.
		Object value = getString(key, String.valueOf(defaultValue));
		if (value != null) {
			if (value.toString().toLowerCase().equals("true"))
				return true;
			else
				return false;
		} else {
			return defaultValue;
		}
	}

	/**
	 * 获取Integer类型,若没有则抛出运行异常
	 */
	public static Integer getInteger(Object key) {
		Object value = config.get(key);
		if (value != null) {
			// Text that StringUtil.isInteger rejects throws here instead of falling back.
			if (StringUtil.isInteger(value.toString())) {
				return Integer.parseInt(value.toString());
			} else {
				throw new RuntimeException("配置信息读取出错:key=[" + key + "];value=["
						+ value + "]");
			}
		} else {
			throw new RuntimeException("配置信息读取出错:key=[" + key + "];value=[" + value
					+ "]");
		}
	}

	/**
	 * A present but rejected value still throws; only a missing key returns defaultValue.
	 */
	public static Integer getInteger(Object key, int defaultValue) {
		Object value = config.get(key);
		if (value != null) {
			if (StringUtil.isInteger(value.toString())) {
				return Integer.parseInt(value.toString());
			} else {
				throw new RuntimeException("配置信息读取出错:key=[" + key + "];value=["
						+ value + "]");
			}
		} else {
			return defaultValue;
		}
	}

	/**
	 * 获取Long类型,若没有则抛出运行异常
	 */
	public static Long getLong(Object key) {
		Object value = config.get(key);
		if (value != null) {
			if (StringUtil.isInteger(value.toString())) {
				return Long.parseLong(value.toString());
			} else {
				throw new RuntimeException("配置信息读取出错:key=[" + key + "];value=["
						+ value + "]");
			}
		} else {
			throw new RuntimeException("配置信息读取出错:key=[" + key + "];value=[" + value
					+ "]");
		}
	}

	public static Long getLong(Object key, long defaultValue) {
		Object value = config.get(key);
		if (value != null) {
			if (StringUtil.isInteger(value.toString())) {
				return Long.parseLong(value.toString());
			} else {
				throw new RuntimeException("配置信息读取出错:key=[" + key + "];value=["
						+ value + "]");
			}
		} else {
			return defaultValue;
		}
	}

	public static void main(String[] args) {
		String message = OnionConfig.getString("haha");
		System.out.println(message);
	}

}
