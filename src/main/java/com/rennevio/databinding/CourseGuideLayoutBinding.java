/*
 * Gives typed, final access to the views of course_guide_layout and supplies static factories that
 * create the binding. The bind overloads attach to an existing view tree, while the inflate
 * overloads build a new one. Both paths end in ViewDataBinding with the layout id fixed, and the
 * overloads without a component argument pass DataBindingUtil's default component. No bindable
 * variable is declared, so the binding serves only to reach views.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class CourseGuideLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ConstraintLayout fourthLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final LinearLayout firstBar;

    @NonNull
    public final LinearLayout secondBar;

    @NonNull
    public final ImageView arrowImage;

    /**
     * Stores the thirteen view references handed in by the implementing subclass. The argument
     * order must match the parameter list exactly: several parameters share a type, so a swap
     * would compile but wire a field to the wrong view.
     */
    protected CourseGuideLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout firstLayout, ConstraintLayout secondLayout,
        ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, ImageView firstImage,
        ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
        ImageView fifthImage, ImageView sixthImage, LinearLayout firstBar,
        LinearLayout secondBar, ImageView arrowImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.arrowImage = arrowImage;
    }

    public static CourseGuideLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the one-argument form. An explicit component lets a caller supply
     * its own DataBindingComponent instead of the default one.
     */
    @Deprecated
    public static CourseGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (CourseGuideLayoutBinding)bind(component, view, R.layout.course_guide_layout);
    }

    @NonNull
    public static CourseGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding whose root is the newly inflated view. getRoot gives that view for
        // setContentView or for adding to a parent.
        return (CourseGuideLayoutBinding)inflateInternal(inflater, R.layout.course_guide_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CourseGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to calling the four-argument form with a null root and attachToRoot false.
        return (CourseGuideLayoutBinding)inflateInternal(inflater, R.layout.course_guide_layout, null, false, component);
    }
}
