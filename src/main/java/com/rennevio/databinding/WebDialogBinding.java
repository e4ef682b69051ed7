/*
 * Binds a dialog layout with a WebView, a Guideline and two text controls at slots 1 to 4; the
 * root ConstraintLayout takes slot 0. With no includes, variables or observed fields, its only
 * state is a dirty-flag word that invalidateAll sets to 1 and executeBindings clears.
 * hasPendingBindings is therefore true from construction until the first pass.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class WebDialogBinding extends FollowBlogFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.wv_content, 1);
    VIEW_IDS.put(R.id.guideline6, 2);
    VIEW_IDS.put(R.id.btn_cancel, 3);
    VIEW_IDS.put(R.id.tv_sure, 4);
  }

  public WebDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
  }

  private WebDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order: the cancel view from slot 3, the guideline
    // from slot 2, tv_sure from slot 4, then the WebView from slot 1.
    super(bindingComponent, root, 0, (TextView)bindings[3], (Guideline)bindings[2], (TextView)bindings[4], (WebView)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as accepted while storing nothing.
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
}
