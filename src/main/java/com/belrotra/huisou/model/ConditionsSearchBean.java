/*
 * Both answers share one entry type, so each DataBean fills only its own keys: a local service
 * leaves id at 0, and a keyword leaves url null.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answer of "localService" (name, url) and of "keywords" (id, name); a "search" answer is parsed
 * too but not read.
 */
public class ConditionsSearchBean {

    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A local service or a keyword.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
