/*
 * Wraps a three-slot layout: mapBindings puts the root ConstraintLayout in slot 0, the binding of
 * the base_header_v2 include in slot 1, and the RecyclerView found by id in slot 2. The included
 * header, titleBar, is the only observed child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, while mDirtyFlags tracks its change
 * bit and the full-rebind bit 0x2.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ListPageV2Binding extends FrameworkExampleAcBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    // bit 0 marks the included header, bit 1 requests a full rebind
    private long mDirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListPageV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private ListPageV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field; slot 1 is cast to BaseHeaderV2Binding and slot 2 to
        // RecyclerView.
        super(bindingComponent, root, 1
            , (com.rennevio.databinding.BaseHeaderV2Binding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Links titleBar as a contained child, so its change reports reach onFieldChange; this
        // happens before invalidateAll calls into it.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit 0, since the full rebind re-runs titleBar anyway.
                mDirtyFlags = 0x2L;
        }
        // Invalidated before requestRebind, so the scheduled pass finds titleBar dirty.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.rennevio.databinding.BaseHeaderV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.rennevio.databinding.BaseHeaderV2Binding ObservableHeader, int fieldId) {
        // Only field id 0, the all-properties id, counts: flags of 0x2 become 0x3 and true is
        // returned so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before titleBar runs, so reports arriving during its pass keep their bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    static {
        INCLUDES = new IncludedLayouts(3);
        // Slot 0, the root, contains the base_header_v2 include, whose binding goes to slot 1.
        INCLUDES.setIncludes(0, 
            new String[] {"base_header_v2"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.base_header_v2});
            VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(com.rennevio.R.id.rv_content, 2);
    }
}
