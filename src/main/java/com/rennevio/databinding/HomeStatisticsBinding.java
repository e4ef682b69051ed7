/*
 * Maps the home statistics screen onto the many view fields of HomeFragmentNewBinding, with one
 * included layout as the only nested binding. The public constructor walks the tree once using the
 * static sIncludes and sViewsWithIds tables. The private constructor casts each slot to its view
 * type, passes the results to the parent, registers the include as menuBinding and tags the root.
 * After that, invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings only touch
 * mDirtyFlags and forward to menuBinding; no view in the id table is updated from here.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.youth.banner.Banner;

/**
 * Binds the home statistics layout (home_fragment_new) onto the HomeFragmentNewBinding fields.
 * Slot 0 of the bindings array is the root ConstraintLayout, slot 1 is the included
 * mailbox_un_layout, and slots 2 to 87 are the views with ids.
 */
public class HomeStatisticsBinding extends HomeFragmentNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the root ConstraintLayout from slot 0; it is used only to clear that view's tag in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // 88 must equal the slot count passed to mapBindings and must exceed the highest slot used
        // (87). A view added to the layout needs its own slot, and both numbers must be raised
        // together.
        sIncludes = new ViewDataBinding.IncludedLayouts(88);
        // The include sits directly under the root (slot 0) and is stored in slot 1, which the
        // constructor casts to BannerBinding.
        sIncludes.setIncludes(0, new String[]{"mailbox_un_layout"}, new int[]{1}, new int[]{R.layout.mailbox_un_layout});
        // Maps each resource id to its slot in the bindings array. The slot number, not the order
        // of these put calls, decides where mapBindings stores the view. Ids must be distinct,
        // because a second put for the same id replaces the earlier slot.
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because 0 is the root and 1 the include. cl_top in slot 2 becomes the
        // second argument to the parent constructor.
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.textView12, 4);
        sViewsWithIds.put(R.id.ll_language, 5);
        sViewsWithIds.put(R.id.textView8, 6);
        sViewsWithIds.put(R.id.view16, 7);
        sViewsWithIds.put(R.id.tv_left_days, 8);
        sViewsWithIds.put(R.id.cv_test_type, 9);
        sViewsWithIds.put(R.id.textView22, 10);
        sViewsWithIds.put(R.id.tv_ptea_b, 11);
        sViewsWithIds.put(R.id.tv_ptea, 12);
        sViewsWithIds.put(R.id.view18, 13);
        sViewsWithIds.put(R.id.tv_ptec_b, 14);
        sViewsWithIds.put(R.id.tv_ptec, 15);
        sViewsWithIds.put(R.id.view19, 16);
        sViewsWithIds.put(R.id.con_learn, 17);
        sViewsWithIds.put(R.id.rl_target, 18);
        sViewsWithIds.put(R.id.tv_target_score, 19);
        sViewsWithIds.put(R.id.textView15, 20);
        sViewsWithIds.put(R.id.rl_count, 21);
        sViewsWithIds.put(R.id.ll_total, 22);
        sViewsWithIds.put(R.id.tv_all_times, 23);
        sViewsWithIds.put(R.id.textView9, 24);
        sViewsWithIds.put(R.id.ll_today, 25);
        sViewsWithIds.put(R.id.tv_times_today, 26);
        sViewsWithIds.put(R.id.textView18, 27);
        sViewsWithIds.put(R.id.ll_weekly, 28);
        sViewsWithIds.put(R.id.tv_keep_days, 29);
        sViewsWithIds.put(R.id.textView20, 30);
        sViewsWithIds.put(R.id.con_target, 31);
        sViewsWithIds.put(R.id.tv_target_des, 32);
        sViewsWithIds.put(R.id.textView21, 33);
        sViewsWithIds.put(R.id.tv_input_target, 34);
        sViewsWithIds.put(R.id.view17, 35);
        sViewsWithIds.put(R.id.rv_target, 36);
        sViewsWithIds.put(R.id.v_goal_n, 37);
        sViewsWithIds.put(R.id.tv_search_en, 38);
        sViewsWithIds.put(R.id.tv_weekly, 39);
        sViewsWithIds.put(R.id.tv_machin_time, 40);
        sViewsWithIds.put(R.id.con_machine, 41);
        sViewsWithIds.put(R.id.rl_weekly_count, 42);
        sViewsWithIds.put(R.id.tv_hot_times, 43);
        sViewsWithIds.put(R.id.textView23, 44);
        sViewsWithIds.put(R.id.tv_new_times, 45);
        sViewsWithIds.put(R.id.textView25, 46);
        sViewsWithIds.put(R.id.tv_update_times, 47);
        sViewsWithIds.put(R.id.textView27, 48);
        // guideline3 in slot 49 is cast to Guideline in the constructor, so that view must remain
        // a Guideline in the layout.
        sViewsWithIds.put(R.id.guideline3, 49);
        sViewsWithIds.put(R.id.ll_machine, 50);
        sViewsWithIds.put(R.id.tv_machine, 51);
        sViewsWithIds.put(R.id.tv_search_cn, 52);
        sViewsWithIds.put(R.id.textView29, 53);
        sViewsWithIds.put(R.id.con_speaking, 54);
        sViewsWithIds.put(R.id.imageView4, 55);
        sViewsWithIds.put(R.id.textView30, 56);
        sViewsWithIds.put(R.id.textView31, 57);
        sViewsWithIds.put(R.id.con_writing, 58);
        sViewsWithIds.put(R.id.imageView6, 59);
        sViewsWithIds.put(R.id.textView34, 60);
        sViewsWithIds.put(R.id.textView35, 61);
        sViewsWithIds.put(R.id.con_reading, 62);
        sViewsWithIds.put(R.id.imageView7, 63);
        sViewsWithIds.put(R.id.textView36, 64);
        sViewsWithIds.put(R.id.textView37, 65);
        sViewsWithIds.put(R.id.con_listening, 66);
        sViewsWithIds.put(R.id.imageView8, 67);
        sViewsWithIds.put(R.id.textView38, 68);
        sViewsWithIds.put(R.id.textView39, 69);
        sViewsWithIds.put(R.id.iv_jdmb, 70);
        sViewsWithIds.put(R.id.rl_ukvi, 71);
        sViewsWithIds.put(R.id.iv_ukvi, 72);
        sViewsWithIds.put(R.id.tv_ukvi, 73);
        sViewsWithIds.put(R.id.textView40, 74);
        sViewsWithIds.put(R.id.cv_ad, 75);
        sViewsWithIds.put(R.id.iv_plugin, 76);
        sViewsWithIds.put(R.id.imageView22, 77);
        sViewsWithIds.put(R.id.tv_plug_t, 78);
        sViewsWithIds.put(R.id.iv_line, 79);
        sViewsWithIds.put(R.id.tv_plug_c, 80);
        sViewsWithIds.put(R.id.rvs_tool, 81);
        // cb_banner in slot 82 is cast to Banner and passed first to the parent constructor. The
        // argument order follows the parent's parameter list, not slot order.
        sViewsWithIds.put(R.id.cb_banner, 82);
        sViewsWithIds.put(R.id.textView41, 83);
        sViewsWithIds.put(R.id.rvs_compass, 84);
        sViewsWithIds.put(R.id.textView42, 85);
        sViewsWithIds.put(R.id.rvs_activity, 86);
        // cv_check_in takes slot 87, the highest slot; it is cast to CardView and passed last.
        sViewsWithIds.put(R.id.cv_check_in, 87);
    }

    public HomeStatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills an 88-slot array from sIncludes and sViewsWithIds
        // before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 88, sIncludes, sViewsWithIds));
    }

    private HomeStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single case in
        // onFieldChange. Each cast must agree with the view's class in the layout, or construction
        // fails with a ClassCastException. For example, slot 36 must be a RecycleViewScroll, while
        // slot 37 may be any View.
        super(bindingComponent, root, 1
                , (Banner) bindings[82]
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[17]
                , (ConstraintLayout) bindings[66]
                , (ConstraintLayout) bindings[41]
                , (ConstraintLayout) bindings[62]
                , (ConstraintLayout) bindings[54]
                , (RelativeLayout) bindings[31]
                , (ConstraintLayout) bindings[58]
                , (CardView) bindings[75]
                , (CardView) bindings[9]
                , (Guideline) bindings[49]
                , (ImageView) bindings[77]
                , (ImageView) bindings[55]
                , (ImageView) bindings[59]
                , (ImageView) bindings[63]
                , (ImageView) bindings[67]
                , (BannerBinding) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[70]
                , (ImageView) bindings[79]
                , (ImageView) bindings[76]
                , (ImageView) bindings[72]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[50]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[28]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[71]
                , (RelativeLayout) bindings[42]
                , (RecycleViewScroll) bindings[36]
                , (RecycleViewScroll) bindings[86]
                , (RecycleViewScroll) bindings[84]
                , (RecycleViewScroll) bindings[81]
                , (TextView) bindings[4]
                , (TextView) bindings[20]
                , (TextView) bindings[27]
                , (TextView) bindings[30]
                , (TextView) bindings[33]
                , (TextView) bindings[10]
                , (TextView) bindings[44]
                , (TextView) bindings[46]
                , (TextView) bindings[48]
                , (TextView) bindings[53]
                , (TextView) bindings[56]
                , (TextView) bindings[57]
                , (TextView) bindings[60]
                , (TextView) bindings[61]
                , (TextView) bindings[64]
                , (TextView) bindings[65]
                , (TextView) bindings[68]
                , (TextView) bindings[69]
                , (TextView) bindings[74]
                , (TextView) bindings[83]
                , (TextView) bindings[85]
                , (TextView) bindings[6]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[43]
                , (TextView) bindings[34]
                , (TextView) bindings[29]
                , (TextView) bindings[8]
                , (TextView) bindings[40]
                , (TextView) bindings[51]
                , (TextView) bindings[45]
                , (TextView) bindings[80]
                , (TextView) bindings[78]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[52]
                , (TextView) bindings[38]
                , (TextView) bindings[32]
                , (TextView) bindings[19]
                , (TextView) bindings[26]
                , (TextView) bindings[73]
                , (TextView) bindings[47]
                , (TextView) bindings[39]
                , (View) bindings[37]
                , (View) bindings[7]
                , (View) bindings[35]
                , (View) bindings[13]
                , (View) bindings[16]
                , (CardView) bindings[87]);

        // Links menuBinding to this binding, so a rebind request from the include is routed here
        // and one executeBindings pass covers both.
        setContainedBinding(this.menuBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings located the root by its tag. Clearing that tag frees it, and setRootTag then
        // stores this binding on the root view so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it reaches through menuBinding and
        // schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; bit 1 is left for a change in menuBinding, which
            // onChangeMenuBinding sets.
            this.mDirtyFlags = 2L;
        }

        this.menuBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down so the included layout follows the same lifecycle as this
        // binding.
        this.menuBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0:
                return this.onChangeMenuBinding((BannerBinding) object, fieldId);
            default:
                return false;
        }
    }

    // Field id 0 means the whole included binding changed.
    private boolean onChangeMenuBinding(BannerBinding MenuBinding, int fieldId) {
        // Returning true tells the framework to request a rebind. Bit 1 then keeps
        // hasPendingBindings true until executeBindings clears it.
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
            // Read under the same lock the writers use. menuBinding is consulted only when this
            // binding has no pending bits of its own.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.menuBinding.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are zeroed without being read, so the only work each pass does is running
            // menuBinding's pending bindings.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.menuBinding);
    }
}
