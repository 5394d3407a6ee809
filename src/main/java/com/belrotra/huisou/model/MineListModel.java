/*
 * Built with setters rather than parsed; img holds an int resource id, and 0 means none has been
 * set.
 */
package com.belrotra.huisou.model;

/**
 * One row of the mine menus: an icon resource and its title.
 */
public class MineListModel {

    private int img;
    private String title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
