// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served by any
// registry here (3.x/4.x differ): the section entry the app's list items extend.
package com.chad.library.adapter.base.entity;

/**
 * Either a header row (isHeader) or an item row carrying {@code t}.
 */
public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;

    /**
     * The header text is ignored; the library stores it.
     */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
