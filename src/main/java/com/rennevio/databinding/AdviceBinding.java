/*
 * Locates the root, an included header and five id'd views of an inflated layout, passes them to
 * the superclass constructor, and tracks rebinding work in one long of dirty flags. Bit 0x1 is set
 * when the header reports a change through onFieldChange, and bit 0x2 is set by invalidateAll.
 * executeBindings clears both bits and then runs the header's own pending bindings. The header is
 * a contained binding, so invalidation, pending checks and the lifecycle owner are forwarded to it
 * as well.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class AdviceBinding extends com.rennevio.databinding.LoopTestMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the count given to mapBindings: slot 0 is the root, slot 1 the
        // included header, and slots 2 to 6 the views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under the view at slot 0, and its binding is stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_white"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.base_header_white});
        // Each id maps to its slot in the bindings array, e.g. rl_advice lands at bindings[2] and
        // rvs_content at bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.rl_advice, 2);
        sViewsWithIds.put(com.rennevio.R.id.iv_ai, 3);
        sViewsWithIds.put(com.rennevio.R.id.tv_center_title, 4);
        sViewsWithIds.put(com.rennevio.R.id.tv_detail, 5);
        sViewsWithIds.put(com.rennevio.R.id.rvs_content, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdviceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root once and returns the seven-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private AdviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and it matches case 0 in onFieldChange.
        // The arguments are not in slot order, and each cast must match the view at its index or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.rennevio.weight.RecycleViewScroll) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Links the header to this binding so that its rebind requests are routed through here.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, because invalidateAll reaches titleBar.
        invalidateAll();
    }

    private boolean onChangeTitleBar(com.rennevio.databinding.BaseHeaderWhiteBinding TitleBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and leaves the flags as they
        // were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bit is replaced, e.g. 0x1 left by
            // onChangeTitleBar becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so both bindings rebind on the next pass.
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
        // Reached only when this binding has no bits set, so pending work in the header alone
        // still makes the result true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id; no field here stores a variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other localFieldId falls through to
                // false.
                return onChangeTitleBar((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the header runs, so a change the header flags during
            // its own pass survives as a new bit.
            mDirtyFlags = 0;
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
