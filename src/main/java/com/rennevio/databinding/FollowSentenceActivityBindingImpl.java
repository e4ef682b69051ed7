package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.follow_sentence_activity: 12 views found by id and 4 included layouts. No variables are declared.
 */
public class FollowSentenceActivityBindingImpl extends FollowSentenceActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"base_header", "follow_read_base", "follow_button_base", "input_base_layout"},
            new int[] {7, 6, 4, 5},
            new int[] {com.rennevio.R.layout.base_header, com.rennevio.R.layout.follow_read_base, com.rennevio.R.layout.follow_button_base, com.rennevio.R.layout.input_base_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.app_bar, 1);
        sViewsWithIds.put(com.rennevio.R.id.coordinator, 2);
        sViewsWithIds.put(com.rennevio.R.id.content_frame, 3);
        sViewsWithIds.put(com.rennevio.R.id.back_view, 8);
        sViewsWithIds.put(com.rennevio.R.id.search_layout, 9);
        sViewsWithIds.put(com.rennevio.R.id.sliding_tabs, 10);
        sViewsWithIds.put(com.rennevio.R.id.refresh_layout, 11);
        sViewsWithIds.put(com.rennevio.R.id.tab_one_text, 12);
        sViewsWithIds.put(com.rennevio.R.id.tab_two_text, 13);
        sViewsWithIds.put(com.rennevio.R.id.tab_three_text, 14);
        sViewsWithIds.put(com.rennevio.R.id.tab_four_text, 15);
        sViewsWithIds.put(com.rennevio.R.id.pager, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FollowSentenceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FollowSentenceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.rennevio.databinding.FollowButtonBaseBinding) bindings[4]
            , (com.rennevio.databinding.InputBaseLayoutBinding) bindings[5]
            , (com.rennevio.databinding.FollowReadBaseBinding) bindings[6]
            , (com.rennevio.databinding.BaseHeaderBinding) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.rennevio.weight.MySlidingTabLayout) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        setContainedBinding(this.collapsingHeader);
        setContainedBinding(this.banner);
        setContainedBinding(this.tabBar);
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        collapsingHeader.invalidateAll();
        banner.invalidateAll();
        tabBar.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (collapsingHeader.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        collapsingHeader.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
        tabBar.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCollapsingHeader((com.rennevio.databinding.FollowButtonBaseBinding) object, fieldId);
            case 1 :
                return onChangeBanner((com.rennevio.databinding.InputBaseLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTabBar((com.rennevio.databinding.FollowReadBaseBinding) object, fieldId);
            case 3 :
                return onChangeTitleBar((com.rennevio.databinding.BaseHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollapsingHeader(com.rennevio.databinding.FollowButtonBaseBinding CollapsingHeader, int fieldId) {
        if (fieldId == com.rennevio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner(com.rennevio.databinding.InputBaseLayoutBinding Banner, int fieldId) {
        if (fieldId == com.rennevio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabBar(com.rennevio.databinding.FollowReadBaseBinding TabBar, int fieldId) {
        if (fieldId == com.rennevio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.rennevio.databinding.BaseHeaderBinding TitleBar, int fieldId) {
        if (fieldId == com.rennevio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(collapsingHeader);
        executeBindingsOn(banner);
        executeBindingsOn(tabBar);
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collapsingHeader
        flag 1 (0x2L): banner
        flag 2 (0x4L): tabBar
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): null
    flag mapping end*/
}
