/*
 * Exposes the loop_input_main_activity layout's views as fixed typed fields: two cards, an
 * included white header binding, three images, a RelativeLayout input container and four texts.
 * The constructor assigns each field once. The bind and inflate factories route through
 * ViewDataBinding with R.layout.loop_input_main_activity and cast the returned binding. The
 * overloads that take no component argument supply DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class LoopInputMainActivityBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout inputContainer;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final CardView firstCard;

    /**
     * A nested binding for an included header; its widgets are accessed through this object.
     */
    @NonNull
    public final BaseHeaderWhiteBinding includedToolbar;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Parameters are positional, with same-typed runs: two CardViews, three ImageViews and four
     * TextViews. Swapping members of a run still compiles but binds fields to the wrong views.
     */
    protected LoopInputMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CardView firstCard, CardView secondCard, BaseHeaderWhiteBinding includedToolbar,
                                           ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                                           RelativeLayout inputContainer, TextView firstText, TextView secondText,
                                           TextView thirdText, TextView fourthText) {
        // Base setup runs first, recording the root view and sizing the tracking of observable
        // local fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.includedToolbar = includedToolbar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.inputContainer = inputContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public static LoopInputMainActivityBinding bind(@NonNull View view) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called
        // earlier.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoopInputMainActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an existing view tree from loop_input_main_activity and casts the result to this
        // type.
        return (LoopInputMainActivityBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.loop_input_main_activity);
    }

    @NonNull
    public static LoopInputMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoopInputMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the view is added to root; a null root makes
        // the flag irrelevant.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoopInputMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates loop_input_main_activity under the given root rules and returns
        // its binding.
        return (LoopInputMainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loop_input_main_activity, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LoopInputMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Root is null and attachToRoot is false, so no parent layout params apply until the
        // caller adds the view.
        return (LoopInputMainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loop_input_main_activity, null, false, _bindingComponent);
    }
}
