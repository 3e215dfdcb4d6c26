/*
 * Unchecked counterpart of OnionException, also tagged as IException; it carries only an optional
 * message, and callers need not declare it.
 */
package com.galvivex.common.exception;

/**
 * 继承JDK运行时异常.
 * 
 * 
 */
public class OnionRuntimeException extends RuntimeException implements IException {

    private static final long serialVersionUID = -256614463888849963L;

    public OnionRuntimeException() {
        super();
    }

    public OnionRuntimeException(String message) {
        super(message);
    }

}
