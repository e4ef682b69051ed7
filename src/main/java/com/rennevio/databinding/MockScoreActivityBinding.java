package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.ArcScoreView;
import com.rennevio.weight.FixGridLayout;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.viewpager.CustomViewPager;

import eightbitlab.com.blurview.BlurView;

/**
 * Handles for mock_score_activity (MockScoreActivity, the mock result). header is the included
 * base_header's binding; blurView lies over blurTarget (the result) until a candidate name is given.
 */
public abstract class MockScoreActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseHeaderBinding header;

  @NonNull
  public final ArcScoreView arcScore;

  @NonNull
  public final LinearLayout blurTarget;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FixGridLayout flNameTags;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llCandidateName;

  @NonNull
  public final LinearLayout llCorrectRate;

  @NonNull
  public final LinearLayout llMockFeedback;

  @NonNull
  public final LinearLayout llScoreInfo;

  @NonNull
  public final LinearLayout llScoringStatus;

  @NonNull
  public final LinearLayout llSectionFeedback;

  @NonNull
  public final LinearLayout llSkillScores;

  @NonNull
  public final LinearLayout llViewRecord;

  @NonNull
  public final ProgressBar pbListening;

  @NonNull
  public final ProgressBar pbReading;

  @NonNull
  public final ProgressBar pbSpeaking;

  @NonNull
  public final ProgressBar pbWriting;

  @NonNull
  public final RadioButton rbAccurate0;

  @NonNull
  public final RadioButton rbAccurate1;

  @NonNull
  public final RadioButton rbAccurate2;

  @NonNull
  public final RadioButton rbAccurateAlt0;

  @NonNull
  public final RadioButton rbAccurateAlt1;

  @NonNull
  public final RadioButton rbAccurateAlt2;

  @NonNull
  public final ScrollView svNameTags;

  @NonNull
  public final MySlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCandidateName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvListening;

  @NonNull
  public final TextView tvMockTitle;

  @NonNull
  public final TextView tvReading;

  @NonNull
  public final TextView tvRecentNames;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreAnalysis;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvScoringAction;

  @NonNull
  public final TextView tvScoringStatus;

  @NonNull
  public final TextView tvSkillTitle;

  @NonNull
  public final TextView tvSpeaking;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvWriting;

  @NonNull
  public final View vDetailLine;

  @NonNull
  public final CustomViewPager viewPager;

  protected MockScoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseHeaderBinding header, ArcScoreView arcScore, LinearLayout blurTarget, BlurView blurView,
      EditText etName, FixGridLayout flNameTags, ImageView ivAvatar, ImageView ivClear,
      LinearLayout llCandidateName, LinearLayout llCorrectRate, LinearLayout llMockFeedback,
      LinearLayout llScoreInfo, LinearLayout llScoringStatus, LinearLayout llSectionFeedback,
      LinearLayout llSkillScores, LinearLayout llViewRecord, ProgressBar pbListening,
      ProgressBar pbReading, ProgressBar pbSpeaking, ProgressBar pbWriting, RadioButton rbAccurate0,
      RadioButton rbAccurate1, RadioButton rbAccurate2, RadioButton rbAccurateAlt0,
      RadioButton rbAccurateAlt1, RadioButton rbAccurateAlt2, ScrollView svNameTags,
      MySlidingTabLayout tabLayout, TextView tvCandidateName, TextView tvConfirm,
      TextView tvDetailTitle, TextView tvListening, TextView tvMockTitle, TextView tvReading,
      TextView tvRecentNames, TextView tvScore, TextView tvScoreAnalysis, TextView tvScoreLabel,
      TextView tvScoringAction, TextView tvScoringStatus, TextView tvSkillTitle,
      TextView tvSpeaking, TextView tvSubmitTime, TextView tvWriting, View vDetailLine,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.arcScore = arcScore;
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.etName = etName;
    this.flNameTags = flNameTags;
    this.ivAvatar = ivAvatar;
    this.ivClear = ivClear;
    this.llCandidateName = llCandidateName;
    this.llCorrectRate = llCorrectRate;
    this.llMockFeedback = llMockFeedback;
    this.llScoreInfo = llScoreInfo;
    this.llScoringStatus = llScoringStatus;
    this.llSectionFeedback = llSectionFeedback;
    this.llSkillScores = llSkillScores;
    this.llViewRecord = llViewRecord;
    this.pbListening = pbListening;
    this.pbReading = pbReading;
    this.pbSpeaking = pbSpeaking;
    this.pbWriting = pbWriting;
    this.rbAccurate0 = rbAccurate0;
    this.rbAccurate1 = rbAccurate1;
    this.rbAccurate2 = rbAccurate2;
    this.rbAccurateAlt0 = rbAccurateAlt0;
    this.rbAccurateAlt1 = rbAccurateAlt1;
    this.rbAccurateAlt2 = rbAccurateAlt2;
    this.svNameTags = svNameTags;
    this.tabLayout = tabLayout;
    this.tvCandidateName = tvCandidateName;
    this.tvConfirm = tvConfirm;
    this.tvDetailTitle = tvDetailTitle;
    this.tvListening = tvListening;
    this.tvMockTitle = tvMockTitle;
    this.tvReading = tvReading;
    this.tvRecentNames = tvRecentNames;
    this.tvScore = tvScore;
    this.tvScoreAnalysis = tvScoreAnalysis;
    this.tvScoreLabel = tvScoreLabel;
    this.tvScoringAction = tvScoringAction;
    this.tvScoringStatus = tvScoringStatus;
    this.tvSkillTitle = tvSkillTitle;
    this.tvSpeaking = tvSpeaking;
    this.tvSubmitTime = tvSubmitTime;
    this.tvWriting = tvWriting;
    this.vDetailLine = vDetailLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MockScoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockScoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockScoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mock_score_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MockScoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mock_score_activity, null, false, component);
  }

  public static MockScoreActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockScoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MockScoreActivityBinding)ViewDataBinding.bind(component, view, R.layout.mock_score_activity);
  }
}
