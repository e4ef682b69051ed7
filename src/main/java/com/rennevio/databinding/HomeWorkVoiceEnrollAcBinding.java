/*
 * Holds the views of the home_work_voice_enroll_ac layout: title, subtitle, hint and action texts,
 * a LinearLayout for content, and includedToolbar, which is a BaseHeaderV2Binding object rather
 * than a view. The static methods inflate or bind that layout through ViewDataBinding and cast the
 * result to this abstract class. The forms without a component argument use DataBindingUtil's
 * default one.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class HomeWorkVoiceEnrollAcBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Views belonging to the toolbar are reached through the includedToolbar object, not through
     * fields of this class.
     */
    @NonNull
    public final BaseHeaderV2Binding includedToolbar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView actionText;

    /**
     * Four of the six view arguments are TextView, so titleText, subtitleText, hintText and
     * actionText must stay in this order or they are silently swapped.
     */
    protected HomeWorkVoiceEnrollAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText, BaseHeaderV2Binding includedToolbar,
        LinearLayout contentLayout, TextView hintText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedToolbar = includedToolbar;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.actionText = actionText;
    }

    @NonNull
    public static HomeWorkVoiceEnrollAcBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeWorkVoiceEnrollAcBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Detached inflation: the returned root has no parent, and its layout_ attributes take
        // effect only when the caller attaches it with params.
        return (HomeWorkVoiceEnrollAcBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_work_voice_enroll_ac, null, false, _bindingComponent);
    }

    @NonNull
    public static HomeWorkVoiceEnrollAcBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroup(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeWorkVoiceEnrollAcBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (HomeWorkVoiceEnrollAcBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.home_work_voice_enroll_ac, root, attachToRoot, _bindingComponent);
    }

    public static HomeWorkVoiceEnrollAcBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeWorkVoiceEnrollAcBinding bindView(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Reuses an inflated home_work_voice_enroll_ac root; a binding of another class returned
        // here would fail the cast.
        return (HomeWorkVoiceEnrollAcBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.home_work_voice_enroll_ac);
    }
}
