/*
 * Connects a LinearLayout-rooted layout that includes base_header_v2 to the fields of
 * VipGiftActivityBinding, keeping the header as a child binding. mapBindings fills nine slots: the
 * root in 0, the header binding in 1, and the refresh layout, scroll view, two text views, image,
 * tab layout and view pager in 2 through 8. No variables or expressions are bound, so a rebind
 * only clears this binding's flags and runs the header's pending bindings. Invalidation and the
 * lifecycle owner are passed to the header as well.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.rennevio.weight.viewpager.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TabContentBinding extends VipGiftActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Include index 0 places the header directly under the root, and its binding lands in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"base_header_v2"}, new int[]{1}, new int[]{R.layout.base_header_v2});
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_content, 2);
        sViewsWithIds.put(R.id.obv_view, 3);
        sViewsWithIds.put(R.id.tv_vip_time, 4);
        sViewsWithIds.put(R.id.tv_person, 5);
        sViewsWithIds.put(R.id.iv_img, 6);
        sViewsWithIds.put(R.id.sl_title, 7);
        sViewsWithIds.put(R.id.vp_content, 8);
    }

    public TabContentBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    private TabContentBinding(
            @Nullable DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5 (tv_person) goes
        // before slot 4 (tv_vip_time), and slot 2 (srl_content) is fifth.
        super(bindingComponent, root, 1, (BaseHeaderV2Binding) bindings[1], (ImageView) bindings[6], (ObservableScrollView) bindings[3], (MySlidingTabLayout) bindings[7], (SmartRefreshLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (WrapContentHeightViewPager) bindings[8]);
        // Registers the header as a child binding so its rebind requests are routed through this
        // one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have set every flag bit before this line; invalidateAll narrows them
        // to 0x2 and also dirties the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. titleBar.invalidateAll follows so that both sides are dirty.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts even when this binding's own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is accepted and the value ignored, so the result is always true and
        // nothing is rebound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on after the base class stores it, so header and parent share one
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((BaseHeaderV2Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(BaseHeaderV2Binding Header, int fieldId) {
        // Only BR._all marks bit 0; for example 0x2 becomes 0x3, while other field ids return
        // false and leave the flags alone.
        if (fieldId == com.rennevio.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so either bit leads only to running the
        // header's pending bindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    // bit 0: header changed, bit 1: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}
