/*
 * Checked exception that carries only an optional message and is tagged as IException, so callers
 * must catch or declare it.
 */
package com.galvivex.common.exception;

/**
 * 继承于JDK非运行时异常,要求外部程序必须捕获.
 * 
 * 
 */
public class OnionException extends Exception implements IException {

    private static final long serialVersionUID = 1783548979549396145L;

    public OnionException() {
        super();
    }

    public OnionException(String message) {
        super(message);
    }

}
