/*
 * Maps a 24-slot view tree onto the fields of ReadFragmentBinding, with the included
 * course_guide_layout bound in slot 2. mapBindings fills the slots from the static tables, and the
 * private constructor casts them into the superclass's parameter order. The root scroll view and
 * the LinearLayout in slot 1 are kept as private fields. A dirty-flag long, read and written under
 * synchronized(this), links invalidateAll, the include's change callback, hasPendingBindings and
 * executeBindings. The included binding is invalidated, checked, given the lifecycle owner and
 * executed along with this one.
 */
package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseTimelineBindingImpl extends ReadFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at index 1, not the root, and its binding goes to slot
        // 2. Ids then fill slots 3 to 23 in five groups, by the suffixes fib, mcm, ro, fib_r and
        // mcs.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"course_guide_layout"},
            new int[] {2},
            new int[] {com.rennevio.R.layout.course_guide_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.rl_c_fib, 3);
        sViewsWithIds.put(com.rennevio.R.id.iv_head_fib, 4);
        sViewsWithIds.put(com.rennevio.R.id.ll_name_fib, 5);
        sViewsWithIds.put(com.rennevio.R.id.tv_fib, 6);
        sViewsWithIds.put(com.rennevio.R.id.tv_time_fib, 7);
        sViewsWithIds.put(com.rennevio.R.id.rl_c_mcm, 8);
        sViewsWithIds.put(com.rennevio.R.id.iv_head_mcm, 9);
        sViewsWithIds.put(com.rennevio.R.id.ll_name_mcm, 10);
        sViewsWithIds.put(com.rennevio.R.id.tv_time_mcm, 11);
        sViewsWithIds.put(com.rennevio.R.id.rl_c_ro, 12);
        sViewsWithIds.put(com.rennevio.R.id.iv_head_ro, 13);
        sViewsWithIds.put(com.rennevio.R.id.ll_name_ro, 14);
        sViewsWithIds.put(com.rennevio.R.id.tv_time_ro, 15);
        sViewsWithIds.put(com.rennevio.R.id.rl_c_fib_r, 16);
        sViewsWithIds.put(com.rennevio.R.id.iv_head_fib_r, 17);
        sViewsWithIds.put(com.rennevio.R.id.ll_name_fib_r, 18);
        sViewsWithIds.put(com.rennevio.R.id.tv_time_fib_r, 19);
        sViewsWithIds.put(com.rennevio.R.id.rl_c_mcs, 20);
        sViewsWithIds.put(com.rennevio.R.id.iv_head_mcs, 21);
        sViewsWithIds.put(com.rennevio.R.id.ll_name_mcs, 22);
        sViewsWithIds.put(com.rennevio.R.id.tv_time_mcs, 23);
    }
    // views
    @NonNull
    private final com.rennevio.weight.scrollerview.MyScrollerView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public CourseTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CourseTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. The five ImageViews
        // come from slots 4, 17, 9, 21 and 13, the LinearLayouts from 5, 18, 10, 22 and 14, the
        // RelativeLayouts from 3, 16, 8, 20 and 12, and the TextViews from 6, 7, 19, 11, 23 and
        // 15. Within each group every cast targets the same class, so swapping two indices still
        // compiles and runs but binds the wrong view to a field.
        super(bindingComponent, root, 1
            , (com.rennevio.databinding.CourseGuideLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            );
        // Without this registration, changes in readInclude would not reach onFieldChange as local
        // field 0.
        setContainedBinding(this.readInclude);
        this.mboundView0 = (com.rennevio.weight.scrollerview.MyScrollerView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is kept because it hosts the include; its tag is cleared like the root's before
        // setRootTag links the root to this binding.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only flag 1 set (0x2), so hasPendingBindings stays true until
                // executeBindings runs. The include is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        readInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include makes this binding report pending work even when its own flags are 0.
        if (readInclude.hasPendingBindings()) {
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
        readInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReadInclude((com.rennevio.databinding.CourseGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReadInclude(com.rennevio.databinding.CourseGuideLayoutBinding ReadInclude, int fieldId) {
        // any change of the included layout marks bit 0 dirty
        if (fieldId == 0) {
            synchronized(this) {
                    // Worked example: after invalidateAll the flags are 0x2, a change in the
                    // include makes them 0x3, and executeBindings resets them to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the include runs, so a change reported
            // during execution sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(readInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
