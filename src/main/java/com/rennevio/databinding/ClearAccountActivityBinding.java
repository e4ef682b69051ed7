/*
 * Binds the clear_account_activity layout to Java references and carries one bindable property, a
 * ClearDataViewModel, that layout expressions can read. Instances come from the static inflate or
 * bind methods, which resolve to ViewDataBinding with this layout id. The view model is then
 * supplied through setViewModel, whose body lives in a concrete subclass, and getViewModel hands
 * back whatever was last stored.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.ui.login.entity.ClearDataViewModel;

public abstract class ClearAccountActivityBinding extends ViewDataBinding {
    @Bindable
    protected ClearDataViewModel viewModel;

    @NonNull
    public final Button confirmButton;

    /**
     * This is a binding for a nested header layout rather than a plain view, so the header's own
     * views are reached through it.
     */
    @NonNull
    public final BaseHeaderV2Binding titleBar;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final TextView warningText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView descriptionText;

    protected ClearAccountActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button confirmButton, BaseHeaderV2Binding titleBar,
        ImageView warningIcon, TextView warningText, TextView tipText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleBar = titleBar;
        this.warningIcon = warningIcon;
        this.warningText = warningText;
        this.tipText = tipText;
        this.descriptionText = descriptionText;
    }

    public static ClearAccountActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClearAccountActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ClearAccountActivityBinding)bind(component, view, R.layout.clear_account_activity);
    }

    @NonNull
    public static ClearAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClearAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClearAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ClearAccountActivityBinding)inflateInternal(inflater, R.layout.clear_account_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ClearAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (ClearAccountActivityBinding)inflateInternal(inflater, R.layout.clear_account_activity, null, false, component);
    }

    @Nullable
    public ClearDataViewModel getViewModel() {
        // Returns the stored field directly, so the result may be null before setViewModel has
        // run.
        return viewModel;
    }

    /**
     * This method is abstract here, so what happens on assignment, including a null argument, is
     * decided by the subclass that implements it.
     */
    public abstract void setViewModel(@Nullable ClearDataViewModel viewModel);
}
