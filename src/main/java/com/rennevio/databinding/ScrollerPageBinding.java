/*
 * Binds the layout that backs SassIntroductionAcBinding. mapBindings walks the root into a 13-slot
 * array using the id table and include table built once in the static block, and the private
 * constructor casts each slot into the superclass constructor. mDirtyFlags, read and written only
 * under synchronized(this), records pending work. invalidateAll and changes of the included V2
 * header set bits in it, executeBindings clears it and runs the header's bindings, and
 * hasPendingBindings asks both this object and the header. setLifecycleOwner also forwards the
 * owner to the header.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.scrollerview.MyScrollerView;

public class ScrollerPageBinding extends SassIntroductionAcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Slot 1 holds the base_header_v2 binding, included directly in the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"base_header_v2"}, new int[]{1},
            new int[]{R.layout.base_header_v2});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Id-to-slot table; R.id.imageView33, for instance, lands in slot 10 and becomes the
        // superclass's second ImageView argument.
        sparseIntArray.put(R.id.msv_null, 2);
        sparseIntArray.put(R.id.cl_null, 3);
        sparseIntArray.put(R.id.textView75, 4);
        sparseIntArray.put(R.id.textView78, 5);
        sparseIntArray.put(R.id.textView79, 6);
        sparseIntArray.put(R.id.textView80, 7);
        sparseIntArray.put(R.id.imageView32, 8);
        sparseIntArray.put(R.id.textView81, 9);
        sparseIntArray.put(R.id.imageView33, 10);
        sparseIntArray.put(R.id.textView82, 11);
        sparseIntArray.put(R.id.imageView34, 12);
    }

    public ScrollerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes,
            sViewsWithIds));
    }

    private ScrollerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, which onFieldChange treats as
        // the header.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[3], (ImageView) bindings[8],
            (ImageView) bindings[10], (ImageView) bindings[12], (BaseHeaderV2Binding) bindings[1],
            (MyScrollerView) bindings[2], (TextView) bindings[4], (TextView) bindings[5],
            (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9],
            (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        // Makes the header route its rebind requests through this binding instead of scheduling
        // its own pass.
        setContainedBinding(headerBinding);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; the -1 set above is overwritten
        // with 2 at this point.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBaseHeader((BaseHeaderV2Binding) object, fieldId);
    }

    private boolean onChangeBaseHeader(BaseHeaderV2Binding viewBinding0, int fieldId) {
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
            this.mDirtyFlags = 2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the header runs, so a change raised during the header's pass
        // sets a fresh bit and is not lost.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
