/*
 * Binds a LinearLayout root that holds two included layouts, base_header and base_smart_recycler,
 * and forwards lifecycle, invalidation, pending checks and execution to both child bindings. The
 * two children are watched as local fields 0 and 1, and a change to either sets its own dirty bit.
 * invalidateAll sets a third bit and also invalidates both children. executeBindings clears the
 * bits and then runs each child's pending bindings, so one pass of this binding refreshes all
 * three.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class HeaderRecyclerBinding extends TeamCommunityActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Three slots: root at 0, base_header at 1, base_smart_recycler at 2. The includes are listed
    // against slot 0 because both sit directly in the root, and viewIdMap stays null because no
    // other view needs an id.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(
        0,
        new String[] {"base_header", "base_smart_recycler"},
        new int[] {1, 2},
        new int[] {R.layout.base_header, R.layout.base_smart_recycler});
    viewIdMap = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public HeaderRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }
  private HeaderRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields, one per included binding, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.rennevio.databinding.BaseSmartRecyclerBinding) bindings[2]
        , (com.rennevio.databinding.BaseHeaderBinding) bindings[1]
        );
    // Registering each child as contained routes its rebind requests through this binding.
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.titleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit layout: 0x1 means the header changed, 0x2 means the recycler changed, and 0x4 means
      // invalidate everything.
      dirtyFlags = 0x4L;
    }
    // Children keep their own dirty state, so they are invalidated separately rather than through
    // this binding's flags.
    titleBar.invalidateAll();
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Own bits are checked first; pending work in either child also counts, so the answer covers
    // the whole included tree.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the header and 1 the recycler; the cast must match the type registered at
      // that id.
      case 0 : {
        return onHeaderBindingChanged((com.rennevio.databinding.BaseHeaderBinding) object, fieldId);
      }
      case 1 : {
        return onRecyclerBindingChanged((com.rennevio.databinding.BaseSmartRecyclerBinding) object, fieldId);
      }
    }
    return false;
  }
  private boolean onRecyclerBindingChanged(com.rennevio.databinding.BaseSmartRecyclerBinding Binding, int fieldId) {
    switch (fieldId) {
      // field id 0: the included binding changed as a whole
      case 0: {
        synchronized(this) {
          // Only field id 0, meaning the child binding as a whole, marks this binding dirty; any
          // other id returns false and schedules nothing.
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onHeaderBindingChanged(com.rennevio.databinding.BaseHeaderBinding Binding, int fieldId) {
    switch (fieldId) {
      // field id 0: the included binding changed as a whole
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Both children run after the flags are cleared, so a change raised while they bind sets a
    // fresh bit instead of being wiped.
    ViewDataBinding.executeBindingsOn(titleBar);
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }
}
