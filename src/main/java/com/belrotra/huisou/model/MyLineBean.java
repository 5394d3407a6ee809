/*
 * Holds the user's lines. Only DataBeanX and the types nested in it implement Serializable, so a
 * line can be put into an Intent extra but the outer answer cannot. Any field type added to a line
 * must also be Serializable, or writing the extra fails at run time. Each line nests lists: to
 * holds the direct routes, price holds rows of prices, and transferLine wraps its own data list.
 */
package com.belrotra.huisou.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the user's lines ("exclusive"). A line travels as the "Data" extra to the line details
 * and the line form.
 */
public class MyLineBean {

    private String message;
    private List<DataBeanX> data;

    public String getMessage() {
        return message;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * One line: departure, direct routes, description, aging, prices, transfer lines and keyword.
     */
    public static class DataBeanX implements Serializable {

        private int id;
        private String from;
        /** One entry per direct route, each with up to two destinations. */
        private List<ToBean> to;
        private List<String> description;
        private List<String> aging;
        /** One entry per price row: [重货, 泡货]. */
        private List<List<PriceBean>> price;
        private TransferLineBean transferLine;
        private KeywordBean keyword;

        public int getId() {
            return id;
        }

        public String getFrom() {
            return from;
        }

        public List<ToBean> getTo() {
            return to;
        }

        public List<String> getDescription() {
            return description;
        }

        public List<String> getAging() {
            return aging;
        }

        /**
         * Read a row as price.get(row).get(0) for 重货 and get(1) for 泡货; a row with fewer than two
         * entries throws IndexOutOfBoundsException on get(1).
         */
        public List<List<PriceBean>> getPrice() {
            return price;
        }

        public TransferLineBean getTransferLine() {
            return transferLine;
        }

        public KeywordBean getKeyword() {
            return keyword;
        }

        public static class ToBean implements Serializable {

            /**
             * The destinations of one direct route, e.g. two names for a route that reaches two
             * places.
             */
            private List<String> to;

            public List<String> getTo() {
                return to;
            }
        }

        public static class PriceBean implements Serializable {

            private String type;
            /**
             * Kept as text, so a value such as "1.5" keeps its written form; convert it before any
             * arithmetic.
             */
            private String price;

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class TransferLineBean implements Serializable {

            /**
             * The transfer lines sit one level down, inside this object's own data list; both
             * levels may be null when the answer lacks them.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * A transfer line: its name, the area it serves and its aging.
             */
            public static class DataBean implements Serializable {

                private String name;
                private String area;
                private String transfer_aging;

                public String getName() {
                    return name;
                }

                public String getArea() {
                    return area;
                }

                public String getTransfer_aging() {
                    return transfer_aging;
                }
            }
        }

        public static class KeywordBean implements Serializable {

            /**
             * The keyword attached to the line; id stays 0 and name null when the line has none.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
