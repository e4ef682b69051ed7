/*
 * Connects the search-list layout to its views: mapBindings fills a 10-slot array, and the
 * constructor hands the search box, refresh layout, scroll view, list, empty-state views and the
 * included base_header_white binding to the superclass, then makes the header a child binding.
 * Dirty bits track pending work. invalidateAll and header changes set them, and executeBindings
 * clears them and runs the header's pending bindings.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchListBinding extends TeamSearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 is set after a header change and 0x2 after invalidateAll; -1 holds only until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits directly under the root, at index 0, and its binding fills slot 1; the
        // id table covers slots 2 to 9.
        sIncludes.setIncludes(0, new String[]{"base_header_white"}, new int[]{1}, new int[]{R.layout.base_header_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_content, 2);
        sViewsWithIds.put(R.id.obv_view, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.ll_null, 6);
        sViewsWithIds.put(R.id.iv_null, 7);
        sViewsWithIds.put(R.id.tv_null, 8);
        sViewsWithIds.put(R.id.rvs_content, 9);
    }

    public SearchListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the header at slot 0.
        super(bindingComponent, root, 1
                , (EditText) bindings[4]
                , (BaseHeaderWhiteBinding) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (ObservableScrollView) bindings[3]
                , (RecycleViewScroll) bindings[9]
                , (SmartRefreshLayout) bindings[2]
                , (TextView) bindings[8]
        );
        // From now on, requests from the header to rebind are routed through this binding.
        setContainedBinding(header);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        // Schedules executeBindings rather than running it, so several invalidations before the
        // next frame lead to a single pass.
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
                return onChangeHeader((BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(BaseHeaderWhiteBinding header, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps 0x2 if it is still pending; returning true lets the framework schedule
                // the rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id and value are accepted, and nothing is stored.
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
        // The flags were cleared first, so a header change during this call marks them again.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
