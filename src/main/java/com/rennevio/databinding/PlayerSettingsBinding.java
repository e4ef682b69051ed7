/*
 * Binds a 30-slot layout, made of a root ConstraintLayout, an included transparent header and 28
 * views found by id, onto the fields of LoopPracticeActivityBinding. The public constructor maps
 * the tree once. The private constructor casts each slot to its view type in the parent's
 * parameter order, registers the header binding as includedSeekBarBinding and tags the root. Later
 * calls only move mDirtyFlags and forward to that single included binding.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.seekbar.IndicatorSeekBar;
import com.rennevio.weight.seekbar.IndicatorStayLayout;

public class PlayerSettingsBinding extends LoopPracticeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // 30 is one more than the top slot, 29, and must equal the count passed to mapBindings.
        // Adding a view means raising both numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The header sits under the root at index 0 and lands in slot 1, which is cast to
        // BaseHeaderTransparentBinding and stored as includedSeekBarBinding.
        sIncludes.setIncludes(0, new String[]{"base_header_transparent"}, new int[]{1}, new int[]{R.layout.base_header_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView10, 2);
        sViewsWithIds.put(R.id.cv_mp3, 3);
        sViewsWithIds.put(R.id.iv_tt, 4);
        sViewsWithIds.put(R.id.tv_mp3, 5);
        sViewsWithIds.put(R.id.tv_mp3_m, 6);
        sViewsWithIds.put(R.id.cv_model, 7);
        sViewsWithIds.put(R.id.iv_mode, 8);
        sViewsWithIds.put(R.id.tv_model, 9);
        sViewsWithIds.put(R.id.rg_model, 10);
        sViewsWithIds.put(R.id.rb_list, 11);
        sViewsWithIds.put(R.id.rb_random, 12);
        sViewsWithIds.put(R.id.iv_times, 13);
        sViewsWithIds.put(R.id.tv_times, 14);
        sViewsWithIds.put(R.id.isl_jg, 15);
        // id_seekB_ in slot 16 is cast to IndicatorSeekBar, and isl_jg in slot 15 to
        // IndicatorStayLayout, so both views must keep those classes in the layout.
        sViewsWithIds.put(R.id.id_seekB_, 16);
        sViewsWithIds.put(R.id.cv_loop, 17);
        sViewsWithIds.put(R.id.iv_tt_l, 18);
        sViewsWithIds.put(R.id.tv_q_t, 19);
        sViewsWithIds.put(R.id.tv_q_d, 20);
        sViewsWithIds.put(R.id.tv_notice, 21);
        sViewsWithIds.put(R.id.iv_tt_v, 22);
        sViewsWithIds.put(R.id.tv_qt_vip, 23);
        sViewsWithIds.put(R.id.cv_cover, 24);
        sViewsWithIds.put(R.id.imageView11, 25);
        sViewsWithIds.put(R.id.textView44, 26);
        sViewsWithIds.put(R.id.textView45, 27);
        sViewsWithIds.put(R.id.rl_btn, 28);
        sViewsWithIds.put(R.id.tv_btn, 29);
    }

    public PlayerSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private PlayerSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, the single header binding. Arguments
        // follow the parent's parameter order, so slot 24 comes first and slot 14 last, and every
        // cast must match the layout's view class.
        super(bindingComponent, root, 1
                , (CardView) bindings[24]
                , (CardView) bindings[17]
                , (CardView) bindings[7]
                , (CardView) bindings[3]
                , (IndicatorSeekBar) bindings[16]
                , (ImageView) bindings[2]
                , (ImageView) bindings[25]
                , (BaseHeaderTransparentBinding) bindings[1]
                , (IndicatorStayLayout) bindings[15]
                , (ImageView) bindings[8]
                , (ImageView) bindings[13]
                , (ImageView) bindings[4]
                , (ImageView) bindings[18]
                , (ImageView) bindings[22]
                , (RadioButton) bindings[11]
                , (RadioButton) bindings[12]
                , (RadioGroup) bindings[10]
                , (RelativeLayout) bindings[28]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (TextView) bindings[23]
                , (TextView) bindings[14]);

        // Links the header binding to this binding, so its rebind requests come here and run in
        // the same pass.
        setContainedBinding(this.includedSeekBarBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation bit; bit 1 is set only by
            // onChangeIncludedSeekBarBinding.
            this.mDirtyFlags = 2L;
        }

        this.includedSeekBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedSeekBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludedSeekBarBinding((BaseHeaderTransparentBinding) object, fieldId);
            default:
                return false;
        }
    }

    // Field id 0 means the whole included binding changed.
    private boolean onChangeIncludedSeekBarBinding(BaseHeaderTransparentBinding IncludedSeekBarBinding, int fieldId) {
        // Example: after a rebind the flags are 0. A whole-binding change sets bit 1, so the flags
        // become 1 and hasPendingBindings turns true, while the true return lets the framework
        // schedule executeBindings.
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
        // The value is discarded, and true is returned for every variableId.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding's own flags are zero.
        return this.includedSeekBarBinding.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags without reading them means each pass simply runs the header's
            // pending work.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.includedSeekBarBinding);
    }
}
