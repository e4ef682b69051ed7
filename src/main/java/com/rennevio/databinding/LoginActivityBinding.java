/*
 * Gives final access to the views of the login_activity layout. These are phone and password
 * EditTexts, an agree CheckBox, login and register Buttons, a logo, several TextViews, two
 * RelativeLayouts, a form LinearLayout, and includedTitleBar, which is a BaseHeaderBinding object
 * instead of a view. Instances come only from the static inflate and bind methods, which pass the
 * layout id to ViewDataBinding and cast the result to this abstract class. Forms without a
 * component argument fill in DataBindingUtil's default.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class LoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button loginButton;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final Button registerButton;

    /**
     * agreeCheckBox only stores its checked state. Whether login goes ahead while it is unchecked
     * is up to the code that reads isChecked(), since nothing here checks it.
     */
    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final EditText phoneInput;

    /**
     * passwordInput is a plain EditText field; whether its text is masked depends on the inputType
     * set in the layout, which this class does not change.
     */
    @NonNull
    public final EditText passwordInput;

    /**
     * includedTitleBar is a binding object, so the views inside it are reached through it rather
     * than from this class.
     */
    @NonNull
    public final BaseHeaderBinding includedTitleBar;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RelativeLayout topRelative;

    @NonNull
    public final RelativeLayout bottomRelative;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final TextView protocolText1;

    @NonNull
    public final TextView protocolText2;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView otherLoginText;

    /**
     * loginButton and registerButton are both Button, and the five TextViews at the end share a
     * type, so swapping two of them compiles and silently crosses the fields. The subclass must
     * keep this order.
     */
    protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button loginButton, LinearLayout formLayout, Button registerButton,
        CheckBox agreeCheckBox, EditText phoneInput, EditText passwordInput,
        BaseHeaderBinding includedTitleBar, ImageView logoImage, RelativeLayout topRelative,
        RelativeLayout bottomRelative, TextView forgotText, TextView protocolText1,
        TextView protocolText2, TextView tipText, TextView otherLoginText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.formLayout = formLayout;
        this.registerButton = registerButton;
        this.agreeCheckBox = agreeCheckBox;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.includedTitleBar = includedTitleBar;
        this.logoImage = logoImage;
        this.topRelative = topRelative;
        this.bottomRelative = bottomRelative;
        this.forgotText = forgotText;
        this.protocolText1 = protocolText1;
        this.protocolText2 = protocolText2;
        this.tipText = tipText;
        this.otherLoginText = otherLoginText;
    }

    @NonNull
    public static LoginActivityBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginActivityBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates detached, so the root's layout_ attributes are not applied until the view is
        // added with its own params.
        return (LoginActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, null, false, _bindingComponent);
    }

    @NonNull
    public static LoginActivityBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroup(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginActivityBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (LoginActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, _bindingComponent);
    }

    public static LoginActivityBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginActivityBinding bindView(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Binds an already inflated login_activity root; the run-time cast fails with
        // ClassCastException if the library returns another binding class.
        return (LoginActivityBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.login_activity);
    }
}
