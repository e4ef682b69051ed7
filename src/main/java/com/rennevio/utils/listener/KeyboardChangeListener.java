package com.rennevio.utils.listener;

import android.app.Activity;

/**
 * Tells when the soft keyboard is shown or hidden, with its height.
 */
public class KeyboardChangeListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final Activity activity;

    public KeyboardChangeListener(Activity activity) {
        this.activity = activity;
    }

    public void setKeyBoardListener(final KeyBoardListener listener) {
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> listener.onKeyboardChange(height > 0, height));
    }
}
