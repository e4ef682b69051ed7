package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.follow_answer_item: 22 views found by id. No variables are declared.
 */
public class FollowAnswerItemBindingImpl extends FollowAnswerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.grid_layout, 1);
        sViewsWithIds.put(com.rennevio.R.id.image_one, 2);
        sViewsWithIds.put(com.rennevio.R.id.image_two, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_three, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_four, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_five, 6);
        sViewsWithIds.put(com.rennevio.R.id.linear_one, 7);
        sViewsWithIds.put(com.rennevio.R.id.linear_two, 8);
        sViewsWithIds.put(com.rennevio.R.id.linear_three, 9);
        sViewsWithIds.put(com.rennevio.R.id.linear_four, 10);
        sViewsWithIds.put(com.rennevio.R.id.relative_one, 11);
        sViewsWithIds.put(com.rennevio.R.id.relative_two, 12);
        sViewsWithIds.put(com.rennevio.R.id.relative_three, 13);
        sViewsWithIds.put(com.rennevio.R.id.scroll_list, 14);
        sViewsWithIds.put(com.rennevio.R.id.text_one, 15);
        sViewsWithIds.put(com.rennevio.R.id.text_two, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_three, 17);
        sViewsWithIds.put(com.rennevio.R.id.text_four, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_five, 19);
        sViewsWithIds.put(com.rennevio.R.id.text_six, 20);
        sViewsWithIds.put(com.rennevio.R.id.divider_top, 21);
        sViewsWithIds.put(com.rennevio.R.id.divider_bottom, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FollowAnswerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FollowAnswerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rennevio.weight.FixGridLayoutV2) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.rennevio.weight.RecycleViewScroll) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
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
