package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.mock_category_activity: 8 views found by id and 1 included layout. No variables are declared.
 */
public class MockCategoryActivityBindingImpl extends MockCategoryActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"base_header_white"},
            new int[] {2},
            new int[] {com.rennevio.R.layout.base_header_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.card_view, 1);
        sViewsWithIds.put(com.rennevio.R.id.image_first, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_second, 4);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout, 5);
        sViewsWithIds.put(com.rennevio.R.id.recycle_view, 6);
        sViewsWithIds.put(com.rennevio.R.id.text_first, 7);
        sViewsWithIds.put(com.rennevio.R.id.text_second, 8);
        sViewsWithIds.put(com.rennevio.R.id.text_third, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MockCategoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MockCategoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.rennevio.weight.RecycleViewScroll) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        setContainedBinding(this.includedBar);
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
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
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
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBar((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBar(com.rennevio.databinding.BaseHeaderWhiteBinding IncludedBar, int fieldId) {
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
        executeBindingsOn(includedBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBar
        flag 1 (0x2L): null
    flag mapping end*/
}
