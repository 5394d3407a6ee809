/*
 * Holds the marked message's title, content and created_at as plain text; any of them is null when
 * the answer lacks it.
 */
package com.belrotra.huisou.model;

/**
 * Answer of "messages/{id}/is_read": the message just marked read.
 */
public class MessageDetailsBean {

    private String message;
    private String title;
    private String content;
    private String created_at;

    public String getMessage() {
        return message;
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
}
