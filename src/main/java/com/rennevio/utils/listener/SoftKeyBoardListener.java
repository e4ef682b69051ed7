package com.rennevio.utils.listener;

import android.app.Activity;

/**
 * Tells when the soft keyboard opens and closes, with its height.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final Activity activity;

    public SoftKeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public void setOnSoftKeyBoardChangeListener(final OnSoftKeyBoardChangeListener listener) {
        final int[] shownHeight = {0};
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> {
            if (height > 0) {
                shownHeight[0] = height;
                listener.keyBoardShow(height);
            } else {
                listener.keyBoardHide(shownHeight[0]);
            }
        });
    }
}
