/*
 * Shows a paged list of practice topics of one type, filtered by tag chips and a search box, with
 * pull-to-refresh and load-more. Intent extras supply the topic type, title and learn type, and
 * initViews creates the presenter and requests the tags and the first topic page. The activity is
 * handed to the presenter as its TopicView2, and showTags and showTopics render the tag and topic
 * results. Every request path shares the same filter state: tagFilter, searchText and page. These
 * paths are tag click, search, refresh, load-more and the login event. RxBus events rebuild the
 * presenter after login and update a topic's collection mark in place.
 */
package com.rennevio.ui.practice.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.login.entity.UserInfoEvent;
import com.rennevio.ui.practice.adapter.TagAdapter;
import com.rennevio.ui.practice.adapter.TopicAdapter;
import com.rennevio.ui.practice.presenter.TopicPresenter2;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.TopicBean;
import com.rennevio.ui.practice.entity.TopicEntity;
import com.rennevio.ui.practice.entity.TopicTag;
import com.rennevio.ui.practice.view.interfaces.TopicView2;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.functions.Action1;

@EActivity(R.layout.topic_list_activity)
public class TopicListActivity extends BaseActivity implements TopicView2 {

    /**
     * Intent extra keys read in initViews; LEARN_TYPE_EXTRA is also used as the key in the bundle
     * sent to the learn screen.
     */
    public static final String TOPIC_TYPE_EXTRA = "TOPIC_TYPE";

    public static final String TOPIC_TITLE_EXTRA = "TOPIC_TITLE";

    public static final String LEARN_TYPE_EXTRA = "LEARN_TYPE";

    @ViewById
    RecyclerView tabList;

    @ViewById
    RecyclerView topicList;


    @ViewById
    TextView titleView;

    @ViewById
    TextView topicTitleView;

    @ViewById
    Button  learnButton;

    @ViewById
    SmartRefreshLayout refreshLayout;

    @ViewById
    EditText searchInput;

    @ViewById
    ObservableScrollView  scrollView;

    /**
     * Holds the CollectionEvent subscription, which onDestroy unsubscribes; the UserInfoEvent
     * subscription is kept in subscription.
     */
    protected Subscription collectionSubscription;

    private TopicPresenter2 presenter;

    private String topicTitle;


    /**
     * Holds only the list from the latest topic response, not the pages loaded so far.
     */
    private List<TopicBean> topics;

    /**
     * Starts as "new", so that tag is preselected in showTags and the first load is filtered by
     * it; onAllTopicsClick sets it to "".
     */
    private String tagFilter = "new";

    private String topicType;//题型

    /**
     * Set in showTopics from page_info and checked before load-more asks for another page.
     */
    private boolean hasMore;

    private TopicAdapter topicAdapter;

    /**
     * Kept in sync by onSearchTextChanged and reset to "" when a tag is clicked.
     */
    private String searchText = "";

    private String learnType;

    private TagAdapter tagAdapter;

    /**
     * Runs once the views are bound and reads the intent extras, so it must not run before the
     * layout is set.
     */
    @AfterViews
    void initViews() {
        // The search box cannot take focus until onSearchTouch enables it.
        searchInput.setFocusable(false);
        searchInput.setFocusableInTouchMode(false);
        topicType = getIntent().getStringExtra(TOPIC_TYPE_EXTRA);
        topicTitle = getIntent().getStringExtra(TOPIC_TITLE_EXTRA);
        learnType = getIntent().getStringExtra(LEARN_TYPE_EXTRA);
        titleView.setText(topicTitle);
        topicTitleView.setText(topicTitle);
        presenter = new TopicPresenter2(context, this);

        // Tags and the first topic page are requested together using the initial tagFilter, page
        // and pageSize.
        presenter.getTags(topicType,null);
        // Only this first load opens the loading dialog; later loads show progress through the
        // refresh layout's header and footer.
        BaseSubscriber.openCurrentLoadingDialog();
        presenter.getTopics(topicType, tagFilter, searchText, page, pageSize);

        initRefresh();
        // Tags are laid out five per row, so 12 tags fill rows of 5, 5 and 2.
        tabList.setLayoutManager(new GridLayoutManager(context, 5));
        topicList.setLayoutManager(new LinearLayoutManager(context));

        bindBusEvents();
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Handles the search action, and IME_NULL when it arrives with a KeyEvent. Any other
                // action returns false and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                    //处理事件
                    searchText = searchInput.getText().toString();
                    // The keyboard search action does the same reset as the search icon: page 1,
                    // tag cleared, and the searchText just read.
                    onAllTopicsClick(searchInput);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The touch listener consumes every touch on the box, so this handler is what gives it focus
     * and shows the keyboard.
     */
    @Touch(R.id.et_search)
    void onSearchTouch(View view) {
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        setKeyboardVisible(true);
    }

    @Click(R.id.rl_left)
    void onBackClick(View view) {
        appManager.finishActivity(this);
    }

    @AfterTextChange(R.id.et_search)
    void onSearchTextChanged(Editable editable){
        searchText = editable.toString();
    }

    /**
     * Clears the tag filter and all chip selections but keeps searchText, so the search runs
     * across every tag from page 1.
     */
    @Click(R.id.iv_search)
    void onAllTopicsClick(View view) {
        page = 1;
        tagFilter = "";
        // The adapter is null until showTags has run, and an empty list needs no redraw.
        if (tagAdapter != null && tagAdapter.getList() != null && tagAdapter.getList().size() > 0) {
            for (TopicTag tag : tagAdapter.getList()) {
                tag.setSelect(false);
            }
            tagAdapter.notifyDataSetChanged();
        }
        presenter.getTopics(topicType, tagFilter, searchText, page, pageSize);
    }

    @Click(R.id.btn_learn)
    void onLearnClick(View view) {
        // A new bundle is built on each click; if learnType matches no case, it stays empty.
        bundle = new Bundle();
        // Maps the screen's learn type to the key the learn screen receives, e.g. "type_read"
        // gives "ios_reading_nav".
        switch (learnType){
            case "type_voice":
                bundle.putSerializable(LEARN_TYPE_EXTRA,"ios_speaking_nav");
                break;
            case "type_write":
                bundle.putSerializable(LEARN_TYPE_EXTRA,"ios_writing_nav");
                break;
            case "type_read":
                bundle.putSerializable(LEARN_TYPE_EXTRA,"ios_reading_nav");
                break;
            case "type_listen":
                bundle.putSerializable(LEARN_TYPE_EXTRA,"ios_listening_nav");
                break;
        }

        AppNavigator.startLearnActivity(context, bundle);
    }


    /**
     * Registers two RxBus listeners: one for login, which reloads everything, and one for
     * collection changes, which updates one row.
     */
    private void bindBusEvents() {
        // The raw Action1 receives Object, so each call casts to the event type before handling
        // it.
        subscription = RxBus.getDefault().toObservable(UserInfoEvent.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object object) {
                        onUserInfoEvent((UserInfoEvent) object);
                    }

                    public void onUserInfoEvent(UserInfoEvent userInfoEvent) {
                        // Only the user type "user_lgoin" reacts; a new presenter is built, then
                        // tags and topics are re-requested with the current tag, search and page.
                        if (userInfoEvent != null && "user_lgoin".equals(userInfoEvent.getUserType())) {
                            presenter = new TopicPresenter2(context, TopicListActivity.this);
                            presenter.getTags(topicType, null);
                            presenter.getTopics(topicType, tagFilter, searchText, page, pageSize);
                        }
                    }
                });
        collectionSubscription = RxBus.getDefault().toObservable(CollectionEvent.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object object) {
                        onCollectionEvent((CollectionEvent) object);
                    }

                    public void onCollectionEvent(CollectionEvent collectionEvent) {
                        // Does nothing if no adapter exists yet or its list is empty, for example
                        // before the first non-empty page.
                        if (collectionEvent != null && topicAdapter != null && topicAdapter.getList() != null && topicAdapter.getList().size() > 0) {
                            // Stops at the first topic whose id matches; the whole list is redrawn
                            // whether or not a match was found.
                            for (TopicBean topicBean : topicAdapter.getList()) {
                                if (topicBean.getId() == collectionEvent.getId()) {
                                    // A collected topic gets collection_id 17 and an uncollected
                                    // one gets null.
                                    topicBean.setCollection_id(collectionEvent.isCollection() ? 17 : null);
                                    break;
                                }
                            }
                            topicAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void showTags(List<TopicTag> list) {
        // Marks the chip whose tag equals tagFilter, so "new" is selected on first load; with
        // tagFilter "" no chip matches unless a tag is "".
        for(TopicTag tag : list){
            if(tagFilter.equals(tag.getTag())){
                tag.setSelect(true);
            }
        }
        // Every tag response builds a new TagAdapter that replaces the old one, for example after
        // the login reload.
        tagAdapter = new TagAdapter(context, list,false, new TagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(TopicTag tag) {
                // Clearing the input also fires afterTextChanged, which sets searchText to ""
                // again; the chosen tag then reloads from page 1.
                searchText = "";
                searchInput.setText("");
                tagFilter = tag.getTag();
                page = 1;
                presenter.getTopics(topicType, tagFilter, searchText, page, pageSize);
            }
        });
        tabList.setAdapter(tagAdapter);
    }

    @Override
    public void showTopics(TopicEntity topicEntity, String type) {
        // Both are called whichever gesture started the request, so the header and footer stop
        // once any response arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, current page 2 of 5 sets hasMore to true, and page 5 of 5 sets it to false.
        if (topicEntity.getPage_info().getCurrent_page() < topicEntity.getPage_info().getTotal_pages()) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        // The response holds one list per topic type, and topicType picks which one to use; an
        // unlisted type leaves topics as it was.
        switch (topicType){
            case "wfds":
                topics = topicEntity.getWfds();
                break;
            case "ro":
                topics = topicEntity.getRo();
                break;
            case "describe_images":
                topics = topicEntity.getDescribe_images();
                break;
            case "hiws":
                topics = topicEntity.getHiws();
                break;
            case "ssts":
                topics = topicEntity.getSsts();
                break;
            case "swts":
                topics = topicEntity.getSwts();
                break;
            case "essays":
                topics = topicEntity.getEssays();
                break;
            case "answer_questions":
                topics = topicEntity.getAnswer_questions();
                break;
            case "read_alouds":
                topics = topicEntity.getRead_alouds();
                break;
            case "repeat_sentences":
                topics = topicEntity.getRepeat_sentences();
                break;
            case "retell_lectures":
                topics = topicEntity.getRetell_lectures();
                break;
            case "l_mcs":
                topics = topicEntity.getL_mcs();
                break;
            case "l_mcm":
                topics = topicEntity.getL_mcm();
                break;
            case "l_hcs":
                topics = topicEntity.getL_hcs();
                break;
            case "l_fib":
                topics = topicEntity.getL_fib();
                break;
            case "l_smw":
                topics = topicEntity.getL_smw();
                break;
            case "fib_rd":
                topics = topicEntity.getFib_rd();
                break;
            case "fib_wr":
                topics = topicEntity.getFib_wr();
                break;
            case "r_mcm":
                topics = topicEntity.getR_mcm();
                break;
            case "r_mcs":
                topics = topicEntity.getR_mcs();
                break;
        }

        // Page 1 builds a new adapter that captures the tag and search in effect then; later pages
        // are passed to updateList with hasMore.
        if (topics != null && topics.size() > 0) {
            if (topicEntity.getPage_info().getCurrent_page() == 1) {
                topicAdapter = new TopicAdapter(context, topics, hasMore,topicType,learnType,tagFilter,searchText);
                topicList.setAdapter(topicAdapter);
            } else {
                topicAdapter.updateList(topics, hasMore);
            }
            if(topicAdapter != null) {
                topicAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty result shows a toast, empties the list on screen and drops the adapter
            // reference, so collection events are ignored until a later page 1 returns topics.
            toastUtils.shortToast(getString(R.string.tv_there_is_nothing_for));
            if(topicAdapter != null) {
                topicAdapter.clearList();
                topicAdapter.notifyDataSetChanged();
                topicAdapter = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the last response list before the activity is destroyed.
        if (topics != null) {
            topics.clear();
            topics = null;
        }
        // Stops collection updates reaching this activity after it is destroyed.
        if (collectionSubscription != null) {
            collectionSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Pull-to-refresh and load-more both reuse the current tagFilter and searchText and differ
     * only in the page they ask for.
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {

                // Refresh always starts again at page 1, and showTopics then builds a new adapter.
                page = 1;
                presenter.getTopics(topicType, tagFilter, searchText, page, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is advanced only while hasMore is true, so page 2 of 3 asks for page 3;
                // otherwise the footer is stopped without a request.
                if (hasMore) {
                    page++;
                    presenter.getTopics(topicType, tagFilter, searchText, page, pageSize);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
