/*
 * Holds a two-slot layout with a LinearLayout root and one TextView, which it passes to
 * MockTagItemBinding. There are no includes, variables or observed fields. A single dirty bit is
 * set by invalidateAll and cleared by executeBindings.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class MachineItemBinding extends MockTagItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_machine is the only id-mapped view, in slot 1. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_machine, 1);
    }

    /**
     * All bits are set until the constructor's invalidateAll leaves just 0x1.
     */
    private long dirtyFlags = -1;

    public MachineItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private MachineItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire bind, since no expressions exist.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
