/*
 * Shows one word list in a RecyclerView, paged through WordListPresenter, with the current sort
 * order as the list's first row. onCreateView reads the arguments, builds the presenter and order
 * dialog, seeds wordList with the order item, and loads at once only for the "unlearned" type.
 * Requests go out through loadPage, and the presenter answers through onWordList, which rebuilds
 * the adapter on page 1 and appends to it on later pages. Scrolling to the last row asks for the
 * next page. A WordRefresh event on RxBus or a new order choice reloads from page 1.
 */
package com.rennevio.ui.word.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.word.adapter.WordListAdapter;
import com.rennevio.ui.word.entity.WordListInfo;
import com.rennevio.ui.word.entity.WordRefresh;
import com.rennevio.ui.word.presenter.WordListPresenter;
import com.rennevio.ui.word.view.activity.WordNoteBookActivity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.branelix.weight.alert.SelectDialog;
import com.branelix.weight.alert.SelectItem;

import java.util.ArrayList;
import java.util.List;

import ui.word.callback.WordListCallback;
import rx.functions.Action1;

public class WordNoteBookFragment extends BaseFragment implements WordListCallback {

    public WordListPresenter presenter;
    private List wordList; //单词列表
    private WordListAdapter adapter;
    private RecyclerView recyclerView;
    private View rootView;
    private String wordType, orderBy; // 单词类型，排序方式
    private int wordSetId;
    private String bookId;
    private SelectDialog orderDialog;
    /**
     * True until the order dialog is first shown; only that first showing preselects position 0
     * for this wordType.
     */
    private boolean orderHintPending = true;
    private SelectItem selectedOrder;
    private boolean mySelfWord;
    private int totalCount;
    /**
     * Set once the list reaches its last row and cleared by onWordList, so a reply is awaited
     * before the next load-more attempt. It is set even when loadPage sends no request.
     */
    private boolean loadingMore;
    /**
     * Set by loadPage(true) and cleared only when a page-1 reply arrives. While it is set,
     * load-more calls send nothing, and the reply resets the list.
     */
    private boolean refreshing;
    public boolean hasMorePages;


    public static final String EXTRA_WORD_TYPE = "WORD_TYPE";
    public static final String EXTRA_WORD_SET_ID= "WORD_SET_ID";
    public static final String EXTRA_MY_SELF_WORD= "MY_SELF_WORD";

    /**
     * The three values go into the arguments Bundle under the EXTRA_ keys, and onCreateView reads
     * them back with getString, getInt and getBoolean.
     */
    public static WordNoteBookFragment newInstance(String wordType, int wordSetId, boolean mySelfWord){
        WordNoteBookFragment wordNoteBookFragment = new WordNoteBookFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_WORD_TYPE, wordType);
        bundle.putSerializable(EXTRA_WORD_SET_ID, wordSetId);
        bundle.putSerializable(EXTRA_MY_SELF_WORD, mySelfWord);
        wordNoteBookFragment.setArguments(bundle);
        return wordNoteBookFragment;
    }

    private void observeWordRefresh() {
        // Any non-null WordRefresh posted on the default bus reloads from page 1. The handle is
        // kept in the subscription field.
        subscription = RxBus.getDefault().toObservable(WordRefresh.class).subscribe(new Action1<WordRefresh>() {
            @Override
            public void call(WordRefresh WordRefresh) {
                if (WordRefresh != null) {
                	loadPage(true);
                }
            }
        });
    }
    
    /*
     * Methods
     */

    void initViews() {
        recyclerView = rootView.findViewById(R.id.rvs_content);
        wordList = new ArrayList();
        if(mySelfWord){
            orderBy = "create_desc";
            // Row 0 of wordList holds the current order item. onWordList puts it back after a
            // refresh clears the list.
            wordList.add(selectedOrder = new SelectItem("create_desc", getString(R.string.tv_creat_desc)));
        } else {
            orderBy = "default";
            wordList.add(selectedOrder = new SelectItem("default", getString(R.string.tv_order_by_default)));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null){
                    return;
                }
                // The count includes the order row. For example, with 21 rows this fires when
                // position 20 is visible.
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 && !loadingMore) {
                    loadPage(false);
                    loadingMore = true;
                }
            }
        });
    }

    /**
     * A refresh restarts at page 1. Otherwise firstPage only advances while hasMorePages is true
     * and no refresh is awaited, so it never passes the last page the server reported.
     */
    public void loadPage(boolean refresh){
        // Once true, refreshing stays true across load-more calls until onWordList handles a
        // page-1 reply.
        this.refreshing = refresh || this.refreshing;
        if (refresh) {
            firstPage = 1;
            BaseSubscriber.closeCurrentLoadingDialog();
            if (presenter != null) {
                presenter.loadWordList(wordType, orderBy, firstPage, pageSize, wordSetId, bookId);
            }
        } else {
            if(hasMorePages && !refreshing){
                firstPage++;
                if (presenter != null) {
                    presenter.loadWordList(wordType, orderBy, firstPage, pageSize, wordSetId, bookId);
                }
            }
        }
    }

    /**
     * Offers four orders for the user's own words and three otherwise. A choice clears wordList,
     * stores the item and its key as the current order, and reloads from page 1.
     */
    public void showOrderDialog() {
        List<SelectItem> list = new ArrayList<>();
        if(mySelfWord){
            list.add(new SelectItem("create_desc", getString(R.string.tv_creat_desc)));
            list.add(new SelectItem("create_asc", getString(R.string.tv_creat_acs)));
            list.add(new SelectItem("review_asc", getString(R.string.tv_review_acs)));
            list.add(new SelectItem("review_desc", getString(R.string.tv_review_desc)));
        } else {
            list.add(new SelectItem("default", getString(R.string.tv_order_by_default)));
            list.add(new SelectItem("review_asc", getString(R.string.tv_review_acs)));
            list.add(new SelectItem("review_desc", getString(R.string.tv_review_desc)));
        }
        orderDialog.setItems(list);
        orderDialog.setTitle(R.string.tv_the_way_of_orderby);
        orderDialog.setConfirmText(R.string.tv_sure);
        orderDialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
            @Override
            public void onSelect(SelectItem item) {
                wordList.clear();
                selectedOrder = item;
                orderBy = selectedOrder.getKey();
                loadPage(true);
            }
        });
        if (orderHintPending) {
            orderDialog.setSelectedPosition(wordType, 0);
            orderHintPending = false;
        }
        // The dialog is shown keyed by wordType, the same key used for the one-time preselection
        // above.
        orderDialog.show(wordType);
    }


    /*
     * Lifecycle
     */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(context).inflate(R.layout.word_note_book_fragment, container, false);
        // wordType must be non-null here because it is compared with equals further down.
        wordType = getArguments().getString(EXTRA_WORD_TYPE);
        wordSetId = getArguments().getInt(EXTRA_WORD_SET_ID);
        mySelfWord = getArguments().getBoolean(EXTRA_MY_SELF_WORD);
        if (context instanceof WordNoteBookActivity){
            // bookId is set only when the host is a WordNoteBookActivity. Otherwise it stays null
            // and is passed as null to every load.
            bookId = ((WordNoteBookActivity)context).getModeType();
        }
        presenter = new WordListPresenter(context, this);
        orderDialog = new SelectDialog(context);
        initViews();
        observeWordRefresh();
        // pageSize is set before the first request, so each request asks for 20 words.
        pageSize = 20;
        // Other word types load nothing until a WordRefresh event or a loadPage(true) call
        // arrives.
        if(wordType.equals("unlearned")){
            presenter.loadWordList(wordType, orderBy, firstPage, pageSize, wordSetId, bookId);
        }
        return rootView;
    }



    @Override
    public void onWordList(WordListInfo data) {
        loadingMore = false;
        // 分页，是否还有下一页
        hasMorePages = data.getPage_info().getCurrent_page() < data.getPage_info().getTotal_pages();
        List<WordListInfo.WordList> wordContentList = new ArrayList<>();
        // An absent or empty nwords list leaves the page empty and sets totalCount to 0.
        if(data.getNwords() != null && data.getNwords().size()>0){
            wordContentList = data.getNwords();
            totalCount = data.getPage_info().getTotal_count();
        } else { // 接口未返回数据
            totalCount = 0;
        }
        // 如果是第一页
        if(data.getPage_info().getCurrent_page() ==1){
            // 如果是刷新
            if(refreshing){
                refreshing = false;
                if(wordList != null){
                    wordList.clear();
                    // The list is cut back to the order row alone before page 1's words are added.
                    wordList.add(selectedOrder);
                }
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
            wordList.addAll(wordContentList);
            // 如果是请求第一页或者刷新
            adapter = new WordListAdapter(context, wordList,
                    orderBy, wordSetId, bookId, wordType, mySelfWord, totalCount,
                    new WordListAdapter.OrderByListener(){
                @Override
                public void onOrderBySelected() {
                    showOrderDialog();
                }
            });
            // Each page-1 reply builds a new adapter, so the current orderBy and totalCount reach
            // it.
            recyclerView.setAdapter(adapter);
        } else { // 加载更多
            // Later pages append through the existing adapter, which a page-1 reply must have
            // created first.
            adapter.updateList(wordContentList);
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
