/*
 * Generates random IDs, registered under the key UUID32ID.
 */
package com.galvivex.common.utils.ids;

import java.util.UUID;

/**
 * ID生成器
 */
public class UUID32Builder implements IDBuilder {

    /**
     * 加载器key
     * 
     * @return
     */
    public String getKey() {
        return "UUID32ID";
    }

    /**
     * 生成32位ID
     * 
     * @return
     */
    public String genId() {
        // Removing the four hyphens from the 36-character UUID text leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
