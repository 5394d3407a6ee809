/*
 * Holds the one field read from a branch answer; when the answer carries no "message" key,
 * getMessage returns null.
 */
package com.belrotra.huisou.model;

/**
 * Answer of creating or editing a branch ("company_sub"); the screen reads only the message of a
 * failure.
 */
public class CompanyInfoBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
