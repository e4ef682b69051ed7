/*
 * Binds a 10-slot layout with a RelativeLayout root, an inner LinearLayout that holds the included
 * base_header_v2 layout, and seven views found by id, passing the views and the header binding to
 * the superclass constructor. No variables or expressions exist, so a binding pass clears
 * mDirtyFlags and then binds the header. The header is the one observed field: a whole-object
 * change on it sets bit 0x1, while invalidateAll sets bit 0x2.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevio.R;

public class TabbedPageBinding extends MachineActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES =  new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // This include sits inside the view in slot 1, contentLayout, rather than the root; the
        // header binding goes in slot 2.
        INCLUDES.setIncludes(1
            , new String[]{"base_header_v2"}
            , new int[]{2}
            , new int[]{R.layout.base_header_v2});
        // Views take slots 3 to 9; for example R.id.vp_content is slot 8, cast to
        // WrapContentHeightViewPager.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.srl_content, 3);
        VIEWS_WITH_IDS.put(R.id.obv_view, 4);
        VIEWS_WITH_IDS.put(R.id.tv_date, 5);
        VIEWS_WITH_IDS.put(R.id.tv_download, 6);
        VIEWS_WITH_IDS.put(R.id.sl_title, 7);
        VIEWS_WITH_IDS.put(R.id.vp_content, 8);
        VIEWS_WITH_IDS.put(R.id.rvs_content, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Inner container from slot 1 that holds the header include.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * All bits set until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public TabbedPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private TabbedPageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is one observed local field, the header at field id 0; casts follow the superclass
        // parameter order, so slot 2's header binding is passed first.
        super(bindingComponent, root, 1
            , (BaseHeaderV2Binding) bindings[2]
            , (com.rennevio.weight.scrollerview.ObservableScrollView) bindings[4]
            , (com.rennevio.weight.RecycleViewScroll) bindings[9]
            , (com.rennevio.weight.MySlidingTabLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.rennevio.weight.viewpager.WrapContentHeightViewPager) bindings[8]
            );
        // Marks the inherited headerBinding as contained here, so it is bound in this binding's
        // passes.
        setContainedBinding(headerBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // Both container tags, used by mapBindings during lookup, are cleared before setRootTag.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-bits starting flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well makes a full rebind reach its views.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the header, the only observed field.
                return onChangeHeader((BaseHeaderV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(BaseHeaderV2Binding HeaderBinding, int fieldId) {
        // Only the whole-object change id 0 sets the header bit and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work also counts as pending here.
        if (headerBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before binding the header, so a change during the pass stays visible to
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): _all
    flag mapping end*/
}
