package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.learning_grade_accuracy_fg: 16 views found by id. No variables are declared.
 */
public class LearningGradeAccuracyFragmentBindingImpl extends LearningGradeAccuracyFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.root_layout, 1);
        sViewsWithIds.put(com.rennevio.R.id.card_view, 2);
        sViewsWithIds.put(com.rennevio.R.id.tab_scroll, 3);
        sViewsWithIds.put(com.rennevio.R.id.content_layout, 4);
        sViewsWithIds.put(com.rennevio.R.id.header_layout, 5);
        sViewsWithIds.put(com.rennevio.R.id.recycle_view_one, 6);
        sViewsWithIds.put(com.rennevio.R.id.recycle_view_two, 7);
        sViewsWithIds.put(com.rennevio.R.id.text_one, 8);
        sViewsWithIds.put(com.rennevio.R.id.text_two, 9);
        sViewsWithIds.put(com.rennevio.R.id.text_three, 10);
        sViewsWithIds.put(com.rennevio.R.id.text_four, 11);
        sViewsWithIds.put(com.rennevio.R.id.text_five, 12);
        sViewsWithIds.put(com.rennevio.R.id.text_six, 13);
        sViewsWithIds.put(com.rennevio.R.id.text_seven, 14);
        sViewsWithIds.put(com.rennevio.R.id.text_eight, 15);
        sViewsWithIds.put(com.rennevio.R.id.divider, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LearningGradeAccuracyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LearningGradeAccuracyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.rennevio.weight.RecycleViewScroll) bindings[6]
            , (com.rennevio.weight.RecycleViewScroll) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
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
