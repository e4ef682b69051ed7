/*
 * Hands the views of a five-slot layout with a ConstraintLayout root to
 * SassHomeWorkDetailFragmentBinding. The layout has no includes, no variables and no observed
 * fields. Views are found once by id through sViewsWithIds. After that, only a single invalidate
 * bit is tracked, and a bind pass just clears it.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class EmptyListBinding extends SassHomeWorkDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must match the indices the constructor casts. For example, ll_null lands in
        // slot 2 and is taken as a ScrollView.
        sViewsWithIds.put(R.id.rv_content, 1);
        sViewsWithIds.put(R.id.ll_null, 2);
        sViewsWithIds.put(R.id.iv_null, 3);
        sViewsWithIds.put(R.id.tv_null, 4);
    }

    /**
     * All bits are set, so the binding is pending until invalidateAll narrows the mask to 0x1.
     */
    private long dirtyFlags = -1;

    public EmptyListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private EmptyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ScrollView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this class uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind. Afterwards hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
