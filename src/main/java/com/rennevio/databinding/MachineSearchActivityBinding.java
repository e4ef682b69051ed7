/*
 * Gives typed access to the machine_search_activity layout: a search input and icon, an included
 * header binding, an ObservableScrollView, a RecycleViewScroll list, a MySlidingTabLayout, a
 * SmartRefreshLayout, an empty-state text and a WrapContentHeightViewPager. The constructor stores
 * each final reference once. The static bind and inflate methods pass
 * R.layout.machine_search_activity to ViewDataBinding and cast the result, and the simpler
 * overloads fill in DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.rennevio.weight.viewpager.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MachineSearchActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecycleViewScroll resultRecycleView;

    @NonNull
    public final EditText searchInput;

    /**
     * Binding of an included header layout; reach its widgets through its own fields.
     */
    @NonNull
    public final BaseHeaderV2Binding includedTitleBar;

    @NonNull
    public final ObservableScrollView resultScrollView;

    /**
     * Typed as SmartRefreshLayout from the scwang refresh library, so that library's refresh and
     * load-more API is callable on it directly.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final MySlidingTabLayout resultTabLayout;

    @NonNull
    public final WrapContentHeightViewPager resultViewPager;

    /**
     * All arguments are positional, but each view type here appears once, so a swap would fail to
     * compile, except where subtypes make two parameters assignable to each other.
     */
    protected MachineSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           EditText searchInput, BaseHeaderV2Binding includedTitleBar,
                                           ImageView searchIcon, ObservableScrollView resultScrollView,
                                           RecycleViewScroll resultRecycleView, MySlidingTabLayout resultTabLayout,
                                           SmartRefreshLayout refreshLayout, TextView emptyText,
                                           WrapContentHeightViewPager resultViewPager) {
        // Must run before the fields are set. It records the root view and the observable local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.includedTitleBar = includedTitleBar;
        this.searchIcon = searchIcon;
        this.resultScrollView = resultScrollView;
        this.resultRecycleView = resultRecycleView;
        this.resultTabLayout = resultTabLayout;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.resultViewPager = resultViewPager;
    }

    public static MachineSearchActivityBinding bind(@NonNull View view) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MachineSearchActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated machine_search_activity tree and casts the binding that is
        // returned.
        return (MachineSearchActivityBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.machine_search_activity);
    }

    @NonNull
    public static MachineSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MachineSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // A non-null root gives layout params, and attachToRoot true adds the view to it. A null
        // root ignores the flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MachineSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal does the inflation and returns the matching binding, cast to this type.
        return (MachineSearchActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.machine_search_activity, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MachineSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates detached, with null root and attachToRoot false, so the caller adds getRoot()
        // to a container.
        return (MachineSearchActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.machine_search_activity, null, false, _bindingComponent);
    }
}
