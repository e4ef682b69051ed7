/*
 * Gives typed access to the views of the activity_score_feed_back layout, so callers need no
 * findViewById lookups: a text input, a MyScrollerView, a nested header binding, eight option
 * rows, five radio buttons, two radio groups and fourteen labels. The constructor assigns each
 * final view reference once, so every field stays fixed for the life of the binding. The static
 * bind and inflate factories pass the layout ID to ViewDataBinding and cast the result to this
 * type. The overloads without a component argument fill it in with DataBindingUtil's default
 * component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class ActivityScoreFeedBackBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton ratingButton3;

    @NonNull
    public final RadioGroup secondRadioGroup;

    @NonNull
    public final LinearLayout optionLayout2;

    @NonNull
    public final TextView feedbackLabel8;

    /**
     * Typed as the project's MyScrollerView, so callers can use its own methods without a cast.
     */
    @NonNull
    public final MyScrollerView feedbackScrollView;

    @NonNull
    public final EditText feedbackInput;

    @NonNull
    public final TextView feedbackLabel4;

    /**
     * Holds the binding of an included header layout rather than a plain view, so the header's
     * widgets are reached through this object's fields.
     */
    @NonNull
    public final BaseHeaderV2Binding includedTitleBar;

    @NonNull
    public final TextView feedbackLabel7;

    @NonNull
    public final TextView feedbackLabel10;

    @NonNull
    public final TextView feedbackLabel2;

    @NonNull
    public final TextView feedbackLabel12;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView feedbackLabel1;

    @NonNull
    public final LinearLayout optionLayout3;

    @NonNull
    public final RadioButton ratingButton4;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView feedbackLabel5;

    @NonNull
    public final LinearLayout optionLayout4;

    @NonNull
    public final TextView feedbackLabel9;

    @NonNull
    public final TextView feedbackLabel14;

    @NonNull
    public final TextView feedbackLabel11;

    @NonNull
    public final RadioGroup firstRadioGroup;

    @NonNull
    public final LinearLayout optionLayout5;

    @NonNull
    public final TextView feedbackLabel3;

    @NonNull
    public final LinearLayout optionLayout1;

    @NonNull
    public final LinearLayout optionLayout6;

    @NonNull
    public final RadioButton ratingButton2;

    @NonNull
    public final TextView feedbackLabel13;

    @NonNull
    public final RadioButton ratingButton1;

    @NonNull
    public final RadioButton ratingButton5;

    @NonNull
    public final LinearLayout optionLayout7;

    @NonNull
    public final LinearLayout optionLayout8;

    @NonNull
    public final TextView feedbackLabel6;

    /**
     * Views arrive by position and are stored by name. Swapping two parameters of the same type
     * here or at the call site, such as feedbackLabel3 and feedbackLabel4, still compiles but
     * points each field at the wrong widget. The parameter order differs from the field
     * declaration order, which is harmless because each assignment uses the field name.
     */
    protected ActivityScoreFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView titleText, EditText feedbackInput, BaseHeaderV2Binding includedTitleBar,
                                           ImageView backImage, LinearLayout optionLayout1, LinearLayout optionLayout2,
                                           LinearLayout optionLayout3, LinearLayout optionLayout4, LinearLayout optionLayout5,
                                           LinearLayout optionLayout6, LinearLayout optionLayout7, LinearLayout optionLayout8,
                                           MyScrollerView feedbackScrollView, RadioButton ratingButton1,
                                           RadioButton ratingButton2, RadioButton ratingButton3, RadioButton ratingButton4,
                                           RadioButton ratingButton5, RadioGroup firstRadioGroup, RadioGroup secondRadioGroup,
                                           TextView feedbackLabel1, TextView feedbackLabel2, TextView feedbackLabel3,
                                           TextView feedbackLabel4, TextView feedbackLabel5, TextView feedbackLabel6,
                                           TextView feedbackLabel7, TextView feedbackLabel8, TextView feedbackLabel9,
                                           TextView feedbackLabel10, TextView feedbackLabel11, TextView feedbackLabel12,
                                           TextView feedbackLabel13, TextView feedbackLabel14) {
        // The base constructor must run before any field is set. _localFieldCount tells
        // ViewDataBinding how many observable local fields to track, and _root becomes the view
        // that getRoot() returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.feedbackInput = feedbackInput;
        this.includedTitleBar = includedTitleBar;
        this.backImage = backImage;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.optionLayout5 = optionLayout5;
        this.optionLayout6 = optionLayout6;
        this.optionLayout7 = optionLayout7;
        this.optionLayout8 = optionLayout8;
        this.feedbackScrollView = feedbackScrollView;
        this.ratingButton1 = ratingButton1;
        this.ratingButton2 = ratingButton2;
        this.ratingButton3 = ratingButton3;
        this.ratingButton4 = ratingButton4;
        this.ratingButton5 = ratingButton5;
        this.firstRadioGroup = firstRadioGroup;
        this.secondRadioGroup = secondRadioGroup;
        this.feedbackLabel1 = feedbackLabel1;
        this.feedbackLabel2 = feedbackLabel2;
        this.feedbackLabel3 = feedbackLabel3;
        this.feedbackLabel4 = feedbackLabel4;
        this.feedbackLabel5 = feedbackLabel5;
        this.feedbackLabel6 = feedbackLabel6;
        this.feedbackLabel7 = feedbackLabel7;
        this.feedbackLabel8 = feedbackLabel8;
        this.feedbackLabel9 = feedbackLabel9;
        this.feedbackLabel10 = feedbackLabel10;
        this.feedbackLabel11 = feedbackLabel11;
        this.feedbackLabel12 = feedbackLabel12;
        this.feedbackLabel13 = feedbackLabel13;
        this.feedbackLabel14 = feedbackLabel14;
    }

    /**
     * Uses the process-wide default component, which is null unless
     * DataBindingUtil.setDefaultComponent was called, then defers to the two-argument overload.
     */
    public static ActivityScoreFeedBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScoreFeedBackBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind looks up the binding mapped to R.layout.activity_score_feed_back
        // for an already inflated view tree. The cast assumes that mapping yields this type.
        return (ActivityScoreFeedBackBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_score_feed_back);
    }

    /**
     * Goes through the deprecated component overload, which inflates with no parent and
     * attachToRoot false, so no parent layout params are applied.
     */
    @NonNull
    public static ActivityScoreFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout params for the inflated root view, and attachToRoot true
     * also adds the view to root. With a null root, attachToRoot has no effect, as in
     * LayoutInflater.
     */
    @NonNull
    public static ActivityScoreFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScoreFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.activity_score_feed_back under the given root rules
        // and returns the binding for the new views, cast to this type.
        return (ActivityScoreFeedBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_score_feed_back, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityScoreFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Same as the four-argument form with root fixed to null and attachToRoot false, so the
        // caller must add the returned getRoot() view to a parent.
        return (ActivityScoreFeedBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_score_feed_back, null, false, _bindingComponent);
    }
}
