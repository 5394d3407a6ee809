/*
 * One bean serves two answers, so each fills only its part and the other fields keep their
 * defaults: 0 for id and null for the rest. An upload fills id and path. The company answer fills
 * logo and company_galleries, whose four lists each hold ImageBean entries. A gallery list is null
 * when its key is absent, so check it before iterating. ImageBean also has a constructor, so an
 * entry can be built from an id and a path without parsing.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answers of the company photo screen: "images" (the uploaded image: id and path) and
 * "companies/{id}?include=company_galleries" (logo and the four galleries, each image with its id).
 */
public class CompanyPhotosBean {

    private String message;
    private int id;
    private String path;
    private String logo;
    private CompanyGalleriesBean company_galleries;

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getLogo() {
        return logo;
    }

    public CompanyGalleriesBean getCompany_galleries() {
        return company_galleries;
    }

    /**
     * The four galleries: exterior, interior, warehouse and vehicle photos.
     */
    public static class CompanyGalleriesBean {

        private List<ImageBean> outside_photos;
        private List<ImageBean> inside_photos;
        private List<ImageBean> storage_photos;
        private List<ImageBean> car_photos;

        public List<ImageBean> getOutside_photos() {
            return outside_photos;
        }

        public List<ImageBean> getInside_photos() {
            return inside_photos;
        }

        public List<ImageBean> getStorage_photos() {
            return storage_photos;
        }

        public List<ImageBean> getCar_photos() {
            return car_photos;
        }
    }

    /**
     * One stored image.
     */
    public static class ImageBean {

        private int id;
        private String path;

        /**
         * Stores both values as given; nothing is checked, so a null path stays null.
         */
        public ImageBean(int id, String path) {
            this.id = id;
            this.path = path;
        }

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }
    }
}
