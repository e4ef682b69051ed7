/*
 * Declares the view handles of the subject_list_fragment layout (a title, two images, an
 * empty-state layout, a list and its refresh wrapper) plus the static factories that return the
 * binding. bind wraps an inflated view and inflate creates one. Both go through ViewDataBinding,
 * and the overloads that take no component use DataBindingUtil's default one.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SubjectListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each view as the subclass passes it, in this order; the count of observed fields goes
   * to ViewDataBinding.
   */
  protected SubjectListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTop, ImageView imageBottom, RelativeLayout layoutEmpty,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  public static SubjectListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.subject_list_fragment.
    return (SubjectListFragmentBinding)ViewDataBinding.bind(component, view, R.layout.subject_list_fragment);
  }

  @NonNull
  public static SubjectListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubjectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, and root also supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubjectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through, and a null one is handed to ViewDataBinding as is.
    return (SubjectListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subject_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubjectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is not attached and gets no parent layout parameters.
    return (SubjectListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subject_list_fragment, null, false, component);
  }
}
