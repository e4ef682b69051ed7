package com.branelix.base;

import java.io.Serializable;

/**
 * The WeChat profile returned after a WeChat sign-in.
 */
public class WeChatInfo implements Serializable {
    private String openid;
    private String unionid;
    private String nickname;
    private int sex;
    private String city;
    private String country;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
