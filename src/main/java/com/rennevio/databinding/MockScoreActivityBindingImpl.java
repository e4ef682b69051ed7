package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.mock_score_activity: 45 views found by id and 1 included layout (base_header). No variables are declared.
 */
public class MockScoreActivityBindingImpl extends MockScoreActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(0, 
            new String[] {"base_header"},
            new int[] {1},
            new int[] {com.rennevio.R.layout.base_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.arc_score, 2);
        sViewsWithIds.put(com.rennevio.R.id.blur_target, 3);
        sViewsWithIds.put(com.rennevio.R.id.blur_view, 4);
        sViewsWithIds.put(com.rennevio.R.id.et_name, 5);
        sViewsWithIds.put(com.rennevio.R.id.fl_name_tags, 6);
        sViewsWithIds.put(com.rennevio.R.id.iv_avatar, 7);
        sViewsWithIds.put(com.rennevio.R.id.iv_clear, 8);
        sViewsWithIds.put(com.rennevio.R.id.ll_candidate_name, 9);
        sViewsWithIds.put(com.rennevio.R.id.ll_correct_rate, 10);
        sViewsWithIds.put(com.rennevio.R.id.ll_mock_feedback, 11);
        sViewsWithIds.put(com.rennevio.R.id.ll_score_info, 12);
        sViewsWithIds.put(com.rennevio.R.id.ll_scoring_status, 13);
        sViewsWithIds.put(com.rennevio.R.id.ll_section_feedback, 14);
        sViewsWithIds.put(com.rennevio.R.id.ll_skill_scores, 15);
        sViewsWithIds.put(com.rennevio.R.id.ll_view_record, 16);
        sViewsWithIds.put(com.rennevio.R.id.pb_listening, 17);
        sViewsWithIds.put(com.rennevio.R.id.pb_reading, 18);
        sViewsWithIds.put(com.rennevio.R.id.pb_speaking, 19);
        sViewsWithIds.put(com.rennevio.R.id.pb_writing, 20);
        sViewsWithIds.put(com.rennevio.R.id.rb_accurate0, 21);
        sViewsWithIds.put(com.rennevio.R.id.rb_accurate1, 22);
        sViewsWithIds.put(com.rennevio.R.id.rb_accurate2, 23);
        sViewsWithIds.put(com.rennevio.R.id.rb_accurate_alt0, 24);
        sViewsWithIds.put(com.rennevio.R.id.rb_accurate_alt1, 25);
        sViewsWithIds.put(com.rennevio.R.id.rb_accurate_alt2, 26);
        sViewsWithIds.put(com.rennevio.R.id.sv_name_tags, 27);
        sViewsWithIds.put(com.rennevio.R.id.tab_layout, 28);
        sViewsWithIds.put(com.rennevio.R.id.tv_candidate_name, 29);
        sViewsWithIds.put(com.rennevio.R.id.tv_confirm, 30);
        sViewsWithIds.put(com.rennevio.R.id.tv_detail_title, 31);
        sViewsWithIds.put(com.rennevio.R.id.tv_listening, 32);
        sViewsWithIds.put(com.rennevio.R.id.tv_mock_title, 33);
        sViewsWithIds.put(com.rennevio.R.id.tv_reading, 34);
        sViewsWithIds.put(com.rennevio.R.id.tv_recent_names, 35);
        sViewsWithIds.put(com.rennevio.R.id.tv_score, 36);
        sViewsWithIds.put(com.rennevio.R.id.tv_score_analysis, 37);
        sViewsWithIds.put(com.rennevio.R.id.tv_score_label, 38);
        sViewsWithIds.put(com.rennevio.R.id.tv_scoring_action, 39);
        sViewsWithIds.put(com.rennevio.R.id.tv_scoring_status, 40);
        sViewsWithIds.put(com.rennevio.R.id.tv_skill_title, 41);
        sViewsWithIds.put(com.rennevio.R.id.tv_speaking, 42);
        sViewsWithIds.put(com.rennevio.R.id.tv_submit_time, 43);
        sViewsWithIds.put(com.rennevio.R.id.tv_writing, 44);
        sViewsWithIds.put(com.rennevio.R.id.v_detail_line, 45);
        sViewsWithIds.put(com.rennevio.R.id.view_pager, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MockScoreActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private MockScoreActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.rennevio.databinding.BaseHeaderBinding) bindings[1]
            , (com.rennevio.weight.ArcScoreView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (eightbitlab.com.blurview.BlurView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.rennevio.weight.FixGridLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.ScrollView) bindings[27]
            , (com.rennevio.weight.MySlidingTabLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[45]
            , (com.rennevio.weight.viewpager.CustomViewPager) bindings[46]
            );
        setContainedBinding(this.header);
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
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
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
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.rennevio.databinding.BaseHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.rennevio.databinding.BaseHeaderBinding Header, int fieldId) {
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
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
