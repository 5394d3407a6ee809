/*
 * A Gson target: each field is filled by name from the JSON answer. A field that the JSON lacks
 * stays null, or 0 for expires_in. Presenter also builds one that holds only message when an error
 * body cannot be parsed.
 */
package com.belrotra.network.bean;

/**
 * Answer of signing in ("authorizations": access_token, token_type, expires_in) and of
 * "verificationCodes" (key); error bodies fill message.
 */
public class LandBean {

    private String message;
    private String access_token;
    /** Stored as "bearer" and put in front of the token with no separator, so it ends in a space. */
    private String token_type;
    private int expires_in;
    private String key;

    public String getMessage() {
        return message;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getKey() {
        return key;
    }
}
