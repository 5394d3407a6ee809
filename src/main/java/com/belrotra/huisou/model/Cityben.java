/*
 * Holds the parsed "regions" answer as three nested levels: provinces hold cities, and cities hold
 * districts. Each level carries a code and a name. Only the lower two levels are Serializable.
 */
package com.belrotra.huisou.model;

import java.io.Serializable;
import java.util.List;

/**
 * Region tree of "regions": provinces, their cities and the cities' districts, each with its
 * administrative code (e.g. 320500 苏州市). Cities and districts travel as the "data" extra of the
 * choosers.
 */
public class Cityben {

    private String message;
    private List<ProvinceBean> province;

    public String getMessage() {
        return message;
    }

    public List<ProvinceBean> getProvince() {
        return province;
    }

    /**
     * Not Serializable: only cities and districts are put in extras.
     */
    public static class ProvinceBean {

        private int code;
        private String name;
        private List<CityBean> city;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        /**
         * Serializing a city also serializes its district list, so DistrictBean must stay
         * Serializable too.
         */
        public static class CityBean implements Serializable {

            private int code;
            private String name;
            private List<DistrictBean> district;

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<DistrictBean> getDistrict() {
                return district;
            }

            public static class DistrictBean implements Serializable {

                private int code;
                private String name;

                public int getCode() {
                    // Codes are int, so a missing code reads as 0.
                    return code;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
