/*
 * Binds a RelativeLayout-rooted layout with a base_header include and fourteen views that have ids
 * but no expressions, on top of WordNoteBookBinding. mapBindings walks the inflated tree into a
 * sixteen-slot array, and the private constructor casts each slot to its widget type for the
 * superclass before registering titleBar as a contained child. Nothing but the header is bound, so
 * dirtyFlags only records whether a pass is due, and executeBindings resets it and runs the
 * header. Invalidate, pending checks and lifecycle owner calls are passed on to titleBar so parent
 * and child stay in step.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.CustomCircleProgressBar;
import com.rennevio.weight.MySlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class CircleProgressDetailBinding extends WordNoteBookBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 the header include and slots 2 to 15 the id-only views listed
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
      new String[] {"base_header"},
      new int[] {1},
      new int[] {R.layout.base_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.obv_view, 2);
    sViewsWithIds.put(R.id.abl_content, 3);
    sViewsWithIds.put(R.id.rl_top, 4);
    sViewsWithIds.put(R.id.rl_detail, 5);
    sViewsWithIds.put(R.id.iv_icon, 6);
    sViewsWithIds.put(R.id.ll_name, 7);
    sViewsWithIds.put(R.id.tv_name, 8);
    sViewsWithIds.put(R.id.tv_count, 9);
    sViewsWithIds.put(R.id.rl_circle, 10);
    // For example, ccp_content lands in slot 11 and reaches the superclass as a
    // CustomCircleProgressBar.
    sViewsWithIds.put(R.id.ccp_content, 11);
    sViewsWithIds.put(R.id.tv_persent, 12);
    sViewsWithIds.put(R.id.tv_desc, 13);
    sViewsWithIds.put(R.id.sl_title, 14);
    sViewsWithIds.put(R.id.vp_content, 15);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * All bits set until invalidateAll in the constructor overwrites it with 0x2.
   */
  private long dirtyFlags = -1;

  public CircleProgressDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private CircleProgressDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 matches the one case handled in onFieldChange; the casts fail if
    // the layout puts a different widget at a slot.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (CustomCircleProgressBar) bindings[11], (BaseHeaderBinding) bindings[1], (ImageView) bindings[6], (LinearLayout) bindings[7], (CoordinatorLayout) bindings[2], (RelativeLayout) bindings[10], (RelativeLayout) bindings[5], (RelativeLayout) bindings[4], (MySlidingTabLayout) bindings[14], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[12], (ViewPager) bindings[15]);
    setContainedBinding(titleBar);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Removes the binding tag from the root so it is not mapped again; setRootTag then attaches
    // this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks this binding dirty, and invalidating titleBar makes sure the later
        // executeBindingsOn call redoes the header too.
        dirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reports true while either this binding or the header still has work, so a caller waiting on
    // it also waits for the child.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBaseHeader((BaseHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBaseHeader(BaseHeaderBinding baseHeader, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Bit 0x1 records a header change; returning true asks the framework for a rebind.
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the child runs, so a change arriving meanwhile
      // sets a fresh bit.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
}
