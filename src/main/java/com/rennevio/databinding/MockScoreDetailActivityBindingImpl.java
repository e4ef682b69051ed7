package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.mock_score_detail_activity: 41 views found by id. No variables are declared.
 */
public class MockScoreDetailActivityBindingImpl extends MockScoreDetailActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.fill_blank_view, 1);
        sViewsWithIds.put(com.rennevio.R.id.image_one, 2);
        sViewsWithIds.put(com.rennevio.R.id.image_two, 3);
        sViewsWithIds.put(com.rennevio.R.id.image_three, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_four, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_five, 6);
        sViewsWithIds.put(com.rennevio.R.id.layout_one, 7);
        sViewsWithIds.put(com.rennevio.R.id.layout_two, 8);
        sViewsWithIds.put(com.rennevio.R.id.layout_three, 9);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_one, 10);
        sViewsWithIds.put(com.rennevio.R.id.layout_four, 11);
        sViewsWithIds.put(com.rennevio.R.id.layout_five, 12);
        sViewsWithIds.put(com.rennevio.R.id.frame_layout, 13);
        sViewsWithIds.put(com.rennevio.R.id.layout_six, 14);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_two, 15);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout_three, 16);
        sViewsWithIds.put(com.rennevio.R.id.recycle_view_one, 17);
        sViewsWithIds.put(com.rennevio.R.id.recycle_view_two, 18);
        sViewsWithIds.put(com.rennevio.R.id.recycle_view_three, 19);
        sViewsWithIds.put(com.rennevio.R.id.progress_bar, 20);
        sViewsWithIds.put(com.rennevio.R.id.scroller_view, 21);
        sViewsWithIds.put(com.rennevio.R.id.text_one, 22);
        sViewsWithIds.put(com.rennevio.R.id.text_two, 23);
        sViewsWithIds.put(com.rennevio.R.id.text_three, 24);
        sViewsWithIds.put(com.rennevio.R.id.text_four, 25);
        sViewsWithIds.put(com.rennevio.R.id.text_five, 26);
        sViewsWithIds.put(com.rennevio.R.id.text_six, 27);
        sViewsWithIds.put(com.rennevio.R.id.text_seven, 28);
        sViewsWithIds.put(com.rennevio.R.id.text_eight, 29);
        sViewsWithIds.put(com.rennevio.R.id.text_nine, 30);
        sViewsWithIds.put(com.rennevio.R.id.text_ten, 31);
        sViewsWithIds.put(com.rennevio.R.id.text_eleven, 32);
        sViewsWithIds.put(com.rennevio.R.id.text_twelve, 33);
        sViewsWithIds.put(com.rennevio.R.id.text_thirteen, 34);
        sViewsWithIds.put(com.rennevio.R.id.text_fourteen, 35);
        sViewsWithIds.put(com.rennevio.R.id.text_fifteen, 36);
        sViewsWithIds.put(com.rennevio.R.id.text_sixteen, 37);
        sViewsWithIds.put(com.rennevio.R.id.divider_one, 38);
        sViewsWithIds.put(com.rennevio.R.id.divider_two, 39);
        sViewsWithIds.put(com.rennevio.R.id.divider_three, 40);
        sViewsWithIds.put(com.rennevio.R.id.divider_four, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MockScoreDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private MockScoreDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rennevio.weight.textfillinview.FillBlankView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.rennevio.weight.RecycleViewScroll) bindings[17]
            , (com.rennevio.weight.RecycleViewScroll) bindings[18]
            , (com.rennevio.weight.RecycleViewScroll) bindings[19]
            , (android.widget.SeekBar) bindings[20]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
