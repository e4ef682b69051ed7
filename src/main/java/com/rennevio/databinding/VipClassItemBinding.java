/*
 * Holds the three views of vip_class_item, a CardView, an ImageView and a TextView, for the code
 * that fills one item. Each inflate overload reaches inflateInternal with R.layout.vip_class_item,
 * and each bind overload reaches bind with that id. The short forms supply DataBindingUtil's
 * default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

/**
 * vip_class_item.xml
 */
public abstract class VipClassItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView classCard;

    @NonNull
    public final ImageView classIcon;

    @NonNull
    public final TextView classNameText;

    protected VipClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView classCard, ImageView classIcon, TextView classNameText) {
        // Stores the views passed in by the subclass; because the fields are final, one binding
        // always refers to the same three views.
        super(_bindingComponent, _root, _localFieldCount);
        this.classCard = classCard;
        this.classIcon = classIcon;
        this.classNameText = classNameText;
    }

    @NonNull
    public static VipClassItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the two-argument form, so it ends with a null parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipClassItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the item to root right away; false uses root only for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipClassItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VipClassItemBinding>inflateInternal(inflater, R.layout.vip_class_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VipClassItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and no attachment.
        return ViewDataBinding.<VipClassItemBinding>inflateInternal(inflater, R.layout.vip_class_item, null, false, component);
    }

    public static VipClassItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipClassItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from vip_class_item.
        return (VipClassItemBinding)bind(component, view, R.layout.vip_class_item);
    }
}
