package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.rennevio.R;

/**
 * Holds the views of R.layout.subject_main_activity (SubjectMainActivity): the top bar (layoutTop)
 * with the back button (layoutContent, rl_left), the practice/exam tabs (tabLayoutTop) and the
 * learn-page icon (viewDivider, iv); the second tab row (tabLayoutBottom); the list pager; and the
 * included tag filter panel (includedHeader).
 */
public abstract class SubjectMainActivityBinding extends ViewDataBinding {

  @NonNull
  public final SubjectFilterLayoutBinding includedHeader;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final SegmentTabLayout tabLayoutTop;

  @NonNull
  public final ImageView viewDivider;

  @NonNull
  public final SegmentTabLayout tabLayoutBottom;

  @NonNull
  public final ViewPager viewPager;

  protected SubjectMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubjectFilterLayoutBinding includedHeader, LinearLayout layoutTop, RelativeLayout layoutContent,
      SegmentTabLayout tabLayoutTop, ImageView viewDivider, SegmentTabLayout tabLayoutBottom,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.layoutTop = layoutTop;
    this.layoutContent = layoutContent;
    this.tabLayoutTop = tabLayoutTop;
    this.viewDivider = viewDivider;
    this.tabLayoutBottom = tabLayoutBottom;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SubjectMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (SubjectMainActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.subject_main_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SubjectMainActivityBinding bind(@NonNull View view) {
    return (SubjectMainActivityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.subject_main_activity);
  }
}
