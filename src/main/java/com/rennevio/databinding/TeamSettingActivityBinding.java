/*
 * Declares the view fields for bindings of the team_setting_activity layout, including an included
 * BaseHeaderWhiteBinding header. It also provides static factories that inflate or bind that
 * layout. There are no bindable variables. Subclasses pass every view once through the protected
 * constructor, which stores them in final public fields. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.team_setting_activity. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class TeamSettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout codeRow;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final LinearLayout exitRow;
    @NonNull
    public final BaseHeaderWhiteBinding headerBinding;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView leaderText;
    @NonNull
    public final TextView inviteText;
    @NonNull
    public final TextView tipText3;
    @NonNull
    public final TextView tipText2;
    @NonNull
    public final LinearLayout nameRow;
    @NonNull
    public final LinearLayout inviteRow;
    @NonNull
    public final LinearLayout leaderRow;
    @NonNull
    public final TextView tipText1;

    /**
     * The parameter order does not follow field declaration order. For example, saveButton comes
     * first and the three tip texts come last as tipText1, tipText2, tipText3. Subclasses must
     * pass views in exactly this order.
     */
    protected TeamSettingActivityBinding(Object bindingComponent, View root, int localFieldCount
            , Button saveButton
            , BaseHeaderWhiteBinding BaseHeader
            , LinearLayout nameRow
            , LinearLayout leaderRow
            , LinearLayout inviteRow
            , LinearLayout codeRow
            , LinearLayout exitRow
            , TextView nameText
            , TextView leaderText
            , TextView countText
            , TextView inviteText
            , TextView codeText
            , TextView stateText
            , TextView tipText1
            , TextView tipText2
            , TextView tipText3
    ) {
        // localFieldCount is passed unchanged to ViewDataBinding, which sizes its observed-field
        // slots with it.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        // The BaseHeader parameter is stored as headerBinding.
        this.headerBinding = BaseHeader;
        this.nameRow = nameRow;
        this.leaderRow = leaderRow;
        this.inviteRow = inviteRow;
        this.codeRow = codeRow;
        this.exitRow = exitRow;
        this.nameText = nameText;
        this.leaderText = leaderText;
        this.countText = countText;
        this.inviteText = inviteText;
        this.codeText = codeText;
        this.stateText = stateText;
        this.tipText1 = tipText1;
        this.tipText2 = tipText2;
        this.tipText3 = tipText3;
    }

    @NonNull
    public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates against root's layout params, attaching to it only when attachToParent is true.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the result's root view stays detached until the caller adds
        // it.
        return ViewDataBinding.<TeamSettingActivityBinding>inflateInternal(inflater, R.layout.team_setting_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<TeamSettingActivityBinding>inflateInternal(inflater, R.layout.team_setting_activity, root, attachToParent, component);
    }

    public static TeamSettingActivityBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeamSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of team_setting_activity.
        return (TeamSettingActivityBinding) bind(component, view, R.layout.team_setting_activity);
    }
}
