/*
 * Binds a ConstraintLayout-rooted video screen with three includes (base_header_v2,
 * input_base_layout and a follow_button_base nested inside slot 1) and twenty id-only views,
 * building on ExampleActivityBinding. mapBindings fills a 25-slot array, and the private
 * constructor casts every slot for the superclass and registers exampleHeader, exampleFooter and
 * exampleTab as contained bindings. Each child's change maps to its own dirty bit, and
 * invalidation uses a fourth bit. No expressions are bound here, so executeBindings only clears
 * the bits and runs the three children. Lifecycle, invalidate and pending checks are passed on to
 * the same three children in the order tab, header, footer.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySeekBar;
import com.rennevio.weight.MySlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoPlayerBinding extends ExampleActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 25 slots: 0 the root, 1 a view holding its own include, 2 to 4 the includes and 5 to 24 the
    // id-only views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    // Includes placed directly under the root: base_header_v2 goes to slot 2 and input_base_layout
    // to slot 4.
    sIncludes.setIncludes(0, 
      new String[] {"base_header_v2", "input_base_layout"},
      new int[] {2, 4},
      new int[] {R.layout.base_header_v2, R.layout.input_base_layout});
    // follow_button_base sits inside the view at slot 1, so its include is registered under index
    // 1, not 0.
    sIncludes.setIncludes(1, 
      new String[] {"follow_button_base"},
      new int[] {3},
      new int[] {R.layout.follow_button_base});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srl_content, 5);
    sViewsWithIds.put(R.id.cod_layout, 6);
    sViewsWithIds.put(R.id.abl_content, 7);
    sViewsWithIds.put(R.id.relativeLayout2, 8);
    sViewsWithIds.put(R.id.tv_topic, 9);
    sViewsWithIds.put(R.id.tv_teacher, 10);
    sViewsWithIds.put(R.id.rl_video, 11);
    sViewsWithIds.put(R.id.iv_bf, 12);
    // For example, sb_content goes to slot 13 and reaches the superclass as a MySeekBar.
    sViewsWithIds.put(R.id.sb_content, 13);
    sViewsWithIds.put(R.id.tv_time, 14);
    sViewsWithIds.put(R.id.fl_volume, 15);
    sViewsWithIds.put(R.id.iv_volume, 16);
    sViewsWithIds.put(R.id.tv_speed, 17);
    sViewsWithIds.put(R.id.tv_content, 18);
    sViewsWithIds.put(R.id.textView19, 19);
    sViewsWithIds.put(R.id.sl_title, 20);
    sViewsWithIds.put(R.id.viewPager, 21);
    sViewsWithIds.put(R.id.iv_action, 22);
    sViewsWithIds.put(R.id.fr_blog, 23);
    sViewsWithIds.put(R.id.tv_notify_net, 24);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every bit set at first; the constructor's invalidateAll replaces it with 0x8.
   */
  private long dirtyFlags = -1;

  public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local field slots, matching the three cases in onFieldChange; a cast throws if the
    // layout puts another widget type at a slot.
    super(bindingComponent, root, 3, (AppBarLayout) bindings[7], (CoordinatorLayout) bindings[6], (FrameLayout) bindings[15], (FrameLayout) bindings[23], (FollowButtonBaseBinding) bindings[3], (InputBaseLayoutBinding) bindings[4], (BaseHeaderV2Binding) bindings[2], (ImageView) bindings[22], (ImageView) bindings[12], (ImageView) bindings[16], (RelativeLayout) bindings[8], (RelativeLayout) bindings[1], (RelativeLayout) bindings[11], (MySeekBar) bindings[13], (MySlidingTabLayout) bindings[20], (SmartRefreshLayout) bindings[5], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[24], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[9], (ViewPager) bindings[21]);
    setContainedBinding(exampleHeader);
    setContainedBinding(exampleFooter);
    setContainedBinding(exampleTab);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // rlSecond gets its binding tag cleared just like the root.
    this.rlSecond.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies above the three child bits 0x1, 0x2 and 0x4 and, being assigned, drops any of
        // them already pending.
        dirtyFlags = 0x8L;
    }
    exampleTab.invalidateAll();
    exampleHeader.invalidateAll();
    exampleFooter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // For example, an input change then a follow change leave 0x1 | 0x4 = 0x5, which is
        // nonzero, so work is pending even if every child is clean.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (exampleTab.hasPendingBindings()) {
        return true;
    }
    if (exampleHeader.hasPendingBindings()) {
        return true;
    }
    if (exampleFooter.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    exampleTab.setLifecycleOwner(lifecycleOwner);
    exampleHeader.setLifecycleOwner(lifecycleOwner);
    exampleFooter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the input layout, 1 the header and 2 the follow button; each gets its
        // own dirty bit below.
        return onChangeInputLayout((InputBaseLayoutBinding) object, fieldId);
      case 1 :
        return onChangeBaseHeader((BaseHeaderV2Binding) object, fieldId);
      case 2 :
        return onChangeFollowButton((FollowButtonBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInputLayout(InputBaseLayoutBinding inputLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Input layout change sets 0x1; true makes the framework schedule a rebind.
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBaseHeader(BaseHeaderV2Binding baseHeader, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Header change sets 0x2; other field ids fall through and return false.
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFollowButton(FollowButtonBaseBinding followButton, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Follow button change sets 0x4, the last of the three child bits.
            dirtyFlags |= 0x4L;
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
      // All bits are cleared at once because nothing here reads them individually; the three
      // children then run in the same order invalidateAll used.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(exampleTab);
    executeBindingsOn(exampleHeader);
    executeBindingsOn(exampleFooter);
  }
}
