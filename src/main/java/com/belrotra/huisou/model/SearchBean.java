/*
 * Reuses HomePagerBean's company row and adds is_auth, so a search result can go wherever a
 * company row is accepted. Search answers fill data, and the floatAd answer fills company_id, from
 * and to; the other group keeps null or 0.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answer of "search" and "search/exclusive" (data) and of "floatAd" (company_id, from, to).
 */
public class SearchBean {

    private String message;

    // floatAd
    private int company_id;
    private String from;
    private String to;

    // search
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One company found: a company of the list, with its certification.
     */
    public static class DataBean extends HomePagerBean.DataBean {

        /** 100 not certified, 101 certified. */
        private int is_auth;

        /**
         * Stays 0 when the key is absent, which matches neither 100 nor 101.
         */
        public int getIs_auth() {
            return is_auth;
        }
    }
}
