/*
 * Declares the view handles of the sass_home_work_detail_fg layout (an image, a scroll view, a
 * list and a text view) and the static factories that return the binding. bind wraps an existing
 * view and inflate builds one. Each resolves through ViewDataBinding, and the overloads without a
 * component pass DataBindingUtil's default.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public abstract class SassHomeWorkDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Views arrive in parameter order from the subclass and are stored as given; the field count
   * goes to ViewDataBinding.
   */
  protected SassHomeWorkDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ScrollView scrollView, RecyclerView recyclerView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public static SassHomeWorkDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SassHomeWorkDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from R.layout.sass_home_work_detail_fg.
    return (SassHomeWorkDetailFragmentBinding)ViewDataBinding.bind(component, view, R.layout.sass_home_work_detail_fg);
  }

  @NonNull
  public static SassHomeWorkDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SassHomeWorkDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot true adds the
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SassHomeWorkDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SassHomeWorkDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sass_home_work_detail_fg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SassHomeWorkDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is neither attached nor given parent layout parameters.
    return (SassHomeWorkDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sass_home_work_detail_fg, null, false, component);
  }
}
