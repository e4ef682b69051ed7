/*
 * Declares the view fields of the practice_activity layout and the static entry points that create
 * a binding for it. The constructor only stores the views it receives. The concrete instance comes
 * from the data binding library, which inflateInternal and bind look up by layout id; the static
 * methods then cast it back to this type. The convenience overloads of inflate and bind fill in
 * DataBindingUtil's default component and delegate to the overloads that take a component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;

public abstract class PracticeActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final MySlidingTabLayout slidingTabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ViewPager viewPager;

    protected PracticeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, MySlidingTabLayout slidingTabLayout, TextView titleText,
            TextView subtitleText, ViewPager viewPager) {
        // _localFieldCount tells the base class how many observable local fields the concrete
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.slidingTabLayout = slidingTabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static PracticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PracticeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast relies on the library returning a subclass of this type for
        // R.layout.practice_activity.
        return (PracticeActivityBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.practice_activity, null, false, component);
    }

    @NonNull
    public static PracticeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the root's layout params come from the parent,
        // and the caller adds the view itself.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PracticeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (PracticeActivityBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.practice_activity, parent, attachToParent, component);
    }

    public static PracticeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PracticeActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated practice_activity layout, because the library
        // reads its tag to choose the binding class.
        return (PracticeActivityBinding)bind(component, view, R.layout.practice_activity);
    }
}
