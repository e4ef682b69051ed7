package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.course_guide_layout: 13 views found by id. No variables are declared.
 */
public class CourseGuideLayoutBindingImpl extends CourseGuideLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.first_layout, 1);
        sViewsWithIds.put(com.rennevio.R.id.second_layout, 2);
        sViewsWithIds.put(com.rennevio.R.id.third_layout, 3);
        sViewsWithIds.put(com.rennevio.R.id.fourth_layout, 4);
        sViewsWithIds.put(com.rennevio.R.id.first_image, 5);
        sViewsWithIds.put(com.rennevio.R.id.second_image, 6);
        sViewsWithIds.put(com.rennevio.R.id.third_image, 7);
        sViewsWithIds.put(com.rennevio.R.id.fourth_image, 8);
        sViewsWithIds.put(com.rennevio.R.id.fifth_image, 9);
        sViewsWithIds.put(com.rennevio.R.id.sixth_image, 10);
        sViewsWithIds.put(com.rennevio.R.id.first_bar, 11);
        sViewsWithIds.put(com.rennevio.R.id.second_bar, 12);
        sViewsWithIds.put(com.rennevio.R.id.arrow_image, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CourseGuideLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CourseGuideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
