/*
 * Binds the pte home layout to the fields declared by MockListActivityBinding. A static table maps
 * view ids to slots, mapBindings fills an 11-slot array from the root, and the private constructor
 * casts each slot into the superclass constructor. The only tracked state is mDirtyFlags, guarded
 * by synchronized(this). invalidateAll and header changes set bits in it, hasPendingBindings reads
 * it together with the header's own state, and executeBindings clears it and runs the header's
 * bindings. Lifecycle owners pass through to the included header so both share one owner.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.youth.banner.Banner;

public class PteHomeBinding extends MockListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Slot 2 holds the included base_header_white binding, which sits inside the view in slot
        // 1; slot 0 is the root ConstraintLayout.
        ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"base_header_white"}, new int[]{2},
            new int[]{R.layout.base_header_white});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to its slot in the bindings array; for example R.id.vp_content goes to slot
        // 4, which the constructor casts to ViewPager.
        sparseIntArray.put(R.id.sl_title, 3);
        sparseIntArray.put(R.id.vp_content, 4);
        sparseIntArray.put(R.id.ll_exam_type, 5);
        sparseIntArray.put(R.id.tv_pte_core, 6);
        sparseIntArray.put(R.id.v_core, 7);
        sparseIntArray.put(R.id.tv_pte_a, 8);
        sparseIntArray.put(R.id.v_a, 9);
        sparseIntArray.put(R.id.cb_banner, 10);
    }

    public PteHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
            sViewsWithIds));
    }

    private PteHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observed slot, id 0, which onFieldChange treats as the
        // included header.
        super(bindingComponent, root, 1, (Banner) bindings[10],
            (BaseHeaderWhiteBinding) bindings[2], (LinearLayout) bindings[5],
            (LinearLayout) bindings[1], (MySlidingTabLayout) bindings[3],
            (TextView) bindings[8], (TextView) bindings[6], (View) bindings[9], (View) bindings[7],
            (ViewPager) bindings[4]);
        this.mDirtyFlags = -1L;
        // Links the header binding to this one, so a rebind the header requests is run from this
        // binding's pass.
        setContainedBinding(titleBarBinding);
        this.bottomLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the tag mapBindings used to locate this view, leaving the tag free.
        constraintLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass so the header gets bound even if nothing changes later;
        // the -1 set above is overwritten with 2 here.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBaseHeader((BaseHeaderWhiteBinding) object, fieldId);
    }

    private boolean onChangeBaseHeader(BaseHeaderWhiteBinding viewBinding0, int fieldId) {
        // field id 0 means any property of the included header changed
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation; bit 1 is set only by header changes in
            // onChangeBaseHeader.
            this.mDirtyFlags = 2L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(titleBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
