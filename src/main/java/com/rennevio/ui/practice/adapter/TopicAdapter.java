/*
 * Shows a list of QuestionOutItem rows, each with the serial number and name, a LabelAdapter strip
 * and a collection triangle chosen by the collection tag. showTimes picks one of two modes. When
 * true, the row shows the preview and a tap opens the practice screen. When false, it shows the
 * user's answer count and a tap opens the question screen. A tap on a row or on any of its labels
 * goes to openTopic, which writes the question's name, number and id into the shared
 * QuestionIntentParam and passes it in a Bundle under "INTENT_PARAM".
 */
package com.rennevio.ui.practice.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.entity.QuestionItem;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
import com.rennevio.ui.practice.entity.QuestionOutItem;
import com.rennevio.ui.practice.view.activity.MachineActivity;
import com.rennevio.utils.ScreenUtil;

import java.util.List;

public class TopicAdapter extends BaseRecyclerAdapter<QuestionOutItem> {

    public static final long TYPE_KEY = 17;

    /**
     * Sets both what a row shows and which screen openTopic starts.
     */
    private boolean showTimes;
    /**
     * One object is shared by every row and changed on each tap, so the last tap's title, number
     * and id overwrite the earlier ones. When it is null, taps open nothing.
     */
    private QuestionIntentParam intentParam;
    /**
     * Added to the Bundle only in practice mode and only when non-empty.
     */
    private String topicMode;

    /**
     * Delegates with a null topic mode.
     */
    public TopicAdapter(Context context, List<QuestionOutItem> list, boolean showTimes, QuestionIntentParam intentParam ) {
        this(context,list,showTimes,intentParam,null);
    }

    public TopicAdapter(Context context, List<QuestionOutItem> list, boolean showTimes, QuestionIntentParam intentParam, String topicMode ) {
        super(context, list);
        this.showTimes = showTimes;
        this.intentParam = intentParam;
        this.topicMode = topicMode;
    }




    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        if (holder instanceof TopicViewHolder) {
            QuestionOutItem questionOutItem = list.get(position);
            if (questionOutItem == null) return;

            final QuestionItem item = questionOutItem.getQuestionItem();
            final QuestionItemAdditon itemAddition = questionOutItem.getItem_addition();

            if (item == null || itemAddition == null) return;
            // True shows the preview and hides the count, while false hides the preview and shows
            // the count.
            if(showTimes){
                ((TopicViewHolder) holder).getDetailView().setText(item.getPreview());
                ((TopicViewHolder) holder).getTimesView().setVisibility(View.GONE);
            }else {
                ((TopicViewHolder) holder).getDetailView().setVisibility(View.GONE);
                ((TopicViewHolder) holder).getTimesView().setText(String.format(context.getString(R.string.tv_the_times_you_done), itemAddition.getMy_answer_count()));
            }

            ((TopicViewHolder) holder).getTopicView().setText(itemAddition.getSerial_number() + ". " + item.getName_without_num());


            // Shown and rebuilt only for a non-empty label list, and hidden otherwise so a
            // recycled row does not keep another question's labels.
            if (item.getLabels() != null && item.getLabels().size() > 0) {
                ((TopicViewHolder) holder).getTagList().setVisibility(View.VISIBLE);
                ((TopicViewHolder) holder).getTagList().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                ((TopicViewHolder) holder).getTagList().setAdapter(new LabelAdapter(context, item.getLabels(), false, new LabelAdapter.ItemClickListener2() {
                    @Override
                    public void clickItem() {
                        // A label tap opens the same topic as a tap on the row.
                        launchItem(TopicAdapter.this, item);
                    }
                },ScreenUtil.getScreenWidth(context)));
            } else {
                ((TopicViewHolder) holder).getTagList().setVisibility(View.GONE);
            }


            ((TopicViewHolder) holder).getItemLayout().setOnClickListener(v -> onItemClick(item, v));

            // A non-empty tag picks the triangle colour by name. An empty tag falls back to the
            // orange triangle when a collection id exists, and otherwise to resource 0, which
            // clears the image.
            if (!TextUtils.isEmpty(itemAddition.getCollection_tag())) {
                switch (itemAddition.getCollection_tag()) {
                    case "orange":
                        ((TopicViewHolder) holder).getCollectionIcon().setImageResource(R.drawable.ic_triangle);
                        break;
                    case "blue":
                        ((TopicViewHolder) holder).getCollectionIcon().setImageResource(R.drawable.ic_triangle_blue);
                        break;
                    case "green":
                        ((TopicViewHolder) holder).getCollectionIcon().setImageResource(R.drawable.ic_triangle_green);
                        break;
                    case "red":
                        ((TopicViewHolder) holder).getCollectionIcon().setImageResource(R.drawable.ic_triangle_red);
                        break;
                }
            } else {
                if (itemAddition.getCollection_id() != null) {
                    ((TopicViewHolder) holder).getCollectionIcon().setImageResource(R.drawable.ic_triangle);
                } else {
                    ((TopicViewHolder) holder).getCollectionIcon().setImageResource(0);
                }
            }
        }
    }

    /**
     * Counts the holders created. The post-increment means the first log shows 0.
     */
    private int createCount = 0;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("SubjectMainListAdapter", "onCreateViewHolder: " + (createCount++));

        return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_main_item, parent, false));
    }

    private void onItemClick(QuestionItem item,View view){
        openTopic(item);
    }

    /**
     * Routes through the given adapter to openTopic, the same method row taps reach.
     */
    private static void launchItem(TopicAdapter topicAdapter, QuestionItem item) {
        topicAdapter.openTopic(item);
    }

    private void openTopic(QuestionItem item) {
        Bundle bundle = new Bundle();
        // Without a param object the tap does nothing.
        if(intentParam==null) return;
        intentParam.setTitle(item.getName());
        intentParam.setTopicNum(item.getNum());
        intentParam.setTopicId(item.getId());
        // The Bundle gets the same shared object that the three setters have just updated.
        bundle.putSerializable("INTENT_PARAM", intentParam);
        if(showTimes) {
            // In practice mode an empty topicMode adds no "TOPIC_MODE" entry at all.
            if(!TextUtils.isEmpty(topicMode)){
                bundle.putSerializable("TOPIC_MODE", topicMode);
            }
            // "NEED_CACHE" is set to true only when the adapter's context is MachineActivity.
            if(context instanceof MachineActivity){
                bundle.putSerializable("NEED_CACHE",true);
            }
            AppNavigator.startPracticeActivity(context, bundle);
        }else{
            AppNavigator.startQuestionActivity(context, bundle);
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so binds reuse them.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder {
        private TextView topicView;
        private RelativeLayout itemLayout;
        private RecyclerView tagList;
        private TextView timesView;
        private ImageView collectionIcon;
        private TextView detailView;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            topicView = itemView.findViewById(R.id.tv_topic);
            tagList = itemView.findViewById(R.id.rv_tag);
            timesView = itemView.findViewById(R.id.tv_times);
            collectionIcon = itemView.findViewById(R.id.iv_collection);
            itemLayout = itemView.findViewById(R.id.rl_item);
            detailView = itemView.findViewById(R.id.tv_detail);
        }

        public TextView getTopicView() {
            return topicView;
        }

        public RecyclerView getTagList() {
            return tagList;
        }

        public TextView getTimesView() {
            return timesView;
        }

        public ImageView getCollectionIcon() {
            return collectionIcon;
        }

        public RelativeLayout getItemLayout() {
            return itemLayout;
        }

        public TextView getDetailView() {
            return detailView;
        }
    }
}
