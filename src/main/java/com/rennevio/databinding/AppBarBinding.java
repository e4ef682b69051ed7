/*
 * Wires an app-bar layout to the view fields it inherits. A static table maps eleven view ids to
 * slots 1–11 of a 12-slot array, ViewDataBinding.mapBindings fills that array, and the private
 * constructor casts each slot for the superclass. No variables or observable fields are bound, so
 * the dirty flag only tracks whether a rebind is pending. invalidateAll sets the flag,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

@SuppressWarnings("ALL")
public class AppBarBinding extends BaseHeaderBlueBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot number here must match the cast at the same index in the private constructor. Slot
    // 0 is not looked up by id, and the constructor casts it to LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_top, 1);
    sViewsWithIds.put(R.id.ll_appbar, 2);
    sViewsWithIds.put(R.id.rl_left, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_left, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.rl_right, 7);
    sViewsWithIds.put(R.id.tv_right, 8);
    sViewsWithIds.put(R.id.iv_sec, 9);
    sViewsWithIds.put(R.id.iv_right, 10);
    sViewsWithIds.put(R.id.tv_unread, 11);
  }

  public AppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 12 covers slots 0 through 11, so mapping a new id to slot 12 or higher would also
    // need this count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[10]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (View) bindings[1]
        );
    // Clears the tag on the view taken from slot 0 before the root tag is set.
    this.llBottom.setTag(null);
    setRootTag(root);
    // The field initializer has already set every dirty bit by this point. This call narrows the
    // flags to 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and returns true without storing the value, because this binding
    // declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until the next invalidateAll. No
            // view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
