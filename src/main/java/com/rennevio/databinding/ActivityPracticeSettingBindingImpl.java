package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevio.R;

/**
 * Binding of R.layout.activity_practice_setting: the root in slot 0, includes (direct children of the root) and ids in slots 1 to 15.
 */
public class ActivityPracticeSettingBindingImpl extends ActivityPracticeSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
            , new String[]{"base_header_v2"}
            , new int[]{1}
            , new int[]{R.layout.base_header_v2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noise_switch_off, 2);
        sViewsWithIds.put(R.id.switch_practice, 3);
        sViewsWithIds.put(R.id.noise_levels, 4);
        sViewsWithIds.put(R.id.tv_noise_title, 5);
        sViewsWithIds.put(R.id.switch_noise, 6);
        sViewsWithIds.put(R.id.noise_mild, 7);
        sViewsWithIds.put(R.id.iv_noise_mild, 8);
        sViewsWithIds.put(R.id.noise_ordinary, 9);
        sViewsWithIds.put(R.id.iv_noise_ordinary, 10);
        sViewsWithIds.put(R.id.noise_strong, 11);
        sViewsWithIds.put(R.id.iv_noise_strong, 12);
        sViewsWithIds.put(R.id.extra_setting_one, 13);
        sViewsWithIds.put(R.id.extra_setting_two, 14);
        sViewsWithIds.put(R.id.extra_setting_three, 15);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPracticeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPracticeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BaseHeaderV2Binding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        setContainedBinding(toolbarInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        if (toolbarInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
    }
}
