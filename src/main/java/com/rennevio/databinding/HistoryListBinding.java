/*
 * Passes the views of a seven-slot layout with a RelativeLayout root to
 * SubjectListFragmentBinding, holding only the root itself. The layout has no includes, variables
 * or observed fields. The public constructor maps views by id once. After that, a single dirty bit
 * is set by invalidateAll and cleared by executeBindings, which binds nothing else.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class HistoryListBinding extends SubjectListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a distinct slot from 1 to 6. For example, rl_content_his lands in slot 3
        // and is cast to RelativeLayout.
        sViewsWithIds.put(R.id.srl_content, 1);
        sViewsWithIds.put(R.id.rv_topic, 2);
        sViewsWithIds.put(R.id.rl_content_his, 3);
        sViewsWithIds.put(R.id.iv_icon_his, 4);
        sViewsWithIds.put(R.id.tv_content_his, 5);
        sViewsWithIds.put(R.id.iv_delete_his, 6);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    public HistoryListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private HistoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read out of order (6, 4, 3, 2, 1, 5) to follow the superclass parameter
        // order. The 0 means no fields are observed.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then links root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. It marks a full invalidation.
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
        // Nothing is stored, and the result is true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flag, so hasPendingBindings turns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
