/*
 * Binds a layout whose RelativeLayout root holds an inner LinearLayout with two included layouts,
 * a header and a smart recycler, plus three views found by id; it evaluates no expressions of its
 * own. The constructor resolves every view into a seven-slot array, hands them to the parent class
 * and registers both includes as contained bindings. One dirty-flag word, guarded by this object's
 * lock, records which include changed or that everything must rebind. invalidateAll sets it,
 * onFieldChange adds bits, and executeBindings clears it and forwards the work to the includes.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class ActionSheetBinding extends TestRecordActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // Seven slots: 0 is the root, 1 the inner LinearLayout, 2 and 3 the includes, 4 to 6 the
        // id-mapped views; this count must equal the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit inside slot 1, the inner LinearLayout, not the root; the three arrays
        // are parallel, so name, slot and layout resource at the same position belong together.
        sIncludes.setIncludes(1, 
            new String[] {"base_header_v2", "base_smart_recycler"},
            new int[] {2, 3},
            new int[] {R.layout.base_header_v2,
                R.layout.base_smart_recycler});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot where mapBindings stores the view it finds; the constructor
        // reads them back by these numbers.
        sViewsWithIds.put(R.id.ll_btn, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    public ActionSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order: buttons from
     * slots 5 and 6, the includes from 3 and 2, then the LinearLayout from 4.
     */
    private ActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is headerV2Include and 1 is toolbarInclude. This matches the
        // dispatch in onFieldChange and the flag map.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (BaseSmartRecyclerBinding) bindings[3]
            , (BaseHeaderV2Binding) bindings[2]
            , (LinearLayout) bindings[4]
            );
        // Registering the includes lets their changes reach this binding, which then sets the
        // dirty bit for that include.
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.headerV2Include);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag by which mapBindings located this view, as it needs no further lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // Runs last, once every view is assigned; it replaces the all-ones starting value of
        // mDirtyFlags with 0x4.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 1. Only field id 0, a change of the whole
     * object, sets bit 0x2 and returns true; any other id returns false and leaves the flags
     * alone.
     */
    private boolean onChangeSmartRecyclerInclude(BaseSmartRecyclerBinding smartRecyclerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderV2Include(BaseHeaderV2Binding headerV2Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so the full-rebind bit 0x4 replaces any per-include bits, then both
     * includes are invalidated before one rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerV2Include.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerV2Include.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: local field 1 with field id 0 goes to onChangeSmartRecyclerInclude, sets 0x2
        // and returns true; local field 2 or higher returns false without touching the flags.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeSmartRecyclerInclude((BaseSmartRecyclerBinding) object, fieldId);
        }
        return onChangeHeaderV2Include((BaseHeaderV2Binding) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is released before the includes are asked, so no child is queried while
            // this object is held.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerV2Include.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id and stores nothing, so no value passed here reaches a view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes run, so a change arriving during that run leaves a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerV2Include);
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerV2Include
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
