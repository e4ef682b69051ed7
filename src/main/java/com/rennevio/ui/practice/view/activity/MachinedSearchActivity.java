/*
 * A search screen for questions of one selected type. It shows paged results in a list, with a
 * four-tab pager of type tags above it. onCreate reads the type and learning mode from the intent,
 * builds the tabs, subscribes to bus events and then wires the listeners. Each search goes through
 * QuestionListPresenter.loadQuestionList and returns in onQuestionListLoaded, which either builds
 * the TopicAdapter or appends to it. The shared fields selectType, searchText, pageNumber and
 * hasNextPage link the search box, tag events, refresh and load-more, while a weakly held Handler
 * moves keyboard focus.
 */
package com.rennevio.ui.practice.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.databinding.MachineSearchActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.ui.practice.adapter.TopicAdapter;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.MachineEvent;
import com.rennevio.ui.practice.entity.MachineTag;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.entity.QuestionListV2;
import com.rennevio.ui.practice.entity.QuestionOutItem;
import com.rennevio.ui.practice.entity.QuestionTagMain;
import com.rennevio.ui.practice.presenter.QuestionListPresenter;
import com.rennevio.ui.practice.view.fragment.MachineTagFragment;
import com.branelix.base.ApeuniInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.sp.SPUtils;

import analytics.EventTracker;
import app.topic.TopicType;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

import views.PracticeListView;

/*
 * 机经搜索
 */

public class MachinedSearchActivity extends BaseFragmentActivity implements PracticeListView {
  /**
   * Intent extra keys read in onCreate; when either is missing, initViews falls back to
   * "read_alouds" and "type_voice".
   */
  public static final String SELECT_TYPE_KEY = "SELECT_TYPE";
  public static final String LEARN_TYPE_KEY = "LEARN_TYPE";
  private String selectType;
  private String learnType;
  /**
   * Mirrors the input on every edit and is never null, so the isEmpty checks in the MachineEvent
   * handler can tell a blank box from a real query.
   */
  private String searchText = "";
  public MachineSearchActivityBinding binding;
  private TopicAdapter questionAdapter;
  private List<QuestionOutItem> questionItems;
  /**
   * Holds the activity only through a WeakReference, so queued focus or keyboard messages do not
   * keep a finished activity reachable.
   */
  private WeakActivityHandler handler = new WeakActivityHandler(this);
  /**
   * MSG_FOCUS_SEARCH focuses the input and opens the keyboard; MSG_LOAD_DONE closes the keyboard
   * once a result page arrives.
   */
  public static final int MSG_FOCUS_SEARCH = 0x37;
  public static final int MSG_LOAD_DONE = 0x38;
  /**
   * Tag lists for the four tabs in index order 0 to 3; initTabData fills them and onDestroy
   * empties them.
   */
  private ArrayList<MachineTag.QuesInfo> speakingQuestions;
  private ArrayList<MachineTag.QuesInfo> writingQuestions;
  private ArrayList<MachineTag.QuesInfo> readingQuestions;
  private ArrayList<MachineTag.QuesInfo> listeningQuestions;

  private List<Fragment> fragments;
  private String[] tabTitles;
  protected Subscription collectionSubscription;
  private ApeuniInfo apeInfo;


  private void onBackClick(View view) {
    appManager.finishActivity(this);
  }

  /**
   * Raw List parameter so it can empty both the tag lists and the fragment list; null lists are
   * skipped.
   */
  private void clearList(List list) {
    if (list!=null) {
      list.clear();
    }
  }

  /**
   * Runs when the empty-result text is tapped. It logs one of two tracking events chosen by
   * locale, then opens the navigator with a feedback message built from the short topic title and
   * the current input text.
   */
  private void onFeedbackClick(View view) {
    if (isEnglishLocale){
      EventTracker.track(activityContext, "1002080");
    }else {
      EventTracker.track(activityContext, "1002079");
    }
    // A fresh Bundle on every tap keeps keys from an earlier navigation out of this one.
    extraBundle = new Bundle();
    extraBundle.putSerializable("PAGE_TYPE", "TYPE_NEW_QUESTION");
    extraBundle.putSerializable("PAGE_FROM", "PAGE_SEARCH");
    extraBundle.putSerializable("REPLY_MSG", String.format(getString(R.string.tv_feedback_question_msg),
      TopicType.getShortTopicTitle(selectType),binding.searchInput.getText().toString()));
    extraBundle.putSerializable("MODEL_TYPE", selectType);
    AppNavigator.open(activityContext, extraBundle);
  }

  private void setListeners() {
    binding.searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only records the text; a search runs from the icon, the keyboard action, a tag event or
        // a refresh.
        if (!TextUtils.isEmpty(s.toString())){
          searchText = s.toString();
        }else{
          searchText = "";
        }
      }
    });
    // The icon calls doSearch directly, so unlike the keyboard action it is not gated by
    // searchAllowed.
    binding.searchIcon.setOnClickListener(this::doSearch);
    binding.includedTitleBar.backIcon.setOnClickListener(this::onBackClick);
    binding.emptyText.setOnClickListener(this::onFeedbackClick);
  }

  private void initViews() {
    applyStatusBarPadding(binding.includedTitleBar.getRoot());
    binding.includedTitleBar.centerText.setText(getString(R.string.tv_search_question));
    // Both infos are loaded before initTabData, which picks the tag set from them.
    apeInfo = SPUtils.getApeInfo(activityContext);
    userInfo = SPUtils.getUserInfo(activityContext);
    if (TextUtils.isEmpty(selectType)){
      selectType = "read_alouds";
    }
    if (TextUtils.isEmpty(learnType)){
      learnType = "type_voice";
    }
    // initTabData attaches the pager to the tab layout before setupTabs selects a tab on it;
    // subscriptions start last.
    initTabData();
    setupTabs();
    subscribeEvents();
  }

  private void subscribeEvents() {
    // A tag chosen in a tab fragment switches selectType and resets to page 1, but reloads only
    // when there is search text; with a blank box the new type is just remembered for the next
    // search.
    subscription = RxBus.getDefault().toObservable(MachineEvent.class).subscribe(new Action1<MachineEvent>() {
      @Override
      public void call(MachineEvent machineEvent) {
        if (machineEvent != null) {
          selectType = machineEvent.getQuesInfo().getType();
          pageNumber = 1;
          if (!TextUtils.isEmpty(searchText)){
            presenter.loadQuestionList(selectType, "mixed","predict_cur_week",searchText,pageNumber, pageSize);
          }
        }
      }
    });
    // Keeps the shown list's collected state in step with changes made elsewhere: it finds the
    // first item whose question id matches, sets or clears its collection fields, then redraws the
    // whole list even when no item matched.
    collectionSubscription = RxBus.getDefault().toObservable(CollectionEvent.class).subscribe(new Action1<CollectionEvent>() {
      @Override
      public void call(CollectionEvent event) {
        if (event != null && questionAdapter != null && questionAdapter.getList() != null
          && questionAdapter.getList().size() > 0) {
          for (QuestionOutItem questionItem : questionAdapter.getList()) {
            if (questionItem.getQuestionItem().getId() == event.getId()) {
              if (event.isCollection()) {
                // Marks the item with a fixed non-null collection id; the else branch resets both
                // fields to null.
                questionItem.getItem_addition().setCollection_id(17L);
                if (!TextUtils.isEmpty(event.getType())) {
                  questionItem.getItem_addition().setCollection_tag(event.getType());
                }
              } else {
                questionItem.getItem_addition().setCollection_id(null);
                questionItem.getItem_addition().setCollection_tag(null);
              }
              break;
            }
          }
          questionAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  private void setupTabs() {
    // On page change it resizes the pager to that page and maps indexes 0 to 3 to learnType, which
    // is captured in the adapter's QuestionIntentParam when the next page-1 result arrives; any
    // other index leaves learnType unchanged.
    binding.resultViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        binding.resultViewPager.updateHeight(position);
        switch (position) {
          case 0:
            learnType = "type_voice";
            break;
          case 1:
            learnType = "type_write";
            break;
          case 2:
            learnType = "type_read";
            break;
          case 3:
            learnType = "type_listen";
            break;
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    binding.refreshLayout.setEnableRefresh(true);
    binding.refreshLayout.setEnableLoadMore(true);
    // Pull-to-refresh reruns the current text and type from page 1, which makes
    // onQuestionListLoaded rebuild the adapter.
    binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshEvent) {
        pageNumber = 1;
        presenter.loadQuestionList(selectType, "mixed","predict_cur_week",searchText,pageNumber, pageSize);
      }
    });
    // Loads more only when the last response reported further pages; otherwise it ends the spinner
    // at once. Example: current_page 2 of total_pages 3 gives hasNextPage true, so page 3 is
    // requested.
    binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshEvent) {
        if (hasNextPage){
          pageNumber ++;
          presenter.loadQuestionList(selectType, "mixed","predict_cur_week",searchText,pageNumber, pageSize);
        }else {
          binding.refreshLayout.finishLoadMore();
        }
      }
    });
    // Handles both the IME search action and a hardware enter key (IME_NULL with a KeyEvent). Both
    // are consumed even while searchAllowed is false, so a repeat press during a pending request
    // does nothing.
    binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
          || (actionId == EditorInfo.IME_NULL && event != null)) {
          if (searchAllowed) {
            doSearch(binding.searchInput);
          }
          return true;
        }
        return false;
      }
    });
    // Opens on the tab that matches learnType, using the same index mapping as the page listener;
    // an unknown value falls back to tab 0.
    switch (learnType){
      case "type_read":
        binding.resultTabLayout.setCurrentTab(2);
        break;
      case "type_write":
        binding.resultTabLayout.setCurrentTab(1);
        break;
      case "type_listen":
        binding.resultTabLayout.setCurrentTab(3);
        break;
      case "type_voice":
      default:
        binding.resultTabLayout.setCurrentTab(0);
        break;
    }
  }

  /**
   * Builds the four tag lists and one MachineTagFragment per list, in tab order. The "pte_core"
   * exam type selects a different tag set; otherwise apeInfo.isPrepare_trial adds two extra
   * speaking tags. Every QuesInfo receives the current selectType as its third argument.
   */
  private void initTabData() {
    tabTitles = getResources().getStringArray(R.array.practice_tab);
    speakingQuestions = new ArrayList<>();
    writingQuestions = new ArrayList<>();
    readingQuestions = new ArrayList<>();
    listeningQuestions = new ArrayList<>();

    fragments = new ArrayList<>();
    if (userInfo != null && userInfo.getConfig() != null &&
      (!TextUtils.isEmpty(userInfo.getConfig().getExam_type()) &&
        "pte_core".equals(userInfo.getConfig().getExam_type()))){
      speakingQuestions.add(new MachineTag().new QuesInfo("RA","read_alouds",selectType));
      speakingQuestions.add(new MachineTag().new QuesInfo("RS","repeat_sentences",selectType));
      speakingQuestions.add(new MachineTag().new QuesInfo("DI","describe_images",selectType));
      speakingQuestions.add(new MachineTag().new QuesInfo("RTS(C)","respond_situations",selectType));
      speakingQuestions.add(new MachineTag().new QuesInfo("ASQ","answer_questions",selectType));
      fragments.add(MachineTagFragment.newInstance(speakingQuestions, 0));

      writingQuestions.add(new MachineTag().new QuesInfo("SWT(C)","core_swts",selectType));
      writingQuestions.add(new MachineTag().new QuesInfo("WE(C)","write_emails",selectType));
      fragments.add(MachineTagFragment.newInstance(writingQuestions, 1));

      readingQuestions.add(new MachineTag().new QuesInfo("FIB", "fib_wr",selectType));
      readingQuestions.add(new MachineTag().new QuesInfo("MCM-R", "r_mcm",selectType));
      readingQuestions.add(new MachineTag().new QuesInfo("RO", "ro",selectType));
      readingQuestions.add(new MachineTag().new QuesInfo("FIBD&D","fib_rd",selectType));
      readingQuestions.add(new MachineTag().new QuesInfo("MCS-R", "r_mcs",selectType));
      fragments.add(MachineTagFragment.newInstance(readingQuestions, 2));

      listeningQuestions.add(new MachineTag().new QuesInfo("SST(C)", "core_ssts",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("MCM-L", "l_mcm",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("FIB-L", "l_fib",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("MCS-L", "l_mcs",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("SMW", "l_smw",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("HIW", "hiws",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("WFD", "wfds",selectType));
      fragments.add(MachineTagFragment.newInstance(listeningQuestions, 3));
    }else {
      speakingQuestions.add(new MachineTag().new QuesInfo("RA", "read_alouds",selectType));
      speakingQuestions.add(new MachineTag().new QuesInfo("RS", "repeat_sentences",selectType));
      speakingQuestions.add(new MachineTag().new QuesInfo("DI", "describe_images",selectType));
      speakingQuestions.add(new MachineTag().new QuesInfo("RL", "retell_lectures",selectType));
      speakingQuestions.add(new MachineTag().new QuesInfo("ASQ", "answer_questions",selectType));
      if (apeInfo != null && apeInfo.isPrepare_trial()){
        speakingQuestions.add(new MachineTag().new QuesInfo("SGD", "summarize_group_discussions",selectType));
        speakingQuestions.add(new MachineTag().new QuesInfo("RTS(A)", "ptea_respond_situations",selectType));
      }
      fragments.add(MachineTagFragment.newInstance(speakingQuestions, 0));

      writingQuestions.add(new MachineTag().new QuesInfo("SWT", "swts",selectType));
      writingQuestions.add(new MachineTag().new QuesInfo("WE", "essays",selectType));
      fragments.add(MachineTagFragment.newInstance(writingQuestions, 1));

      readingQuestions.add(new MachineTag().new QuesInfo("FIB", "fib_wr",selectType));
      readingQuestions.add(new MachineTag().new QuesInfo("MCM-R", "r_mcm",selectType));
      readingQuestions.add(new MachineTag().new QuesInfo("RO", "ro",selectType));
      readingQuestions.add(new MachineTag().new QuesInfo("FIBD&D","fib_rd",selectType));
      readingQuestions.add(new MachineTag().new QuesInfo("MCS-R", "r_mcs",selectType));
      fragments.add(MachineTagFragment.newInstance(readingQuestions, 2));

      listeningQuestions.add(new MachineTag().new QuesInfo("SST", "ssts",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("MCM-L", "l_mcm",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("FIB-L", "l_fib",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("HCS", "l_hcs",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("MCS-L", "l_mcs",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("SMW", "l_smw",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("HIW", "hiws",selectType));
      listeningQuestions.add(new MachineTag().new QuesInfo("WFD", "wfds",selectType));
      fragments.add(MachineTagFragment.newInstance(listeningQuestions, 3));
    }

    // The layout manager is set here, before any adapter is attached by a search result.
    binding.resultRecycleView.setLayoutManager(new LinearLayoutManager(activityContext));
    // A limit of 4 keeps all four tag pages alive while switching tabs.
    binding.resultViewPager.setOffscreenPageLimit(4);
    binding.resultTabLayout.setViewPager(binding.resultViewPager, tabTitles, this,
      (ArrayList<Fragment>) fragments);
    // Queued rather than run inline, so focus and the keyboard are requested after the current
    // setup pass.
    handler.sendEmptyMessage(MSG_FOCUS_SEARCH);
  }


  /**
   * Always restarts at page 1 and sends the text even when it is empty. searchAllowed stays false
   * until onQuestionListLoaded.
   */
  private void doSearch(View v) {
    searchAllowed = false;
    searchText = binding.searchInput.getText().toString();
    pageNumber = 1;
    presenter.loadQuestionList(selectType, "mixed", "predict_cur_week", searchText, pageNumber, pageSize);
  }

  @Override
  public void onTagMainLoaded(QuestionTagMain data) {

  }

  /**
   * Updated from the page info of every response; it is false before the first load, so load-more
   * finishes immediately until results exist.
   */
  private boolean hasNextPage;
  /**
   * Starts true; doSearch clears it and onQuestionListLoaded restores it. Only the keyboard action
   * checks it.
   */
  private boolean searchAllowed = true;
  private QuestionListPresenter presenter;
  @Override
  public void onQuestionListLoaded(QuestionListV2 result) {
    searchAllowed = true;
    handler.sendEmptyMessage(MSG_LOAD_DONE);
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.finishLoadMore();
    int currentPage = result.getPage_info().getCurrent_page();
    int totalPage = result.getPage_info().getTotal_pages();
    hasNextPage = currentPage < totalPage;
    questionItems = result.getQuestions();
    if (questionItems != null && questionItems.size() > 0) {
      // A page-1 response replaces the adapter, freezing the current learnType, selectType and
      // searchText into its intent parameters.
      if (result.getPage_info().getCurrent_page() == 1) {
        questionAdapter = new TopicAdapter(activityContext, questionItems, true,
          new QuestionIntentParam(learnType, selectType, "predict_cur_week", searchText, "updated_at", null),"mixed");
        binding.resultRecycleView.setAdapter(questionAdapter);
      } else {
        questionAdapter.updateList(this.questionItems, hasNextPage);
      }
      if (questionAdapter != null) {
        questionAdapter.notifyDataSetChanged();
      }
      // The feedback text stays hidden for the English locale or when isBc is true; otherwise it
      // appears only once the last page is shown.
      if (isEnglishLocale || (apeInfo != null && apeInfo.isBc())){
        binding.emptyText.setVisibility(View.GONE);
      }else {
        binding.emptyText.setVisibility(hasNextPage ? View.GONE : View.VISIBLE);
      }

    } else {
      // On an empty result the adapter is emptied and dropped, so the next page-1 response builds
      // a new one; the feedback text follows the same locale rule.
      toastUtils.shortToast(getString(R.string.tv_there_is_nothing_for));
      if (questionAdapter != null) {
        questionAdapter.clearList();
        questionAdapter.notifyDataSetChanged();
        questionAdapter = null;
      }
      if (isEnglishLocale || (apeInfo != null && apeInfo.isBc())){
        binding.emptyText.setVisibility(View.GONE);
      }else {
        binding.emptyText.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Either extra may be absent; initViews supplies the defaults.
    selectType = getIntent().getStringExtra(SELECT_TYPE_KEY);
    learnType = getIntent().getStringExtra(LEARN_TYPE_KEY);
    binding = MachineSearchActivityBinding.inflate(getLayoutInflater());
    // Created before initViews and setListeners so every callback they register finds it set.
    presenter = new QuestionListPresenter(activityContext, this);
    setContentView(binding.getRoot());
    initViews();
    setListeners();
  }

  @Override
  protected void onDestroy() {
    // Empties the lists, drops pending handler messages and ends the collection subscription
    // before the base class tears down.
    clearList(speakingQuestions);
    clearList(writingQuestions);
    clearList(readingQuestions);
    clearList(listeningQuestions);
    clearList(fragments);
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    if (collectionSubscription != null) {
      collectionSubscription.unsubscribe();
    }
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Setting empty text fires afterTextChanged, which resets searchText; the new intent's extras
    // are not read, so selectType and learnType keep their values.
    binding.searchInput.setText("");
    if (questionAdapter != null) {
      questionAdapter.clearList();
      questionAdapter.notifyDataSetChanged();
      questionAdapter = null;
    }
  }

  /**
   * A static nested class, so it holds no implicit reference to the activity, only the weak one.
   */
  static class WeakActivityHandler extends Handler {
    private WeakReference activityRef;

    public WeakActivityHandler(Context context) {
      activityRef = new WeakReference(context);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // get() may return null once the activity has been collected, so each case checks for that
      // before touching views.
      MachinedSearchActivity theActivity = ((MachinedSearchActivity) activityRef.get());
      switch (msg.what) {
        case MSG_FOCUS_SEARCH:
          if (theActivity != null) {
            theActivity.binding.searchInput.requestFocus();
            theActivity.toggleKeyboard(true);
          }
          break;
        case MSG_LOAD_DONE:
          if (theActivity != null) {
            theActivity.toggleKeyboard(false);
          }
          break;
      }


    }
  }
}
