/*
 * Keeps keywords as id and name pairs in answer order; data is null when the answer has no list.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answer of "keywords" (id, name) read by the line form; a saved line's answer is parsed too but
 * not read.
 */
public class LineInformationBean {

    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A keyword.
     */
    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
