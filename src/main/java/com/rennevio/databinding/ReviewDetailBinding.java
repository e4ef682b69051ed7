/*
 * Binds a ConstraintLayout root and 38 descendant views, found through their ids, and passes them
 * to HomeWorkInnerItemBinding. There are no included layouts, variables or observed fields.
 * dirtyFlags only holds 0x1 between invalidateAll and the next executeBindings, which clears it
 * without setting anything on the views. hasPendingBindings is therefore true exactly while that
 * flag is non-zero.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public class ReviewDetailBinding extends HomeWorkInnerItemBinding  {



    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable

    private static final IncludedLayouts sIncludes = null;

    /**
     * Ids take slots 1 to 38 in this order. Slot 0 is the root and has no entry.
     */
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {



        sViewsWithIds.put(R.id.constraintLayout5, 1);



        sViewsWithIds.put(R.id.tv_topic, 2);



        sViewsWithIds.put(R.id.tv_status, 3);



        sViewsWithIds.put(R.id.tv_title, 4);



        sViewsWithIds.put(R.id.iv_eidt, 5);



        sViewsWithIds.put(R.id.iv_header, 6);



        sViewsWithIds.put(R.id.tv_name, 7);



        sViewsWithIds.put(R.id.tv_date, 8);



        sViewsWithIds.put(R.id.iv_bj, 9);



        sViewsWithIds.put(R.id.crl_score, 10);



        sViewsWithIds.put(R.id.tv_score, 11);



        sViewsWithIds.put(R.id.tv_score_tag, 12);



        sViewsWithIds.put(R.id.tv_voice, 13);



        sViewsWithIds.put(R.id.tv_content, 14);



        sViewsWithIds.put(R.id.tv_detail_answer, 15);



        sViewsWithIds.put(R.id.view_c, 16);



        sViewsWithIds.put(R.id.rv_source, 17);



        sViewsWithIds.put(R.id.cl_comment, 18);



        sViewsWithIds.put(R.id.v_d, 19);



        sViewsWithIds.put(R.id.iv_header_c, 20);



        sViewsWithIds.put(R.id.cl_name, 21);



        sViewsWithIds.put(R.id.tv_name_c, 22);



        sViewsWithIds.put(R.id.tv_datec_c, 23);



        sViewsWithIds.put(R.id.iv_bj_c, 24);



        sViewsWithIds.put(R.id.iv_edit_c, 25);



        sViewsWithIds.put(R.id.tv_content_c, 26);



        sViewsWithIds.put(R.id.rv_source_c, 27);



        sViewsWithIds.put(R.id.cl_teacher, 28);



        sViewsWithIds.put(R.id.tv_teacher, 29);



        sViewsWithIds.put(R.id.iv_header_t, 30);



        sViewsWithIds.put(R.id.tv_name_t, 31);



        sViewsWithIds.put(R.id.tv_date_t, 32);



        sViewsWithIds.put(R.id.tv_content_t, 33);



        sViewsWithIds.put(R.id.rv_source_t, 34);



        sViewsWithIds.put(R.id.rv_mark, 35);



        sViewsWithIds.put(R.id.rv_issuse, 36);



        sViewsWithIds.put(R.id.tv_ask, 37);



        sViewsWithIds.put(R.id.tv_issuse, 38);



    }





    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x1.
     */
    private  long dirtyFlags = -1;

    @NonNull

    private final ConstraintLayout rootLayout;



    public ReviewDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 39 slots: the root plus 38 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));



    }



    private ReviewDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 0 means nothing is observed. Views are passed in superclass
        // parameter order, grouped by type: five ConstraintLayouts, seven ImageViews, five
        // RecycleViewScroll lists, nineteen TextViews and two plain Views. For example,
        // R.id.cl_comment is slot 18 and comes first, while R.id.constraintLayout5 at slot 1 comes
        // fourth.
        super(bindingComponent, root, 0

            , (ConstraintLayout) bindings[18]



            , (ConstraintLayout) bindings[21]



            , (ConstraintLayout) bindings[28]



            , (ConstraintLayout) bindings[1]



            , (ConstraintLayout) bindings[10]



            , (ImageView) bindings[9]



            , (ImageView) bindings[24]



            , (ImageView) bindings[25]



            , (ImageView) bindings[5]



            , (ImageView) bindings[6]



            , (ImageView) bindings[20]



            , (ImageView) bindings[30]



            , (RecycleViewScroll) bindings[36]



            , (RecycleViewScroll) bindings[35]



            , (RecycleViewScroll) bindings[17]



            , (RecycleViewScroll) bindings[27]



            , (RecycleViewScroll) bindings[34]



            , (TextView) bindings[37]



            , (TextView) bindings[14]



            , (TextView) bindings[26]



            , (TextView) bindings[33]



            , (TextView) bindings[8]



            , (TextView) bindings[32]



            , (TextView) bindings[23]



            , (TextView) bindings[15]



            , (TextView) bindings[38]



            , (TextView) bindings[7]



            , (TextView) bindings[22]



            , (TextView) bindings[31]



            , (TextView) bindings[11]



            , (TextView) bindings[12]



            , (TextView) bindings[3]



            , (TextView) bindings[29]



            , (TextView) bindings[4]



            , (TextView) bindings[2]



            , (TextView) bindings[13]



            , (View) bindings[19]



            , (View) bindings[16]



        );

        // The root is not a superclass argument, so it is held here and its tag is cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        // Stores this binding on root so later bind calls on the same view can find it.
        setRootTag(root);

        // Leaves bit 0x1 set and schedules the first rebind.
        invalidateAll();

    }



    @Override

    protected void executeBindings() {

        synchronized(this) {

            // No expressions exist, so clearing the flag is the whole rebind.
            dirtyFlags = 0;

        }

    }

    @Override

    public void invalidateAll() {

        synchronized(this) {



            // 0x1 is the only bit this binding ever uses.
            dirtyFlags = 0x1L;



        }

        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized(this) {

            // Any non-zero value, including the initial -1, counts as pending.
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
