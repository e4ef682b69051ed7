package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.ui.word.entity.MyWordViewModel;

/**
 * Abstract base for the my_word_list_activity layout. It holds the bindable word view model, and
 * every static factory here resolves that one layout.
 */
public abstract class MyWordListBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MyWordViewModel mWordViewModel;
  protected MyWordListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Subclasses store the model. The getter returns the field as it is, which is null until it has
   * been set.
   */
  public abstract void setWordViewModel(@Nullable MyWordViewModel wordViewModel);
  @Nullable
  public MyWordViewModel getWordViewModel() {
      return mWordViewModel;
  }
  @NonNull
  public static MyWordListBinding inflate(@NonNull LayoutInflater inflater) {
      // The component comes from DataBindingUtil.getDefaultComponent(); the no-component overloads differ from the
      // component ones only in this.
      androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, component);
  }
  @NonNull
  public static MyWordListBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static MyWordListBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot are passed straight through. inflateWithComponent makes the same call
    // with no parent and no attach.
    return (MyWordListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_word_list_activity, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static MyWordListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (MyWordListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_word_list_activity, null, false, bindingComponent);
  }
  /**
   * The view should come from my_word_list_activity; the result is cast to this type.
   */
  public static MyWordListBinding bind(@NonNull View view) {
      androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bindWithComponent(view, component);
  }
  @Deprecated
  public static MyWordListBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MyWordListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.my_word_list_activity);
  }
}
