// Stand-in for GifView (com.cunoraz.gifview.library, not served by any registry): shows its image
// resource (for a GIF, the platform's still of its first frame).
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resource) {
        setImageResource(resource);
    }
}
