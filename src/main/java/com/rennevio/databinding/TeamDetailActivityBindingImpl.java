package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.team_tetail_activity: 17 views found by id and 1 included layout. No variables are declared.
 */
public class TeamDetailActivityBindingImpl extends TeamDetailActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"base_header"},
            new int[] {2},
            new int[] {com.rennevio.R.layout.base_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.card_view, 1);
        sViewsWithIds.put(com.rennevio.R.id.image_view, 3);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout, 4);
        sViewsWithIds.put(com.rennevio.R.id.scroller_view, 5);
        sViewsWithIds.put(com.rennevio.R.id.header_layout, 6);
        sViewsWithIds.put(com.rennevio.R.id.footer_layout, 7);
        sViewsWithIds.put(com.rennevio.R.id.recycle_view, 8);
        sViewsWithIds.put(com.rennevio.R.id.title_text, 9);
        sViewsWithIds.put(com.rennevio.R.id.subtitle_text, 10);
        sViewsWithIds.put(com.rennevio.R.id.label_text, 11);
        sViewsWithIds.put(com.rennevio.R.id.value_text, 12);
        sViewsWithIds.put(com.rennevio.R.id.detail_text, 13);
        sViewsWithIds.put(com.rennevio.R.id.info_text, 14);
        sViewsWithIds.put(com.rennevio.R.id.status_text, 15);
        sViewsWithIds.put(com.rennevio.R.id.time_text, 16);
        sViewsWithIds.put(com.rennevio.R.id.member_count_text, 17);
        sViewsWithIds.put(com.rennevio.R.id.action_text, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TeamDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TeamDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.rennevio.databinding.BaseHeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.rennevio.weight.RecycleViewScroll) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.rennevio.databinding.BaseHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.rennevio.databinding.BaseHeaderBinding TitleBar, int fieldId) {
        if (fieldId == com.rennevio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
