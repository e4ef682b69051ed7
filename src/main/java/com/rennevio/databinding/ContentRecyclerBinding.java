/*
 * Binds a layout whose root is a MyRelativeLayout holding one mapped RecyclerView, rv_content in
 * slot 1, into FollowAnswerFragmentBinding. With no includes, variables or observed fields, the
 * dirty-flag cycle does no view work: invalidateAll sets one bit and requests a rebind, and
 * executeBindings only clears it.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.weight.MyRelativeLayout;

public class ContentRecyclerBinding extends FollowAnswerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    private final MyRelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.rv_content, 1);
    }

    public ContentRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private ContentRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no local field observers, which is why onFieldChange reports no change
        // for any id.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mboundView0 = (MyRelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true and its value is dropped, since there is nothing here to
        // bind it to.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
