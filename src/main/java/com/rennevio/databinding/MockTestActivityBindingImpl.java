package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.mock_test_activity: 23 views found by id. No variables are declared.
 */
public class MockTestActivityBindingImpl extends MockTestActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.edit_text, 1);
        sViewsWithIds.put(com.rennevio.R.id.fill_blank_view, 2);
        sViewsWithIds.put(com.rennevio.R.id.grid_layout, 3);
        sViewsWithIds.put(com.rennevio.R.id.divider, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_one, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_two, 6);
        sViewsWithIds.put(com.rennevio.R.id.image_three, 7);
        sViewsWithIds.put(com.rennevio.R.id.image_four, 8);
        sViewsWithIds.put(com.rennevio.R.id.linear_one, 9);
        sViewsWithIds.put(com.rennevio.R.id.relative_one, 10);
        sViewsWithIds.put(com.rennevio.R.id.linear_two, 11);
        sViewsWithIds.put(com.rennevio.R.id.relative_two, 12);
        sViewsWithIds.put(com.rennevio.R.id.relative_three, 13);
        sViewsWithIds.put(com.rennevio.R.id.list_view, 14);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar, 15);
        sViewsWithIds.put(com.rennevio.R.id.scroller_view, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_one, 17);
        sViewsWithIds.put(com.rennevio.R.id.text_two, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_three, 19);
        sViewsWithIds.put(com.rennevio.R.id.text_four, 20);
        sViewsWithIds.put(com.rennevio.R.id.text_five, 21);
        sViewsWithIds.put(com.rennevio.R.id.text_six, 22);
        sViewsWithIds.put(com.rennevio.R.id.divider2, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MockTestActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MockTestActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.rennevio.weight.textfillinview.FillBlankView) bindings[2]
            , (com.rennevio.weight.FixGridLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.rennevio.weight.RecycleViewScroll) bindings[14]
            , (android.widget.SeekBar) bindings[15]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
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
