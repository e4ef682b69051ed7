/*
 * Holds typed references to the views of the base_header_transparent layout and provides the ways
 * to obtain them. The inflate overloads all end in inflateInternal with
 * R.layout.base_header_transparent. The bind overloads do the same for a view that already exists,
 * and the forms without a component fill in DataBindingUtil.getDefaultComponent(). The fields are
 * final and set once in the constructor, so callers read the views from them instead of calling
 * findViewById.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

/**
 * base_header_transparent.xml
 */
public abstract class BaseHeaderTransparentBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView rightText;

    protected BaseHeaderTransparentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout headerLayout, ImageView backImage,
            ImageView shareImage, LinearLayout actionsLayout, RelativeLayout titleBar,
            TextView titleText, TextView subtitleText, TextView rightText, View divider) {
        // The base keeps the root view and the count of observed local fields. Because this type
        // is abstract with a protected constructor, a concrete subclass has to supply the views it
        // found in the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.actionsLayout = actionsLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rightText = rightText;
    }

    @NonNull
    public static BaseHeaderTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the two-argument form, so it ends in inflateInternal with a null parent
        // and attachToRoot false. The returned root therefore has no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseHeaderTransparentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the header is added to root at once; with false, root only lends
        // its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseHeaderTransparentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseHeaderTransparentBinding>inflateInternal(inflater, R.layout.base_header_transparent, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BaseHeaderTransparentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form called with a null root and attachToRoot false.
        return ViewDataBinding.<BaseHeaderTransparentBinding>inflateInternal(inflater, R.layout.base_header_transparent, null, false, component);
    }

    public static BaseHeaderTransparentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseHeaderTransparentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was inflated elsewhere. The cast holds only if that view came from
        // base_header_transparent.
        return (BaseHeaderTransparentBinding)bind(component, view, R.layout.base_header_transparent);
    }
}
