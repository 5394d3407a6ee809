package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answer of "search" and "search/exclusive" (data) and of "floatAd" (company_id, from, to).
 */
public class SearchBean {

    private String message;

    // floatAd
    private int company_id;
    private String from;
    private String to;

    // search
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One company found.
     */
    public static class DataBean {

        private int id;
        /** 100 not certified, 101 certified. */
        private int is_auth;
        private String logo;
        private String short_name;
        private String address;
        private String main_line;
        private List<String> tel;
        private String is_promotion_tips;
        private String today_discounts;
        private String holidays;
        private List<String> exclusive_label;
        private List<String> labels;
        private CompanyExtBean company_ext;

        public int getId() {
            return id;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public String getLogo() {
            return logo;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getAddress() {
            return address;
        }

        public String getMain_line() {
            return main_line;
        }

        public List<String> getTel() {
            return tel;
        }

        public String getIs_promotion_tips() {
            return is_promotion_tips;
        }

        public String getToday_discounts() {
            return today_discounts;
        }

        public String getHolidays() {
            return holidays;
        }

        public List<String> getExclusive_label() {
            return exclusive_label;
        }

        public List<String> getLabels() {
            return labels;
        }

        public CompanyExtBean getCompany_ext() {
            return company_ext;
        }

        /**
         * The company's counters.
         */
        public static class CompanyExtBean {

            private int view_times;
            private int support_times;
            private int share_times;
            private int collection_times;

            public int getView_times() {
                return view_times;
            }

            public void setView_times(int view_times) {
                this.view_times = view_times;
            }

            public int getSupport_times() {
                return support_times;
            }

            public int getShare_times() {
                return share_times;
            }

            public int getCollection_times() {
                return collection_times;
            }
        }
    }
}
