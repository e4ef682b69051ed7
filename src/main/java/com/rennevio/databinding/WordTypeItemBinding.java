/*
 * Binds one WordType to a row of views. Calling setWordType stores the value, sets a dirty bit and
 * asks for a rebind. On the next binding pass, executeBindings reads the name, description,
 * percent, color and learned and total counts. It formats these into four text views and sets the
 * score text colour. The synchronized blocks around mDirtyFlags let a setter run while a pass is
 * taking its snapshot without losing the change.
 */
package com.rennevio.databinding;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.ui.word.entity.WordType;
import com.rennevio.weight.CustomCircleProgressBar;

public class WordTypeItemBinding extends MyWordItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout layoutRoot;

  // bit 0: wordType changed, bit 1: invalidate all
  private long mDirtyFlags = -1L;

  public WordTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 10 covers indexes 0 to 9. Indexes 5 to 9 are found by id through sViewsWithIds,
    // while the root at 0 and the views at 1 to 4 are found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private WordTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass stores the views in its own parameter order, which is not index order.
    super(bindingComponent, root, 0, (CustomCircleProgressBar) bindings[9], (ImageView) bindings[6], (LinearLayout) bindings[7], (RelativeLayout) bindings[5], (RelativeLayout) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    // The four views that carry bound text had their tags used by mapBindings, so the tags are
    // cleared here, as is the root's.
    this.titleView.setTag(null);
    this.contentView.setTag(null);
    this.tagView.setTag(null);
    this.scoreView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 2, so the first pass after construction runs even if
    // setWordType is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 8 is the id this binding uses for wordType, the same one setWordType sends to
    // notifyPropertyChanged. Any other id returns false so the caller knows the variable was not
    // taken.
    if (8 == variableId) {
      setWordType((WordType) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setWordType(@Nullable WordType WordType) {
    // Null is accepted. A pass with a null wordType formats the strings with null arguments and
    // keeps the score view's current text colour.
    this.wordType = WordType;
    synchronized(this) {
      // ORs instead of assigning, so a pending full rebind bit 2 is kept. After construction the
      // flags go from 2 to 3.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under one lock, so a setWordType arriving during this pass
      // raises a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int wordTypeColorItem = 0;
    java.lang.String wordTypePercent = null;
    Spanned wordTypeRatesGetCountScoreViewAndroidStringTvRatePercentJavaLangObjectPercent = null;
    String wordTypeSourceScoreViewAndroidStringTvYouGetJavaLangObjectLearnedCountJavaLangObjectTotalCount = null;
    java.lang.String wordTypeDescription = null;
    java.lang.String wordTypeName = null;
    java.lang.String wordTypeColor = null;
    Integer learnedCountJavaLangObjectWordTypeGetLearnedCount = null;
    java.lang.Integer totalCountJavaLangObjectWordTypeGetTotalCount = null;
    // Read once into a local so the whole pass uses one consistent value even if the field
    // changes.
    com.rennevio.ui.word.entity.WordType wordType = this.wordType;

    // Mask 0x3 covers both bits. For example, flags of 1, 2 or 3 all give a nonzero result and
    // recompute every value, while 0 skips the block.
    if ((dirtyFlags & 0x3L) != 0) {
      // All reads are skipped on null, leaving each local at null before the strings are built.
      if (wordType != null) {
        // read wordType.percent
        wordTypePercent = wordType.getPercent();
        // read wordType.name
        wordTypeName = wordType.getName();
        // read wordType.color
        wordTypeColor = wordType.getColor();
        // read wordType.description
        wordTypeDescription = wordType.getDescription();
        // read wordType.learned_count
        learnedCountJavaLangObjectWordTypeGetLearnedCount = wordType.getLearned_count();
        // read wordType.total_count
        totalCountJavaLangObjectWordTypeGetTotalCount = wordType.getTotal_count();
      }
      // read @string/tv_rate
      java.lang.String wordTypeRateText = scoreView.getResources().getString(R.string.tv_rate, wordTypePercent);
      // read android.graphics.Color.parseColor(wordType.color)
      wordTypeColorItem = wordTypeColor != null ? Color.parseColor(wordTypeColor) : scoreView.getCurrentTextColor();
      // read @string/tv_you_get_it
      wordTypeSourceScoreViewAndroidStringTvYouGetJavaLangObjectLearnedCountJavaLangObjectTotalCount = titleView.getResources().getString(R.string.tv_you_get_it, learnedCountJavaLangObjectWordTypeGetLearnedCount, totalCountJavaLangObjectWordTypeGetTotalCount);

      // read android.text.Html.fromHtml(@string/tv_rate)
      wordTypeRatesGetCountScoreViewAndroidStringTvRatePercentJavaLangObjectPercent = Html.fromHtml(wordTypeRateText);
    }
    // Same mask as above, so the views are written exactly when the values were recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, wordTypeSourceScoreViewAndroidStringTvYouGetJavaLangObjectLearnedCountJavaLangObjectTotalCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, wordTypeDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, wordTypeName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, wordTypeRatesGetCountScoreViewAndroidStringTvRatePercentJavaLangObjectPercent);
      // When wordType.color is set, it must be a string Color.parseColor accepts, such as #RRGGBB,
      // or parseColor throws IllegalArgumentException during binding.
      this.scoreView.setTextColor(wordTypeColorItem);
    }
  }

  static {
    sIncludes = null;
    // Only the five views without bound text are mapped by id; the rest come from their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_c_mcs, 5);
    sViewsWithIds.put(R.id.iv_icon, 6);
    sViewsWithIds.put(R.id.ll_name, 7);
    sViewsWithIds.put(R.id.rl_circle, 8);
    sViewsWithIds.put(R.id.ccp_content, 9);
  }
}
