/*
 * Gives final references to the icon, language name and divider in language_select_item. Static
 * factories either inflate the layout or bind to a view already built from it, and all of them
 * resolve through ViewDataBinding with the layout id set here.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class LanguageSelectItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView languageName;

    /**
     * Typed as a plain View, so only generic View calls such as setVisibility are available on it.
     */
    @NonNull
    public final View divider;

    /**
     * Stores the three views once. Because the fields are final, they keep pointing at the same
     * tree for this binding's lifetime.
     */
    protected LanguageSelectItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView icon, TextView languageName, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.languageName = languageName;
        this.divider = divider;
    }

    public static LanguageSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanguageSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The component argument may be null. The one-argument bind passes DataBindingUtil's
        // default, which is itself null when none was set.
        return (LanguageSelectItemBinding)bind(component, view, R.layout.language_select_item);
    }

    @NonNull
    public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument inflate, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LanguageSelectItemBinding)inflateInternal(inflater, R.layout.language_select_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (LanguageSelectItemBinding)inflateInternal(inflater, R.layout.language_select_item, null, false, component);
    }
}
