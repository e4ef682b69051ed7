/*
 * Screen that shows the user's contact instructions and image, and opens a web page when the
 * submit button is pressed. initViews reads the stored user info into the inherited userInfo
 * field; the question text, the image and the long-press handler all depend on it and do nothing
 * when it is null. The submit button opens the current free-VIP QR code URL either in the system
 * browser or in the in-app web view. A long press on the image shows a confirm dialog that
 * downloads that image.
 */
package com.rennevio.ui.practice.view.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.rennevio.R;
import com.rennevio.databinding.AskTeacherActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.WebUrls;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.utils.HTMLUtils;
import com.rennevio.utils.ImageManager;
import com.rennevio.utils.ShareCostomUtils;
import com.rennevio.utils.WebUtils;
import com.rennevio.weight.ToastDialogV2;
import com.branelix.api.fileuploaddownload.FileDownloader;
import com.branelix.util.sp.SPUtils;

public class AskTeacherActivity extends BaseActivity {

    private AskTeacherActivityBinding binding;
    /**
     * Replaced by a new dialog on every long press; the dialog's button listeners dismiss
     * whichever dialog this field holds when they run.
     */
    private ToastDialogV2 saveDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AskTeacherActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    private void initViews() {
        applyTopInset(binding.headerInclude.divider);
        binding.headerInclude.textLeft.setText(R.string.tv_ask_teacher);

        // Reloaded here rather than relying on any earlier value, so the texts shown match the
        // stored user at creation time.
        userInfo = SPUtils.getUserInfo(context);
        if (userInfo != null) {
            // The question string is formatted with the user's id, and the image falls back to the
            // given placeholder resource when its URL cannot be loaded.
            binding.textQuestion.setText(String.format(getString(R.string.tv_add_wechat_num), userInfo.getWechat_id()));
            ImageManager.loadImageDetail(
                    context,
                    userInfo.getWechat_img(),
                    binding.imageIllustration,
                    R.mipmap.apeuni004
            );
        }

        binding.headerInclude.imageLeft.setOnClickListener(this::onBackClick);
        binding.buttonSubmit.setOnClickListener(this::onAskClick);

        // 重要：给二维码加长按事件
        binding.imageIllustration.setOnLongClickListener(this::onWechatImageLongClick);
    }

    private void onBackClick(View v) {
        appManager.finishActivity(this);
    }

    /**
     * The URL's "browser" query value decides where it opens: "1" sends it to the system browser
     * and returns early so the in-app page is not also opened. Any other value, or no value, opens
     * it in the in-app web view under the "web_url" key.
     */
    private void onAskClick(View v) {
        String browser = HTMLUtils.getParamValueFromUrl(WebUrls.currentFreeVipQrcodeUrl, "browser");
        if (!TextUtils.isEmpty(browser) && browser.equals("1")) {
            WebUtils.openSystemWeb(context, WebUrls.currentFreeVipQrcodeUrl);
            return;
        }

        bundle = new Bundle();
        bundle.putSerializable("web_url", WebUrls.currentFreeVipQrcodeUrl);
        AppNavigator.openWeb(context, bundle);
    }

    private boolean onWechatImageLongClick(View v) {
        return handleWechatImageLongClick();
    }

    /**
     * Returns false in both branches, so the long press is never reported as consumed; with no
     * user loaded the dialog is skipped.
     */
    private boolean handleWechatImageLongClick() {
        // 点击长按事件，弹出对话框，保存。
        if (userInfo == null) {
            return false;
        }
        showSaveImageDialog(userInfo.getWechat_img());
        return false;
    }

    //判断是否安装有微信，true 代表安装，false 代表未安装
    public static boolean isWechatInstalled(Context context) {
        return ShareCostomUtils.isAvilible(context, "com.tencent.mm");
    }

    // 打开微信
    private void openWechat() {
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        Intent intent = new Intent();
        intent.setComponent(comp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isWechatInstalled(context)) {
            startActivity(intent);
        }
    }

    /**
     * Builds a two-button dialog with no title. The confirm button dismisses the dialog and then
     * starts the download; cancel only dismisses it.
     */
    private void showSaveImageDialog(final String wechatImageUrl) {
        saveDialog = new ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_NOT_CONTAIN_TITLE)
                .setMessage(getString(R.string.tv_save_to_dicm))
                .setMainBtnText(context.getString(R.string.tv_sure))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (saveDialog.isShowing()) {
                            saveDialog.dismiss();
                        }
                        // Downloads the URL captured when the dialog was built, so it still saves
                        // the image shown at long-press time even if userInfo changes later.
                        new FileDownloader().download(
                                context,
                                "TYPE_IMAGE",
                                wechatImageUrl,
                                isEnglish
                        );
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (saveDialog.isShowing()) {
                            saveDialog.dismiss();
                        }
                    }
                })
                .create();

        saveDialog.show();
    }
}
