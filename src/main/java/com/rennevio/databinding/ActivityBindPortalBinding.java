package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.activity_bind_portal.
 * Each field is assigned once, in the constructor.
 */
public abstract class ActivityBindPortalBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBackBinding includeTitle;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final TextView tvFormTip;

  @NonNull
  public final EditText etId;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final ImageView ivBirthDateInfo;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvExitForm;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final View viewStep1;

  @NonNull
  public final View lineStep1;

  @NonNull
  public final View viewStep2;

  @NonNull
  public final View lineStep2;

  @NonNull
  public final View viewStep3;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final ImageView ivStep1Loading;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final ImageView ivStep2Loading;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final LinearLayout llStatusDetail;

  @NonNull
  public final TextView tvVipPeriodLabel;

  @NonNull
  public final TextView tvVipPeriod;

  @NonNull
  public final TextView tvAcceptHint;

  @NonNull
  public final LinearLayout llActionPanel;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final TextView tvExitStatus;

  protected ActivityBindPortalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBackBinding includeTitle, LinearLayout llForm, TextView tvFormTip, EditText etId,
      TextView tvCountry, TextView tvBirthDate, ImageView ivBirthDateInfo, TextView btnSubmit,
      TextView tvExitForm, LinearLayout llStatus, View viewStep1, View lineStep1, View viewStep2,
      View lineStep2, View viewStep3, TextView tvStep1, ImageView ivStep1Loading, TextView tvStep2,
      ImageView ivStep2Loading, TextView tvStep3, ImageView ivStatus, TextView tvStatusTitle,
      TextView tvStatusContent, LinearLayout llStatusDetail, TextView tvVipPeriodLabel,
      TextView tvVipPeriod, TextView tvAcceptHint, LinearLayout llActionPanel, TextView tvClaim,
      TextView tvRefresh, LinearLayout layoutHelp, TextView tvContact, LinearLayout layoutFooter,
      TextView tvExitStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.llForm = llForm;
    this.tvFormTip = tvFormTip;
    this.etId = etId;
    this.tvCountry = tvCountry;
    this.tvBirthDate = tvBirthDate;
    this.ivBirthDateInfo = ivBirthDateInfo;
    this.btnSubmit = btnSubmit;
    this.tvExitForm = tvExitForm;
    this.llStatus = llStatus;
    this.viewStep1 = viewStep1;
    this.lineStep1 = lineStep1;
    this.viewStep2 = viewStep2;
    this.lineStep2 = lineStep2;
    this.viewStep3 = viewStep3;
    this.tvStep1 = tvStep1;
    this.ivStep1Loading = ivStep1Loading;
    this.tvStep2 = tvStep2;
    this.ivStep2Loading = ivStep2Loading;
    this.tvStep3 = tvStep3;
    this.ivStatus = ivStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusContent = tvStatusContent;
    this.llStatusDetail = llStatusDetail;
    this.tvVipPeriodLabel = tvVipPeriodLabel;
    this.tvVipPeriod = tvVipPeriod;
    this.tvAcceptHint = tvAcceptHint;
    this.llActionPanel = llActionPanel;
    this.tvClaim = tvClaim;
    this.tvRefresh = tvRefresh;
    this.layoutHelp = layoutHelp;
    this.tvContact = tvContact;
    this.layoutFooter = layoutFooter;
    this.tvExitStatus = tvExitStatus;
  }

  @NonNull
  public static ActivityBindPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPortalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPortalBinding>inflateInternal(inflater, R.layout.activity_bind_portal, null, false, component);
  }

  @NonNull
  public static ActivityBindPortalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPortalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPortalBinding>inflateInternal(inflater, R.layout.activity_bind_portal, root, attachToRoot, component);
  }

  public static ActivityBindPortalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPortalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPortalBinding) ViewDataBinding.bind(component, view, R.layout.activity_bind_portal);
  }
}
