/*
 * Holds final references to the views of the course_answer_item layout: a question card with title
 * and number, option texts answerA through answerF, and analysis, score, time and submit texts.
 * The static methods pass that layout id to ViewDataBinding's inflate or bind helpers and cast
 * what they return to this type. Since the class is abstract, the object they produce is a
 * subclass that fills every field through the protected constructor. The shorter overloads only
 * add DataBindingUtil's default component and forward to the deprecated ones that take it
 * explicitly.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public abstract class CourseAnswerItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView questionTitle;

    @NonNull
    public final TextView questionNumber;

    @NonNull
    public final TextView answerA;

    @NonNull
    public final TextView answerB;

    @NonNull
    public final TextView answerC;

    @NonNull
    public final TextView answerD;

    @NonNull
    public final TextView answerE;

    @NonNull
    public final TextView answerF;

    @NonNull
    public final TextView analysisText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView submitText;

    /**
     * Views are matched to fields by position only. answerA to answerF are all TextView, so
     * passing them out of order still compiles and leaves, say, answerA holding the view meant for
     * answerB.
     */
    protected CourseAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextView questionTitle, TextView questionNumber,
        TextView answerA, TextView answerB, TextView answerC, TextView answerD, TextView answerE,
        TextView answerF, TextView analysisText, TextView scoreText, TextView timeText,
        TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.questionTitle = questionTitle;
        this.questionNumber = questionNumber;
        this.answerA = answerA;
        this.answerB = answerB;
        this.answerC = answerC;
        this.answerD = answerD;
        this.answerE = answerE;
        this.answerF = answerF;
        this.analysisText = analysisText;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.submitText = submitText;
    }

    @NonNull
    public static CourseAnswerItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseAnswerItemBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false means the inflater ignores the root element's
        // layout_ attributes, so whoever adds the view to a parent must give it layout params.
        return (CourseAnswerItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.course_answer_item, null, false, _bindingComponent);
    }

    @NonNull
    public static CourseAnswerItemBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroup(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseAnswerItemBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Here a non-null root supplies layout params; with attachToRoot true the inflated view is
        // also added to root.
        return (CourseAnswerItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.course_answer_item, root, attachToRoot, _bindingComponent);
    }

    public static CourseAnswerItemBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseAnswerItemBinding bindView(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Wraps a view already inflated from course_answer_item rather than inflating a new one;
        // its return carries no @NonNull, unlike the inflate methods.
        return (CourseAnswerItemBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.course_answer_item);
    }
}
