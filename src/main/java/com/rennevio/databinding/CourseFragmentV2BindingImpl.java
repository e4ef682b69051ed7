package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.course_fragment_v2: 22 views found by id and 1 included layout. No variables are declared.
 */
public class CourseFragmentV2BindingImpl extends CourseFragmentV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"course_base_ad"},
            new int[] {5},
            new int[] {com.rennevio.R.layout.course_base_ad});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.card_view, 1);
        sViewsWithIds.put(com.rennevio.R.id.guideline, 2);
        sViewsWithIds.put(com.rennevio.R.id.image_banner, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_icon, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_course, 6);
        sViewsWithIds.put(com.rennevio.R.id.image_live, 7);
        sViewsWithIds.put(com.rennevio.R.id.image_mine, 8);
        sViewsWithIds.put(com.rennevio.R.id.image_notice, 9);
        sViewsWithIds.put(com.rennevio.R.id.list_course, 10);
        sViewsWithIds.put(com.rennevio.R.id.list_recommend, 11);
        sViewsWithIds.put(com.rennevio.R.id.shadow_left, 12);
        sViewsWithIds.put(com.rennevio.R.id.shadow_right, 13);
        sViewsWithIds.put(com.rennevio.R.id.card_search, 14);
        sViewsWithIds.put(com.rennevio.R.id.refresh_layout, 15);
        sViewsWithIds.put(com.rennevio.R.id.text_title, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_search, 17);
        sViewsWithIds.put(com.rennevio.R.id.text_more, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_hot, 19);
        sViewsWithIds.put(com.rennevio.R.id.text_new, 20);
        sViewsWithIds.put(com.rennevio.R.id.text_rank, 21);
        sViewsWithIds.put(com.rennevio.R.id.text_count, 22);
        sViewsWithIds.put(com.rennevio.R.id.text_tag, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CourseFragmentV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CourseFragmentV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.rennevio.databinding.CourseBaseAdBinding) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.rennevio.weight.RecycleViewScroll) bindings[10]
            , (com.rennevio.weight.RecycleViewScroll) bindings[11]
            , (com.lihang.ShadowLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        setContainedBinding(this.includedHeader);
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
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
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
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((com.rennevio.databinding.CourseBaseAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(com.rennevio.databinding.CourseBaseAdBinding IncludedHeader, int fieldId) {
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
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
