package com.rennevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.learn_grade_new_activity: 83 views found by id. No variables are declared.
 */
public class LearnGradeActivityBindingImpl extends LearnGradeActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennevio.R.id.submit_button, 1);
        sViewsWithIds.put(com.rennevio.R.id.card_view1, 2);
        sViewsWithIds.put(com.rennevio.R.id.card_view2, 3);
        sViewsWithIds.put(com.rennevio.R.id.card_view3, 4);
        sViewsWithIds.put(com.rennevio.R.id.edit_text1, 5);
        sViewsWithIds.put(com.rennevio.R.id.edit_text2, 6);
        sViewsWithIds.put(com.rennevio.R.id.edit_text3, 7);
        sViewsWithIds.put(com.rennevio.R.id.edit_text4, 8);
        sViewsWithIds.put(com.rennevio.R.id.edit_text5, 9);
        sViewsWithIds.put(com.rennevio.R.id.edit_text6, 10);
        sViewsWithIds.put(com.rennevio.R.id.edit_text7, 11);
        sViewsWithIds.put(com.rennevio.R.id.edit_text8, 12);
        sViewsWithIds.put(com.rennevio.R.id.image_avatar, 13);
        sViewsWithIds.put(com.rennevio.R.id.image_badge, 14);
        sViewsWithIds.put(com.rennevio.R.id.image_view3, 15);
        sViewsWithIds.put(com.rennevio.R.id.image_view4, 16);
        sViewsWithIds.put(com.rennevio.R.id.image_view5, 17);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout1, 18);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout2, 19);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout3, 20);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout4, 21);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout5, 22);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout6, 23);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout7, 24);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout8, 25);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout9, 26);
        sViewsWithIds.put(com.rennevio.R.id.scroller_view, 27);
        sViewsWithIds.put(com.rennevio.R.id.radio_button1, 28);
        sViewsWithIds.put(com.rennevio.R.id.radio_button2, 29);
        sViewsWithIds.put(com.rennevio.R.id.radio_button3, 30);
        sViewsWithIds.put(com.rennevio.R.id.radio_button4, 31);
        sViewsWithIds.put(com.rennevio.R.id.radio_button5, 32);
        sViewsWithIds.put(com.rennevio.R.id.radio_button6, 33);
        sViewsWithIds.put(com.rennevio.R.id.radio_button7, 34);
        sViewsWithIds.put(com.rennevio.R.id.radio_button8, 35);
        sViewsWithIds.put(com.rennevio.R.id.radio_button9, 36);
        sViewsWithIds.put(com.rennevio.R.id.radio_button10, 37);
        sViewsWithIds.put(com.rennevio.R.id.radio_button11, 38);
        sViewsWithIds.put(com.rennevio.R.id.radio_group1, 39);
        sViewsWithIds.put(com.rennevio.R.id.radio_group2, 40);
        sViewsWithIds.put(com.rennevio.R.id.radio_group3, 41);
        sViewsWithIds.put(com.rennevio.R.id.relative_layout, 42);
        sViewsWithIds.put(com.rennevio.R.id.linear_layout10, 43);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar1, 44);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar2, 45);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar3, 46);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar4, 47);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar5, 48);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar6, 49);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar7, 50);
        sViewsWithIds.put(com.rennevio.R.id.seek_bar8, 51);
        sViewsWithIds.put(com.rennevio.R.id.text_view1, 52);
        sViewsWithIds.put(com.rennevio.R.id.text_view2, 53);
        sViewsWithIds.put(com.rennevio.R.id.text_view3, 54);
        sViewsWithIds.put(com.rennevio.R.id.text_view4, 55);
        sViewsWithIds.put(com.rennevio.R.id.text_view5, 56);
        sViewsWithIds.put(com.rennevio.R.id.text_view6, 57);
        sViewsWithIds.put(com.rennevio.R.id.text_view7, 58);
        sViewsWithIds.put(com.rennevio.R.id.text_view8, 59);
        sViewsWithIds.put(com.rennevio.R.id.text_view9, 60);
        sViewsWithIds.put(com.rennevio.R.id.text_view10, 61);
        sViewsWithIds.put(com.rennevio.R.id.text_view11, 62);
        sViewsWithIds.put(com.rennevio.R.id.text_view12, 63);
        sViewsWithIds.put(com.rennevio.R.id.text_view13, 64);
        sViewsWithIds.put(com.rennevio.R.id.text_view14, 65);
        sViewsWithIds.put(com.rennevio.R.id.text_view15, 66);
        sViewsWithIds.put(com.rennevio.R.id.text_view16, 67);
        sViewsWithIds.put(com.rennevio.R.id.text_view17, 68);
        sViewsWithIds.put(com.rennevio.R.id.text_view18, 69);
        sViewsWithIds.put(com.rennevio.R.id.text_view19, 70);
        sViewsWithIds.put(com.rennevio.R.id.text_view20, 71);
        sViewsWithIds.put(com.rennevio.R.id.text_view21, 72);
        sViewsWithIds.put(com.rennevio.R.id.text_view22, 73);
        sViewsWithIds.put(com.rennevio.R.id.text_view23, 74);
        sViewsWithIds.put(com.rennevio.R.id.text_view24, 75);
        sViewsWithIds.put(com.rennevio.R.id.text_view25, 76);
        sViewsWithIds.put(com.rennevio.R.id.text_view26, 77);
        sViewsWithIds.put(com.rennevio.R.id.text_view27, 78);
        sViewsWithIds.put(com.rennevio.R.id.text_view28, 79);
        sViewsWithIds.put(com.rennevio.R.id.text_view29, 80);
        sViewsWithIds.put(com.rennevio.R.id.text_view30, 81);
        sViewsWithIds.put(com.rennevio.R.id.text_view31, 82);
        sViewsWithIds.put(com.rennevio.R.id.text_view32, 83);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LearnGradeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    private LearnGradeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (com.rennevio.weight.scrollerview.MyScrollerView) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioGroup) bindings[39]
            , (android.widget.RadioGroup) bindings[40]
            , (android.widget.RadioGroup) bindings[41]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (com.rennevio.weight.MySeekBar) bindings[44]
            , (com.rennevio.weight.MySeekBar) bindings[45]
            , (com.rennevio.weight.MySeekBar) bindings[46]
            , (com.rennevio.weight.MySeekBar) bindings[47]
            , (com.rennevio.weight.MySeekBar) bindings[48]
            , (com.rennevio.weight.MySeekBar) bindings[49]
            , (com.rennevio.weight.MySeekBar) bindings[50]
            , (com.rennevio.weight.MySeekBar) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
