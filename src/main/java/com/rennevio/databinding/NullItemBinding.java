package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;
import com.rennevio.weight.FixGridLayoutV2;

/**
 * Holds final references to the views of R.layout.null_item.
 * Each field is assigned once, in the constructor.
 */
public abstract class NullItemBinding extends ViewDataBinding {
  @NonNull
  public final FixGridLayoutV2 fglContent;

  protected NullItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixGridLayoutV2 fglContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fglContent = fglContent;
  }

  @NonNull
  public static NullItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NullItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NullItemBinding>inflateInternal(inflater, R.layout.null_item, null, false, component);
  }

  @NonNull
  public static NullItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NullItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NullItemBinding>inflateInternal(inflater, R.layout.null_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated null_item layout.
   */
  public static NullItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NullItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NullItemBinding) ViewDataBinding.bind(component, view, R.layout.null_item);
  }
}
