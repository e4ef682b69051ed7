/*
 * Connects the problem-detail layout to its views: mapBindings fills a 4-slot array, and the
 * constructor passes the text view, the scrolling list and the included base_header_v2 binding to
 * the superclass, then makes the header a child binding. Dirty bits in one long mark pending work.
 * invalidateAll and header changes set them, and executeBindings clears them and runs the header's
 * pending bindings.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public class ProblemDetailBinding2 extends ProblemActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first; the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include lies directly under the root (index 0) and its binding takes slot 1; slots 2
        // and 3 come from the id table.
        sIncludes.setIncludes(0, new String[]{"base_header_v2"}, new int[]{1}, new int[]{R.layout.base_header_v2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_problem, 2);
        sViewsWithIds.put(R.id.rvs_content, 3);
    }

    public ProblemDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProblemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0 for the header, matching onFieldChange.
        super(bindingComponent, root, 1
                , (BaseHeaderV2Binding) bindings[1]
                , (RecycleViewScroll) bindings[3]
                , (TextView) bindings[2]
        );
        setContainedBinding(header);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites, so a pending 0x1 is replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, set after the superclass has taken it.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((BaseHeaderV2Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(BaseHeaderV2Binding header, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // Other field ids return false and leave the bits untouched.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work counts too, even when this binding's own bits are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
