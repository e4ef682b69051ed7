/*
 * Keeps final references to the views of the framework_edit_ac layout and provides the static
 * factories that produce the binding. Among those views are four EditText inputs, three label
 * TextViews, a CardView, a MyScrollerView and a nested header binding. Every factory ends at
 * ViewDataBinding's bind or inflateInternal with this layout id, and the forms without a component
 * parameter use DataBindingUtil's default. The class declares no bindable variable, so any data
 * shown in these views has to be set through the fields.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class FrameworkEditAcBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CardView formCard;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    @NonNull
    public final EditText fourthInput;

    @NonNull
    public final BaseHeaderV2Binding titleBar;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final MyScrollerView scrollerView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    /**
     * Parameter order mirrors field order. Four EditTexts and three label TextViews sit next to
     * each other, so reordering arguments would still compile yet point fields at the wrong views.
     */
    protected FrameworkEditAcBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView titleText, TextView subtitleText, CardView formCard,
        EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput,
        BaseHeaderV2Binding titleBar, LinearLayout formLayout, MyScrollerView scrollerView,
        TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.formCard = formCard;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.titleBar = titleBar;
        this.formLayout = formLayout;
        this.scrollerView = scrollerView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public static FrameworkEditAcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameworkEditAcBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view whose tree came from framework_edit_ac. The returned object reuses that
        // tree rather than inflating another.
        return (FrameworkEditAcBinding)bind(component, view, R.layout.framework_edit_ac);
    }

    @NonNull
    public static FrameworkEditAcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameworkEditAcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This three-argument form fits, for instance, a fragment's onCreateView with its
        // container and false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrameworkEditAcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FrameworkEditAcBinding)inflateInternal(inflater, R.layout.framework_edit_ac, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FrameworkEditAcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument inflate with root null and attachToRoot false.
        return (FrameworkEditAcBinding)inflateInternal(inflater, R.layout.framework_edit_ac, null, false, component);
    }
}
