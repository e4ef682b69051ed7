/*
 * Abstract data binding for the my_course_introduce_fg layout, holding typed references to two
 * Buttons, an ImageView, a ScrollView, a TextView, a plain View named divider and a WebView.
 * Instances come from the static inflate methods, which create the view tree from the layout, or
 * from bind on an existing view. The component-free overloads forward DataBindingUtil's default
 * component to the deprecated overloads.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class MyCourseIntroduceFgBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView text;

  /**
   * Typed only as View, so callers get the base View API; widget-specific methods need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WebView webView;

  /**
   * Each reference is stored once in a final field, so the binding cannot be repointed to other
   * views after construction.
   */
  protected MyCourseIntroduceFgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFirst, Button buttonSecond, ImageView image, ScrollView scrollView,
      TextView text, View divider, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.image = image;
    this.scrollView = scrollView;
    this.text = text;
    this.divider = divider;
    this.webView = webView;
  }

  @NonNull
  public static MyCourseIntroduceFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCourseIntroduceFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyCourseIntroduceFgBinding>inflateInternal(inflater, R.layout.my_course_introduce_fg, null, false, component);
  }

  @NonNull
  public static MyCourseIntroduceFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A root passed here with attachToRoot false only provides layout params; passing true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCourseIntroduceFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyCourseIntroduceFgBinding>inflateInternal(inflater, R.layout.my_course_introduce_fg, root, attachToRoot, component);
  }

  public static MyCourseIntroduceFgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCourseIntroduceFgBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyCourseIntroduceFgBinding)bind(component, view, R.layout.my_course_introduce_fg);
  }
}
