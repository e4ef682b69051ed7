/*
 * Maps the views of a layout, including an included base_header_transparent header, into the
 * fields of SassMainAcBinding, and tracks pending rebinds in a flag word. The public constructor
 * has mapBindings fill a 13-slot array from the include table and the id-to-index table. The
 * private constructor then casts each slot into the superclass. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the header, which keeps the two bindings
 * in step.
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
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;

public class InviteFragmentBinding extends SassMainAcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Thirteen slots: index 0 is the root, index 1 is the included header, and indexes 2 to 12
        // hold the views with ids.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // Declares that the view at index 0 holds one include of base_header_transparent, whose
        // binding is stored at index 1.
        includes.setIncludes(
                0
                , new String[]{"base_header_transparent"}
                , new int[]{1}
                , new int[]{R.layout.base_header_transparent});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_bg, 2);
        viewsWithIds.put(R.id.msv_content, 3);
        viewsWithIds.put(R.id.rv_invite, 4);
        viewsWithIds.put(R.id.cl_home, 5);
        viewsWithIds.put(R.id.textView74, 6);
        viewsWithIds.put(R.id.tv_introd, 7);
        viewsWithIds.put(R.id.linearLayout7, 8);
        viewsWithIds.put(R.id.tv_all, 9);
        viewsWithIds.put(R.id.tv_waiting, 10);
        viewsWithIds.put(R.id.slt_content, 11);
        viewsWithIds.put(R.id.vp_content, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The constructor's invalidateAll overwrites this value. Value 2 means a full rebind, and bit
     * value 1 means the header reported a change.
     */
    private long dirtyFlags = -1;

    public InviteFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private InviteFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 is the number of observed local fields. It matches the single header case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[5]
                , (BaseHeaderTransparentBinding) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[8]
                , (MyScrollerView) bindings[3]
                , (RecycleViewScroll) bindings[4]
                , (MySlidingTabLayout) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (ViewPager) bindings[12]
        );

        // Registers the included header as a child binding of this one.
        this.setContainedBinding(this.includeToolbar);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view, so later bind calls on that view return this
        // instance.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR, so any pending header bit is replaced by the
            // full-rebind value.
            this.dirtyFlags = 2L;
        }

        // Invalidates the header too; otherwise the header's views would keep stale values after a
        // full rebind.
        this.includeToolbar.invalidateAll();

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work counts as pending here. For example, if own flags are 0 but the
        // header is dirty, this still returns true.
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onBaseHeaderChanged((BaseHeaderTransparentBinding) object, fieldId);
        }

        return false;
    }

    private boolean onBaseHeaderChanged(BaseHeaderTransparentBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks this binding dirty. For example, flags 0 become 1, and
            // hasPendingBindings then returns true. Any other id returns false.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before binding runs. A header change that arrives
            // during executeBindingsOn therefore marks the binding dirty again instead of being
            // lost.
            this.dirtyFlags = 0;
        }

        // Runs the header's pending bindings; this binding evaluates no expressions of its own.
        executeBindingsOn(this.includeToolbar);
    }

}
