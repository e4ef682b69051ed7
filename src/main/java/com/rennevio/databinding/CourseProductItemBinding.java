/*
 * Holds the five views of course_product_item, four TextViews and a plain View, so calling code
 * can fill them without lookups. Inflating goes through inflateInternal with
 * R.layout.course_product_item, and binding an existing view goes through bind with the same id.
 * The overloads without a component use DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

/**
 * course_product_item.xml
 */
public abstract class CourseProductItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final View divider;

    protected CourseProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText, TextView priceText, TextView originalPriceText, TextView tagText,
            View divider) {
        // The subclass supplies the field count and the views. The views are stored as given, and
        // because the fields are final they are never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.tagText = tagText;
        this.divider = divider;
    }

    @NonNull
    public static CourseProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent; use the three-argument form when the parent's layout
        // params are needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated item is added to root at once; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every other inflate overload ends here or in the two-argument form, so both paths
        // resolve the same layout id.
        return ViewDataBinding.<CourseProductItemBinding>inflateInternal(inflater, R.layout.course_product_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CourseProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CourseProductItemBinding>inflateInternal(inflater, R.layout.course_product_item, null, false, component);
    }

    public static CourseProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseProductItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from course_product_item.
        return (CourseProductItemBinding)bind(component, view, R.layout.course_product_item);
    }
}
