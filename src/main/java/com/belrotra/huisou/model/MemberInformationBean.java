/*
 * An image upload fills id; an answer without an id key, such as a user update, leaves it at 0.
 */
package com.belrotra.huisou.model;

/**
 * Answer of an image upload ("images": the new image's id) and of a "user" update.
 */
public class MemberInformationBean {

    private String message;
    private int id;

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }
}
