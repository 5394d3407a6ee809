/*
 * Both field groups are parsed from every answer, but only the group chosen by auth_type is meant
 * to be read. For 101 or 102 that is company_name, short_name, business_license and others.
 * Otherwise it is name, card_number and the three card images. Fields the answer lacks are null.
 */
package com.belrotra.huisou.model;

/**
 * Answer of "authentication": the user's certification data. auth_type 101/102 reads the company
 * fields, any other the personal ones.
 */
public class MembershipAauthenticationBean {

    private String message;
    /**
     * Stays 0 when the key is absent, and 0 is neither 101 nor 102, so such an answer is read as
     * personal.
     */
    private int auth_type;

    // enterprise, third party
    private String company_name;
    private String short_name;
    private String business_license;
    private String others;

    // personal
    private String name;
    private String card_number;
    private String card_front;
    private String card_reverse;
    private String card_hand_hold;

    public String getMessage() {
        return message;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public String getOthers() {
        return others;
    }

    public String getName() {
        return name;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_front() {
        return card_front;
    }

    public String getCard_reverse() {
        return card_reverse;
    }

    public String getCard_hand_hold() {
        return card_hand_hold;
    }
}
