/*
 * Binds a ConstraintLayout that includes base_header_v2 and base_smart_recycler, plus three more
 * views with ids, and passes them to FrameworkMineBinding. Invalidation, rebinding, pending checks
 * and lifecycle owner changes go to both included bindings as well as to this one. In dirtyFlags,
 * bits 0x1 and 0x2 record changes reported by the two included bindings, and 0x4 records a full
 * invalidation.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class DoubleHeaderBinding extends FrameworkMineBinding  {



    /**
     * 6 slots. setIncludes(0, ...) places both includes under the root, with base_header_v2 stored
     * in slot 1 and base_smart_recycler in slot 2.
     */
    @Nullable

    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);

    /**
     * Views with ids take slots 3 to 5, after the two include slots.
     */
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sIncludes.setIncludes(0

            ,new String[] {"base_header_v2", "base_smart_recycler"}

            ,new int[] {1, 2}

            ,new int[] {R.layout.base_header_v2, R.layout.base_smart_recycler});

        sViewsWithIds.put(R.id.ll_btn, 3);



        sViewsWithIds.put(R.id.btn_left, 4);



        sViewsWithIds.put(R.id.btn_right, 5);



    }





    /**
     * Starts with every bit set and is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long dirtyFlags = -1;

    @NonNull

    private final ConstraintLayout rootLayout;



    public DoubleHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));



    }



    private DoubleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 2 leaves room for both included bindings. Slot 2
        // (base_smart_recycler) is passed before slot 1 (base_header_v2) because that is the
        // superclass parameter order.
        super(bindingComponent, root, 2

            , (TextView) bindings[4]



            , (TextView) bindings[5]



            , (BaseSmartRecyclerBinding) bindings[2]

            , (BaseHeaderV2Binding) bindings[1]

            , (LinearLayout) bindings[3]



        );

        // Linking each included binding to this one routes rebinds that the child requests through
        // this binding.
        setContainedBinding(this.includedHeader);

        setContainedBinding(this.includedFooter);

        // The root has no superclass field, so it is kept here. Its tag is cleared, and setRootTag
        // stores this binding on root.
        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }



    @Override

    protected void executeBindings() {

        synchronized(this) {

            dirtyFlags = 0;

        }

        // This binding has no expressions of its own, so a rebind only clears its flags and then
        // runs the footer and header bindings.
        executeBindingsOn(includedFooter);

        executeBindingsOn(includedHeader);

    }

    @Override

    public void invalidateAll() {

        synchronized(this) {



            // 0x4 sits above the two per-include bits, so a full invalidation is kept distinct
            // from a single include change.
            dirtyFlags = 0x4L;



        }

        // Children are invalidated before requestRebind so that the scheduled pass also finds them
        // dirty.
        includedFooter.invalidateAll();

        includedHeader.invalidateAll();

        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized(this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        // Each child is checked under its own state after this binding's lock is released.
        if (includedFooter.hasPendingBindings()) {

            return true;

        }

        if (includedHeader.hasPendingBindings()) {

            return true;

        }

        return false;

    }



    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {



        return true;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId 0 expects a BaseSmartRecyclerBinding and 1 expects a BaseHeaderV2Binding.
        // Any other id reports no change.
        switch(localFieldId) {



            case 0 :

                return onChangeHeader((BaseSmartRecyclerBinding) object, fieldId);



            case 1 :

                return onChangeList((BaseHeaderV2Binding) object, fieldId);

        }

        return false;

    }

    private boolean onChangeHeader(BaseSmartRecyclerBinding Header, int fieldId) {

        switch (fieldId) {

            // Only fieldId 0 sets bit 0x1 and returns true. Other field ids leave the flags
            // untouched.
            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x1L;

                }

                return true;

            }

        }

        return false;

    }

    private boolean onChangeList(BaseHeaderV2Binding List, int fieldId) {

        switch (fieldId) {

            // Same pattern as above, but sets bit 0x2.
            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x2L;

                }

                return true;

            }

        }

        return false;

    }

    @Override

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);



        // Both included bindings get the same owner as this binding.
        includedFooter.setLifecycleOwner(lifecycleOwner);

        includedHeader.setLifecycleOwner(lifecycleOwner);

    }

}
