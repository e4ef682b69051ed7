// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the Telegram platform's name.
package cn.sharesdk.telegram;

public final class Telegram {

    public static final String NAME = "Telegram";

    private Telegram() {
    }
}
