/*
 * Shows one practice question inside QuestionDetailActivity and handles the user's work on it.
 * bindQuestion picks the layout from the question type string, filling question text, choice
 * lists, word grids or blank-filling views, and for listening and speaking types loads the chosen
 * voice into an ExoPlayer through playAudio. Playback runs on flags shared by the player listener,
 * the PlaybackProgressTask polling thread and the main-thread PlaybackHandler, which together arm
 * a delayed auto-play, move the seek bar and resume play after seeks. RxBus events reveal graded
 * answers, update the exam button and mirror another player's position, while tapping an
 * explanation marker opens a popup that asks the presenter again every five seconds for as long as
 * results come back with status "init". The fragment must be built by newInstance and hosted by
 * QuestionDetailActivity, because the arguments and the context are used without checks.
 */
package com.rennevio.ui.practice.view.fragment;

import android.net.Uri;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.ReadAloudFragmentBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.practice.PracticeState;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.practice.adapter.ChoiceAnswerAdapter;
import com.rennevio.ui.practice.adapter.TagReorderCallback;
import com.rennevio.ui.practice.adapter.WordClickListener;
import com.rennevio.ui.practice.entity.AiExplans;
import com.rennevio.ui.practice.entity.AudioEntity;
import com.rennevio.ui.practice.entity.CategoryParam;
import com.rennevio.ui.practice.entity.CommentSucc;
import com.rennevio.ui.practice.entity.FrameWorkUser;
import com.rennevio.ui.practice.entity.HiwEntity;
import com.rennevio.ui.practice.entity.MediaError;
import com.rennevio.ui.practice.entity.PassExamEntity;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.ui.practice.entity.QuestionDetailItem;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
import com.rennevio.ui.practice.entity.QuestionParas;
import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.ui.practice.presenter.ExamCommentPresenter;
import com.rennevio.ui.practice.presenter.ExplanationPresenter;
import com.rennevio.ui.practice.presenter.FrameworkPresenter;
import com.rennevio.ui.practice.presenter.ProcessLogPresenter;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity;
import com.rennevio.ui.word.entity.AudioStatusEvent;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.ImageManager;
import com.rennevio.utils.TextProcessor;
import com.rennevio.utils.cache.AudioCacheKt;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.weight.pupwindow.ButtonPopupwindow;
import com.rennevio.weight.pupwindow.ExplanationPopupWindow;
import com.rennevio.weight.pupwindow.OneLinePopupWindow;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.rennevio.weight.textfillinview.AnswerRange;
import com.rennevio.weight.textfillinview.FillBlankView;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.ApeuniInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import contract.ExamCommentView;
import callbacks.ExplanationListener;
import rx.Subscription;
import rx.functions.Action1;
import statistics.StatisticsHelper;
import analytics.EventTracker;

/**
 * Implements the three callback interfaces so presenters can report comment and explanation
 * results, and the fill-blank view and choice adapters can report word taps, back into this
 * fragment; every view it touches is reached through the single binding inflated in onCreateView.
 */
public class QuestionDetailFragment extends BaseFragment implements ExamCommentView, WordClickListener, ExplanationListener {
    /**
     * Command codes for PlaybackHandler are negative so they never clash with the non-negative
     * what values that the progress loop uses to carry playback positions in milliseconds.
     */
    public static final int MSG_AUTO_PLAY = -1;
    public static final int MSG_LONG_PRESS = -2;
    public static final int MSG_SHORT_PRESS = -3;
    public static final int MSG_SHOW_DIALOG = -4;
    public static final int MSG_EXPLANATION_TIMEOUT = -5;

    /**
     * URL loaded or about to be loaded; chosen in bindQuestion from the saved audio tag and
     * replaced when the user picks another voice in showAudioPopup.
     */
    private String audioUrl;
    private String imageUrl;
    /**
     * Set by playAudio and consumed by the first STATE_READY, so only the first ready state after
     * a load arms the delayed auto-play; ready states after later seeks do not.
     */
    private boolean autoPlay = true;
    private List<HiwEntity> hiwWords;
    /**
     * While true, reaching the end of the audio posts the record event once; it is cleared after
     * that post, on a voice change and whenever an AudioStatusEvent syncs the position.
     */
    private boolean shouldReplay = true;
    /**
     * Handshake from the player listener to PlaybackProgressTask: the loop sees it set, schedules
     * MSG_AUTO_PLAY and clears it, so each load schedules auto-play at most once.
     */
    private boolean playPending = false;
    /**
     * True once the current audio first reached STATE_READY; it gates play taps, the speed picker
     * and AudioStatusEvent syncing, and is cleared when the user switches voice until the new
     * source is ready.
     */
    private boolean audioReady = false;
    /**
     * Set in onPause and by pausePlaybackIfPlaying when nothing is playing, cleared in onResume;
     * MSG_AUTO_PLAY starts playback only while it is false, unless the image viewer was opened.
     */
    private boolean paused = false;
    private List<HiwEntity> oneLineWords;
    /**
     * Set just before navigating to the image viewer and cleared in onResume; while set, onPause
     * leaves audio playing and a pending auto-play still goes ahead.
     */
    public boolean imageViewerOpen;
    /**
     * Range selection for the read-aloud word grid; once both ends are set the start word's index
     * is never above the end word's index.
     */
    private HiwEntity selectedWordStart;
    private HiwEntity selectedWordEnd;
    /**
     * Text of the selected read-aloud range, each word followed by a space; null while no complete
     * range is selected.
     */
    public String selectedText;
    /**
     * Loop condition of PlaybackProgressTask; onDestroy clears it to end the loop.
     */
    private boolean running = true;
    /**
     * hiws answers in word order: the word's text when its button is selected, an empty string
     * otherwise; showHiwCorrectAnswers appends to it and hands it to the fill-blank view.
     */
    private List<String> answerTexts =new ArrayList<>();
    /**
     * Set by highlightWords when the marked question text holds both 【 and 】;
     * setFrameworkVisibility shows the framework section only while it is true.
     */
    public boolean frameworkEnabled = false;
    private ButtonPopupwindow audioPopup;
    private ButtonPopupwindow speedPopup;
    /**
     * Playing state wanted after a seek: when the player reports a seek discontinuity while this
     * is true, the listener in playAudio calls play again.
     */
    private boolean playingState = true;
    /**
     * True only for essays when the framework input is enabled for this user.
     */
    public boolean isFrameworkQuestion = false;
    /**
     * Voice picker entries: one per item audio plus a trailing random entry with a null URL.
     */
    private List<PointEntity> audioOptions;
    private ExplanationPopupWindow explanationPopup;
    private OneLinePopupWindow vipTipPopup;
    /**
     * Set on STATE_ENDED; while set, auto-play is skipped and the next play tap seeks to 0 instead
     * of calling play.
     */
    private boolean playbackEnded;
    private Subscription examSubscription;
    private Subscription audioStatusSubscription;
    private SimpleExoPlayer player;
    private Player.EventListener playerListener;
    /**
     * True while the user drags the seek bar, so the progress loop stops pushing positions that
     * would move the thumb under the finger.
     */
    private boolean isTrackingTouch = false;

    /**
     * Argument keys written by newInstance and read back in onCreate; the framework user goes
     * under its own literal key.
     */
    public static final String QUESTION_TYPE_KEY = "TYPE_ART";
    public static final String QUESTION_BEAN_KEY = "TYPE_BEAN";
    public String questionType;
    private QuestionDetailItem questionItem;
    private QuestionItemAdditon questionAddition;
    private ChoiceAnswerAdapter answerAdapter;
    public ReadAloudFragmentBinding binding;
    private QuestionDetail questionDetail;
    private OneLinePopupWindow oneLinePopup;
    private Timer explanationTimer;
    /**
     * Built with the fragment, so the no-argument Handler constructor binds it to the looper of
     * the thread that creates the fragment; the progress loop and explanation timers post to it
     * from other threads.
     */
    private final PlaybackHandler playbackHandler = new PlaybackHandler(this);
    private FrameWorkUser frameworkUser;
    private ApeuniInfo apeInfo;
    private List<AnswerRange> answerRanges;
    private List<PointEntity> speedOptions;
    private ExamCommentPresenter questionPresenter;
    private ExplanationPresenter explanationPresenter;
    /**
     * Obtained through ViewModelProvider, so it lives as long as this fragment and reports its
     * result through the hasFrameworks LiveData.
     */
    private FrameworkPresenter frameworkViewModel;
    private ProcessLogPresenter errorPresenter;
    /**
     * Count of re-prepares after player errors for the current source; playAudio resets it, and
     * three retries are allowed before the error is logged.
     */
    int retryCount = 0;
    /**
     * 创建fragment，
     *
     * @param questionType 第一个参数
     * @param questionDetail 第二个参数
     * @return fragment对象
     */
    public static QuestionDetailFragment newInstance(String questionType, QuestionDetail questionDetail, FrameWorkUser frameworkUser) {
        // All values travel as Serializable arguments, so the fragment can be recreated by the
        // system and onCreate reads them back; a fragment made without this method has null
        // arguments and onCreate would throw.
        QuestionDetailFragment fragment = new QuestionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTION_TYPE_KEY, questionType);
        bundle.putSerializable(QUESTION_BEAN_KEY, questionDetail);
        bundle.putSerializable("FRAMEWORK_DETAIL", frameworkUser);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // User settings are read from shared preferences here and again in onResume, so a speed or
        // audio tag saved while this screen was in the background is used on the next load.
        userInfo = SPUtils.getUserInfo(context);
        //获取参数
        questionType = getArguments().getString(QUESTION_TYPE_KEY);
        questionDetail = (QuestionDetail) getArguments().getSerializable(QUESTION_BEAN_KEY);
        frameworkUser = (FrameWorkUser) getArguments().getSerializable("FRAMEWORK_DETAIL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the binding is created here; set-up waits for onViewCreated because
        // observeFrameworkResult needs getViewLifecycleOwner, which exists only once the view
        // does.
        binding = ReadAloudFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Order matters: the presenters exist before any callback can fire, the polling thread starts
     * before bindQuestion can load audio, and the LiveData observer is attached last on the view
     * lifecycle.
     */
    private void initData() {
        //初始化数据
        if (questionDetail != null) {
            // Without questionDetail both stay null and bindQuestion does nothing, leaving the
            // layout as inflated.
            questionItem = questionDetail.getQuestionInfo();
            questionAddition = questionDetail.getItem_addition();
        }
        questionPresenter = new ExamCommentPresenter(context, this);
        errorPresenter = new ProcessLogPresenter(context);
        explanationPresenter = new ExplanationPresenter(context, this);
        frameworkViewModel = new ViewModelProvider(this).get(FrameworkPresenter.class);
        startLoadingTask(questionType);
        bindQuestion(this.questionType, this.questionItem, this.questionAddition);
        subscribeEvents();
        observeFrameworkResult();
    }

    /**
     * 根据题目类型显示不同的UI界面和设置，展示考试结果
     *
     * @param questionType
     * @param item
     * @param addition
     */
    private void bindQuestion(String questionType, QuestionDetailItem item, QuestionItemAdditon addition) {
        // Nothing is bound unless both the item and its addition are present.
        if (item != null && addition != null) {
            // apeInfo is read fresh on each bind; its isBc flag hides the exam button and its
            // question-framework flag enables the framework input for essays.
            apeInfo = SPUtils.getApeInfo(context);
            frameworkEnabled = false;
            binding.relativeLayout2.setVisibility(View.GONE);
            if (apeInfo != null && apeInfo.isBc()) {
                binding.textView9.setVisibility(View.GONE);
            } else {
                // Otherwise the exam button shows only when the item kind is not for_beginner and
                // exam practice is enabled in PracticeState.
                binding.textView9.setVisibility(!"for_beginner".equals(item.getKind()) && PracticeState.examEnabled ? View.VISIBLE : View.GONE);
            }
            // With exam records enabled, an existing comment id turns the button red with the
            // record label; with no id, or records disabled, it stays blue and shows the exam
            // count.
            if (PracticeState.examRecordEnabled) {
                binding.textView9.setBackgroundResource(addition.getExam_comment_id() == null ? R.drawable.bg_blue_circle : R.drawable.bg_red_circle);
                binding.textView9.setTextColor(addition.getExam_comment_id() == null ? context.getResources().getColor(R.color.color_blue_nodark) : context.getResources().getColor(R.color.color_red_1));
                binding.textView9.setText(addition.getExam_comment_id() == null ? String.format(getString(R.string.tv_sure_confirmed), addition.getExam_count()) : getString(R.string.tv_mine_exam_record));
            } else {
                binding.textView9.setBackgroundResource(R.drawable.bg_blue_circle);
                binding.textView9.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                binding.textView9.setText(String.format(getString(R.string.tv_sure_confirmed), addition.getExam_count()));
            }
            binding.textView11.setText(item.getName());
            // The saved audio tag chooses the voice; a missing userInfo behaves like no saved tag.
            String audioTag = userInfo == null ? null : userInfo.getAudioTag();
            // Items without an audio list use their single audio_url, and the picker label reads
            // random.
            if (item.getAudios() == null || item.getAudios().size() <= 0) {
                binding.textView12.setText(getString(R.string.tv_radom));
                audioUrl = item.getAudio_url();
            } else {
                // Builds picker entries from the item's audios plus a final random entry, so
                // audioOptions holds one more entry than the item has audios; a voice whose tag
                // equals the saved tag is chosen while building.
                audioOptions = new ArrayList<>();
                for (int i = 0; i < item.getAudios().size(); i++) {
                    AudioEntity audio = (AudioEntity) item.getAudios().get(i);
                    audioOptions.add(new PointEntity(audio.getLabel(), audio.getAudio_url(), audio.getTag()));
                    if (TextUtils.isEmpty(audioTag) == false && audio.getTag().equals(audioTag)) {
                        audioUrl = audio.getAudio_url();
                        binding.textView12.setText(audio.getLabel());
                    }
                }
                audioOptions.add(new PointEntity(getString(R.string.tv_radom), null, "random"));
                // No voice matched: a saved tag of random picks a voice by chance, while any other
                // tag, or none, falls back to the first entry.
                if (TextUtils.isEmpty(audioUrl)) {
                    if (TextUtils.isEmpty(audioTag) == false && audioTag.equals("random")) {
                        List<AudioEntity> tempList = new ArrayList<>();
                        tempList.addAll(item.getAudios());
                        boolean found = false;
                        for (int i = 0; i < item.getAudios().size(); i++) {
                            AudioEntity audio = (AudioEntity) item.getAudios().get(i);
                            // The first label containing (IN) is the fallback. num is drawn from 1
                            // to 100, and from 4 upward another voice replaces it at index num %
                            // others; for example num 50 with three other voices picks index 2,
                            // while num 1 to 3 keeps the (IN) voice.
                            if (audio.getLabel().contains("(IN)") || audio.getLabel().contains("(in)")) {
                                audioUrl = audio.getAudio_url();
                                tempList.remove(audio);
                                if (tempList.size() > 0) {
                                    int num = new Random().nextInt(100) + 1;
                                    if (num > 3) {
                                        audioUrl = tempList.get(num % tempList.size()).getAudio_url();
                                    }
                                }
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            // 没有标记为(IN)的音频时随机选一个
                            int num = item.getAudios().size();
                            int random = new Random().nextInt(num);
                            audioUrl = audioOptions.get(random).getRedio_url();
                        }
                        binding.textView12.setText(getString(R.string.tv_radom));
                    } else {
                        audioUrl = audioOptions.get(0).getRedio_url();
                        binding.textView12.setText(audioOptions.get(0).getText());
                    }
                }
            }
            // On tablets the image keeps its own width instead of the layout's width.
            if (CheckUtils.isTablet(context)) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.imageView3.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.imageView3.setLayoutParams(params);
            }
            //分类
            switch (questionType) {
                case "retell_lectures":
                case "summarize_group_discussions":
                    break;
                case "core_swts":
                case "swts":
                    // core_swts and swts colour the marked text into view5 and then carry on into
                    // the write_emails set-up below, as there is no break between them.
                    highlightWords(binding.view5, item.getMark_question());
                case "write_emails":
                    resetAnswerViews();
                    binding.view3.setVisibility(View.VISIBLE);
                    binding.view2.setVisibility(View.VISIBLE);
                    binding.textView1.setText(item.getQuestion());
                    binding.textView1.setVisibility(View.VISIBLE);
                    binding.linearLayout2.setVisibility(View.VISIBLE);
                    // The counter starts at zero; the TextWatcher added in bindListeners updates
                    // it as the user types.
                    binding.textView2.setText(String.format(getString(R.string.tv_answer_count_num), 0));
                    setClickableWords(binding.textView1, item.getQuestion());
                    return;
                case "ptea_respond_situations":
                case "respond_situations":
                    binding.textView1.setVisibility(View.VISIBLE);
                    setClickableWords(binding.textView1, item.getText());
                    break;
                case "core_ssts":
                case "ssts":
                    // These types show the answer editor and its counter together with the audio
                    // bar, then start audio.
                    binding.view3.setVisibility(View.VISIBLE);
                    binding.view2.setVisibility(View.VISIBLE);
                    binding.linearLayout2.setVisibility(View.VISIBLE);
                    binding.textView2.setText(String.format(getString(R.string.tv_answer_count_num), 0));
                    binding.relativeLayout4.setVisibility(View.VISIBLE);
                    binding.relativeLayout3.setVisibility(View.VISIBLE);
                    try {
                        playAudio(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                case "essays":
                    // The framework input appears only when isEnglish is false and apeInfo enables
                    // question frameworks; a framework passed in through newInstance is bound
                    // straight away.
                    if (!isEnglish && apeInfo != null && apeInfo.isQuestion_framework()) {
                        isFrameworkQuestion = true;
                        binding.relativeLayout2.setVisibility(View.VISIBLE);
                        binding.textView7.setVisibility(View.GONE);
                        binding.textView3.setVisibility(View.VISIBLE);
                        binding.textView3.setText(context.getString(R.string.tv_frame_work_input));
                        binding.textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frame_work_add, 0);
                        if (frameworkUser != null) {
                            bindFrameworkUser(frameworkUser);
                        }
                    } else {
                        isFrameworkQuestion = false;
                        binding.relativeLayout2.setVisibility(View.GONE);
                    }
                    //状态 问题
                    resetAnswerViews();
                    binding.view3.setVisibility(View.VISIBLE);
                    binding.view2.setVisibility(View.VISIBLE);
                    binding.textView1.setText(item.getQuestion());
                    binding.textView1.setVisibility(View.VISIBLE);
                    binding.linearLayout2.setVisibility(View.VISIBLE);
                    binding.textView2.setText(String.format(getString(R.string.tv_answer_count_num), 0));
                    setClickableWords(binding.textView1, item.getQuestion());
                    return;
                case "fib_rd":
                    resetAnswerViews();
                    binding.fillBlankView.setVisibility(View.VISIBLE);
                    // fib_rd choices are one flat list of strings shared by every blank, stored
                    // under key 0 and passed with type true so setupChoiceBlank hands this map
                    // over unchanged.
                    if (item.getChoices() != null && !item.getChoices().isEmpty() && item.getChoices().get(0) instanceof String) {
                        List choices = item.getChoices();
                        List<PointEntity> points = new ArrayList<>();
                        if (choices != null && choices.size() > 0) {
                            for (int i = 0; i < choices.size(); i++) {
                                points.add(new PointEntity(i, (String) choices.get(i), null, null, null));
                            }
                        }
                        Map<Integer, List<PointEntity>> map = new HashMap<>();
                        map.put(0, points);
                        setupChoiceBlank(item.getText(), map, true);
                    }
                    return;
                case "fib_wr":
                    resetAnswerViews();
                    binding.fillBlankView.setVisibility(View.VISIBLE);
                    // fib_wr choices are per-blank lists of strings; list i becomes the options
                    // for blank i, and type false makes setupChoiceBlank re-key them by word
                    // position.
                    if (item.getChoices() != null && !item.getChoices().isEmpty() && item.getChoices().get(0) instanceof List) {
                        List choices = item.getChoices();
                        Map<Integer, List<PointEntity>> map = new HashMap<>();
                        if (choices != null && choices.size() > 0 && item.getChoices().get(0) instanceof List) {
                            for (int i = 0; i < choices.size(); i++) {
                                List<PointEntity> points = new ArrayList<>();
                                // Only the first element of the first inner list is type-checked;
                                // when it is not a String every blank gets an empty option list.
                                if (((List) choices.get(0)).get(0) instanceof String) {
                                    for (int j = 0; j < ((List) choices.get(i)).size(); j++) {
                                        points.add(new PointEntity((String) ((List) choices.get(i)).get(j)));
                                    }
                                }
                                map.put(i, points);
                            }
                        }
                        setupChoiceBlank(item.getText(), map, false);
                    }
                    return;
                case "read_alouds":
                    resetAnswerViews();
                    // The activity's oneLineMode chooses between the tappable word grid and plain
                    // text; switching back to plain text clears any range selected earlier.
                    if (((QuestionDetailActivity) context).oneLineMode) {
                        binding.fixGridLayoutV2.setVisibility(View.VISIBLE);
                        binding.textView1.setVisibility(View.GONE);
                        binding.textView5.setVisibility(View.VISIBLE);
                        binding.linearLayout3.setBackgroundColor(context.getResources().getColor(R.color.color_gray_20_000));
                    } else {
                        //本界面取消所有的选中状态，返回初始时候
                        for (int i = 0; i < binding.fixGridLayoutV2.getChildCount(); i++) {
                            oneLineWords.get(i).setSelected(false);
                            ((ConstraintLayout) binding.fixGridLayoutV2.getChildAt(i)).getChildAt(0).setBackgroundColor(context.getResources().getColor(R.color.color_gray_20_000));
                        }
                        selectedWordStart = null;
                        selectedWordEnd = null;
                        selectedText = null;
                        binding.fixGridLayoutV2.setVisibility(View.GONE);
                        binding.textView1.setVisibility(View.VISIBLE);
                        binding.textView5.setVisibility(View.GONE);
                        binding.linearLayout3.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                    // Both views are filled every time, so setAnswerVisibility can switch modes
                    // later without binding again.
                    setClickableWords(binding.textView1, item.getText());
                    showOneLineWords(item.getText());
                    return;
                case "describe_images":
                    //状态 放大的图片
                    resetAnswerViews();
                    // The spacer above the image is set to 20 dp so the picture sits below the
                    // title.
                    RelativeLayout.LayoutParams imvParams = (RelativeLayout.LayoutParams) binding.view4.getLayoutParams();
                    imvParams.height = DensityUtil.dp2px(20.0F);
                    binding.view4.setLayoutParams(imvParams);
                    binding.view2.setVisibility(View.VISIBLE);
                    binding.relativeLayout1.setVisibility(View.VISIBLE);
                    imageUrl = item.getImage_url();
                    ImageManager.loadImageDetail(context, imageUrl, binding.imageView3, R.mipmap.default_banner);
                    return;
                case "repeat_sentences":
                case "answer_questions":
                    // These types show the audio bar and a shortened spacer, then start audio; the
                    // spacer height is given in raw pixels.
                    binding.relativeLayout4.setVisibility(View.VISIBLE);
                    binding.relativeLayout3.setVisibility(View.VISIBLE);
                    binding.view2.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams shortParams = (LinearLayout.LayoutParams) binding.view2.getLayoutParams();
                    shortParams.height = 51;
                    binding.view2.setLayoutParams(shortParams);
                    try {
                        playAudio(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                case "ro":
                    // The ro layout shows a small right-aligned hint above a RecyclerView of
                    // paragraphs with tighter padding.
                    binding.textView1.setPadding(DensityUtil.dp2px(16.0F), DensityUtil.dp2px(5.0F), DensityUtil.dp2px(16.0F), 0);
                    binding.linearLayout4.setPadding(DensityUtil.dp2px(16.0F), DensityUtil.dp2px(-4.0F), DensityUtil.dp2px(16.0F), 0);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                    linearParams.setMargins(0, 0, 0, DensityUtil.dp2px(16.0F));
                    binding.recyclerView.setLayoutParams(linearParams);
                    binding.textView1.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams rdParams = (RelativeLayout.LayoutParams) binding.textView1.getLayoutParams();
                    rdParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.textView1.setLayoutParams(rdParams);
                    binding.textView1.setCompoundDrawablePadding(DensityUtil.dp2px(4.0F));
                    binding.textView1.setText(getString(R.string.tv_please_point_with_long_time));
                    binding.textView1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ro_remin, 0, 0, 0);
                    resetAnswerViews();
                    binding.textView1.setTextColor(context.getResources().getColor(R.color.color_gray_11));
                    binding.textView1.setTextSize(13.0F);
                    binding.textView1.setGravity(Gravity.RIGHT);
                    binding.linearLayout4.setVisibility(View.VISIBLE);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // The adapter receives the item's paragraphs, and ItemTouchHelper with
                    // TagReorderCallback handles row drags; getParasAnswers later reads the order
                    // back from the adapter.
                    answerAdapter = new ChoiceAnswerAdapter(context, item.getParas(), false, questionType, this);
                    binding.recyclerView.setAdapter(answerAdapter);
                    TagReorderCallback callback = new TagReorderCallback(answerAdapter);
                    ItemTouchHelper helper = new ItemTouchHelper(callback);
                    helper.attachToRecyclerView(binding.recyclerView);
                    return;
                case "hiws":
                    binding.relativeLayout4.setVisibility(View.VISIBLE);
                    binding.relativeLayout3.setVisibility(View.VISIBLE);
                    // Words become toggle buttons through setupReadingWords; the selections are
                    // graded later by showHiwCorrectAnswers.
                    setupReadingWords(item.getText());
                    try {
                        playAudio(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                case "wfds":
                    binding.view3.setVisibility(View.VISIBLE);
                    binding.view2.setVisibility(View.VISIBLE);
                    binding.linearLayout2.setVisibility(View.VISIBLE);
                    binding.textView2.setText(String.format(getString(R.string.tv_answer_count_num), 0));
                    binding.relativeLayout4.setVisibility(View.VISIBLE);
                    binding.relativeLayout3.setVisibility(View.VISIBLE);
                    // The editor takes focus and a TYPE_SHOW_KEYBROAD event asks listeners to show
                    // the keyboard before audio starts.
                    binding.editText.requestFocus();
                    RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_KEYBROAD"));
                    try {
                        playAudio(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                case "l_fib":
                    binding.fillBlankView.setVisibility(View.VISIBLE);
                    binding.relativeLayout4.setVisibility(View.VISIBLE);
                    binding.relativeLayout3.setVisibility(View.VISIBLE);
                    // Blanks are built from the item text by setupFillBlank; tapping one goes
                    // through the activity's input box.
                    setupFillBlank(item.getText());
                    try {
                        playAudio(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                case "l_hcs":
                case "l_mcm":
                case "l_mcs":
                case "l_smw":
                    //状态 浅色文字 题干 深色问题 选项
                    binding.linearLayout4.setVisibility(View.VISIBLE);
                    binding.relativeLayout4.setVisibility(View.VISIBLE);
                    binding.relativeLayout3.setVisibility(View.VISIBLE);
                    binding.textView6.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams textV6Params = (LinearLayout.LayoutParams) binding.textView6.getLayoutParams();
                    textV6Params.topMargin = 19;
                    binding.textView6.setLayoutParams(textV6Params);
                    binding.textView6.setText(item.getQuestion());
                    setClickableWords(binding.textView6, item.getQuestion());
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    //选项 题干
                    if (questionType.equals("l_mcm")) {
                        answerAdapter = new ChoiceAnswerAdapter(context, item.getChoices(), false, false, questionType, this);
                    } else {
                        answerAdapter = new ChoiceAnswerAdapter(context, item.getChoices(), false, questionType, this);
                    }
                    binding.recyclerView.setAdapter(answerAdapter);
                    try {
                        //播放
                        playAudio(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                case "r_mcm":
                case "r_mcs":
                    //状态 浅色文字 题干 深色问题 选项
                    resetAnswerViews();
                    // The passage goes into textView1 and the question into textView6, both with
                    // clickable words, above the choice list; these types have no audio.
                    binding.textView1.setVisibility(View.VISIBLE);
                    binding.view1.setVisibility(View.VISIBLE);
                    binding.linearLayout4.setVisibility(View.VISIBLE);
                    binding.textView1.setText(item.getText());
                    setClickableWords(binding.textView1, item.getText());
                    binding.textView6.setVisibility(View.VISIBLE);
                    binding.textView6.setText(item.getQuestion());
                    setClickableWords(binding.textView6, item.getQuestion());
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    //选项 题干
                    if (questionType.equals("r_mcm")) {
                        answerAdapter = new ChoiceAnswerAdapter(context, item.getChoices(), false, false, questionType, this);
                    } else {
                        answerAdapter = new ChoiceAnswerAdapter(context, item.getChoices(), false, questionType, this);
                    }
                    binding.recyclerView.setAdapter(answerAdapter);
                    return;
                default:
                    return;
            }
            // 口语题：有图片时显示图片，然后播放音频
            if (!TextUtils.isEmpty(item.getImage_url())) {
                binding.view4.setVisibility(View.GONE);
                binding.view2.setVisibility(View.VISIBLE);
                binding.relativeLayout1.setVisibility(View.VISIBLE);
                imageUrl = item.getImage_url();
                ImageManager.loadImageDetail(context, imageUrl, binding.imageView3, R.mipmap.default_banner);
            } else {
                binding.relativeLayout1.setVisibility(View.GONE);
            }
            binding.relativeLayout4.setVisibility(View.VISIBLE);
            binding.relativeLayout3.setVisibility(View.VISIBLE);
            binding.view2.setVisibility(View.VISIBLE);
            // The spacer is set to 32 raw pixels in this section.
            LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) binding.view2.getLayoutParams();
            viewParams.height = 32;
            binding.view2.setLayoutParams(viewParams);
            try {
                playAudio(audioUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts words by splitting trimmed text on runs of whitespace, so "  to   be " gives 2 and
     * whitespace-only text gives 0.
     */
    private void updateAnswerCount(Editable s) {
        try {
            //答案计数改变
            if (TextUtils.isEmpty(s.toString())) {//如果为空，代表删除到没有文章的时候，设置为已填写状态为0的显示
                // Emptying the editor also forgets the chosen framework and resets the framework
                // button; whitespace-only text does not take this path, so the framework stays
                // bound.
                frameworkUser = null;
                binding.textView7.setVisibility(View.GONE);
                binding.textView3.setText(context.getString(R.string.tv_frame_work_input));
                binding.textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frame_work_add, 0);
                binding.textView2.setText(String.format(getString(R.string.tv_answer_count_num), 0));
            } else {//如果为不为空的时候的情况
                String trimmed = s.toString().trim();
                int length = trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length; //使用split按空格分割后的整个数组的长度作为字数
                binding.textView2.setText(String.format(getString(R.string.tv_answer_count_num), length));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 将texts数组转换为AnswerRange列表
    private void setupFillBlank(String text) {
        // Splits on single spaces, so every offset below assumes one space between tokens. Tokens
        // starting with ** become a fixed blank marker: "The **cat sat" becomes "The ________✎
        // sat" with ranges 0 to 3, 4 to 13 as blank 0, and 14 to 17.
        String[] texts = text.split(" ");
        // 创建对应的数据范围
        answerRanges = new ArrayList<>();
        StringBuffer buffer = new StringBuffer();
        for (String s : texts) {
            if (s.startsWith("**")) {
                buffer.append("________✎ ");
            } else {
                buffer.append(s + " ");
            }
        }
        String newText = buffer.toString().trim();
        String[] newTexts = newText.split(" ");
        int start = 0;
        int optionId = 0;
        // Blank ids count up from 0 in reading order, and each token moves start by its length
        // plus one for the space used in the join.
        for (int i = 0; i < newTexts.length; i++) {
            if (newTexts[i].equals("________✎")) {
                answerRanges.add(new AnswerRange(start, start + newTexts[i].length(), true, optionId));
                optionId++;
            } else {
                answerRanges.add(new AnswerRange(start, start + newTexts[i].length(), false));
            }
            start += newTexts[i].length() + 1;
        }
        binding.fillBlankView.setData(newText, answerRanges);
        binding.fillBlankView.setWordListener(this);
        // A tapped blank reports its position, which is kept in blankIndex so fillInputAnswer can
        // write the activity's input back into the same blank.
        binding.fillBlankView.setWindowListener(new FillBlankView.WindowListener() {
            @Override
            public void showInput(String result, int position) {
                if (context instanceof QuestionDetailActivity) {
                    blankIndex = position;
                    QuestionDetailActivity activity = (QuestionDetailActivity) context;
                    // 显示输入框
                    activity.showInputBox(result);
                    toggleSoftInput(((QuestionDetailActivity) context), true);
                }
            }
        });
    }

    /**
     * Blank position last reported by showInput; fillInputAnswer writes into it.
     */
    private int blankIndex;

    // 将texts数组转换为AnswerRange列表
    private void setupChoiceBlank(String text, Map<Integer, List<PointEntity>> list, boolean type) {
        // Builds the same offsets as setupFillBlank with the ▼ marker, plus a map keyed by word
        // index that holds the option list for blank words and null for other words. For "A **x b
        // **y" with option lists L0 and L1 the word map is {0: null, 1: L0, 2: null, 3: L1}.
        Map<Integer, List<PointEntity>> listMap = new HashMap<>();
        String[] texts = text.split(" ");
        // 创建对应的数据范围
        answerRanges = new ArrayList<>();
        StringBuilder buffer = new StringBuilder();
        for (String s : texts) {
            if (s.startsWith("**")) {
                buffer.append("________▼ ");
            } else {
                buffer.append(s);
                buffer.append(" ");
            }
        }
        String newText = buffer.toString().trim();
        String[] newTexts = newText.split(" ");
        int start = 0;
        int optionId = 0;
        for (int i = 0; i < newTexts.length; i++) {
            if (newTexts[i].equals("________▼")) {
                listMap.put(i, list.get(optionId));
                answerRanges.add(new AnswerRange(start, start + newTexts[i].length(), true, optionId));
                optionId++;
            } else {
                listMap.put(i, null);
                answerRanges.add(new AnswerRange(start, start + newTexts[i].length(), false));
            }
            start += newTexts[i].length() + 1;
        }
        // type true passes the caller's map (fib_rd's single list under key 0); type false passes
        // the word-indexed map built above.
        binding.fillBlankView.setData(newText, answerRanges, "TEXT_SELECT", type ? list : listMap);
        binding.fillBlankView.setWordListener(this);
    }

    /**
     * Swaps the fill-blank view for a grid of word buttons; each tap flips the word's selected
     * flag and its colour between green and black, and the flag is what showHiwCorrectAnswers
     * grades.
     */
    private void showWordButtons(String[] texts) {
        binding.fillBlankView.setVisibility(View.GONE);
        binding.fixGridLayout.setVisibility(View.VISIBLE);
        binding.linearLayout3.setBackgroundColor(context.getResources().getColor(R.color.color_gray_20_000));
        // 添加单词按钮
        if (texts != null && texts.length > 0) {
            hiwWords = new ArrayList<>();
            for (int i = 0; i < texts.length; i++) {
                hiwWords.add(new HiwEntity(texts[i], false));
            }
        }
        for (int i = 0; i < hiwWords.size(); i++) {
            HiwEntity entry = hiwWords.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.tv_fix, null);
            TextView wordView = view.findViewById(R.id.tv_word);
            wordView.setText(entry.getContent());
            wordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entry.setSelected(!entry.isSelected());
                    //改颜色
                    wordView.setTextColor(entry.isSelected() ? context.getResources().getColor(R.color.color_green_nodark) : context.getResources().getColor(R.color.color_black));
                }
            });
            wordView.setTextColor(entry.isSelected() ? context.getResources().getColor(R.color.color_green_nodark) : context.getResources().getColor(R.color.color_black));
            binding.fixGridLayout.addView(view);
        }
    }

    /**
     * Wires each view to its handler once per view; the editor watcher keeps the word counter
     * current for every edit.
     */
    private void bindListeners() {
        //事件监听
        binding.imageView3.setOnClickListener(v -> onImageClick(v));
        binding.imageView2.setOnClickListener(v -> onImageButtonClick(v));
        binding.textView7.setOnClickListener(v -> onFrameworkClick(v));
        binding.textView3.setOnClickListener(v -> onSubmitClick(v));
        binding.textView12.setOnClickListener(v -> onAudioSelectClick(v));
        binding.textView9.setOnClickListener(v -> onExamClick(v));
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateAnswerCount(s);
            }
        });
        binding.imageView1.setOnClickListener(v -> onPlayClick(v));
        binding.textView8.setOnClickListener(v -> onSpeedClick(v));
    }

    /**
     * Three RxBus subscriptions: TopicEvent reveals answers, PassExamEntity updates the exam
     * button, and AudioStatusEvent mirrors another player's position.
     */
    private void subscribeEvents() {
        //订阅事件
        subscription = RxBus.getDefault().toObservable(TopicEvent.class).subscribe(new Action1<TopicEvent>() {
            @Override
            public void call(TopicEvent topicEvent) {
                //过滤TypeEvent数据类型
                if (topicEvent != null) {
                    switch (topicEvent.getType()) {
                        case "TYPE_SHOW_RECORD":
                            //显示题目正确答案
                            if (answerAdapter != null && answerAdapter.getList() != null && answerAdapter.getList().size() > 0) {
                                for (int i = 0; i < answerAdapter.getList().size(); i++) {
                                    if (answerAdapter.getList().get(i) instanceof QuestionChoice) {
                                        if (((QuestionChoice) answerAdapter.getList().get(i)).isCorrect()) {
                                            if (((QuestionChoice) answerAdapter.getList().get(i)).isSelected()) {
                                                ((QuestionChoice) answerAdapter.getList().get(i)).setBackColor(21);
                                            } else {
                                                ((QuestionChoice) answerAdapter.getList().get(i)).setBackColor(22);
                                            }
                                        } else {
                                            if (((QuestionChoice) answerAdapter.getList().get(i)).isSelected()) {
                                                ((QuestionChoice) answerAdapter.getList().get(i)).setBackColor(20);
                                            } else {
                                                ((QuestionChoice) answerAdapter.getList().get(i)).setBackColor(23);
                                            }
                                        }
                                    }
                                }
                                answerAdapter.setSelectable(false);
                                answerAdapter.notifyDataSetChanged();
                            }
                            //显示答案
                            if (questionType.equals("hiws")) {
                                showHiwCorrectAnswers(questionItem.getText());
                            } else if (questionType.equals("fib_wr") || questionType.equals("fib_rd")) {
                                fillCorrectAnswers(questionItem.getText());
                            } else if (questionType.equals("l_fib")) {
                                fillCorrectAnswers(questionItem.getText());
                            }
                            break;
                    }
                }
            }
        });
        examSubscription = RxBus.getDefault().toObservable(PassExamEntity.class).subscribe(new Action1<PassExamEntity>() {
            @Override
            public void call(PassExamEntity topicEvent) {
                if (topicEvent != null) {
                    // A passed exam stores the new comment id and count; a failed one lowers the
                    // count, never below zero, and clears the comment id only when the event asks
                    // for it.
                    if (topicEvent.isPassed()) {
                        questionAddition.setExam_comment_id(topicEvent.getId());
                        questionAddition.setExam_count(topicEvent.getExam_count());
                        if (PracticeState.examRecordEnabled) {
                            binding.textView9.setBackgroundResource(R.drawable.bg_red_circle);
                            binding.textView9.setTextColor(context.getResources().getColor(R.color.color_red_1));
                            binding.textView9.setText(getString(R.string.tv_mine_exam_record));
                        } else {
                            binding.textView9.setBackgroundResource(R.drawable.bg_blue_circle);
                            binding.textView9.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                            binding.textView9.setText(String.format(getString(R.string.tv_sure_confirmed), questionAddition.getExam_count()));
                        }
                    } else {
                        questionAddition.setExam_count(Math.max((questionAddition.getExam_count() - 1), 0));
                        if (topicEvent.isClean()) {
                            questionAddition.setExam_comment_id(null);
                        }
                        binding.textView9.setBackgroundResource(R.drawable.bg_blue_circle);
                        binding.textView9.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                        binding.textView9.setText(String.format(QuestionDetailFragment.this.getString(R.string.tv_sure_confirmed), questionAddition.getExam_count()));
                    }
                }
            }
        });
        audioStatusSubscription = RxBus.getDefault().toObservable(AudioStatusEvent.class).subscribe(new Action1<AudioStatusEvent>() {
            @Override
            public void call(AudioStatusEvent topicEvent) {
                // Runs only once audio is ready. The seek makes the player report a discontinuity,
                // and the listener in playAudio then resumes play if the event said playing;
                // shouldReplay is cleared so reaching the end from here posts no record event.
                if (topicEvent != null && audioReady) {
                    if (player != null) {
                        shouldReplay = false;
                        playingState = topicEvent.isPlaying();
                        player.seekTo(topicEvent.getCurrentPosition());
                        playbackEnded = topicEvent.isFinished();
                    }
                }
            }
        });
    }

    /**
     * Labels come from the video_speed string array; showSpeedPopup later parses the chosen label
     * as a float, so each entry must be numeric.
     */
    private void loadSpeedOptions() {
        speedOptions = new ArrayList();
        String[] speeds = context.getResources().getStringArray(R.array.video_speed);
        for (int i = 0; i < speeds.length; i++) {
            speedOptions.add(new PointEntity(speeds[i]));
        }
    }

    /**
     * The image itself and its button both open the same viewer.
     */
    private void onImageClick(View view) {
        openImageViewer();
    }

    private void onImageButtonClick(View view) {
        openImageViewer();
    }

    /**
     * Opens the detail page of the framework bound to this answer; ignored while the explanation
     * popup is up, as most taps here are, or when no framework is bound.
     */
    private void onFrameworkClick(View view) {
        if (isExplanationShowing()) {
            return;
        }
        if (frameworkUser != null) {
            EventTracker.trackEvent(context, "1002399");
            bundle = new Bundle();
            bundle.putSerializable("FRAMEWORK_ID", frameworkUser.getQuestion_framework_id());
            AppNavigator.openFrameworkDetail(context, bundle);
        }
    }

    /**
     * Asks the framework model for the first page of frameworks for this type; the answer arrives
     * through hasFrameworks in observeFrameworkResult, which chooses the next page.
     */
    private void onSubmitClick(View view) {
        if (isExplanationShowing()) {
            return;
        }
        if (frameworkUser == null) {
            EventTracker.trackEvent(context, "1002395");
        }
        BaseSubscriber.closeCurrentLoadingDialog();
        frameworkViewModel.loadUserEntity(firstPage, pageSize, questionType);
    }

    private void onAudioSelectClick(View view) {
        if (isExplanationShowing()) {
            return;
        }
        showAudioPopup(view);
    }

    /**
     * If the activity returns true from ensureKeyboardHidden the tap ends there, so the exam page
     * opens on a later tap.
     */
    private void onExamClick(View view) {
        if (context instanceof QuestionDetailActivity) {
            if (((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                return;
            }
        }
        openExamPage();
    }

    /**
     * With a stored comment id the record page opens; otherwise the report page opens with the
     * confirm dialog flag. Nothing happens without questionAddition.
     */
    private void openExamPage() {
        if (isExplanationShowing() || questionItem == null) {
            return;
        }
        if (questionAddition != null) {
            if (questionAddition.getExam_comment_id() != null) {
                bundle = new Bundle();
                bundle.putSerializable("PAGE_TYPE", questionType);
                bundle.putSerializable("EXAM_ID", questionItem.getId());
                AppNavigator.openExamRecord(context, bundle);
                return;
            }
            EventTracker.trackEvent(context, "1002040");
            bundle = new Bundle();
            bundle.putSerializable("PAGE_TYPE", questionType);
            bundle.putSerializable("SHOW_DIALOG", "TYPE_QUESTION");
            bundle.putSerializable("EXAM_ID", questionItem.getId());
            AppNavigator.openExamReport(context, bundle);
        }
    }

    private void onPlayClick(View view) {
        togglePlayback();
    }

    /**
     * A tap while playing pauses. Otherwise playingState is set; after the end it seeks to 0 and
     * the seek's discontinuity callback restarts play, before the end it plays directly once audio
     * is ready and pauses the activity's speaking record. The icon switches to stop in both cases,
     * even if audio is not ready.
     */
    private void togglePlayback() {
        if (isExplanationShowing()) {
            return;
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                binding.imageView1.setImageResource(R.drawable.ic_redio_start);
                return;
            }
            playingState = true;
            if (playbackEnded) {
                // 播放结束后从头开始
                player.seekTo(0L);
                playbackEnded = false;
            } else if (audioReady) {
                player.play();
                if (context instanceof QuestionDetailActivity) {
                    ((QuestionDetailActivity) context).pauseSpeakingRecord();
                }
            }
            binding.imageView1.setImageResource(R.drawable.ic_redio_stop);
        }
    }

    /**
     * The speed picker opens only once audio is ready, so speedOptions, loaded in
     * startLoadingTask, is in place.
     */
    private void onSpeedClick(View view) {
        if (isExplanationShowing()) {
            return;
        }
        if (audioReady) {
            showSpeedPopup(view);
        }
    }

    /**
     * true opens the framework input page and tells it whether the editor already holds non-blank
     * text; false opens the framework list; null is ignored.
     */
    private void observeFrameworkResult() {
        frameworkViewModel.getHasFrameworks().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasFramework) {
                if (hasFramework != null) {
                    if (hasFramework) {
                        bundle = new Bundle();
                        bundle.putSerializable("FRAMEWORK_QUESTION_TYPE", questionType);
                        bundle.putSerializable("FRAMEWORK_HAVE", !TextUtils.isEmpty(binding.editText.getText().toString().trim()));
                        AppNavigator.openFrameworkQuestionInput(context, bundle);
                    } else {
                        bundle = new Bundle();
                        bundle.putSerializable("FRAMEWORK_QUESTION_TYPE", questionType);
                        AppNavigator.openFrameworkQuestionList(context, bundle);
                    }
                }
            }
        });
    }

    /**
     * Logs only when both the message and the path are non-empty.
     */
    private void sendMediaError(String message, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        MediaError mediaError = new MediaError(message, path);
        errorPresenter.logAudioLoadFail(mediaError);
    }

    /**
     * 播放音频
     *
     * @param audioUrl
     */
    private void playAudio(String audioUrl) throws Exception {
        // Empty URLs are ignored, leaving player and flags untouched. Otherwise the retry count
        // and autoPlay are reset, one player is created lazily and reused, and a playing player is
        // stopped before the new source replaces its media.
        if (TextUtils.isEmpty(audioUrl)) return;
        retryCount = 0;
        autoPlay = true;
        if (player == null) {
            player =
                    new SimpleExoPlayer.Builder(context).build();
        } else if (player.isPlaying()) {
            player.stop();
        }
        binding.seekBar.setProgress(0);
        //设定速度
        if (userInfo != null && userInfo.getRedioSpeed() > 0) {
            binding.textView8.setText(userInfo.getRedioSpeed() + "X");
            PlaybackParameters params = player.getPlaybackParameters().withSpeed(userInfo.getRedioSpeed() == 2.0F ? 1.8F : userInfo.getRedioSpeed());
            player.setPlaybackParameters(params);
        }
        // Media is read through the cache data source factory, and http in the URL becomes https
        // before parsing.
        com.google.android.exoplayer2.upstream.DataSource.Factory cacheDataSourceFactory = AudioCacheKt.createCacheDataSourceFactory(context); // 使用缓存工厂
        Uri uri = Uri.parse(audioUrl.replace("http:", "https:"));
        com.google.android.exoplayer2.source.ProgressiveMediaSource audioSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        player.setMediaSource(audioSource);
        player.prepare();
        // The previous listener is removed before the new one is added, so repeated playAudio
        // calls leave exactly one listener on the player.
        if (playerListener != null) {
            player.removeListener(playerListener);
        }
        playerListener = new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.EventListener.super.onPlaybackStateChanged(playbackState);
                switch (playbackState) {
                    // Only the first ready state after playAudio arms auto-play through
                    // playPending; the duration label and seek bar maximum are refreshed on every
                    // ready state.
                    case Player.STATE_READY:
                        if (autoPlay) {
                            playPending = true;
                            audioReady = true;
                            autoPlay = false;
                        }
                        binding.textView10.setText(DateUtils.timeStampToDateStr(player.getDuration(), DateUtils.FORMAT_MM_SS, true));
                        binding.seekBar.setMax((int) player.getDuration());
                        break;
                    case Player.STATE_ENDED:
                        // The end is recorded for togglePlayback and auto-play, and the record
                        // event goes out at most once per shouldReplay cycle.
                        playbackEnded = true;
                        if (shouldReplay) {
                            postRecordTopic(questionType);
                            shouldReplay = false;
                        }
                        binding.imageView1.setImageResource(R.drawable.ic_redio_start);
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                // Up to three re-prepares of the same source; from the fourth error on, each
                // failure is logged with the URL until playAudio runs again.
                if (retryCount < 3) {
                    player.prepare();
                    retryCount++;
                }else {
                    sendMediaError(error.getMessage(),audioUrl);
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
                // After such a discontinuity, playback resumes only when playingState was left
                // true by the seek bar, a play tap or an AudioStatusEvent.
                if (1 == reason) {
                    //改变进度是暂停，会再次启动
                    if (playingState) {
                        player.play();
                        binding.imageView1.setImageResource(R.drawable.ic_redio_stop);
                        if (context instanceof QuestionDetailActivity) {
                            ((QuestionDetailActivity) context).pauseSpeakingRecord();
                        }
                    }
                }
            }
        };
        player.addListener(playerListener);
        // While dragging, the label follows the thumb and the player is paused; on release
        // playingState is set before seekTo, so the discontinuity callback resumes playback even
        // if audio was paused before the drag.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.textView10.setText(DateUtils.timeStampToDateStr(progress, DateUtils.FORMAT_MM_SS, true));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = true;
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = false;
                if (player != null) {
                    playingState = true;
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    // 音频播放结束后通知开始录音
    private void postRecordTopic(String questionType) {
        // Posts TYPE_SHOW_RECORD with a per-type float and the question id; types not listed post
        // nothing. This fragment's own TopicEvent subscriber also receives it, but these types
        // have no choice adapter and no answer branch there, so nothing on this screen changes.
        switch (questionType) {
            case "retell_lectures":
            case "ptea_respond_situations":
            case "summarize_group_discussions":
                RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD", 10.0F, questionItem.getId()));
                break;
            case "repeat_sentences":
                RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD", 0.5F, questionItem.getId()));
                break;
            case "answer_questions":
                RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD", 0.0F, questionItem.getId()));
                break;
            case "respond_situations":
                RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD", 20.0F, questionItem.getId()));
                break;
            default:
                break;
        }
    }


    //单行文字
    private void showOneLineWords(String text) {
        // Builds one indexed word view per space-separated token into fixGridLayoutV2 and handles
        // range selection on tap; taps are ignored while the activity reports the answer locked.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // 添加单词按钮
        String[] texts = text.split(" ");
        if (texts != null && texts.length > 0) {
            oneLineWords = new ArrayList<>();
            for (int i = 0; i < texts.length; i++) {
                oneLineWords.add(new HiwEntity(i, texts[i], false));
            }
        }

        for (int i = 0; i < oneLineWords.size(); i++) {
            HiwEntity entry = oneLineWords.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.tv_one_line, null);
            TextView wordView = view.findViewById(R.id.tv_content);
            wordView.setText(entry.getContent());
            wordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 选中逻辑
                    if (context instanceof QuestionDetailActivity) {
                        boolean locked = ((QuestionDetailActivity) context).isAnswerLocked();
                        if (locked) {
                            return;
                        }
                    }
                    // With no start yet, the tapped word becomes the start and is highlighted.
                    if (selectedWordStart == null) {
                        //添加开始点
                        selectedWordStart = entry;
                        entry.setSelected(!entry.isSelected());
                        wordView.setBackgroundColor(entry.isSelected() ? context.getResources().getColor(R.color.color_green_9) : context.getResources().getColor(R.color.color_gray_20_000));
                    } else {
                        // Tapping the start again clears a lone start, or clears the whole range
                        // when one exists.
                        if (selectedWordStart.getIndex() == entry.getIndex()) {
                            //如果值位于两个其中的一端，那么选中内容会取消，变成初始状态
                            if (selectedWordEnd == null) {
                                selectedWordStart = null;
                                entry.setSelected(!entry.isSelected());
                                wordView.setBackgroundColor(entry.isSelected() ? context.getResources().getColor(R.color.color_green_9) : context.getResources().getColor(R.color.color_gray_20_000));
                            } else {
                                for (int i = 0; i < binding.fixGridLayoutV2.getChildCount(); i++) {
                                    oneLineWords.get(i).setSelected(false);//颜色全部改为默认、selectedWordEnd、selectedWordStart和selectedText全部重置
                                    ((ConstraintLayout) binding.fixGridLayoutV2.getChildAt(i)).getChildAt(0).setBackgroundColor(context.getResources().getColor(R.color.color_gray_20_000));
                                }
                                selectedWordStart = null;
                                selectedWordEnd = null;
                                selectedText = null;
                            }
                        } else {
                            // A second, different word completes the range; a word before the
                            // start swaps the two so the start index stays the lower one.
                            if (selectedWordEnd == null) {
                                boolean isReverse = false;
                                if (selectedWordStart.getIndex() > entry.getIndex()) {
                                    selectedWordEnd = selectedWordStart;
                                    selectedWordStart = entry;
                                    //反转了
                                    isReverse = true;
                                } else {
                                    selectedWordEnd = entry;
                                }
                                //检查末端词是否与开端至少相隔10个单词
                                if (selectedWordEnd.getIndex() - selectedWordStart.getIndex() < 9) {
                                    if (isReverse == true) {
                                        selectedWordStart = selectedWordEnd;
                                    }
                                    //清空
                                    selectedWordEnd = null;
                                    toast.shortToast(getString(R.string.tv_one_line_toast_10));
                                } else {
                                    //截取选中文本
                                    StringBuilder builder = new StringBuilder();
                                    // Words from start to end inclusive are joined, each followed
                                    // by a space, and highlighted; the host reads the result from
                                    // selectedText.
                                    for (int i = 0; i < binding.fixGridLayoutV2.getChildCount(); i++) {
                                        if (i > selectedWordStart.getIndex() - 1 && i < selectedWordEnd.getIndex() + 1) {
                                            builder.append(oneLineWords.get(i).getContent());
                                            builder.append(" ");
                                            //选中的文本全部变色
                                            oneLineWords.get(i).setSelected(true);
                                            ((ConstraintLayout) binding.fixGridLayoutV2.getChildAt(i)).getChildAt(0).setBackgroundColor(context.getResources().getColor(R.color.color_green_9));
                                        }
                                    }
                                    selectedText = builder.toString();
                                }
                            } else {
                                // With a range already set, tapping any word other than the start
                                // clears everything.
                                for (int i = 0; i < binding.fixGridLayoutV2.getChildCount(); i++) {
                                    oneLineWords.get(i).setSelected(false);//颜色全部改为默认、selectedWordEnd、selectedWordStart和selectedText全部重置
                                    ((ConstraintLayout) binding.fixGridLayoutV2.getChildAt(i)).getChildAt(0).setBackgroundColor(context.getResources().getColor(R.color.color_gray_20_000));
                                }
                                selectedWordStart = null;
                                selectedWordEnd = null;
                                selectedText = null;
                            }
                        }
                    }
                }
            });
            wordView.setBackgroundColor(entry.isSelected() ? context.getResources().getColor(R.color.color_green_9) : context.getResources().getColor(R.color.color_gray_20_000));
            binding.fixGridLayoutV2.addView(view);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before bindListeners, so set-up made in bindQuestion is in place before
        // any tap can arrive.
        initData();
        bindListeners();
    }

    private void openImageViewer() {
        if (isExplanationShowing()) {
            return;
        }
        // Set before navigating so the onPause that follows keeps audio running.
        imageViewerOpen = true;
        bundle = new Bundle();
        bundle.putSerializable("IMAGED_URL", imageUrl);
        AppNavigator.openImageViewer(context, bundle);
    }

    /**
     * Runs on its own thread, looping every 100 ms while running is set: it turns playPending into
     * a delayed MSG_AUTO_PLAY and posts a main-thread step that sends the current position as the
     * message what value.
     */
    class PlaybackProgressTask implements Runnable {
        @Override
        public void run() {
            while (running) {
                try {
                    if (playPending) {
                        //音频就绪后延时自动播放
                        playbackHandler.sendEmptyMessageDelayed(MSG_AUTO_PLAY, !"ptea_respond_situations".equals(questionType) && !"respond_situations".equals(questionType) ? 2000L : 10000L);
                        playPending = false;
                    }

                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null && !isTrackingTouch) {
                                // The position in milliseconds is cast to int and used as the what
                                // code; it is non-negative, so it never matches a negative
                                // command.
                                playbackHandler.sendEmptyMessage((int) player.getCurrentPosition());
                            }
                        }
                    });

                    Thread.sleep(100L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts the polling thread and loads speed options for exactly the types whose bindQuestion
     * path reaches playAudio; other types get neither.
     */
    private void startLoadingTask(String questionType) {
        //开启一个线程进行进度条展示
        switch (questionType) {
            case "retell_lectures":
            case "ptea_respond_situations":
            case "core_ssts":
            case "repeat_sentences":
            case "answer_questions":
            case "hiws":
            case "ssts":
            case "wfds":
            case "l_fib":
            case "l_hcs":
            case "l_mcm":
            case "l_mcs":
            case "l_smw":
            case "respond_situations":
            case "summarize_group_discussions":
                new Thread(new PlaybackProgressTask()).start();
                loadSpeedOptions();
                break;
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive; messages that arrive
     * after it was collected are dropped.
     */
    static class PlaybackHandler extends Handler {
        private WeakReference fragmentRef;

        public PlaybackHandler(Fragment fragment) {
            fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QuestionDetailFragment fragment = (QuestionDetailFragment) fragmentRef.get();
            if (fragment != null) {
                if (msg.what == MSG_AUTO_PLAY) {
                    if (fragment.player != null) {
                        // Auto-play goes ahead when the fragment is not paused, or when the pause
                        // came from the image viewer, and never once playback has ended.
                        if (fragment.imageViewerOpen || fragment.paused == false) {
                            if (!fragment.playbackEnded) {
                                fragment.player.play();
                                fragment.binding.imageView1.setImageResource(R.drawable.ic_redio_stop);
                            }
                        }
                    }
                } else if (msg.what == MSG_LONG_PRESS) {
                    // The message object must be a String; it is shown after a fixed prefix.
                    fragment.toast.shortToast("长按" + (String) msg.obj);
                } else if (msg.what == MSG_SHORT_PRESS) {
                    fragment.toast.shortToast("短按" + (String) msg.obj);
                } else if (msg.what == MSG_SHOW_DIALOG) {
                    fragment.toggleSoftInput(((QuestionDetailActivity) fragment.context), false);
                }
                // The explanation timer fired: it is cancelled and cleared so a later "init"
                // result can schedule a new one, and the item is reloaded by id only while the
                // popup is still showing.
                if (msg.what == MSG_EXPLANATION_TIMEOUT) {
                    if (fragment.explanationTimer != null) {
                        fragment.explanationTimer.cancel();
                        fragment.explanationTimer = null;
                    }
                    if (fragment.isExplanationShowing()) {
                        fragment.explanationPresenter.loadExplanation(fragment.questionType, (Integer) msg.obj);
                    }
                } else if (msg.what >= 0) {
                    // Any other non-negative what value is taken as a position in ms for the seek
                    // bar and time label.
                    if (fragment.binding.seekBar != null) {
                        fragment.binding.seekBar.setProgress(msg.what);
                    }
                    if (fragment.binding.textView10 != null) {
                        fragment.binding.textView10.setText(DateUtils.timeStampToDateStr(msg.what, DateUtils.FORMAT_MM_SS, true));
                    }
                }
            }
        }
    }

    /**
     * 显示音频栏，隐藏音频选择，并按音频选择的可见性设置标题是否单行
     */
    private void resetAnswerViews() {
        // Shows the audio bar row and hides the voice picker; since the picker is hidden just
        // before, the title is never single-line after this call.
        binding.relativeLayout3.setVisibility(View.VISIBLE);
        binding.textView12.setVisibility(View.GONE);
        binding.textView11.setSingleLine(binding.textView12.getVisibility() == View.VISIBLE);
    }

    /**
     * 生命周期方法
     */

    @Override
    public void onResume() {
        super.onResume();
        // Clearing both flags here re-enables auto-play and makes the next onPause pause audio
        // again.
        paused = false;
        imageViewerOpen = false;
        userInfo = SPUtils.getUserInfo(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio pauses unless the image viewer caused this pause; paused is then set so a pending
        // auto-play is skipped, and the editor loses focus.
        if (player != null) {
            if (player.isPlaying()) {
                if (!imageViewerOpen) {
                    player.pause();
                    binding.imageView1.setImageResource(R.drawable.ic_redio_start);
                }
            }
        }
        paused = true;
        if (binding.editText != null) {
            binding.editText.clearFocus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued handler messages are dropped, the two stored subscriptions end, the polling loop
        // is told to stop and the player is stopped.
        if (playbackHandler != null) {
            playbackHandler.removeCallbacksAndMessages(null);
        }
        if (examSubscription != null) {
            examSubscription.unsubscribe();
        }
        if (audioStatusSubscription != null) {
            audioStatusSubscription.unsubscribe();
        }
        //线程变量改变
        running = false;
        //关闭并释放player
        if (player != null) {
            player.stop();
            // Release is posted to the main thread from a helper thread, so it runs after
            // onDestroy returns; the null check covers a player already released by then.
            Thread releaseTask = new Thread() {
                @Override
                public void run() {
                    super.run();
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null) {
                                player.release();
                                player = null;
                            }
                        }
                    });
                }
            };
            releaseTask.start();
        }
        //清空单词按钮
        if (binding.fixGridLayout != null) {
            binding.fixGridLayout.removeAllViews();
        }
    }

    /**
     * Sets frameworkEnabled from the presence of both bracket characters, then lets TextProcessor
     * colour the text in red and send word taps to the activity's word detail.
     */
    private void highlightWords(TextView textView, String fullText) {
        if (TextUtils.isEmpty(fullText)) {
            frameworkEnabled = false;
            return;
        } else {
            frameworkEnabled = fullText.contains("【") && fullText.contains("】");
        }
        TextProcessor.INSTANCE
                .processText(context, textView, fullText, context.getColor(R.color.color_red_1), new TextProcessor.WordClickListener() {
                    @Override
                    public void clickWord(@NonNull String word) {
                        ((QuestionDetailActivity) context).showWordDetail(word);
                    }
                });
    }

    /**
     * 使文章中的所有单词可点击
     *
     * @param textView
     * @param text
     */
    private void setClickableWords(TextView textView, String text) {
        // Does nothing while the explanation popup shows. Each space-separated word gets a black,
        // non-underlined ClickableSpan: "to be" gives spans 0 to 2 and 3 to 5, and a tap passes
        // the raw token, punctuation included.
        if (isExplanationShowing()) return;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String[] words = text.split(" ");
        int start = 0;
        for (int i = 0; i < words.length; i++) {
            int finalI = i;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ((QuestionDetailActivity) context).showWordDetail(words[finalI]);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color_black));
                    ds.setUnderlineText(false);
                }
            };
            int end = start + words[i].length();
            builder.setSpan(clickableSpan, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end + 1; // Add 1 for the space between words
        }
        // LinkMovementMethod is what lets the spans receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    /**
     * 显示错词题的正确答案，并提交用户选中的单词
     *
     * @param text
     */
    private void showHiwCorrectAnswers(String text) {
        // Grades hiws: answers are taken from the word buttons, the text is rebuilt with
        // corrections, each word gets a range type, and the selected words are submitted with the
        // score.
        if (hiwWords != null && hiwWords.size() > 0) {
            for (HiwEntity entity : hiwWords) {
                if (entity.isSelected()) {
                    answerTexts.add(entity.getContent());
                } else {
                    answerTexts.add("");
                }
            }
        }
        binding.fillBlankView.setAnswerList(answerTexts);
        binding.fillBlankView.setVisibility(View.VISIBLE);
        binding.fixGridLayout.setVisibility(View.GONE);
        String[] texts = text.replace(" ", "   ").replace("\n", "   ").split("   ");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < texts.length; i++) {
            if (texts[i].contains("**")) {
                buffer.append(texts[i].replace("**", "!" + context.getString(R.string.tv_correct)) + ")   ");
            } else {
                buffer.append(texts[i] + "   ");
            }
        }
        String newText = buffer.toString().trim();
        // After this join, newTexts lines up one-to-one with the word buttons, which
        // setupReadingWords built without the ** tokens, so result.get(i) is the answer for token
        // i.
        newText = newText.replace("   !", "");
        newText = newText.replace("##", "");
        String[] newTexts = newText.split("   ");
        answerRanges = new ArrayList<>();
        List<String> result = binding.fillBlankView.getAnswerList();
        int total = 0;
        for (String s : result) {
            if (!TextUtils.isEmpty(s)) {
                total++;
            }
        }
        // One [index, word] pair per selected word, sized by the count of non-empty answers.
        String[][] userAnswer = new String[total][2];
        boolean isSubmit = false;
        int score = 0;
        int start = 0;
        int indexSub = 0;
        for (int i = 0; i < newTexts.length; i++) {
            if (newTexts[i].contains(context.getString(R.string.tv_correct))) {
                String[] item = newTexts[i].split("\\(");
                if (TextUtils.isEmpty(result.get(i))) {
                    //漏选
                    answerRanges.add(new AnswerRange(start, start + item[0].length(), 19));
                    start++;
                } else {
                    //选对
                    score++;
                    answerRanges.add(new AnswerRange(start, start + item[0].length(), 22));
                    start++;
                }
                // A second range covers the correction text after the word.
                answerRanges.add(new AnswerRange(start + item[0].length(), start + newTexts[i].length(), 21));
            } else if (TextUtils.isEmpty(result.get(i))) {
                answerRanges.add(new AnswerRange(start, start + newTexts[i].length(), 19));
            } else {
                //选错
                score--;
                answerRanges.add(new AnswerRange(start, start + newTexts[i].length(), 18));
            }
            // Tokens are separated by three spaces in newText, hence the extra 3.
            start += newTexts[i].length() + 3;
            if (!TextUtils.isEmpty(result.get(i))) {
                userAnswer[indexSub] = new String[]{"" + i, result.get(i)};
                indexSub++;
                isSubmit = true;
            }
        }
        newText = newText.replace(context.getString(R.string.tv_correct), " " + context.getString(R.string.tv_correct));
        binding.fillBlankView.setTextData(newText, answerRanges, true);
        // Nothing is submitted when no word was selected.
        if (isSubmit) ((QuestionDetailActivity) context).submitRecordResult(new Gson().toJson(userAnswer), score);
        binding.fillBlankView.setWordListener(this);
    }

    /**
     * 填入答案，显示
     *
     * @param text
     */
    private void fillCorrectAnswers(String text) {
        // Rebuilds fill-blank text with the correct answers: result holds one entry per
        // space-separated token, blanks are the tokens containing **, and each blank gets the
        // user's answer, or a blank marker when empty, followed by its correction.
        String[] texts = text.split(" ");
        List<String> result = binding.fillBlankView.getAnswerList(); //用户填入的答案
        List<String> list = new ArrayList<>(); //错误校正
        StringBuilder sb = new StringBuilder();
        List<String> list_sprit = new ArrayList<>(); //第二个答案标记
        List<Integer> blankCont = new ArrayList<>(); //填空索引
        int num = 0; //答案索引
        boolean isReading = questionType.equals("fib_wr") || questionType.equals("fib_rd");
        for (int i = 0; i < texts.length; i++) {
            // list mirrors result and, for reading types, gets an extra empty entry after each
            // blank so its indices follow the rebuilt tokens.
            list.add(result.get(i));
            if (texts[i].contains("**")) {  //判断当前项是否是一个填空项
                blankCont.add(num);
                num++;
                if (TextUtils.isEmpty(result.get(i))) {
                    // A | inside a blank token separates two accepted answers: spStr[0] carries
                    // the ** prefix and spStr[1] is the alternative.
                    if (texts[i].contains("|")) {
                        String[] spStr = texts[i].split("\\|");
                        sb.append("________▼");
                        sb.append(spStr[0].replace("**", context.getString(R.string.tv_correct)).replace("*", "_"));
                        sb.append(")");
                        sb.append(isReading ? " \u2753 " : " ");
                    } else {
                        sb.append("________▼");
                        sb.append(texts[i].replace("**", context.getString(R.string.tv_correct)).replace("*", "_"));
                        sb.append(")");
                        sb.append(isReading ? " \u2753 " : " ");
                    }
                    if (isReading) {
                        list.add("");
                        list_sprit.add("&&");
                    }
                } else {
                    if (texts[i].contains("|")) {
                        String[] spStr = texts[i].split("\\|");
                        if (result.get(i).equals(spStr[1].replace("*", "_"))) {
                            spStr[1] = "**" + spStr[1];
                            sb.append(result.get(i));
                            sb.append(spStr[1].replace("**", context.getString(R.string.tv_correct)).replace("*", "_"));
                            sb.append(")");
                            sb.append(isReading ? " \u2753 " : " ");
                            if (isReading) {
                                list.add("");
                                list_sprit.add("$$");
                            }
                        } else if (result.get(i).equals(spStr[0].replace("**", "").replace("*", "_"))) {
                            sb.append(result.get(i));
                            sb.append(spStr[0].replace("**", context.getString(R.string.tv_correct)).replace("*", "_"));
                            sb.append(")");
                            sb.append(isReading ? " \u2753 " : " ");
                            if (isReading) {
                                list.add("");
                                list_sprit.add("$$");
                            }
                        } else {
                            sb.append(result.get(i));
                            sb.append(spStr[0].replace("**", context.getString(R.string.tv_correct)).replace("*", "_"));
                            sb.append(")");
                            sb.append(isReading ? " \u2753 " : " ");
                            if (isReading) {
                                list.add("");
                                list_sprit.add(result.get(i));
                            }
                        }
                    } else {
                        // Single-answer blanks compare the user's text with the token stripped of
                        // ** and with * turned into _.
                        if (result.get(i).equals(texts[i].replace("**", "").replace("*", "_"))) {
                            sb.append(result.get(i));
                            sb.append(texts[i].replace("**", context.getString(R.string.tv_correct)).replace("*", "_"));
                            sb.append(")");
                            sb.append(isReading ? " \u2753 " : " ");
                            if (isReading) {
                                list.add("");
                                list_sprit.add("$$");
                            }
                        } else {
                            sb.append(result.get(i));
                            sb.append(texts[i].replace("**", context.getString(R.string.tv_correct)).replace("*", "_"));
                            sb.append(")");
                            sb.append(isReading ? " \u2753 " : " ");
                            if (isReading) {
                                list.add("");
                                list_sprit.add(result.get(i));
                            }
                        }
                    }
                }
            } else {
                sb.append(texts[i]);
                sb.append(" ");
            }
        }
        String newText = sb.toString().trim();
        String[] newTexts = newText.split(" ");
        answerRanges = new ArrayList<>();
        int index = -1;
        int start = 0;
        for (int i = 0; i < newTexts.length; i++) {
            if (newTexts[i].contains(context.getString(R.string.tv_correct))) {
                String[] spString = newTexts[i].split("\\(");
                // Unanswered blanks colour the whole token; otherwise the answer part alone is
                // coloured by whether it matched.
                if (TextUtils.isEmpty(list.get(i))) {
                    answerRanges.add(new AnswerRange(start, start + newTexts[i].length(), 19));
                } else if (list.get(i).equals(spString[1].replace(context.getString(R.string.tv_correct_no), "").replace(")", ""))) {
                    answerRanges.add(new AnswerRange(start, start + spString[0].length(), 22));
                } else {
                    answerRanges.add(new AnswerRange(start, start + spString[0].length(), 18));
                }
                // start++ reserves the space that the final replace inserts before the tv_correct
                // text.
                start++;
                index++;
                answerRanges.add(new AnswerRange(start + spString[0].length(), start + newTexts[i].length(), 20));
            } else if (newTexts[i].equals("\u2753")) {
                if ("$$".equals(list_sprit.get(index))) {
                    answerRanges.add(new AnswerRange(start, start + newTexts[i].length(), 24, blankCont.get(index), list_sprit.get(index)));
                } else {
                    answerRanges.add(new AnswerRange(start, start + newTexts[i].length(), 23, blankCont.get(index), list_sprit.get(index)));
                }
            } else {
                answerRanges.add(new AnswerRange(start, start + newTexts[i].length(), 19));
            }
            start += newTexts[i].length() + 1;
        }
        newText = newText.replace(context.getString(R.string.tv_correct), " " + context.getString(R.string.tv_correct));
        binding.fillBlankView.setTextData(newText, answerRanges);
        binding.fillBlankView.setWordListener(this);
    }

    /**
     * Turns every space and newline into three spaces so tokens split cleanly, then drops tokens
     * containing **. Example: "a b\nc" becomes a, b, c.
     */
    private void setupReadingWords(String text) {
        text = text.replace(" ", "   ").replace("\n", "   ");
        oneLineParts = text.split("   ");
        String textNew = "";
        for (int i = 0; i < oneLineParts.length; i++) {
            if (oneLineParts[i].contains("**")) {
                continue;
            }
            textNew += (oneLineParts[i] + "   ");
        }
        oneLineParts = textNew.split("   ");
        // oneLineParts keeps the filtered tokens with ## still in them, while the buttons get the
        // same tokens with ## removed.
        String oneLineTextNew = text.replace("##", "");
        String[] texts = oneLineTextNew.split("   ");
        textNew = "";
        for (int i = 0; i < texts.length; i++) {
            if (texts[i].contains("**")) {
                continue;
            }
            textNew += (texts[i] + "   ");
        }
        texts = textNew.split("   ");
        showWordButtons(texts);
    }

    private String[] oneLineParts;

    /**
     * 暂停播放
     */
    public void pausePlaybackIfPlaying() {
        // Pausing a playing player leaves paused false; when nothing plays, paused is set so a
        // pending auto-play is skipped.
        if (player != null && player.isPlaying()) {
            binding.imageView1.setImageResource(R.drawable.ic_redio_start);
            player.pause();
            return;
        }
        paused = true;
    }

    private void showVipExplanationTip() {
        // The tip popup is created once and reused for later requests.
        if (vipTipPopup == null) {
            vipTipPopup = new OneLinePopupWindow(context, context.getString(R.string.tv_inform_null), context.getString(R.string.tv_open_vip_to_see_explanation), context.getString(R.string.tv_open_vip_fibai), new OneLinePopupWindow.OnButtonClickListener() {
                @Override
                public void mainBtnClick() {
                    StatisticsHelper.onEvent(QuestionDetailFragment.this.context, "vip.enter", "not_vip", "ai_explain");
                    AppNavigator.openVipPage(QuestionDetailFragment.this.context);
                }
            }, Gravity.CENTER);
        }
        vipTipPopup.showPopup(binding.textView1);
    }

    /**
     * Stores the new comment id and count and shows the count with the passed label; the colour
     * follows the exam record setting.
     */
    @Override
    public void onCommentSubmitted(CommentSucc response) {
        questionAddition.setExam_comment_id(response.getId());
        questionAddition.setExam_count(response.getExam_count());
        if (PracticeState.examRecordEnabled) {
            binding.textView9.setBackgroundResource(R.drawable.bg_red_circle);
            binding.textView9.setTextColor(context.getResources().getColor(R.color.color_red_1));
        } else {
            binding.textView9.setBackgroundResource(R.drawable.bg_blue_circle);
            binding.textView9.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
        }
        binding.textView9.setText(String.format(getString(R.string.tv_have_passed), response.getExam_count()));
    }

    @Override
    public void onCommentDeleted() {
        // Clears the comment id and shows the count minus one, floored at zero, while the stored
        // count stays as it was.
        questionAddition.setExam_comment_id(null);
        binding.textView9.setBackgroundResource(R.drawable.bg_blue_circle);
        binding.textView9.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
        binding.textView9.setText(String.format(QuestionDetailFragment.this.getString(R.string.tv_sure_confirmed), questionAddition.getExam_count() - 1 > 0 ? (questionAddition.getExam_count() - 1) : 0));
    }

    private void showAudioPopup(View v) {
        try {
            // The picker opens only when voices were listed in bindQuestion; it is built once and
            // reused.
            if (audioOptions != null && audioOptions.size() >= 1) {
                if (audioPopup == null) {
                    audioPopup = new ButtonPopupwindow();
                }
                audioPopup.showPupWindow(context, v, v.getWidth() - DensityUtils.dp2px(context, 32.0F), 0, audioOptions, context.getResources().getColor(R.color.color_gray_11), 12, true, new ButtonPopupwindow.PupClickListener() {
                    @Override
                    public void choice(PointEntity point) {
                        // Choosing a voice cancels the activity's pending recording, and
                        // shouldReplay is cleared so the new audio's end posts no record event.
                        shouldReplay = false;
                        audioReady = false;
                        if (QuestionDetailFragment.this.context instanceof QuestionDetailActivity) {
                            ((QuestionDetailActivity) QuestionDetailFragment.this.context).recordPending = false;
                            ((QuestionDetailActivity) QuestionDetailFragment.this.context).mTvTime.setText(getString(R.string.tv_you_have_canceled));
                        }
                        // The chosen tag is saved to the user_file preferences so bindQuestion
                        // picks the same voice next time.
                        if (userInfo != null) {
                            userInfo.setAudioTag(point.getType());
                            Map<String, String> value = new HashMap<>();
                            value.put("user_key", new Gson().toJson(userInfo));
                            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, value);
                        }
                        //随机选择请求音频
                        if (point.getType().equals("random")) {
                            // The random entry is last, so nextInt over size minus one picks only
                            // real voices.
                            int num = audioOptions.size() - 1;
                            int random = new Random().nextInt(num);
                            audioUrl = audioOptions.get(random).getRedio_url();
                        } else {
                            audioUrl = point.getRedio_url();
                        }
                        if (v instanceof TextView) {
                            ((TextView) v).setText(point.getText());
                        }
                        try {
                            //重置并播放
                            playAudio(audioUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSpeedPopup(View v) {
        if (speedPopup == null) {
            speedPopup = new ButtonPopupwindow();
        }
        // Picking a speed pauses playback, saves the speed to preferences, applies it and resumes
        // only if audio was playing before.
        speedPopup.showPupWindow(context, v, v.getWidth() - DensityUtils.dp2px(context, 32.0F), 0, speedOptions, context.getResources().getColor(R.color.color_gray_11), 12, true, new ButtonPopupwindow.PupClickListener() {
            @Override
            public void choice(PointEntity point) {
                try {
                    if (player != null) {
                        boolean playing = false;
                        if (player.isPlaying()) {
                            player.pause();
                            playing = true;
                        }
                        if (userInfo != null) {
                            userInfo.setRedioSpeed(Float.parseFloat(point.getText()));
                            Map<String, String> value = new HashMap<>();
                            value.put("user_key", new Gson().toJson(userInfo));
                            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, value);
                        }
                        binding.textView8.setText(point.getText() + "X");
                        // The 2.0 label is applied as 1.8, matching what playAudio does with a
                        // saved 2.0.
                        PlaybackParameters params = player.getPlaybackParameters().withSpeed(Float.parseFloat(point.getText().equals("2.0") ? "1.8" : point.getText()));
                        player.setPlaybackParameters(params);
                        if (playing) {
                            player.play();
                            binding.imageView1.setImageResource(R.drawable.ic_redio_stop);
                            if (context instanceof QuestionDetailActivity) {
                                ((QuestionDetailActivity) context).pauseSpeakingRecord();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onWordClick(String word) {
        //翻译或者跳转
        if (isExplanationShowing()) {
            return;
        }
        // Words containing @❓ open the explanation popup; split on @, parts[0] is the text sent to
        // the presenter and parts[1] must parse as an int.
        if (word.contains("@❓")) {
            HashMap<String, String> value = new HashMap<>();
            value.put("ItemType", questionType);
            if (isEnglish) {
                EventTracker.trackEventWithParams(context, "1002129", value);
            } else {
                EventTracker.trackEventWithParams(context, "1002128", value);
            }
            String[] parts = word.split("@");
            explanationPopup = new ExplanationPopupWindow(context, "loading", new ExplanationPopupWindow.OnItemClickListener() {
                @Override
                public void retry(AiExplans item, Integer wrongId) {
                    if (explanationPopup != null) {
                        explanationPopup.upDateLoading();
                    }
                    // With no wrongId a fresh request is made; with a wrongId but no item the
                    // request sends the text without && or $$; with both the item is reloaded by
                    // id.
                    if (wrongId == null) {
                        explanationPresenter.requestExplanation(questionType, questionItem.getNum(), Integer.parseInt(parts[1]), parts[0], null);
                    } else if (item == null) {
                        explanationPresenter.requestExplanation(questionType, questionItem.getNum(), Integer.parseInt(parts[1]), parts[0].replace("&&", "").replace("$$", ""), wrongId);
                    } else {
                        explanationPresenter.loadExplanation(questionType, wrongId);
                    }
                }

                @Override
                public void close() {
                    if (explanationTimer != null) {
                        explanationTimer.cancel();
                        explanationTimer = null;
                    }
                    explanationPopup = null;
                }

                @Override
                public void refresh(@NonNull AiExplans item, boolean useful) {
                    // A "next" action is recorded first; a useful item then leads to a fresh
                    // request, while one that was not useful is passed along by id.
                    explanationPresenter.sendExplanationAction(questionType, item.getAi_explan_id(), "next", "increment");
                    if (explanationPopup != null) {
                        explanationPopup.upDateLoading();
                    }
                    if (useful) {
                        explanationPresenter.requestExplanation(questionType, questionItem.getNum(), Integer.parseInt(parts[1]), parts[0], null);
                    } else {
                        explanationPresenter.requestExplanation(questionType, questionItem.getNum(), Integer.parseInt(parts[1]), parts[0], item.getAi_explan_id());
                    }
                }

                @Override
                public void feedback(Integer wrongId) {
                    String location;
                    // The feedback location is CN for a zh locale and EN for every other locale.
                    if ("zh".equals(AppLanguageUtils.getLocale(context))) {
                        location = "CN";
                    } else {
                        location = "EN";
                    }
                    String msg = getString(R.string.tv_explanation_feedback);
                    String response = String.format(
                            msg,
                            location,
                            questionType.toUpperCase(),
                            questionItem.getNum(),
                            parts[1],
                            parts[0].replace("&&", "").replace("$$", "").replace("_", " ")
                    );
                    // A bare "$$" or "&&" text is sent as an empty string. Without an explanation
                    // (wrongId null) the id sent is 0.
                    CategoryParam param = new CategoryParam(location, questionType, questionItem.getNum(), Integer.parseInt(parts[1]), parts[0].equals("$$") || parts[0].equals("&&") ? "" : parts[0].replace("_", " "), wrongId == null ? 0 : wrongId);
                    bundle = new Bundle();
                    bundle.putSerializable("PAGE_TYPE", "TYPE_EXPLANATION");
                    bundle.putSerializable("category", param);
                    bundle.putSerializable("REPLY_MSG", response);
                    AppNavigator.openExplanationFeedback(context, bundle);

                }

                @Override
                public void onUseful(Integer itemId, boolean up) {
                    if (itemId != null) {
                        // Likes are recorded only when an item id exists; the up flag chooses
                        // increment or decrement.
                        explanationPresenter.sendExplanationAction(questionType, itemId, "like", up ? "increment" : "decrement");
                    }
                }

                @Override
                public void onUseless(Integer itemId, boolean up) {
                    explanationPresenter.sendExplanationAction(questionType, itemId, "dislike", up ? "increment" : "decrement");
                }
            });
            // The popup shows in its loading state before the first request is sent.
            explanationPopup.show(binding.textView1);
            explanationPresenter.requestExplanation(questionType, questionItem.getNum(), Integer.parseInt(parts[1]), parts[0], null);
        } else {
            ((QuestionDetailActivity) context).showWordDetail(word);
        }
    }

    /**
     * False whenever no player exists.
     */
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }


    public long getCurrentPosition() {
        // 0 whenever no player exists.
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public void setFrameworkVisibility(boolean visible) {
        try {
            // The section shows only when asked and the marked text had both brackets.
            if (visible) {
                if (!frameworkEnabled) {
                    binding.linearLayout5.setVisibility(View.GONE);
                    binding.view5.setVisibility(View.GONE);
                } else {
                    binding.linearLayout5.setVisibility(View.VISIBLE);
                    binding.view5.setVisibility(View.VISIBLE);
                }
            } else {
                binding.linearLayout5.setVisibility(View.GONE);
                binding.view5.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void fillInputAnswer(String text) {
        // Writes into the blank last reported by showInput, so a blank must have been tapped
        // first.
        if (binding.fillBlankView != null) {
            binding.fillBlankView.setInputAnswer(text, blankIndex);
        }
    }

    public void bindFrameworkUser(FrameWorkUser user) {//绑定用户已选的框架
        // The editor is filled with the framework content, the cursor moves to its end and the
        // framework button changes to its change label.
        EventTracker.trackEvent(context, "1002398");
        frameworkUser = user;
        binding.textView7.setVisibility(View.VISIBLE);
        binding.editText.setText(frameworkUser.getContent());
        binding.editText.setSelection(binding.editText.getText().toString().length());
        binding.textView3.setText(context.getString(R.string.tv_frame_work_change));
        binding.textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frame_work_change, 0);
    }

    public String getTitleText() {
        // Empty string when the title view is missing.
        if (binding.textView11 == null) {
            return "";
        }
        return binding.textView11.getText().toString();
    }

    public String getAudioUrlValue() {
        return audioUrl;
    }

    public QuestionChoice getSelectedChoice() {
        // These getters return null when the question type built no choice adapter.
        if (answerAdapter == null) return null;
        return answerAdapter.getSelectedChoice();
    }

    public List<QuestionChoice> getSelectedChoices() {
        if (answerAdapter == null) return null;
        return answerAdapter.getSelectedChoices();
    }

    public List<String> getChoiceAnswers() {
        // Any failure while reading the blanks' answers returns null.
        try {
            if (binding.fillBlankView == null) return null;
            return binding.fillBlankView.getChoiceAnswer();
        } catch (Exception e) {
            return null;
        }
    }

    public List<QuestionParas> getParasAnswers() {
        if (answerAdapter == null) return null;
        return answerAdapter.getParas();
    }

    public boolean isExplanationShowing() {
        return explanationPopup != null && explanationPopup.isShowing();
    }

    public boolean hasPlaybackEnded() {
        return playbackEnded;
    }

    /**
     * 按返回键时先关闭正在显示的弹窗
     *
     * @return true 表示没有弹窗需要关闭；false 表示已关闭了一个弹窗
     */
    public Boolean dismissPopupsIfShowing() {
        // Closes at most one popup per call, checking audio, then speed, then explanation, and
        // drops it so the next show builds a new one.
        if (audioPopup != null && audioPopup.isShowing()) {
            audioPopup.dismiss();
            audioPopup = null;
            return false;
        }
        if (speedPopup != null && speedPopup.isShowing()) {
            speedPopup.dismiss();
            speedPopup = null;
            return false;
        }
        if (explanationPopup != null && explanationPopup.isShowing()) {
            explanationPopup.dismiss();
            explanationPopup = null;
            return false;
        }
        return true;
    }

    public void setAnswerVisibility(boolean show) {
        // Mirrors the read_alouds set-up: the grid in oneLineMode, otherwise the plain text with
        // any range selection cleared.
        binding.textView5.setVisibility(show ? View.VISIBLE : View.GONE);
        if (((QuestionDetailActivity) context).oneLineMode) {
            binding.fixGridLayoutV2.setVisibility(View.VISIBLE);
            binding.textView1.setVisibility(View.GONE);
            binding.linearLayout3.setBackgroundColor(context.getResources().getColor(R.color.color_gray_20_000));
        } else {
            //本界面取消所有的选中状态，返回初始时候
            for (int i = 0; i < binding.fixGridLayoutV2.getChildCount(); i++) {
                oneLineWords.get(i).setSelected(false);
                ((ConstraintLayout) binding.fixGridLayoutV2.getChildAt(i)).getChildAt(0).setBackgroundColor(context.getResources().getColor(R.color.color_gray_20_000));
            }
            selectedWordStart = null;
            selectedWordEnd = null;
            selectedText = null;
            binding.fixGridLayoutV2.setVisibility(View.GONE);
            binding.textView1.setVisibility(View.VISIBLE);
            binding.linearLayout3.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        }
    }

    @Override
    public void onExplanationLoaded(AiExplans item) {
        // Results arriving after the popup closed are ignored, and a null item shows the failed
        // state.
        if (!isExplanationShowing()) return;
        if (item == null) {
            if (explanationPopup != null) {
                explanationPopup.upDateStatusFailed();
            }
            return;
        }
        if (explanationPopup != null) {
            explanationPopup.upDateAIExplans(item);
        }
        switch (item.getStatus()) {
            case "active":
                if (explanationPopup != null) {
                    explanationPopup.upDateStatusSuccess(item.getExplanation());
                }
                break;
            // An item still in "init" shows loading and, when no timer is pending, schedules one
            // that sends MSG_EXPLANATION_TIMEOUT with the item id after 5 s, so the item is asked
            // for again until its status changes or the popup closes.
            case "init":
                if (explanationPopup != null) {
                    explanationPopup.upDateLoading();
                }
                if (explanationTimer == null) {
                    explanationTimer = new Timer();
                    explanationTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.obj = item.getAi_explan_id();
                            message.what = MSG_EXPLANATION_TIMEOUT;
                            playbackHandler.sendMessage(message);
                        }
                    }, 5000L);
                }
                break;
            case "failed":
            case "hide":
                if (explanationPopup != null) {
                    explanationPopup.upDateStatusFailed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onExplanationUpdate(AiExplans item, boolean needVip) {
        if (!isExplanationShowing()) return;
        // needVip replaces the popup with the VIP tip.
        if (needVip) {
            if (explanationPopup != null) {
                explanationPopup.dismiss();
            }
            showVipExplanationTip();
            return;
        }
        if (item == null) {
            if (explanationPopup != null) {
                explanationPopup.upDateAIExplans(null);
                explanationPopup.upDateStatusFailed();
            }
            return;
        }
        if (explanationPopup != null) {
            explanationPopup.upDateAIExplans(item);
            // An item id of 0 only refreshes the popup's buttons and stops here.
            if (item.getAi_explan_id() == 0) {
                explanationPopup.upButtonDate();
                return;
            }
        }
        switch (item.getStatus()) {
            case "active":
                if (explanationPopup != null) {
                    explanationPopup.upDateStatusSuccess(item.getExplanation(), item.is_last());
                }
                break;
            // Same five-second recheck as in onExplanationLoaded, with the is_last flag passed to
            // the loading state.
            case "init":
                if (explanationPopup != null) {
                    explanationPopup.upDateLoading(item.is_last());
                }
                if (explanationTimer == null) {
                    explanationTimer = new Timer();
                    explanationTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.obj = item.getAi_explan_id();
                            message.what = MSG_EXPLANATION_TIMEOUT;
                            playbackHandler.sendMessage(message);
                        }
                    }, 5000L);
                }
                break;
            case "failed":
            case "hide":
                if (explanationPopup != null) {
                    explanationPopup.upDateStatusFailed();
                }
                break;
            default:
                break;
        }
    }
}
