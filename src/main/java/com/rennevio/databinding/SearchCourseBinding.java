/*
 * Turns a six-slot layout with a ConstraintLayout root into typed references for
 * MyCourseRecordFragmentBinding, and keeps one included base_smart_recycler binding in step with
 * it. mapBindings fills slot 1 with the included binding and slots 2 to 5 with views found by id.
 * The included binding is registered as a child. Invalidation, pending-binding checks, the
 * lifecycle owner and bind execution are all passed on to it. dirtyFlags uses 0x1 for a reported
 * change in the included binding and 0x2 for invalidateAll.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class SearchCourseBinding extends MyCourseRecordFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Slot 0, the root, holds one include tagged base_smart_recycler. Its binding goes to slot
        // 1, which is cast to BaseSmartRecyclerBinding.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // include
        includes.setIncludes(
                0, new String[]{"base_smart_recycler"},
                new int[]{1}, new int[]{R.layout.base_smart_recycler});
        // Views
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts. For example, et_search lands in slot 4
        // and is passed on as a TextView.
        sViewsWithIds.put(R.id.view15, 2);
        sViewsWithIds.put(R.id.rl_search_course, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
    }

    /**
     * All bits are set until invalidateAll narrows the mask to 0x2.
     */
    private long dirtyFlags = -1;

    public SearchCourseBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private SearchCourseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the included binding. The slots are read in
        // the superclass parameter order: 4, 1, 5, 3, 2.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (com.rennevio.databinding.BaseSmartRecyclerBinding) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.view.View) bindings[2]
        );
        // The included binding reaches this class as the inherited headerBinding field.
        // Registering it as a child routes its rebind requests through this binding.
        this.setContainedBinding(this.headerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then links root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending 0x1, which a full invalidation covers.
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, because executeBindings only runs bindings it
        // already has pending.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Nothing is stored, and true is returned for every variableId.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the included binding's observers follow the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding. Other ids return false.
                return onChangeRecycler((com.rennevio.databinding.BaseSmartRecyclerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecycler(com.rennevio.databinding.BaseSmartRecyclerBinding Recycler, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole included binding changed. It sets bit 0x1, and returning
            // true asks for a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock first, so a change that arrives during the pass sets a
        // new bit.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The only work is running the included binding's pending bindings now.
        executeBindingsOn(headerBinding);
    }
}
