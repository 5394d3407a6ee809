/*
 * Plain data holder of two strings with accessors; both stay null until set.
 */
package com.belrotra.huisou.util;

/**
 * One transfer row of a line: the area and its transfer time.
 */
public class FindItem {
    private String name;
    private String ageing;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgeing() {
        return ageing;
    }

    public void setAgeing(String ageing) {
        this.ageing = ageing;
    }
}
