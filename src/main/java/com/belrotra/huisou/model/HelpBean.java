/*
 * Keeps the help topics in the order the answer lists them; data is null when the answer has no
 * list, and content is HTML text that must be rendered, not shown as plain text.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answer of "helps": topics with their HTML content.
 */
public class HelpBean {

    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
