// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the QZone platform's name.
package cn.sharesdk.tencent.qzone;

public final class QZone {

    public static final String NAME = "QZone";

    private QZone() {
    }
}
