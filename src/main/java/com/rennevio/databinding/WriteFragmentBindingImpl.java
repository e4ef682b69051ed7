package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.write_fragment: 18 views found by id and 1 included layout. No variables are declared.
 */
public class WriteFragmentBindingImpl extends WriteFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"course_guide_layout"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.course_guide_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.image_first, 2);
        sViewsWithIds.put(com.rennevio.R.id.image_second, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_third, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_fourth, 5);
        sViewsWithIds.put(com.rennevio.R.id.name_layout_first, 6);
        sViewsWithIds.put(com.rennevio.R.id.name_layout_second, 7);
        sViewsWithIds.put(com.rennevio.R.id.name_layout_third, 8);
        sViewsWithIds.put(com.rennevio.R.id.name_layout_fourth, 9);
        sViewsWithIds.put(com.rennevio.R.id.time_layout_first, 10);
        sViewsWithIds.put(com.rennevio.R.id.time_layout_second, 11);
        sViewsWithIds.put(com.rennevio.R.id.time_layout_third, 12);
        sViewsWithIds.put(com.rennevio.R.id.time_layout_fourth, 13);
        sViewsWithIds.put(com.rennevio.R.id.text_first, 14);
        sViewsWithIds.put(com.rennevio.R.id.text_second, 15);
        sViewsWithIds.put(com.rennevio.R.id.text_third, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_fourth, 17);
        sViewsWithIds.put(com.rennevio.R.id.text_fifth, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_sixth, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WriteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WriteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.rennevio.databinding.CourseGuideLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        setContainedBinding(this.courseGuideInclude);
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
        courseGuideInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (courseGuideInclude.hasPendingBindings()) {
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
        courseGuideInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourseGuideInclude((com.rennevio.databinding.CourseGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseGuideInclude(com.rennevio.databinding.CourseGuideLayoutBinding CourseGuideInclude, int fieldId) {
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
        executeBindingsOn(courseGuideInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseGuideInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
