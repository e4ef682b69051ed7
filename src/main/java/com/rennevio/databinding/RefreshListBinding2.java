/*
 * Binds a list screen, made of a root LinearLayout, an included white header and six views found
 * by id (among them a SmartRefreshLayout and a RecyclerView), onto LearnHistoryActivityBinding.
 * The public constructor maps the tree into 8 slots. The private constructor casts the slots into
 * the parent's fields, registers the header as topBar and tags the root. From then on, mDirtyFlags
 * tracks this binding's own pending state, and every lifecycle, invalidation and execution call is
 * forwarded to topBar.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding2 extends LearnHistoryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // The 8 slots are root 0, header 1 and ids 2 to 7; this number must match the count given
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"base_header_white"}, new int[]{1}, new int[]{R.layout.base_header_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_content, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
        sViewsWithIds.put(R.id.tv_no_more, 4);
        sViewsWithIds.put(R.id.ll_null, 5);
        sViewsWithIds.put(R.id.iv_null, 6);
        sViewsWithIds.put(R.id.tv_null, 7);
    }

    public RefreshListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, topBar. srl_content in slot 2 must be a
        // SmartRefreshLayout and rv_content in slot 3 a RecyclerView, or the casts fail.
        super(bindingComponent, root, 1
                , (BaseHeaderWhiteBinding) bindings[1]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]);

        setContainedBinding(this.topBar);
        // The root here is a LinearLayout, so the cast must change if the layout's root type
        // changes.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full invalidation; bit 1 is reserved for a topBar change.
            this.mDirtyFlags = 2L;
        }

        this.topBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTopBar((BaseHeaderWhiteBinding) object, fieldId);
            default:
                return false;
        }
    }

    // Field id 0 means the whole included binding changed.
    private boolean onChangeTopBar(BaseHeaderWhiteBinding topBar, int fieldId) {
        // Example: with the flags at 0, a whole-binding change on topBar sets them to 1, and true
        // asks the framework for a rebind.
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
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Consulted only once this binding's own flags are zero.
        return this.topBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared unread; the pass only runs topBar's pending bindings.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.topBar);
    }
}
