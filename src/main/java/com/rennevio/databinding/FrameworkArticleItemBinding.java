/*
 * Binds the framework_article_item layout, an entry showing a cover image with title, source and
 * date texts, to one final field per view. Inflation and binding go through ViewDataBinding using
 * that layout id, and the result is cast to this abstract class. Its subclass passes the four
 * views into the protected constructor.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class FrameworkArticleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView dateText;

    /**
     * titleText, sourceText and dateText share the type TextView, so the compiler can't catch them
     * being passed in the wrong order; coverImage is the only ImageView.
     */
    protected FrameworkArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView coverImage, TextView titleText, TextView sourceText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.dateText = dateText;
    }

    @NonNull
    public static FrameworkArticleItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrameworkArticleItemBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // With no parent, the root's layout_width and layout_height are not applied.
        // inflateViewInGroup with the intended parent and attachToRoot false applies them without
        // adding the view.
        return (FrameworkArticleItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.framework_article_item, null, false, _bindingComponent);
    }

    @NonNull
    public static FrameworkArticleItemBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroup(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrameworkArticleItemBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (FrameworkArticleItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.framework_article_item, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps an already inflated framework_article_item root instead of creating views, using the
     * default component like the other short overloads.
     */
    public static FrameworkArticleItemBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameworkArticleItemBinding bindView(@NonNull View view,
        @Nullable Object _bindingComponent) {
        return (FrameworkArticleItemBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.framework_article_item);
    }
}
