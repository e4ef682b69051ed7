/*
 * Shows the user's test records for one question (pageType, examId) in a paged list with
 * pull-to-refresh, and lets the user delete a record or add one through SurePassedActivity. The
 * inherited minHeight serves as the page number: it is 1 on a first load or refresh and grows by
 * one on load more. ExamRecordPresenter.loadExamRecords answers in showExamRecord, which builds or
 * extends the adapter. A delete goes through presenter.deleteComment to onCommentDeleted, which
 * removes the item or closes the screen. A passed PassExamEntity, such as the one
 * SurePassedActivity posts, reloads the list from page 1.
 */
package com.rennevio.ui.practice.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.TestRecordActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.practice.adapter.TestRecordAdapter;
import com.rennevio.ui.practice.entity.ExamRecord;
import com.rennevio.ui.practice.entity.PassExamEntity;
import com.rennevio.ui.practice.presenter.ExamRecordPresenter;
import com.rennevio.weight.ToastDialogV2;
import com.branelix.rxbus.RxBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import views.ExamRecordView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TestRecordActivity extends BaseActivity implements ExamRecordView {
    private ExamRecordPresenter presenter;
    private long lastClickTime;
    private String pageType;
    private int examId;
    /**
     * True while the current page is before the last page; load more makes no request when it is
     * false.
     */
    private boolean hasMore;
    /**
     * Created from the first page's results, or as a placeholder when that page is empty; null
     * before then.
     */
    private TestRecordAdapter recordAdapter;
    private ToastDialogV2 deleteDialog;
    public static final String EXAM_ID_EXTRA = "EXAM_ID";
    public static final String PAGE_TYPE_EXTRA = "PAGE_TYPE";
    private TestRecordActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getStringExtra(PAGE_TYPE_EXTRA);
        // -1 if the extra is missing.
        examId = getIntent().getIntExtra(EXAM_ID_EXTRA, -1);
        binding = TestRecordActivityBinding.inflate(getLayoutInflater());
        presenter = new ExamRecordPresenter(context, this);
        setContentView(binding.getRoot());
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        binding.headerV2Include.backIcon.setOnClickListener(this::onBackClick);
        // buttonStart only closes the screen; buttonStop opens the add-record form.
        binding.buttonStart.setOnClickListener(this::onCloseClick);
        binding.buttonStop.setOnClickListener(this::onRecordClick);
    }

    private void subscribeToPassEvents() {
        // Kept in the inherited subscription field; a passed event reloads from page 1 so that a
        // newly added record appears.
        subscription = RxBus.getDefault().toObservable(PassExamEntity.class).subscribe(new Action1<PassExamEntity>() {
            @Override
            public void call(PassExamEntity entity) {
                if (entity != null && entity.isPassed()) {
                    minHeight = 1;
                    presenter.loadExamRecords(minHeight, maxHeight, examId, pageType);
                }
            }
        });
    }

    private void setupRefresh() {
        binding.toolbarInclude.refreshLayout.setEnableRefresh(true);
        binding.toolbarInclude.refreshLayout.setEnableLoadMore(true);
        binding.toolbarInclude.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Resetting to page 1 makes showExamRecord rebuild the adapter instead of
                // appending.
                minHeight = 1;
                presenter.loadExamRecords(minHeight, maxHeight, examId, pageType);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // With no more pages, the footer just finishes after 200 ms and no request is
                // sent.
                if (hasMore) {
                    minHeight++;
                    presenter.loadExamRecords(minHeight, maxHeight, examId, pageType);
                } else {
                    binding.toolbarInclude.refreshLayout.finishLoadMore(200);
                }
            }
        });
    }

    private void onBackClick(View view) {
        appManager.finishActivity(TestRecordActivity.this);
    }

    private void onCloseClick(View view) {
        appManager.finishActivity(TestRecordActivity.this);
    }

    private void onRecordClick(View view) {
        // Ignores taps that come less than 1000 ms after the last accepted one.
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Passes this screen's page type and exam id on, and sets SHOW_DIALOG to "TYPE_RECORD",
        // which comes back in the PassExamEntity after a successful submit.
        bundle = new Bundle();
        bundle.putSerializable(SurePassedActivity.PAGE_TYPE_EXTRA, pageType);
        bundle.putSerializable(SurePassedActivity.EXAM_ID_EXTRA, examId);
        bundle.putSerializable(SurePassedActivity.SHOW_DIALOG_EXTRA, "TYPE_RECORD");
        AppNavigator.startSurePassedActivity(context, bundle);
    }

    /**
     * The value from the adapter's record click is passed straight to deleteComment as the record
     * id.
     */
    private void showDeleteDialog(int id) {
        deleteDialog = new ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(context.getString(R.string.tv_alert))
                .setMessage(context.getString(R.string.tv_sure_delete))
                .setMainBtnText(context.getString(R.string.tv_delete))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteDialog.isShowing()) {
                            deleteDialog.dismiss();
                        }
                        // The result of this call arrives in onCommentDeleted.
                        presenter.deleteComment(id);
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteDialog.isShowing()) {
                            deleteDialog.dismiss();
                        }
                    }
                }).create();
        deleteDialog.show();
    }

    private void initViews() {
        applyTopInset(binding.headerV2Include.getRoot());
        applyBottomInset(binding.layoutContent);
        binding.headerV2Include.centerText.setText(R.string.tv_mine_exam_record);
        setupRefresh();
        presenter.loadExamRecords(minHeight, maxHeight, examId, pageType);
        binding.toolbarInclude.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        subscribeToPassEvents();
    }


    @Override
    public void onCommentDeleted(int id) {
        // Both branches close the screen when the last record is deleted, or otherwise drop the
        // matching record locally. They differ in whether PassExamEntity(false, isLast) is posted
        // on every delete or only when the last record goes.
        if (!ApeApplication.isSoundEnabled) {
            if (recordAdapter != null && recordAdapter.list != null && recordAdapter.list.size() > 0) {
                RxBus.getDefault().post(new PassExamEntity(false, recordAdapter.list.size() == 1));
                if (recordAdapter.list.size() == 1) {
                    appManager.finishActivity(TestRecordActivity.this);
                } else {
                    // Breaking right after remove stops the for-each loop before the changed list
                    // can throw a ConcurrentModificationException; the test count is reduced by
                    // one to match.
                    for (ExamRecord.ExamData record : recordAdapter.list) {
                        if (record.getId() == id) {
                            recordAdapter.list.remove(record);
                            recordAdapter.setTestTimes(recordAdapter.getTestTimes() - 1);
                            recordAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } else {
            if (recordAdapter != null && recordAdapter.list != null && recordAdapter.list.size() > 0) {
                if (recordAdapter.list.size() == 1) {
                    appManager.finishActivity(TestRecordActivity.this);
                    RxBus.getDefault().post(new PassExamEntity(false, true));
                } else {
                    // Same removal as above, but no event is posted when other records remain.
                    for (ExamRecord.ExamData record : recordAdapter.list) {
                        if (record.getId() == id) {
                            recordAdapter.list.remove(record);
                            recordAdapter.setTestTimes(recordAdapter.getTestTimes() - 1);
                            recordAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showExamRecord(ExamRecord result) {
        binding.toolbarInclude.refreshLayout.finishLoadMore();
        binding.toolbarInclude.refreshLayout.finishRefresh();
        // For example, current_page 2 of total_pages 3 gives true, and 3 of 3 gives false.
        hasMore = result.getPage_info().getCurrent_page() < result.getPage_info().getTotal_pages();
        if (result.getComments() != null && result.getComments().size() > 0) {
            // Page 1 replaces the adapter with a new one that shows total_count; later pages are
            // appended with updateList.
            if (minHeight == 1) {
                recordAdapter = new TestRecordAdapter(context, result.getComments(), result.getPage_info().getTotal_count(), new TestRecordAdapter.OnRecordClickListener() {
                    @Override
                    public void onRecordClick(int index) {
                        // The adapter's callback value is treated as the record id for deletion.
                        showDeleteDialog(index);
                    }
                });
                binding.toolbarInclude.recyclerView.setAdapter(recordAdapter);
            } else {
                recordAdapter.updateList(result.getComments(), hasMore);
            }
            if (null != recordAdapter) {
                recordAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty page ends paging. On page 1 the list shows a single placeholder
            // ExamData(true) the first time, or is cleared if an adapter already exists; an empty
            // later page changes nothing.
            hasMore = false;
            if (minHeight == 1) {
                if (recordAdapter == null) {
                    List<ExamRecord.ExamData> list = new ArrayList<>();
                    list.add(new ExamRecord().new ExamData(true));
                    recordAdapter = new TestRecordAdapter(context, list, 0, null);
                    binding.toolbarInclude.recyclerView.setAdapter(recordAdapter);
                } else {
                    recordAdapter.clearList();
                    recordAdapter.notifyDataSetChanged();
                }
            }
        }
    }


}
