/*
 * Binds a LinearLayout-rooted layout with one included header, a sliding tab layout and a view
 * pager; it evaluates no expressions. The constructor resolves four slots, passes the views to the
 * parent and registers the header as a contained binding. A lock-guarded long records 0x1 for a
 * header change and 0x2 for a full rebind. invalidateAll and onFieldChange set those bits, and
 * executeBindings clears them and runs the header's bindings.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;

public class TabPagerBinding extends WordMainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Four slots: 0 the root, 1 the header include, 2 the tab layout, 3 the pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The header is included directly under the root, slot 0, and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_header"},
            new int[] {1},
            new int[] {R.layout.base_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_title, 2);
        sViewsWithIds.put(R.id.vp_content, 3);
    }

    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Parent arguments follow its parameter order: header 1, tab layout 2, pager 3.
     */
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BaseHeaderBinding) bindings[1]
            , (MySlidingTabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        // Links the header so its changes come back as local field 0.
        setContainedBinding(this.headerInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 sets bit 0x1 and returns true; any other id returns false.
     */
    private boolean onChangeHeaderInclude(BaseHeaderBinding headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x2 rather than ORing it, dropping per-include bits, then invalidates the header and
     * schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header receives the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: local field 0, field id 0 sets 0x1; local field 1 returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderInclude((BaseHeaderBinding) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts every variable id and keeps nothing.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the header runs, so changes during the pass are kept for the next.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
