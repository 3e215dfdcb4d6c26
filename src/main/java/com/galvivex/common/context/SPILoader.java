/*
 * Contract with one no-argument load hook, which SPIManager calls.
 */
package com.galvivex.common.context;

public interface SPILoader {
    public void load();
}
