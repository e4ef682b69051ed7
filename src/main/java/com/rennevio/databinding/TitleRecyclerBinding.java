/*
 * Binds a layout made of a root ConstraintLayout, an included smart recycler and eight views found
 * by id onto LinkMockListAcBinding. The public constructor maps the tree into 10 slots. The
 * private constructor casts the slots into the parent's fields, registers the include as
 * includedBottomBar and tags the root. invalidateAll, setLifecycleOwner, hasPendingBindings and
 * executeBindings each update or check mDirtyFlags under synchronized(this), then forward to
 * includedBottomBar.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class TitleRecyclerBinding extends LinkMockListAcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // 10 is one more than the top slot, 9, and must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The smart recycler sits under the root at index 0 and lands in slot 1, which is cast to
        // BaseSmartRecyclerBinding.
        sIncludes.setIncludes(0, new String[]{"base_smart_recycler"}, new int[]{1}, new int[]{R.layout.base_smart_recycler});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.imageView31, 6);
        sViewsWithIds.put(R.id.textView73, 7);
        sViewsWithIds.put(R.id.sl_rx, 8);
        sViewsWithIds.put(R.id.tv_skip, 9);
    }

    public TitleRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, the included recycler. sl_rx in slot 8 is
        // cast to CardView, and each cast must match the layout's view class.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[6]
                , (BaseSmartRecyclerBinding) bindings[1]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[2]
                , (CardView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[5]);

        // Links the include to this binding, so its rebind requests run in this binding's pass.
        setContainedBinding(this.includedBottomBar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full invalidation; bit 1 is set only when the include reports a change.
            this.mDirtyFlags = 2L;
        }

        this.includedBottomBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includedBottomBar; any other id returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludedBottomBar((BaseSmartRecyclerBinding) object, fieldId);
            default:
                return false;
        }
    }

    // Field id 0 means the whole included binding changed.
    private boolean onChangeIncludedBottomBar(BaseSmartRecyclerBinding includedBottomBar, int fieldId) {
        // Example: with the flags at 0, a whole-binding change sets them to 1, and the true return
        // makes the framework request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is discarded, and true is returned for every variableId.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding's own flags are zero.
        return this.includedBottomBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared unread, so each pass just runs includedBottomBar's pending
            // bindings.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.includedBottomBar);
    }
}
