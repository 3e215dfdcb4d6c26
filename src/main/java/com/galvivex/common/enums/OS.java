/*
 * Lists operating system kinds; toString gives a lowercase label, e.g. WINDOWS prints "windows".
 */
package com.galvivex.common.enums;

/**
 * 操作系统类型.
 * 
 * 
 */
public enum OS {
    LINUX("linux"),
    WINDOWS("windows"),
    UNIX("unix");

    private String value;

    private OS(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
