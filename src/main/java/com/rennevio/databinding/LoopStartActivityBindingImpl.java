package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.loop_start_activity: 18 views found by id and 1 included layout. No variables are declared.
 */
public class LoopStartActivityBindingImpl extends LoopStartActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_transparent"},
            new int[] {6},
            new int[] {com.rennevio.R.layout.base_header_transparent});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.card_first, 1);
        sViewsWithIds.put(com.rennevio.R.id.card_second, 2);
        sViewsWithIds.put(com.rennevio.R.id.card_third, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_first, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_second, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_third, 7);
        sViewsWithIds.put(com.rennevio.R.id.image_fourth, 8);
        sViewsWithIds.put(com.rennevio.R.id.image_fifth, 9);
        sViewsWithIds.put(com.rennevio.R.id.container, 10);
        sViewsWithIds.put(com.rennevio.R.id.text_one, 11);
        sViewsWithIds.put(com.rennevio.R.id.text_two, 12);
        sViewsWithIds.put(com.rennevio.R.id.text_three, 13);
        sViewsWithIds.put(com.rennevio.R.id.text_four, 14);
        sViewsWithIds.put(com.rennevio.R.id.text_five, 15);
        sViewsWithIds.put(com.rennevio.R.id.text_six, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_seven, 17);
        sViewsWithIds.put(com.rennevio.R.id.text_eight, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_nine, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoopStartActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LoopStartActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.rennevio.databinding.BaseHeaderTransparentBinding) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        setContainedBinding(this.headerLayout);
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
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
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
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.rennevio.databinding.BaseHeaderTransparentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.rennevio.databinding.BaseHeaderTransparentBinding HeaderLayout, int fieldId) {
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
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
