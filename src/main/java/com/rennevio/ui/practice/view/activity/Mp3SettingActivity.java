/*
 * Lets the user pick the interval, in seconds, for one MP3 topic type and keeps it in shared
 * preferences. initViews reads the topic type from the launching intent and shows its short label.
 * It then loads any saved Mp3SaveInfo stored as JSON under that type, shows its interval, and
 * wires the close button, the interval row and a clickable help phrase. Picking a new value in the
 * time picker runs saveIntervalSeconds, which writes the JSON back under the same key, so
 * topicType must be set before any save.
 */
package com.rennevio.ui.practice.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevio.databinding.Mp3SettingActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.practice.entity.Mp3SaveInfo;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.weight.pupwindow.Mp3TimePickerPupWindow;
import com.branelix.R;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class Mp3SettingActivity extends BaseActivity {

    public static final String TOPIC_TYPE_KEY = "TOPIC_TYPE";
    private Mp3SettingActivityBinding binding;
    private String topicType;
    private String locale;
    /**
     * Shown when nothing has been saved for the topic type.
     */
    private int intervalSeconds = 1;
    private Mp3TimePickerPupWindow timePicker;
    private Mp3SaveInfo saveInfo;
    /**
     * The help phrase is searched for in the shown text, and the app locale decides which of these
     * two is used.
     */
    private String helpTextLocalized = "查看帮助";
    private String helpTextEnglish = "Check Help";

    private void setupHelpLink() {
        // If the chosen phrase is not in the text, indexOf gives -1, setSpan throws
        // IndexOutOfBoundsException, and the catch leaves the text set with no link.
        SpannableString spannableString = new SpannableString(binding.textView1.getText().toString());
        try {
            String locale = AppLanguageUtils.getLocale(Utils.context);
            if ("en".equals(locale)) {
                spannableString.setSpan(new BlogLinkSpan(),
                        binding.textView1.getText().toString().indexOf(helpTextEnglish),
                        binding.textView1.getText().toString().indexOf(helpTextEnglish) + helpTextEnglish.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new BlogLinkSpan(),
                        binding.textView1.getText().toString().indexOf(helpTextLocalized),
                        binding.textView1.getText().toString().indexOf(helpTextLocalized) + helpTextLocalized.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        binding.textView1.setText(spannableString);
        // LinkMovementMethod is what passes taps on to the clickable span; the transparent
        // highlight colour keeps a tap from tinting the phrase.
        binding.textView1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textView1.setHighlightColor(getResources().getColor(R.color.transparent_00));
    }

    private void showTopicLabel(String topic) {
        // Maps the topic type to its short label for the heading; for example "l_fib" gives
        // "FIB-L". "SMW" keeps the starting value, and "wfds" or any unlisted type gives "WFD".
        String label = "SMW";
        switch (topic) {
            case "retell_lectures":
                label = "RL";
                break;
            case "read_alouds":
                label = "RA";
                break;
            case "repeat_sentences":
                label = "RS";
                break;
            case "answer_questions":
                label = "ASQ";
                break;
            case "SMW":
                break;
            case "hiws":
                label = "HIW";
                break;
            case "ssts":
                label = "SST";
                break;
            case "l_fib":
                label = "FIB-L";
                break;
            case "l_hcs":
                label = "HCS";
                break;
            case "l_mcm":
                label = "MCM-L";
                break;
            case "l_mcs":
                label = "MCS-L";
                break;
            case "wfds":
            default:
                label = "WFD";
                break;
        }
        binding.textView2.setText(String.format(getString(com.rennevio.R.string.tv_mp3_setting), label));
    }

    private void onCloseClicked(View view) {
        activityCloser.finishActivity(this);
    }

    private void onIntervalClicked(View view) {
        if (timePicker == null) {
            // Built once with the interval at that moment; later taps reuse the same window.
            timePicker = new Mp3TimePickerPupWindow(context, intervalSeconds, this::saveIntervalSeconds);
        }
        timePicker.showPupWindow(binding.textView3);
    }

    private void saveIntervalSeconds(int seconds) {
        intervalSeconds = seconds;
        binding.textView3.setText(String.format(getString(com.rennevio.R.string.tv_seconds), intervalSeconds));
        if (saveInfo == null) {
            saveInfo = new Mp3SaveInfo();
        }
        saveInfo.setIntervalTime(intervalSeconds);
        Map<String, String> map = new HashMap<>();
        // Stored under the topic type, the same key initViews reads, in the "other_file"
        // preference file.
        map.put(topicType, new Gson().toJson(saveInfo));
        SPUtils.saveDatas(Utils.context, "other_file", Context.MODE_PRIVATE, map);
    }

    private void initViews() {
        binding.baseHeader.titleText.setText(getString(com.rennevio.R.string.tv_mp3_setting_all));
        topicType = getIntent().getStringExtra(TOPIC_TYPE_KEY);
        // The field is "en" only for an English locale and "zh-CN" for anything else, including an
        // empty locale; BlogLinkSpan uses it when opening the help page.
        locale = (!TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) && AppLanguageUtils.getLocale(Utils.context).equals("en")) ? "en" : "zh-CN";

        showTopicLabel(topicType);
        String savedData = SPUtils.getDatas(context, "other_file", Context.MODE_PRIVATE, topicType);
        if (!TextUtils.isEmpty(savedData)) {
            // A null parse result leaves the default interval in place.
            saveInfo = gson.fromJson(savedData, Mp3SaveInfo.class);
            if (saveInfo != null) {
                intervalSeconds = saveInfo.getIntervalTime();
            }
        }
        binding.textView3.setText(String.format(getString(com.rennevio.R.string.tv_seconds), intervalSeconds));
        binding.baseHeader.closeButton.setOnClickListener(view -> onCloseClicked(view));
        binding.containerLayout.setOnClickListener(view -> onIntervalClicked(view));
        setupHelpLink();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Mp3SettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    class BlogLinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(true);
            // Underlined green text marks the phrase as a link.
            ds.setColor(context.getResources().getColor(com.rennevio.R.color.color_green));
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Opens the help page in the in-app web view, passing the locale in the page address
            // and using it to choose between two item ids.
            savedBundle = new Bundle();
            savedBundle.putSerializable("WEB_INFO", new LearnItem(String.format("https://www.learning-app.example/blog/mobile/mp3_lock_screen?locale=%s", locale), "blog", locale.equals("en") ? 322 : 321));
            AppNavigator.openWebView(context, savedBundle);
        }
    }
}
