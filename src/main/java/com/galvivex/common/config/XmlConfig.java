/*
 * Config plugin with bean id "xml.config"; its initConfig leaves the shared configuration
 * unchanged.
 */
package com.galvivex.common.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XmlConfig implements Config {

	private static Logger log = LoggerFactory.getLogger(XmlConfig.class);

	@Override
	public void initConfig(OnionConfig config) {
	}

	@Override
	public String getBeanId() {

		return "xml.config";
	}

}
