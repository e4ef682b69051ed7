/*
 * Binds a RelativeLayout whose second view is a CardView holding an included base_header_white
 * layout, plus 23 views with ids, and passes them to LearnAdviceBinding. It has no variables. Its
 * only observed item is the included header binding, which it rebinds, invalidates, checks for
 * pending work and gives the lifecycle owner alongside itself. Bit 0x1 of dirtyFlags marks a
 * change reported by the header, and 0x2 marks a full invalidation.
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
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public class GoalGradeBinding extends LearnAdviceBinding  {



    /**
     * 26 slots: root at 0, CardView at 1, include at 2, ids at 3 to 25.
     */
    @Nullable

    private static final IncludedLayouts sIncludes = new IncludedLayouts(26);

    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // setIncludes(1, ...) places base_header_white inside the view in slot 1 and stores its
        // binding in slot 2.
        sIncludes.setIncludes(1

            ,new String[] {"base_header_white"}

            ,new int[] {2}

            ,new int[] {R.layout.base_header_white});

        // Ids start at slot 3, after the root, CardView and include slots.
        sViewsWithIds.put(R.id.ll_head, 3);



        sViewsWithIds.put(R.id.iv_ai, 4);



        sViewsWithIds.put(R.id.tv_ape, 5);



        sViewsWithIds.put(R.id.rl_goal, 6);



        sViewsWithIds.put(R.id.iv_goal, 7);



        sViewsWithIds.put(R.id.tv_goal, 8);



        sViewsWithIds.put(R.id.iv_goal_s, 9);



        sViewsWithIds.put(R.id.rl_grade, 10);



        sViewsWithIds.put(R.id.iv_grade, 11);



        sViewsWithIds.put(R.id.tv_grade, 12);



        sViewsWithIds.put(R.id.iv_grade_s, 13);



        sViewsWithIds.put(R.id.rvs_content, 14);



        sViewsWithIds.put(R.id.iv_cover, 15);



        sViewsWithIds.put(R.id.rl_contact, 16);



        sViewsWithIds.put(R.id.tv_contact, 17);



        sViewsWithIds.put(R.id.ll_btn, 18);



        sViewsWithIds.put(R.id.ll_grade, 19);



        sViewsWithIds.put(R.id.tv_share, 20);



        sViewsWithIds.put(R.id.ll_ask, 21);



        sViewsWithIds.put(R.id.tv_ask, 22);



        sViewsWithIds.put(R.id.cv_vip, 23);



        sViewsWithIds.put(R.id.tv_inform, 24);



        sViewsWithIds.put(R.id.tv_btn, 25);



    }





    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x2.
     */
    private  long dirtyFlags = -1;

    @NonNull

    private final RelativeLayout rootLayout;



    public GoalGradeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 26 is the highest slot, 25, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));



    }



    private GoalGradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 1 covers the included header. Arguments follow the superclass
        // parameter order: slot 1 comes first, then R.id.cv_vip from slot 23, then the include
        // binding from slot 2, then the ImageViews, starting with R.id.iv_ai at slot 4.
        super(bindingComponent, root, 1

            , (CardView) bindings[1]



            , (CardView) bindings[23]



            , (BaseHeaderWhiteBinding) bindings[2]

            , (ImageView) bindings[4]



            , (ImageView) bindings[15]



            , (ImageView) bindings[7]



            , (ImageView) bindings[9]



            , (ImageView) bindings[11]



            , (ImageView) bindings[13]



            , (LinearLayout) bindings[21]



            , (LinearLayout) bindings[18]



            , (LinearLayout) bindings[19]



            , (LinearLayout) bindings[3]



            , (RelativeLayout) bindings[16]



            , (RelativeLayout) bindings[6]



            , (RelativeLayout) bindings[10]



            , (RecycleViewScroll) bindings[14]



            , (TextView) bindings[5]



            , (TextView) bindings[22]



            , (TextView) bindings[25]



            , (TextView) bindings[17]



            , (TextView) bindings[8]



            , (TextView) bindings[12]



            , (TextView) bindings[24]



            , (TextView) bindings[20]



        );

        // Clears cardFirst's tag now that the view is held in a field.
        this.cardFirst.setTag(null);

        // Rebinds that the header requests are routed through this binding.
        setContainedBinding(this.includedCard);

        // The root is held only here, not in the superclass.
        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }



    @Override

    protected void executeBindings() {

        synchronized(this) {

            dirtyFlags = 0;

        }

        // No expressions of its own, so only the header binding is run after the flags are
        // cleared.
        executeBindingsOn(includedCard);

    }

    @Override

    public void invalidateAll() {

        synchronized(this) {



            // 0x2 sits above the header-change bit 0x1, so a full invalidation is kept distinct.
            dirtyFlags = 0x2L;



        }

        // The header is invalidated before the rebind is scheduled so the pass finds it dirty too.
        includedCard.invalidateAll();

        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized(this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        // Pending also when only the header has work, even if this binding's flags are clear.
        if (includedCard.hasPendingBindings()) {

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

        // localFieldId 0 casts the object to BaseHeaderWhiteBinding, so only that binding may be
        // registered under id 0. Other ids report no change.
        switch(localFieldId) {



            case 0 :

                return onChangeHeader((BaseHeaderWhiteBinding) object, fieldId);

        }

        return false;

    }

    private boolean onChangeHeader(BaseHeaderWhiteBinding Header, int fieldId) {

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



        // The header gets the same lifecycle owner as this binding.
        includedCard.setLifecycleOwner(lifecycleOwner);

    }

}
