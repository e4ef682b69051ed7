/*
 * Shows one practice question inside MachineDetailActivityV2. newInstance stores a page type and a
 * QuestionDetail in the arguments, and bindQuestion uses that type to choose the text spans,
 * choices, image and audio to show. Audio plays on one ExoPlayer that playUrl builds. A background
 * loop posts the position every 100 ms through FragmentHandler to the seek bar and time label;
 * after a media's first READY state it also schedules an auto-start two seconds later, which is
 * dropped if paused is set by then. The report button's colours and text follow itemAddition's
 * exam comment id and count, which change through the comment callbacks and PassExamEntity events
 * from RxBus. Speed and audio-track choices are saved into userInfo in shared preferences and
 * reused by later playUrl calls.
 */
package com.rennevio.ui.practice.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.rennevio.databinding.FragmentMachineDetailBinding;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.AppRouter;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.practice.adapter.ChoiceListAdapter;
import com.rennevio.ui.practice.adapter.ChoiceListener;
import com.rennevio.ui.practice.entity.AudioEntity;
import com.rennevio.ui.practice.entity.CommentSucc;
import com.rennevio.ui.practice.entity.HiwChoice;
import com.rennevio.ui.practice.entity.PassExamEntity;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.ui.practice.entity.QuestionDetailItem;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
import com.rennevio.ui.practice.presenter.AudioPresenter;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.ImageManager;
import com.rennevio.utils.PictureThreadUtils;
import com.rennevio.weight.pupwindow.ButtonPopupwindow;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.rennevio.weight.textfillinview.AnswerRange;
import com.branelix.base.ApeuniInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import analytics.Analytics;
import z2.ExamListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MachineDetailFragmentV2 extends BaseFragment implements ExamListener, ChoiceListener {
    public static final String ARG_PAGE_TYPE = "TYPE_ART";
    public static final String ARG_DETAIL = "TYPE_BEAN";
    /**
     * Message code that asks FragmentHandler to start playback. Every other what value is read as
     * a playback position in milliseconds, which is never negative, so the two cannot clash.
     */
    public static final int MSG_START_PLAYBACK = -1;

    private FragmentMachineDetailBinding binding;
    public String pageType;
    private QuestionDetail questionDetail;
    /**
     * Set by openImage and cleared in c2. While it is true, X1 leaves the player running.
     */
    public boolean showingImage;
    private AudioPresenter presenter;
    private SimpleExoPlayer player;
    private String imageUrl;
    private String audioUrl;
    /**
     * Set on the first READY state after playUrl. The progress loop turns it into a delayed
     * MSG_START_PLAYBACK and clears it.
     */
    private boolean needsAutoPlay = false;
    /**
     * True once the current media has first reached READY, and false from an audio pick until
     * then. Speed changes and the play button's start path wait for it.
     */
    private boolean audioSelected = false;
    /**
     * Blocks the delayed auto-start. X1 sets it, and so does pausePlayback when nothing is
     * playing; c2 clears it.
     */
    private boolean paused = false;
    /**
     * Loop condition of PlaybackProgressTask; K1 sets it false to end the loop.
     */
    private boolean alive = true;
    /**
     * Reset by each playUrl call, so only the first READY state of that media sets needsAutoPlay
     * and audioSelected. Later READY states, such as after a seek, only refresh the duration.
     */
    private boolean firstPlay = true;

    private ChoiceListAdapter choiceAdapter;
    private QuestionDetailItem questionItem;
    private QuestionItemAdditon itemAddition;
    private List<PointEntity> speedOptions;
    private List<PointEntity> audioOptions;
    private ButtonPopupwindow speedPopup;
    private ButtonPopupwindow audioPopup;
    /**
     * Character ranges that renderHiwText builds over the text it hands to fillInView.
     */
    private List<AnswerRange> answerRanges;
    private ApeuniInfo apeInfo;
    /**
     * Holds this fragment weakly and receives the position updates and the auto-start message from
     * the progress loop.
     */
    private FragmentHandler progressHandler = new FragmentHandler(this);
    private Player.EventListener playerListener;
    private boolean isTrackingTouch = false;


    /**
     * Stores the new comment id and exam count, then restyles the report button. Its text uses
     * tv_have_passed with the new count, whichever colour branch runs.
     */
    @Override
    public void onCommentSuccess(CommentSucc commentSucc) {
        itemAddition.setExam_comment_id(commentSucc.getId());
        itemAddition.setExam_count(commentSucc.getExam_count());

        if (ApeApplication.showExamRecord) {
            binding.tvReport.setBackgroundResource(R.drawable.bg_red_circle);
            binding.tvReport.setTextColor(context.getResources().getColor(R.color.color_red_1));
        } else {
            binding.tvReport.setBackgroundResource(R.drawable.bg_blue_circle);
            binding.tvReport.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
        }
        binding.tvReport.setText(String.format(getString(R.string.tv_have_passed), commentSucc.getExam_count()));
    }

    /**
     * If audio is playing, this pauses it and shows the start icon. Otherwise it only sets paused,
     * so a pending auto-start message later finds paused true and does not start playback.
     */
    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            binding.ivPlay.setImageResource(R.drawable.ic_redio_start);
            player.pause();
        } else {
            paused = true;
        }
    }

    @Override
    public void onCommentCancel() {
        // With the id cleared, openExam goes to the exam report again instead of the record.
        itemAddition.setExam_comment_id(null);

        binding.tvReport.setBackgroundResource(R.drawable.bg_blue_circle);
        binding.tvReport.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
        if (isEnglish) {
            binding.tvReport.setText("Report");
        } else {
            // Shows one less than the stored count, floored at zero: a count of 3 shows 2, and a
            // count of 0 shows 0 rather than -1. The stored count itself does not change.
            binding.tvReport.setText(String.format(getString(R.string.tv_sure_confirmed), itemAddition.getExam_count() - 1 > 0 ? itemAddition.getExam_count() - 1 : 0));
        }
    }

    @Override
    public void onWordClick(String str) {
        ((MachineDetailActivityV2) context).showWordDetail(str);
    }

    /**
     * Background loop started by initData. Every 100 ms it posts a Runnable to the UI thread, and
     * that Runnable sends the player's current position in milliseconds as the what of an empty
     * message to progressHandler. Nothing is sent while the seek bar is being dragged.
     */
    class PlaybackProgressTask implements Runnable {
        @Override
        public void run() {
            while (alive) {
                try {
                    // The auto-start is sent with a 2000 ms delay. FragmentHandler checks paused
                    // only when the message arrives, so pausing within those two seconds still
                    // stops it.
                    if (needsAutoPlay) {
                        progressHandler.sendEmptyMessageDelayed(-1, 2000);
                        needsAutoPlay = false;
                    }
                    // The player is read inside the UI-thread Runnable rather than on this
                    // background thread, because ExoPlayer expects calls from its application
                    // thread.
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (player != null && !isTrackingTouch) {
                                progressHandler.sendEmptyMessage((int) player.getCurrentPosition());
                            }
                        }
                    });
                    // Any exception, including an interrupt of this sleep, is printed, and the
                    // loop goes on until alive is false.
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Both values go into the arguments bundle, so QuestionDetail has to be Serializable. F1 reads
     * them back.
     */
    public static MachineDetailFragmentV2 newInstance(String type, QuestionDetail detail) {
        MachineDetailFragmentV2 fragment = new MachineDetailFragmentV2();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE_TYPE, type);
        args.putSerializable(ARG_DETAIL, detail);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void F1(@Nullable Bundle savedInstanceState) {
        super.F1(savedInstanceState);
        // The type was stored with putSerializable, but it is a String, so getString reads it
        // back.
        pageType = getArguments().getString(ARG_PAGE_TYPE);
        questionDetail = (QuestionDetail) getArguments().getSerializable(ARG_DETAIL);

        // userInfo supplies the saved speed and audio tag that bindQuestion and playUrl use.
        userInfo = SPUtils.getUserInfo(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMachineDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData fills the views and builds the options from the arguments before bindClicks
        // attaches the listeners that use them.
        initData();
        bindClicks();
    }

    /**
     * Speed changes are ignored until the current audio has reached READY.
     */
    private void onSpeedClick(View view) {
        if (audioSelected) {
            showSpeedPopup(view);
        }
    }

    private void showSpeedPopup(View v) {
        if (speedPopup == null) {
            speedPopup = new ButtonPopupwindow();
        }
        // The popup is offset 32 dp left of the anchor's right edge. Its choices come from
        // speedOptions, and each label is parsed as a float when picked.
        speedPopup.showPupWindow(context, v, v.getWidth() - DensityUtils.dp2px(context, 32), 0, speedOptions, context.getResources().getColor(R.color.color_gray_11), 12, true, new ButtonPopupwindow.PupClickListener() {
            @Override
            public void choice(PointEntity item) {
                try {
                    if (player != null) {
                        // Playback is paused while the speed changes and is resumed afterwards
                        // only if it was playing before.
                        boolean restartPlay = false;
                        if (player.isPlaying()) {
                            restartPlay = true;
                            player.pause();
                        }
                        if (userInfo != null) {
                            // The chosen label, such as 1.5, is saved as the speed in userInfo and
                            // written under user_key in user_file. Later playUrl calls and new
                            // fragments then start at that speed.
                            userInfo.setRedioSpeed(Float.parseFloat(item.getText()));
                            Map<String, String> m = new HashMap<>();
                            m.put("user_key", new Gson().toJson(userInfo));
                            SPUtils.saveDatas(Utils.context, "user_file", 0, m);
                        }
                        binding.tvSpeed.setText(item.getText() + "X");
                        // The label shows the chosen text, but the player gets 1.8 when 2.0 is
                        // picked; for 1.25 both the label and the speed are 1.25. The saved value
                        // stays 2.0, and playUrl applies the same mapping.
                        PlaybackParameters playbackParams = player.getPlaybackParameters().withSpeed(Float.parseFloat(item.getText().equals("2.0") ? "1.8" : item.getText()));
                        player.setPlaybackParameters(playbackParams);
                        if (restartPlay) {
                            player.play();
                            binding.ivPlay.setImageResource(R.drawable.ic_redio_stop);
                            if (context instanceof MachineDetailActivityV2) {
                                ((MachineDetailActivityV2) context).onAudioStart();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onReportClick(View view) {
        openExam();
    }

    private void onPlayClick(View view) {
        togglePlayback();
    }

    /**
     * Play button handler that switches between pause and play.
     */
    private void togglePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
            binding.ivPlay.setImageResource(R.drawable.ic_redio_start);
        } else {
            // Before the first READY state, audioSelected is false and nothing is played here.
            // Only the icon changes, and the delayed auto-start may start the audio later.
            if (audioSelected) {
                // Once playback has ended, pressing play starts again from the beginning rather
                // than staying at the end.
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                }
                player.play();
                if (context instanceof MachineDetailActivityV2) {
                    ((MachineDetailActivityV2) context).onAudioStart();
                }
            }
            binding.ivPlay.setImageResource(R.drawable.ic_redio_stop);
        }
    }

    /**
     * Marks the preview as open so that X1 does not pause the audio while showingImage is true; c2
     * clears it.
     */
    private void openImage() {
        showingImage = true;
        bundle = new Bundle();
        bundle.putSerializable("IMAGED_URL", imageUrl);
        AppRouter.toImagePreview(context, bundle);
    }

    /**
     * Does nothing until bindQuestion's inputs, the question and its addition, are both set. With
     * an exam comment id the user goes to the exam record. Without one, an analytics event is
     * logged and the exam report opens with SHOW_DIALOG set to TYPE_MACHINE.
     */
    private void openExam() {
        if (questionItem != null && itemAddition != null) {
            if (itemAddition.getExam_comment_id() != null) {
                bundle = new Bundle();
                bundle.putSerializable("PAGE_TYPE", pageType);
                bundle.putSerializable("EXAM_ID", questionItem.getId());
                AppRouter.toExamRecord(context, bundle);
            } else {
                Analytics.onEvent(context, "1002041");
                bundle = new Bundle();
                bundle.putSerializable("PAGE_TYPE", pageType);
                bundle.putSerializable("SHOW_DIALOG", "TYPE_MACHINE");
                bundle.putSerializable("EXAM_ID", questionItem.getId());
                AppRouter.toExamReport(context, bundle);
            }
        }
    }

    /**
     * The question and its addition are taken from the detail before bindQuestion uses them, and
     * speedOptions exist before any speed popup can open. The progress thread starts even without
     * audio and sends positions only once a player exists.
     */
    private void initData() {
        if (questionDetail != null) {
            questionItem = questionDetail.getQuestionInfo();
            itemAddition = questionDetail.getItem_addition();
        }
        presenter = new AudioPresenter(context, this);
        new Thread(new PlaybackProgressTask()).start();
        initSpeedOptions();
        bindQuestion(pageType, questionItem, itemAddition);
        observePassExam();
    }

    /**
     * Skipped entirely when either argument is null. It sets the report button and title, picks
     * audioUrl, then shows the views for pageType. The switch has no default, so an unknown type
     * shows only the clickable text set just before it.
     */
    private void bindQuestion(String pageType, QuestionDetailItem questionItem, QuestionItemAdditon itemAddition) {
        if (questionItem != null && itemAddition != null) {
            apeInfo = SPUtils.getApeInfo(context);
            // The report button is hidden for isBc users, for for_beginner questions, and when
            // showExamButton is off.
            if (apeInfo != null && apeInfo.isBc()) {
                binding.tvReport.setVisibility(View.GONE);
            } else {
                binding.tvReport.setVisibility("for_beginner".equals(questionItem.getKind()) || !ApeApplication.showExamButton ? View.GONE : View.VISIBLE);
            }
            // With exam records on, a stored comment id makes the button red with the record
            // label. Without an id, or with records off, the button is blue and shows the count,
            // or Report in English.
            if (ApeApplication.showExamRecord) {
                binding.tvReport.setBackgroundResource(itemAddition.getExam_comment_id() == null ? R.drawable.bg_blue_circle : R.drawable.bg_red_circle);
                binding.tvReport.setTextColor(itemAddition.getExam_comment_id() == null ? context.getResources().getColor(R.color.color_blue_nodark) : context.getResources().getColor(R.color.color_red_1));
                if (isEnglish) {
                    binding.tvReport.setText(itemAddition.getExam_comment_id() != null ? getString(R.string.tv_mine_exam_record) : "Report");
                } else {
                    binding.tvReport.setText(itemAddition.getExam_comment_id() == null ? String.format(getString(R.string.tv_sure_confirmed), itemAddition.getExam_count()) : getString(R.string.tv_mine_exam_record));
                }

            } else {
                binding.tvReport.setBackgroundResource(R.drawable.bg_blue_circle);
                binding.tvReport.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                if (isEnglish) {
                    binding.tvReport.setText("Report");
                } else {
                    binding.tvReport.setText(String.format(getString(R.string.tv_sure_confirmed), itemAddition.getExam_count()));
                }
            }
            binding.tvTitle.setText(questionItem.getName());
            // Audio choice: a saved tag that matches a track picks that track, the saved tag
            // random follows the rules below, and otherwise the first track is used.
            String audioTag = userInfo != null ? userInfo.getAudioTag() : null;
            if (questionItem.getAudios() != null && questionItem.getAudios().size() > 0) {
                audioOptions = new ArrayList<PointEntity>();
                for (int j = 0; j < questionItem.getAudios().size(); j++) {
                    AudioEntity item = questionItem.getAudios().get(j);
                    audioOptions.add(new PointEntity(item.getLabel(), item.getAudio_url(), item.getTag()));
                    // If several tracks share the saved tag, the last one wins, because the loop
                    // keeps going after a match.
                    if (!TextUtils.isEmpty(audioTag) && item.getTag().equals(audioTag)) {
                        audioUrl = item.getAudio_url();
                        binding.tvAudio.setText(item.getLabel());
                    }
                }
                // The random entry is always added last. showAudioPopup relies on this when it
                // draws only among the entries before it.
                audioOptions.add(new PointEntity(getString(R.string.tv_radom), null, "random"));
                if (TextUtils.isEmpty(audioUrl)) {
                    if (!TextUtils.isEmpty(audioTag) && audioTag.equals("random")) {
                        List<AudioEntity> list = new ArrayList<>();
                        list.addAll(questionItem.getAudios());
                        for (int i = 0; i < questionItem.getAudios().size(); i++) {
                            AudioEntity audio = questionItem.getAudios().get(i);
                            // The random pick favours the first track labelled (IN). That track is
                            // taken out of a copy of the list, and rint runs from 1 to 100. The
                            // (IN) track is kept when rint is 1 to 3; otherwise rint modulo the
                            // remaining count picks another track. Example: with tracks A(IN), B
                            // and C and rint 57, 57 % 2 = 1, so C plays.
                            if (audio.getLabel().contains("(IN)") || audio.getLabel().contains("(in)")) {
                                audioUrl = audio.getAudio_url();
                                list.remove(audio);
                                // When the only track is the (IN) one, nothing remains in the copy
                                // and that track plays.
                                if (list.size() > 0) {
                                    Random rmg = new Random();
                                    int rint = rmg.nextInt(100) + 1;
                                    if (rint > 3) {
                                        audioUrl = list.get(rint % list.size()).getAudio_url();
                                    }
                                }
                                break;
                            } else if (i == questionItem.getAudios().size() - 1) {
                                Random rmg = new Random();
                                int rint = rmg.nextInt(questionItem.getAudios().size());
                                audioUrl = audioOptions.get(rint).getRedio_url();
                            }
                        }
                        binding.tvAudio.setText(getString(R.string.tv_radom));
                    } else {
                        audioUrl = audioOptions.get(0).getRedio_url();
                        binding.tvAudio.setText(audioOptions.get(0).getText());
                    }
                }
            } else {
                // Without a track list, the question's own audio_url is used and the picker shows
                // the random label.
                binding.tvAudio.setText(getString(R.string.tv_radom));
                audioUrl = questionItem.getAudio_url();
            }
            // On tablets the image width follows its content instead of the layout's width.
            if (CheckUtils.isTablet(context)) {
                RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) binding.ivImage.getLayoutParams();
                parm.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                binding.ivImage.setLayoutParams(parm);
            }
            // Questions of kind incomplete skip the type switch and only get the answer layout and
            // clickable text.
            if (!"incomplete".equals(questionItem.getKind())) {
                binding.tvText.setVisibility(View.VISIBLE);
                binding.tvText.setText(questionItem.getText());
                setClickableWords(binding.tvText, questionItem.getText());
                switch (pageType) {
                    case "retell_lectures":
                    case "ptea_respond_situations":
                    case "respond_situations":
                    case "summarize_group_discussions":
                        if (!TextUtils.isEmpty(questionItem.getImage_url())) {
                            binding.viewSpace.setVisibility(View.GONE);
                            binding.llMedia.setVisibility(View.VISIBLE);
                            binding.rlImage.setVisibility(View.VISIBLE);
                            imageUrl = questionItem.getImage_url();
                            ImageManager.loadImageDetail(context, imageUrl, binding.ivImage, R.mipmap.default_banner);
                        } else {
                            binding.rlImage.setVisibility(View.GONE);
                        }
                        // these types also get the audio player set up below
                    case "core_ssts":
                    case "repeat_sentences":
                    case "answer_questions":
                    case "ssts":
                    case "wfds":
                        if (!TextUtils.isEmpty(audioUrl)) {
                            binding.rlAudio.setVisibility(View.VISIBLE);
                            binding.llPlayer.setVisibility(View.VISIBLE);
                            binding.llMedia.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams) binding.llMedia.getLayoutParams();
                            // The height 51 is in pixels, because LayoutParams take pixel sizes.
                            parm.height = 51;
                            binding.llMedia.setLayoutParams(parm);
                            try {
                                playUrl(audioUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "write_emails":
                    case "core_swts":
                    case "essays":
                    case "swts":
                        // Email and essay types replace the text with the question and apply the
                        // word spans again.
                        showAnswerLayout();
                        binding.tvText.setText(questionItem.getQuestion());
                        setClickableWords(binding.tvText, questionItem.getQuestion());
                        break;
                    case "fib_rd":
                    case "fib_wr":
                        showAnswerLayout();
                        // setHighlightedText replaces the plain word spans that were set before
                        // the switch.
                        setHighlightedText(questionItem.getText(), binding.tvText);
                        break;
                    case "read_alouds":
                    case "ro":
                        showAnswerLayout();
                        break;
                    case "describe_images":
                        showAnswerLayout();
                        // For the image type, a 20 dp spacer is set, the image is shown and the
                        // text is hidden; no audio is loaded.
                        RelativeLayout.LayoutParams parm1 = (RelativeLayout.LayoutParams) binding.viewSpace.getLayoutParams();
                        parm1.height = DensityUtil.dp2px(20);
                        binding.viewSpace.setLayoutParams(parm1);
                        binding.llMedia.setVisibility(View.VISIBLE);
                        binding.rlImage.setVisibility(View.VISIBLE);
                        binding.tvText.setVisibility(View.GONE);
                        imageUrl = questionItem.getImage_url();
                        ImageManager.loadImageDetail(context, imageUrl, binding.ivImage, R.mipmap.default_banner);
                        break;
                    // hiws renders its text through fillInView instead of tvText, and adds the
                    // player when a URL was found.
                    case "hiws":
                        binding.tvText.setVisibility(View.GONE);
                        binding.fillInView.setVisibility(View.VISIBLE);
                        renderHiwText(questionItem.getText());
                        if (!TextUtils.isEmpty(audioUrl)) {
                            binding.rlAudio.setVisibility(View.VISIBLE);
                            binding.llPlayer.setVisibility(View.VISIBLE);
                            try {
                                playUrl(audioUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "l_fib":
                        if (!TextUtils.isEmpty(audioUrl)) {
                            binding.rlAudio.setVisibility(View.VISIBLE);
                            binding.llPlayer.setVisibility(View.VISIBLE);
                            try {
                                playUrl(audioUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // For l_fib, the answer layout and highlighted text appear only when
                            // audio exists.
                            showAnswerLayout();
                            setHighlightedText(questionItem.getText(), binding.tvText);
                        }
                        break;
                    case "l_hcs":
                    case "l_mcm":
                    case "l_mcs":
                    case "l_smw":
                        // Listening choice types show the question, the choices and the player
                        // only when audioUrl is set; otherwise nothing extra appears. The 19 top
                        // margin is in pixels.
                        if (!TextUtils.isEmpty(audioUrl)) {
                            binding.llChoices.setVisibility(View.VISIBLE);
                            binding.tvQuestion.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.tvQuestion.getLayoutParams();
                            param.topMargin = 19;
                            binding.tvQuestion.setLayoutParams(param);
                            binding.tvQuestion.setText(questionItem.getQuestion());
                            setClickableWords(binding.tvQuestion, questionItem.getQuestion());
                            showChoices(questionItem.getChoices());
                            binding.rlAudio.setVisibility(View.VISIBLE);
                            binding.llPlayer.setVisibility(View.VISIBLE);
                            try {
                                playUrl(audioUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "r_mcm":
                    case "r_mcs":
                        // Reading choice types show the choices without audio and, unlike the
                        // listening types, also show the choice title.
                        showAnswerLayout();
                        binding.tvChoiceTitle.setVisibility(View.VISIBLE);
                        binding.llChoices.setVisibility(View.VISIBLE);
                        binding.tvQuestion.setVisibility(View.VISIBLE);
                        binding.tvQuestion.setText(questionItem.getQuestion());
                        setClickableWords(binding.tvQuestion, questionItem.getQuestion());
                        showChoices(questionItem.getChoices());
                        break;
                }
            } else {
                showAnswerLayout();

                binding.tvText.setVisibility(View.VISIBLE);
                binding.tvText.setText(questionItem.getText());
                setClickableWords(binding.tvText, questionItem.getText());
            }
        }
    }

    /**
     * Shows text with every space-separated word clickable, and answer words marked with ** in
     * green with an underline. For an answer word that contains |, only the part before the | is
     * shown.
     */
    private void setHighlightedText(String text, TextView tv) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableStringBuilder style = new SpannableStringBuilder();
        String[] words = text.split(" ");
        List<Integer> boldindex = new ArrayList<>();
        for (int i = 0; i < words.length; i++) {
            // A word that contains ** is an answer word. Its index is recorded, and the marker,
            // along with any alternatives after |, is removed from text.
            if (words[i].contains("**")) {
                boldindex.add(i);
                if (words[i].contains("|")) {
                    String[] suitWord = words[i].split("\\|");
                    // text.replace changes every occurrence of that token in the text, not only
                    // the one at this position.
                    text = text.replace(words[i], suitWord[0].replace("**", ""));
                } else {
                    text = text.replace(words[i], words[i].replace("**", ""));
                }
            }
        }
        // Any remaining single * becomes a space. This keeps the length unchanged, so the offsets
        // computed from text still match the appended string.
        style.append(text.replace("*", " "));
        String[] shownWords = text.split(" ");
        int[] wordStarts = new int[shownWords.length];
        int startIndex = 0;
        // The offsets assume one space between words, so each start grows by the word length plus
        // 1. Example: go home now gives starts 0, 3 and 8.
        for (int i = 0; i < shownWords.length; i++) {
            final int words_index = i;
            wordStarts[i] = startIndex;
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ((MachineDetailActivityV2) context).showWordDetail(shownWords[words_index]);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color_black));
                    ds.setUnderlineText(false);
                }
            }, startIndex, startIndex + shownWords[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += shownWords[i].length() + 1;
        }
        // Answer words get the green colour and underline over the same range as their click span.
        // Example: go **home|house** now shows go home now, with characters 3 to 7 in green.
        if (boldindex.size() > 0) {
            for (int i = 0; i < boldindex.size(); i++) {
                int index = wordStarts[boldindex.get(i)];
                int length = shownWords[boldindex.get(i)].length() + index;
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_green_nodark)), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new UnderlineSpan(), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(style);
    }

    /**
     * Builds the fill-in text. Each {{key}} inside a word becomes that key's choice text from
     * hiwChoices. If the choice has a truth, the word is followed by a space, the tv_correct
     * label, the truth and a closing parenthesis.
     */
    private void renderHiwText(String text) {
        if (TextUtils.isEmpty(text))
            return;
        // hiwChoices is passed through Gson to get a Map<String, HiwChoice> whatever type the
        // getter returns. A null result becomes an empty map, and placeholders then stay as
        // written.
        Map<String, HiwChoice> choices = new Gson().fromJson(new Gson().toJson(questionItem.getHiwChoices()), new TypeToken<Map<String, HiwChoice>>() {
        }.getType());
        if (choices == null) {
            choices = new HashMap<>();
        }
        Pattern pattern = Pattern.compile("\\{\\{(.+?)\\}\\}");
        String cText = context.getString(R.string.tv_correct);
        // 分割成单词
        String[] indexstr = text.split("\\s");
        List<String> words = new ArrayList<>();
        List<Integer> fs_index = new ArrayList<>();
        // Splitting on single whitespace keeps an empty string for each extra space, and the words
        // are joined again with one space each, so offsets stay aligned. Newlines become spaces.
        for (String word : indexstr) {
            Matcher matcher = pattern.matcher(word);
            StringBuffer replacedWord = new StringBuffer();
            boolean hasPlaceholder = false;
            StringBuilder correctLabel = new StringBuilder();

            while (matcher.find()) {
                HiwChoice choice = choices.get(matcher.group(1));
                // quoteReplacement keeps any $ or backslash in the choice text literal. A key
                // missing from the map keeps its {{key}} text.
                matcher.appendReplacement(replacedWord, choice != null ? Matcher.quoteReplacement(choice.getChoice()) : matcher.group(0));
                hasPlaceholder = true;
                if (choice != null && !TextUtils.isEmpty(choice.getTruth())) {
                    correctLabel.append(cText);
                    correctLabel.append(choice.getTruth());
                    correctLabel.append(")");
                }
            }

            matcher.appendTail(replacedWord);
            String displayWord = replacedWord.toString();

            // fs_index holds the length of the word before its label, or -1 when the word has no
            // label.
            if (hasPlaceholder && correctLabel.length() > 0) {
                fs_index.add(displayWord.length());
                words.add(displayWord + " " + correctLabel);  // 占位符加括号
            } else {
                fs_index.add(-1);
                words.add(displayWord);  // 普通单词，或没有正确答案的占位符
            }
        }

        // 拼接text内容，并生成AnswerRange
        StringBuilder textBuilder = new StringBuilder();
        for (int i = 0; i < words.size(); i++) {
            if (i > 0) {
                textBuilder.append(" "); // 每个单词之间用空格连接
            }
            textBuilder.append(words.get(i));
        }

        text = textBuilder.toString();  // 最终的文本

        answerRanges = new ArrayList<>();
        int currentIndex = 0;
        // Example: for I {{a}} go, where a's choice is went and its truth is will, the words are
        // I, then went followed by a space and the label, then go. The ranges are I 0 to 1 tagged
        // 19, went 2 to 6 tagged 19, then 6 to the label's end tagged 21, so the space before the
        // label falls in the 21 range.
        for (int i = 0; i < words.size(); i++) {
            String word = words.get(i);
            if (fs_index.get(i) >= 0) {
                int stopIndex_fs_in = currentIndex + fs_index.get(i);
                answerRanges.add(new AnswerRange(currentIndex, stopIndex_fs_in, 19));
                int stopIndex_fs_out = currentIndex + word.length();
                answerRanges.add(new AnswerRange(stopIndex_fs_in, stopIndex_fs_out, 21));
            } else {
                int stopIndex = currentIndex + word.length();
                answerRanges.add(new AnswerRange(currentIndex, stopIndex, 19));
            }
            // The extra 1 skips the single joining space.
            currentIndex += word.length() + 1;
        }

        binding.fillInView.setTextData(text, answerRanges);
        binding.fillInView.setWordListener(this);
    }

    /**
     * Makes every space-separated token clickable. A tap passes the raw token, punctuation
     * included (world. rather than world), to the activity's showWordDetail, so the host must be
     * MachineDetailActivityV2. Empty or null text leaves the view unchanged.
     */
    private void setClickableWords(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        String[] words = text.split(" ");
        int startIndex = 0;
        for (int i = 0; i < words.length; i++) {
            final int words_index = i;
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ((MachineDetailActivityV2) context).showWordDetail(words[words_index]);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color_black));
                    ds.setUnderlineText(false);
                }
            }, startIndex, startIndex + words[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += words[i].length() + 1;
        }
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(style);
    }

    /**
     * Correct choices get back colour 22 before the adapter is built, and selection is turned off.
     * A null or empty list leaves rvChoices without an adapter.
     */
    private void showChoices(List<QuestionChoice> choices) {
        if (choices != null && choices.size() > 0) {
            for (QuestionChoice choice : choices) {
                if (choice.isCorrect()) {
                    choice.setBackColor(22);
                }
            }
            binding.rvChoices.setLayoutManager(new LinearLayoutManager(context));
            choiceAdapter = new ChoiceListAdapter(context, choices, false, pageType, this);
            choiceAdapter.setSelectable(false);
            binding.rvChoices.setAdapter(choiceAdapter);
        }
    }

    /**
     * The zoom icon and the image itself both open the preview.
     */
    private void bindClicks() {
        binding.ivZoom.setOnClickListener(this::onOpenImageClick);
        binding.ivImage.setOnClickListener(this::onPreviewClick);
        binding.tvAudio.setOnClickListener(this::showAudioPopup);
        binding.tvReport.setOnClickListener(this::onReportClick);
        binding.ivPlay.setOnClickListener(this::onPlayClick);
        binding.tvSpeed.setOnClickListener(this::onSpeedClick);
    }

    private void onOpenImageClick(View v) {
        openImage();
    }

    private void onPreviewClick(View v) {
        openImage();
    }

    /**
     * Loads a URL into the single player and creates the player on first use. It resets retryCount
     * and firstPlay so the new media gets up to three retries and one auto-start. It then applies
     * the saved speed, swaps in a fresh player listener and seek-bar listener, and prepares; it
     * never calls play itself.
     */
    private void playUrl(String playUrl) throws Exception {
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        retryCount = 0;
        firstPlay = true;
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).build();
        } else {
            // A player that is still playing is stopped before the new item is set.
            if (player.isPlaying()) {
                player.stop();
            }
        }
        binding.seekBar.setProgress(0);
        // A saved speed of 0 or less leaves the current parameters as they are, so a speed picked
        // earlier in this fragment stays.
        if (userInfo != null && userInfo.getRedioSpeed() > 0) {
            binding.tvSpeed.setText(userInfo.getRedioSpeed() + "X");
            // As in the speed menu, a saved 2.0 is played at 1.8.
            PlaybackParameters playbackParams = player.getPlaybackParameters().withSpeed(userInfo.getRedioSpeed() == 2.0f ? 1.8f : userInfo.getRedioSpeed());
            player.setPlaybackParameters(playbackParams);
        }
        MediaItem mediaItem = MediaItem.fromUri(playUrl.replace("http:", "https:"));
        player.setMediaItem(mediaItem);
        player.prepare();

        // The previous listener is removed so that repeated playUrl calls leave a single listener
        // on the player.
        if (playerListener != null) {
            player.removeListener(playerListener);
        }
        playerListener = new Player.EventListener() {
            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
                // Reason 1 is Player.DISCONTINUITY_REASON_SEEK, so any seek resumes playback,
                // including the one after a seek-bar drag and the seekTo(0) in togglePlayback.
                if (1 == reason) {
                    player.play();
                    binding.ivPlay.setImageResource(R.drawable.ic_redio_stop);
                    if (context instanceof MachineDetailActivityV2) {
                        ((MachineDetailActivityV2) context).onAudioStart();
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                // Each error prepares the same item again, at most three times per playUrl call.
                // After that, errors are ignored.
                if (retryCount < 3) {
                    player.prepare();
                    retryCount += 1;
                }

            }

            @Override
            public void onPlaybackStateChanged(int state) {
                Player.EventListener.super.onPlaybackStateChanged(state);
                switch (state) {
                    case Player.STATE_ENDED: {
                        binding.ivPlay.setImageResource(R.drawable.ic_redio_start);
                        break;
                    }
                    case Player.STATE_READY: {
                        //准备播放
                        if (firstPlay) {
                            needsAutoPlay = true;
                            audioSelected = true;
                            firstPlay = false;
                        }
                        binding.tvTime.setText(DateUtils.timeStampToDateStr(player.getDuration(), DateUtils.FORMAT_MM_SS, true));
                        // The duration becomes the seek bar's max, so the positions from the
                        // progress loop map straight onto it in milliseconds.
                        binding.seekBar.setMax((int) player.getDuration());
                        break;
                    }
                }
            }
        };
        player.addListener(playerListener);
        // onProgressChanged fires for both drags and loop updates, so the time label follows the
        // thumb during a drag.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvTime.setText(DateUtils.timeStampToDateStr(progress, DateUtils.FORMAT_MM_SS, true));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The progress loop skips its updates during the drag, so the thumb stays where it
                // is dragged; onPositionDiscontinuity restarts playback after the seek.
                isTrackingTouch = true;
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = false;
                if (player != null) {
                    // Seeking when the drag ends causes the seek discontinuity, and the listener
                    // then resumes playback.
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * The callback handles PassExamEntity values from RxBus's default bus, and the returned value
     * is kept in subscription. Null values are ignored.
     */
    private void observePassExam() {
        subscription = RxBus.getDefault().toObservable(PassExamEntity.class).u5(new rx.functions.Action1<PassExamEntity>() {
            @Override
            public void call(PassExamEntity passExamEntity) {
                if (passExamEntity != null) {
                    // A passed result stores the id and count. With exam records on, the button
                    // turns red and shows the record label.
                    if (passExamEntity.isPassed()) {
                        itemAddition.setExam_comment_id(passExamEntity.getId());
                        itemAddition.setExam_count(passExamEntity.getExam_count());

                        if (ApeApplication.showExamRecord) {
                            binding.tvReport.setBackgroundResource(R.drawable.bg_red_circle);
                            binding.tvReport.setTextColor(context.getResources().getColor(R.color.color_red_1));
                            binding.tvReport.setText(getString(R.string.tv_mine_exam_record));
                        } else {
                            binding.tvReport.setBackgroundResource(R.drawable.bg_blue_circle);
                            binding.tvReport.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                            if (isEnglish) {
                                binding.tvReport.setText("Report");
                            } else {
                                binding.tvReport.setText(String.format(getString(R.string.tv_sure_confirmed), itemAddition.getExam_count()));
                            }
                        }
                    } else {
                        // A failed result lowers the count by one, floored at 0. The id is cleared
                        // only when isClean is set.
                        itemAddition.setExam_count(Math.max(itemAddition.getExam_count() - 1, 0));
                        if (passExamEntity.isClean()) {
                            itemAddition.setExam_comment_id(null);
                        }
                        binding.tvReport.setBackgroundResource(R.drawable.bg_blue_circle);
                        binding.tvReport.setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                        if (isEnglish) {
                            binding.tvReport.setText("Report");
                        } else {
                            binding.tvReport.setText(String.format(getString(R.string.tv_sure_confirmed), itemAddition.getExam_count()));
                        }
                    }
                }
            }
        });
    }

    /**
     * The labels come from the video_speed array and are later parsed with Float.parseFloat; a
     * label that is not a number throws, and showSpeedPopup's catch prints it.
     */
    private void initSpeedOptions() {
        speedOptions = new ArrayList<>();
        String[] audios = context.getResources().getStringArray(R.array.video_speed);
        for (int i = 0; i < audios.length; i++) {
            speedOptions.add(new PointEntity(audios[i]));
        }
    }

    /**
     * Shown only when bindQuestion has built audioOptions, which happens only when the question
     * has at least one track.
     */
    private void showAudioPopup(View v) {
        if (audioOptions != null && audioOptions.size() >= 1) {
            if (audioPopup == null) {
                audioPopup = new ButtonPopupwindow();
            }
            audioPopup.showPupWindow(context, v, v.getWidth() - DensityUtils.dp2px(context, 32), 0, audioOptions, context.getResources().getColor(R.color.color_gray_11), 12, true, new ButtonPopupwindow.PupClickListener() {
                @Override
                public void choice(PointEntity item) {
                    // audioSelected stays false until the new item reaches READY. That blocks
                    // speed changes and the play button's start path, and playUrl's first READY
                    // then schedules the auto-start.
                    audioSelected = false;
                    if (userInfo != null) {
                        userInfo.setAudioTag(item.getType());
                        Map<String, String> m = new HashMap<>();
                        m.put("user_key", new Gson().toJson(userInfo));
                        SPUtils.saveDatas(Utils.context, "user_file", 0, m);
                    }
                    // The draw picks an index from 0 to size - 2, so the trailing random entry
                    // itself is never chosen. Example: three tracks plus random give numbers = 3
                    // and an index of 0, 1 or 2. Unlike bindQuestion, this draw gives no
                    // preference to (IN) tracks.
                    if (item.getType().equals("random")) {
                        int numbers = audioOptions.size() - 1;
                        Random rmg = new Random();
                        int rint = rmg.nextInt(numbers);
                        audioUrl = audioOptions.get(rint).getRedio_url();
                    } else {
                        audioUrl = item.getRedio_url();
                    }
                    if (v instanceof TextView) {
                        ((TextView) v).setText(item.getText());
                    }
                    try {
                        playUrl(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Shows the player row but hides the audio picker.
     */
    private void showAnswerLayout() {
        binding.llPlayer.setVisibility(View.VISIBLE);
        binding.tvAudio.setVisibility(View.GONE);
    }

    /**
     * Static with a WeakReference, so queued messages do not keep the fragment in memory. Messages
     * that arrive after the fragment is collected are dropped.
     */
    static class FragmentHandler extends Handler {
        private WeakReference fragmentRef;

        public FragmentHandler(Fragment fragment) {
            fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            MachineDetailFragmentV2 fragment = (MachineDetailFragmentV2) fragmentRef.get();
            if (fragment != null) {
                // The auto-start is skipped when paused is set or when no player exists.
                if (msg.what == MSG_START_PLAYBACK) {
                    if (fragment.player != null && !fragment.paused) {
                        fragment.player.play();
                        fragment.binding.ivPlay.setImageResource(R.drawable.ic_redio_stop);
                    }
                } else {
                    // Every other message carries a position in milliseconds, and setProgress
                    // clamps it to the max set on READY.
                    if (fragment.binding.seekBar != null) {
                        fragment.binding.seekBar.setProgress(msg.what);
                    }
                    if (fragment.binding.tvTime != null) {
                        fragment.binding.tvTime.setText(DateUtils.timeStampToDateStr(msg.what, DateUtils.FORMAT_MM_SS, true));
                    }
                }
            }
        }
    }

    /**
     * Removes queued messages, ends the progress loop and stops the player. The release and the
     * clearing of the field are posted to the UI thread from a short-lived thread.
     */
    @Override
    public void K1() {
        super.K1();
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
        alive = false;
        if (player != null) {
            player.stop();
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
    public void M1() {
        super.M1();
    }

    @Override
    public void X1() {
        super.X1();
        // Pauses the audio unless the image preview has been opened. paused is set in every case,
        // so a pending auto-start does nothing.
        if (player != null && player.isPlaying() && !showingImage) {
            player.pause();
            binding.ivPlay.setImageResource(R.drawable.ic_redio_start);
        }
        paused = true;
    }

    /**
     * Counts the errors handled for the current media; playUrl resets it to 0.
     */
    int retryCount = 0;

    /**
     * Clears paused and showingImage and reloads userInfo, so a speed or audio tag saved elsewhere
     * applies to later playUrl calls. It does not resume playback.
     */
    @Override
    public void c2() {
        super.c2();
        paused = false;
        showingImage = false;
        userInfo = SPUtils.getUserInfo(context);
    }
}
