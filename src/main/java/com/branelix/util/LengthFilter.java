package com.branelix.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits an input to max characters and toasts the given message when typing would pass it.
 */
public class LengthFilter extends InputFilter.LengthFilter {
    private final Context context;
    private final String message;

    public LengthFilter(int max, Context context, String message) {
        super(max);
        this.context = context;
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result != null) {
            ToastUtils.getInstance(context).shortToast(message);
        }
        return result;
    }
}
