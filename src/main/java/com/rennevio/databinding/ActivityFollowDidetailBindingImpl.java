package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.rennevio.R;
import com.rennevio.weight.MySeekBar;
import com.rennevio.weight.MySlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.activity_follow_didetail onto ActivityFollowDidetailBinding: the root in slot 0, 3 included layout(s) after it and the views
 * found by id in the slots that follow.
 */
public class ActivityFollowDidetailBindingImpl extends ActivityFollowDidetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(0, new String[]{"follow_title", "follow_topic_bar", "follow_comment_bar"}, new int[]{1, 2, 3}, new int[]{R.layout.follow_title, R.layout.follow_topic_bar, R.layout.follow_comment_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.ll_top, 5);
    sViewsWithIds.put(R.id.iv_image, 6);
    sViewsWithIds.put(R.id.tv_topic_title, 7);
    sViewsWithIds.put(R.id.tv_content, 8);
    sViewsWithIds.put(R.id.tv_teacher, 9);
    sViewsWithIds.put(R.id.iv_play, 10);
    sViewsWithIds.put(R.id.seek_bar, 11);
    sViewsWithIds.put(R.id.tv_duration, 12);
    sViewsWithIds.put(R.id.tv_speed, 13);
    sViewsWithIds.put(R.id.fl_volume, 14);
    sViewsWithIds.put(R.id.iv_volume, 15);
    sViewsWithIds.put(R.id.tv_answer, 16);
    sViewsWithIds.put(R.id.tab_layout, 17);
    sViewsWithIds.put(R.id.refresh_layout, 18);
    sViewsWithIds.put(R.id.view_pager, 19);
    sViewsWithIds.put(R.id.ll_record, 20);
    sViewsWithIds.put(R.id.tv_network_tip, 21);
    sViewsWithIds.put(R.id.fr_blog, 22);
  }

  // bit 0: invalidate all
  private long mDirtyFlags = -1L;

  public ActivityFollowDidetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private ActivityFollowDidetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (FollowTitleBinding) bindings[1]
        , (FollowTopicBarBinding) bindings[2]
        , (FollowCommentBarBinding) bindings[3]
        , (AppBarLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (ImageView) bindings[10]
        , (MySeekBar) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[14]
        , (ImageView) bindings[15]
        , (TextView) bindings[16]
        , (MySlidingTabLayout) bindings[17]
        , (SmartRefreshLayout) bindings[18]
        , (ViewPager) bindings[19]
        , (LinearLayout) bindings[20]
        , (TextView) bindings[21]
        , (FrameLayout) bindings[22]);
    setContainedBinding(this.includeTitle);
    setContainedBinding(this.includeTopic);
    setContainedBinding(this.includeComment);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    includeTitle.invalidateAll();
    includeTopic.invalidateAll();
    includeComment.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (includeTitle.hasPendingBindings()) {
      return true;
    }
    if (includeTopic.hasPendingBindings()) {
      return true;
    }
    if (includeComment.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeTitle.setLifecycleOwner(lifecycleOwner);
    includeTopic.setLifecycleOwner(lifecycleOwner);
    includeComment.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(includeTitle);
    executeBindingsOn(includeTopic);
    executeBindingsOn(includeComment);
  }
}
