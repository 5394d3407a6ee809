/*
 * Section entry for a grouped list. The header constructor stores the header text in the base
 * class and the item constructor stores a FindItem. name is separate text that stays null until
 * setName is called.
 */
package com.belrotra.huisou.util;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Entry of the transfer list (PersonalAdapter): a header carrying the transfer line's name, or
 * an item carrying a FindItem in t.
 */
public class FindBean extends SectionEntity<FindItem> {
    private String name;

    public FindBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FindBean(FindItem t) {
        super(t);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
