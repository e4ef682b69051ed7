/*
 * Binds a dialog layout with no includes and no observable fields onto MenuLayoutNewBinding. The
 * root ConstraintLayout in slot 0 goes to the parent as clRoot, and six views found by id fill
 * slots 1 to 6. With nothing nested, mDirtyFlags alone decides hasPendingBindings, and
 * executeBindings only clears it.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public class SelectionDialogBinding extends MenuLayoutNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // No includes are registered, so sViewsWithIds alone tells mapBindings where to store
        // views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_cover, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.rl_mt, 3);
        sViewsWithIds.put(R.id.rv_choice, 4);
        sViewsWithIds.put(R.id.btn_reset, 5);
        sViewsWithIds.put(R.id.btn_sure, 6);
    }

    public SelectionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are root 0 plus ids 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelectionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which matches onFieldChange returning false for every input.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (View) bindings[1]);

        // The root is held in the parent's clRoot field rather than a local mboundView0, so its
        // tag is cleared through that field.
        this.clRoot.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; it stays set until executeBindings runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is discarded, and true is returned for every variableId.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no included bindings, clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }
}
