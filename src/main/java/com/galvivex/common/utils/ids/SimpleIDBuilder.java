/*
 * Generates IDs from the current time to the second, registered under the key simpleID.
 */
package com.galvivex.common.utils.ids;

import com.galvivex.common.utils.DateUtil;

import java.util.Date;

/**
 * ID生成器
 */
public class SimpleIDBuilder implements IDBuilder {

    /**
     * 加载器key
     * 
     * @return
     */
    public String getKey() {
        return "simpleID";
    }

    /**
     * 生成ID
     * 
     * @return
     */
    public String genId() {
        // Calls within the same second return equal IDs.
        return DateUtil.getDateFormat(new Date(), "yyyyMMddHHmmss");
    }
}
