package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.chrisbanes.photoview.PhotoView;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.pic_show_fragment.
 * Each field is assigned once, in the constructor.
 */
public abstract class PicShowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  protected PicShowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static PicShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PicShowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PicShowFragmentBinding>inflateInternal(inflater, R.layout.pic_show_fragment, null, false, component);
  }

  @NonNull
  public static PicShowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PicShowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PicShowFragmentBinding>inflateInternal(inflater, R.layout.pic_show_fragment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated pic_show_fragment layout.
   */
  public static PicShowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PicShowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PicShowFragmentBinding) ViewDataBinding.bind(component, view, R.layout.pic_show_fragment);
  }
}
