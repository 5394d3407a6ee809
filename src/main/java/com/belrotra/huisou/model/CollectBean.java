/*
 * Holds the parsed "collections" answer: a message and the list of collected companies. Each entry
 * carries both the collection's own id and the company's id.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answer of "collections": the companies the user collected.
 */
public class CollectBean {

    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One collection: its own id (for the delete) and the company's data.
     */
    public static class DataBean {

        /**
         * The collection id, not the company's. Use company_id to open or show the company.
         */
        private int id;
        private int company_id;
        private String company_logo;
        private String company_name;
        private String company_address;
        private String main_line;
        /**
         * The time string as given in the answer.
         */
        private String created_at;

        public int getId() {
            return id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getMain_line() {
            return main_line;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
