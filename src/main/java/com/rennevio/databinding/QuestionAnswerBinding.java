/*
 * Binds a question-and-answer screen: a LinearLayout root and 33 id'd views, among them custom
 * edit, fill-in and grid widgets, are unpacked from a 34-slot array into
 * ReadAloudFragmentBinding's fields. No variables, included layouts or observed fields exist, so
 * dirty tracking uses one bit and executeBindings only clears it. Construction maps the views,
 * clears a tag, tags the root with this binding and schedules the first pass.
 */
package com.rennevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

public class QuestionAnswerBinding extends ReadAloudFragmentBinding {
  /**
   * Null because no layout is included; every view comes from viewIdMap.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slots 1 through 33, with slot 0 reserved for the root; the length 34 passed to mapBindings
    // is the highest slot plus one.
    viewIdMap.put(R.id.rl_title, 1);
    viewIdMap.put(R.id.tv_topic, 2);
    viewIdMap.put(R.id.ll_swt_tip, 3);
    viewIdMap.put(R.id.tv_one_word, 4);
    viewIdMap.put(R.id.tv_voice, 5);
    viewIdMap.put(R.id.rl_video, 6);
    viewIdMap.put(R.id.iv_bf, 7);
    viewIdMap.put(R.id.sb_content, 8);
    viewIdMap.put(R.id.tv_time, 9);
    viewIdMap.put(R.id.tv_speed, 10);
    viewIdMap.put(R.id.tv_article, 11);
    viewIdMap.put(R.id.tv_hight, 12);
    viewIdMap.put(R.id.fgl_ra, 13);
    viewIdMap.put(R.id.fgl_content, 14);
    viewIdMap.put(R.id.fgb_content, 15);
    viewIdMap.put(R.id.ll_pic, 16);
    viewIdMap.put(R.id.view_pic, 17);
    viewIdMap.put(R.id.iv_pic, 18);
    viewIdMap.put(R.id.iv_big, 19);
    viewIdMap.put(R.id.ll_rv, 20);
    viewIdMap.put(R.id.view_divide, 21);
    viewIdMap.put(R.id.tv_question, 22);
    viewIdMap.put(R.id.rv_answer, 23);
    viewIdMap.put(R.id.ll_input, 24);
    viewIdMap.put(R.id.tv_count_num, 25);
    viewIdMap.put(R.id.et_answer, 26);
    viewIdMap.put(R.id.rl_frame, 27);
    viewIdMap.put(R.id.tv_show_detail, 28);
    viewIdMap.put(R.id.tv_frame_work, 29);
    viewIdMap.put(R.id.view_divide_white, 30);
    viewIdMap.put(R.id.ll_btn, 31);
    viewIdMap.put(R.id.view_divide_1, 32);
    viewIdMap.put(R.id.tv_sure_passed, 33);
  }

  public QuestionAnswerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includedLayouts, viewIdMap));
  }
  private QuestionAnswerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields. Casts follow the parent's parameter order, and slot 0, the root, is passed
    // tenth as a LinearLayout; each cast must match the view type in the layout, or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.rennevio.weight.MyEditText) bindings[26]
        , (com.rennevio.weight.textfillinview.FillBlankView) bindings[15]
        , (com.rennevio.weight.FixGridLayout) bindings[14]
        , (com.rennevio.weight.FixGridLayoutV2) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[27]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (android.widget.SeekBar) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[17]
        );
    // Clears the tag on the parent's linearLayout3 view before the root is tagged with this
    // binding.
    this.linearLayout3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long dirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit: nothing else marks this binding dirty, so hasPendingBindings is true only
      // between invalidateAll and executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so no change arrives here and false means no rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
