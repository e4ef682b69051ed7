package com.rennevio.utils.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers: hide it, and follow its height (0 when hidden) through the space it
 * takes from the activity's window.
 */
public class KeyboardUtils {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Calls the listener each time the keyboard height changes.
     */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        final int[] lastHeight = {0};
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = getSoftInputHeight(content);
            if (height != lastHeight[0]) {
                lastHeight[0] = height;
                listener.onSoftInputChanged(height);
            }
        });
    }

    /**
     * The part of the screen below the visible window frame counts as the keyboard once it is
     * over a fifth of the screen; less is a navigation bar.
     */
    private static int getSoftInputHeight(View content) {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int covered = content.getRootView().getHeight() - visible.bottom;
        return covered > content.getRootView().getHeight() / 5 ? covered : 0;
    }
}
