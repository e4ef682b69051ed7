/*
 * Binds a layout whose ConstraintLayout root holds a single id'd view, fgl_content, which is
 * handed to NullItemBinding as a FixGridLayoutV2. No variables or observed fields exist, so dirty
 * tracking needs just one bit. The public constructor maps the root into a two-slot array, and the
 * private one unpacks it, tags the root and schedules the first, empty, executeBindings pass.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class FixGridContentBinding extends NullItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slot 0 of the mapped array is the root, so the one id'd view takes slot 1 and mapBindings
    // needs a length of 2.
    viewIdMap.put(R.id.fgl_content, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public FixGridContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }
  private FixGridContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: nothing is observed, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (com.rennevio.weight.FixGridLayoutV2) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the tag left by inflation, then tagging the root with this binding, lets the
    // binding be found from the root view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit; any non-zero value keeps hasPendingBindings true until
      // executeBindings resets it to 0.
      dirtyFlags = 0x1L;
    }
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
