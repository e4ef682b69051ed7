/*
 * Holds typed references to the views of the learning_plugin_item layout: a LinearLayout root, six
 * text views and a divider kept as a plain View. The constructor sets each final field once. The
 * bind and inflate factories pass R.layout.learning_plugin_item to ViewDataBinding and cast the
 * result, and the simpler overloads use DataBindingUtil's default component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class LearningPluginItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView sixthText;

    /**
     * Declared only as View, so just the base View API is available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The six TextView parameters are matched by position. Swapping any two compiles but shows
     * text in the wrong widget.
     */
    protected LearningPluginItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText,
                                        TextView fourthText, TextView fifthText, TextView sixthText, View divider) {
        // Runs ViewDataBinding setup, which records the root view and the observable field count,
        // before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.divider = divider;
    }

    public static LearningPluginItemBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
        // called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LearningPluginItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds views already inflated from learning_plugin_item and casts the returned binding to
        // this type.
        return (LearningPluginItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.learning_plugin_item);
    }

    @NonNull
    public static LearningPluginItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LearningPluginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // When root is null the attach flag has no effect; when root is non-null and attachToRoot
        // is true, the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LearningPluginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (LearningPluginItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.learning_plugin_item, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LearningPluginItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates without a parent or attachment, leaving the caller to attach getRoot() itself.
        return (LearningPluginItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.learning_plugin_item, null, false, _bindingComponent);
    }
}
