/*
 * Implements the binding for a phone login screen on top of PhoneVerificaActivityBinding. It maps
 * nine views out of the root, one of them an included base_header_white header, and passes them to
 * the parent class. It binds no data of its own: a rebind only clears its dirty flags and executes
 * the included header's bindings. The lifecycle owner and invalidation are forwarded to that
 * header.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rennevio.R;

public class PhoneLoginBinding extends PhoneVerificaActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 2 to 8 of the nine-slot array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout containerLayout;

  // bit 0: included header changed, bit 1: invalidate all
  private long mDirtyFlags;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Slot 0 is the layout holding the include, and slot 1 receives the base_header_white binding;
    // both must stay within the nine slots given above.
    sIncludes.setIncludes(0, new String[] {"base_header_white"}, new int[] {1}, new int[] {R.layout.base_header_white});
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.et_phone is mapped to slot 3, and the constructor casts bindings[3] to
    // EditText and passes it as the third argument to the parent.
    sViewsWithIds.put(R.id.tv_before, 2);
    sViewsWithIds.put(R.id.et_phone, 3);
    sViewsWithIds.put(R.id.iv_delete, 4);
    sViewsWithIds.put(R.id.et_code, 5);
    sViewsWithIds.put(R.id.view_divide, 6);
    sViewsWithIds.put(R.id.tv_send, 7);
    sViewsWithIds.put(R.id.btn_verifi, 8);
  }

  public PhoneLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 9 must match the highest slot index used plus one, or the casts below read
    // the wrong slots or go out of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, which matches the single case, 0, that onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (Button) bindings[8]
        , (EditText) bindings[5]
        , (EditText) bindings[3]
        , (BaseHeaderWhiteBinding) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (View) bindings[6]
        );
    // Overwritten at once by invalidateAll, which sets only bit 1.
    this.mDirtyFlags = -1L;
    // Registers the inherited inputLayout as a child, so its changes reach this binding.
    setContainedBinding(inputLayout);
    this.containerLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used on this view.
    this.containerLayout.setTag(null);
    // Marks the root as owned by this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the included binding, so both rebind together.
    inputLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here too.
    if (inputLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    inputLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _localFieldObj, int _mDirtyFlags) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included header; any other id is ignored.
        return onBaseHeaderChanged((BaseHeaderWhiteBinding) _localFieldObj, _mDirtyFlags);
    }
    return false;
  }
  private boolean onBaseHeaderChanged(BaseHeaderWhiteBinding InputLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Sets bit 0 under the same lock that executeBindings uses to clear the flags.
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flags before the work, so a change that arrives during it sets them again.
        mDirtyFlags = 0;
    }
    // Runs the included binding's pending work immediately instead of waiting for its own rebind.
    ViewDataBinding.executeBindingsOn(inputLayout);
  }
}
