/*
 * Concrete binding for a work detail screen, built on SassHomeWorkDetailAcBinding. One mapBindings
 * pass over the view tree fills a 57-slot array. The private constructor then hands the 55 views
 * found by id, plus the included binding in slot 1, to the superclass by slot index. includedBar
 * is the only binding marked as contained, so invalidation, pending checks, execution and
 * lifecycle owner changes are forwarded to it. A two-bit mask tracks state: 0x1 marks a
 * whole-object change from the header include and 0x2 is set by invalidateAll.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class WorkDetailActivityBinding extends SassHomeWorkDetailAcBinding {

    /**
     * Built once in the static block and shared by every instance; mapBindings reads both to learn
     * which slot each include or view fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // 57 slots: 0 for the root, 1 for the base_header_white include under the root, and 2 to
        // 56 for views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        sIncludes.setIncludes(
            0,
            new String[] {"base_header_white"},
            new int[] {1},
            new int[] {R.layout.base_header_white});
        // Each id gets its own slot, and the count passed to mapBindings has to stay at least one
        // above the highest slot, 56 here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.obv_view, 2);
        sViewsWithIds.put(R.id.abl_content, 3);
        sViewsWithIds.put(R.id.cl_base, 4);
        sViewsWithIds.put(R.id.constraintLayout2, 5);
        sViewsWithIds.put(R.id.constraintLayout3, 6);
        sViewsWithIds.put(R.id.tv_uuid, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.cl_time_info, 9);
        sViewsWithIds.put(R.id.tv_f_tt, 10);
        sViewsWithIds.put(R.id.tv_f_t, 11);
        sViewsWithIds.put(R.id.tv_n_tt, 12);
        sViewsWithIds.put(R.id.tv_n_t, 13);
        sViewsWithIds.put(R.id.tv_f_ct, 14);
        sViewsWithIds.put(R.id.tv_f_c, 15);
        sViewsWithIds.put(R.id.tv_count_t, 16);
        sViewsWithIds.put(R.id.tv_count, 17);
        sViewsWithIds.put(R.id.tv_teacher_t, 18);
        sViewsWithIds.put(R.id.tv_teacher, 19);
        sViewsWithIds.put(R.id.tv_classroom_t, 20);
        sViewsWithIds.put(R.id.tv_classroom, 21);
        sViewsWithIds.put(R.id.cl_content, 22);
        sViewsWithIds.put(R.id.textView59, 23);
        sViewsWithIds.put(R.id.tv_owen_work, 24);
        sViewsWithIds.put(R.id.cl_work, 25);
        sViewsWithIds.put(R.id.tv_title_t, 26);
        sViewsWithIds.put(R.id.tv_title, 27);
        sViewsWithIds.put(R.id.tv_class_t, 28);
        sViewsWithIds.put(R.id.tv_class, 29);
        sViewsWithIds.put(R.id.tv_date_t, 30);
        sViewsWithIds.put(R.id.tv_date, 31);
        sViewsWithIds.put(R.id.tv_c_teacher_t, 32);
        sViewsWithIds.put(R.id.tv_c_teacher, 33);
        sViewsWithIds.put(R.id.tv_content_t, 34);
        sViewsWithIds.put(R.id.tv_content, 35);
        sViewsWithIds.put(R.id.rv_content, 36);
        sViewsWithIds.put(R.id.tv_open, 37);
        sViewsWithIds.put(R.id.cl_review, 38);
        sViewsWithIds.put(R.id.textView57, 39);
        sViewsWithIds.put(R.id.textView58, 40);
        sViewsWithIds.put(R.id.fgl_content, 41);
        sViewsWithIds.put(R.id.sl_title, 42);
        sViewsWithIds.put(R.id.vp_content, 43);
        sViewsWithIds.put(R.id.nsv_web, 44);
        sViewsWithIds.put(R.id.cl_null, 45);
        sViewsWithIds.put(R.id.textView75, 46);
        sViewsWithIds.put(R.id.textView78, 47);
        sViewsWithIds.put(R.id.textView79, 48);
        sViewsWithIds.put(R.id.textView80, 49);
        sViewsWithIds.put(R.id.imageView32, 50);
        sViewsWithIds.put(R.id.textView81, 51);
        sViewsWithIds.put(R.id.imageView33, 52);
        sViewsWithIds.put(R.id.ll_btn, 53);
        sViewsWithIds.put(R.id.btn_left, 54);
        sViewsWithIds.put(R.id.btn_right, 55);
        sViewsWithIds.put(R.id.v_cover, 56);
    }

    public WorkDetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once to fill the 57 slots; a slot with no matching view stays
        // null, and the casts below pass that null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private WorkDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the included header, matching onFieldChange's only case, 0.
        // Arguments follow the superclass parameter order, not slot order. For example,
        // R.id.tv_uuid maps to slot 7, mapBindings puts that TextView in bindings[7], and it is
        // the third-to-last argument here.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.rennevio.weight.FixGridLayoutV2) bindings[41]
            , (BaseHeaderWhiteBinding) bindings[1]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.core.widget.NestedScrollView) bindings[44]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.rennevio.weight.RecycleViewScroll) bindings[36]
            , (com.rennevio.weight.MySlidingTabLayout) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[56]
            , (androidx.viewpager.widget.ViewPager) bindings[43]
            );
        // Only includedBar is marked as contained, so it defers its rebinding to this binding; the
        // plain views above are not bindings and need no such step.
        this.setContainedBinding(this.includedBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root so DataBindingUtil lookups on that view return it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending 0x1 with 0x2. Since executeBindings only clears
                // the mask and forwards, either nonzero value leads to the same pass.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own views rebind rather than only this parent's
        // mask changing.
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own mask first; a change waiting only inside includedBar is still
            // reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The lock covers only the reset, so a header change reported while includedBar executes sets
     * 0x1 after the reset and is kept for the next pass.
     */
    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }

    /**
     * Accepts any variableId and stores nothing, as no variables are read during binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        return true;
    }


    /**
     * 用于支持 lifecycle observer方式刷新变化的ui
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to includedBar keeps its observers on the same lifecycle as this
        // binding.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only one handled; any other id returns false and leaves the mask
        // alone.
        switch(localFieldId) {
           case 0: {
               return onHeaderChanged((BaseHeaderWhiteBinding) object, fieldId);
           }
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change: it ORs 0x1 into the mask and returns true to ask for a
     * rebind. For example, mask 0 becomes 0x1, and mask 0x2 becomes 0x3. Any other fieldId returns
     * false and sets no bit.
     */
    private boolean onHeaderChanged(BaseHeaderWhiteBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
