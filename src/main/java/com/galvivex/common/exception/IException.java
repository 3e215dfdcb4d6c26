package com.galvivex.common.exception;

/**
 * 核心异常接口类.
 * 
 * 
 */
public interface IException {

}
