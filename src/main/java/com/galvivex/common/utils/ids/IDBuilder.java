package com.galvivex.common.utils.ids;

/**
 * ID生成器
 */
public interface IDBuilder {
    
    /**
     * 加载器key
     * 
     * @return
     */
    public String getKey();

    /**
     * 生成ID
     * 
     * @return
     */
    public String genId();
}
