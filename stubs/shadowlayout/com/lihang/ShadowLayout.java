// Stand-in for ShadowLayout (com.lihang, not served by any registry): lays out its child as a
// FrameLayout does; the shadow it would draw around the child is left out.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
