/*
 * Declares a single accessor for an implementation's bean id string.
 */
package com.galvivex.common.context;

public interface SPI {
    public String getBeanId();
}
