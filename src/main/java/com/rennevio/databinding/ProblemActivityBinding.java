package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

/**
 * Holds final references to the views of R.layout.problem_activity.
 * Each field is assigned once, in the constructor.
 */
public abstract class ProblemActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderV2Binding header;

  @NonNull
  public final RecycleViewScroll contentList;

  @NonNull
  public final TextView statusText;

  protected ProblemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderV2Binding header, RecycleViewScroll contentList, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.contentList = contentList;
    this.statusText = statusText;
  }

  @NonNull
  public static ProblemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProblemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProblemActivityBinding>inflateInternal(inflater, R.layout.problem_activity, null, false, component);
  }

  @NonNull
  public static ProblemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProblemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProblemActivityBinding>inflateInternal(inflater, R.layout.problem_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated problem_activity layout.
   */
  public static ProblemActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProblemActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProblemActivityBinding) ViewDataBinding.bind(component, view, R.layout.problem_activity);
  }
}
