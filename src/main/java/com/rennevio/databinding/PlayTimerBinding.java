/*
 * Binds a timer layout: its ConstraintLayout root and six id'd views are handed to
 * WordRecordPupBinding, with no variables or observed fields. The public constructor maps a
 * seven-slot array, and the private one passes each slot in the parent's parameter order, which
 * differs from slot order. It then tags the root and schedules one empty bind pass.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class PlayTimerBinding extends WordRecordPupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slots 1 through 6; slot 0 is the root, giving the array length 7 used below.
    viewIdMap.put(R.id.tv_time, 1);
    viewIdMap.put(R.id.imageView23, 2);
    viewIdMap.put(R.id.view32, 3);
    viewIdMap.put(R.id.view33, 4);
    viewIdMap.put(R.id.tv_close, 5);
    viewIdMap.put(R.id.tv_finish, 6);
  }

  public PlayTimerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }
  private PlayTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: tv_time sits in slot 1 but
    // is passed fifth, after the image and the two close and finish texts.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        );
    // rootLayout is the parent's field, filled from slot 0 above, so its tag can only be cleared
    // after super returns.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit, since no observed field can mark this binding dirty.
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
