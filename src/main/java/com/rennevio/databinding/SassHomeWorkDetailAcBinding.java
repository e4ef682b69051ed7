/*
 * Gives typed access to fifty-six views of the sass_home_work_detail_ac layout through the
 * androidx ViewDataBinding base. The views include an app bar, a coordinator and a nested scroll
 * view, eight ConstraintLayouts, a grid, a tab layout, a ViewPager and thirty-six text views. The
 * inflate overloads build a binding from the layout resource, and the bind overloads wrap a root
 * view already inflated from it. The shorter overloads add DataBindingUtil's default component and
 * delegate to deprecated overloads, which make the single call into ViewDataBinding for this
 * layout id. All fields are final and set once by the protected constructor.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.FixGridLayoutV2;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.RecycleViewScroll;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The class is abstract, so a subclass supplies the located views. Callers receive that instance
 * through inflate or bind typed as this class.
 */
public abstract class SassHomeWorkDetailAcBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * These eight ConstraintLayout fields share a type, so the field a caller reads depends only on
   * the order in which the constructor receives them.
   */
  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final ConstraintLayout constraintThird;

  @NonNull
  public final ConstraintLayout constraintFourth;

  @NonNull
  public final ConstraintLayout constraintFifth;

  @NonNull
  public final ConstraintLayout constraintSixth;

  @NonNull
  public final ConstraintLayout constraintSeventh;

  @NonNull
  public final ConstraintLayout constraintEighth;

  @NonNull
  public final FixGridLayoutV2 gridLayout;

  /**
   * This is the one field whose type is a BaseHeaderWhiteBinding rather than a View.
   */
  @NonNull
  public final BaseHeaderWhiteBinding includedBar;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecycleViewScroll recycleView;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  /**
   * The label fields run from label3 to label36, thirty-four TextViews. Together with textFirst
   * and textSecond, the layout exposes thirty-six TextViews in all.
   */
  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final TextView label14;

  @NonNull
  public final TextView label15;

  @NonNull
  public final TextView label16;

  @NonNull
  public final TextView label17;

  @NonNull
  public final TextView label18;

  @NonNull
  public final TextView label19;

  @NonNull
  public final TextView label20;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label22;

  @NonNull
  public final TextView label23;

  @NonNull
  public final TextView label24;

  @NonNull
  public final TextView label25;

  @NonNull
  public final TextView label26;

  @NonNull
  public final TextView label27;

  @NonNull
  public final TextView label28;

  @NonNull
  public final TextView label29;

  @NonNull
  public final TextView label30;

  @NonNull
  public final TextView label31;

  @NonNull
  public final TextView label32;

  @NonNull
  public final TextView label33;

  @NonNull
  public final TextView label34;

  @NonNull
  public final TextView label35;

  @NonNull
  public final TextView label36;

  /**
   * This field is typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor takes fifty-six views by position, with long runs of one type: eight
   * ConstraintLayouts and thirty-four label TextViews. The compiler cannot detect a shifted or
   * swapped argument within a run, so a caller must follow this exact order. For example, passing
   * label4's view first would make label3 hold it, and every later label would be off by one.
   */
  protected SassHomeWorkDetailAcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView textFirst, TextView textSecond,
      ConstraintLayout constraintFirst, ConstraintLayout constraintSecond,
      ConstraintLayout constraintThird, ConstraintLayout constraintFourth,
      ConstraintLayout constraintFifth, ConstraintLayout constraintSixth,
      ConstraintLayout constraintSeventh, ConstraintLayout constraintEighth,
      FixGridLayoutV2 gridLayout, BaseHeaderWhiteBinding includedBar, ImageView imageFirst,
      ImageView imageSecond, LinearLayout linearLayout, NestedScrollView nestedScrollView,
      CoordinatorLayout coordinatorLayout, RecycleViewScroll recycleView,
      MySlidingTabLayout tabLayout, TextView label3, TextView label4, TextView label5,
      TextView label6, TextView label7, TextView label8, TextView label9, TextView label10,
      TextView label11, TextView label12, TextView label13, TextView label14, TextView label15,
      TextView label16, TextView label17, TextView label18, TextView label19, TextView label20,
      TextView label21, TextView label22, TextView label23, TextView label24, TextView label25,
      TextView label26, TextView label27, TextView label28, TextView label29, TextView label30,
      TextView label31, TextView label32, TextView label33, TextView label34, TextView label35,
      TextView label36, View divider, ViewPager viewPager) {
    // Java requires the base call first. It keeps the component and root and creates the
    // observed-field table sized by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.constraintFirst = constraintFirst;
    this.constraintSecond = constraintSecond;
    this.constraintThird = constraintThird;
    this.constraintFourth = constraintFourth;
    this.constraintFifth = constraintFifth;
    this.constraintSixth = constraintSixth;
    this.constraintSeventh = constraintSeventh;
    this.constraintEighth = constraintEighth;
    this.gridLayout = gridLayout;
    // The included binding object is stored like any view field, with no extra setup here.
    this.includedBar = includedBar;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.coordinatorLayout = coordinatorLayout;
    this.recycleView = recycleView;
    this.tabLayout = tabLayout;
    // Each labelN field takes the parameter of the same name, so the field-to-view mapping is
    // exactly the parameter order above.
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.label18 = label18;
    this.label19 = label19;
    this.label20 = label20;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.label24 = label24;
    this.label25 = label25;
    this.label26 = label26;
    this.label27 = label27;
    this.label28 = label28;
    this.label29 = label29;
    this.label30 = label30;
    this.label31 = label31;
    this.label32 = label32;
    this.label33 = label33;
    this.label34 = label34;
    this.label35 = label35;
    this.label36 = label36;
    this.divider = divider;
    // The last assignment; once the constructor returns, no field of this binding changes.
    this.viewPager = viewPager;
  }

  @NonNull
  public static SassHomeWorkDetailAcBinding inflate(@NonNull LayoutInflater inflater) {
    // Worked path: inflate(inflater) calls inflate(inflater, defaultComponent). That overload
    // calls inflateInternal(inflater, R.layout.sass_home_work_detail_ac, null, false,
    // defaultComponent).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SassHomeWorkDetailAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters for the inflated view. The view is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SassHomeWorkDetailAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil and returns the binding built
    // for it. Here component is used exactly as given, even if null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sass_home_work_detail_ac, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SassHomeWorkDetailAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout attributes on the root element are not resolved against a
    // parent and the view starts detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sass_home_work_detail_ac, null, false, component);
  }

  public static SassHomeWorkDetailAcBinding bind(@NonNull View view) {
    // Substitutes the default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SassHomeWorkDetailAcBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for view against this layout id, so view must be the root
    // of a sass_home_work_detail_ac tree inflated with data binding. The cast narrows the
    // ViewDataBinding result to this type.
    return (SassHomeWorkDetailAcBinding)bind(component, view, R.layout.sass_home_work_detail_ac);
  }
}
