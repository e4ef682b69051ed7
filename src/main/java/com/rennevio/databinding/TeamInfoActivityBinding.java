/*
 * Maps the views of team_info_activity to final fields: a Button, an included
 * BaseHeaderWhiteBinding, an ImageView, four RelativeLayout rows, a RecycleViewScroll and seven
 * TextViews. A concrete subclass supplies them through the protected constructor. Application code
 * reaches an instance through bind, for a view already inflated, or through inflate, which creates
 * the view tree. Calls without a component resolve DataBindingUtil's default component first, then
 * forward to the deprecated overloads that carry R.layout.team_info_activity.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class TeamInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button joinButton;

  /**
   * Held as a binding object for an included layout rather than as a View.
   */
  @NonNull
  public final BaseHeaderWhiteBinding titleBar;

  @NonNull
  public final ImageView avatarView;

  /**
   * The four RelativeLayout rows share one type, so infoRowOne to infoRowFour are distinguished
   * solely by constructor position.
   */
  @NonNull
  public final RelativeLayout infoRowOne;

  @NonNull
  public final RelativeLayout infoRowTwo;

  @NonNull
  public final RelativeLayout infoRowThree;

  @NonNull
  public final RelativeLayout infoRowFour;

  @NonNull
  public final RecycleViewScroll memberList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  protected TeamInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button joinButton, BaseHeaderWhiteBinding titleBar, ImageView avatarView,
      RelativeLayout infoRowOne, RelativeLayout infoRowTwo, RelativeLayout infoRowThree,
      RelativeLayout infoRowFour, RecycleViewScroll memberList, TextView nameText,
      TextView codeText, TextView levelText, TextView schoolText, TextView classText,
      TextView countText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinButton = joinButton;
    this.titleBar = titleBar;
    this.avatarView = avatarView;
    this.infoRowOne = infoRowOne;
    this.infoRowTwo = infoRowTwo;
    this.infoRowThree = infoRowThree;
    this.infoRowFour = infoRowFour;
    this.memberList = memberList;
    this.nameText = nameText;
    this.codeText = codeText;
    this.levelText = levelText;
    this.schoolText = schoolText;
    this.classText = classText;
    this.countText = countText;
    this.dateText = dateText;
  }

  public static TeamInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.bind, which returns a ViewDataBinding that is cast
    // here.
    return (TeamInfoActivityBinding)bind(component, view, R.layout.team_info_activity);
  }

  @NonNull
  public static TeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use attachToRoot false when root will receive the view through a later addView call, since a
    // view can have only one parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TeamInfoActivityBinding)inflateInternal(inflater, R.layout.team_info_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TeamInfoActivityBinding)inflateInternal(inflater, R.layout.team_info_activity, null, false, component);
  }
}
