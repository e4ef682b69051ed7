package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.mock_score_detail_item: 12 views found by id. No variables are declared.
 */
public class MockScoreDetailItemBindingImpl extends MockScoreDetailItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.layout_first, 1);
        sViewsWithIds.put(com.rennevio.R.id.layout_second, 2);
        sViewsWithIds.put(com.rennevio.R.id.text_first, 3);
        sViewsWithIds.put(com.rennevio.R.id.text_second, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_first, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_second, 6);
        sViewsWithIds.put(com.rennevio.R.id.text_third, 7);
        sViewsWithIds.put(com.rennevio.R.id.text_fourth, 8);
        sViewsWithIds.put(com.rennevio.R.id.text_fifth, 9);
        sViewsWithIds.put(com.rennevio.R.id.text_sixth, 10);
        sViewsWithIds.put(com.rennevio.R.id.text_seventh, 11);
        sViewsWithIds.put(com.rennevio.R.id.text_eighth, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MockScoreDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MockScoreDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
