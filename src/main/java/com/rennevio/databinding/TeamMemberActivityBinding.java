/*
 * Binding for the team_member_activity screen. It holds final references to the screen's cards,
 * images, linear sections, root RelativeLayout, a members list and a ranks list, many text views,
 * and the binding of an included header. A concrete subclass finds every view and passes them all
 * through the protected constructor in one call, and this class adds no mutable state of its own.
 * The inflate methods build the tree from R.layout.team_member_activity, the bind methods wrap a
 * tree built elsewhere, and each short form supplies DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class TeamMemberActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CardView cardBottom;

  /**
   * Header binding of type BaseHeaderBinding. This is a different class from the
   * BaseHeaderV2Binding used by FrameworkChoiceAcBinding, so the two headers are not
   * interchangeable.
   */
  @NonNull
  public final BaseHeaderBinding headerInclude;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  /**
   * membersList and ranksList share the RecycleViewScroll type, so only the field names tell them
   * apart. Neither gets an adapter or layout manager here; the caller must set both before either
   * list can show rows.
   */
  @NonNull
  public final RecycleViewScroll membersList;

  @NonNull
  public final RecycleViewScroll ranksList;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textExtra;

  @NonNull
  public final TextView textFooter;

  /**
   * Takes 28 views after the three ViewDataBinding arguments, 15 of them consecutive TextViews.
   * Argument order is the only thing tying each label to its field.
   */
  protected TeamMemberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTop, CardView cardBottom, BaseHeaderBinding headerInclude, ImageView imageLeft,
      ImageView imageCenter, ImageView imageRight, LinearLayout layoutOne, LinearLayout layoutTwo,
      LinearLayout layoutThree, LinearLayout layoutFour, RelativeLayout rootRelativeLayout,
      RecycleViewScroll membersList, RecycleViewScroll ranksList, TextView textTitle,
      TextView textSubtitle, TextView textName, TextView textCount, TextView textScore,
      TextView textDate, TextView textTag, TextView textPrice, TextView textDesc, TextView textNote,
      TextView textStatus, TextView textAction, TextView textHint, TextView textExtra,
      TextView textFooter) {
    // Must precede the assignments because Java requires super first. ViewDataBinding uses _root
    // and _localFieldCount to set up its root and its observer table.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.headerInclude = headerInclude;
    this.imageLeft = imageLeft;
    this.imageCenter = imageCenter;
    this.imageRight = imageRight;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.rootRelativeLayout = rootRelativeLayout;
    this.membersList = membersList;
    this.ranksList = ranksList;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textName = textName;
    this.textCount = textCount;
    this.textScore = textScore;
    this.textDate = textDate;
    this.textTag = textTag;
    this.textPrice = textPrice;
    this.textDesc = textDesc;
    this.textNote = textNote;
    this.textStatus = textStatus;
    this.textAction = textAction;
    this.textHint = textHint;
    this.textExtra = textExtra;
    this.textFooter = textFooter;
  }

  @NonNull
  public static TeamMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, which suits passing binding.getRoot() to
    // Activity.setContentView, where the window provides the parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeamMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whose root is the newly inflated team_member_activity tree. When
    // attachToRoot is true, the view is added to root before returning.
    return ViewDataBinding.<TeamMemberActivityBinding>inflateInternal(inflater, R.layout.team_member_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeamMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamMemberActivityBinding>inflateInternal(inflater, R.layout.team_member_activity, null, false, component);
  }

  public static TeamMemberActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamMemberActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a team_member_activity tree for the cast to this type to succeed.
    return (TeamMemberActivityBinding)bind(component, view, R.layout.team_member_activity);
  }
}
