/*
 * List item made of a name, an int image and a type string, none of which can change after
 * construction. getItemType always returns 2, so every Course uses one multi-item view type.
 */
package com.study.adulttest.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Course implements MultiItemEntity {

    private String name;
    private int img;
    private String type;

    public Course(String name, int img, String type) {
        this.name = name;
        this.img = img;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
