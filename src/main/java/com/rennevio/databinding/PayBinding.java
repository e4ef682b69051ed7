/*
 * Binds a ConstraintLayout holding a LinearLayout that contains an included course_base_ad layout,
 * plus three views with ids, and passes them to CourseLiveFragmentBinding. The included binding,
 * held as courseHeader, is rebound, invalidated, checked for pending work and given the lifecycle
 * owner together with this binding. Bit 0x1 of dirtyFlags marks a change reported by the include,
 * and 0x2 marks a full invalidation.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public class PayBinding extends CourseLiveFragmentBinding  {



    /**
     * 6 slots: root at 0, LinearLayout at 1, include at 2, ids at 3 to 5.
     */
    @Nullable

    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);

    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // setIncludes(1, ...) puts course_base_ad inside slot 1 and stores its binding in slot 2.
        sIncludes.setIncludes(1

            ,new String[] {"course_base_ad"}

            ,new int[] {2}

            ,new int[] {R.layout.course_base_ad});

        sViewsWithIds.put(R.id.textView52, 3);



        sViewsWithIds.put(R.id.rv_pay, 4);



        sViewsWithIds.put(R.id.iv_ask, 5);



    }





    /**
     * Starts with every bit set until invalidateAll sets 0x2.
     */
    private  long dirtyFlags = -1;

    @NonNull

    private final ConstraintLayout rootLayout;



    public PayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));



    }



    private PayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Follows the superclass parameter order: the include from slot 2, R.id.iv_ask from slot
        // 5, the LinearLayout from slot 1, R.id.rv_pay from slot 4, then R.id.textView52 from slot
        // 3. A local field count of 1 covers the include.
        super(bindingComponent, root, 1

            , (CourseBaseAdBinding) bindings[2]



            , (ImageView) bindings[5]



            , (LinearLayout) bindings[1]



            , (RecycleViewScroll) bindings[4]



            , (TextView) bindings[3]



        );

        // Rebinds that courseHeader requests are routed through this binding.
        setContainedBinding(this.courseHeader);

        // Clears llContainer's tag now that the view is held in a field.
        this.llContainer.setTag(null);

        // The root is held only here. Its tag is cleared, and setRootTag stores this binding on
        // root.
        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }



    @Override

    protected void executeBindings() {

        synchronized(this) {

            dirtyFlags = 0;

        }

        // Only the include has work, since this binding sets nothing on its own views.
        executeBindingsOn(courseHeader);

    }

    @Override

    public void invalidateAll() {

        synchronized(this) {



            // 0x2 marks a full invalidation, apart from the include-change bit 0x1.
            dirtyFlags = 0x2L;



        }

        // The include is invalidated first so the scheduled rebind sees it as dirty.
        courseHeader.invalidateAll();

        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized(this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        // Also pending when only courseHeader has unapplied changes.
        if (courseHeader.hasPendingBindings()) {

            return true;

        }

        return false;

    }



    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {



        return true;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId 0 is cast to CourseBaseAdBinding. Any other id reports no change.
        switch(localFieldId) {



            case 0 :

                return onChangeInclude((CourseBaseAdBinding) object, fieldId);

        }

        return false;

    }

    private boolean onChangeInclude(CourseBaseAdBinding Include, int fieldId) {

        switch (fieldId) {

            // Only fieldId 0 sets bit 0x1 and returns true.
            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x1L;

                }

                return true;

            }

        }

        return false;

    }

    @Override

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);



        // courseHeader gets the same owner as this binding.
        courseHeader.setLifecycleOwner(lifecycleOwner);

    }

}
