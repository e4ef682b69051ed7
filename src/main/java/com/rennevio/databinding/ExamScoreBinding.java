/*
 * Attaches an 86-slot layout to its parent binding class, handing it views from the slot array
 * plus one included header binding. mapBindings fills the slots from INCLUDES, which places the
 * header include inside slot 1, and from VIEW_IDS, which covers slots 3 to 85. Only the header
 * child is observed: its change report raises bit 0 of mDirtyFlags, invalidateAll writes the
 * full-rebind bit 0x2, and executeBindings clears both and re-runs the header. The layout declares
 * no variables or expressions, so after construction nothing but the header is bound.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ExamScoreBinding extends LearningGradeV3CreateAcBinding {
    /**
     * Describes the header include: slot 1 contains it, and slot 2 receives its binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 3 through 85 for mapBindings.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    // bit 0 marks the included header, bit 1 requests a full rebind
    private long mDirtyFlags;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * The 86 is the slot count, one past slot 85 (tv_edit), the highest in VIEW_IDS.
     */
    public ExamScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 86, INCLUDES, VIEW_IDS));
    }
    private ExamScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the header case in onFieldChange.
        // The casts follow the parent's field order, not slot order: the first argument is slot 82
        // (btn_submit, a Button), then slot 5 (cv_ad, a CardView). If a slot in VIEW_IDS changes
        // without a matching change to its cast here, construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[82]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.EditText) bindings[80]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[68]
            , (android.widget.EditText) bindings[64]
            , (android.widget.EditText) bindings[56]
            , (android.widget.EditText) bindings[76]
            , (android.widget.EditText) bindings[72]
            , (android.widget.EditText) bindings[60]
            , (android.widget.ImageView) bindings[7]
            , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[45]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[3]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.LinearLayout) bindings[83]
            , (com.rennevio.weight.MySeekBar) bindings[79]
            , (com.rennevio.weight.MySeekBar) bindings[51]
            , (com.rennevio.weight.MySeekBar) bindings[67]
            , (com.rennevio.weight.MySeekBar) bindings[63]
            , (com.rennevio.weight.MySeekBar) bindings[55]
            , (com.rennevio.weight.MySeekBar) bindings[75]
            , (com.rennevio.weight.MySeekBar) bindings[71]
            , (com.rennevio.weight.MySeekBar) bindings[59]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[44]
        );
        // All bits are set until invalidateAll below narrows the flags to 0x2.
        this.mDirtyFlags = -1L;
        // Linking the header as contained routes its change reports to onFieldChange; this must
        // happen before invalidateAll below calls into it.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view; the field now holds the
        // reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root view's tag, so it can be found from the view later.
        setRootTag(root);
        // Comes last, so the first rebind is scheduled only after all fields and the child link
        // are in place.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written, not ORed: a pending bit 0 is dropped because the full rebind re-runs
                // the header anyway.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated before requestRebind, so the scheduled pass finds it dirty.
        headerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock that writers hold; the child is queried only after
        // that lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; the id and value are ignored and the method
        // returns true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header follows the same lifecycle owner, including null.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the header, is registered; other ids return false and leave the
        // flags as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.rennevio.databinding.BaseHeaderWhiteBinding ObservableHeader, int fieldId) {
        // Field id 0 is the id data binding uses for a change to all properties. It ORs in bit 0,
        // so 0x2 becomes 0x3, and returns true so the base class schedules a rebind; any other
        // field id changes nothing.
        if (fieldId == 0) {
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
            // Cleared under the lock before the header runs, so a report arriving during that pass
            // keeps its bit and causes another rebind.
            mDirtyFlags = 0;
        }
        // The only binding work is flushing the header's pending bindings.
        executeBindingsOn(headerBinding);
    }
    static {
        INCLUDES = new IncludedLayouts(86);
        // The header include sits inside slot 1, the LinearLayout, and its binding goes to slot 2.
        INCLUDES.setIncludes(1, 
            new String[] {"base_header_white"},
            new int[] {2},
            new int[] {com.rennevio.R.layout.base_header_white});
            VIEW_IDS = new SparseIntArray();
            // Slot 3 is the scrolling container, passed to the parent as MyScrollerView.
            VIEW_IDS.put(com.rennevio.R.id.msv_content, 3);
            VIEW_IDS.put(com.rennevio.R.id.ll_grade, 4);
            VIEW_IDS.put(com.rennevio.R.id.cv_ad, 5);
            VIEW_IDS.put(com.rennevio.R.id.iv_plugin, 6);
            VIEW_IDS.put(com.rennevio.R.id.imageView22, 7);
            VIEW_IDS.put(com.rennevio.R.id.tv_plug_t, 8);
            VIEW_IDS.put(com.rennevio.R.id.iv_line, 9);
            VIEW_IDS.put(com.rennevio.R.id.tv_plug_c, 10);
            // Each radio group here is mapped just before its buttons: group 11 with buttons 12
            // and 13, group 15 with 16 and 17, group 19 with 20 to 22, group 23 with 24 to 26, and
            // group 27 with 28 and 29.
            VIEW_IDS.put(com.rennevio.R.id.rg_test_type, 11);
            VIEW_IDS.put(com.rennevio.R.id.rb_real, 12);
            VIEW_IDS.put(com.rennevio.R.id.rb_mock, 13);
            VIEW_IDS.put(com.rennevio.R.id.tv_exam_type, 14);
            VIEW_IDS.put(com.rennevio.R.id.rg_exam_type, 15);
            VIEW_IDS.put(com.rennevio.R.id.rb_ptea, 16);
            VIEW_IDS.put(com.rennevio.R.id.rb_ptec, 17);
            VIEW_IDS.put(com.rennevio.R.id.ll_mock, 18);
            VIEW_IDS.put(com.rennevio.R.id.rg_version, 19);
            VIEW_IDS.put(com.rennevio.R.id.rb_version1, 20);
            VIEW_IDS.put(com.rennevio.R.id.rb_version2, 21);
            VIEW_IDS.put(com.rennevio.R.id.rb_version3, 22);
            VIEW_IDS.put(com.rennevio.R.id.rg_first, 23);
            VIEW_IDS.put(com.rennevio.R.id.rb_mock_a, 24);
            VIEW_IDS.put(com.rennevio.R.id.rb_mock_b, 25);
            VIEW_IDS.put(com.rennevio.R.id.rb_mock_c, 26);
            VIEW_IDS.put(com.rennevio.R.id.rg_second, 27);
            VIEW_IDS.put(com.rennevio.R.id.rb_mock_d, 28);
            VIEW_IDS.put(com.rennevio.R.id.rb_mock_e, 29);
            VIEW_IDS.put(com.rennevio.R.id.cv_check, 30);
            VIEW_IDS.put(com.rennevio.R.id.iv_grade, 31);
            VIEW_IDS.put(com.rennevio.R.id.cv_null, 32);
            VIEW_IDS.put(com.rennevio.R.id.ll_creat_date, 33);
            VIEW_IDS.put(com.rennevio.R.id.tv_date_c, 34);
            VIEW_IDS.put(com.rennevio.R.id.ll_total, 35);
            VIEW_IDS.put(com.rennevio.R.id.tv_total, 36);
            VIEW_IDS.put(com.rennevio.R.id.ll_listen, 37);
            VIEW_IDS.put(com.rennevio.R.id.tv_listen, 38);
            VIEW_IDS.put(com.rennevio.R.id.ll_read, 39);
            VIEW_IDS.put(com.rennevio.R.id.tv_read, 40);
            VIEW_IDS.put(com.rennevio.R.id.ll_speak, 41);
            VIEW_IDS.put(com.rennevio.R.id.tv_speak, 42);
            VIEW_IDS.put(com.rennevio.R.id.ll_write, 43);
            VIEW_IDS.put(com.rennevio.R.id.tv_write, 44);
            VIEW_IDS.put(com.rennevio.R.id.llskill, 45);
            // Slots 46 and 47 are radio buttons with no group slot mapped next to them.
            VIEW_IDS.put(com.rennevio.R.id.rb_present, 46);
            VIEW_IDS.put(com.rennevio.R.id.rb_grade, 47);
            VIEW_IDS.put(com.rennevio.R.id.tv_tip, 48);
            VIEW_IDS.put(com.rennevio.R.id.tv_notice, 49);
            // Slots 50 to 81 form eight runs of four: a TextView, a MySeekBar, an EditText and a
            // TextView. For example, tv_fir is 50, sb_fir 51, et_fir 52 and tv_present_fir 53. Run
            // n starts at 50 + 4(n - 1), so the eighth run, tv_eig, starts at 78.
            VIEW_IDS.put(com.rennevio.R.id.tv_fir, 50);
            VIEW_IDS.put(com.rennevio.R.id.sb_fir, 51);
            VIEW_IDS.put(com.rennevio.R.id.et_fir, 52);
            VIEW_IDS.put(com.rennevio.R.id.tv_present_fir, 53);
            VIEW_IDS.put(com.rennevio.R.id.tv_sec, 54);
            VIEW_IDS.put(com.rennevio.R.id.sb_sec, 55);
            VIEW_IDS.put(com.rennevio.R.id.et_sec, 56);
            VIEW_IDS.put(com.rennevio.R.id.tv_present_sec, 57);
            VIEW_IDS.put(com.rennevio.R.id.tv_thr, 58);
            VIEW_IDS.put(com.rennevio.R.id.sb_thr, 59);
            VIEW_IDS.put(com.rennevio.R.id.et_thr, 60);
            VIEW_IDS.put(com.rennevio.R.id.tv_present_thr, 61);
            VIEW_IDS.put(com.rennevio.R.id.tv_fou, 62);
            VIEW_IDS.put(com.rennevio.R.id.sb_fou, 63);
            VIEW_IDS.put(com.rennevio.R.id.et_fou, 64);
            VIEW_IDS.put(com.rennevio.R.id.tv_present_fou, 65);
            VIEW_IDS.put(com.rennevio.R.id.tv_fiv, 66);
            VIEW_IDS.put(com.rennevio.R.id.sb_fiv, 67);
            VIEW_IDS.put(com.rennevio.R.id.et_fiv, 68);
            VIEW_IDS.put(com.rennevio.R.id.tv_present_fiv, 69);
            VIEW_IDS.put(com.rennevio.R.id.tv_six, 70);
            VIEW_IDS.put(com.rennevio.R.id.sb_six, 71);
            VIEW_IDS.put(com.rennevio.R.id.et_six, 72);
            VIEW_IDS.put(com.rennevio.R.id.tv_present_six, 73);
            VIEW_IDS.put(com.rennevio.R.id.tv_sev, 74);
            VIEW_IDS.put(com.rennevio.R.id.sb_sev, 75);
            VIEW_IDS.put(com.rennevio.R.id.et_sev, 76);
            VIEW_IDS.put(com.rennevio.R.id.tv_present_sev, 77);
            VIEW_IDS.put(com.rennevio.R.id.tv_eig, 78);
            VIEW_IDS.put(com.rennevio.R.id.sb_eig, 79);
            VIEW_IDS.put(com.rennevio.R.id.et_eig, 80);
            VIEW_IDS.put(com.rennevio.R.id.tv_present_eig, 81);
            // Slots 82 to 85 follow the eight runs, and the last one fixes the slot count of 86
            // passed to mapBindings.
            VIEW_IDS.put(com.rennevio.R.id.btn_submit, 82);
            VIEW_IDS.put(com.rennevio.R.id.rl_edit, 83);
            VIEW_IDS.put(com.rennevio.R.id.tv_teacher, 84);
            VIEW_IDS.put(com.rennevio.R.id.tv_edit, 85);
    }
}
