/*
 * Locates the root, an included header and seven id'd views of an inflated layout, passes them to
 * the superclass constructor, and keeps one long of dirty flags. Bit 0x1 is set when the header
 * binding reports a change, and bit 0x2 is set by invalidateAll. executeBindings clears both bits
 * and then runs the header's pending bindings. The header is a contained binding, so invalidation,
 * pending checks and the lifecycle owner also reach it.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ExampleBinding extends com.rennevio.databinding.FrameworkCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count given to mapBindings: 0 is the root, 1 the included header,
        // and 2 to 8 the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits directly under the root at slot 0 and is bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_header_v2"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.base_header_v2});
        // Each id maps to its slot, e.g. ic_rv is bindings[2] and btn_right is bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.ic_rv, 2);
        sViewsWithIds.put(com.rennevio.R.id.textView60, 3);
        sViewsWithIds.put(com.rennevio.R.id.rvs_content, 4);
        sViewsWithIds.put(com.rennevio.R.id.rvs_example, 5);
        sViewsWithIds.put(com.rennevio.R.id.ll_btn, 6);
        sViewsWithIds.put(com.rennevio.R.id.btn_left, 7);
        sViewsWithIds.put(com.rennevio.R.id.btn_right, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExampleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The nine-slot array from mapBindings is unpacked by index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ExampleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching case 0 in onFieldChange. The
        // arguments are not in slot order (bindings[7] is first), so each cast has to match the
        // view found at its index.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[2]
            , (com.rennevio.databinding.BaseHeaderV2Binding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.rennevio.weight.RecycleViewScroll) bindings[4]
            , (com.rennevio.weight.RecycleViewScroll) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Links the header so that its rebind requests pass through this binding.
        setContainedBinding(this.headerBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll reaches headerBar.
        invalidateAll();
    }

    private boolean onChangeHeaderBar(com.rennevio.databinding.BaseHeaderV2Binding HeaderBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and changes nothing.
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
            // Replaces rather than ORs, so a pending 0x1 from onChangeHeaderBar becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so both bindings rebind together.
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
        // still counts.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id; nothing here stores a variable.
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
                // Slot 0 is the only observed field; any other localFieldId returns false.
                return onChangeHeaderBar((com.rennevio.databinding.BaseHeaderV2Binding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the header runs, so a change flagged during the header's pass stays
            // set.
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
