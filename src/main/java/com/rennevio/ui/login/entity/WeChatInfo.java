package com.rennevio.ui.login.entity;

import java.io.Serializable;

/**
 * The WeChat profile the share SDK hands back after authorization (read by name with Gson).
 */
public class WeChatInfo implements Serializable {
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String city;
    private String country;
    private int sex;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getSex() {
        return sex;
    }
}
