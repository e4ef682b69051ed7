/*
 * Shows one recorded shadowing answer, loaded by the id passed in the intent. It appears either as
 * example text with tappable words or as the read passage in a web view, together with an audio
 * popup window that offers share and homework actions. onCreate reads the extras, creates the two
 * view models and subscribes to the RxBus homework event, and setupContent starts the answer load.
 * showAnswer then fills the screen, picks the homework state and builds the popup, which the
 * handler shows once the window has focus. Word taps go through WordDetailPresenter, whose
 * callbacks update the word popup. The back key, the back button and the popup's cancel all leave
 * through finishWithResult(false).
 */
package com.rennevio.ui.follow.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.rennevio.R;
import com.rennevio.databinding.FollowMineActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.course.entity.Addable;
import com.rennevio.ui.course.entity.HomeWorkAdd;
import com.rennevio.ui.course.entity.HomeWorkAddEvent;
import com.rennevio.ui.course.entity.HomeWorkError;
import com.rennevio.ui.course.entity.HomeWorkParam;
import com.rennevio.ui.course.entity.HomeworkExist;
import com.rennevio.ui.course.presenter.HomeWorkViewModel2;
import com.rennevio.ui.follow.entity.FollowRedioInfo;
import com.rennevio.ui.follow.entity.ShadowingAnswer;
import com.rennevio.ui.follow.presenter.FollowViewModel;
import com.rennevio.ui.practice.entity.WordInfo;
import com.rennevio.ui.practice.presenter.WordDetailPresenter;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.CheckWordPopupWindow;
import com.rennevio.weight.pupwindow.FollowRedioPopupwindow;
import com.rennevio.weight.pupwindow.ShareUIPupwindow;
import com.branelix.api.ApiEndpoints;
import com.branelix.base.ApeuniInfo;
import com.branelix.base.UserInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.sp.SPUtils;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

import analytics.EventTracker;
import contract.AnswerSubmitCallback;

public class FollowMineActivity extends BaseActivity implements AnswerSubmitCallback {
    /**
     * Message code that ActivityHandler turns into showing the audio popup, sent from
     * onWindowFocusChanged.
     */
    public static final int SHOW_POPUP_MESSAGE = 103;
    public static final String SHADOW_ID_EXTRA = "SHADOW_ID";
    public static final String SHADOW_USER_NAME_EXTRA = "SHADOW_USER_NAME";
    public static final String SHADOW_USER_IMAGE_EXTRA = "SHADOW_USER_IMAGE";
    public static final String NEW_REDIO_INFO_EXTRA = "NEW_REDIO_INFO";
    public static final String SUPPORT_HOME_EXTRA = "SUPPORT_HOME";
    public static final String MY_REDIO_INFO_EXTRA = "MY_REDIO_INFO";
    private FollowMineActivityBinding binding;
    private FollowViewModel shadowingViewModel;
    private HomeWorkViewModel2 homeWorkViewModel;
    private FollowRedioPopupwindow redioPopup;
    private String shadowId;
    private int questionNum;
    private String shadowUserName;
    private String shadowUserImage;
    private ShadowingAnswer answer;
    private String answerId;
    /**
     * Set at the end of showAnswer; until then a gain of window focus sends no popup message.
     */
    private boolean answerLoaded;
    private ActivityHandler handler = new ActivityHandler(this);
    /**
     * True while this screen has opened a web page, so onPause leaves the popup audio running;
     * onResume clears it again.
     */
    private boolean navigatingAway = false;

    private String model;
    private WordDetailPresenter wordPresenter;
    private CheckWordPopupWindow wordPopup;
    private ToastDialogV2 toastDialog;
    private ApeuniInfo apeInfo;
    private String shadowingUrl;
    private int homeWorkState = 0; // 0禁用 1创建 2作业
    private boolean supportHome = false;
    private boolean homeWorkEnabled = false;
    /**
     * Homework that already holds this answer, taken from the answer itself or created through the
     * HomeWorkAdd observer; action 2 opens it when homeWorkEnabled is false.
     */
    private HomeworkExist homework;
    private String homeWorkUuid;
    /**
     * Homework reported through the RxBus HomeWorkAddEvent; action 2 opens it when homeWorkEnabled
     * is true.
     */
    private HomeworkExist addedHomework;
    private ShareUIPupwindow sharePopup;

    /**
     * Makes each space-separated word of text a black, non-underlined link that opens the word
     * popup; empty or null text leaves the view untouched.
     */
    private void setClickableWords(TextView textContent, String text) {
        if (TextUtils.isEmpty(text)) return;
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // Spans are placed by a running offset that assumes one space between words. For "How are
        // you" the spans cover 0–3, 4–7 and 8–11, because each step adds the word length plus 1.
        final String[] words = text.split(" ");
        int offset = 0;
        for (int i = 0; i < words.length; i++) {
            // The index is copied into a final local so that each click handler looks up its own
            // word.
            final int j = i;
            ClickableSpan myClickable = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showCheckWordPopup(words[j]);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color_black));
                    ds.setUnderlineText(false);//去掉下滑线
                }
            };
            sb.setSpan(myClickable, offset, offset + words[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            offset += words[i].length() + 1;
        }
        // LinkMovementMethod is what delivers taps on the spans to ClickableSpan.onClick.
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
        textContent.setText(sb);
    }

    private void configureWebView(WebView webView) {

        WebSettings settings = webView.getSettings();
        settings.setDisplayZoomControls(false);
        //不放大webview，缩小界面，让网页完整显示
        settings.setLoadWithOverviewMode(true);
        // Picks a default zoom from the screen density: high, extra-high and TV get FAR, low gets
        // CLOSE, and medium or any other density gets MEDIUM.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        //根据不同分辨率，显示大小
        if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH)
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        else if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM)
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        else if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW)
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        else if (metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (metrics.densityDpi == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    private void bindClickListeners() {
        // The center and right header images change meaning with homeWorkState; see
        // onQuestionClick and showAnswer.
        binding.frameContainer.setOnClickListener(this::openBlog);
        binding.header.imageCenter.setOnClickListener(this::onQuestionClick);
        binding.header.imageRight.setOnClickListener(this::openShadowingVideo);
        binding.header.imageLeft.setOnClickListener(this::onBackClick);
    }

    private void observeHomeWorkAdd() {
        // Keeps the subscription in the inherited subscription field. Each non-null event replaces
        // addedHomework and asks an existing popup to change its button.
        subscription = RxBus.getDefault().toObservable(HomeWorkAddEvent.class).subscribe(new Action1<HomeWorkAddEvent>() {
            @Override
            public void call(HomeWorkAddEvent mediaInfo) {
                if (mediaInfo != null) {
                    addedHomework = mediaInfo.getExist();
                    if (redioPopup != null) {
                        redioPopup.changeBtn();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setupContent, which needs shadowId to start the load.
        shadowId = getIntent().getStringExtra(FollowMineActivity.SHADOW_ID_EXTRA);
        shadowUserName = getIntent().getStringExtra(FollowMineActivity.SHADOW_USER_NAME_EXTRA);
        shadowUserImage = getIntent().getStringExtra(FollowMineActivity.SHADOW_USER_IMAGE_EXTRA);
        supportHome = getIntent().getBooleanExtra(FollowMineActivity.SUPPORT_HOME_EXTRA, false);
        homeWorkUuid = getIntent().getStringExtra("HOME_WORK_UUID");
        binding = FollowMineActivityBinding.inflate(getLayoutInflater());
        shadowingViewModel = new ViewModelProvider(this).get(FollowViewModel.class);
        // Both view models must exist before setupContent, because it and observeViewModel
        // register observers on them.
        homeWorkViewModel = new ViewModelProvider(this).get(HomeWorkViewModel2.class);
        wordPresenter = new WordDetailPresenter(context, this);
        setContentView(binding.getRoot());
        setupContent();
        bindClickListeners();
        observeHomeWorkAdd();
    }

    private void setupContent() {
        applyStatusBarPaddingDefault(binding.header.layoutLeft);
        apeInfo = SPUtils.getApeInfo(context);
        if (apeInfo != null) {
            shadowingUrl = apeInfo.getShadowingUrl();
        }
        // Keeps the screen on while the audio is being listened to.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        configureWebView(binding.webView);

        // With no shadow id nothing is requested, and the screen stays empty apart from the
        // header.
        if (shadowId != null)
            shadowingViewModel.loadShadowingAnswer(shadowId);

        shadowingViewModel.getShadowingAnswer().observe(this, new Observer<ShadowingAnswer>() {
            @Override
            public void onChanged(ShadowingAnswer shadowingAnswer) {
                if (shadowingAnswer != null) {
                    showAnswer(shadowingAnswer);
                }
            }
        });
        observeViewModel();
    }

    /**
     * Builds the popup only once; later answers reuse it, so it keeps the homeWorkState and audio
     * url it was built with. Any exception while building is printed and leaves redioPopup null,
     * and the handler then has nothing to show.
     */
    private void showRedioPopup(String audio_url) {
        try {
            if (redioPopup == null) {
                redioPopup = new FollowRedioPopupwindow(context, audio_url, homeWorkState, new FollowRedioPopupwindow.BtnClickListener() {
                    @Override
                    public void cancel() {
                        finishWithResult(false);
                    }

                    @Override
                    public void confim(int action) {
                        // Action 0 shares the answer, after tracking an event whose id depends on
                        // whether the app locale is Chinese.
                        if (action == 0) {
                            if (!"zh".equals(AppLanguageUtils.getLocale(context))) {
                                EventTracker.trackEvent(context, "1002195");
                            } else {
                                EventTracker.trackEvent(context, "1002194");
                            }
                            shareShadowing();
                        } else if (action == 1) {
                            if (answer != null && answer.getShadowing() != null && answer.getShadowing().getQuestion() != null) {
                                // When homeWorkEnabled is set, this opens homework creation with
                                // the answer as a parameter. Otherwise it asks the homework view
                                // model about the answer, and the observers in observeViewModel
                                // handle what comes back. answerId must parse as a long here.
                                if (homeWorkEnabled) {
                                    HomeWorkParam homeWorkParam = new HomeWorkParam(
                                            "normal",
                                            "shadowing",
                                            answer.getShadowing().getQuestion().getId(),
                                            Long.parseLong(answerId),
                                            null,
                                            homeWorkUuid,
                                            null);

                                    savedBundle = new Bundle();
                                    savedBundle.putSerializable("HOME_WORK_TYPE", 2);
                                    savedBundle.putSerializable("HOME_WORK_PARAMS", homeWorkParam);
                                    AppNavigator.toHomeWorkCreate(context, savedBundle);
                                } else {
                                    homeWorkViewModel.loadQuestionAnswer("normal", "shadowing", answer.getShadowing().getQuestion().getId(), Long.parseLong(answerId));
                                }
                            }
                        } else if (action == 2) {
                            // Action 2 opens homework that already exists: the event-supplied one
                            // goes to the add-existing screen, and the answer's own one goes to
                            // the detail screen.
                            savedBundle = new Bundle();
                            if (homeWorkEnabled) {
                                savedBundle.putSerializable("HOME_WORK_UUID", addedHomework.getUuid());
                                AppNavigator.toHomeWorkAddExisting(context, savedBundle);
                            } else {
                                savedBundle.putSerializable("HOME_WORK_UUID", homework.getUuid());
                                AppNavigator.toHomeWorkDetail(context, savedBundle);
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void openBlog(View view) {
        // Marks the page change so that onPause does not pause the popup audio.
        navigatingAway = true;
        savedBundle = new Bundle();
        savedBundle.putSerializable("web_url", "https://www.learning-site.example/blog/mobile/256");
        AppNavigator.toWebView(context, savedBundle);
    }

    private void onQuestionClick(View view) {
        // In state 0 the center image is a question icon and opens the help page, using the stored
        // shadowing url or a fixed fallback. In states 1 and 2 it is a share icon and shares the
        // answer.
        if (homeWorkState == 0) {
            navigatingAway = true;
            savedBundle = new Bundle();
            savedBundle.putSerializable("web_url", TextUtils.isEmpty(shadowingUrl) ? "https://www.learning-site.example/home/videos/app_shadowing" : shadowingUrl);
            AppNavigator.toWebView(context, savedBundle);
        } else {
            shareShadowing();
        }
    }

    /**
     * Bound to the right header image, which showAnswer shows as the question icon in states 1 and
     * 2.
     */
    private void openShadowingVideo(View view) {
        navigatingAway = true;
        savedBundle = new Bundle();
        savedBundle.putSerializable("web_url", TextUtils.isEmpty(shadowingUrl) ? "https://www.learning-site.example/home/videos/app_shadowing" : shadowingUrl);
        AppNavigator.toWebView(context, savedBundle);
    }

    private void onBackClick(View view) {
        finishWithResult(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued popup message so the handler does not show a popup for a destroyed
        // screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (redioPopup != null) {
            redioPopup.dismiss();
            redioPopup = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns RESULT_OK with a false change flag instead of the default back
        // handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finishWithResult(false);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses popup playback only when the pause is not caused by this screen opening a web
        // page.
        if (!navigatingAway) {
            if (redioPopup != null)
                redioPopup.onpause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigatingAway = false;
    }

    private void showAnswer(ShadowingAnswer answer) {
        this.answer = answer;
        // questionNum stays at its previous value, 0 at first, when the answer has no question;
        // shareShadowing puts it into the share text.
        if (answer.getShadowing() != null && answer.getShadowing().getQuestion() != null)
            questionNum = answer.getShadowing().getQuestion().getNum();
        answerId = answer.getId();
        String audio_url = answer.getAttributes().getAudio_url();
        //demonstration
        String html = null;
        // A demonstration answer shows the question text as clickable words and hides the web
        // view. Any other type shows the passage as HTML in the web view.
        if ("demonstration".equals(answer.getAnswer_type())) {
            binding.header.textLeft.setText(getString(R.string.tv_ra_example_title));
            binding.textName.setVisibility(View.VISIBLE);
            binding.textFollow.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            binding.toolbar.tagLayout.setVisibility(View.GONE);
            if (answer.getShadowing() != null && answer.getShadowing().getQuestion() != null) {
                // model is only set here, so word lookups use the demonstration question's model.
                model = answer.getShadowing().getQuestion().getModel();
                binding.textCount.setText(answer.getShadowing().getName());
                binding.textTip.setText(answer.getAttributes().getName() + " " + answer.getAttributes().getDemo_speed_times() + "X");
                setClickableWords(binding.textName, answer.getShadowing().getQuestion().getText());
            }
        } else {
            binding.header.textLeft.setText(getString(R.string.tv_ape_follow_read));
            binding.textName.setVisibility(View.GONE);
            binding.textFollow.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            binding.toolbar.tagLayout.setVisibility(View.VISIBLE);
            if (answer.getShadowing() != null && answer.getShadowing().getAudios() != null && answer.getShadowing().getAudios().size() > 0) {
                binding.textCount.setText(answer.getShadowing().getName());
                binding.textTip.setText(answer.getAttributes().getName() + " " + answer.getAttributes().getDemo_speed_times() + "X");
                FollowRedioInfo info = answer.getShadowing().getAudios().get(0);
                // Without a sentence index the whole first audio's text is shown. With index 2 and
                // three sentences the third sentence is shown; with index 3 and three sentences
                // html stays null and nothing is loaded.
                if (answer.getAttributes().getSentence_index() == null) {
                    html = info.getText();
                } else {
                    if (info.getSentences() != null && info.getSentences().size() > 0 && answer.getAttributes().getSentence_index() < info.getSentences().size()) {
                        FollowRedioInfo.Sentence sentence = info.getSentences().get(answer.getAttributes().getSentence_index());
                        html = sentence.getText();
                    }
                }
            }
            if (!TextUtils.isEmpty(html)) {
                loadHtml(binding.webView, html);
            }
        }
        userInfo = SPUtils.getUserInfo(context);
        // Homework actions are offered only when the intent allowed them, the UI is not English,
        // the user has a student profile with homework available, and the answer belongs to that
        // user. State 1 means the answer has no homework yet, and state 2 means it already has
        // one.
        if (supportHome && !isEnglish && userInfo != null && userInfo.getStudent_profile() != null &&
                userInfo.isHomework_available() && answer.getAttributes().getUser() != null && userInfo.getUuid().equals(answer.getAttributes().getUser().getUuid())) {
            homework = answer.getHomework();
            if (homework == null) {
                homeWorkState = 1;
            } else {
                homeWorkState = 2;
            }
        } else {
            homeWorkState = 0;
        }

        // States 1 and 2 set the same icons; they differ only in the state passed to the popup.
        if (homeWorkState == 0) {
            binding.header.imageCenter.setVisibility(View.VISIBLE);
            binding.header.imageCenter.setImageResource(R.drawable.ic_question);
        } else if (homeWorkState == 1) {
            binding.header.imageCenter.setVisibility(View.VISIBLE);
            binding.header.imageRight.setVisibility(View.VISIBLE);
            binding.header.imageCenter.setImageResource(R.drawable.ic_grade_share_white);
            binding.header.imageRight.setImageResource(R.drawable.ic_question);
        } else if (homeWorkState == 2) {
            binding.header.imageCenter.setVisibility(View.VISIBLE);
            binding.header.imageRight.setVisibility(View.VISIBLE);
            binding.header.imageCenter.setImageResource(R.drawable.ic_grade_share_white);
            binding.header.imageRight.setImageResource(R.drawable.ic_question);
        }

        // Without an audio url no popup is built, so focus changes show nothing.
        if (!TextUtils.isEmpty(audio_url)) {
            showRedioPopup(audio_url);
        }
        answerLoaded = true;
    }

    private void loadHtml(WebView webView, String html) {
        // A null base URL with UTF-8 encoding renders the answer's HTML fragment as-is.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void shareShadowing() {
        if (context == null) return;
        // The link is built from the localized web host and answerId; the title and message embed
        // questionNum as text and the sharer's name.
        String shareLink = String.format(context.getString(R.string.tv_shadowing_share_url), ApiEndpoints.getWwwUrl(isEnglish), answerId);
        String title = context.getString(R.string.tv_ape_follow_read);
        String shareTitle = String.format(context.getString(R.string.tv_shadowing_share_title), questionNum + "", shadowUserName);
        String desc = String.format(context.getString(R.string.tv_shadowing_share_msg), questionNum + "", shareLink);
        sharePopup = new ShareUIPupwindow();
        // The popup receives a tracking id chosen by whether the locale is Chinese, and it is
        // anchored to the header title.
        sharePopup.showPupWindowV2(context, "SHARE_THEME_1",
                shareTitle, title, shareLink, desc, shadowUserImage,
                !"zh".equals(AppLanguageUtils.getLocale(context)) ? "1002197" : "1002196", binding.header.textLeft);
    }

    private void showAlertDialog(String text, int gravity) {
        toastDialog = new ToastDialogV2.Builder()
                // 上下文
                .setContext(this)
                .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
                // 是否包含标题
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                // 标题
                .setTitle(getString(R.string.tv_alert))
                // 内容
                .setMessage(text)
                .setGravity(gravity)
                // 设置主要按钮 Text
                .setMainBtnText(getString(R.string.tv_close_null))
                .setMainColor(context.getResources().getColor(R.color.color_green_nodark))
                .setContentLineSpace(1.2f)
                // 设置主要按钮 处理事件
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single button only closes the dialog.
                        if (toastDialog.isShowing()) {
                            toastDialog.dismiss();
                        }
                    }
                }).create();
        // The dialog is not shown if the activity is already finishing.
        if (!isFinishing())
            toastDialog.show();
    }

    private void showCheckWordPopup(String word) {
        // The meaning is requested before the popup is built; the result arrives through
        // onWordInfo, which fills the newest wordPopup.
        wordPresenter.loadWordMean(word, model);
        wordPopup = new CheckWordPopupWindow(context, model, false, word, new CheckWordPopupWindow.WordListener() {
            @Override
            public void delete(long wordId) {
                // Removing or adding the word is reported back through onWordRemoved or
                // onWordAdded, which update the popup's saved state.
                wordPresenter.markNewWordLearned(wordId);
            }

            @Override
            public void addToBook(int needSave) {
                wordPresenter.loadWordDetail(needSave, model);
            }

            @Override
            public void dismiss() {

            }
        }, true);
        wordPopup.showPopup(binding.header.textLeft);
    }

    private void finishWithResult(Boolean isChanged) {
        // The result is always RESULT_OK; only the NEW_REDIO_INFO flag carries whether anything
        // changed, and every caller here passes false.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(NEW_REDIO_INFO_EXTRA, isChanged);
        setResult(Activity.RESULT_OK, resultIntent);
        activityHelper.finishActivity(this);
    }

    @Override
    public void onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book));
        if (wordPopup != null)
            wordPopup.collected(false, -1L);
    }

    @Override
    public void onWordAdded(long wordId, int needSave) {
        toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book));
        if (wordPopup != null)
            wordPopup.collected(true, wordId);
    }

    @Override
    public void onWordInfo(WordInfo wordInfo) {
        if (wordPopup != null)
            wordPopup.showWordDetail(wordInfo);
    }

    private void observeViewModel() {
        homeWorkViewModel.getHomeWorkError().observe(this, new Observer<HomeWorkError>() {
            @Override
            public void onChanged(HomeWorkError homeWorkError) {
                if (homeWorkError != null && !TextUtils.isEmpty(homeWorkError.getMessage())) {
                    // Short messages are centered and longer ones start-aligned: an 8-character
                    // message is centered, and a 30-character one is not.
                    int gravity = Gravity.START;
                    if (homeWorkError.getMessage().length() <= 10) {
                        gravity = Gravity.CENTER;
                    }
                    showAlertDialog(homeWorkError.getMessage(), gravity);
                }
            }
        });

        homeWorkViewModel.getAddable().observe(this, new Observer<Addable>() {
            @Override
            public void onChanged(Addable addable) {
                if (addable != null) {
                    // A non-null Addable sends this answer to homework under the same question id
                    // and answer id.
                    homeWorkViewModel.sendAnswer("normal", "shadowing", answer.getShadowing().getQuestion().getId(), Long.parseLong(answerId), null, null, null);
                }
            }
        });

        homeWorkViewModel.getHomeWorkAdd().observe(this, new Observer<HomeWorkAdd>() {
            @Override
            public void onChanged(HomeWorkAdd homeWorkAdd) {
                // Only a result with a non-empty bundle uuid counts. It becomes the answer's
                // homework, the popup switches its button, and the new homework item is opened.
                if (homeWorkAdd != null && !TextUtils.isEmpty(homeWorkAdd.getItem().getBundle_uuid())) {
                    homework = new HomeworkExist(homeWorkAdd.getItem().getBundle_uuid(), null);
                    if (redioPopup != null) {
                        redioPopup.changeBtn();
                    }

                    savedBundle = new Bundle();
                    savedBundle.putSerializable("HOME_WORK_ITEM_ID", homeWorkAdd.getItem().getId());
                    savedBundle.putSerializable("HOME_WORK_TYPE", 2);
                    AppNavigator.toHomeWorkItem(context, savedBundle);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each gain of focus after the answer has loaded queues a show request, including on
            // return from another screen. Showing it from the handler puts it after the current
            // focus callback.
            if (answerLoaded) {
                handler.sendEmptyMessage(SHOW_POPUP_MESSAGE);
            }
        }
    }

    /**
     * The handler is static and holds the activity weakly, so queued messages do not keep a closed
     * screen alive. A message whose activity is gone is ignored.
     */
    static class ActivityHandler extends Handler {
        private WeakReference activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FollowMineActivity followActivity = (FollowMineActivity) activityRef.get();
            if (followActivity != null) {
                switch (msg.what) {
                    case SHOW_POPUP_MESSAGE:
                        // Nothing is shown if the popup could not be built or its audio url was
                        // empty.
                        if (followActivity.redioPopup != null)
                            followActivity.redioPopup.showPup(followActivity.binding.header.textLeft);
                        break;
                }
            }
        }
    }
}
