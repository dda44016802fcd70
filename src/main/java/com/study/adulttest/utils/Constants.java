package com.study.adulttest.utils;

public class Constants {
    /**
     * The server every ApiService path is resolved against.
     */
    public static final String BASE_URL = "http://localhost:8097/";

    /**
     * Ad code id of the native express (feed) ads placed in lists and web pages.
     */
    public static final String CSJ_CODE_ID_Message_Stream = "YOUR_AD_CODE_ID";
}
