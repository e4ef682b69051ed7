/*
 * Binds an eleven-slot layout into BaseHeaderWhiteBinding, with the root in slot 0 and ten views
 * mapped by id into slots 1 to 10. No private root field is kept; the root itself is handed to the
 * superclass as one of its LinearLayout fields. No data is bound, so the dirty flag only drops
 * from -1 or 1 to 0 when executeBindings runs.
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

import com.rennevio.R;

public class TitleBarBinding3 extends BaseHeaderWhiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.v_top, 1);
        VIEW_IDS.put(R.id.ll_appbar, 2);
        VIEW_IDS.put(R.id.rl_left, 3);
        VIEW_IDS.put(R.id.iv_back, 4);
        VIEW_IDS.put(R.id.tv_left, 5);
        VIEW_IDS.put(R.id.tv_title, 6);
        VIEW_IDS.put(R.id.rl_right, 7);
        VIEW_IDS.put(R.id.tv_right, 8);
        VIEW_IDS.put(R.id.iv_right, 9);
        VIEW_IDS.put(R.id.tv_unread, 10);
    }

    public TitleBarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, plus v_top through tv_unread at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private TitleBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is cast to LinearLayout, so a root of another type throws
        // ClassCastException here; no field observers are reserved.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[9], (LinearLayout) bindings[2], (LinearLayout) bindings[0], (RelativeLayout) bindings[3], (RelativeLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[10], (View) bindings[1]);
        // rightLayout is the only view whose tag the constructor clears, and this happens before
        // setRootTag stores this binding on the root view.
        this.rightLayout.setTag((Object) null);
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
