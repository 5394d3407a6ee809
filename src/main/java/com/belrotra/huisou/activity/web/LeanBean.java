/*
 * Holds the two values of the TestBean record. Gson fills the private fields by name, so they must
 * keep the JSON keys serverData, isshow and url; a missing key leaves isshow at 0 and url at null.
 */
package com.belrotra.huisou.activity.web;

/**
 * The LeanCloud record "TestBean" as the SDK writes it:
 * {"className":"TestBean","serverData":{"isshow":0,"url":"..."}}.
 */
public class LeanBean {

    private ServerDataBean serverData;

    public ServerDataBean getServerData() {
        return serverData;
    }

    /**
     * The switch: isshow 1 opens url in the web screen.
     */
    public static class ServerDataBean {

        private int isshow;
        private String url;

        public int getIsshow() {
            return isshow;
        }

        public String getUrl() {
            return url;
        }
    }
}
