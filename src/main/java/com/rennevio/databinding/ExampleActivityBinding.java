/*
 * Holds typed references to the views of the ra_example_activity layout and offers static
 * factories that produce them. inflate inflates the layout and returns the binding built for it,
 * while bind wraps a view tree that was already inflated. Both paths resolve through
 * ViewDataBinding with R.layout.ra_example_activity. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the overload that takes one, so each path
 * ends in one library call. The class is abstract, and a concrete subclass supplies every view
 * through the protected constructor.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySeekBar;
import com.rennevio.weight.MySlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once in the constructor, so callers can read them directly as soon
 * as inflate or bind returns.
 */
public abstract class ExampleActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;



    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flOverlay;



    /**
     * exampleHeader, exampleFooter and exampleTab are nested bindings rather than views. Their own
     * views are reached through these objects, not through fields of this class.
     */
    @NonNull
    public final FollowButtonBaseBinding exampleHeader;

    @NonNull
    public final InputBaseLayoutBinding exampleFooter;

    @NonNull
    public final BaseHeaderV2Binding exampleTab;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ImageView ivThird;

    @NonNull
    public final RelativeLayout rlFirst;

    @NonNull
    public final RelativeLayout rlSecond;

    @NonNull
    public final RelativeLayout rlThird;

    @NonNull
    public final MySeekBar seekBar;

    @NonNull
    public final MySlidingTabLayout tabLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView textViewOne;

    @NonNull
    public final TextView textViewTwo;

    @NonNull
    public final TextView textViewThree;

    @NonNull
    public final TextView textViewFour;

    @NonNull
    public final TextView textViewFive;

    @NonNull
    public final TextView textViewSix;

    @NonNull
    public final TextView textViewSeven;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are matched to fields by position only, so a subclass must pass them in exactly
     * this order. Swapping two arguments of the same type, such as two TextViews, still compiles
     * but wires the wrong view to a field.
     */
    protected ExampleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CoordinatorLayout coordinatorLayout, FrameLayout flContainer, FrameLayout
        flOverlay, FollowButtonBaseBinding
        exampleHeader, InputBaseLayoutBinding exampleFooter, BaseHeaderV2Binding
        exampleTab, ImageView ivFirst, ImageView ivSecond,
                                      ImageView ivThird, RelativeLayout rlFirst, RelativeLayout rlSecond, RelativeLayout
                                      rlThird, MySeekBar seekBar,
                                      MySlidingTabLayout tabLayout, SmartRefreshLayout refreshLayout, TextView textViewOne, TextView textViewTwo,
                                      TextView textViewThree, TextView textViewFour, TextView textViewFive, TextView textViewSix,
                                      TextView textViewSeven, ViewPager viewPager) {
        // Java requires the base constructor to run first. It receives the binding component, the
        // root view and the count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;

        this.flContainer = flContainer;
        this.flOverlay = flOverlay;

        this.exampleHeader = exampleHeader;
        this.exampleFooter = exampleFooter;
        this.exampleTab = exampleTab;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.rlThird = rlThird;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
        this.refreshLayout = refreshLayout;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.textViewSeven = textViewSeven;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ExampleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root and false for attaching, so the returned root view has no parent. The
        // caller must add getRoot() to a parent itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExampleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates R.layout.ra_example_activity and returns the binding made for
        // it. The cast relies on that binding being of this type.
        return (ExampleActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ra_example_activity, null, false, component);
    }

    @NonNull
    public static ExampleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach choice and only fills in the component. For example,
        // inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
        // defaultComponent).
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains an instance of the binding.
     *
     * @param inflater   The LayoutInflater used to inflate the view.
     * @param root       The view group to which the inflated view will be attached (optional).
     * @param attachToRoot Whether to attach the inflated view to the root view.
     * @param component  The component used for data binding.
     * @return The instance of the ExampleActivityBinding.
     */
    @Deprecated
    @NonNull
    public static ExampleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters, and with a null root neither happens.
        return (ExampleActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ra_example_activity, root, attachToRoot,
            component);
    }

    /**
     * Binds the view to the corresponding ViewDataBinding.
     *
     * @param view The view to be bound.
     * @return The bound ViewDataBinding.
     */
    public static ExampleActivityBinding bind(@NonNull View view) {
        // Delegates with the default component, so both bind overloads share one library call.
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
    public static ExampleActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that was already inflated from
        // R.layout.ra_example_activity. The layout id tells the library which binding type to
        // produce.
        return (ExampleActivityBinding) ViewDataBinding.bind(component, view, R.layout.ra_example_activity);
    }
}
