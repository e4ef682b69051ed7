package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.home_work_issues_item: 11 views found by id. No variables are declared.
 */
public class HomeWorkIssuesItemBindingImpl extends HomeWorkIssuesItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.home_work_root_layout, 1);
        sViewsWithIds.put(com.rennevio.R.id.issue_list_layout, 2);
        sViewsWithIds.put(com.rennevio.R.id.first_issue_image, 3);
        sViewsWithIds.put(com.rennevio.R.id.second_issue_image, 4);
        sViewsWithIds.put(com.rennevio.R.id.third_issue_image, 5);
        sViewsWithIds.put(com.rennevio.R.id.first_recycle_view, 6);
        sViewsWithIds.put(com.rennevio.R.id.second_recycle_view, 7);
        sViewsWithIds.put(com.rennevio.R.id.first_title_text, 8);
        sViewsWithIds.put(com.rennevio.R.id.second_title_text, 9);
        sViewsWithIds.put(com.rennevio.R.id.third_title_text, 10);
        sViewsWithIds.put(com.rennevio.R.id.fourth_title_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeWorkIssuesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeWorkIssuesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.rennevio.weight.RecycleViewScroll) bindings[6]
            , (com.rennevio.weight.RecycleViewScroll) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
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
