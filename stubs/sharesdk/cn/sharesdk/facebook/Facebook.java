// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the Facebook platform's name.
package cn.sharesdk.facebook;

public final class Facebook {

    public static final String NAME = "Facebook";

    private Facebook() {
    }
}
