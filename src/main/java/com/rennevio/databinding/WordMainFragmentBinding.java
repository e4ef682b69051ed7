/*
 * Binds the word_main_fragment layout, whose single member, content, is a nested
 * BaseSmartRecyclerBinding. The protected constructor stores it, and every static factory resolves
 * to ViewDataBinding with R.layout.word_main_fragment. The overloads that take no component use
 * DataBindingUtil's default.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class WordMainFragmentBinding extends ViewDataBinding {

  /**
   * Being a binding, content exposes its views through its own fields rather than through this
   * class.
   */
  @NonNull
  public final BaseSmartRecyclerBinding content;

  protected WordMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseSmartRecyclerBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static WordMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters for the inflated view, and attachToRoot true also adds the
    // view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.word_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WordMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.word_main_fragment, null, false, component);
  }

  public static WordMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast fails with ClassCastException when the binding produced for word_main_fragment
    // is another type.
    return (WordMainFragmentBinding)bind(component, view, R.layout.word_main_fragment);
  }
}
