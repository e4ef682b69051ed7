/*
 * Splash screen that holds startup until the user accepts the user agreement. onCreate reads the
 * free VIP code extra and calls checkFirstRun. That method looks for a stored "first_pup" value:
 * with none it posts message 1 to show the agreement dialog, and otherwise it posts message 0
 * after 500 ms to open home. Agreeing reports consent to both SDKs, stores the value and opens
 * home. A first refusal shows a second dialog, and a second refusal exits the app. The handler
 * holds the activity only weakly, and onDestroy drops its pending messages.
 */
package com.rennevio.ui.login.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.utils.WebUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.weight.ToastDialogV2;
import com.branelix.base.AppManager;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 闪屏页
 */
public class StartPageActivity extends BaseActivity {
    /**
     * Holds the activity through a weak reference, so the delayed message does not keep it alive.
     */
    private final WeakActivityHandler handler = new WeakActivityHandler(this);
    public static final String EXTRA_FREE_VIP_CODE = "FREE_VIP_CODE";
    /**
     * Read once in onCreate. Both the delayed path and the agree path forward it to home, and it
     * is null when the extra is absent.
     */
    private String freeVipCode;
    private View topView;
    /**
     * Replaced on each showAgreementDialog call, so the click handlers always dismiss the dialog
     * currently on screen.
     */
    private ToastDialogV2 dialog;
    /**
     * Returns the start offset of the nth match of regex in text, counting from 1. For example,
     * regex "a" in "banana" with n = 2 gives offset 3.
     */
    private int indexOfNthMatch(String regex, String text, int n) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
            if (count == n) {
                return matcher.start();
            }
        }
        return matcher.start();
    }

    /**
     * 同意隐私政策弹窗
     * @param isFirst 是否是第一次展示
     */
    private void showAgreementDialog(boolean isFirst){
        // The first wording is used on launch and the second after one refusal.
        String contentText;
        if (isFirst){
            contentText = getString(R.string.tv_first_message);
        }else{
            contentText = getString(R.string.tv_second_message);
        }
        SpannableString spannableString = new SpannableString(contentText);
        // Catches IndexOutOfBoundsException that setSpan throws for offsets outside the text.
        try {
            // The locale picks which literal keywords to search for. The message string must
            // contain them exactly, or no link span is added.
            if ("en".equals(AppLanguageUtils.getLocale(Utils.context))) {
                int termsStart = contentText.indexOf("Terms of Use");
                while (termsStart >= 0){
                    // 12 is the length of "Terms of Use". A match at 20 gets a span over 20 to 32,
                    // exclusive.
                    int termsEnd = termsStart + 12;
                    spannableString.setSpan(new PolicySpan(true),termsStart,termsEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The next search starts at the end of the last match, so every occurrence
                    // gets its own span.
                    termsStart = contentText.indexOf("Terms of Use",termsEnd);
                }
                int startKeyword = contentText.indexOf("Privacy Policy");
                while (startKeyword >= 0){
                    // 14 is the length of "Privacy Policy".
                    int endWord = startKeyword + 14;
                    spannableString.setSpan(new PolicySpan(false),startKeyword,endWord,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startKeyword = contentText.indexOf("Privacy Policy",endWord);
                }
            } else {
                int termsStart = contentText.indexOf("《用户协议》");
                while (termsStart >= 0){
                    // 6 is the length of the bracketed keyword, brackets included.
                    int termsEnd = termsStart + 6;
                    spannableString.setSpan(new PolicySpan(true),termsStart,termsEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    termsStart = contentText.indexOf("《用户协议》",termsEnd);
                }
                int startKeyword = contentText.indexOf("《隐私政策》");
                while (startKeyword >= 0){
                    // Same six-character length rule for the bracketed privacy keyword.
                    int endWord = startKeyword + 6;
                    spannableString.setSpan(new PolicySpan(false),startKeyword,endWord,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startKeyword = contentText.indexOf("《隐私政策》",endWord);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // The secondary button's wording and its lambda both capture isFirst. A refusal in the
        // first dialog therefore opens the second one, and a refusal in the second exits the app.
        dialog = new ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setGravity(Gravity.START)
                .setTextSize(14.0F)
                .setContentLineSpace(1.2F)
                .setTitle(getString(R.string.tv_user_agreement_title))
                .setMessage_sp(spannableString)
                .setMainBtnText(getString(R.string.tv_agree))
                .setSecondaryBtnText(isFirst ? getString(R.string.tv_dissagree) : getString(R.string.tv_dissagree_second))
                .setMainClickListener(this::onAgreeClick)
                .setSecondaryClickListener(v -> onDisagreeClick(isFirst,v))
                .create();
        dialog.show();
    }

    /**
     * Dismisses the dialog, then either shows the second-round dialog or ends the app.
     */
    private void onDisagreeClick(boolean isFirst,View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isFirst){
            //弹出第二次弹窗
            showAgreementDialog(false);
        }else{
            appManager.AppExit(context);
        }
    }

    private void onAgreeClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        //初始化
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobSDK.submitPolicyGrantResult(true);
        Map<String, String> params = new HashMap<>();
        // Any non-empty value works here, because checkFirstRun only tests whether the value is
        // empty.
        params.put("first_pup", "First show pup = true");
        SPUtils.saveDatas(context, "other_file", Context.MODE_PRIVATE, params);
        // Builds the same two extras that handler case 0 sends, so home sees one shape of input on
        // both paths.
        savedBundle = new Bundle();
        savedBundle.putSerializable("FROM_START_PAGE", true);
        savedBundle.putSerializable(EXTRA_FREE_VIP_CODE, freeVipCode);
        AppNavigator.openHome(context, savedBundle);
    }

    /**
     * Clickable span inside the agreement text. isTerms picks the terms page or the privacy page,
     * and the current locale picks that page's language. isLanguageToggle turns the span into a
     * language switch instead. The one-argument constructor, the only one the dialog uses, passes
     * false for it.
     */
    class PolicySpan extends ClickableSpan {

        private final boolean isTerms;
        private boolean isLanguageToggle;

        public PolicySpan(boolean isTerms) {
            this(isTerms, false);
        }

        public PolicySpan(boolean isTerms, boolean isLanguageToggle) {
            this.isTerms = isTerms;
            this.isLanguageToggle = isLanguageToggle;
        }

        @Override
        public void onClick(@NonNull View widget) {
            savedBundle = new Bundle();
            // Language toggle: flips the locale between "en" and "zh" and dismisses the dialog. It
            // then opens NullActivity with EXTRA_FROM_TO set to true, so that activity reopens
            // home, and asks the app manager to finish all activities.
            if (isLanguageToggle) {
                if ("en".equals(AppLanguageUtils.getLocale(Utils.context))) {
                    //切换至中文
                    AppLanguageUtils.setLocale(context, "zh");
                } else {
                    //切换至英文
                    AppLanguageUtils.setLocale(context, "en");
                }
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                savedBundle = new Bundle();
                savedBundle.putSerializable(NullActivity.EXTRA_FROM_TO, true);
                AppNavigator.openNullActivity(context, savedBundle);
                AppManager.getAppManager().finishAllActivity();
            } else {
                // Opens the system browser at the terms or privacy page, in English when the
                // locale is "en" and in the Chinese version otherwise.
                if (isTerms) {
                    if ("en".equals(AppLanguageUtils.getLocale(Utils.context))) {
                        WebUtils.openSystemWeb(context, "https://www.learnapp.example/tos");
                    } else {
                        WebUtils.openSystemWeb(context, "https://www.examhub.example/blog/mobile/ios_terms_of_service");
                    }
                } else {
                    if ("en".equals(AppLanguageUtils.getLocale(Utils.context))) {
                        WebUtils.openSystemWeb(context, "https://www.learnapp.example/ios-privacy-policy");
                    } else {
                        WebUtils.openSystemWeb(context, "https://www.examhub.example/blog/mobile/and_provacy_policy");
                    }
                }
            }
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            // Only toggle spans are underlined, and every span is drawn green.
            ds.setUnderlineText(isLanguageToggle);
            ds.setColor(context.getResources().getColor(R.color.color_green_nodark));
        }
    }


    /**
     * Picks the launch path from the stored "first_pup" value in the "other_file" preferences.
     */
    void checkFirstRun() {
        if (topView != null) {
            setStatusBarColor(topView, R.color.color_white);
        }
        String firstRun = SPUtils.getDatas(context, "other_file", Context.MODE_PRIVATE, "first_pup");
        // An empty or missing value means the agreement was never accepted, so the dialog is shown
        // right away through message 1. Otherwise message 0 fires after 500 ms and opens home.
        if (TextUtils.isEmpty(firstRun)) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this launch only brought an existing task to the front, the activity finishes at
        // once and skips the splash flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Read before checkFirstRun, because handler case 0 forwards it.
        freeVipCode = getIntent().getStringExtra(EXTRA_FREE_VIP_CODE);
        setContentView(R.layout.start_page_activity);
        topView = findViewById(R.id.v_top);
        checkFirstRun();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending message, including a queued 0 or 1, so the
            // handler never runs against this destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        appManager.finishActivity(this);
        super.onDestroy();
    }

    /**
     * Static handler that casts its weak referent to StartPageActivity, so it must be built with
     * one.
     */
    static class WeakActivityHandler extends Handler {

        private final WeakReference activityRef;

        public WeakActivityHandler(Context context){
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            StartPageActivity activity = (StartPageActivity) activityRef.get();
            // 0 opens home with the start-page flag and the VIP code, 1 shows the first agreement
            // dialog, and any other value is ignored.
            switch (msg.what) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("FROM_START_PAGE", true);
                    bundle.putSerializable(EXTRA_FREE_VIP_CODE, activity.freeVipCode);
                    AppNavigator.openHome(activity.context, bundle);
                    break;
                case 1:
                    activity.showAgreementDialog(true);
                    break;
                default:
                    break;
            }
        }
    }
}
