// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the FacebookMessenger platform's name.
package cn.sharesdk.facebookmessenger;

public final class FacebookMessenger {

    public static final String NAME = "FacebookMessenger";

    private FacebookMessenger() {
    }
}
