/*
 * Declares the view fields and the view-model slot for bindings of the ques_fb_activity layout,
 * plus static factories that inflate or bind that layout. Subclasses supply the views through the
 * protected constructor and implement setViewModel. getViewModel returns the mViewModel field.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.ques_fb_activity. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class QuestionFbActivityBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.rennevio.ui.practice.entity.QuestionFBViewModel mViewModel;

    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final BaseHeaderBinding headerBinding;
    @NonNull
    public final EditText answerInput;
    @NonNull
    public final RecycleViewScroll scrollList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView indexText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView tipText;

    /**
     * The parameter order differs from the field order (answerInput comes before baseHeader), so
     * subclasses must pass views in this order. localFieldCount goes straight to ViewDataBinding.
     */
    protected QuestionFbActivityBinding(Object bindingComponent, View root, int localFieldCount
            , Button nextButton
            , Button submitButton
            , EditText answerInput
            , BaseHeaderBinding baseHeader
            , RecycleViewScroll scrollList
            , TextView titleText
            , TextView questionText
            , TextView indexText
            , TextView hintText
            , TextView tipText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.submitButton = submitButton;
        // The baseHeader parameter is stored as headerBinding.
        this.headerBinding = baseHeader;
        this.answerInput = answerInput;
        this.scrollList = scrollList;
        this.titleText = titleText;
        this.questionText = questionText;
        this.indexText = indexText;
        this.hintText = hintText;
        this.tipText = tipText;
    }

    /**
     * getViewModel returns mViewModel, so it shows whatever the subclass stores in that field. It
     * is null until then.
     */
    public abstract void setViewModel(@Nullable com.rennevio.ui.practice.entity.QuestionFBViewModel ViewModel);

    @Nullable
    public com.rennevio.ui.practice.entity.QuestionFBViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QuestionFbActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates against root's layout params, attaching to it only when attachToParent is true.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuestionFbActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionFbActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<QuestionFbActivityBinding>inflateInternal(inflater, R.layout.ques_fb_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static QuestionFbActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<QuestionFbActivityBinding>inflateInternal(inflater, R.layout.ques_fb_activity, root, attachToParent, component);
    }

    public static QuestionFbActivityBinding bind(@NonNull View view) {
        // Binds an already inflated view. The cast in the overload below assumes the view is the
        // root of ques_fb_activity.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuestionFbActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (QuestionFbActivityBinding) bind(component, view, R.layout.ques_fb_activity);
    }
}
