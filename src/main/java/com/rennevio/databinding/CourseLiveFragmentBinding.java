package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

/**
 * Abstract binding for R.layout.course_live_fragment. Its fields are set once in the constructor.
 */
public abstract class CourseLiveFragmentBinding extends ViewDataBinding {

    /**
     * courseHeader is the binding of an included layout. Its views are reached through it.
     */
    @NonNull
    public final CourseBaseAdBinding courseHeader;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RecycleViewScroll rvScroll;

    @NonNull
    public final TextView tvLabel;


    /**
     * A concrete subclass passes these in exactly this order, cast from its bindings array.
     * Reordering the parameters misassigns fields.
     */
    protected CourseLiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
         CourseBaseAdBinding courseHeader, ImageView
         ivCover,LinearLayout llContainer, RecycleViewScroll rvScroll, TextView tvLabel) {
        // _localFieldCount is how many observable local fields the superclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.courseHeader = courseHeader;
        this.ivCover = ivCover;
        this.llContainer = llContainer;
        this.rvScroll = rvScroll;
        this.tvLabel = tvLabel;
    }



    @NonNull
    public static CourseLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseLiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and no attachment.
        return (CourseLiveFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.course_live_fragment, null, false, component);
    }

    @NonNull
    public static CourseLiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains an instance of the binding.
     *
     * @param inflater   The LayoutInflater used to inflate the view.
     * @param root       The view group to which the inflated view will be attached (optional).
     * @param attachToRoot Whether to attach the inflated view to the root view.
     * @param component  The component used for data binding.
     * @return The instance of the CourseLiveFragmentBinding.
     */
    @Deprecated
    @NonNull
    public static CourseLiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot is ignored when root is null.
        return (CourseLiveFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.course_live_fragment, root, attachToRoot,
            component);
    }

    /**
     * Binds the view to the corresponding ViewDataBinding.
     *
     * @param view The view to be bound.
     * @return The bound ViewDataBinding.
     */
    public static CourseLiveFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view to the corresponding ViewDataBinding.
     *
     * @param view    The view to be bound.
     * @param component The component used for data binding.
     * @return The bound ViewDataBinding.
     */
    @Deprecated
    public static CourseLiveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a course_live_fragment layout for the cast to hold.
        return (CourseLiveFragmentBinding) ViewDataBinding.bind(component, view, R.layout.course_live_fragment);
    }
}
