/*
 * Locates the root and eleven id'd child views of an inflated layout that has no includes, and
 * passes the children to the superclass constructor. No fields are observed, so the only dirty bit
 * comes from invalidateAll, and executeBindings just clears it without giving any view a value.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class TotalRateBinding extends com.rennevio.databinding.LearningGradeAccuracyItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings fills the slots only from the root and the ids below.
        sIncludes = null;
        // Ids map to slots 1 to 11, e.g. ll_total is bindings[1], ll_total_sh is bindings[7] and
        // tv_status_sh is bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.ll_total, 1);
        sViewsWithIds.put(com.rennevio.R.id.tv_section, 2);
        sViewsWithIds.put(com.rennevio.R.id.tv_total_rate, 3);
        sViewsWithIds.put(com.rennevio.R.id.tv_target_rate, 4);
        sViewsWithIds.put(com.rennevio.R.id.tv_correct_rate, 5);
        sViewsWithIds.put(com.rennevio.R.id.tv_status, 6);
        sViewsWithIds.put(com.rennevio.R.id.ll_total_sh, 7);
        sViewsWithIds.put(com.rennevio.R.id.tv_section_sh, 8);
        sViewsWithIds.put(com.rennevio.R.id.tv_correct_rate_sh, 9);
        sViewsWithIds.put(com.rennevio.R.id.tv_target_rate_sh, 10);
        sViewsWithIds.put(com.rennevio.R.id.tv_status_sh, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TotalRateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private TotalRateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The arguments are not in slot order (bindings[5]
        // is third and bindings[3] last), so each cast must match the view at its index or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. Setting it makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No includes exist, so only this binding's flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id; nothing here stores a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification returns false.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view receives a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
