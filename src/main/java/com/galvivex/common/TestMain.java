/*
 * Prints one configuration value, throwing at runtime when the key is absent.
 */
package com.galvivex.common;

import com.galvivex.common.config.OnionConfig;

public class TestMain {

	public static void main(String[] args) {
		System.out.println(OnionConfig.getString("onion.template.companyList"));
	}

}
