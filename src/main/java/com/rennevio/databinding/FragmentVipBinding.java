/*
 * Binds a fourteen-slot layout into VipListActivityBinding: the LinearLayout root in slot 0 hosts
 * a base_header include whose binding fills slot 1, and twelve views take slots 2 to 13 from
 * VIEW_IDS. Nothing in this layout is bound directly, so the dirty-flag cycle serves the header.
 * invalidateAll and setLifecycleOwner are forwarded to baseHeader, and hasPendingBindings falls
 * through to it when no own bit is set. executeBindings clears the flags and then runs it.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public class FragmentVipBinding extends VipListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // The root hosts the base_header include, which mapBindings creates as a child binding in
        // slot 1.
        INCLUDES.setIncludes(0, new String[]{"base_header"}, new int[]{1}, new int[]{R.layout.base_header});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_header, 2);
        VIEW_IDS.put(R.id.tv_vip_days, 3);
        VIEW_IDS.put(R.id.tv_vip, 4);
        VIEW_IDS.put(R.id.rvs_content, 5);
        VIEW_IDS.put(R.id.iv_activity, 6);
        VIEW_IDS.put(R.id.rl_vip, 7);
        VIEW_IDS.put(R.id.ll_ai_vip, 8);
        VIEW_IDS.put(R.id.ll_ai_write, 9);
        VIEW_IDS.put(R.id.ll_ai_download, 10);
        VIEW_IDS.put(R.id.tv_agree, 11);
        VIEW_IDS.put(R.id.rvs_question, 12);
        VIEW_IDS.put(R.id.tv_call_us, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private FragmentVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[6]
        // (iv_activity) is passed before bindings[2] (iv_header), both as ImageView. The 1
        // reserves the single observer that onFieldChange handles.
        super(bindingComponent, root, 1, (BaseHeaderBinding) bindings[1], (ImageView) bindings[6], (ImageView) bindings[2], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (RelativeLayout) bindings[7], (RecycleViewScroll) bindings[5], (RecycleViewScroll) bindings[12], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[3]);
        // Makes baseHeader route its rebind requests through this binding, so its bindings run
        // inside this binding's executeBindings.
        setContainedBinding(this.baseHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        }
        return !this.baseHeader.hasPendingBindings() ? false : true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation bit, kept apart from bit 1, which a header change
            // sets.
            this.mDirtyFlags = 2;
        }
        this.baseHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Observer id 0 carries the BaseHeaderBinding; any other id returns false without touching
        // the flags.
        return onChangeViewModelState((BaseHeaderBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private boolean onChangeViewModelState(BaseHeaderBinding viewModelState, int fieldId) {
        // Only fieldId 0, a change to the whole object, dirties this binding.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.baseHeader);
    }
}
