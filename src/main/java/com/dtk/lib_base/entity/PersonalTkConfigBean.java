package com.dtk.lib_base.entity;

/**
 * One config grid entry. An image URL wins over the local resource id; the text wins over the name.
 */
public class PersonalTkConfigBean {
    private String img;
    private int    imgResourceId;
    private String text;
    private String name;

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
