/*
 * Collects typed references to the views of the word_detail_activity layout and provides static
 * inflate and bind factories. The references cover a nested BaseHeaderBinding title bar, several
 * image views, a series of linear layout sections, many text views, a custom scroller and two
 * dividers. The factories pass the layout id R.layout.word_detail_activity to the data binding
 * library, using the default component when none is supplied. The library returns a concrete
 * subclass, which these methods cast to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class WordDetailActivityBinding extends ViewDataBinding {
  /**
   * The title bar's own views are reached through this nested binding, as titleBar followed by one
   * of its fields, not through fields declared here.
   */
  @NonNull
  public final BaseHeaderBinding titleBar;

  @NonNull
  public final ImageView imageSoundUk;

  @NonNull
  public final ImageView imageSoundUs;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout layoutDefinition;

  @NonNull
  public final LinearLayout layoutExample;

  @NonNull
  public final LinearLayout layoutSynonym;

  @NonNull
  public final LinearLayout layoutAntonym;

  @NonNull
  public final LinearLayout layoutPhrase;

  @NonNull
  public final LinearLayout layoutDerivative;

  @NonNull
  public final LinearLayout layoutCollocation;

  @NonNull
  public final LinearLayout layoutMemory;

  @NonNull
  public final LinearLayout layoutRelated;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final MyScrollerView scrollerContent;

  @NonNull
  public final TextView textWord;

  @NonNull
  public final TextView textPhonetic;

  @NonNull
  public final TextView textPos;

  @NonNull
  public final TextView textDefinition;

  @NonNull
  public final TextView textExample;

  @NonNull
  public final TextView textExampleTrans;

  @NonNull
  public final TextView textSynonym;

  @NonNull
  public final TextView textAntonym;

  @NonNull
  public final TextView textPhrase;

  @NonNull
  public final TextView textPhraseTrans;

  @NonNull
  public final TextView textDerivative;

  @NonNull
  public final TextView textCollocation;

  @NonNull
  public final TextView textMemory;

  @NonNull
  public final TextView textRelated;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * The 34 arguments map to the fields by position only, and most are TextView or LinearLayout.
   * Swapping two of the same type would compile but point fields at the wrong views, so the
   * parameter list and the assignments must keep the same order.
   */
  protected WordDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderBinding titleBar, ImageView imageSoundUk, ImageView imageSoundUs,
      ImageView imageCollect, ImageView imageShare, ImageView imageBack, ImageView imageClose,
      LinearLayout layoutDefinition, LinearLayout layoutExample, LinearLayout layoutSynonym,
      LinearLayout layoutAntonym, LinearLayout layoutPhrase, LinearLayout layoutDerivative,
      LinearLayout layoutCollocation, LinearLayout layoutMemory, LinearLayout layoutRelated,
      LinearLayout layoutContainer, MyScrollerView scrollerContent, TextView textWord,
      TextView textPhonetic, TextView textPos, TextView textDefinition, TextView textExample,
      TextView textExampleTrans, TextView textSynonym, TextView textAntonym, TextView textPhrase,
      TextView textPhraseTrans, TextView textDerivative, TextView textCollocation,
      TextView textMemory, TextView textRelated, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.imageSoundUk = imageSoundUk;
    this.imageSoundUs = imageSoundUs;
    this.imageCollect = imageCollect;
    this.imageShare = imageShare;
    this.imageBack = imageBack;
    this.imageClose = imageClose;
    this.layoutDefinition = layoutDefinition;
    this.layoutExample = layoutExample;
    this.layoutSynonym = layoutSynonym;
    this.layoutAntonym = layoutAntonym;
    this.layoutPhrase = layoutPhrase;
    this.layoutDerivative = layoutDerivative;
    this.layoutCollocation = layoutCollocation;
    this.layoutMemory = layoutMemory;
    this.layoutRelated = layoutRelated;
    this.layoutContainer = layoutContainer;
    this.scrollerContent = scrollerContent;
    this.textWord = textWord;
    this.textPhonetic = textPhonetic;
    this.textPos = textPos;
    this.textDefinition = textDefinition;
    this.textExample = textExample;
    this.textExampleTrans = textExampleTrans;
    this.textSynonym = textSynonym;
    this.textAntonym = textAntonym;
    this.textPhrase = textPhrase;
    this.textPhraseTrans = textPhraseTrans;
    this.textDerivative = textDerivative;
    this.textCollocation = textCollocation;
    this.textMemory = textMemory;
    this.textRelated = textRelated;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static WordDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, a null parent and attachToRoot false. The returned
    // binding's root view has no layout params from a parent until the caller places it, for
    // example as an activity's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root immediately. With false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((WordDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.word_detail_activity, root, attachToRoot, bindingComponent));
  }

  @NonNull
  @Deprecated
  public static WordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((WordDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.word_detail_activity, null, false, bindingComponent));
  }

  public static WordDetailActivityBinding bind(@NonNull View view) {
    // Resolves the default component and forwards. The view should be the root inflated from
    // word_detail_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordDetailActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class the library builds for the view. The cast to this
    // abstract type relies on that id matching the view's layout.
    return (WordDetailActivityBinding)bind(bindingComponent, view, R.layout.word_detail_activity);
  }
}
