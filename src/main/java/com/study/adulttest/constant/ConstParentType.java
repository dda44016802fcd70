/*
 * Holds three numeric type codes as strings; Travel_Note shares "47" with ConstType.Travel_Note.
 */
package com.study.adulttest.constant;

/**
 * 广场模块
 */
public class ConstParentType {
    public static final  String DomesticTour_HotRecommend_video_="49";//广场-热门推荐视频
    public static final  String Travel_Note="47";//广场-游记
    public static final  String DomesticTour_CarefullySelected_PictureCharacter="50";//精选图文
}
