// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): hands out platforms by name.
package cn.sharesdk.framework;

public final class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
