/*
 * Holds the parsed "beCollections" answer: a message and a list of collectors, each with an
 * avatar, a name and a time string. The values are read only through getters.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answer of "beCollections": the users who collected the user's company.
 */
public class BeCollectedBean {

    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String name;
        private String created_at;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
