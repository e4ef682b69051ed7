/*
 * Shows a paged list of practice items for a logged-in user, with pull-to-refresh and load-more,
 * and opens a help page. The current page number lives in minHeight: a refresh resets it to 1 and
 * load-more increments it, and either way FollowListPresenter is asked for that page. The
 * presenter calls back into onFollowListLoaded, which either builds a new adapter or appends to
 * the existing one, and sets hasMore for the next load-more. Tapping an item goes through
 * onShadowClick, which either offers the VIP page or opens the practice detail. The help action
 * first tries to open the url outside the app and falls back to an in-app web page.
 */
package com.rennevio.ui.follow.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.FollowListActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.follow.adapter.FollowListAdapter;
import com.rennevio.ui.follow.entity.FollowList;
import com.rennevio.ui.follow.presenter.FollowListPresenter;
import com.rennevio.utils.HTMLUtils;
import com.rennevio.weight.pupwindow.OneLinePopupWindow;
import com.branelix.base.ApeuniInfo;
import com.branelix.base.UserInfo;
import com.branelix.util.sp.SPUtils;
import com.google.android.material.appbar.AppBarLayout;

import analytics.EventTracker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import analytics.EventReporter;
import contract.FollowListView;

import java.util.ArrayList;
import java.util.List;

public class FollowListActivity extends BaseActivity implements FollowListView {

    private FollowListActivityBinding binding;
    private OneLinePopupWindow popupWindow;

    private FollowListAdapter adapter;
    /**
     * True while the last loaded page's current_page is below total_pages; load-more only sends a
     * request while this is set.
     */
    private boolean hasMore;
    private FollowListPresenter presenter;
    /**
     * Holds only the items of the most recently loaded page, replaced on every load.
     */
    private List<FollowList.Shadow> shadows;
    /**
     * Help link taken from the stored info; when it is empty, openHelpPage keeps its built-in url.
     */
    private String shadowingUrl;
    private ApeuniInfo apeuniInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initPage runs, because initPage reads its views.
        binding = FollowListActivityBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        initPage();
    }

    private void initPage() {
        applyStatusBarPadding(binding.titleBar.backIcon, true);
        applyBottomInset(binding.followRecycler);
        // When there is no logged-in user, the login screen opens and this activity finishes, so
        // the presenter, listeners and layout manager are never set up and no list request is
        // made.
        userInfo = SPUtils.getUserInfo(context);
        apeuniInfo = SPUtils.getApeInfo(context);
        if (userInfo == null || !userInfo.isLogin()) {
            AppNavigator.openLogin(context, null);
            appManager.finishActivity(this);

        } else {
            if (apeuniInfo!=null){
                shadowingUrl = apeuniInfo.getShadowingUrl();
            }
            binding.titleBar.emptyText.setText(getString(R.string.tv_ape_follow_read));
            binding.titleBar.searchIcon.setOnClickListener(this::onCloseClick);
            binding.headerLayout.setOnClickListener(this::onHelpClick);
            // The presenter loads the page in minHeight; its result arrives later in
            // onFollowListLoaded.
            presenter = new FollowListPresenter(context, this);
            presenter.loadFollowList(minHeight, maxHeight);
            binding.followRecycler.setLayoutManager(new LinearLayoutManager(context));
            setupRefreshAndLoadMore();
        }
    }

    private void setupRefreshAndLoadMore() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so onFollowListLoaded rebuilds the adapter instead of
                // adding to it.
                minHeight = 1;
                presenter.loadFollowList(minHeight, maxHeight);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without more pages, finishLoadMore only stops the indicator and sends no
                // request. Otherwise the page number advances first, so after page 2 a load-more
                // asks for page 3.
                if (hasMore) {
                    minHeight = minHeight + 1;
                    presenter.loadFollowList(minHeight, maxHeight);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void onCloseClick(View view) {
        closePage();
    }

    private void onHelpClick(View view) {
        openHelpPage();
    }

    private void onShadowClick(FollowList.Shadow shadow) {
        // Paid shadowing is only open to VIP users; others are offered the VIP page
        if (apeuniInfo != null
                && apeuniInfo.isShadowing_paid()
                && userInfo != null
                && (userInfo.getVip_info() == null
                || userInfo.getVip_info() != null && !userInfo.getVip_info().isIs_vip())) {
            // The popup is built on the first blocked tap and reused for later ones.
            if (popupWindow == null) {
                popupWindow = new OneLinePopupWindow(context, context.getString(R.string.tv_inform_null), context.getString(R.string.tv_follow_vip_msg), context.getString(R.string.tv_open_vip_follow), new OneLinePopupWindow.OnButtonClickListener() {
                    @Override
                    public void mainBtnClick() {
                        EventTracker.track(context, "vip.enter", "not_vip", "ra_practice_shadowing");
                        AppNavigator.openVip(context);
                    }
                });
            }
            popupWindow.showPopup(binding.titleBar.emptyText);
        } else {
            Bundle bundle = new Bundle();
            // The detail screen is opened with the question's model and num under the keys
            // INTENT_MODEL and INTENT_NUM.
            bundle.putSerializable("INTENT_MODEL", shadow.getQuestion().getModel());
            bundle.putSerializable("INTENT_NUM", shadow.getQuestion().getNum());
            AppNavigator.openPracticeDetail(context, bundle);
        }

    }

    @Override
    public void onFollowListLoaded(FollowList followList) {
        // Both indicators are stopped because this callback serves both refresh and load-more
        // requests.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // For example, current_page 2 of total_pages 3 gives true, and 3 of 3 gives false.
        hasMore = followList.getPage_info().getCurrent_page() < followList.getPage_info().getTotal_pages();
        shadows = followList.getShadowings();
        if (shadows != null && shadows.size() > 0) {
            // Page 1, or a missing adapter, gets a new adapter with this page's items. The null
            // check also covers the case where an earlier empty page discarded the adapter. Later
            // pages go to updateList along with hasMore.
            if (followList.getPage_info().getCurrent_page() == 1 || adapter == null) {
                adapter = new FollowListAdapter(context, shadows, new FollowListAdapter.ShadowClickListener() {
                    @Override
                    public void onShadowClick(FollowList.Shadow shadow) {
                        FollowListActivity.this.onShadowClick(shadow);
                    }
                });
                binding.followRecycler.setAdapter(adapter);
                disableAppBarDrag();
            } else {
                adapter.updateList(shadows, hasMore);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null or empty page shows a toast, then clears and drops the adapter, so the next
            // page with data builds a fresh one. This applies to an empty later page as well as to
            // page 1.
            toastUtils.shortToast(getString(R.string.tv_there_is_nothing_for));
            if (adapter != null) {
                adapter.clearList();
                adapter.notifyDataSetChanged();
                adapter = null;
            }
        }
    }


    void closePage() {
        appManager.finishActivity(this);
    }

    /**
     * Installs a drag callback on the app bar's behavior whose canDrag returns true in every
     * state. The casts assume the app bar sits in a CoordinatorLayout with an
     * AppBarLayout.Behavior attached.
     */
    public void disableAppBarDrag() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    void openHelpPage() {
        String url = "https://www.learning-site.example/home/videos/shadowing";
        // A stored help url replaces the built-in one. If openUrlExternally returns false, the url
        // is passed to the in-app web page under "web_url".
        if (!TextUtils.isEmpty(shadowingUrl)){
            url = shadowingUrl;
        }
        boolean openResult = openUrlExternally(url);
        if (!openResult) {
            savedBundle = new Bundle();
            savedBundle.putSerializable("web_url", url);
            AppNavigator.openWebPage(context, savedBundle);
        }
    }

    // Opens the url outside the app when its "browser" parameter is "1"; returns false when it was not opened
    private boolean openUrlExternally(String url) {
        // Both values come from the url's query parameters. Any browser value other than "1" keeps
        // the url inside the app.
        String isOpenBrowser = HTMLUtils.getParamValueFromUrl(url, "browser");
        String ymId = HTMLUtils.getParamValueFromUrl(url, "ymId");
        if (TextUtils.isEmpty(isOpenBrowser) || !isOpenBrowser.equals("1")) {
            return false;
        }
        // When the url carries a ymId, that id is reported as an event before anything is opened.
        if (!TextUtils.isEmpty(ymId)) {
            EventReporter.report(context, ymId);
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // Lists every activity that can view the url. Each one not excluded by package name
            // gets an explicit intent that targets it with the same uri.
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
            List<Intent> targetsToRemove = new ArrayList<>();
            // Every handler of the url except messaging apps
            for (ResolveInfo ri : list) {
                Intent targeted = new Intent(android.content.Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                if (!ri.activityInfo.packageName.toLowerCase().equals("org.telegram.messenger") && !ri.activityInfo.packageName.toLowerCase().equals("com.whatsapp")) {
                    targeted.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
                    targeted.setData(uri);
                    targetsToRemove.add(targeted);
                }
            }
            if (!targetsToRemove.isEmpty()) {
                // The first target becomes the chooser's main intent and the rest go into
                // EXTRA_INITIAL_INTENTS, so all of them are offered. For example, three handlers
                // give one main intent plus two initial intents.
                Intent chooserIntent = Intent.createChooser(targetsToRemove.remove(0), "");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetsToRemove.toArray(new Intent[0]));
                startActivity(chooserIntent);
                return true;
            } else {
                // When no handler is left, the code tries a fixed stock browser activity, then a
                // second fixed browser activity, then a plain VIEW intent. Each
                // ActivityNotFoundException moves on to the next step, and failure of the last one
                // returns false.
                try {
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e1) {
                    try {
                        intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e2) {
                        try {
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                            intent1.setData(uri);
                            context.startActivity(intent1);
                            return true;
                        } catch (ActivityNotFoundException noBrowser) {
                            return false;
                        }

                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return false;
                    }
                }

            }
        } catch (IndexOutOfBoundsException e) {
            try {
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException browserException) {
                try {
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException chromeException) {
                    try {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        intent1.setData(uri);
                        context.startActivity(intent1);
                        return true;
                    } catch (ActivityNotFoundException noBrowser) {
                        return false;
                    }

                } catch (Exception chromeExceptionGeneral) {
                    chromeExceptionGeneral.printStackTrace();
                    return false;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is reloaded on every resume, so the VIP check in onShadowClick sees stored
        // changes made while this activity was in the background.
        userInfo = SPUtils.getUserInfo(context);
    }
}
