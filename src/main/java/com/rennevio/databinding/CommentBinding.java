/*
 * Binds a RelativeLayout-rooted layout containing a base_header_white include, a refresh layout, a
 * list, a row and a text view, extending TeamChatDetailBinding. mapBindings fills six slots, the
 * private constructor casts them for the superclass and registers teamChatHeader as a contained
 * child binding. This class binds no expressions of its own: dirtyFlags only tracks whether a pass
 * is pending, and executeBindings clears it and runs the header's bindings. Lifecycle,
 * invalidation and pending checks are passed on to teamChatHeader.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentBinding extends TeamChatDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 root, 1 the base_header_white include, 2 to 5 the views mapped below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
      new String[] {"base_header_white"},
      new int[] {1},
      new int[] {R.layout.base_header_white});
    sViewsWithIds = new SparseIntArray();
    // srl_content goes to slot 2, which the constructor casts to SmartRefreshLayout.
    sViewsWithIds.put(R.id.srl_content, 2);
    sViewsWithIds.put(R.id.rv_content, 3);
    sViewsWithIds.put(R.id.ll_comment, 4);
    sViewsWithIds.put(R.id.tv_enter, 5);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Every bit set at first; the constructor's invalidateAll narrows it to 0x2.
   */
  private long dirtyFlags = -1;

  public CommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives one local field slot, used for the header through onFieldChange case
    // 0.
    super(bindingComponent, root, 1, (BaseHeaderWhiteBinding) bindings[1], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2], (TextView) bindings[5]);
    setContainedBinding(teamChatHeader);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Drops the root's binding tag left by inflation, then setRootTag records this binding on
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces any pending header bit, since a full pass covers it anyway.
        dirtyFlags = 0x2L;
    }
    teamChatHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The header is checked after this binding's own flags, so either one being dirty reports
    // pending work.
    if (teamChatHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    teamChatHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBaseHeader((BaseHeaderWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBaseHeader(BaseHeaderWhiteBinding baseHeader, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Sets bit 0x1 for a header change; true tells the framework to schedule a rebind,
            // other ids return false.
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
      this.dirtyFlags = 0;
    }
    // Clears flags first, then runs the header so its views catch up in the same pass.
    executeBindingsOn(teamChatHeader);
  }
}
