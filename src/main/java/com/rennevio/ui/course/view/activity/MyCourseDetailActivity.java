/*
 * Plays one recorded class video and hosts its like and dislike controls, a test link and a paged
 * comment list. The intent gives the id, title, URL and category; with no URL the link is fetched
 * first, and the class info load sets the title, completion flags, test link and like state.
 * Comment pages reach setComments, which flattens leads and replies into one time-sorted list;
 * refresh, load-more and RxBus comment events all lead back there. On an unfinished class, passing
 * a progress mark or tapping the test sends a behavior report with bounded retries, and leaving
 * through the close control or back key logs the watched seconds.
 */
package com.rennevio.ui.course.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.MyCourseDetailActivityBinding;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.community.entity.CommunityEntity;
import com.rennevio.ui.community.persenter.CommentLikePresenter;
import com.rennevio.ui.community.persenter.CommentListPresenter;
import com.rennevio.ui.community.persenter.CommentSubmitPresenter;
import com.rennevio.ui.community.adapter.CommunityAdapter2;
import com.rennevio.ui.course.entity.ClassAttrs;
import com.rennevio.ui.course.entity.ClassLog;
import com.rennevio.ui.course.entity.ClassVideoInfo;
import com.rennevio.ui.course.entity.CourseComment;
import com.rennevio.ui.course.entity.CourseStatus;
import com.rennevio.ui.course.entity.MyVideoInfo;
import com.rennevio.ui.course.presenter.ClassRecordingPresenter;
import com.rennevio.ui.home.presenter.CommunityPresenter;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.login.entity.UserInfoEvent;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.ui.practice.entity.CommentOut;
import com.rennevio.ui.practice.presenter.ProcessLogPresenter;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.ScreenUtil;
import com.rennevio.utils.WebUtils;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow;
import com.rennevio.weight.pupwindow.adapter.OptionItem;
import com.rennevio.weight.pupwindow.entity.OptionEntity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.Community;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import analytics.EventStats;
import course.callback.VideoPlayCallback;
import views.CommentListView;
import views.ReplyView;
import rx.functions.Action1;
import analytics.EventTracker;
import app.view.CommunityView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class MyCourseDetailActivity extends BaseActivity implements VideoPlayCallback, CommunityView, ReplyView, CommentListView {

    /**
     * Intent extra keys read in onCreate; the title is shown only when no URL is given, and the
     * class info load later replaces it.
     */
    public static final String VIDEO_ID_EXTRA = "INTENT_VIDEO_ID";
    public static final String VIDEO_TITLE_EXTRA = "INTENT_VIDEO_TITLE";
    public static final String VIDEO_URL_EXTRA = "INTENT_VIDEO_URL";
    public static final String VIDEO_CATEGORY_EXTRA = "INTENT_VIDEO_CATEGORY";
    /**
     * Values sent to sendLike and held in likeState; CANCEL_ACTION means neither like nor dislike
     * is active.
     */
    public static final String LIKE_ACTION = "like";
    public static final String UNLIKE_ACTION = "unlike";
    public static final String CANCEL_ACTION = "cancel";
    /**
     * Sent with every comment load and with a new comment from openCommentEditor, tying the
     * comments to this video.
     */
    public static final String MODEL_TYPE_CLASS_RECORDING = "class_recording";
    /**
     * Message code that WeakPlayHandler turns into a behavior report.
     */
    public static final int MSG_CHECK_PLAY = 0x90;

    // View bindings and controller objects.
    private MyCourseDetailActivityBinding binding;
    private ClassRecordingPresenter coursePresenter;
    private CommunityPresenter homePresenter;
    private CommentListPresenter commentPresenter;
    /**
     * Used only to delete comments from the confirm dialog.
     */
    private CommentSubmitPresenter commentDeletePresenter;
    /**
     * Used only to like or unlike comments through the adapter callback.
     */
    private CommentLikePresenter replyPresenter;
    /**
     * Used only to log a behavior report that has failed three times.
     */
    private ProcessLogPresenter recordingPresenter;
    /**
     * Created in initViews, disabled until the player is prepared, then switched by the fullscreen
     * lock.
     */
    private OrientationUtils orientationUtils;

    // Video-related context passed through the intent and runtime state.
    private int videoId;
    private String videoTitle;
    private String videoUrl;
    private String videoCategory;
    /**
     * Player duration read in onPrepared; divided by 1000 for the watched-time report when
     * playback completed.
     */
    private int videoDuration;
    /**
     * Matches the server state after each class info load; onLikeClicked changes it locally before
     * sending.
     */
    private String likeState = CANCEL_ACTION;
    /**
     * Set by either completion callback; switches the watched-time report from the current
     * position to the full duration.
     */
    private boolean isPlayCompleted;
    /**
     * Gates configuration forwarding and the player release in onDestroy.
     */
    private boolean isPlayerPrepared;
    private boolean isPaused;
    /**
     * Only re-evaluated for the en language in setComments; otherwise it stays true and the
     * comment bar always opens the editor.
     */
    private boolean canCommentDirectly = true;
    /**
     * True only for the exact status uncompleted; arms the progress report in onProgress.
     */
    private boolean isUncompleted = false;
    /**
     * True for any status other than completed, including a missing one; makes a test tap send a
     * behavior report first.
     */
    private boolean isNotCompleted = false;
    /**
     * One-shot latch so crossing the progress mark posts at most one message per activity
     * instance.
     */
    private boolean shouldSendProgress = true;
    /**
     * Test link from the class info; passed to the system browser when the test button is tapped.
     */
    private String testUrl;

    // Comment list state, menus, launchers, and recurring UI components.
    private List<CommunityEntity> commentList;
    private CommunityAdapter2 commentAdapter;
    private MutableOptionPopupwindow optionPopup;
    private List<OptionEntity> optionEntities;
    private ActivityResultLauncher<Intent> communityPickLauncher;
    private ToastDialogV2 deleteDialog;
    /**
     * Created with the activity; onDestroy clears its queue so delayed retries do not run
     * afterwards.
     */
    private WeakPlayHandler playHandler = new WeakPlayHandler(this);
    /**
     * Taken from the last page info; load-more only requests another page while it is true.
     */
    private boolean hasNextPage;
    /**
     * Counts failed behavior reports that asked for a retry over the activity's life.
     */
    private int retryCount = 0;
    private boolean pending;

    /**
     * Wired to the toolbar title area in initViews, so that area acts as the close control.
     */
    private void onCloseClicked(View view) {
        exitVideo();
    }

    private void onTestClicked(View view) {
        openTestWeb();
    }

    private void onBlogClicked(View view) {
        openBlog();
    }

    private void onCommentClicked(View view) {
        openCommentEditor();
    }

    private void onCommunityResult(ActivityResult result) {
        // A non-OK result, missing data or a missing COMMUNITY_SELECT extra is ignored, leaving
        // the comment bar in its current mode.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Community selected = (Community) result.getData().getSerializableExtra("COMMUNITY_SELECT");
            if (selected != null) {
                homePresenter.saveCommunity(selected);
            }
        }
    }

    /**
     * A refresh restarts at minHeight 1. That is the value setComments checks before building
     * a fresh adapter instead of updating the existing one.
     */
    private void onRefreshComments(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        minHeight = 1;
        BaseSubscriber.closeCurrentLoadingDialog();
        if (videoId > 0) {
            commentPresenter.loadComments(videoId, minHeight, maxHeight, MODEL_TYPE_CLASS_RECORDING);
        }
    }

    private void onLoadMoreComments(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        // minHeight acts as the page index here. Example: after page 2 of 3 the next call asks for
        // page 3. With no next page the load-more spinner is stopped at once, since no response
        // will come to stop it in setComments.
        if (hasNextPage) {
            minHeight = minHeight + 1;
            if (videoId > 0) {
                commentPresenter.loadComments(videoId, minHeight, maxHeight, MODEL_TYPE_CLASS_RECORDING);
            }
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    private void onLikeClicked(View view) {
        BaseSubscriber.closeCurrentLoadingDialog();
        // Tapping the active choice clears it; tapping the other one switches to it. Example:
        // likeState unlike, tap cl_like gives like, tap it again gives cancel. A view with neither
        // id does nothing. The server result arrives through onLikeSent, which reloads the class
        // info and so replaces likeState.
        if (R.id.cl_like == view.getId()) {
            if (!likeState.equals(LIKE_ACTION)) {
                likeState = LIKE_ACTION;
            } else {
                likeState = CANCEL_ACTION;
            }
            if (videoId > 0) {
                coursePresenter.sendLike(videoId, null, likeState);
            }
        } else if (R.id.cl_dislike == view.getId()) {
            if (!likeState.equals(UNLIKE_ACTION)) {
                likeState = UNLIKE_ACTION;
            } else {
                likeState = CANCEL_ACTION;
            }
            if (videoId > 0) {
                coursePresenter.sendLike(videoId, null, likeState);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing id becomes -1, and every request keyed by the video id is guarded by videoId >
        // 0, so such a screen loads nothing.
        videoId = intent.getIntExtra(VIDEO_ID_EXTRA, -1);
        videoTitle = intent.getStringExtra(VIDEO_TITLE_EXTRA);
        videoUrl = intent.getStringExtra(VIDEO_URL_EXTRA);
        videoCategory = intent.getStringExtra(VIDEO_CATEGORY_EXTRA);
        binding = MyCourseDetailActivityBinding.inflate(getLayoutInflater());
        // Presenters must exist before initViews, which starts the first requests; several get
        // this activity as their callback view.
        coursePresenter = new ClassRecordingPresenter(context, this);
        replyPresenter = new CommentLikePresenter(context);
        homePresenter = new CommunityPresenter(context, this);
        commentPresenter = new CommentListPresenter(context, this);
        commentDeletePresenter = new CommentSubmitPresenter(context, this);
        recordingPresenter = new ProcessLogPresenter(context);
        // Content is set before initViews because it touches the bound views and starts playback.
        setContentView(binding.getRoot());
        initViews();
    }

    /**
     * Sizes the view to the screen width while keeping the image's aspect ratio; the resource is
     * decoded with default options only to read outWidth and outHeight.
     */
    private void setImageFullWidth(final ImageView imageView, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeResource(this.getResources(), resId, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int screenWidth = ScreenUtil.getScreenWidth(context);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // Multiplying first keeps integer precision. Example: a 750x400 image on a 1080 screen
        // gives 1080 * 400 / 750 = 576, while 400 / 750 first would give 0.
        int scaledHeight = screenWidth * imageHeight / imageWidth;
        layoutParams.width = screenWidth;
        layoutParams.height = scaledHeight;
        imageView.setLayoutParams(layoutParams);
        imageView.setMaxHeight(scaledHeight);
        imageView.setMaxWidth(screenWidth);
    }

    private void initViews() {
        applyStatusBarPaddingDefault(binding.includedToolbar.layoutRight);
        applyBottomInset(binding.recyclerView);
        binding.includedToolbar.layoutTitle.setOnClickListener(v -> onCloseClicked(v));

        // Both rating areas share onLikeClicked, which tells them apart by view id.
        binding.constraintLayoutTwo.setOnClickListener(v -> onLikeClicked(v));
        binding.constraintLayoutOne.setOnClickListener(v -> onLikeClicked(v));
        binding.constraintLayoutThree.setOnClickListener(v -> onTestClicked(v));
        binding.imageTwo.setOnClickListener(v -> onBlogClicked(v));
        binding.relativeLayout.setOnClickListener(v -> onCommentClicked(v));

        // Sets the process-wide ExoPlayer-based manager before any player is built, so it applies
        // to initVideoPlayer below.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        // With no URL the title comes from the intent and the link is fetched; onVideoSelected
        // starts the player when it arrives. With a URL playback starts now. The class info load
        // below runs either way.
        if (TextUtils.isEmpty(videoUrl)) {
            binding.includedToolbar.textTitle.setText(videoTitle);
            if (videoId > 0) {
                coursePresenter.loadMyVideoInfo(videoId);
            }
        } else {
            initVideoPlayer(videoUrl);
        }

        if (videoId > 0) {
            coursePresenter.loadClassVideoInfo(videoId);
        }
        // Second paging argument for every loadComments call; it must be set before the first load
        // below.
        maxHeight = 25;

        // Built after initVideoPlayer; the player callbacks read this field only when they fire,
        // and rotation stays off until onPrepared.
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        orientationUtils.setEnable(false);

        // Registered during onCreate because activity result launchers must be registered before
        // the activity is started.
        communityPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCommunityResult(result));

        // The banner shows only when isEnglish is false, the category is vip_class and a user with
        // no student profile is present; otherwise the divider is shown instead.
        if (!isEnglish && "vip_class".equals(videoCategory)
                && userInfo != null && userInfo.getStudent_profile() == null) {
            binding.imageTwo.setVisibility(View.VISIBLE);
            setImageFullWidth(binding.imageTwo, R.mipmap.bg_course_video);
            binding.dividerOne.setVisibility(View.GONE);
        } else {
            binding.imageTwo.setVisibility(View.GONE);
            binding.dividerOne.setVisibility(View.VISIBLE);
        }
        if (videoId > 0) {
            // First comment load uses the inherited minHeight as its page index; a refresh later
            // resets it to 1.
            commentPresenter.loadComments(videoId, minHeight, maxHeight, MODEL_TYPE_CLASS_RECORDING);
        }
        binding.refreshLayout.setOnRefreshListener(layout -> onRefreshComments(layout));
        binding.refreshLayout.setOnLoadMoreListener(layout -> onLoadMoreComments(layout));

        // The adapter is attached only when the first page of comments arrives in setComments.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        subscribeCommentEvents();
    }

    /**
     * In direct mode the editor gets the model type and video id. Otherwise a cached community
     * list opens the picker right away; an empty or absent cache loads the list first, and
     * onCommunityListReceived opens the picker.
     */
    private void openCommentEditor() {
        if (canCommentDirectly) {
            savedBundle = new Bundle();
            savedBundle.putSerializable("PAGE_TYPE", "TYPE_COMMENT");
            savedBundle.putSerializable("PAGE_FROM", "PAGE_VIDEO");
            savedBundle.putSerializable("MODEL_TYPE", MODEL_TYPE_CLASS_RECORDING);
            savedBundle.putSerializable("MODEL_ID", videoId);
            AppNavigator.toCommentEdit(context, savedBundle);
        } else {
            if (ApeApplication.communities != null &&
                    !ApeApplication.communities.isEmpty()) {
                AppNavigator.toCommunitySelect(context, communityPickLauncher);
            } else {
                homePresenter.loadCommunities();
            }
        }
    }

    private void subscribeCommentEvents() {
        // Any non-null CourseComment posted on RxBus expands the header and triggers a refresh,
        // which runs onRefreshComments and reloads the first page.
        subscription = RxBus.getDefault().toObservable(CourseComment.class).subscribe(
                new Action1<CourseComment>() {
                    @Override
                    public void call(CourseComment comment) {
                        if (comment != null) {
                            resetAppBarOffset();
                            binding.refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    @Override
    public void onCommunityReceived(@NonNull Community community) {
        if (userInfo != null) {
            userInfo.setCommunity(community);
            Map<String, String> data = new HashMap();
            data.put("user_key", new Gson().toJson(userInfo));
            SPUtils.saveDatas(Utils.context, "user_file",
                    Context.MODE_PRIVATE, data);
            RxBus.getDefault().post(new UserInfoEvent("user_lgoin"));
        }
        resetAppBarOffset();
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Resets the app bar to offset 0 and expands it with animation; a header already at 0, or a
     * behavior that is not AppBarLayout.Behavior, is left alone.
     */
    public void resetAppBarOffset() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
                binding.appBarLayout.setExpanded(true, true);
            }
        }
    }

    /**
     * A sent like reloads the class info so the title, status and like state reflect the
     * server.
     */
    @Override
    public void onLikeSent() {
        // The reload ends in onClassVideoSelected, which redraws the icons, colors and counts.
        BaseSubscriber.closeCurrentLoadingDialog();
        if (videoId > 0) {
            coursePresenter.loadClassVideoInfo(videoId);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initVideoPlayer(String url) {
        // Builds the player options and binds them to the view; the callbacks track readiness,
        // completion and the progress mark, then playback starts.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setVideoTitle(videoTitle)
                .setBottomShowProgressBarDrawable(context.getResources().getDrawable(R.drawable.video_progress),
                        context.getResources().getDrawable((R.drawable.video_thum)))
                .setDialogProgressBar(context.getResources().getDrawable(R.drawable.video_progress))
                .setEnlargeImageRes(R.drawable.ic_video_full)
                .setShrinkImageRes(R.drawable.ic_video_part)
                .setGSYVideoProgressListener(new com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener() {
                    @Override
                    public void onProgress(long progress, long secondaryProgress, long currentPosition, long duration) {
                        // On an uncompleted class the first progress value of 80 or more posts one
                        // MSG_CHECK_PLAY. Example: ticks 79, 80, 81 send a single message at 80,
                        // and the latch ignores the later ticks.
                        if (isUncompleted) {
                            if (progress >= 80 && shouldSendProgress) {
                                shouldSendProgress = false;
                                playHandler.sendEmptyMessage(MSG_CHECK_PLAY);
                            }
                        }
                    }
                })
                .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                    @Override
                    public void onQuitFullscreen(String videoUrl, Object... objects) {
                        super.onQuitFullscreen(videoUrl, objects);
                        // Leaving fullscreen returns the orientation to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPrepared(String videoUrl, Object... objects) {
                        super.onPrepared(videoUrl, objects);
                        // Rotation is enabled once a video is prepared; the duration read here
                        // feeds the completed-play report.
                        orientationUtils.setEnable(true);
                        isPlayerPrepared = true;
                        EventTracker.trackEvent(context, "course.recordings.play", String.valueOf(videoId));
                        videoDuration = (int) binding.videoPlayer.getDuration();
                    }

                    @Override
                    public void onAutoComplete(String videoUrl, Object... objects) {
                        // Both auto and manual completion mark the play as complete.
                        super.onAutoComplete(videoUrl, objects);
                        isPlayCompleted = true;
                    }

                    @Override
                    public void onComplete(String videoUrl, Object... objects) {
                        super.onComplete(videoUrl, objects);
                        isPlayCompleted = true;
                    }
                })
                .setLockClickListener(new com.shuyu.gsyvideoplayer.listener.LockClickListener() {
                    @Override
                    public void onClick(View view, boolean locked) {
                        // Locking fullscreen freezes orientation changes; unlocking restores them.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!locked);
                        }
                    }
                }).build(binding.videoPlayer);

        binding.videoPlayer.getFullscreenButton().setOnClickListener(view -> {
            // On tablets the orientation is toggled only while portrait (getIsLand 0); phones
            // always toggle. Fullscreen is entered in both cases.
            if (CheckUtils.isTablet(context)) {
                if (orientationUtils.getIsLand() == 0) {
                    orientationUtils.resolveByClick();
                }
            } else {
                orientationUtils.resolveByClick();
            }

            //直接横屏
            binding.videoPlayer.startWindowFullscreen(MyCourseDetailActivity.this, true, true);
        });

        binding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onVideoSelected(MyVideoInfo videoInfo) {
        // Answer to loadMyVideoInfo; a null result leaves the player unbuilt.
        if (videoInfo != null) {
            initVideoPlayer(videoInfo.getLink());
        }
    }

    @Override
    public void onClassVideoSelected(ClassVideoInfo videoInfo) {
        // Applies the server's class info after the first load, after each sent like and after a
        // successful behavior report.
        if (videoInfo != null) {
            binding.includedToolbar.textTitle.setText(videoInfo.getTitle());
            isUncompleted = "uncompleted".equals(videoInfo.getUser_status());
            isNotCompleted = !"completed".equals(videoInfo.getUser_status());
            testUrl = videoInfo.getTest_url();

            // The test button hides for a null or empty link.
            binding.constraintLayoutThree.setVisibility(TextUtils.isEmpty(videoInfo.getTest_url()) ? View.GONE : View.VISIBLE);

            if (videoInfo.getLike_info() != null) {
                binding.imageFour.setImageResource(videoInfo.getLike_info().getLiked() ?
                        R.drawable.ic_course_like_s : R.drawable.ic_course_like_u);
                binding.imageThree.setImageResource(videoInfo.getLike_info().getUnliked() ?
                        R.drawable.ic_course_dislike_s : R.drawable.ic_course_dislike_u);

                binding.textFive.setTextColor(context.getResources().getColor(videoInfo.getLike_info().getLiked() ?
                        R.color.color_green_nodark : R.color.color_gray_11_nodark));
                binding.textFour.setTextColor(context.getResources().getColor(videoInfo.getLike_info().getUnliked() ?
                        R.color.color_red_1 : R.color.color_gray_11_nodark));

                // liked wins when both flags are set; neither flag gives cancel.
                likeState = videoInfo.getLike_info().getLiked() ? LIKE_ACTION :
                        (videoInfo.getLike_info().getUnliked() ? UNLIKE_ACTION : CANCEL_ACTION);

                // With a dislike count present, both counts show as raw numbers and blank at 0.
                // Without it, only the like count shows, capped: 150 becomes 99+, 0 becomes blank,
                // and the dislike label is cleared.
                if (videoInfo.getLike_info().getUnlike_count() != null) {
                    binding.textFive.setText(videoInfo.getLike_info().getLike_count() > 0 ? videoInfo.getLike_info().getLike_count() + "" : "");
                    binding.textFour.setText(videoInfo.getLike_info().getUnlike_count() > 0 ? videoInfo.getLike_info().getUnlike_count() + "" : "");
                } else {
                    binding.textFive.setText(videoInfo.getLike_info().getLike_count() > 99 ? "99+" :
                            (videoInfo.getLike_info().getLike_count() > 0 ? videoInfo.getLike_info().getLike_count() + "" : ""));
                    binding.textFour.setText("");
                }
            }
        }
    }

    @Override
    public void onBehaviorReported(boolean success, boolean shouldRetry) {
        // A retryable failure is retried after 5000 ms until three have failed: failures one and
        // two schedule MSG_CHECK_PLAY again, failure three logs the upload failure with a
        // ClassLog. A non-retryable failure is dropped.
        if (!success) {
            if (shouldRetry) {
                retryCount++;
                if (retryCount < 3) {
                    playHandler.sendEmptyMessageDelayed(MSG_CHECK_PLAY, 5000);
                } else {
                    ClassLog classLog = new ClassLog(videoId);
                    BaseSubscriber.closeCurrentLoadingDialog();
                    recordingPresenter.logUploadFail(classLog);
                }
            }
        } else {
            // On success the class info reloads so the completion flags follow the server, and
            // CourseStatus(true) is posted to RxBus subscribers.
            BaseSubscriber.closeCurrentLoadingDialog();
            if (videoId > 0) {
                coursePresenter.loadClassVideoInfo(videoId);
            }
            RxBus.getDefault().post(new CourseStatus(true));
        }
    }

    /**
     * Receives one page of comments; the refresh and load-more spinners stop first, even for null
     * or empty pages.
     */
    @Override
    public void setComments(CommentOut commentOut) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (commentOut != null) {
            // Only for en does the page's community decide the comment mode: a missing community
            // or empty code makes the comment bar ask for a community first.
            if ("en".equals(language)) {
                if (commentOut.getCommunity() == null ||
                        TextUtils.isEmpty(commentOut.getCommunity().getCode())) {
                    canCommentDirectly = false;
                } else {
                    canCommentDirectly = true;
                }
            }
            // Example: current_page 2 of total_pages 3 keeps load-more active; 3 of 3 ends it.
            hasNextPage = commentOut.getPage_info().getCurrent_page() < commentOut.getPage_info().getTotal_pages();
            // An empty page leaves the adapter and the shown list untouched.
            if (commentOut.getComments() != null && !commentOut.getComments().isEmpty()) {
                // Each lead is followed by its replies in one flat list before sorting.
                commentList = new ArrayList();
                for (int index = 0; index < commentOut.getComments().size(); index++) {
                    CommentOut.Lead lead = commentOut.getComments().get(index);
                    commentList.add(CommunityEntity.ansComToCome(lead.getLead()));
                    if (lead.getReplies() != null && !lead.getReplies().isEmpty()) {
                        for (AnswerInfo.Comments reply :
                                lead.getReplies()) {
                            commentList.add(CommunityEntity.ansComToCome(reply));
                        }
                    }
                }
                if (!commentList.isEmpty()) {
                    // Ascending created_at_time puts the page oldest first, so replies sit by time
                    // rather than under their lead. Equal times compare as 0, and the sort is
                    // stable, so such items keep their insertion order.
                    Collections.sort(commentList, new Comparator<CommunityEntity>() {
                        @Override
                        public int compare(CommunityEntity first, CommunityEntity second) {
                            if (first.getCreated_at_time() < second.getCreated_at_time()) {
                                return -1;
                            } else if (first.getCreated_at_time() == second.getCreated_at_time()) {
                                return 0;
                            }
                            return 1;
                        }
                    });
                    // The first page builds a fresh adapter with its callbacks and attaches it;
                    // later pages pass only this page's list to updateList on the existing
                    // adapter.
                    if (minHeight == 1) {
                        commentAdapter = new CommunityAdapter2(context, commentList, new CommunityAdapter2.CommunityListener() {
                            @Override
                            public void onLikeChanged(long commentId, String action, boolean checked) {
                                // The adapter reports the comment id, action and checked state,
                                // and replyPresenter sends them.
                                replyPresenter.likeComment(commentId, action, checked);
                            }

                            @Override
                            public void onCollectChanged(long commentId, boolean checked) {

                            }

                            @Override
                            public void onItemAction(int position, long commentId, boolean deletable) {
                                showCommentOptions(position, commentId, deletable);
                            }

                            @Override
                            public void onReply(long commentId, String message) {
                                // A reply opens the comment editor in reply mode with the quoted
                                // message and images hidden.
                                savedBundle = new Bundle();
                                savedBundle.putSerializable("PAGE_TYPE", "TYPE_REPLY");
                                savedBundle.putSerializable("PAGE_FROM", "PAGE_VIDEO");
                                savedBundle.putSerializable("REPLY_MSG", message);
                                savedBundle.putSerializable("IMAGE_SHOW", false);
                                savedBundle.putSerializable("COMMENT_ID", commentId);
                                AppNavigator.toCommentEdit(context, savedBundle);
                            }

                            @Override
                            public void onDeleteItem(int position, long commentId) {
                                showDeleteConfirm(position, commentId + "");
                            }

                            @Override
                            public void onEnterPractice() {

                            }

                            @Override
                            public void onEnterGroup() {

                            }
                        }, false);
                        binding.recyclerView.setAdapter(commentAdapter);
                        // Set again each time a fresh adapter is attached.
                        allowAppBarDrag();
                    } else {
                        commentAdapter.updateList(commentList);
                    }

                    // Refreshes the rows in both the new and the updated case.
                    if (commentAdapter != null) {
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Lets the AppBarLayout be dragged whatever the comment list shows.
     */
    public void allowAppBarDrag() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // The callback replaces any earlier one and always allows dragging.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    private void showDeleteConfirm(final int position, final String commentId) {
        // Builds a new two-button confirm dialog on each call and keeps it in deleteDialog so both
        // buttons can dismiss it.
        deleteDialog = new ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_alert))
                .setMessage(getString(R.string.tv_sure_delete))
                .setMainBtnText(context.getString(R.string.tv_delete))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (deleteDialog != null) {
                            if (deleteDialog.isShowing()) {
                                deleteDialog.dismiss();
                            }
                        }
                        BaseSubscriber.closeCurrentLoadingDialog();
                        // The row is removed locally by its adapter position before the server
                        // call, so no reload is needed; an empty list skips the removal, but the
                        // delete request is still sent.
                        if (commentAdapter != null) {
                            if (commentAdapter.getList() != null && !commentAdapter.getList().isEmpty()) {
                                commentAdapter.getList().remove(position);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }

                        // The id travels as a String; onDeleteSuccess does nothing, so no refresh
                        // follows.
                        commentDeletePresenter.deleteComment(commentId);
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (deleteDialog != null) {
                            if (deleteDialog.isShowing()) {
                                deleteDialog.dismiss();
                            }
                        }
                    }
                }).create();

        deleteDialog.show();
    }

    private void showCommentOptions(final int position, final long commentId, boolean deletable) {
        // Report is always offered and Delete only when deletable; Delete goes through the same
        // confirm dialog as the adapter's delete callback. Any choice dismisses the popup, which
        // anchors to the toolbar title.
        optionEntities = new ArrayList();
        optionEntities.add(new OptionEntity(context.getString(R.string.tv_report_comment), "REPORT"));
        if (deletable) {
            optionEntities.add(new OptionEntity(context.getString(R.string.tv_delete_comment), "DELETE"));
        }
        optionPopup = new MutableOptionPopupwindow(context, optionEntities, new OptionItem() {
            @Override
            public void itemClick(String option) {
                if ("REPORT".equals(option)) {
                    savedBundle = new Bundle();
                    savedBundle.putSerializable("COMMENT_ID", commentId);
                    AppNavigator.toReportComment(context, savedBundle);
                } else if ("DELETE".equals(option)) {
                    //delete comment
                    showDeleteConfirm(position, commentId + "");
                }
                if (optionPopup != null) {
                    optionPopup.dismiss();
                }
            }
        });
        optionPopup.showPopupWindow(binding.includedToolbar.textTitle);
    }

    /**
     * This is a weak reference handler class that avoids leaking Activity instances.
     */
    static class WeakPlayHandler extends Handler {

        /**
         * The activity may be collected while messages are queued; handleMessage then drops them.
         */
        private WeakReference activityRef;

        public WeakPlayHandler(Activity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            MyCourseDetailActivity activity = (MyCourseDetailActivity) activityRef.get();
            if (activity != null) {
                // This path reports with true, while a test tap reports with false; results return
                // through onBehaviorReported.
                if (message.what == MSG_CHECK_PLAY) {
                    if (activity.videoId > 0) {
                        activity.coursePresenter.reportBehavior(activity.videoId, true);
                    }
                }
            }
        }
    }

    /**
     * Logs an analytics event and opens a fixed blog page in the in-app web view.
     */
    void openBlog() {
        EventStats.onEvent(context, "1002383");
        savedBundle = new Bundle();
        savedBundle.putSerializable("WEB_INFO", new LearnItem("https://www.learning-site.example/blog/mobile/" +
                "class_custom_pc", "blog", -1));
        AppNavigator.toWebView(context, savedBundle);
    }

    void openTestWeb() {
        // On a class not yet completed, the report goes out first; the test link opens in the
        // system browser in every case.
        if (isNotCompleted) {
            if (videoId > 0) {
                coursePresenter.reportBehavior(videoId, false);
            }
        }
        WebUtils.openSystemWeb(context, testUrl);
    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onBackPressed() {
        // Back first returns the video to portrait, then lets the player leave window fullscreen;
        // the activity handles back only when no fullscreen was active.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only while a prepared video is showing and not paused. Tablets forward only in
        // night mode while portrait, with the first flag false; phones forward only outside night
        // mode, with both flags true.
        if (isPlayerPrepared && !isPaused) {
            if (CheckUtils.isTablet(context)) {
                if (isNightMode() && orientationUtils.getIsLand() == 0) {
                    binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, false, true);
                }
            } else {
                if (!isNightMode()) {
                    binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages stops pending MSG_CHECK_PLAY retries from reporting after the
        // screen is gone.
        if (playHandler != null) {
            playHandler.removeCallbacksAndMessages(null);
        }

        // The player is released only if it was ever prepared.
        if (isPlayerPrepared) {
            binding.videoPlayer.getCurrentPlayer().release();
            binding.videoPlayer.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from fullscreen returns false so the key is not passed on; otherwise the
            // watched time is tracked before default back handling runs.
            if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
                return false;
            }
            // Example: a position of 83500 gives 83 seconds; a completed play with duration 125400
            // gives 125.
            ClassAttrs classAttrs = new ClassAttrs(isPlayCompleted ? videoDuration / 1000 :
                    binding.videoPlayer.getCurrentPositionWhenPlaying() / 1000L);
            EventTracker.trackEventAttrs(context, "course.recordings.play_duration",
                    String.valueOf(videoId), new Gson().toJson(classAttrs));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The player pauses before super and resumes before super; isPaused makes
        // onConfigurationChanged skip while the activity is in the background.
        binding.videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        binding.videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onCommunityListReceived(@NonNull List<? extends Community> communities) {
        // Caches the list app-wide and opens the picker; an empty list does nothing, so the
        // comment tap shows no picker.
        if (!communities.isEmpty()) {
            ApeApplication.communities = (List<Community>) communities;
            AppNavigator.toCommunitySelect(context, communityPickLauncher);
        }
    }

    @Override
    public void onSubmitResult(boolean loading) {

    }

    /**
     * Close path: tracks the watched seconds the same way as the back key, then finishes through
     * the inherited appManager.
     */
    void exitVideo() {
        ClassAttrs classAttrs = new ClassAttrs(isPlayCompleted ? videoDuration / 1000 :
                binding.videoPlayer.getCurrentPositionWhenPlaying() / 1000L);
        EventTracker.trackEventAttrs(context, "course.recordings.play_duration",
                String.valueOf(videoId), new Gson().toJson(classAttrs));
        appManager.finishActivity(this);
    }
}
