/*
 * Binds a root ConstraintLayout and two included layouts, a white header and a smart recycler,
 * onto the fields inherited from HomeWorkListAcBinding, and keeps the three bindings in step. The
 * public constructor maps the view tree into a 3-slot array. The private constructor hands slots 1
 * and 2 to the parent as topBar and includedBottomBar and registers both as contained bindings.
 * After that, invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each
 * forward to both included bindings. mDirtyFlags, guarded by synchronized(this), records only
 * whether this binding itself owes a rebind.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class HeaderRecyclerBinding2 extends HomeWorkListAcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes hang off the root at index 0. base_header_white lands in slot 1 and
        // base_smart_recycler in slot 2, the two slots the private constructor casts to
        // BaseHeaderWhiteBinding and BaseSmartRecyclerBinding.
        sIncludes.setIncludes(0, new String[]{"base_header_white", "base_smart_recycler"}, new int[]{1, 2}, new int[]{R.layout.base_header_white, R.layout.base_smart_recycler});
        // No views are registered by id, so the 3-slot array holds only the root and the two
        // includes.
        sViewsWithIds = null;
    }

    public HeaderRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, one for each included binding, matching
        // the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (BaseHeaderWhiteBinding) bindings[1]
                , (BaseSmartRecyclerBinding) bindings[2]);

        setContainedBinding(this.topBar);
        setContainedBinding(this.includedBottomBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits above the two change bits (1 for includedBottomBar, 2 for topBar), so a
            // full invalidation stays distinct from a child change; it also replaces the initial
            // -1.
            mDirtyFlags = 4L;
        }

        topBar.invalidateAll();
        includedBottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        includedBottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is includedBottomBar and 1 is topBar. A true result makes the framework
        // request a rebind, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludedBottomBar((BaseSmartRecyclerBinding) object, fieldId);
            case 1:
                return this.onChangeTopBar((BaseHeaderWhiteBinding) object, fieldId);
            default:
                return false;
        }
    }

    // Field id 0 means the whole included binding changed.
    private boolean onChangeIncludedBottomBar(BaseSmartRecyclerBinding includedBottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTopBar(BaseHeaderWhiteBinding topBar, int fieldId) {
        // Example: with flags at 0, a whole-binding change on topBar ORs in 2, so
        // hasPendingBindings reports true until executeBindings runs.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is discarded, and true comes back for every variableId.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding's own flags are zero; topBar is asked before
        // includedBottomBar.
        if (topBar.hasPendingBindings()) {
            return true;
        } else {
            return includedBottomBar.hasPendingBindings();
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so each run just executes the pending work
            // of both included bindings.
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.topBar);
        ViewDataBinding.executeBindingsOn(this.includedBottomBar);
    }
}
