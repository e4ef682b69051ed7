/*
 * Comment screen: the user types text, picks one tag from a grid and submits both through
 * CommentPresenter, tied to a model type and id taken from the launch intent. Tags come from
 * userInfo, or a single fallback tag when there are none. Submission is refused for blank text,
 * for no chosen tag and for taps within a second of the last accepted one. Once posting succeeds,
 * the chosen tag's success text is shown, the screen closes and a TopicEvent goes out on RxBus.
 */
package com.rennevio.ui.practice.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.ui.practice.presenter.CommentPresenter;
import com.rennevio.weight.FixGridLayout;
import com.branelix.base.ApeuniInfo;
import com.branelix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import views.CommentView;

@EActivity(R.layout.base_comment_activity)
public class BaseCommentActivity extends BaseActivity implements CommentView {
    /**
     * Intent extra keys read in init for the model the comment is attached to.
     */
    public static final String EXTRA_MODEL_TYPE = "MODEL_TYPE";
    public static final String EXTRA_MODEL_ID = "MODEL_ID";
    @ViewById
    TextView titleView;
    @ViewById
    EditText contentEdit;
    @ViewById
    Button submitButton;
    @ViewById
    FixGridLayout tagGrid;

    /**
     * Null until a tag is tapped; submit refuses while it is null, and onCommentPosted reads its
     * success text.
     */
    private ApeuniInfo.CommentTag selectedTag;
    private CommentPresenter presenter;
    private String modelType;
    /**
     * Set to -1 by init when the launch intent has no MODEL_ID extra.
     */
    private  int modelId;
    /**
     * Milliseconds of the last submit tap that passed the time check; starts at 0, so the first
     * tap always passes it.
     */
    private long lastSubmitTime;

    /**
     * Adds one view per tag to tagGrid in list order; the click handler relies on grid child i
     * belonging to tags.get(i).
     */
    private void addCommentTags(final List<ApeuniInfo.CommentTag> tags) {
        if (tags == null) {
            return;
        }
        for (final ApeuniInfo.CommentTag item : tags) {
            // Inflated with no parent; tagGrid.addView below attaches it.
            View tagView = LayoutInflater.from(context).inflate(R.layout.tv_comment_tag, null);
            TextView tv_tag = tagView.findViewById(R.id.tv_word);
            tv_tag.setText(item.getLabel());
            tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the current tag again only records it as the chosen tag.
                    if (item.isSelected()) {
                        selectedTag = item;
                        return;
                    }
                    // Tags are matched by getTag(), so any tag whose key equals the tapped one is
                    // left as it was.
                    for (int i = 0; i < tags.size(); i++) {
                        if (!item.getTag().equals(tags.get(i).getTag())) {
                            tags.get(i).setSelected(false);
                            ((TextView) ((LinearLayout) tagGrid.getChildAt(i)).getChildAt(0)).setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4));
                            ((TextView) ((LinearLayout) tagGrid.getChildAt(i)).getChildAt(0)).setTextColor(context.getResources().getColor(R.color.color_gray_11));
                        }
                    }
                    item.setSelected(true);
                    tv_tag.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_green_null_4));
                    tv_tag.setTextColor(context.getResources().getColor(R.color.color_green));
                    // selectedTag is set only on a tap. A tag highlighted through isSelected() at load
                    // still leaves it null until it is tapped.
                    selectedTag = item;
                }
            });
            // Initial colours follow the isSelected flag already on the data.
            tv_tag.setBackground(context.getResources().getDrawable(item.isSelected() ? R.drawable.tv_bg_green_null_4 : R.drawable.tv_bg_gray_null_4));
            tv_tag.setTextColor(context.getResources().getColor(item.isSelected() ? R.color.color_green : R.color.color_gray_11));
            tagGrid.addView(tagView);
        }
    }

    @Click(R.id.btn_creat)
    void onSubmitClick() {
        // Ignore repeated taps within one second
        if (System.currentTimeMillis() - lastSubmitTime < 1000) {
            return;
        }
        // Stamped before validation, so a tap rejected for empty text or no tag still blocks taps
        // for the next second; e.g. a tap at 5000 ms then one at 5600 ms gives 600 < 1000 and the
        // second is ignored.
        lastSubmitTime = System.currentTimeMillis();
        // Whitespace-only text counts as empty, though the text posted below is not trimmed.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            toastUtils.shortToast(getString(R.string.tv_comment_can_not_null));
            return;
        }
        if (selectedTag == null) {
            toastUtils.shortToast(getString(R.string.tv_plz_select_tag));
            return;
        }
        presenter.postComment(modelType, modelId, contentEdit.getText().toString(), selectedTag.getTag());
    }

    @AfterViews
    void init() {
        titleView.setText(R.string.tv_comment_title);
        modelType = getIntent().getStringExtra(EXTRA_MODEL_TYPE);
        modelId = getIntent().getIntExtra(EXTRA_MODEL_ID, -1);
        presenter = new CommentPresenter(context, this);
        // Falls back when there is no user info or its tag list is null or empty.
        if (userInfo == null || userInfo.getCommentTags() == null || userInfo.getCommentTags().size() < 1) {
            List<ApeuniInfo.CommentTag> tags = new ArrayList();
            // CommentTag is an inner class, so it needs an ApeuniInfo instance to be created.
            tags.add(new ApeuniInfo().new CommentTag("normal", getString(R.string.tv_tag_comment), getString(R.string.tv_tag_success)));
            addCommentTags(tags);
        } else {
            addCommentTags(userInfo.getCommentTags());
        }
        contentEdit.requestFocus();
        toggleKeyboard(true);
    }

    @Click(R.id.rl_left)
    void onBackClick() {
        appManager.finishActivity(this);
    }

    @Override
    public void onCommentPosted() {
        toastUtils.shortToast(selectedTag.getSuccess());
        appManager.finishActivity(this);
        // Subscribers to TopicEvent receive the type "TYPE_COMMENT".
        RxBus.getDefault().post(new TopicEvent("TYPE_COMMENT"));
    }
}
