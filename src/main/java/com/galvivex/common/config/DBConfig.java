/*
 * Config plugin whose initConfig adds no entries and whose bean id is null.
 */
package com.galvivex.common.config;

public class DBConfig implements Config {

	@Override
	public void initConfig(OnionConfig config) {
	}

	@Override
	public String getBeanId() {
		return null;
	}

}
