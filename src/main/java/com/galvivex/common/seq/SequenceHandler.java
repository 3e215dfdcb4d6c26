package com.galvivex.common.seq;

/**
 * 核心序列处理类接口.
 * 
 * 
 */
public interface SequenceHandler {
    
    /**
     * 获取当前序列ID,同时自增.
     */
    String getAndAdd();

}
