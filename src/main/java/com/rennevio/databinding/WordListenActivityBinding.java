/*
 * Wraps the word_listen_activity layout and holds its twenty-one views as final fields. They
 * include buttons, an answer input, icons, several LinearLayout sections, a MyScrollerView, a
 * nested header binding and a run of TextViews. The static factories produce the binding, either
 * by inflating the layout or by binding to a tree already built from it, and each ends in
 * ViewDataBinding with this layout id. Overloads lacking a component argument pass
 * DataBindingUtil's default. With no bindable variable declared, text and state reach these views
 * through the fields.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class WordListenActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button playButton;

    @NonNull
    public final Button replayButton;

    @NonNull
    public final EditText answerInput;

    @NonNull
    public final ImageView soundIcon;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Unlike its neighbours, this is a binding for a nested header layout, so the header's views
     * are reached through it rather than as fields here.
     */
    @NonNull
    public final BaseHeaderBinding titleBar;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final LinearLayout hintLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final MyScrollerView scrollerView;

    @NonNull
    public final TextView wordText;

    @NonNull
    public final TextView phoneticText;

    @NonNull
    public final TextView meaningText;

    @NonNull
    public final TextView sentenceText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView countText;

    /**
     * The views arrive in field order. Runs of same-typed parameters, such as the three Buttons or
     * the eight TextViews, mean a misplaced argument would still compile and wire a field to the
     * wrong view.
     */
    protected WordListenActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button confirmButton, Button playButton, Button replayButton,
        EditText answerInput, ImageView soundIcon, ImageView micIcon, LinearLayout contentLayout,
        BaseHeaderBinding titleBar, LinearLayout optionLayout, LinearLayout resultLayout,
        LinearLayout hintLayout, LinearLayout bottomLayout, MyScrollerView scrollerView,
        TextView wordText, TextView phoneticText, TextView meaningText, TextView sentenceText,
        TextView scoreText, TextView progressText, TextView tipText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.playButton = playButton;
        this.replayButton = replayButton;
        this.answerInput = answerInput;
        this.soundIcon = soundIcon;
        this.micIcon = micIcon;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.optionLayout = optionLayout;
        this.resultLayout = resultLayout;
        this.hintLayout = hintLayout;
        this.bottomLayout = bottomLayout;
        this.scrollerView = scrollerView;
        this.wordText = wordText;
        this.phoneticText = phoneticText;
        this.meaningText = meaningText;
        this.sentenceText = sentenceText;
        this.scoreText = scoreText;
        this.progressText = progressText;
        this.tipText = tipText;
        this.countText = countText;
    }

    public static WordListenActivityBinding bind(@NonNull View view) {
        // Shorthand for the deprecated two-argument bind with DataBindingUtil's default component,
        // which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WordListenActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (WordListenActivityBinding)bind(component, view, R.layout.word_listen_activity);
    }

    @NonNull
    public static WordListenActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WordListenActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Set attachToRoot false when the caller, such as an adapter, will add the view later;
        // root then only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WordListenActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates word_listen_activity through DataBindingUtil and returns the
        // binding for the new tree.
        return (WordListenActivityBinding)inflateInternal(inflater, R.layout.word_listen_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WordListenActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false, so no parent
        // layout parameters are applied.
        return (WordListenActivityBinding)inflateInternal(inflater, R.layout.word_listen_activity, null, false, component);
    }
}
