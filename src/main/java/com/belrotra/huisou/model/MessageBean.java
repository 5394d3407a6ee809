/*
 * Holds the message list in answer order; each entry's id names the message, and is_read is a
 * plain number, not a boolean.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answer of "messages": the user's messages, newest first. is_read 101 = read, 100 = not yet.
 */
public class MessageBean {

    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One message of the list.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String content;
        /**
         * Kept as the answer's text; no date parsing happens here.
         */
        private String created_at;
        /**
         * Stays 0 when the key is missing, which is neither 100 nor 101.
         */
        private int is_read;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_read() {
            return is_read;
        }
    }
}
