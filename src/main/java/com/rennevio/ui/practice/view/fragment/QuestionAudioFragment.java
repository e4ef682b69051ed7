/*
 * Shows one practice question and plays its audio, with a question type and a question detail read
 * from the fragment arguments. After the view is created, loadData starts a polling thread, loads
 * the speed list and calls bindQuestionView, which sets the report button, the audio-source label,
 * text with tappable words and the widgets for that type, then calls playAudio where the type uses
 * audio. Every 100 ms the polling thread posts the player position to ProgressHandler on the main
 * thread, which moves the seek bar and time text and also starts the delayed first play. The
 * chosen audio tag and speed are saved into userInfo in shared preferences and read again by
 * playAudio and onResume. The report button follows the presenter callbacks and PassExamEntity
 * events from RxBus.
 */
package com.rennevio.ui.practice.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.MachineDetailFragmentBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.practice.adapter.ChoiceAdapter;
import com.rennevio.ui.practice.adapter.WordClickListener;
import com.rennevio.ui.practice.entity.AudioEntity;
import com.rennevio.ui.practice.entity.CommentSucc;
import com.rennevio.ui.practice.entity.PassExamEntity;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.ui.practice.entity.QuestionDetailItem;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
import com.rennevio.ui.practice.presenter.ExamCommentPresenter;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.ImageManager;
import com.rennevio.weight.pupwindow.ButtonPopupwindow;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.rennevio.weight.textfillinview.AnswerRange;
import com.branelix.base.ApeuniInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.gson.Gson;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import analytics.EventTracker;
import contract.ExamCommentView;

/**
 * Needs a MachineDetailActivityV2 as its context for the word popups, because the clickable spans
 * and onWordClick cast context to that class without a check.
 */
public class QuestionAudioFragment extends BaseFragment implements ExamCommentView, WordClickListener {
    public static final String ART_TYPE_KEY = "TYPE_ART";
    public static final String BEAN_TYPE_KEY = "TYPE_BEAN";

    /**
     * Question type string, such as "l_fib" or "hiws". The switch in bindQuestionView uses it to
     * choose the widgets, and it is passed on to the report screens and ChoiceAdapter.
     */
    public String pageType;
    private QuestionDetail detail;
    private QuestionDetailItem questionInfo;
    private QuestionItemAdditon itemAddition;

    private List<AnswerRange> answerRanges;
    private ChoiceAdapter choiceAdapter;

    private ApeuniInfo apeInfo;
    private ExamCommentPresenter presenter;
    private MachineDetailFragmentBinding binding;
    private SimpleExoPlayer player;
    private String audioUrl;
    private String imageUrl;

    private ButtonPopupwindow speedPopup;
    private ButtonPopupwindow audioPopup;
    private List<PointEntity> speedOptions;
    private List<PointEntity> audioOptions;

    /**
     * Set to true on the first STATE_READY. The polling thread turns it back to false and queues a
     * single PLAY_MESSAGE for two seconds later.
     */
    private boolean playRequested = false;
    /**
     * True once the current audio has reached STATE_READY. The play button and the speed menu wait
     * for it, and choosing a new audio source clears it until the new source is ready again.
     */
    private boolean autoPlay = false;
    /**
     * Blocks the delayed PLAY_MESSAGE from starting playback while the page is paused or was asked
     * to pause. onResume clears it.
     */
    private boolean inBackground = false;

    /**
     * Set while the image preview is open, so onPause leaves the audio playing. onResume clears
     * it.
     */
    public boolean isOpeningImage;
    /**
     * Uses -1 as the message code because every other message code carries a playback position in
     * milliseconds, and positions are never negative.
     */
    public static final int PLAY_MESSAGE = -1;
    /**
     * Keeps the polling loop in ProgressRunnable running. onDestroy sets it to false so the thread
     * ends after its current 100 ms sleep.
     */
    private boolean progressLoopActive = true;

    /**
     * Both values go into the arguments bundle, so they come back in onCreate when the system
     * recreates the fragment.
     */
    public static QuestionAudioFragment newInstance(String pageType, QuestionDetail questionDetail) {
        QuestionAudioFragment fragment = new QuestionAudioFragment();
        Bundle args = new Bundle();
        args.putSerializable(ART_TYPE_KEY, pageType);
        args.putSerializable(BEAN_TYPE_KEY, questionDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, because loadData and bindQuestionView use pageType and
        // detail.
        pageType = getArguments().getString(ART_TYPE_KEY);
        detail = (QuestionDetail) getArguments().getSerializable(BEAN_TYPE_KEY);
        // userInfo holds the saved audio tag and playback speed. bindQuestionView and playAudio
        // read it, and onResume loads it again.
        userInfo = SPUtils.getUserInfo(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MachineDetailFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
        setClickListeners();
    }

    /**
     * If detail is null, questionInfo and itemAddition stay null and bindQuestionView returns at
     * once. The polling thread and the RxBus subscription still start.
     */
    private void loadData() {
        if (detail != null) {
            questionInfo = detail.getQuestionInfo();
            itemAddition = detail.getItem_addition();
        }

        presenter = new ExamCommentPresenter(context, this);

        // Starts the position poller before any player exists. Until playAudio builds one, the
        // poller posts nothing but keeps looping.
        new Thread(new ProgressRunnable()).start();
        loadSpeedOptions();
        bindQuestionView(pageType, questionInfo, itemAddition);
        subscribeToPassExam();
    }

    private void bindQuestionView(String type, QuestionDetailItem item, QuestionItemAdditon itemAddition) {
        // Needs both the question and its extra data. Without them the page shows no text and
        // plays no audio.
        if (item == null || itemAddition == null) return;
        apeInfo = SPUtils.getApeInfo(context);
        // The report button is hidden for an isBc account. Otherwise it shows only when the
        // question kind is not "for_beginner" and ApeApplication.isFirstOpen is set.
        if (apeInfo != null && apeInfo.isBc()) {
            binding.scoreText.setVisibility(View.GONE);
        } else {
            binding.scoreText.setVisibility(!"for_beginner".equals(item.getKind()) && ApeApplication.isFirstOpen ? View.VISIBLE : View.GONE);
        }
        // With sound enabled, a question that has an exam_comment_id gets the red style and the
        // record text. One without it gets the blue style and the count text. With sound disabled,
        // the blue count style is always used.
        if (ApeApplication.isSoundEnabled) {
            binding.scoreText.setBackgroundResource(itemAddition.getExam_comment_id() == null ? R.drawable.bg_blue_circle : R.drawable.bg_red_circle);
            binding.scoreText.setTextColor(itemAddition.getExam_comment_id() == null ? context.getResources().getColor(R.color.color_blue_nodark) : context.getResources().getColor(R.color.color_red_1));
            if (isEnglish) {
                binding.scoreText.setText(itemAddition.getExam_comment_id() == null ? "Report" : getString(R.string.tv_mine_exam_record));
            } else {
                binding.scoreText.setText(itemAddition.getExam_comment_id() == null ? String.format(getString(R.string.tv_sure_confirmed), itemAddition.getExam_count()) : getString(R.string.tv_mine_exam_record));
            }
        } else {
            binding.scoreText.setBackgroundResource(R.drawable.bg_blue_circle);
            binding.scoreText.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
            if (isEnglish) {
                binding.scoreText.setText("Report");
            } else {
                binding.scoreText.setText(String.format(getString(R.string.tv_sure_confirmed), itemAddition.getExam_count()));
            }
        }
        binding.hintText.setText(item.getName());

        // Chooses the audio source. Each audio whose tag equals the saved tag sets audioUrl and
        // the label, and because the loop does not stop at a match, the last match wins. An extra
        // "random" entry with no URL is added at the end of the menu.
        String mTag = userInfo.getAudioTag();
        if (item.getAudios() != null && item.getAudios().size() > 0) {
            audioOptions = new ArrayList<>();
            for (int i = 0; i < item.getAudios().size(); i++) {
                AudioEntity audioEntity = (AudioEntity) item.getAudios().get(i);
                audioOptions.add(new PointEntity(audioEntity.getLabel(), audioEntity.getAudio_url(), audioEntity.getTag()));
                if (!TextUtils.isEmpty(mTag) && audioEntity.getTag().equals(mTag)) {
                    audioUrl = audioEntity.getAudio_url();
                    binding.tipText.setText(audioEntity.getLabel());
                }
            }
            audioOptions.add(new PointEntity(getString(R.string.tv_radom), null, "random"));
            if (TextUtils.isEmpty(audioUrl)) {
                // A saved "random" tag looks for an audio whose label contains "(IN)" or "(in)".
                // If one is found, another audio is usually used in its place.
                if (!TextUtils.isEmpty(mTag) && mTag.equals("random")) {
                    List<AudioEntity> randomList = new ArrayList<>();
                    randomList.addAll(item.getAudios());
                    for (int i = 0; i < item.getAudios().size(); i++) {
                        AudioEntity audioEntity = (AudioEntity) item.getAudios().get(i);
                        if (audioEntity.getLabel().contains("(IN)") || audioEntity.getLabel().contains("(in)")) {
                            audioUrl = audioEntity.getAudio_url();
                            randomList.remove(audioEntity);  // 使用临时变量进行修改
                            if (randomList.size() > 0) {
                                // randomInt is between 1 and 100. From 4 to 100, 97 of the 100
                                // values, the audio at randomInt % size in the remaining list is
                                // used. For example, with 2 remaining and randomInt 57, index 1 is
                                // used. From 1 to 3, the "(IN)" audio is kept.
                                int randomInt = new Random().nextInt(100) + 1;
                                if (randomInt > 3) {
                                    audioUrl = randomList.get(randomInt % randomList.size()).getAudio_url();
                                }
                            }
                            break;
                        }
                        // When the last audio is reached without any "(IN)" label, the audio comes
                        // from a random index below the number of audios. Because the index is
                        // read from audioOptions, the trailing "random" entry, which has no URL,
                        // is never picked.
                        if (i == item.getAudios().size() - 1) {
                            int audioSize = item.getAudios().size();
                            int index = new Random().nextInt(audioSize);
                            audioUrl = audioOptions.get(index).getRedio_url();
                        }
                    }
                    binding.tipText.setText(getString(R.string.tv_radom));
                } else {
                    // With no saved tag, or a tag that matches nothing, the first audio is used.
                    audioUrl = audioOptions.get(0).getRedio_url();
                    binding.tipText.setText(audioOptions.get(0).getText());
                }
            }
        } else {
            // A question without an audio list plays its single audio_url, and the label shows the
            // random text.
            binding.tipText.setText(getString(R.string.tv_radom));
            audioUrl = item.getAudio_url();
        }
        if (CheckUtils.isTablet(context)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.imageThree.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            binding.imageThree.setLayoutParams(params);
        }
        // For "incomplete" questions, only the text is shown, and the method returns before the
        // type switch and before any audio is played.
        if ("incomplete".equals(item.getKind())) {
            showAudioControls();
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(item.getText());
            setClickableText(binding.titleText, item.getText());
            return;
        }
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(item.getText());
        setClickableText(binding.titleText, item.getText());
        // Only the first two case groups break out of the switch to reach the shared playback
        // block at the end. Every other case returns, and each plays its own audio where it needs
        // audio.
        switch (type) {
            case "retell_lectures":
            case "respond_situations":
            case "ptea_respond_situations":
            case "summarize_group_discussions":
                // For these listening types, an image is shown only when the question has one. The
                // audio then plays in the shared block after the switch.
                if (!TextUtils.isEmpty(item.getImage_url())) {
                    binding.imageTwo.setVisibility(View.GONE);
                    binding.dividerTwo.setVisibility(View.VISIBLE);
                    binding.questionLayout.setVisibility(View.VISIBLE);

                    imageUrl = item.getImage_url();
                    ImageManager.loadImageDetail(context, imageUrl, binding.imageThree, R.mipmap.default_banner);
                } else {
                    binding.questionLayout.setVisibility(View.GONE);
                }
                break;
            case "core_ssts":
            case "answer_questions":
            case "repeat_sentences":
            case "wfds":
            case "ssts":
                break;
            // Writing types show the question field in place of the text, and no audio is played.
            case "core_swts":
            case "essays":
            case "write_emails":
            case "swts":
                showAudioControls();
                binding.titleText.setText(item.getQuestion());
                setClickableText(binding.titleText, item.getQuestion());
                return;
            case "l_fib":
                // With no audio, the blank text is not shown either. Otherwise the audio starts,
                // and the case falls into "fib_rd" to show the blanks.
                if (TextUtils.isEmpty(audioUrl)) return;
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                try {
                    playAudio(audioUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // falls through: the text is also shown with its blanks
            case "fib_rd":
            case "fib_wr":
                showAudioControls();
                setBlankText(item.getText(), binding.titleText);
                return;
            case "read_alouds":
            case "ro":
                showAudioControls();
                return;
            case "describe_images":
                showAudioControls();
                // 调整图片的高度
                RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) binding.imageTwo.getLayoutParams();
                imageParams.height = DensityUtil.dp2px(20.0F);
                binding.imageTwo.setLayoutParams(imageParams);

                // 显示分隔线和问题布局
                binding.dividerTwo.setVisibility(View.VISIBLE);
                binding.questionLayout.setVisibility(View.VISIBLE);

                // 隐藏标题文本
                binding.titleText.setVisibility(View.GONE);

                // 加载图片
                imageUrl = item.getImage_url();
                ImageManager.loadImageDetail(context, imageUrl, binding.imageThree, R.mipmap.default_banner);
                return;
            // Hides the plain text and shows the answer-marked text in the fill-blank view. The
            // audio controls appear only when there is an audio URL.
            case "hiws":
                binding.titleText.setVisibility(View.GONE);
                binding.fillBlankView.setVisibility(View.VISIBLE);
                setupWordAnswers(item.getText());
                if (TextUtils.isEmpty(audioUrl)) return;
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                try {
                    playAudio(audioUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "l_mcm":
            case "l_mcs":
            case "l_smw":
            case "l_hcs":
                // Listening choice types show nothing at all without audio, because the method
                // returns before the choices are bound.
                if (TextUtils.isEmpty(audioUrl)) return;
                binding.answerLayout.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);

                // Sets the top margin to 19 raw pixels, since the value is not converted from dp.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.subtitleText.getLayoutParams();
                linearParams.topMargin = 19;
                binding.subtitleText.setLayoutParams(linearParams);

                binding.subtitleText.setText(item.getQuestion());
                setClickableText(binding.subtitleText, item.getQuestion());

                setChoices(item.getChoices());

                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                try {
                    playAudio(audioUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Reading choice types show the question and the choices with the correct ones marked,
            // and do not play audio.
            case "r_mcs":
            case "r_mcm":
                showAudioControls();
                binding.dividerOne.setVisibility(View.VISIBLE);
                binding.answerLayout.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(item.getQuestion());
                setClickableText(binding.subtitleText, item.getQuestion());
                setChoices(item.getChoices());
                return;
            default:
                return;
        }
        // Reached only by the listening types that break out of the switch. It shows the player
        // rows and sets the divider to 51 raw pixels before the audio starts.
        if (!TextUtils.isEmpty(audioUrl)) {
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.VISIBLE);

            // 显示分隔线和问题布局
            binding.dividerTwo.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.dividerTwo.getLayoutParams();
            params.height = 51;
            binding.dividerTwo.setLayoutParams(params);
            try {
                playAudio(audioUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the answer marks from the text, makes every word tappable for the word popup, and
     * colours and underlines the answer words in green.
     */
    private void setBlankText(String text, TextView textView) {
        if (TextUtils.isEmpty(text)) return;

        LinkMovementMethod linkMovementMethod = (LinkMovementMethod) LinkMovementMethod.getInstance();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String[] words = text.split(" ");
        List<Integer> index = new ArrayList<>();
        // A word containing "**" is an answer. Its position is recorded, and the marks are removed
        // from the text. A word written as "**a|b" becomes just "a". For example, "a **big** dog"
        // gives index [1] and the text "a big dog".
        for (int index1 = 0; index1 < words.length; index1++) {
            if (words[index1].contains("**")) {
                index.add(index1);
                if (words[index1].contains("|")) {
                    String[] alternatives = words[index1].split("\\|");
                    text = text.replace(words[index1], alternatives[0].replace("**", ""));
                } else {
                    text = text.replace(words[index1], words[index1].replace("**", ""));
                }
            }
        }
        // Any single "*" left over becomes a space, which keeps the length unchanged so the span
        // offsets stay correct.
        spannableStringBuilder.append(text.replace("*", " "));
        int start = 0;
        // Positions recorded from the first split are reused on this second split. This holds only
        // if each replacement leaves one space-separated token per word. For "a big dog",
        // wordStarts is [0, 2, 6], and the answer span runs from 2 to 5.
        String[] array = text.split(" ");
        int[] wordStarts = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            wordStarts[i] = start;
            int finalI = i;
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ((MachineDetailActivityV2) context).showWordPopupFromSelect(array[finalI]);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color_black));
                    ds.setUnderlineText(false);
                }
            }, start, start + array[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Offsets move forward by the word length plus one, so the text is assumed to have
            // single spaces between words.
            start += array[i].length() + 1;
        }
        if (index.size() > 0) {
            for (int j = 0; j < index.size(); j++) {
                int begin = wordStarts[index.get(j)];
                int end = begin + array[index.get(j)].length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.color_green_nodark)),
                        begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new UnderlineSpan(), begin,
                        end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setMovementMethod(linkMovementMethod);
        textView.setText(spannableStringBuilder);
    }

    /**
     * Builds the text and style ranges for the fill-blank view. The "**" in an answer word is
     * replaced by the tv_correct string and a ")" is added, then every "##" is removed.
     */
    private void setupWordAnswers(String text) {
        if (TextUtils.isEmpty(text)) return;

        String[] split = text.split(" ");
        String replaceText;
        for (int i = 0; i < split.length; i++) {
            if (split[i].contains("**")) {
                String wordWithAsterisks = split[i];
                String wordWithCorrectTag = wordWithAsterisks.replace("**", context.getString(R.string.tv_correct));
                replaceText = text.replace(split[i], wordWithCorrectTag + ")");
                text = replaceText;
            }
        }
        replaceText = text.replace("##", "");
        String[] words = replaceText.split(" ");
        answerRanges = new ArrayList<>();
        int start = 0;
        List<String> answers = new ArrayList<>();
        // Each word gets an empty entry in answers, so the branch with the empty check is the one
        // taken. A plain word gets one range with code 19. An answer word gets code 19 for the
        // part before its first "(", and code 21 for the rest.
        for (int i = 0; i < words.length; i++) {
            answers.add("");

            if (words[i].contains(context.getString(R.string.tv_correct))) {
                String[] parts = words[i].split("\\(");
                if (TextUtils.isEmpty(answers.get(i))) {
                    answerRanges.add(new AnswerRange(start, start + parts[0].length(), 19));
                } else {
                    answerRanges.add(new AnswerRange(start, start + parts[0].length(), 22));
                }
                answerRanges.add(new AnswerRange(start + parts[0].length(), start + words[i].length(), 21));

            } else {

                if (TextUtils.isEmpty(answers.get(i))) {
                    answerRanges.add(new AnswerRange(start, start + words[i].length(), 19));
                } else {
                    answerRanges.add(new AnswerRange(start, start + words[i].length(), 18));
                }
            }
            start = start + words[i].length() + 1;
        }

        binding.fillBlankView.setTextData(replaceText, answerRanges);
        binding.fillBlankView.setWordListener(this);

    }

    /**
     * Each correct choice gets back colour code 22, and the adapter is made non-selectable, so the
     * answers are shown in place of asking for a choice.
     */
    private void setChoices(List<QuestionChoice> list) {
        if (list == null || list.size() <= 0) return;
        for (QuestionChoice choice : list) {
            if (choice.isCorrect()) {
                choice.setBackColor(22);
            }
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        choiceAdapter = new ChoiceAdapter(context, list, false, pageType, this);
        choiceAdapter.setSelectable(false);
        binding.recyclerView.setAdapter(choiceAdapter);
    }

    private void setClickListeners() {
        binding.imageButton.setOnClickListener(this::onImageButtonClick);
        binding.imageThree.setOnClickListener(this::onImageViewClick);
        binding.tipText.setOnClickListener(this::onAudioTagClick);
        binding.scoreText.setOnClickListener(this::onReportClick);
        binding.imageOne.setOnClickListener(this::onPlayClick);
        binding.timeText.setOnClickListener(this::onSpeedClick);
    }

    private void onImageButtonClick(View view) {
        openImage();
    }

    private void onImageViewClick(View view) {
        openImage();
    }

    /**
     * Before opening the preview, sets isOpeningImage so that onPause leaves the audio playing.
     */
    private void openImage() {
        isOpeningImage = true;
        bundle = new Bundle();
        bundle.putSerializable("IMAGED_URL", imageUrl);
        AppNavigator.openImagePreview(context, bundle);
    }

    private void onAudioTagClick(View view) {
        // The audio menu exists only when the question has an audio list, so a question with a
        // single URL ignores the tap.
        if (audioOptions == null || audioOptions.size() < 1) return;
        if (audioPopup == null)
            audioPopup = new ButtonPopupwindow();
        audioPopup.showPupWindow(context, view, view.getWidth() - DensityUtils.dp2px(context, 32.0F), 0, audioOptions, context.getResources().getColor(R.color.color_gray_11), 12, true, new ButtonPopupwindow.PupClickListener() {
            @Override
            public void choice(PointEntity option) {
                // Blocks the play button and the speed menu until the newly chosen audio reaches
                // STATE_READY again.
                autoPlay = false;
                // Saves the chosen tag into the stored user info, so this question and later ones
                // start with the same source.
                if (userInfo != null) {
                    userInfo.setAudioTag(option.getType());
                    Map<String, String> maps = new HashMap<>();
                    maps.put("user_key", new Gson().toJson(userInfo));
                    SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, maps);
                }
                if (option.getType().equals("random")) {
                    // Leaves out the trailing "random" entry, so the pick is made only among real
                    // audios. For example, with 3 audios there are 4 options, and nextInt(3) gives
                    // index 0, 1 or 2.
                    int audioSize = audioOptions.size() - 1;
                    int randomInt = new Random().nextInt(audioSize);
                    audioUrl = audioOptions.get(randomInt).getRedio_url();
                } else {
                    audioUrl = option.getRedio_url();
                }
                if (view instanceof TextView) {
                    ((TextView) view).setText(option.getText());
                }
                try {
                    playAudio(audioUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onReportClick(View view) {
        onReportClicked();
    }

    /**
     * If the question already has an exam comment, the button opens the record screen. Otherwise
     * it logs an event and opens the report screen with SHOW_DIALOG set to "TYPE_MACHINE", which
     * the RxBus handler checks.
     */
    private void onReportClicked() {
        if (questionInfo == null || itemAddition == null)
            return;
        if (itemAddition.getExam_comment_id() != null) {
            bundle = new Bundle();
            bundle.putSerializable("PAGE_TYPE", pageType);
            bundle.putSerializable("EXAM_ID", questionInfo.getId());
            AppNavigator.openExamRecord(context, bundle);
        } else {
            EventTracker.onEvent(context, "1002041");
            bundle = new Bundle();
            bundle.putSerializable("PAGE_TYPE", pageType);
            bundle.putSerializable("SHOW_DIALOG", "TYPE_MACHINE");
            bundle.putSerializable("EXAM_ID", questionInfo.getId());
            AppNavigator.openExamReport(context, bundle);
        }
    }

    private void onPlayClick(View view) {
        togglePlayback();
    }

    /**
     * Pauses when the player is playing. Otherwise it plays only after the first ready state,
     * going back to the start if the audio has ended. The icon changes to the stop icon in either
     * case.
     */
    private void togglePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
            binding.imageOne.setImageResource(R.drawable.ic_redio_start);
        } else {
            if (autoPlay) {
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                }
                player.play();
                if (context instanceof MachineDetailActivityV2) {
                    ((MachineDetailActivityV2) context).pauseSpeakingPopup();
                }
            }
            binding.imageOne.setImageResource(R.drawable.ic_redio_stop);
        }
    }

    /**
     * retryCount limits how many times onPlayerError prepares the player again. isFirstPlay makes
     * sure only the first STATE_READY after a call queues the automatic play.
     */
    int retryCount = 0;
    private boolean isFirstPlay = true;
    private Player.EventListener playerListener;
    /**
     * True while the seek bar is being dragged, so that the poller does not move the thumb under
     * the user's finger.
     */
    private boolean isTrackingTouch = false;

    /**
     * Reuses one player for the life of the fragment and stops it before loading a new source.
     * Playback itself starts later, from the delayed PLAY_MESSAGE.
     */
    private void playAudio(@Nullable String audioUrl) throws Exception {
        if (TextUtils.isEmpty(audioUrl)) return;
        retryCount = 0;
        isFirstPlay = true;
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).build();
        } else if (player.isPlaying()) {
            player.stop();
        }
        binding.progressBar.setProgress(0);
        if (userInfo != null && userInfo.getRedioSpeed() > 0) {
            binding.timeText.setText(userInfo.getRedioSpeed() + "X");
            // The saved speed is applied to the player before the media item is set. As in the
            // speed menu, a saved 2.0 is played at 1.8.
            PlaybackParameters parameters = player.getPlaybackParameters().withSpeed(userInfo.getRedioSpeed() == 2.0f ? 1.8f : userInfo.getRedioSpeed());
            player.setPlaybackParameters(parameters);
        }
        // Changes "http:" to "https:" so that the media is loaded over HTTPS.
        MediaItem mediaItem = MediaItem.fromUri(audioUrl.replace("http:", "https:"));
        player.setMediaItem(mediaItem);
        player.prepare();
        // Removes the listener from the previous call, so that only one listener reacts to player
        // events.
        if (playerListener != null) {
            player.removeListener(playerListener);
        }
        playerListener = new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Player.EventListener.super.onPlaybackStateChanged(state);
                switch (state) {
                    case Player.STATE_READY:
                        // Sets the flags only on the first ready state for this source. Later
                        // ready states, such as after a seek, only update the duration.
                        if (isFirstPlay) {
                            playRequested = true;
                            autoPlay = true;
                            isFirstPlay = false;
                        }
                        binding.countText.setText(DateUtils.timeStampToDateStr(player.getDuration(), DateUtils.FORMAT_MM_SS, true));
                        binding.progressBar.setMax((int) player.getDuration());
                        break;
                    case Player.STATE_ENDED:
                        binding.imageOne.setImageResource(R.drawable.ic_redio_start);
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                // Prepares the player again up to three times for each playAudio call, because
                // each call resets retryCount to 0.
                if (retryCount < 3) {
                    player.prepare();
                    retryCount++;
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
                // Reason 1 is Player.DISCONTINUITY_REASON_SEEK. A seek, such as the one in
                // onStopTrackingTouch, therefore resumes playback and pauses the speaking popup.
                if (1 == reason) {
                    player.play();
                    binding.imageOne.setImageResource(R.drawable.ic_redio_stop);
                    if (context instanceof MachineDetailActivityV2) {
                        ((MachineDetailActivityV2) context).pauseSpeakingPopup();
                    }
                }
            }
        };
        player.addListener(playerListener);
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.countText.setText(DateUtils.timeStampToDateStr(progress, DateUtils.FORMAT_MM_SS, true));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses while the user drags. The seek on release leads to the resume in
                // onPositionDiscontinuity.
                isTrackingTouch = true;
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = false;
                if (player != null) {
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Each label in the video_speed array must parse as a float, because choosing a speed passes
     * the label to Float.parseFloat.
     */
    private void loadSpeedOptions() {
        speedOptions = new ArrayList<>();
        String[] videoSpeeds = context.getResources().getStringArray(R.array.video_speed);
        for (String videoSpeed : videoSpeeds) {
            speedOptions.add(new PointEntity(videoSpeed));
        }
    }

    private void onSpeedClick(View view) {
        // The speed menu opens only after the audio has been ready once.
        if (autoPlay) {
            showSpeedPopup(view);
        }
    }

    private void showSpeedPopup(View view) {
        if (speedPopup == null) {
            speedPopup = new ButtonPopupwindow();
        }
        speedPopup.showPupWindow(context, view, view.getWidth() - DensityUtils.dp2px(context, 32.0F), 0, speedOptions,
                context.getResources().getColor(R.color.color_gray_11), 12, true, new ButtonPopupwindow.PupClickListener() {
                    @Override
                    public void choice(PointEntity option) {
                        // Keeps the play or pause state. A playing player is paused, the speed is
                        // saved and applied, and then playback resumes. A label of "2.0" is played
                        // at 1.8, as in playAudio.
                        try {
                            if (player != null) {
                                boolean havePlay = false;
                                if (player.isPlaying()) {
                                    player.pause();
                                    havePlay = true;

                                }
                                if (userInfo != null) {
                                    userInfo.setRedioSpeed(Float.parseFloat(option.getText()));
                                    Map<String, String> maps = new HashMap<>();
                                    maps.put("user_key", new Gson().toJson(userInfo));
                                    SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, maps);
                                }
                                binding.timeText.setText(option.getText() + "X");
                                PlaybackParameters parameters = null;
                                if (option.getText().equals("2.0")) {
                                    parameters = player.getPlaybackParameters().withSpeed(Float.parseFloat("1.8"));
                                } else {
                                    parameters = player.getPlaybackParameters().withSpeed(Float.parseFloat(option.getText()));
                                }
                                player.setPlaybackParameters(parameters);
                                if (havePlay) {
                                    player.play();
                                    binding.imageOne.setImageResource(R.drawable.ic_redio_stop);
                                    if (context instanceof MachineDetailActivityV2) {
                                        ((MachineDetailActivityV2) context).pauseSpeakingPopup();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    private void setClickableText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) return;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        String[] words = text.split(" ");
        int start = 0;
        for (int i = 0; i < words.length; i++) {
            int finalI = i;
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ((MachineDetailActivityV2) context).showWordPopupFromSelect(words[finalI]);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color_black));
                    ds.setUnderlineText(false);
                }
            }, start, start + words[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += words[i].length() + 1;
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

    @Override
    public void onWordClick(String word) {
        ((MachineDetailActivityV2) context).showWordPopupFromSelect(word);
    }

    /**
     * Stores the new comment id and count, sets the style from the sound setting, and shows the
     * tv_have_passed text for both languages.
     */
    @Override
    public void onCommentSubmitted(CommentSucc entity) {
        itemAddition.setExam_comment_id(entity.getId());
        itemAddition.setExam_count(entity.getExam_count());
        if (ApeApplication.isSoundEnabled) {
            binding.scoreText.setBackgroundResource(R.drawable.bg_red_circle);
            binding.scoreText.setTextColor(context.getResources().getColor(R.color.color_red_1));
        } else {
            binding.scoreText.setBackgroundResource(R.drawable.bg_blue_circle);
            binding.scoreText.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
        }
        binding.scoreText.setText(String.format(getString(R.string.tv_have_passed), entity.getExam_count()));
    }

    /**
     * The stored count is not changed. The text shows the count minus one, with a floor of zero.
     * For example, a count of 1 shows 0.
     */
    @Override
    public void onCommentDeleted() {
        itemAddition.setExam_comment_id(null);
        binding.scoreText.setBackgroundResource(R.drawable.bg_blue_circle);
        binding.scoreText.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
        if (isEnglish) {
            binding.scoreText.setText("Report");
        } else {
            binding.scoreText.setText(String.format(getString(R.string.tv_sure_confirmed),
                    (itemAddition.getExam_count() - 1 > 0 ? itemAddition.getExam_count() - 1 : 0)));
        }
    }

    /**
     * Shows the bottom bar and hides the audio-source label.
     */
    private void showAudioControls() {
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.tipText.setVisibility(View.GONE);
    }

    /**
     * When nothing is playing, sets inBackground, so a queued PLAY_MESSAGE does not start the
     * audio.
     */
    public void pauseIfPlaying() {
        if (player != null && player.isPlaying()) {
            binding.imageOne.setImageResource(R.drawable.ic_redio_start);
            player.pause();
        } else {
            inBackground = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        inBackground = false;
        isOpeningImage = false;
        // Reads the user info again, so that a tag or speed changed on another screen is used by
        // the next playAudio.
        userInfo = SPUtils.getUserInfo(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending PLAY_MESSAGE or position message and stops the polling loop before
        // the player is released.
        Handler handler = progressHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        progressLoopActive = false;
        if (player != null) {
            player.stop();
            // The player is released on the UI thread by way of a short helper thread, and player
            // is set to null there.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            player.release();
                            player = null;
                        }
                    });
                }
            }.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves the audio playing while the image preview is open. In every case it sets
        // inBackground, so the delayed auto-play cannot start while the page is away.
        if (player != null && player.isPlaying() && !isOpeningImage) {
            player.pause();
            binding.imageOne.setImageResource(R.drawable.ic_redio_start);
        }
        inBackground = true;
    }


    private void subscribeToPassExam() {
        // subscription keeps the RxBus subscription for this fragment.
        subscription = RxBus.getDefault().toObservable(PassExamEntity.class)
                .subscribe(new rx.functions.Action1<PassExamEntity>() {
                    @Override
                    public void call(PassExamEntity passExamEntity) {
                        if (passExamEntity != null) {
                            // A passed result stores the comment id and count and restyles the
                            // button from the sound setting. Any other result lowers the count by
                            // one, with a floor of zero, and clears the comment id only when
                            // isClean is true.
                            if (passExamEntity.isPassed()) {
                                itemAddition.setExam_comment_id(passExamEntity.getId());
                                itemAddition.setExam_count(passExamEntity.getExam_count());
                                // a report made from this page (SHOW_DIALOG "TYPE_MACHINE") asks for the exam memory
                                if (PassExamEntity.TYPE_MACHINE.equals(passExamEntity.getType())) {
                                    new com.rennevio.weight.pupwindow.ExamMemoryPopupWindow(context).showPopup(binding.scoreText);
                                }
                                if (ApeApplication.isSoundEnabled) {
                                    binding.scoreText.setBackgroundResource(R.drawable.bg_red_circle);
                                    binding.scoreText.setTextColor(context.getResources().getColor(R.color.color_red_1));
                                    binding.scoreText.setText(getString(R.string.tv_mine_exam_record));
                                } else {
                                    binding.scoreText.setBackgroundResource(R.drawable.bg_blue_circle);
                                    binding.scoreText.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                                    if (isEnglish) {
                                        binding.scoreText.setText("Report");
                                    } else {
                                        binding.scoreText.setText(String.format(getString(R.string.tv_sure_confirmed), itemAddition.getExam_count()));
                                    }
                                }
                            } else {
                                itemAddition.setExam_count(Math.max(itemAddition.getExam_count() - 1, 0));
                                if (passExamEntity.isClean())
                                    itemAddition.setExam_comment_id(null);
                                binding.scoreText.setBackgroundResource(R.drawable.bg_blue_circle);
                                binding.scoreText.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                                if (isEnglish) {
                                    binding.scoreText.setText("Report");
                                } else {
                                    binding.scoreText.setText(String.format(getString(R.string.tv_sure_confirmed), itemAddition.getExam_count()));
                                }
                            }
                        }

                    }
                });
    }


    // Polls the playback position every 100 ms and schedules the delayed auto-play once the audio is ready
    class ProgressRunnable implements Runnable {

        @Override
        public void run() {
            while (progressLoopActive) {
                try {
                    // Queues the first automatic play 2000 ms after the audio is first ready.
                    // Clearing the flag keeps it to a single message for each playAudio call.
                    if (playRequested) {
                        progressHandler.sendEmptyMessageDelayed(PLAY_MESSAGE, 2000);
                        playRequested = false;
                    }
                    // Reads the position on the UI thread and sends it as the message code. The
                    // cast to int holds positions of up to about 24 days in milliseconds.
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null && !isTrackingTouch) {
                                progressHandler.sendEmptyMessage((int) player.getCurrentPosition());
                            }
                        }
                    });
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps only a weak reference, so pending messages do not hold the fragment. Messages arriving
     * after the fragment has been collected are dropped.
     */
    static class ProgressHandler extends Handler {

        private WeakReference fragmentRef;

        public ProgressHandler(Fragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QuestionAudioFragment pictureCommonFragment = (QuestionAudioFragment) fragmentRef.get();
            if (pictureCommonFragment == null) {
                return;
            }
            // The delayed play starts only while the player exists and the page is not in the
            // background. All other message codes are positions in milliseconds for the seek bar
            // and the time text.
            if (msg.what == PLAY_MESSAGE) {
                if (pictureCommonFragment.player != null && !pictureCommonFragment.inBackground) {
                    pictureCommonFragment.player.play();
                    pictureCommonFragment.binding.imageOne.setImageResource(R.drawable.ic_redio_stop);
                }
                return;
            }
            if (pictureCommonFragment.binding.progressBar != null) {
                pictureCommonFragment.binding.progressBar.setProgress(msg.what);
            }
            if (pictureCommonFragment.binding.countText != null) {
                pictureCommonFragment.binding.countText.setText(DateUtils.timeStampToDateStr(msg.what, DateUtils.FORMAT_MM_SS, true));
            }
        }
    }

    /**
     * Built when the fragment is constructed. The no-argument Handler constructor binds to the
     * looper of that thread, which must be the main thread for the view updates in handleMessage.
     */
    private ProgressHandler progressHandler = new ProgressHandler(this);
}
