/*
 * Holds one parsed company, with its names, contacts, address, region codes, coordinate, service
 * details and photo galleries. message sits beside these fields rather than in a wrapper. The
 * nested types hold the mobile contacts and the four galleries. All values are read only through
 * getters.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answer of "companies/{id}?include=company_ext,company_galleries": one company, not wrapped.
 */
public class CompanyDetailsBean {

    private String message;
    private int id;
    private String short_name;
    private String full_name;
    private String full_name_alias;
    /**
     * tel is a plain list of numbers; phones pairs each mobile number with a contact.
     */
    private List<String> tel;
    private List<PhonesBean> phones;
    /** The region names followed by the address. */
    private String full_address;
    private String address;
    /** Region codes, e.g. 320000, 320500, 320507. */
    private int province;
    /**
     * Declared int, so a missing region code reads as 0 instead of null.
     */
    private int city;
    private int district;
    /** "lat,lng", e.g. "31.30,120.58"; empty when unknown. */
    private String coordinate;
    /**
     * A list, where the search form sends logistics_park as one typed string.
     */
    private List<String> logistics_park;
    private String car_type;
    private String combine_time;
    private String forth_back_line;
    private String today_discounts;
    private String holidays;
    private String business_years;
    private String storage_area;
    private String others;
    private String introduce;
    /**
     * Null when the answer did not include galleries.
     */
    private CompanyGalleriesBean company_galleries;

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getFull_name_alias() {
        return full_name_alias;
    }

    public List<String> getTel() {
        return tel;
    }

    public List<PhonesBean> getPhones() {
        return phones;
    }

    public String getFull_address() {
        return full_address;
    }

    public String getAddress() {
        return address;
    }

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public int getDistrict() {
        return district;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public List<String> getLogistics_park() {
        return logistics_park;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCombine_time() {
        return combine_time;
    }

    public String getForth_back_line() {
        return forth_back_line;
    }

    public String getToday_discounts() {
        return today_discounts;
    }

    public String getHolidays() {
        return holidays;
    }

    public String getBusiness_years() {
        return business_years;
    }

    public String getStorage_area() {
        return storage_area;
    }

    public String getOthers() {
        return others;
    }

    public String getIntroduce() {
        return introduce;
    }

    public CompanyGalleriesBean getCompany_galleries() {
        return company_galleries;
    }

    /**
     * A mobile number with its contact person.
     */
    public static class PhonesBean {

        /**
         * Each entry is one number with its contact name.
         */
        private String phone;
        private String contact;

        public String getPhone() {
            return phone;
        }

        public String getContact() {
            return contact;
        }
    }

    /**
     * The four photo galleries.
     */
    public static class CompanyGalleriesBean {

        /**
         * Each gallery is its own list, and any of them may be empty or missing in the answer.
         */
        private List<PhotoBean> outside_photos;
        private List<PhotoBean> inside_photos;
        private List<PhotoBean> storage_photos;
        private List<PhotoBean> car_photos;

        public List<PhotoBean> getOutside_photos() {
            return outside_photos;
        }

        public List<PhotoBean> getInside_photos() {
            return inside_photos;
        }

        public List<PhotoBean> getStorage_photos() {
            return storage_photos;
        }

        public List<PhotoBean> getCar_photos() {
            return car_photos;
        }

        public static class PhotoBean {

            /**
             * The photo's path as given in the answer; nothing else is stored per photo.
             */
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
