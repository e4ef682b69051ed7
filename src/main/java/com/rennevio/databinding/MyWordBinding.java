/*
 * Binds a LinearLayout-rooted layout made of two includes, a base_header_v2 and a
 * base_smart_recycler, on top of MyWordListBinding. The constructor stores both child bindings,
 * registers them as contained and invalidates everything. Each lifecycle, invalidate,
 * pending-check and execute call here is passed on to both children in the same order, header
 * first. The single variable, a MyWordViewModel set through setVariable or setWordViewModel, is
 * only stored and not read during binding.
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
import com.rennevio.ui.word.entity.MyWordViewModel;

public class MyWordBinding extends MyWordListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 the root, 1 and 2 the two includes; there are no id-only views, so
    // sViewsWithIds stays null.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"base_header_v2", "base_smart_recycler"},
      new int[] {1, 2},
      new int[] {R.layout.base_header_v2, R.layout.base_smart_recycler});
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final BaseHeaderV2Binding baseHeaderV2;

  @Nullable
  private final BaseSmartRecyclerBinding smartRecycler;

  /**
   * Every bit set until the constructor's invalidateAll overwrites it with 0x2.
   */
  private long dirtyFlags = -1;

  public MyWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MyWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
      );
    this.baseHeaderV2 = (BaseHeaderV2Binding) bindings[1];
    setContainedBinding(this.baseHeaderV2);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's binding tag from inflation before setRootTag attaches this binding to
    // root.
    this.rootLayout.setTag(null);
    this.smartRecycler = (BaseSmartRecyclerBinding) bindings[2];
    setContainedBinding(this.smartRecycler);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    baseHeaderV2.invalidateAll();
    smartRecycler.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts, checked after this binding's own flags.
    if (baseHeaderV2.hasPendingBindings()) {
        return true;
    }
    if (smartRecycler.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    baseHeaderV2.setLifecycleOwner(lifecycleOwner);
    smartRecycler.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 7 is the only one accepted; any other id leaves the model alone and returns false.
    if (7 == variableId) {
      setWordViewModel((MyWordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWordViewModel(@Nullable MyWordViewModel wordViewModel) {
    // Stores the model in the superclass field without setting a dirty bit or requesting a rebind.
    this.mWordViewModel = wordViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears flags under the lock, then runs both children so their views are current after one
      // pass.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(baseHeaderV2);
    executeBindingsOn(smartRecycler);
  }
}
