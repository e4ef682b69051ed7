/*
 * Connects a LinearLayout-rooted layout that includes base_header_white to the fields of
 * TeamInfoActivityBinding, keeping the header as a child binding. mapBindings fills 16 slots: the
 * root in 0, the BaseHeaderWhiteBinding in 1 and fourteen views in 2 through 15. Invalidation,
 * pending-binding checks, the lifecycle owner and execution are each forwarded to the header. This
 * binding binds no variables itself and only tracks a dirty flag.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

public class TeamInfoBinding extends TeamInfoActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The header is a direct child of the root in slot 0 and gets slot 1, which is why the id
        // table starts at 2.
        sIncludes.setIncludes(0, new String[]{"base_header_white"}, new int[]{1}, new int[]{R.layout.base_header_white});
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_team_name, 2);
        sViewsWithIds.put(R.id.tv_name_title, 3);
        sViewsWithIds.put(R.id.tv_team_name, 4);
        sViewsWithIds.put(R.id.rl_introduction, 5);
        sViewsWithIds.put(R.id.tv_introduction, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.rl_team_join, 8);
        sViewsWithIds.put(R.id.tv_team_join, 9);
        sViewsWithIds.put(R.id.tv_join_person, 10);
        sViewsWithIds.put(R.id.rl_recommend, 11);
        sViewsWithIds.put(R.id.tv_list_title, 12);
        sViewsWithIds.put(R.id.tv_member_count, 13);
        sViewsWithIds.put(R.id.rvs_content, 14);
        // The highest index, 15, plus one gives the 16 slots passed to mapBindings.
        sViewsWithIds.put(R.id.btn_sure, 15);
    }

    public TeamInfoBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));

    }

    private TeamInfoBinding(
            @Nullable DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order: the button in slot 15 comes first, then
        // the header in slot 1, and tv_team_name in slot 4 comes last.
        super(bindingComponent, root, 1, (Button) bindings[15], (BaseHeaderWhiteBinding) bindings[1], (ImageView) bindings[7], (RelativeLayout) bindings[5], (RelativeLayout) bindings[11], (RelativeLayout) bindings[8], (RelativeLayout) bindings[2], (RecycleViewScroll) bindings[14], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[4]);
        // Routes the white header's rebind requests through this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have set every flag bit by now; invalidateAll narrows them to 0x2 and
        // dirties the header too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The header's pending work counts even when this binding's own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is accepted and the value ignored, so the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on after the base class stores it, so both bindings share one
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is cast to BaseHeaderWhiteBinding to match the included
                // base_header_white layout.
                return onChangeHeader((BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(BaseHeaderWhiteBinding Header, int fieldId) {
        // Only BR._all sets bit 0; for example 0x2 becomes 0x3, while other ids return false and
        // leave the flags unchanged.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // After the flags are cleared the header's pending bindings run here, so a single rebind
        // of this binding also brings the header up to date.
        executeBindingsOn(titleBar);
    }

    // bit 0: header changed, bit 1: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}
