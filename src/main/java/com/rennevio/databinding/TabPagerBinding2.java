/*
 * Maps a 4-slot layout onto MachineDownloadActivityBinding: a LinearLayout root in slot 0, an
 * included base_header_v2 binding in slot 1, a MySlidingTabLayout in slot 2 and a ViewPager in
 * slot 3. The header is the one observed local field and is registered as a contained binding.
 * invalidateAll, setLifecycleOwner, executeBindings and hasPendingBindings handle this binding and
 * then forward to the header.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class TabPagerBinding2 extends MachineDownloadActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 4 slots, matching mapBindings; root slot 0 holds the header include, which is bound into
    // slot 1.
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    includedLayouts.setIncludes(0, new String[] {"base_header_v2"}, new int[] {1}, new int[] {R.layout.base_header_v2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.rennevio.R.id.sl_title, 2);
    sViewsWithIds.put(com.rennevio.R.id.vp_content, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public TabPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing includedLayouts makes slot 1 a binding, not a view, and the private constructor
    // casts it to BaseHeaderV2Binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
  }
  private TabPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 observed local field: the header, reported as localFieldId 0.
    super(bindingComponent, root, 1
        , (com.rennevio.databinding.BaseHeaderV2Binding) bindings[1]
        , (com.rennevio.weight.MySlidingTabLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.setContainedBinding(includeHeader);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is handled; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onBaseHeaderChanged((com.rennevio.databinding.BaseHeaderV2Binding) object, fieldId);
    }
    return false;
  }
  private boolean onBaseHeaderChanged(com.rennevio.databinding.BaseHeaderV2Binding BaseHeader, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // A change to header field 0 sets bit 0x1. Only invalidateAll resets the flags, and it resets them
          // to 0x2.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Any pending bits are replaced by 0x2 alone before the header's invalidateAll and then requestRebind run.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    includeHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner just after this binding.
    includeHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Returns true for any id and stores nothing.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the header runs, so a header field change during that run
      // leaves 0x1 set for the next pass.
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(includeHeader);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The header is asked only when this binding's own flags are zero.
    if (includeHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): null
    flag mapping end*/
}
