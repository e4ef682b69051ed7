// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the SinaWeibo platform's name.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
