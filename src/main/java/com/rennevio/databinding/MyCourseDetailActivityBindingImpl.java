package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.my_course_detail_activity: 26 views found by id and 1 included layout. No variables are declared.
 */
public class MyCourseDetailActivityBindingImpl extends MyCourseDetailActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(2, 
            new String[] {"base_header"},
            new int[] {9},
            new int[] {com.rennevio.R.layout.base_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.app_bar_layout, 1);
        sViewsWithIds.put(com.rennevio.R.id.layout_one, 2);
        sViewsWithIds.put(com.rennevio.R.id.coordinator_layout, 3);
        sViewsWithIds.put(com.rennevio.R.id.cl_dislike, 4);
        sViewsWithIds.put(com.rennevio.R.id.cl_like, 5);
        sViewsWithIds.put(com.rennevio.R.id.constraint_layout_three, 6);
        sViewsWithIds.put(com.rennevio.R.id.video_player, 7);
        sViewsWithIds.put(com.rennevio.R.id.image_one, 8);
        sViewsWithIds.put(com.rennevio.R.id.image_two, 10);
        sViewsWithIds.put(com.rennevio.R.id.image_three, 11);
        sViewsWithIds.put(com.rennevio.R.id.image_four, 12);
        sViewsWithIds.put(com.rennevio.R.id.layout_two, 13);
        sViewsWithIds.put(com.rennevio.R.id.layout_three, 14);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout, 15);
        sViewsWithIds.put(com.rennevio.R.id.recycler_view, 16);
        sViewsWithIds.put(com.rennevio.R.id.refresh_layout, 17);
        sViewsWithIds.put(com.rennevio.R.id.text_one, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_two, 19);
        sViewsWithIds.put(com.rennevio.R.id.text_three, 20);
        sViewsWithIds.put(com.rennevio.R.id.text_four, 21);
        sViewsWithIds.put(com.rennevio.R.id.text_five, 22);
        sViewsWithIds.put(com.rennevio.R.id.text_six, 23);
        sViewsWithIds.put(com.rennevio.R.id.divider_one, 24);
        sViewsWithIds.put(com.rennevio.R.id.divider_two, 25);
        sViewsWithIds.put(com.rennevio.R.id.divider_three, 26);
        sViewsWithIds.put(com.rennevio.R.id.divider_four, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public MyCourseDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MyCourseDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.rennevio.weight.MyStandardGSYVideoPlayr) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.rennevio.databinding.BaseHeaderBinding) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            );
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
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
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.rennevio.databinding.BaseHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.rennevio.databinding.BaseHeaderBinding IncludedToolbar, int fieldId) {
        if (fieldId == com.rennevio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
