/*
 * Locates the root, an included header and ten id'd views of an inflated layout, passes them to
 * the superclass constructor, and keeps one long of dirty flags. Bit 0x1 is set when the header
 * binding reports a change, and bit 0x2 is set by invalidateAll. executeBindings clears both bits
 * and then runs the header's pending bindings. The header is a contained binding, so invalidation,
 * pending checks and the lifecycle owner are forwarded to it.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class StepCardBinding extends com.rennevio.databinding.LoopAnalysisBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the count given to mapBindings: 0 is the root, 1 the included header,
        // and 2 to 11 the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits directly under the root at slot 0 and is bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_transparent"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.base_header_transparent});
        // Each id maps to its slot, e.g. imageView10 is bindings[2] and tv_btn_sec is
        // bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.imageView10, 2);
        sViewsWithIds.put(com.rennevio.R.id.cv_step, 3);
        sViewsWithIds.put(com.rennevio.R.id.tv_step_title, 4);
        sViewsWithIds.put(com.rennevio.R.id.rvs_content, 5);
        sViewsWithIds.put(com.rennevio.R.id.tv_ana_content, 6);
        sViewsWithIds.put(com.rennevio.R.id.cl_btn, 7);
        sViewsWithIds.put(com.rennevio.R.id.rl_btn, 8);
        sViewsWithIds.put(com.rennevio.R.id.tv_btn, 9);
        sViewsWithIds.put(com.rennevio.R.id.rl_btn_sec, 10);
        sViewsWithIds.put(com.rennevio.R.id.tv_btn_sec, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StepCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The twelve-slot array from mapBindings is unpacked by index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private StepCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching case 0 in onFieldChange. The
        // arguments are not in slot order (bindings[7] comes first, the header fourth), so each
        // cast must match the view at its index or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.rennevio.databinding.BaseHeaderTransparentBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.rennevio.weight.RecycleViewScroll) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Links the header so that its rebind requests are routed through this binding.
        setContainedBinding(this.headerBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll reaches headerBar, which must already be assigned.
        invalidateAll();
    }

    private boolean onChangeHeaderBar(com.rennevio.databinding.BaseHeaderTransparentBinding HeaderBar, int fieldId) {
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
            // Assignment replaces pending bits, e.g. 0x1 left by onChangeHeaderBar becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so both bindings rebind on the next pass.
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flags are zero, so pending work in the header alone
        // still makes the result true.
        if (headerBar.hasPendingBindings()) {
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
        headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other localFieldId returns false.
                return onChangeHeaderBar((com.rennevio.databinding.BaseHeaderTransparentBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the header runs, so a change flagged during the
            // header's pass survives as a new bit.
            mDirtyFlags = 0;
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBar
        flag 1 (0x2L): null
    flag mapping end*/
}
