/*
 * Connects the change-input layout to its views: mapBindings fills a 10-slot array from the static
 * tables, and the constructor passes those views to the superclass and makes the included
 * base_header binding a child binding. One long of dirty bits tracks pending work. invalidateAll
 * or a header change sets it, and executeBindings clears it and also runs the header's pending
 * bindings. The layout binds no variables, so each pass only refreshes the header.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ChangeInputBinding extends ChangeInfoActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit until the constructor's invalidateAll stores 0x2; onChangeHeader adds 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Parent index 0 puts the include directly under the root; its binding fills slot 1, which
        // is cast to BaseHeaderBinding below.
        sIncludes.setIncludes(0, new String[]{"base_header"}, new int[]{1}, new int[]{R.layout.base_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_input, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.view_divide, 4);
        sViewsWithIds.put(R.id.btn_confim, 5);
        sViewsWithIds.put(R.id.pv_head, 6);
        sViewsWithIds.put(R.id.iv_add, 7);
        sViewsWithIds.put(R.id.tv_notice, 8);
        sViewsWithIds.put(R.id.tv_change, 9);
    }

    public ChangeInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChangeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields; field 0 is the header.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (EditText) bindings[3]
                , (BaseHeaderBinding) bindings[1]
                , (ImageView) bindings[7]
                , (PhotoView) bindings[6]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (View) bindings[4]
        );
        // From here on, the header's rebind requests pass through this binding.
        setContainedBinding(header);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are bound even if
        // nothing changes later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header keeps its own flags; invalidating it here makes the next
        // executeBindingsOn(header) refresh it fully.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((BaseHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(BaseHeaderBinding header, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps a pending 0x2. True tells the framework to schedule a rebind, and for
                // any other field id the method returns false and leaves the bits alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the value is ignored for every id.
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
        // Runs the header's pending bindings now, inside this pass, instead of in a separate
        // frame.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
