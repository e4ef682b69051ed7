package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

/**
 * Holds the views of R.layout.subject_filter_layout, the question list's tag filter panel:
 * layoutFilter is the panel itself (its root), viewOutside the dimmed part beside the tag list.
 */
public abstract class SubjectFilterLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final View viewOutside;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvConfirm;

  protected SubjectFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFilter, View viewOutside, RecyclerView rvTags, TextView tvReset,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFilter = layoutFilter;
    this.viewOutside = viewOutside;
    this.rvTags = rvTags;
    this.tvReset = tvReset;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static SubjectFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (SubjectFilterLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.subject_filter_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubjectFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubjectFilterLayoutBinding bind(@NonNull View view) {
    return (SubjectFilterLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.subject_filter_layout);
  }
}
