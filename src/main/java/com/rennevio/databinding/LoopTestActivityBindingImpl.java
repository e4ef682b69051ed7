package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.loop_test_activity: 30 views found by id. No variables are declared.
 */
public class LoopTestActivityBindingImpl extends LoopTestActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.input_text, 1);
        sViewsWithIds.put(com.rennevio.R.id.fill_blank_view, 2);
        sViewsWithIds.put(com.rennevio.R.id.grid_layout, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_first, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_second, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_third, 6);
        sViewsWithIds.put(com.rennevio.R.id.image_fourth, 7);
        sViewsWithIds.put(com.rennevio.R.id.linear_first, 8);
        sViewsWithIds.put(com.rennevio.R.id.relative_first, 9);
        sViewsWithIds.put(com.rennevio.R.id.linear_second, 10);
        sViewsWithIds.put(com.rennevio.R.id.relative_second, 11);
        sViewsWithIds.put(com.rennevio.R.id.recycle_first, 12);
        sViewsWithIds.put(com.rennevio.R.id.recycle_second, 13);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar, 14);
        sViewsWithIds.put(com.rennevio.R.id.scroller_view, 15);
        sViewsWithIds.put(com.rennevio.R.id.text_first, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_second, 17);
        sViewsWithIds.put(com.rennevio.R.id.text_third, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_fourth, 19);
        sViewsWithIds.put(com.rennevio.R.id.text_fifth, 20);
        sViewsWithIds.put(com.rennevio.R.id.text_sixth, 21);
        sViewsWithIds.put(com.rennevio.R.id.text_seventh, 22);
        sViewsWithIds.put(com.rennevio.R.id.text_eighth, 23);
        sViewsWithIds.put(com.rennevio.R.id.text_ninth, 24);
        sViewsWithIds.put(com.rennevio.R.id.text_tenth, 25);
        sViewsWithIds.put(com.rennevio.R.id.view_first, 26);
        sViewsWithIds.put(com.rennevio.R.id.view_second, 27);
        sViewsWithIds.put(com.rennevio.R.id.view_third, 28);
        sViewsWithIds.put(com.rennevio.R.id.view_fourth, 29);
        sViewsWithIds.put(com.rennevio.R.id.web_view, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoopTestActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LoopTestActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.rennevio.weight.textfillinview.FillBlankView) bindings[2]
            , (com.rennevio.weight.FixGridLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.rennevio.weight.RecycleViewScroll) bindings[12]
            , (com.rennevio.weight.RecycleViewScroll) bindings[13]
            , (android.widget.SeekBar) bindings[14]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.webkit.WebView) bindings[30]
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
