/*
 * Binds the collection layout, a RelativeLayout root with seven more views found by id, and passes
 * them to CollectionLayoutBinding. It declares no variables and observes nothing. Its one dirty
 * bit only records that a rebind is pending, and executeBindings just clears it.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rennevio.R;

public class CollectBinding extends CollectionLayoutBinding  {



    /**
     * Null because this layout has no included layouts.
     */
    @Nullable

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and has no entry.
     */
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {



        sViewsWithIds.put(R.id.ll_collect, 1);



        sViewsWithIds.put(R.id.iv_collect_yellow, 2);



        sViewsWithIds.put(R.id.iv_collect_red, 3);



        sViewsWithIds.put(R.id.iv_collect_green, 4);



        sViewsWithIds.put(R.id.iv_collect_blue, 5);



        sViewsWithIds.put(R.id.iv_collect_cancel, 6);



        sViewsWithIds.put(R.id.iv_collect_cancel_all, 7);



    }





    /**
     * Starts at -1 (every bit set) and becomes 0x1 when the constructor calls invalidateAll.
     */
    private  long dirtyFlags = -1;





    public CollectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 8 slots: the root plus ids mapped to slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));



    }



    private CollectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 0 means nothing is observed. Slots are passed in the superclass
        // parameter order, not slot order. For example, R.id.iv_collect_blue is slot 5 and becomes
        // the first view argument, while slot 0 comes last.
        super(bindingComponent, root, 0



            , (TextView) bindings[5]



            , (TextView) bindings[6]



            , (TextView) bindings[7]



            , (TextView) bindings[4]



            , (TextView) bindings[3]



            , (TextView) bindings[2]



            , (LinearLayout) bindings[1]



            , (RelativeLayout) bindings[0]



        );

        // Clears the root view's tag once the view is held in a field. setRootTag then stores this
        // binding on root.
        this.rlContainer.setTag(null);

        setRootTag(root);

        invalidateAll();

    }



    @Override

    protected void executeBindings() {

        synchronized(this) {

            dirtyFlags = 0;

        }

    }

    @Override

    public void invalidateAll() {

        synchronized(this) {



            // 0x1 is the only bit used, so any call here makes hasPendingBindings true until the
            // next executeBindings.
            dirtyFlags = 0x1L;



        }

        // Scheduled outside the lock so the flag update stays short.
        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized(this) {

            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }



    @Override

    public boolean setVariable(int variableId, @Nullable Object variable)  {



        // Accepts any variableId without storing the value.
        return true;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observed fields, so no change ever marks this binding dirty.
        return false;

    }

}
