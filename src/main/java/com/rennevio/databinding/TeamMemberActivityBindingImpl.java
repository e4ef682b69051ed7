package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.team_member_activity: 27 views found by id and 1 included layout. No variables are declared.
 */
public class TeamMemberActivityBindingImpl extends TeamMemberActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"base_header"},
            new int[] {3},
            new int[] {com.rennevio.R.layout.base_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.card_top, 1);
        sViewsWithIds.put(com.rennevio.R.id.card_bottom, 2);
        sViewsWithIds.put(com.rennevio.R.id.image_left, 4);
        sViewsWithIds.put(com.rennevio.R.id.image_center, 5);
        sViewsWithIds.put(com.rennevio.R.id.image_right, 6);
        sViewsWithIds.put(com.rennevio.R.id.layout_one, 7);
        sViewsWithIds.put(com.rennevio.R.id.layout_two, 8);
        sViewsWithIds.put(com.rennevio.R.id.layout_three, 9);
        sViewsWithIds.put(com.rennevio.R.id.layout_four, 10);
        sViewsWithIds.put(com.rennevio.R.id.root_relative_layout, 11);
        sViewsWithIds.put(com.rennevio.R.id.members_list, 12);
        sViewsWithIds.put(com.rennevio.R.id.ranks_list, 13);
        sViewsWithIds.put(com.rennevio.R.id.text_title, 14);
        sViewsWithIds.put(com.rennevio.R.id.text_subtitle, 15);
        sViewsWithIds.put(com.rennevio.R.id.text_name, 16);
        sViewsWithIds.put(com.rennevio.R.id.text_count, 17);
        sViewsWithIds.put(com.rennevio.R.id.text_score, 18);
        sViewsWithIds.put(com.rennevio.R.id.text_date, 19);
        sViewsWithIds.put(com.rennevio.R.id.text_tag, 20);
        sViewsWithIds.put(com.rennevio.R.id.text_price, 21);
        sViewsWithIds.put(com.rennevio.R.id.text_desc, 22);
        sViewsWithIds.put(com.rennevio.R.id.text_note, 23);
        sViewsWithIds.put(com.rennevio.R.id.text_status, 24);
        sViewsWithIds.put(com.rennevio.R.id.text_action, 25);
        sViewsWithIds.put(com.rennevio.R.id.text_hint, 26);
        sViewsWithIds.put(com.rennevio.R.id.text_extra, 27);
        sViewsWithIds.put(com.rennevio.R.id.text_footer, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TeamMemberActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private TeamMemberActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.rennevio.databinding.BaseHeaderBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.rennevio.weight.RecycleViewScroll) bindings[12]
            , (com.rennevio.weight.RecycleViewScroll) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        setContainedBinding(this.headerInclude);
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
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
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
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((com.rennevio.databinding.BaseHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInclude(com.rennevio.databinding.BaseHeaderBinding HeaderInclude, int fieldId) {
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
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
