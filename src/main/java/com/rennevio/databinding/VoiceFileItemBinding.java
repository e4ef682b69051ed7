/*
 * Binds a five-slot item layout with no includes and no observed fields. mapBindings fills slots 1
 * to 4 through VIEW_IDS alone, and the constructor passes them to the parent in field order. The
 * only state is mDirtyFlags, which invalidateAll sets and executeBindings clears without binding
 * anything.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VoiceFileItemBinding extends HomeWorkFileItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    /**
     * Holds only the full-rebind bit 0x1; the constructor's -1L is replaced at once by
     * invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VoiceFileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private VoiceFileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so no change reports are registered. The casts follow the
        // parent's field order: slot 2 is iv_pic, cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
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
        // No variables are declared for this layout; the id and value are ignored and the method
        // returns true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there are no reports to handle, and false schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that happens, because the layout has no expressions or
            // children.
            mDirtyFlags = 0;
        }
    }
    static {
        // Null tells mapBindings that this layout has no include tags to resolve.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.rennevio.R.id.tv_voice, 1);
        VIEW_IDS.put(com.rennevio.R.id.iv_pic, 2);
        VIEW_IDS.put(com.rennevio.R.id.ll_file, 3);
        VIEW_IDS.put(com.rennevio.R.id.tv_file_name, 4);
    }
}
