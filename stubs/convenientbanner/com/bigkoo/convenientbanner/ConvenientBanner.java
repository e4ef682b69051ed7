// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served by any registry): the
// banner view. The app only finds it in a layout and never hands it pages, so it holds none.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConvenientBanner<T> extends FrameLayout {

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
