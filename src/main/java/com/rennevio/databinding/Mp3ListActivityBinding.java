package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references to the views of R.layout.mp3_list_activity.
 * Each field is assigned once, in the constructor.
 */
public abstract class Mp3ListActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final Mp3ListTitleBinding headerBinding;

  protected Mp3ListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, TextView titleText, ImageView searchImage, ImageView backImage, SmartRefreshLayout refreshLayout, RecyclerView listRecycler, Mp3ListTitleBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.searchImage = searchImage;
    this.backImage = backImage;
    this.refreshLayout = refreshLayout;
    this.listRecycler = listRecycler;
    this.headerBinding = headerBinding;
  }

  @NonNull
  public static Mp3ListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mp3ListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Mp3ListActivityBinding>inflateInternal(inflater, R.layout.mp3_list_activity, null, false, component);
  }

  @NonNull
  public static Mp3ListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Mp3ListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Mp3ListActivityBinding>inflateInternal(inflater, R.layout.mp3_list_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated mp3_list_activity layout.
   */
  public static Mp3ListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Mp3ListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (Mp3ListActivityBinding) ViewDataBinding.bind(component, view, R.layout.mp3_list_activity);
  }
}
