/*
 * Contract for config sources, each found through ServiceLoader and run by OnionConfig.initConfig.
 */
package com.galvivex.common.config;

import com.galvivex.common.context.SPI;

public interface Config extends SPI {

	String Properties_CONFIG_SUFFIX = ".properties";

	String SYSTEM_NODE_CONFIG = "system.node";

	void initConfig(OnionConfig config);

}
