package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.mock_score_detail_fragment: 25 views found by id. No variables are declared.
 */
public class MockScoreDetailBindingImpl extends MockScoreDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.card_view1, 1);
        sViewsWithIds.put(com.rennevio.R.id.card_view2, 2);
        sViewsWithIds.put(com.rennevio.R.id.scroll_view, 3);
        sViewsWithIds.put(com.rennevio.R.id.layout_item1, 4);
        sViewsWithIds.put(com.rennevio.R.id.layout_item2, 5);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout1, 6);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout2, 7);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout3, 8);
        sViewsWithIds.put(com.rennevio.R.id.recycle_view1, 9);
        sViewsWithIds.put(com.rennevio.R.id.recycle_view2, 10);
        sViewsWithIds.put(com.rennevio.R.id.text_view1, 11);
        sViewsWithIds.put(com.rennevio.R.id.text_view2, 12);
        sViewsWithIds.put(com.rennevio.R.id.text_view3, 13);
        sViewsWithIds.put(com.rennevio.R.id.text_view4, 14);
        sViewsWithIds.put(com.rennevio.R.id.text_view5, 15);
        sViewsWithIds.put(com.rennevio.R.id.text_view6, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_view7, 17);
        sViewsWithIds.put(com.rennevio.R.id.text_view8, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_view9, 19);
        sViewsWithIds.put(com.rennevio.R.id.text_view10, 20);
        sViewsWithIds.put(com.rennevio.R.id.text_view11, 21);
        sViewsWithIds.put(com.rennevio.R.id.text_view12, 22);
        sViewsWithIds.put(com.rennevio.R.id.text_view13, 23);
        sViewsWithIds.put(com.rennevio.R.id.text_view14, 24);
        sViewsWithIds.put(com.rennevio.R.id.view_divider, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MockScoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MockScoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.rennevio.weight.RecycleViewScroll) bindings[9]
            , (com.rennevio.weight.RecycleViewScroll) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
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
