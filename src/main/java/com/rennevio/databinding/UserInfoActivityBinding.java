/*
 * Gives typed access to the views of the user_info_activity layout. These are a
 * BaseHeaderV2Binding nested binding, image views, RelativeLayout containers, text views and plain
 * View separators. Instances come only from the static factories: bind wraps an existing view, and
 * inflate builds a new hierarchy. The overloads without a component fetch DataBindingUtil's
 * default component before handing off to the deprecated overloads, which pass the layout id to
 * ViewDataBinding and cast the result. The protected constructor stores each reference once, and
 * the final fields never change after that.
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
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

@SuppressWarnings("ALL")
public abstract class UserInfoActivityBinding extends ViewDataBinding {

  /**
   * A binding object rather than a view, so the header's views are reached through its own fields.
   */
  @NonNull
  public final BaseHeaderV2Binding headerBinding;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView editView;

  /**
   * Declared as View rather than ImageView, so calling an image-specific method on it needs a
   * cast.
   */
  @NonNull
  public final View levelView;

  @NonNull
  public final ImageView vipView;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final RelativeLayout nicknameLayout;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final RelativeLayout areaLayout;

  @NonNull
  public final RelativeLayout schoolLayout;

  @NonNull
  public final RelativeLayout gradeLayout;

  @NonNull
  public final RelativeLayout classLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final RelativeLayout bindLayout;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView weiboText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView pointsText;

  /**
   * The seven divider fields are plain Views, so only View methods such as setVisibility apply
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * These last three fields follow the dividers both here and in the constructor's parameter list,
   * and callers must pass them in that position.
   */
  @NonNull
  public final RelativeLayout uuidLayout;

  @NonNull
  public final RelativeLayout examTypeLayout;

  @NonNull
  public final ImageView emailBindArrowView;

  /**
   * With this many parameters of repeated types, argument order alone ties each view to its field.
   * Swapping two TextViews still compiles and silently crosses them.
   */
  protected UserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderV2Binding headerBinding, ImageView avatarView, ImageView backView, ImageView editView,
      View levelView, ImageView vipView, ImageView qrCodeView, ImageView shareView,
      ImageView arrowView, ImageView moreView, ImageView cameraView, ImageView badgeView,
      RelativeLayout nicknameLayout, RelativeLayout genderLayout, RelativeLayout birthdayLayout,
      RelativeLayout areaLayout, RelativeLayout schoolLayout, RelativeLayout gradeLayout,
      RelativeLayout classLayout, RelativeLayout phoneLayout, RelativeLayout emailLayout,
      RelativeLayout passwordLayout, RelativeLayout bindLayout, RelativeLayout logoutLayout,
      TextView nicknameText, TextView idText, TextView genderText, TextView birthdayText,
      TextView areaText, TextView schoolText, TextView gradeText, TextView classText,
      TextView phoneText, TextView emailText, TextView wechatText, TextView qqText,
      TextView weiboText, TextView signatureText, TextView introText, TextView levelText,
      TextView scoreText, TextView rankText, TextView followText, TextView fansText,
      TextView likeText, TextView pointsText, View divider1, View divider2, View divider3,
      View divider4, View divider5, View divider6, View divider7, RelativeLayout uuidLayout,
      RelativeLayout examTypeLayout, ImageView emailBindArrowView) {
    // Runs before any field assignment, as Java requires the super call first in a constructor
    // body.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the matching parameter with no null check, so a null argument is
    // stored as is despite the @NonNull annotation.
    this.headerBinding = headerBinding;
    this.avatarView = avatarView;
    this.backView = backView;
    this.editView = editView;
    this.levelView = levelView;
    this.vipView = vipView;
    this.qrCodeView = qrCodeView;
    this.shareView = shareView;
    this.arrowView = arrowView;
    this.moreView = moreView;
    this.cameraView = cameraView;
    this.badgeView = badgeView;
    this.nicknameLayout = nicknameLayout;
    this.genderLayout = genderLayout;
    this.birthdayLayout = birthdayLayout;
    this.areaLayout = areaLayout;
    this.schoolLayout = schoolLayout;
    this.gradeLayout = gradeLayout;
    this.classLayout = classLayout;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.bindLayout = bindLayout;
    this.logoutLayout = logoutLayout;
    this.nicknameText = nicknameText;
    this.idText = idText;
    this.genderText = genderText;
    this.birthdayText = birthdayText;
    this.areaText = areaText;
    this.schoolText = schoolText;
    this.gradeText = gradeText;
    this.classText = classText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.wechatText = wechatText;
    this.qqText = qqText;
    this.weiboText = weiboText;
    this.signatureText = signatureText;
    this.introText = introText;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.pointsText = pointsText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.uuidLayout = uuidLayout;
    this.examTypeLayout = examTypeLayout;
    this.emailBindArrowView = emailBindArrowView;
  }

  public static UserInfoActivityBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static UserInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id. A binding of another class makes the cast
    // throw ClassCastException.
    return (UserInfoActivityBinding)bind(component, view, R.layout.user_info_activity);
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument inflate, which passes a null parent and false for
    // attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout params are applied but the
    // view is not added to it.
    return (UserInfoActivityBinding)inflateInternal(inflater, R.layout.user_info_activity, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the hierarchy starts detached and its root gets no parent layout
    // params.
    return (UserInfoActivityBinding)inflateInternal(inflater, R.layout.user_info_activity, null, false, component);
  }
}
