/*
 * Binds a layout whose root, a LinearLayout, holds just two included layouts: a white header and a
 * smart recycler. No views are looked up by id. Both child bindings are registered in the
 * constructor and receive every invalidate, lifecycle-owner and execute call passed on from here.
 * mDirtyFlags uses bit 0x1 for a header change, 0x2 for a recycler change and 0x4 for a full
 * invalidation.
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

import com.rennevio.R;

public class HeaderRecyclerActivityBinding extends TeamRecommendActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    // The two includes take slots 1 and 2 in the order listed, matching the casts of bindings[1]
    // and bindings[2] in the constructor. The result is a 3-slot array.
    INCLUDES.setIncludes(0, new String[] {"base_header_white", "base_smart_recycler"}, new int[] {1, 2}, new int[] {R.layout.base_header_white, R.layout.base_smart_recycler});
  }

  public HeaderRecyclerActivityBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
  }

  private HeaderRecyclerActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the local field count, one per observed child. onFieldChange reads local field 0 as
    // the header and 1 as the recycler.
    super(bindingComponent, root, 2, (BaseHeaderWhiteBinding)bindings[1], (BaseSmartRecyclerBinding)bindings[2]);
    setContainedBinding(this.baseHeader);
    setContainedBinding(this.smartRecycler);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeHeader(BaseHeaderWhiteBinding header, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeRecycler(BaseSmartRecyclerBinding recycler, int fieldId) {
    // Same rule as onChangeHeader but with bit 0x2. If both a header change and a recycler change
    // follow invalidateAll, the flags end at 4 | 1 | 2 = 7.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    this.baseHeader.invalidateAll();
    this.smartRecycler.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.baseHeader.setLifecycleOwner(lifecycleOwner);
    this.smartRecycler.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any unknown local id returns false and leaves the flags unchanged.
    switch (localFieldId) {
      default:
        return false;
      case 1:
        return onChangeRecycler((BaseSmartRecyclerBinding)object, fieldId);
      case 0:
        break;
    } 
    return onChangeHeader((BaseHeaderWhiteBinding)object, fieldId);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Returns true if this binding's flags are nonzero or if either include's hasPendingBindings is true. The
    // header is checked before the recycler.
    if (this.baseHeader.hasPendingBindings())
      return true; 
    return this.smartRecycler.hasPendingBindings() ? true : false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before executeBindingsOn runs on each include.
      this.mDirtyFlags = 0L;
    } 
    executeBindingsOn(this.baseHeader);
    executeBindingsOn(this.smartRecycler);
  }
}
