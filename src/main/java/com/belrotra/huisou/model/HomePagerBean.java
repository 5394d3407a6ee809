/*
 * Every home-page answer is parsed into this one bean, so a single answer fills only its own group
 * of fields. The other groups keep 0, false or null, and callers must read only the group that
 * matches their request. The company list and the ads list share DataBean; an ad fills only id and
 * image. lists reuses the province type of Cityben. Pagination and statistics arrive as nested
 * objects that are null when the answer lacks them.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answers read by the home page, one bean for all of them: "floatAd" (company_id, from, to),
 * "system_config" (top_color), "ads" and "companies" (data, meta.pagination), "logistics" (lists,
 * statistics) and "authorizations/current" (access_token, token_type).
 */
public class HomePagerBean {

    private String message;

    // floatAd
    private int company_id;
    /**
     * from and to are kept as the answer's text; nothing here parses them.
     */
    private String from;
    private String to;

    // system_config
    private String top_color;

    // ads, companies
    private List<DataBean> data;
    /**
     * Null for answers without meta, such as floatAd, so check it before reading pagination.
     */
    private MetaBean meta;

    // logistics: the provinces with their cities and districts
    private List<Cityben.ProvinceBean> lists;
    /**
     * Null unless the answer is the logistics one; check it before reading the counts.
     */
    private StatisticsBean statistics;

    // authorizations/current
    private String access_token;
    /**
     * Kept apart from access_token; both are filled only by the authorizations/current answer.
     */
    private String token_type;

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

    public String getTop_color() {
        return top_color;
    }

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public List<Cityben.ProvinceBean> getLists() {
        return lists;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    /**
     * One company of the list, or one ad of the ads list (id and image).
     */
    public static class DataBean {

        /**
         * For an ad only id and image are filled; every other field stays null or 0.
         */
        private int id;
        private String image;
        private String logo;
        private String short_name;
        private String address;
        private String main_line;
        /**
         * Several numbers may come per company; null when the key is missing, so check before use.
         */
        private List<String> tel;
        /** "未推广" when not promoted. */
        private String is_promotion_tips;
        private String today_discounts;
        private String holidays;
        /** 100 not on top; otherwise the header takes system_config's top_color. */
        private int is_top;
        private List<String> exclusive_label;
        private List<String> labels;
        /**
         * Null when the answer has no company_ext, so check it before reading the counters.
         */
        private CompanyExtBean company_ext;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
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

        public int getIs_top() {
            return is_top;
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

            /**
             * Only view_times and share_times have setters, so a shown count can be changed in
             * place, e.g. 10 to 11, without parsing a new answer.
             */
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

            public void setShare_times(int share_times) {
                this.share_times = share_times;
            }

            public int getCollection_times() {
                return collection_times;
            }
        }
    }

    public static class MetaBean {

        private PaginationBean pagination;

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {

            /**
             * Both stay 0 when pagination is present but the keys are missing.
             */
            private int current_page;
            private int total_pages;

            public int getCurrent_page() {
                return current_page;
            }

            public int getTotal_pages() {
                return total_pages;
            }
        }
    }

    /**
     * Counts of the city shown in the city popup.
     */
    public static class StatisticsBean {

        /**
         * Both stay 0 when the keys are absent, so 0 cannot be told apart from a missing count.
         */
        private int company_count;
        private int exclusive_count;

        public int getCompany_count() {
            return company_count;
        }

        public int getExclusive_count() {
            return exclusive_count;
        }
    }
}
