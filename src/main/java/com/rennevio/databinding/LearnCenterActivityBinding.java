/*
 * Gives typed access to the learn_center_activity layout: a card, an included white header
 * binding, two images, an ObservableScrollView, a tab container, two MySlidingTabLayout tabs, four
 * texts and a CustomViewPager. Each reference is assigned once in the constructor and never
 * changes. The static bind and inflate methods feed R.layout.learn_center_activity to
 * ViewDataBinding and cast the returned binding back to this type. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.rennevio.weight.viewpager.CustomViewPager;

public abstract class LearnCenterActivityBinding extends ViewDataBinding {

    @NonNull
    public final CardView learnCenterCard;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final CustomViewPager contentViewPager;

    /**
     * A nested binding for an included header layout. The header's views are reached through its
     * fields, not through this class.
     */
    @NonNull
    public final BaseHeaderWhiteBinding includedToolbar;

    @NonNull
    public final ObservableScrollView contentScrollView;

    @NonNull
    public final RelativeLayout tabContainer;

    /**
     * firstTabLayout and secondTabLayout share one type, so only the constructor's parameter order
     * decides which widget lands in which field.
     */
    @NonNull
    public final MySlidingTabLayout secondTabLayout;
    @NonNull
    public final MySlidingTabLayout firstTabLayout;

    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView secondImage;

    /**
     * Views are passed by position. Same-typed pairs such as the two ImageViews, the two tab
     * layouts or the four TextViews compile in either order, so reordering them silently swaps the
     * fields.
     */
    protected LearnCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CardView learnCenterCard, BaseHeaderWhiteBinding includedToolbar,
                                         ImageView firstImage, ImageView secondImage,
                                         ObservableScrollView contentScrollView, RelativeLayout tabContainer,
                                         MySlidingTabLayout firstTabLayout, MySlidingTabLayout secondTabLayout,
                                         TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
                                         CustomViewPager contentViewPager) {
        // The base constructor must run first; it records the root view and the count of
        // observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.learnCenterCard = learnCenterCard;
        this.includedToolbar = includedToolbar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentScrollView = contentScrollView;
        this.tabContainer = tabContainer;
        this.firstTabLayout = firstTabLayout;
        this.secondTabLayout = secondTabLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.contentViewPager = contentViewPager;
    }

    public static LearnCenterActivityBinding bind(@NonNull View view) {
        // Defers with the default component, null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LearnCenterActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a view tree inflated from learn_center_activity and casts the binding that
        // ViewDataBinding returns.
        return (LearnCenterActivityBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.learn_center_activity);
    }

    @NonNull
    public static LearnCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LearnCenterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Follows LayoutInflater rules: attachToRoot true adds the view to a non-null root, and a
        // null root ignores the flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LearnCenterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates learn_center_activity and returns its binding, cast to this
        // type.
        return (LearnCenterActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.learn_center_activity, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LearnCenterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Fixes root to null and attachToRoot to false, so the inflated view carries no parent
        // layout params until the caller adds it somewhere.
        return (LearnCenterActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.learn_center_activity, null, false, _bindingComponent);
    }
}
