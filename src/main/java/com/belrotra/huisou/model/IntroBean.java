/*
 * The voice answer fills open_voice_tips and voice_file, and the guide answer fills data and meta.
 * The group an answer does not carry keeps false or null. Each guide page pairs an image with the
 * company_id it leads to.
 */
package com.belrotra.huisou.model;

import java.util.List;

/**
 * Answer of "voice_settings" (open_voice_tips, voice_file) and of "guide_page" (data,
 * meta.guide_page_show_time).
 */
public class IntroBean {

    private String message;

    // voice_settings
    private boolean open_voice_tips;
    private String voice_file;

    // guide_page
    private List<DataBean> data;
    private MetaBean meta;

    public String getMessage() {
        return message;
    }

    public boolean isOpen_voice_tips() {
        return open_voice_tips;
    }

    public String getVoice_file() {
        return voice_file;
    }

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    /**
     * A guide page: its image and the company it advertises.
     */
    public static class DataBean {

        private int company_id;
        private String image;

        public int getCompany_id() {
            return company_id;
        }

        public String getImage() {
            return image;
        }
    }

    public static class MetaBean {

        /** Whole seconds as text, e.g. "5". */
        private String guide_page_show_time;

        /**
         * Returns the text unparsed; a caller that turns "5" into 5 seconds must handle null and
         * non-numeric text.
         */
        public String getGuide_page_show_time() {
            return guide_page_show_time;
        }
    }
}
