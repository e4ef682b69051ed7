// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the Line platform's name.
package cn.sharesdk.line;

public final class Line {

    public static final String NAME = "Line";

    private Line() {
    }
}
