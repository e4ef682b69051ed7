package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.home_work_detail_ac: 45 views found by id and 1 included layout. No variables are declared.
 */
public class HomeWorkDetailAcBindingImpl extends HomeWorkDetailAcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_white"},
            new int[] {12},
            new int[] {com.rennevio.R.layout.base_header_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.app_bar, 1);
        sViewsWithIds.put(com.rennevio.R.id.text_title, 2);
        sViewsWithIds.put(com.rennevio.R.id.text_subtitle, 3);
        sViewsWithIds.put(com.rennevio.R.id.layout_top, 4);
        sViewsWithIds.put(com.rennevio.R.id.layout_info, 5);
        sViewsWithIds.put(com.rennevio.R.id.layout_teacher, 6);
        sViewsWithIds.put(com.rennevio.R.id.layout_student, 7);
        sViewsWithIds.put(com.rennevio.R.id.layout_score, 8);
        sViewsWithIds.put(com.rennevio.R.id.layout_rank, 9);
        sViewsWithIds.put(com.rennevio.R.id.layout_time, 10);
        sViewsWithIds.put(com.rennevio.R.id.grid_layout, 11);
        sViewsWithIds.put(com.rennevio.R.id.image_cover, 13);
        sViewsWithIds.put(com.rennevio.R.id.image_share, 14);
        sViewsWithIds.put(com.rennevio.R.id.layout_bottom, 15);
        sViewsWithIds.put(com.rennevio.R.id.scroll_content, 16);
        sViewsWithIds.put(com.rennevio.R.id.coordinator_root, 17);
        sViewsWithIds.put(com.rennevio.R.id.frame_container, 18);
        sViewsWithIds.put(com.rennevio.R.id.tab_layout, 19);
        sViewsWithIds.put(com.rennevio.R.id.text_label1, 20);
        sViewsWithIds.put(com.rennevio.R.id.text_label2, 21);
        sViewsWithIds.put(com.rennevio.R.id.text_label3, 22);
        sViewsWithIds.put(com.rennevio.R.id.text_label4, 23);
        sViewsWithIds.put(com.rennevio.R.id.text_label5, 24);
        sViewsWithIds.put(com.rennevio.R.id.text_label6, 25);
        sViewsWithIds.put(com.rennevio.R.id.text_label7, 26);
        sViewsWithIds.put(com.rennevio.R.id.text_label8, 27);
        sViewsWithIds.put(com.rennevio.R.id.text_label9, 28);
        sViewsWithIds.put(com.rennevio.R.id.text_label10, 29);
        sViewsWithIds.put(com.rennevio.R.id.text_label11, 30);
        sViewsWithIds.put(com.rennevio.R.id.text_label12, 31);
        sViewsWithIds.put(com.rennevio.R.id.text_label13, 32);
        sViewsWithIds.put(com.rennevio.R.id.text_label14, 33);
        sViewsWithIds.put(com.rennevio.R.id.text_label15, 34);
        sViewsWithIds.put(com.rennevio.R.id.text_label16, 35);
        sViewsWithIds.put(com.rennevio.R.id.text_label17, 36);
        sViewsWithIds.put(com.rennevio.R.id.text_label18, 37);
        sViewsWithIds.put(com.rennevio.R.id.text_label19, 38);
        sViewsWithIds.put(com.rennevio.R.id.text_label20, 39);
        sViewsWithIds.put(com.rennevio.R.id.text_label21, 40);
        sViewsWithIds.put(com.rennevio.R.id.text_label22, 41);
        sViewsWithIds.put(com.rennevio.R.id.text_label23, 42);
        sViewsWithIds.put(com.rennevio.R.id.text_label24, 43);
        sViewsWithIds.put(com.rennevio.R.id.text_label25, 44);
        sViewsWithIds.put(com.rennevio.R.id.divider_bottom, 45);
        sViewsWithIds.put(com.rennevio.R.id.view_pager, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeWorkDetailAcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private HomeWorkDetailAcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.rennevio.weight.FixGridLayoutV2) bindings[11]
            , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (com.rennevio.weight.MySlidingTabLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[45]
            , (androidx.viewpager.widget.ViewPager) bindings[46]
            );
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
                return onChangeIncludedToolbar((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.rennevio.databinding.BaseHeaderWhiteBinding IncludedToolbar, int fieldId) {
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
