/*
 * Wraps the follow_blog_fragment layout in typed final fields: a title, a subtitle, a constraint
 * guideline and a WebView. Instances come from the static inflate overloads, which inflate the
 * layout, or from the bind overloads, which attach to a view already inflated from it. Each
 * overload without a component argument supplies DataBindingUtil's default component and delegates
 * to a deprecated overload, which calls ViewDataBinding.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class FollowBlogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn. Views constrained to it move when
   * its position is changed through this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView subtitle;

  /**
   * The WebView is only stored here. Any settings or content loading are left to the code that
   * uses this binding.
   */
  @NonNull
  public final WebView contentWebView;

  /**
   * The title and subtitle arguments are both TextViews, so their order is not checked by the
   * compiler and must match the fields.
   */
  protected FollowBlogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Guideline guideline, TextView subtitle, WebView contentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.contentWebView = contentWebView;
  }

  @NonNull
  public static FollowBlogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowBlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowBlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FollowBlogFragmentBinding>inflateInternal(inflater, R.layout.follow_blog_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FollowBlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes a null root and false, so the view is inflated detached and without
    // parent layout parameters.
    return ViewDataBinding.<FollowBlogFragmentBinding>inflateInternal(inflater, R.layout.follow_blog_fragment, null, false, component);
  }

  public static FollowBlogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowBlogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a follow_blog_fragment inflation, or the cast throws
    // ClassCastException.
    return (FollowBlogFragmentBinding)bind(component, view, R.layout.follow_blog_fragment);
  }
}
