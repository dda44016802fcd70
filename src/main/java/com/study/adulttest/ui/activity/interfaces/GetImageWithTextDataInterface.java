/*
 * Supplies a view count, a cover image URL and a title text.
 */
package com.study.adulttest.ui.activity.interfaces;

public interface GetImageWithTextDataInterface {
    int getLookCount();

    String getImageCoverUrl();

    String getTextTitle();
}
