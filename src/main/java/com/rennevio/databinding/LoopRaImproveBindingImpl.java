package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.loop_ra_improve_ac: 17 views found by id. No variables are declared.
 */
public class LoopRaImproveBindingImpl extends LoopRaImproveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.card_view1, 1);
        sViewsWithIds.put(com.rennevio.R.id.card_view2, 2);
        sViewsWithIds.put(com.rennevio.R.id.card_view3, 3);
        sViewsWithIds.put(com.rennevio.R.id.card_view4, 4);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon1, 5);
        sViewsWithIds.put(com.rennevio.R.id.view_divider, 6);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon2, 7);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon3, 8);
        sViewsWithIds.put(com.rennevio.R.id.iv_icon4, 9);
        sViewsWithIds.put(com.rennevio.R.id.recycle_view, 10);
        sViewsWithIds.put(com.rennevio.R.id.text_view1, 11);
        sViewsWithIds.put(com.rennevio.R.id.text_view2, 12);
        sViewsWithIds.put(com.rennevio.R.id.text_view3, 13);
        sViewsWithIds.put(com.rennevio.R.id.text_view4, 14);
        sViewsWithIds.put(com.rennevio.R.id.text_view5, 15);
        sViewsWithIds.put(com.rennevio.R.id.text_view6, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_view7, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoopRaImproveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LoopRaImproveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
