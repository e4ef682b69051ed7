/*
 * Gives typed access to the views of the team_creat_activity layout: two Buttons, two EditTexts,
 * three TextViews, a LinearLayout and a nested BaseHeaderWhiteBinding. The static inflate and bind
 * overloads all end in inflateInternal or bind with R.layout.team_creat_activity. The short forms
 * use DataBindingUtil's default component. Because the class is abstract, the object returned is
 * always a concrete subclass for that layout.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class TeamCreateActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText descriptionInput;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * A nested binding; the header's views and any bindings it holds are reached through it.
     */
    @NonNull
    public final BaseHeaderWhiteBinding headerBinding;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView countText;

    protected TeamCreateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button confirmButton, EditText descriptionInput,
            EditText nameInput, BaseHeaderWhiteBinding headerBinding, LinearLayout contentLayout,
            TextView titleText, TextView hintText, TextView countText) {
        // The parameters interleave types, with the EditTexts before headerBinding and the
        // LinearLayout after it. A subclass must therefore follow this signature rather than the
        // field order.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.descriptionInput = descriptionInput;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.titleText = titleText;
        this.hintText = hintText;
        this.countText = countText;
    }

    @NonNull
    public static TeamCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with no parent, which leaves the root without container layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeamCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root immediately; false uses root only for its
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeamCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource name is team_creat_activity. A reference to R.layout that does not match an
        // existing layout file fails to compile.
        return ViewDataBinding.<TeamCreateActivityBinding>inflateInternal(inflater, R.layout.team_creat_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TeamCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TeamCreateActivityBinding>inflateInternal(inflater, R.layout.team_creat_activity, null, false, component);
    }

    public static TeamCreateActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeamCreateActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from team_creat_activity.
        return (TeamCreateActivityBinding)bind(component, view, R.layout.team_creat_activity);
    }
}
