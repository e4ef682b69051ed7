/*
 * Turns an inflated layout with a ConstraintLayout root into typed view references for
 * AbilityDetailBinding, and keeps one included header binding in step with it. The public
 * constructor scans the view tree once into a 30-slot array, and the private constructor casts
 * each slot to the type its superclass expects. The class has no bound variables of its own. Its
 * work is to pass invalidation, the lifecycle owner and pending-binding execution on to the header
 * binding. The dirtyFlags bit mask, guarded by the instance lock, records pending work: 0x1 when
 * the header reports a change, 0x2 after invalidateAll.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

/**
 * The view references go to the AbilityDetailBinding constructor. The header binding is read back
 * through the inherited titleBar field.
 */
public class AccuracyResultBinding extends AbilityDetailBinding {

    /**
     * Says which slot holds an included layout. It is sized to the same 30 slots that the public
     * constructor passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps a view id to its slot in the bindings array so mapBindings can place views that have no
     * binding expression. Slots 2 to 29 each appear once.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(30);
        // include
        includes.setIncludes(
                0, new String[]{"base_header_white"},
                new int[]{1}, new int[]{R.layout.base_header_white});
        // Views
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indices the private constructor reads. For
        // example, abl_content goes to slot 3, which is cast to AppBarLayout.
        sViewsWithIds.put(R.id.srl_content, 2);
        sViewsWithIds.put(R.id.abl_content, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.fl_acc, 5);
        sViewsWithIds.put(R.id.iv_topic, 6);
        sViewsWithIds.put(R.id.iv_success, 7);
        sViewsWithIds.put(R.id.textView14, 8);
        sViewsWithIds.put(R.id.fl_status, 9);
        sViewsWithIds.put(R.id.iv_status, 10);
        sViewsWithIds.put(R.id.tv_success, 11);
        sViewsWithIds.put(R.id.tv_status_msg, 12);
        sViewsWithIds.put(R.id.guideline7, 13);
        sViewsWithIds.put(R.id.guideline8, 14);
        sViewsWithIds.put(R.id.tv_my_acc, 15);
        sViewsWithIds.put(R.id.textView24, 16);
        sViewsWithIds.put(R.id.tv_goal_acc, 17);
        sViewsWithIds.put(R.id.textView28, 18);
        sViewsWithIds.put(R.id.tv_pra_times, 19);
        sViewsWithIds.put(R.id.textView33, 20);
        sViewsWithIds.put(R.id.view18, 21);
        sViewsWithIds.put(R.id.view19, 22);
        sViewsWithIds.put(R.id.tv_topic_acc, 23);
        sViewsWithIds.put(R.id.iv_null, 24);
        sViewsWithIds.put(R.id.tv_null, 25);
        sViewsWithIds.put(R.id.rv_content, 26);
        sViewsWithIds.put(R.id.cv_acc, 27);
        sViewsWithIds.put(R.id.tv_inform, 28);
        sViewsWithIds.put(R.id.tv_btn, 29);
    }

    /**
     * With every bit set, the binding counts as pending from construction until invalidateAll
     * narrows the mask to 0x2.
     */
    private long dirtyFlags = -1;

    public AccuracyResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[30]: index 0 is the root layout, index 1 the included
        // header binding, and 2 to 29 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includes, sViewsWithIds));
    }

    private AccuracyResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0, which onFieldChange routes to onChangeHeader.
        // The casts must follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[27]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (com.rennevio.databinding.BaseHeaderWhiteBinding) bindings[1]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]
        );
        // Makes the header a child of this binding so its rebind requests go through this binding.
        // titleBar is only set once super() has returned.
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once it has been mapped. setRootTag then attaches this binding
        // to root so a later lookup on that view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of OR-ing it also drops a pending 0x1, which a full
            // invalidation already covers.
            dirtyFlags = 0x2L;
        }
        // The header must be invalidated too, because executeBindings only runs bindings the
        // header already has pending.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending header bind also counts as pending here, since executeBindings is what runs
        // it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and the result is true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so anything it observes follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the contained header, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((com.rennevio.databinding.BaseHeaderWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(com.rennevio.databinding.BaseHeaderWhiteBinding Header, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change to the whole header object. It sets bit 0x1, and
            // returning true asks for a rebind. Other field ids are ignored.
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
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // meanwhile sets a fresh bit and schedules another pass.
            this.dirtyFlags = 0;
        }
        // There are no expressions of its own, so the whole bind is running the header's pending
        // bindings now.
        executeBindingsOn(titleBar);
    }
}
