package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.rennevio.R;
import com.rennevio.weight.MySeekBar;
import com.rennevio.weight.MySlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the views of R.layout.activity_follow_didetail: practising a Describe-Image material.
 * Each field is assigned once, in the constructor.
 */
public abstract class ActivityFollowDidetailBinding extends ViewDataBinding {
  @NonNull
  public final FollowTitleBinding includeTitle;

  @NonNull
  public final FollowTopicBarBinding includeTopic;

  @NonNull
  public final FollowCommentBarBinding includeComment;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MySeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final LinearLayout flVolume;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvNetworkTip;

  @NonNull
  public final FrameLayout frBlog;

  protected ActivityFollowDidetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FollowTitleBinding includeTitle, FollowTopicBarBinding includeTopic, FollowCommentBarBinding includeComment, AppBarLayout appBar, LinearLayout llTop, ImageView ivImage, TextView tvTopicTitle, TextView tvContent, TextView tvTeacher, ImageView ivPlay, MySeekBar seekBar, TextView tvDuration, TextView tvSpeed, LinearLayout flVolume, ImageView ivVolume, TextView tvAnswer, MySlidingTabLayout tabLayout, SmartRefreshLayout refreshLayout, ViewPager viewPager, LinearLayout llRecord, TextView tvNetworkTip, FrameLayout frBlog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.includeTopic = includeTopic;
    this.includeComment = includeComment;
    this.appBar = appBar;
    this.llTop = llTop;
    this.ivImage = ivImage;
    this.tvTopicTitle = tvTopicTitle;
    this.tvContent = tvContent;
    this.tvTeacher = tvTeacher;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvSpeed = tvSpeed;
    this.flVolume = flVolume;
    this.ivVolume = ivVolume;
    this.tvAnswer = tvAnswer;
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
    this.llRecord = llRecord;
    this.tvNetworkTip = tvNetworkTip;
    this.frBlog = frBlog;
  }

  @NonNull
  public static ActivityFollowDidetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowDidetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFollowDidetailBinding>inflateInternal(inflater, R.layout.activity_follow_didetail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated activity_follow_didetail layout.
   */
  public static ActivityFollowDidetailBinding bind(@NonNull View view) {
    return (ActivityFollowDidetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_follow_didetail);
  }
}
