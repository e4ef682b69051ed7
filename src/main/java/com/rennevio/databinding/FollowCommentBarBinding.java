package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.R;

/**
 * Holds final references to the views of R.layout.follow_comment_bar: the comment input of a material's practice page.
 * Each field is assigned once, in the constructor.
 */
public abstract class FollowCommentBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvSend;

  protected FollowCommentBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clComment, TextView tvCommentHint, EditText etComment, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clComment = clComment;
    this.tvCommentHint = tvCommentHint;
    this.etComment = etComment;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FollowCommentBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowCommentBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FollowCommentBarBinding>inflateInternal(inflater, R.layout.follow_comment_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated follow_comment_bar layout.
   */
  public static FollowCommentBarBinding bind(@NonNull View view) {
    return (FollowCommentBarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.follow_comment_bar);
  }
}
