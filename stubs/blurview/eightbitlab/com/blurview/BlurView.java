// Stand-in for BlurView (eightbitlab, not served by any registry): a FrameLayout that lays a
// translucent white veil over what lies behind it instead of blurring the target's pixels.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private ViewGroup target;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Covers the given target (the view behind this one); returns this view for the settings. */
    public BlurView setupWith(ViewGroup target) {
        this.target = target;
        setBackgroundColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF));
        return this;
    }

    /** A larger radius hides more of the target: the veil grows more opaque, up to 25. */
    public BlurView setBlurRadius(float radius) {
        if (target != null) {
            int alpha = 0x80 + (int) (0x7F * Math.min(25f, Math.max(0f, radius)) / 25f);
            setBackgroundColor(Color.argb(alpha, 0xFF, 0xFF, 0xFF));
        }
        return this;
    }
}
