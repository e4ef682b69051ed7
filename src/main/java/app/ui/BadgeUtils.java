/*
 * Sizes and fills a MsgView badge, scaling dp values by screen density and truncating to whole
 * pixels. A count of zero or less gives a 5 dp dot with no text or stroke. Counts 1 to 9 give an
 * 18 dp square, 10 to 99 an 18 dp-high badge that wraps its text with 6 dp side padding, and
 * higher counts show "99+". At density 2.75, 18 dp becomes 49.5, stored as 49 px.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeUtils {

    public static void setBadgeCount(MsgView msg, int count) {
        if (msg == null) {
            return;
        }
        // The cast requires the badge's parent to be a RelativeLayout; any other parent's params
        // throw ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        DisplayMetrics metrics = msg.getResources().getDisplayMetrics();
        msg.setVisibility(View.VISIBLE);
        if (count <= 0) {
            msg.setStrokeWidth(0);
            msg.setText("");
            params.width = (int) (5f * metrics.density);
            params.height = (int) (5f * metrics.density);
            msg.setLayoutParams(params);
        } else {
            params.height = (int) (18f * metrics.density);
            if (count > 0 && count < 10) {  //单位数
                params.width = (int) (18f * metrics.density);
                msg.setPadding(0, 0, 0, 0);
                msg.setText(count + "");
            } else if (count > 9 && count < 100) {//十位数
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msg.setPadding((int) (6f * metrics.density), 0, (int) (6f * metrics.density), 0);
                msg.setText(count + "");
            } else {//三位数
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msg.setPadding((int) (6f * metrics.density), 0, (int) (6f * metrics.density), 0);
                msg.setText("99+");
            }
            msg.setLayoutParams(params);
        }
    }

    /**
     * Takes pixels directly, with no density scaling, and sets width and height to the same value.
     */
    public static void setSize(MsgView msg, int sizeInPixels) {
        if (msg == null)
            return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        params.width = sizeInPixels;
        params.height = sizeInPixels;
        msg.setLayoutParams(params);
    }
}
