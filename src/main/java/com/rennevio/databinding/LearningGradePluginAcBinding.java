/*
 * Gives typed access to the views of the learning_grade_plugin_ac layout, from check boxes and
 * containers to image rows, two scrolling lists, labels and a web view, plus the binding of an
 * included white header. A concrete subclass finds these views and passes them to the protected
 * constructor, which stores each in a final field. The static inflate and bind overloads hand
 * R.layout.learning_grade_plugin_ac to the data binding library, which creates that subclass.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class LearningGradePluginAcBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxOne;

  @NonNull
  public final CheckBox checkboxTwo;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final HorizontalScrollView scrollHorizontal;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Unlike the fields around it, this holds the binding object of an included header layout rather
   * than a view; the header's own views are reached through its fields.
   */
  @NonNull
  public final BaseHeaderWhiteBinding toolbar;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final RecycleViewScroll listOne;

  @NonNull
  public final RecycleViewScroll listTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelTwelve;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final WebView webView;

  /**
   * All thirty-eight view and binding arguments are matched by position only; since many share a
   * type, such as the seven ImageView and twelve TextView arguments, swapping two of them still
   * compiles but wires the wrong views.
   */
  protected LearningGradePluginAcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxOne, CheckBox checkboxTwo,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree,
      CardView cardContainer, FrameLayout frameContainer, HorizontalScrollView scrollHorizontal,
      ImageView imageIcon, BaseHeaderWhiteBinding toolbar, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour,
      LinearLayout rowFive, RecycleViewScroll listOne, RecycleViewScroll listTwo,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight,
      TextView labelNine, TextView labelTen, TextView labelEleven, TextView labelTwelve,
      View dividerOne, View dividerTwo, WebView webView) {
    // _localFieldCount is forwarded unchanged, so the subclass decides how many observable slots
    // the base class reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxOne = checkboxOne;
    this.checkboxTwo = checkboxTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.cardContainer = cardContainer;
    this.frameContainer = frameContainer;
    this.scrollHorizontal = scrollHorizontal;
    this.imageIcon = imageIcon;
    this.toolbar = toolbar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.webView = webView;
  }

  @NonNull
  public static LearningGradePluginAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the two-argument overload with the default component, so the root comes
    // back with no parent and unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LearningGradePluginAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view joins root; with false, a non-null root only contributes
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearningGradePluginAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given component and returns the subclass the
    // library maps to this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.learning_grade_plugin_ac, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LearningGradePluginAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.learning_grade_plugin_ac, null, false, component);
  }

  public static LearningGradePluginAcBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearningGradePluginAcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must identify this layout for the library to find the matching binding class.
    return (LearningGradePluginAcBinding)ViewDataBinding.bind(component, view, R.layout.learning_grade_plugin_ac);
  }
}
