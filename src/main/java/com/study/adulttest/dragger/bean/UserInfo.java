/*
 * Serializable holder of a user's type, unionInfo, app id, channel, nickname and head image URL.
 * Only setters exist, so the values can be read back only by reflection. type defaults to 0 and
 * the strings default to null.
 */
package com.study.adulttest.dragger.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private int type;
    private String unionInfo;
    private String appId;
    private String channel;
    private String nickName;
    private String headImgUrl;

    public void setType(int type) {
        this.type = type;
    }

    public void setUnionInfo(String unionInfo) {
        this.unionInfo = unionInfo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
