/*
 * Holds typed references to the twenty-two views of the word_rescore_pup layout: two
 * ConstraintLayouts, a Guideline, a GifView, an ImageView, a LinearLayout, thirteen TextViews and
 * three plain Views. Creation goes through the static overloads. The inflate variants end in
 * inflateInternal with R.layout.word_rescore_pup, and the bind variants end in bind with the same
 * id. The short forms use DataBindingUtil's default component. All fields are final and set once
 * by the protected constructor, which a concrete subclass calls with the views it found.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.cunoraz.gifview.library.GifView;

/**
 * word_rescore_pup.xml
 */
public abstract class WordRescorePopupBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final ConstraintLayout popupRoot;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A Guideline is never drawn; changing its position moves every view constrained to it.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * GifView comes from the com.cunoraz.gifview library, so this type cannot load without that
     * dependency.
     */
    @NonNull
    public final GifView gifView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView wordText;

    @NonNull
    public final TextView phoneticText;

    @NonNull
    public final TextView meaningText;

    @NonNull
    public final TextView exampleText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView scoreLabel;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView levelText;

    /**
     * The parameters list the layouts and widgets first and the three plain Views last, unlike the
     * field order. A subclass must therefore pass views by this signature, or the wrong view lands
     * in a field of the same type.
     */
    protected WordRescorePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout popupRoot, ConstraintLayout contentLayout, Guideline guideline,
            GifView gifView, ImageView closeImage, LinearLayout buttonsLayout, TextView scoreText,
            TextView titleText, TextView wordText, TextView phoneticText, TextView meaningText,
            TextView exampleText, TextView tipText, TextView okText, TextView cancelText,
            TextView timeText, TextView scoreLabel, TextView resultText, TextView levelText,
            View divider, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.popupRoot = popupRoot;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.gifView = gifView;
        this.closeImage = closeImage;
        this.buttonsLayout = buttonsLayout;
        this.scoreText = scoreText;
        this.titleText = titleText;
        this.wordText = wordText;
        this.phoneticText = phoneticText;
        this.meaningText = meaningText;
        this.exampleText = exampleText;
        this.tipText = tipText;
        this.okText = okText;
        this.cancelText = cancelText;
        this.timeText = timeText;
        this.scoreLabel = scoreLabel;
        this.resultText = resultText;
        this.levelText = levelText;
    }

    @NonNull
    public static WordRescorePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WordRescorePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether root becomes the parent now or only lends its layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WordRescorePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WordRescorePopupBinding>inflateInternal(inflater, R.layout.word_rescore_pup, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WordRescorePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form called with null and false.
        return ViewDataBinding.<WordRescorePopupBinding>inflateInternal(inflater, R.layout.word_rescore_pup, null, false, component);
    }

    public static WordRescorePopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WordRescorePopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from word_rescore_pup.
        return (WordRescorePopupBinding)bind(component, view, R.layout.word_rescore_pup);
    }
}
