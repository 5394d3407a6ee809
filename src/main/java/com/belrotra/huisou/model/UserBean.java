/*
 * One Serializable bean covers the account answer, the platform answer and answers whose bodies
 * are ignored; the fields an answer lacks stay null or 0. Being Serializable is what lets it
 * travel as the "User" extra. Every field type added here must therefore be Serializable too.
 */
package com.belrotra.huisou.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of "user" (the signed-in account) and of "platform" (app version and service phone).
 * Also parses bodies the screens ignore (deletes, logout). Passed on as the "User" extra.
 */
public class UserBean implements Serializable {

    private String message;

    // user
    private String name;
    private String avatar;
    private String company_name;
    /**
     * Text here, unlike HomePagerBean's int company_id; parse it before using it as a number, and
     * expect null when it is absent.
     */
    private String company_id;
    private String tel;
    private String phone;
    private String contact;
    private String address;
    /** 100 line company, 101 shipper; Gson gives a Double such as 100.0. */
    private Object type;
    /** 100 personal, 101 enterprise, other third party. */
    private Object auth_type;
    /** 100 under review, 101 approved. */
    private Object auth_status;
    /** 100 not certified, 101 certified. */
    private int has_been_authenticated;
    /** Empty text when not platform-certified. */
    private String has_been_platform_authenticated_tips;
    /**
     * The counts default to 0 when absent, so a zero does not prove the server sent one.
     */
    private int purchase_platform_auth_count;
    private int notification_count;
    private int collection_count;
    private int be_collection_count;
    private List<String> labels;

    // platform
    private String app_version;
    /**
     * The version and its description are kept as the server's text; comparing versions needs
     * parsing outside this bean.
     */
    private String update_des;
    private String app_download_url;
    private String service_tel;

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getTel() {
        return tel;
    }

    public String getPhone() {
        return phone;
    }

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the raw Object. A parsed 100 arrives as the Double 100.0, so equals(100) is false;
     * compare with ((Number) getType()).intValue() == 100, after checking for null.
     */
    public Object getType() {
        return type;
    }

    /**
     * Typed as Object like type, so the same Double and null handling applies before comparing
     * with 100 or 101.
     */
    public Object getAuth_type() {
        return auth_type;
    }

    /**
     * Also an Object, so cast through Number before comparing with 100 or 101.
     */
    public Object getAuth_status() {
        return auth_status;
    }

    public int getHas_been_authenticated() {
        return has_been_authenticated;
    }

    public String getHas_been_platform_authenticated_tips() {
        return has_been_platform_authenticated_tips;
    }

    public int getPurchase_platform_auth_count() {
        return purchase_platform_auth_count;
    }

    public int getNotification_count() {
        return notification_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public int getBe_collection_count() {
        return be_collection_count;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getUpdate_des() {
        return update_des;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public String getService_tel() {
        return service_tel;
    }
}
