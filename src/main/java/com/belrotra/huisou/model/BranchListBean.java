/*
 * Holds the parsed "company_sub" answer: a message and the list of branches. Each branch keeps its
 * id, names, address parts, phone data and region codes. Values are only read through getters.
 */
package com.belrotra.huisou.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of "company_sub": the branches of the user's company. A branch travels as the "Data"
 * extra.
 */
public class BranchListBean {

    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One branch.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String full_name;
        /** Province, city and district names joined. */
        private String full_address;
        private String address;
        /**
         * Several numbers under tel, alongside a single phone that comes with a contact name.
         */
        private List<String> tel;
        private String phone;
        private String contact;
        /** Region codes; Gson gives Doubles such as 320000.0. */
        private Object province;
        /**
         * Whoever needs the code as a number must convert it, e.g. 320500.0 to 320500.
         * CompanyDetailsBean declares the same codes as int.
         */
        private Object city;
        private Object district;

        public int getId() {
            return id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getFull_address() {
            return full_address;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getTel() {
            return tel;
        }

        public String getPhone() {
            return phone;
        }

        public String getContact() {
            return contact;
        }

        public Object getProvince() {
            return province;
        }

        public Object getCity() {
            return city;
        }

        public Object getDistrict() {
            return district;
        }
    }
}
