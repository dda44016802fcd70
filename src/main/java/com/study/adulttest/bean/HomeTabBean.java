/*
 * A tab title with a chosen flag. The title has no setter, so Java code leaves it null unless it
 * is set reflectively.
 */
package com.study.adulttest.bean;

public class HomeTabBean {

    private String title;
    private boolean choose;

    public String getTitle() {
        return title;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
