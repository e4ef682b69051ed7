/*
 * Exposes the views of the home_work_issues_item layout as typed final fields: two constraint
 * layouts, three images, two RecycleViewScroll lists and four title texts. The constructor stores
 * each reference once. The bind and inflate factories route through ViewDataBinding with
 * R.layout.home_work_issues_item, and the simpler overloads supply DataBindingUtil's default
 * component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class HomeWorkIssuesItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout homeWorkRootLayout;

    @NonNull
    public final ImageView firstIssueImage;

    @NonNull
    public final ImageView secondIssueImage;

    @NonNull
    public final ConstraintLayout issueListLayout;
    /**
     * Typed as the project's RecycleViewScroll, so callers can use its API directly without
     * casting.
     */
    @NonNull
    public final RecycleViewScroll firstRecycleView;

    @NonNull
    public final TextView firstTitleText;
    @NonNull
    public final ImageView thirdIssueImage;

    @NonNull
    public final RecycleViewScroll secondRecycleView;

    @NonNull
    public final TextView thirdTitleText;

    @NonNull
    public final TextView fourthTitleText;

    @NonNull
    public final TextView secondTitleText;

    /**
     * Arguments are matched by position, and several share a type (two ConstraintLayouts, three
     * ImageViews, four TextViews). Swapping any same-typed pair compiles but wires the wrong view
     * into a field.
     */
    protected HomeWorkIssuesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout homeWorkRootLayout, ConstraintLayout issueListLayout,
                                        ImageView firstIssueImage, ImageView secondIssueImage,
                                        ImageView thirdIssueImage, RecycleViewScroll firstRecycleView,
                                        RecycleViewScroll secondRecycleView, TextView firstTitleText,
                                        TextView secondTitleText, TextView thirdTitleText, TextView fourthTitleText) {
        // Runs the ViewDataBinding setup first; _localFieldCount sizes its tracking of observable
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeWorkRootLayout = homeWorkRootLayout;
        this.issueListLayout = issueListLayout;
        this.firstIssueImage = firstIssueImage;
        this.secondIssueImage = secondIssueImage;
        this.thirdIssueImage = thirdIssueImage;
        this.firstRecycleView = firstRecycleView;
        this.secondRecycleView = secondRecycleView;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
        this.thirdTitleText = thirdTitleText;
        this.fourthTitleText = fourthTitleText;
    }

    public static HomeWorkIssuesItemBinding bind(@NonNull View view) {
        // Passes the default component, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeWorkIssuesItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated view tree from home_work_issues_item and casts the result to
        // this type.
        return (HomeWorkIssuesItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.home_work_issues_item);
    }

    @NonNull
    public static HomeWorkIssuesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeWorkIssuesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot is ignored. When root is given and attachToRoot is true,
        // the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeWorkIssuesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (HomeWorkIssuesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_work_issues_item, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeWorkIssuesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() into a
        // container, for example a list item holder.
        return (HomeWorkIssuesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_work_issues_item, null, false, _bindingComponent);
    }
}
