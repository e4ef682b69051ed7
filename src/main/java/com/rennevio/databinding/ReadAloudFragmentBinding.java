package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.rennevio.R;
import com.rennevio.weight.FixGridLayout;
import com.rennevio.weight.FixGridLayoutV2;
import com.rennevio.weight.MyEditText;
import com.rennevio.weight.textfillinview.FillBlankView;

/**
 * Holds final references to the views of R.layout.read_aloud_fragment.
 * Each field is assigned once, in the constructor.
 */
public abstract class ReadAloudFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText editText;

  @NonNull
  public final FillBlankView fillBlankView;

  @NonNull
  public final FixGridLayout fixGridLayout;

  @NonNull
  public final FixGridLayoutV2 fixGridLayoutV2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llSwtTip;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView view5;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  protected ReadAloudFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText editText, FillBlankView fillBlankView, FixGridLayout fixGridLayout,
      FixGridLayoutV2 fixGridLayoutV2, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, LinearLayout linearLayout2, LinearLayout linearLayout4,
      LinearLayout linearLayout3, RelativeLayout relativeLayout1, LinearLayout linearLayout5,
      LinearLayout llSwtTip, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
      RelativeLayout relativeLayout4, RecyclerView recyclerView, SeekBar seekBar,
      TextView textView1, TextView textView2, TextView textView3, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11, TextView textView12, TextView view5, View view1,
      View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.fillBlankView = fillBlankView;
    this.fixGridLayout = fixGridLayout;
    this.fixGridLayoutV2 = fixGridLayoutV2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
    this.linearLayout3 = linearLayout3;
    this.relativeLayout1 = relativeLayout1;
    this.linearLayout5 = linearLayout5;
    this.llSwtTip = llSwtTip;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.view5 = view5;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static ReadAloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadAloudFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReadAloudFragmentBinding>inflateInternal(inflater, R.layout.read_aloud_fragment, null, false, component);
  }

  @NonNull
  public static ReadAloudFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadAloudFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReadAloudFragmentBinding>inflateInternal(inflater, R.layout.read_aloud_fragment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated read_aloud_fragment layout.
   */
  public static ReadAloudFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadAloudFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReadAloudFragmentBinding) ViewDataBinding.bind(component, view, R.layout.read_aloud_fragment);
  }
}
