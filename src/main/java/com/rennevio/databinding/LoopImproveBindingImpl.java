package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.loop_improve_activity: 17 views found by id. No variables are declared.
 */
public class LoopImproveBindingImpl extends LoopImproveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.card_first, 1);
        sViewsWithIds.put(com.rennevio.R.id.card_second, 2);
        sViewsWithIds.put(com.rennevio.R.id.card_third, 3);
        sViewsWithIds.put(com.rennevio.R.id.card_fourth, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_first, 5);
        sViewsWithIds.put(com.rennevio.R.id.divider_view, 6);
        sViewsWithIds.put(com.rennevio.R.id.image_second, 7);
        sViewsWithIds.put(com.rennevio.R.id.image_third, 8);
        sViewsWithIds.put(com.rennevio.R.id.image_fourth, 9);
        sViewsWithIds.put(com.rennevio.R.id.scroll_list, 10);
        sViewsWithIds.put(com.rennevio.R.id.text_first, 11);
        sViewsWithIds.put(com.rennevio.R.id.text_second, 12);
        sViewsWithIds.put(com.rennevio.R.id.text_third, 13);
        sViewsWithIds.put(com.rennevio.R.id.text_fourth, 14);
        sViewsWithIds.put(com.rennevio.R.id.text_fifth, 15);
        sViewsWithIds.put(com.rennevio.R.id.text_sixth, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_seventh, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoopImproveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LoopImproveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.rennevio.weight.RecycleViewScroll) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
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
