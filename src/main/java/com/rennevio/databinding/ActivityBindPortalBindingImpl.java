package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.activity_bind_portal: 33 views found by id and 1 included layout. No variables are declared.
 */
public class ActivityBindPortalBindingImpl extends ActivityBindPortalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_back"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.include_title_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.ll_form, 2);
        sViewsWithIds.put(com.rennevio.R.id.tv_form_tip, 3);
        sViewsWithIds.put(com.rennevio.R.id.et_id, 4);
        sViewsWithIds.put(com.rennevio.R.id.tv_country, 5);
        sViewsWithIds.put(com.rennevio.R.id.tv_birth_date, 6);
        sViewsWithIds.put(com.rennevio.R.id.iv_birth_date_info, 7);
        sViewsWithIds.put(com.rennevio.R.id.btn_submit, 8);
        sViewsWithIds.put(com.rennevio.R.id.tv_exit_form, 9);
        sViewsWithIds.put(com.rennevio.R.id.ll_status, 10);
        sViewsWithIds.put(com.rennevio.R.id.view_step1, 11);
        sViewsWithIds.put(com.rennevio.R.id.line_step1, 12);
        sViewsWithIds.put(com.rennevio.R.id.view_step2, 13);
        sViewsWithIds.put(com.rennevio.R.id.line_step2, 14);
        sViewsWithIds.put(com.rennevio.R.id.view_step3, 15);
        sViewsWithIds.put(com.rennevio.R.id.tv_step1, 16);
        sViewsWithIds.put(com.rennevio.R.id.iv_step1_loading, 17);
        sViewsWithIds.put(com.rennevio.R.id.tv_step2, 18);
        sViewsWithIds.put(com.rennevio.R.id.iv_step2_loading, 19);
        sViewsWithIds.put(com.rennevio.R.id.tv_step3, 20);
        sViewsWithIds.put(com.rennevio.R.id.iv_status, 21);
        sViewsWithIds.put(com.rennevio.R.id.tv_status_title, 22);
        sViewsWithIds.put(com.rennevio.R.id.tv_status_content, 23);
        sViewsWithIds.put(com.rennevio.R.id.ll_status_detail, 24);
        sViewsWithIds.put(com.rennevio.R.id.tv_vip_period_label, 25);
        sViewsWithIds.put(com.rennevio.R.id.tv_vip_period, 26);
        sViewsWithIds.put(com.rennevio.R.id.tv_accept_hint, 27);
        sViewsWithIds.put(com.rennevio.R.id.ll_action_panel, 28);
        sViewsWithIds.put(com.rennevio.R.id.tv_claim, 29);
        sViewsWithIds.put(com.rennevio.R.id.tv_refresh, 30);
        sViewsWithIds.put(com.rennevio.R.id.layout_help, 31);
        sViewsWithIds.put(com.rennevio.R.id.tv_contact, 32);
        sViewsWithIds.put(com.rennevio.R.id.layout_footer, 33);
        sViewsWithIds.put(com.rennevio.R.id.tv_exit_status, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindPortalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityBindPortalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.rennevio.databinding.IncludeTitleBackBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        setContainedBinding(this.includeTitle);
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
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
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
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.rennevio.databinding.IncludeTitleBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.rennevio.databinding.IncludeTitleBackBinding IncludeTitle, int fieldId) {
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
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
