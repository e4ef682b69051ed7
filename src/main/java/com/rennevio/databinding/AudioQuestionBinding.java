/*
 * Connects the audio-question layout to its views: static tables tell mapBindings which view fills
 * which slot of a 12-element array, and the constructor passes those views to the superclass and
 * adopts the included header as a child binding. Dirty bits in one long record pending work.
 * invalidateAll or a header change sets them, requestRebind schedules executeBindings, and that
 * pass clears them and runs the header's pending bindings.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public class AudioQuestionBinding extends WordCheckActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with all bits set until the constructor's invalidateAll stores 0x2. Bit 0x1 marks a
     * header change, 0x2 marks a full invalidation, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits inside the view in slot 1, and its base_header binding is stored in
        // slot 2, which the constructor casts to BaseHeaderBinding.
        sIncludes.setIncludes(1, new String[]{"base_header"}, new int[]{2}, new int[]{R.layout.base_header});
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 3 to 11, and slot 0 is the root, so the array needs 12 entries.
        sViewsWithIds.put(R.id.fl_top, 3);
        sViewsWithIds.put(R.id.tv_language, 4);
        sViewsWithIds.put(R.id.tv_notice, 5);
        sViewsWithIds.put(R.id.rvs_content, 6);
        sViewsWithIds.put(R.id.rl_audio, 7);
        sViewsWithIds.put(R.id.tv_ques_title, 8);
        sViewsWithIds.put(R.id.iv_play, 9);
        sViewsWithIds.put(R.id.sb_content, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
    }

    public AudioQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AudioQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is the header, the only case onFieldChange handles.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (BaseHeaderBinding) bindings[2]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                , (RecycleViewScroll) bindings[6]
                , (SeekBar) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
        );
        // Makes this binding the header's container, so rebinds the header requests are routed
        // through here.
        setContainedBinding(header);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tag the layout left on the view, so the tag is free once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.layoutBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, so a pending 0x1 bit is replaced; the header itself is
            // invalidated right after.
            mDirtyFlags = 0x2L;
        }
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
                // OR keeps a pending 0x2 bit, and returning true makes the framework schedule a
                // rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Checked outside the lock, so header work counts as pending even when this binding's own
        // bits are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the header runs, so a header change raised during the pass sets the
            // bits again.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
