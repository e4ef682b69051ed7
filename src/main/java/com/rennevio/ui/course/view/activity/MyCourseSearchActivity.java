/*
 * Searches by keyword either the videos of one course or the user's classes, and shows paged
 * results in one refreshable list. A course id in the launching intent selects video search;
 * without one, class search runs. Requests go to CourseVideoPresenter, which reports back through
 * onVideoListLoaded or onCourseLoaded. Each handler builds a fresh adapter for page 1 and appends
 * later pages to it. The minHeight field serves as the page counter: search and pull-to-refresh
 * reset it to 1, load-more increments it, and the handlers read it to decide what an empty page
 * means.
 */
package com.rennevio.ui.course.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.ActivityMyCourseSearchBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.course.adapter.CourseClassAdapter;
import com.rennevio.ui.course.adapter.MyCourseRecordAdapter;
import com.rennevio.ui.course.entity.ClassEvent;
import com.rennevio.ui.home.entity.CourseDetail;
import com.rennevio.ui.course.entity.CourseEvent;
import com.rennevio.ui.course.entity.CourseStatus;
import com.rennevio.ui.course.entity.MyCourse;
import com.rennevio.ui.course.entity.MyVideoListEntity;
import com.rennevio.ui.course.presenter.CourseVideoPresenter;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.DensityUtils;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.CourseInformPopupWindow;
import com.branelix.rxbus.RxBus;

import analytics.EventTracker;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import course.callback.MyCourseListCallback;

import java.util.List;

import rx.functions.Action1;

public class MyCourseSearchActivity extends BaseActivity implements MyCourseListCallback {
    /**
     * Intent key for the course whose videos are searched; the same string as
     * CourseExtras.EXTRA_COURSE_ID.
     */
    public static final String EXTRA_COURSE_ID = "COURSE_ID";
    /**
     * Intent key for a boolean; when true, a buy tap on a recording opens the VIP prompt instead
     * of posting a purchase event.
     */
    public static final String EXTRA_VIP_CLASS = "VIP_CLASS";

    private ActivityMyCourseSearchBinding binding;

    /**
     * False while a search started by search() awaits a result; both result callbacks set it back
     * to true. Only the keyboard action checks it; the search button does not.
     */
    private boolean idle = true;
    /**
     * Whether the last result page was below the total page count; load-more fetches another page
     * only when this is set.
     */
    private boolean hasMore;
    /**
     * Holds -1 when the intent has no course id; every comparison with -1 then picks class search
     * for that case and video search otherwise.
     */
    private int courseId;
    /**
     * Keyword reused by refresh and load-more.
     */
    private String keyword;
    public boolean vipClass = false;
    /**
     * Created on the first wait tap and reused afterwards.
     */
    private CourseInformPopupWindow informPopup;

    private CourseVideoPresenter presenter;

    private CourseClassAdapter paidClassAdapter;
    private List<CourseDetail> paidClasses;

    private MyCourseRecordAdapter recordingAdapter;
    private List<MyVideoListEntity.MyVideoInfo> classRecordings;

    private ToastDialogV2 toastDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        courseId = intent.getIntExtra(EXTRA_COURSE_ID, -1);
        vipClass = intent.getBooleanExtra(EXTRA_VIP_CLASS, false);
        binding = ActivityMyCourseSearchBinding.inflate(getLayoutInflater());
        // The activity itself is the MyCourseListCallback, so the presenter's results arrive in
        // onVideoListLoaded and onCourseLoaded.
        presenter = new CourseVideoPresenter(context, this);
        setContentView(binding.getRoot());
        initViews();
        initListeners();

        // Focuses the field and opens the keyboard so the user can type at once.
        binding.etSearch.requestFocus();
        toggleKeyboard(true);

        // Subscribes last, once views and listeners exist, because a status event triggers a
        // refresh on the layout.
        subscribeCourseStatus();
    }

    private void initViews() {
        applyStatusBarPaddingDefault(binding.headerBinding.headerLayout);
        applyBottomInset(binding.recyclerView);
        // Video search shows the recording header above the list, so the 25dp gap goes on the
        // header. Class search has no header, so the 5dp gap goes on the list.
        if (courseId > -1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.recordingHeader.getLayoutParams();
            lp.topMargin = DensityUtils.dp2px(context, 25.0F);
            binding.recordingHeader.setLayoutParams(lp);
            binding.headerBinding.titleText.setText(R.string.tv_search_video);
            binding.etSearch.setHint(R.string.tv_input_video_keywords);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            lp.topMargin = DensityUtils.dp2px(context, 5.0F);
            binding.recyclerView.setLayoutParams(lp);
            binding.headerBinding.titleText.setText(R.string.tv_search_class);
            binding.etSearch.setHint(R.string.tv_input_class_keywords);
        }
        binding.headerBinding.backIcon.setOnClickListener(this::onBackClick);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped, so clearing the field keeps the previous keyword for
                // refresh and load-more; search() reads the field directly instead.
                if (!TextUtils.isEmpty(editable.toString()))
                    keyword = editable.toString();
            }
        });
        binding.tvSearch.setOnClickListener(this::onSearchClick);
        // Tablets get a grid of 3 columns in landscape and 2 in portrait; if the orientation is
        // neither, no layout manager is set here. Phones use a single-column list.
        if (CheckUtils.isTablet(context)) {
            int mOrientation = getResources().getConfiguration().orientation;
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            } else if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            }
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    private void initListeners() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no keyword yet there is nothing to reload, so the spinner is stopped at
                // once.
                if (TextUtils.isEmpty(keyword)) {
                    binding.refreshLayout.finishRefresh();
                    return;
                }
                // Refresh reloads from page 1, and the result handler then replaces the adapter.
                minHeight = 1;
                if (courseId > -1)
                    presenter.searchVideos(minHeight, maxHeight, courseId, keyword);
                else
                    presenter.searchClasses(minHeight, maxHeight, keyword);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and the result handler appends
                // that page. With no more pages, the spinner is just stopped.
                if (hasMore) {
                    minHeight++;
                    if (courseId > -1)
                        presenter.searchVideos(minHeight, maxHeight, courseId, keyword);
                    else
                        presenter.searchClasses(minHeight, maxHeight, keyword);
                } else
                    binding.refreshLayout.finishLoadMore();
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //软键盘回车
                if (i == EditorInfo.IME_ACTION_SEARCH || (i == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent != null)) {
                    if (idle)
                        search();
                    return true;
                }
                return false;
            }
        });
    }

    private void onBackClick(View view) {
        appManager.finishActivity(this);
    }

    private void onSearchClick(View view) {
        search();
    }

    /**
     * Starts a fresh search from page 1 with the current field text, which may be empty. It marks
     * the screen busy until a callback arrives.
     */
    void search() {
        idle = false;
        keyword = binding.etSearch.getText().toString();
        minHeight = 1;
        if (courseId > -1)
            presenter.searchVideos(1, maxHeight, courseId, keyword);
        else
            presenter.searchClasses(1, maxHeight, keyword);
    }

    /**
     * Shows the VIP upgrade prompt for the tapped class. The dialog is built only when none is
     * cached, so classId is captured at build time. Both buttons dismiss and drop the cached
     * dialog, so the next tap builds a new one with its own classId.
     */
    private void showVipDialog(final int classId) {
        if (toastDialog == null)
            toastDialog = new ToastDialogV2.Builder()
                    .setContext(context)
                    .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                    .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                    .setTitle(getString(R.string.tv_inform_space))
                    .setMessage(getString(R.string.tv_upgrade_vip_to_course_msg))
                    .setMainBtnText(getString(R.string.tv_mock_to_be_vip))
                    .setMainColor(context.getResources().getColor(R.color.color_green_nodark))
                    .setSecondaryBtnText(getString(R.string.tv_cancel_null))
                    .setMainClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClassEvent classEvent = new ClassEvent(classId);
                            // Records the VIP entry, with the class id serialised as JSON, before
                            // opening the VIP page and closing this search.
                            EventTracker.track(context, "vip.enter", "not_vip", "vip_class", gson.toJson(classEvent));
                            AppNavigator.openVipPage(context);
                            appManager.finishActivity(MyCourseSearchActivity.this);
                            if (toastDialog.isShowing()) {
                                toastDialog.dismiss();
                            }
                            toastDialog = null;
                        }
                    })
                    .setSecondaryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (toastDialog.isShowing()) {
                                toastDialog.dismiss();
                            }
                            toastDialog = null;
                        }

                    }).create();

        if (toastDialog != null && !toastDialog.isShowing()) {
            toastDialog.show();
        }
    }

    @Override
    public void onVideoListLoaded(MyVideoListEntity entity) {
        idle = true;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Example: current page 2 of 3 gives hasMore true; page 3 of 3 gives false.
        hasMore = entity.getPage_info().getCurrent_page() < entity.getPage_info().getTotal_pages();
        classRecordings = entity.getClass_recordings();
        if (classRecordings != null && classRecordings.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recordingHeader.setVisibility(View.VISIBLE);

            // Page 1 installs a new adapter over the returned list. Later pages hand their items
            // to the existing adapter together with hasMore. If no adapter exists on a later page,
            // those results are not shown.
            if (entity.getPage_info().getCurrent_page() == 1) {
                recordingAdapter = new MyCourseRecordAdapter(context, classRecordings, new MyCourseRecordAdapter.MyVideoActionListener() {
                    @Override
                    public void onBuyClick(int classId) {
                        if (vipClass) {
                            showVipDialog(classId);
                        } else {
                            // Non-VIP buys post a status_buy CourseEvent carrying the class id on
                            // RxBus, then close the search.
                            RxBus.getDefault().post(new CourseEvent("status_buy", classId));
                            appManager.finishActivity(MyCourseSearchActivity.this);
                        }
                    }

                    @Override
                    public void onWaitClick() {
                        if (informPopup == null)
                            informPopup = new CourseInformPopupWindow(context, true);
                        // The popup is anchored to the empty view.
                        informPopup.showPopup(binding.emptyView);
                    }
                }, null);
                binding.recyclerView.setAdapter(recordingAdapter);
            } else if (recordingAdapter != null) {
                recordingAdapter.updateList(classRecordings, hasMore);
            }

            if (recordingAdapter != null)
                recordingAdapter.notifyDataSetChanged();
        } else {
            // The empty view appears only with no adapter or on page 1. An empty page 1 clears
            // and drops the adapter.
            if (recordingAdapter == null || minHeight == 1) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.recordingHeader.setVisibility(View.GONE);
            }
            if (recordingAdapter != null && minHeight == 1) {
                recordingAdapter.clearList();
                recordingAdapter.notifyDataSetChanged();
                recordingAdapter = null;
            }
        }
    }

    @Override
    public void onCourseLoaded(MyCourse response) {
        idle = true;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Same paging rule as the video results: a current page below the total pages means more
        // to load.
        hasMore = response.getPage_info().getCurrent_page() < response.getPage_info().getTotal_pages();

        paidClasses = response.getPaid_classes();
        if (paidClasses != null && paidClasses.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);

            // Page 1 replaces the adapter and later pages append to it; unlike the video results,
            // there is no header to show or hide.
            if (response.getPage_info().getCurrent_page() == 1) {
                paidClassAdapter = new CourseClassAdapter(context, paidClasses);
                binding.recyclerView.setAdapter(paidClassAdapter);
            } else if (paidClassAdapter != null) {
                paidClassAdapter.updateList(paidClasses, hasMore);
            }

            if (paidClassAdapter != null)
                paidClassAdapter.notifyDataSetChanged();
        } else {
            // The empty view follows the same rule as the video results, and an empty page 1
            // drops the adapter.
            if (paidClassAdapter == null || minHeight == 1)
                binding.emptyView.setVisibility(View.VISIBLE);
            if (paidClassAdapter != null && minHeight == 1) {
                paidClassAdapter.clearList();
                paidClassAdapter.notifyDataSetChanged();
                paidClassAdapter = null;
            }
        }
    }

    private void subscribeCourseStatus() {
        // Any non-null CourseStatus on RxBus triggers autoRefresh, which runs the refresh
        // listener: a reload from page 1 with the stored keyword, or nothing if no keyword is set.
        subscription = RxBus.getDefault().toObservable(CourseStatus.class).subscribe(new Action1<CourseStatus>() {
            @Override
            public void call(CourseStatus status) {
                if (status != null) {
                    binding.refreshLayout.autoRefresh();
                }
            }
        });
    }

    public boolean isVipClass() {
        return vipClass;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int mOrientation = newConfig.orientation;
        // Switches to 2 columns in portrait or 3 in landscape on any device, then reruns search(),
        // which starts again from page 1 with the field text. Other orientations keep the current
        // layout and results.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            search();
        } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            search();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Empties the adapters and result lists and drops their references once the activity is
        // destroyed.
        if (paidClassAdapter != null) {
            paidClassAdapter.clearList();
            paidClassAdapter = null;
        }
        if (recordingAdapter != null) {
            recordingAdapter.clearList();
            recordingAdapter = null;
        }
        if (paidClasses != null) {
            paidClasses.clear();
            paidClasses = null;
        }
        if (classRecordings != null) {
            classRecordings.clear();
            classRecordings = null;
        }
    }
}
