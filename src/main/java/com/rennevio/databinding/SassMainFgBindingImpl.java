package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.sass_main_fg: 13 views found by id. No variables are declared.
 */
public class SassMainFgBindingImpl extends SassMainFgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.root_layout, 1);
        sViewsWithIds.put(com.rennevio.R.id.back_image, 2);
        sViewsWithIds.put(com.rennevio.R.id.share_image, 3);
        sViewsWithIds.put(com.rennevio.R.id.more_image, 4);
        sViewsWithIds.put(com.rennevio.R.id.scroller_view, 5);
        sViewsWithIds.put(com.rennevio.R.id.recycler_view, 6);
        sViewsWithIds.put(com.rennevio.R.id.refresh_layout, 7);
        sViewsWithIds.put(com.rennevio.R.id.title_view, 8);
        sViewsWithIds.put(com.rennevio.R.id.name_view, 9);
        sViewsWithIds.put(com.rennevio.R.id.time_view, 10);
        sViewsWithIds.put(com.rennevio.R.id.count_view, 11);
        sViewsWithIds.put(com.rennevio.R.id.desc_view, 12);
        sViewsWithIds.put(com.rennevio.R.id.tip_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SassMainFgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SassMainFgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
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
