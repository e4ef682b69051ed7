// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the WhatsApp platform's name.
package cn.sharesdk.whatsapp;

public final class WhatsApp {

    public static final String NAME = "WhatsApp";

    private WhatsApp() {
    }
}
