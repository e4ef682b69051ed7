/*
 * Records, shows and edits one exam score report: a picture of the report, an exam date, an exam
 * type and eleven scores. The page type from the intent selects create, detail or edit mode in
 * setupMode, which toggles views and prepares the shared GradeParams that the date picker, radio
 * buttons and score popups fill in. Detail mode asks GradePresenter for the grade and binds the
 * answer through showGradeDetail, and edit mode builds its params from the score report bound
 * there. On submit, a local picture is first uploaded on a worker thread, and GradeHandler brings
 * the result back to the main thread to call the presenter's add or update, whose callbacks post a
 * GradeEvent, open the grade report and finish.
 */
package com.rennevio.ui.analysis.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.rennevio.R;
import com.rennevio.databinding.LearnAddgradeActivityBinding;
import com.rennevio.ui.analysis.entity.GradeDetailEntity;
import com.rennevio.ui.analysis.entity.GradeEvent;
import com.rennevio.ui.analysis.entity.GradeParams;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.analysis.presenter.GradePresenter;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.utils.ImageManager;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow;
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow;
import com.rennevio.weight.pupwindow.entity.SelectScore;
import com.branelix.api.ApiEndpoints;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.ApeuniInfo;
import com.branelix.base.UserInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.alyoss.AliyuOssUtils;
import com.branelix.util.alyoss.AliyunListener;
import com.branelix.util.date.DateTimePickerUtil;
import com.branelix.util.date.DateUtils;
import com.branelix.util.glide.GlideEngine;
import com.branelix.util.sp.SPUtils;
import com.branelix.util.ted.PermissionListener;
import com.branelix.util.ted.TedPermissionUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import view.GradeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Acts as the presenter's GradeView, so onAdded, onUpdated, onDeleted and showGradeDetail are its
 * callbacks, and as the checked-change listener for the five exam-type radio buttons.
 */
public class LearningAddGradeActivity extends BaseActivity implements GradeView, CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra keys; openGradeList, onAdded and onUpdated reuse them with the value
     * "TYPE_GRADE" when opening the report screen.
     */
    public static final String KEY_PAGE_TYPE = "PAGE_TYPE";
    public static final String KEY_GRADE_ID = "GRADE_ID";
    /**
     * The page-type values setupMode switches on; only these three set up any views.
     */
    public static final String TYPE_EDIT_MODE = "TYPE_EDIT";
    public static final String TYPE_CREATE_MODE = "TYPE_CREAT";
    public static final String TYPE_DETAIL_MODE = "TYPE_DETAIL";

    /**
     * Request code for the picture editor opened by previewImage; onActivityResult reads the
     * "PIC_URL" extra back under it.
     */
    public static final int REQUEST_PIC_URL = 0x66;

    /**
     * Message codes uploadReport sends from its upload callbacks to GradeHandler.
     */
    public static final int MSG_UPLOAD_SUCCESS = 0x97;
    public static final int MSG_UPLOAD_FAILED = 0x98;


    /**
     * Current mode; the edit button, the back button and the back key move it between detail and
     * edit, while create mode never changes it.
     */
    private String pageType = TYPE_CREATE_MODE;
    /**
     * Falls back to -1 when the intent carries no grade id.
     */
    private long gradeId;
    private GradePresenter presenter;
    private LearnAddgradeActivityBinding binding;

    /**
     * Form data that submitGrade checks and sends; setupMode assigns it only for create and edit,
     * so a page opened in detail mode has none until it switches to edit.
     */
    private GradeParams gradeParams;
    /**
     * Report from the last bound detail; edit mode copies it into gradeParams and detail-mode
     * preview shows its picture.
     */
    private GradeDetailEntity.Grades scoreReport;
    /**
     * Picture currently shown: a local path after a gallery pick or editor result, or the stored
     * URL after bindGradeDetail.
     */
    private String picUrl = "";

    private ToastDialogV2 deleteDialog, permissionDialog;
    /**
     * Built from the endpoint and object path before the upload starts, and copied into
     * gradeParams only when the upload succeeds.
     */
    private String uploadedUrl; // 上传后图片 URL
    private AliyuOssUtils ossUtils;
    /**
     * Each popup is built on first use and then reused, so its starting values come from the text
     * views only at that first opening.
     */
    private ScoreSelectPupWindow totalScorePopup, subScorePopup;

    /**
     * Rebuilt on every entry to create or edit mode; shown while a picture uploads and dismissed
     * on failure or in onAdded and onUpdated.
     */
    private CircleSendPicPopwindow uploadPopup;
    /**
     * Cached answer of the presenter, so returning from edit to detail rebinds without a second
     * request.
     */
    private GradeDetailEntity gradeDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding must exist before initViews, because setupMode writes into its views
        // straight away.
        super.onCreate(savedInstanceState);
        pageType = getIntent().getStringExtra(KEY_PAGE_TYPE);
        gradeId = getIntent().getLongExtra(KEY_GRADE_ID, -1);
        binding = LearnAddgradeActivityBinding.inflate(getLayoutInflater());
        presenter = new GradePresenter(context, this);
        setContentView(binding.getRoot());
        initViews();
    }

    /**
     * Mode setup runs before the radio listeners are attached, so the setChecked call create mode
     * makes does not reach onCheckedChanged; that is why setupMode colours that button itself.
     */
    private void initViews() {
        binding.gradeSelect.headerBar.setBackgroundResource(R.color.color_white);
        applyStatusBarPadding(binding.gradeSelect.headerBar, true);
        setupMode(pageType, gradeId);

        binding.gradeRadio1.setOnCheckedChangeListener(this);
        binding.gradeRadio2.setOnCheckedChangeListener(this);
        binding.gradeRadio3.setOnCheckedChangeListener(this);
        binding.gradeRadio4.setOnCheckedChangeListener(this);
        binding.gradeRadio5.setOnCheckedChangeListener(this);

        binding.gradeSelect.editButton.setOnClickListener(this::onEditClicked);
        binding.gradeSelect.backButton.setOnClickListener(this::onBackClicked);
        binding.headerLayout.setOnClickListener(this::onGradeListClicked);
        binding.closeImage.setOnClickListener(this::onPreviewClicked);
        binding.gradeText1.setOnClickListener(this::onDateClicked);
        binding.gradeCard.setOnClickListener(this::onPhotoClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);

        // Eleven score rows share one handler; showScoreSelector tells by view id which of the two
        // popups to show.
        binding.subjectLayout1.setOnClickListener(this::showScoreSelector);
        binding.gradeLayout6.setOnClickListener(this::showScoreSelector);
        binding.gradeLayout8.setOnClickListener(this::showScoreSelector);
        binding.gradeLayout9.setOnClickListener(this::showScoreSelector);
        binding.subjectLayout3.setOnClickListener(this::showScoreSelector);
        binding.gradeLayout5.setOnClickListener(this::showScoreSelector);
        binding.gradeLayout3.setOnClickListener(this::showScoreSelector);
        binding.gradeLayout7.setOnClickListener(this::showScoreSelector);
        binding.gradeLayout10.setOnClickListener(this::showScoreSelector);
        binding.subjectLayout2.setOnClickListener(this::showScoreSelector);
        binding.gradeLayout4.setOnClickListener(this::showScoreSelector);
    }

    private void onEditClicked(View view) {
        switchToEdit();
    }

    private void onBackClicked(View view) {
        cancelEdit();
    }

    private void onGradeListClicked(View view) {
        openGradeList();
    }

    private void onPreviewClicked(View view) {
        previewImage();
    }

    private void onDateClicked(View view) {
        pickExamDate();
    }

    private void onPhotoClicked(View view) {
        onPickPhotoClick();
    }

    private void onSubmitClicked(View view) {
        submitGrade();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TYPE_EDIT_MODE.equals(pageType)) {
                pageType = TYPE_DETAIL_MODE;
                setupMode(pageType, gradeId);
            } else {
                appManager.finishActivity(this);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Drops pending upload messages so no add or update starts after the screen is gone;
        // GradeHandler also checks isDestroyed on its own.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds a fresh dialog on each call; the main button only closes it, the secondary one closes
     * it and asks the presenter to delete, and onDeleted then finishes the screen.
     */
    private void showDeleteDialog(long gradeId) {
        deleteDialog = new ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(getString(R.string.tv_inform))
                .setMessage(getString(R.string.tv_delete_grade))
                .setMainBtnText(context.getString(R.string.tv_cancel))
                .setSecondaryBtnText(context.getString(R.string.tv_sure))
                .setMainClickListener(view -> {
                    if (deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                })
                .setSecondaryClickListener(view -> {
                    if (deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                    presenter.deleteGrade(gradeId);
                })
                .create();
        deleteDialog.show();
    }

    /**
     * The same header action turns on editing in detail mode and asks to delete in edit mode; in
     * create mode it does nothing.
     */
    private void switchToEdit() {
        if (TYPE_DETAIL_MODE.equals(pageType)) {
            pageType = TYPE_EDIT_MODE;
            setupMode(pageType, gradeId);
        } else if (TYPE_EDIT_MODE.equals(pageType)) {
            // delete
            showDeleteDialog(gradeId);
        }
    }

    /**
     * Leaving edit mode returns to detail view, where setupMode rebinds the cached detail and
     * drops unsaved changes shown on screen; any other mode closes the screen.
     */
    private void cancelEdit() {
        if (TYPE_EDIT_MODE.equals(pageType)) {
            pageType = TYPE_DETAIL_MODE;
            setupMode(pageType, gradeId);
        } else {
            appManager.finishActivity(this);
        }
    }

    /**
     * Opens the report screen for this grade with the "TYPE_GRADE" page type.
     */
    private void openGradeList() {
        Bundle savedBundle = new Bundle();
        savedBundle.putSerializable(KEY_PAGE_TYPE, "TYPE_GRADE");
        savedBundle.putSerializable(KEY_GRADE_ID, gradeId);
        AppNavigator.openGradeReport(context, savedBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the form untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // The edited picture path replaces the report picture in both the params and the
            // preview; previewImage opens the editor only in create or edit mode, where
            // gradeParams is set.
            case REQUEST_PIC_URL:
                if (data != null) {
                    picUrl = data.getStringExtra("PIC_URL");
                    gradeParams.setScore_report_url(picUrl);
                    ImageManager.loadImageDetail(context, picUrl, binding.closeImage, R.mipmap.user_default);
                }
                break;
            // This result carries an exam address name and id; the id becomes -1 when absent, and
            // both are stored only when params exist.
            case 0x78:
                if (data != null) {
                    String examAddress = data.getStringExtra("exam_address");
                    int id = data.getIntExtra("EXAM_ADDRESS_ID", -1);

                    if (gradeParams != null) {
                        gradeParams.setAddress(examAddress);
                        gradeParams.setExam_address_id(id);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void onPickPhotoClick() {
        checkPickPermission();
    }

    /**
     * From Android 13 (TIRAMISU) the app needs camera and READ_MEDIA_IMAGES; older versions need
     * camera and external storage read and write. If any is missing, an explanation dialog comes
     * first instead of the gallery.
     */
    private void checkPickPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (TedPermissionUtils.lacksPermissions(context, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)) {
                showAccessDialog();
            } else {
                openGallery();
            }
        } else {
            if (TedPermissionUtils.lacksPermissions(context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showAccessDialog();
            } else {
                openGallery();
            }
        }
    }

    /**
     * The dialog is built once and reused; Allow closes it and requests the album permissions,
     * opening the gallery only when they are granted, while Deny just closes it.
     */
    private void showAccessDialog() {
        if (permissionDialog == null) {
            permissionDialog = new ToastDialogV2.Builder()
                    .setContext(this)
                    .setBtnStatus(274)
                    .setContainsTitle(275)
                    .setTitle(getString(R.string.tv_permission_of_camera_title))
                    .setMessage(getString(R.string.tv_permission_of_camera_msg))
                    .setMainBtnText(getString(R.string.tv_allow))
                    .setSecondaryBtnText(getString(R.string.tv_deny))
                    .setMainClickListener(view -> {
                        if (permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        TedPermissionUtils.checkAlbums(context, new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                openGallery();
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            }
                        });
                    })
                    .setSecondaryClickListener(view -> {
                        if (permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                    }).create();
        }
        // Skips showing while the activity is finishing or the dialog is already up, so repeated
        // taps don't stack it.
        if (!isFinishing() && permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * Opens the picker for exactly one image, passes it through UCrop with Glide drawing the crop
     * preview, then shows the result in place of the add-photo card.
     */
    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setCropEngine(new CropFileEngine() {
                    @Override
                    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
                        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
                        uCrop.setImageEngine(new UCropImageEngine() {
                            @Override
                            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {

                            }

                            @Override
                            public void loadImage(Context context, String url, ImageView imageView) {
                                Glide.with(context)
                                        .load(url)
                                        .into(imageView);
                            }

                        });
                        uCrop.withOptions(new UCrop.Options());
                        uCrop.start(context, fragment, requestCode);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            // Prefers the cropped file and falls back to the original path when
                            // the image was not cropped.
                            if (localMedia.isCut()) {
                                picUrl = localMedia.getCutPath();
                            } else {
                                picUrl = localMedia.getPath();
                            }
                            binding.closeImage.setVisibility(View.VISIBLE);
                            binding.gradeCard.setVisibility(View.GONE);
                            // The stored value is a local path, which later makes submitGrade
                            // upload it before saving.
                            gradeParams.setScore_report_url(picUrl);
                            ImageManager.loadImageDetail(context, picUrl, binding.closeImage, R.mipmap.user_default);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Only create and edit modes open the picker. Existing text is read as slash-separated year,
     * month and day, with the month lowered by one for the picker, so parts Y, 5 and 7 give month
     * 4 and day 7; empty text passes year 0, month -1 and day 0.
     */
    private void pickExamDate() {
        if (!(TYPE_EDIT_MODE.equals(pageType) || TYPE_CREATE_MODE.equals(pageType))) {
            return;
        }
        int year = 0;
        int month = -1;
        int day = 0;
        if (!TextUtils.isEmpty(binding.gradeText1.getText().toString())) {
            String[] dates = binding.gradeText1.getText().toString().split("/");
            year = Integer.parseInt(dates[0].trim());
            month = Integer.parseInt(dates[1].trim()) - 1;
            day = Integer.parseInt(dates[2].trim());
        } else {
            month = -1;
            day = 0;
        }

        DateTimePickerUtil.showDateTimeYMDPicker(context, year, month, day, new DateTimePickerUtil.OnClickLinster() {
            @Override
            public void onClick(String selectedDate) {
                if (!TextUtils.isEmpty(selectedDate)) {
                    // Appending midnight gives dateStrToTimestamp a full date-time; the same
                    // instant is then written in the long format for display and in FORMAT_SHORT
                    // for the params sent to the server.
                    binding.gradeText1.setText(DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp(selectedDate + " 00:00:00"), DateUtils.FORMAT_LONG_YYYY_MM__DD));
                    gradeParams.setExam_date(DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp(selectedDate + " 00:00:00"), DateUtils.FORMAT_SHORT));
                }
            }
        });
    }

    private void previewImage() {
        // savedBundle is inherited from BaseActivity and replaced on every call.
        savedBundle = new Bundle();
        // In editable modes tapping the picture opens the editor for a result; in detail mode it
        // opens a viewer over the one stored picture, and it does nothing before a report has been
        // bound.
        if (TYPE_EDIT_MODE.equals(pageType) || TYPE_CREATE_MODE.equals(pageType)) {
            savedBundle.putSerializable("COME_FROM", 51);
            savedBundle.putSerializable(KEY_PAGE_TYPE, "TYPE_HEAD");
            savedBundle.putSerializable("PIC_URL", picUrl);
            AppNavigator.openPictureEditForResult(context, savedBundle, REQUEST_PIC_URL);
        } else if (TYPE_DETAIL_MODE.equals(pageType) && scoreReport != null) {
            ArrayList<String> images = new ArrayList<>();
            images.add(scoreReport.getScore_report_url());
            savedBundle.putSerializable("imageList", images);
            savedBundle.putSerializable("imageIndex", 0);
            AppNavigator.openImagePreview(context, savedBundle);
        }
    }

    /**
     * Checks that a picture, a date and all eleven scores are present, each score being at least
     * 1, with one shared toast for every failure. A picture string without "https" is taken as
     * local and uploaded first; otherwise the presenter is called straight away, so an edit that
     * keeps the server picture skips the upload.
     */
    private void submitGrade() {
        if (gradeParams != null) {
            if (TextUtils.isEmpty(gradeParams.getScore_report_url())) {
                toastUtils.shortToast(R.string.tv_please_update_grade);
                return;
            }
            if (TextUtils.isEmpty(gradeParams.getExam_date())) {
                toastUtils.shortToast(R.string.tv_please_update_grade);
                return;
            }

            if (gradeParams.getTotal_score() < 1
                    || gradeParams.getListening_score() < 1
                    || gradeParams.getReading_score() < 1
                    || gradeParams.getSpeaking_score() < 1
                    || gradeParams.getWriting_score() < 1
                    || gradeParams.getGrammar_score() < 1
                    || gradeParams.getFluency_score() < 1
                    || gradeParams.getPronunciation_score() < 1
                    || gradeParams.getSpelling_score() < 1
                    || gradeParams.getVocabulary_score() < 1
                    || gradeParams.getForm_score() < 1
            ) {
                toastUtils.shortToast(R.string.tv_please_update_grade);
                return;
            }
            // Only formal exams keep an address id; other types send -1.
            if (!gradeParams.getExam_type().equals("formal")) {
                gradeParams.setExam_address_id(-1);
            }
            if (TYPE_CREATE_MODE.equals(pageType)) {
                if (!gradeParams.getScore_report_url().contains("https")) {
                    uploadPopup.showPupWindow(binding.gradeSelect.titleText);
                    // The upload runs off the main thread; its result reaches the presenter
                    // through GradeHandler, not by return value.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            uploadReport(gradeParams.getScore_report_url());
                        }
                    }.start();
                } else {
                    presenter.addGrade(gradeParams);
                }
            } else if (TYPE_EDIT_MODE.equals(pageType)) {
                if (!gradeParams.getScore_report_url().contains("https")) {
                    uploadPopup.showPupWindow(binding.gradeSelect.titleText);
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            uploadReport(gradeParams.getScore_report_url());
                        }
                    }.start();
                } else {
                    presenter.updateGrade(gradeParams);
                }
            }
        }
    }

    /**
     * Created during construction on the main thread, so its messages are handled on the main
     * looper.
     */
    private GradeHandler handler = new GradeHandler(this);

    /**
     * Static and holding the activity only weakly, so messages still queued after upload don't
     * keep a finished screen in memory.
     */
    static class GradeHandler extends Handler {

        private WeakReference activityRef;

        public GradeHandler(Context context) {
            activityRef = new WeakReference(context);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LearningAddGradeActivity context = (LearningAddGradeActivity) activityRef.get();
            // A message that arrives after the activity is gone or destroyed is dropped.
            if (context != null && !context.isDestroyed()) {
                switch (msg.what) {
                    case MSG_UPLOAD_SUCCESS:
                        // The upload popup stays open. onAdded or onUpdated dismisses it
                        // after the presenter answers.
                        BaseSubscriber.closeCurrentLoadingDialog();
                        if (TYPE_CREATE_MODE.equals(context.pageType)) {
                            // By now success has written the uploaded URL into gradeParams, so the
                            // presenter sends the remote address and not the local path.
                            context.presenter.addGrade(context.gradeParams);
                        } else if (TYPE_EDIT_MODE.equals(context.pageType)) {
                            context.presenter.updateGrade(context.gradeParams);
                        }
                        break;

                    case MSG_UPLOAD_FAILED:
                        // gradeParams keeps the local path, so the next submit tries the upload
                        // again.
                        context.uploadPopup.dismiss();
                        context.toastUtils.shortToast(R.string.tv_failed);
                        break;
                }
            }

        }
    }

    /**
     * Takes storage settings from the logged-in user, or else from stored app info, where the uuid
     * becomes the literal "uuid"; without either, the endpoint, bucket and region stay null. Runs
     * on the worker thread started by submitGrade.
     */
    private void uploadReport(String uri) {
        UserInfo userInfo = this.userInfo;
        String endpoint, bucket, uuid, region;
        if (userInfo == null) {
            ApeuniInfo apeuniInfo = SPUtils.getApeInfo(context);
            if (apeuniInfo != null) {
                endpoint = apeuniInfo.getEndpoint();
                bucket = apeuniInfo.getBucket();
                region = apeuniInfo.getRegion();
            } else {
                endpoint = bucket = region = null;
            }
            uuid = "uuid";
        } else {
            endpoint = userInfo.getEndpoint();
            bucket = userInfo.getBucket();
            uuid = userInfo.getUuid();
            region = userInfo.getRegion();
        }
        ossUtils = new AliyuOssUtils(context, endpoint, bucket);
        String ossPath = ApiEndpoints.buildScoreReportImagePath(uuid);
        uploadedUrl = "https://" + (TextUtils.isEmpty(region) ? "" : (ossUtils.getBucketName() + ".")) + ossUtils.getEndPoint() + "/" + ossPath;
        ossUtils.upData(ossPath, uri, new AliyunListener() {

            @Override
            public void success() {
                Log.e(simpleName, "success: " + uploadedUrl);
                // Written from the upload callback before the message is sent, so GradeHandler
                // sees the remote URL when it calls the presenter.
                gradeParams.setScore_report_url(uploadedUrl);
                handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
            }

            @Override
            public void failed(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            }

            @Override
            public void failed() {
                // Cancels the upload before telling GradeHandler, which closes the popup and shows
                // the failure toast.
                ossUtils.cancle();
                handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
            }
        });
    }

    /**
     * Create mode starts fresh params with type "formal" and checks the first radio. Detail mode
     * hides the submit button and loads the grade once, then reuses the cached detail. Edit mode
     * shows all five radios again after bindGradeDetail hid four of them, and copies scoreReport
     * into new params, so it relies on a detail bound earlier.
     */
    private void setupMode(String pageType, long gradeId) {
        switch (pageType) {
            case TYPE_CREATE_MODE:
                binding.gradeSelect.titleText.setText(getString(R.string.tv_record_grade));
                binding.headerLayout.setVisibility(View.GONE);
                binding.gradeSelect.actionText.setVisibility(View.GONE);
                binding.gradeLayout1.setVisibility(View.VISIBLE);
                binding.gradeLayout2.setVisibility(View.GONE);
                binding.gradeCard.setVisibility(View.VISIBLE);
                binding.closeImage.setVisibility(View.GONE);
                binding.gradeRadio1.setChecked(true);
                binding.gradeRadio1.setTextColor(getResources().getColor(R.color.color_white_nodark));
                gradeParams = new GradeParams();
                gradeParams.setExam_type("formal");
                uploadPopup = new CircleSendPicPopwindow(context);
                break;

            case TYPE_DETAIL_MODE:
                binding.gradeSelect.titleText.setText(getString(R.string.tv_grade_history));
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.gradeSelect.actionText.setVisibility(View.VISIBLE);
                binding.gradeLayout1.setVisibility(View.GONE);
                binding.gradeLayout2.setVisibility(View.VISIBLE);
                binding.gradeCard.setVisibility(View.GONE);
                binding.closeImage.setVisibility(View.VISIBLE);
                binding.gradeSelect.actionText.setTextColor(getResources().getColor(R.color.color_black));
                binding.gradeSelect.actionText.setText(getString(R.string.tv_edit));
                binding.submitButton.setVisibility(View.GONE);
                if (gradeDetail == null) {
                    presenter.loadGradeDetail(gradeId);
                } else {
                    bindGradeDetail(gradeDetail);
                }
                break;

            case TYPE_EDIT_MODE:
                binding.gradeSelect.titleText.setText(getString(R.string.tv_record_grade));
                binding.headerLayout.setVisibility(View.GONE);
                binding.gradeSelect.actionText.setVisibility(View.VISIBLE);
                binding.gradeSelect.actionText.setText(getString(R.string.tv_delete));
                binding.gradeSelect.actionText.setTextColor(getResources().getColor(R.color.color_red_1));
                binding.gradeLayout1.setVisibility(View.VISIBLE);
                binding.gradeLayout2.setVisibility(View.GONE);
                binding.gradeCard.setVisibility(View.GONE);
                binding.closeImage.setVisibility(View.VISIBLE);
                binding.submitButton.setVisibility(View.VISIBLE);
                enableRadio(binding.gradeRadio1);
                enableRadio(binding.gradeRadio2);
                enableRadio(binding.gradeRadio3);
                enableRadio(binding.gradeRadio4);
                enableRadio(binding.gradeRadio5);
                gradeParams = GradeParams.gradeToParams(scoreReport);
                uploadPopup = new CircleSendPicPopwindow(context);
                break;
        }
    }

    @Override
    public void onDeleted() {
        // Posting a GradeEvent lets other screens listening on RxBus refresh their grade lists.
        RxBus.getDefault().post(new GradeEvent());
        appManager.finishActivity(this);
    }

    private void enableRadio(RadioButton btn) {
        btn.setClickable(true);
        btn.setVisibility(View.VISIBLE);
    }

    /**
     * Used by bindGradeDetail so detail mode shows only the exam type that was recorded.
     */
    private void disableRadio(RadioButton btn) {
        btn.setClickable(false);
        btn.setVisibility(View.GONE);
    }

    @Override
    public void onAdded(long gradeId) {
        // The popup closes whatever the outcome; only a real id (not -1) notifies listeners, opens
        // the new report and finishes, so on -1 the form stays for another try.
        uploadPopup.dismiss();
        if (gradeId != -1) {
            RxBus.getDefault().post(new GradeEvent());
            Bundle savedBundle = new Bundle();
            savedBundle.putSerializable(KEY_PAGE_TYPE, "TYPE_GRADE");
            savedBundle.putSerializable(KEY_GRADE_ID, gradeId);
            AppNavigator.openGradeReport(context, savedBundle);
            appManager.finishActivity(this);
        }
    }

    @Override
    public void onUpdated() {
        uploadPopup.dismiss();
        RxBus.getDefault().post(new GradeEvent());
        Bundle savedBundle = new Bundle();
        savedBundle.putSerializable(KEY_PAGE_TYPE, "TYPE_GRADE");
        savedBundle.putSerializable(KEY_GRADE_ID, gradeId);
        AppNavigator.openGradeReport(context, savedBundle);
        appManager.finishActivity(this);
    }

    @Override
    public void showGradeDetail(GradeDetailEntity gradeDetail) {
        if (gradeDetail != null) {
            this.gradeDetail = gradeDetail;
            bindGradeDetail(gradeDetail);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        if (checked) {
            compoundButton.setTextColor(getResources().getColor(R.color.color_white_nodark));
        } else {
            compoundButton.setTextColor(getResources().getColor(R.color.color_gray));
        }

        if (R.id.rb_format == compoundButton.getId()) {
            binding.levelGroup.clearCheck();
            if (checked) {
                if (gradeParams != null) {
                    gradeParams.setExam_type("formal");
                }
            }
        } else if (R.id.rb_mock_a == compoundButton.getId()) {
            if (checked) {
                if (gradeParams != null) {
                    gradeParams.setExam_type("mock_a");
                }
            }
            binding.levelGroup.clearCheck();
        } else if (R.id.rb_mock_b == compoundButton.getId()) {
            if (checked) {
                if (gradeParams != null) {
                    gradeParams.setExam_type("mock_b");
                }
            }
            binding.levelGroup.clearCheck();
        } else if (R.id.rb_mock_c == compoundButton.getId()) {
            if (checked) {
                if (gradeParams != null) {
                    gradeParams.setExam_type("mock_c");
                }
            }
            binding.typeGroup.clearCheck();
        } else if (R.id.rb_mock_d == compoundButton.getId()) {
            if (checked) {
                if (gradeParams != null) {
                    gradeParams.setExam_type("mock_d");
                }
            }
            binding.typeGroup.clearCheck();
        }

    }

    /**
     * Suggestion and score report are bound on their own, each only when present. The exam date
     * arrives in seconds and is multiplied by 1000 for milliseconds before being shown in both
     * date views.
     */
    private void bindGradeDetail(GradeDetailEntity gradeDetail) {
        if (gradeDetail != null) {
            if (gradeDetail.getSuggestion() != null) {
                binding.gradeText3.setText(gradeDetail.getSuggestion().getTitle());
                binding.gradeText6.setText(gradeDetail.getSuggestion().getContent());
            }

            if (gradeDetail.getScore_report() != null) {
                scoreReport = gradeDetail.getScore_report();
                ImageManager.loadImageDetail(context, scoreReport.getScore_report_url(), binding.closeImage, R.mipmap.ape_logo);
                binding.gradeText2.setText(DateUtils.timeStampToDateStr(scoreReport.getExam_date_at() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD));
                binding.gradeText1.setText(DateUtils.timeStampToDateStr(scoreReport.getExam_date_at() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD));

                binding.gradeText13.setText(scoreReport.getTotal_score() + "");
                binding.gradeText8.setText(scoreReport.getListening_score() + "");
                binding.gradeText10.setText(scoreReport.getReading_score() + "");
                binding.gradeText11.setText(scoreReport.getSpeaking_score() + "");
                binding.gradeText15.setText(scoreReport.getWriting_score() + "");

                binding.gradeText7.setText(scoreReport.getGrammar_score() + "");
                binding.gradeText4.setText(scoreReport.getFluency_score() + "");
                binding.gradeText9.setText(scoreReport.getPronunciation_score() + "");
                binding.gradeText12.setText(scoreReport.getSpelling_score() + "");
                binding.gradeText14.setText(scoreReport.getVocabulary_score() + "");
                binding.gradeText5.setText(scoreReport.getForm_score() + "");
                picUrl = scoreReport.getScore_report_url();

                // Checks the radio for the recorded exam type and hides the other four; a type
                // outside these five leaves the radios as they were.
                switch (scoreReport.getExam_type()) {
                    case "formal":
                        checkRadio(binding.gradeRadio1);
                        disableRadio(binding.gradeRadio2);
                        disableRadio(binding.gradeRadio3);
                        disableRadio(binding.gradeRadio4);
                        disableRadio(binding.gradeRadio5);
                        break;

                    case "mock_a":
                        checkRadio(binding.gradeRadio2);
                        disableRadio(binding.gradeRadio1);
                        disableRadio(binding.gradeRadio3);
                        disableRadio(binding.gradeRadio4);
                        disableRadio(binding.gradeRadio5);
                        break;

                    case "mock_b":
                        checkRadio(binding.gradeRadio3);
                        disableRadio(binding.gradeRadio1);
                        disableRadio(binding.gradeRadio2);
                        disableRadio(binding.gradeRadio4);
                        disableRadio(binding.gradeRadio5);
                        break;

                    case "mock_c":
                        checkRadio(binding.gradeRadio4);
                        disableRadio(binding.gradeRadio1);
                        disableRadio(binding.gradeRadio3);
                        disableRadio(binding.gradeRadio2);
                        disableRadio(binding.gradeRadio5);
                        break;

                    case "mock_d":
                        checkRadio(binding.gradeRadio5);
                        disableRadio(binding.gradeRadio1);
                        disableRadio(binding.gradeRadio3);
                        disableRadio(binding.gradeRadio2);
                        disableRadio(binding.gradeRadio4);
                        break;
                }
            }
        }
    }

    /**
     * Total, speaking, reading, writing and listening rows open the first popup and all other rows
     * open the second; neither opens in detail mode. Starting values come from the score texts,
     * which must be numbers, and any value below 10 is replaced by 50, so "0" starts at 50 while
     * "65" stays 65.
     */
    private void showScoreSelector(View view) {
        if (R.id.ll_total == view.getId() || R.id.ll_speak == view.getId() || R.id.ll_read == view.getId() || R.id.ll_write == view.getId() || R.id.ll_listen == view.getId()) {   //总分概况
            if (!pageType.equals(TYPE_DETAIL_MODE)) {
                if (totalScorePopup == null) {
                    // The first popup carries five scores with 0 as the sixth; its callback writes
                    // each chosen score to its text view and to the matching field of gradeParams.
                    totalScorePopup = new ScoreSelectPupWindow(context, 136, new SelectScore(Integer.parseInt(binding.gradeText13.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText13.getText().toString()), Integer.parseInt(binding.gradeText8.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText8.getText().toString()), Integer.parseInt(binding.gradeText10.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText10.getText().toString()), Integer.parseInt(binding.gradeText11.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText11.getText().toString()), Integer.parseInt(binding.gradeText15.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText15.getText().toString()), 0), new ScoreSelectPupWindow.ScoreListen() {

                        @Override
                        public void selectScore(SelectScore selectScore) {
                            binding.gradeText13.setText(selectScore.getFirstScore() + "");
                            binding.gradeText11.setText(selectScore.getFourthScore() + "");
                            binding.gradeText15.setText(selectScore.getFifthScore() + "");
                            binding.gradeText10.setText(selectScore.getThirdScore() + "");
                            binding.gradeText8.setText(selectScore.getSecondScore() + "");

                            gradeParams.setTotal_score(selectScore.getFirstScore());
                            gradeParams.setSpeaking_score(selectScore.getFourthScore());
                            gradeParams.setWriting_score(selectScore.getFifthScore());
                            gradeParams.setReading_score(selectScore.getThirdScore());
                            gradeParams.setListening_score(selectScore.getSecondScore());
                        }
                    });
                }
                totalScorePopup.showPupWindow(binding.gradeSelect.titleText);
            }
        } else {
            if (!pageType.equals(TYPE_DETAIL_MODE)) {
                if (subScorePopup == null) {
                    // The second popup carries six scores, from grammar through form, mapped to
                    // their text views and params in the same order.
                    subScorePopup = new ScoreSelectPupWindow(context, 153, new SelectScore(Integer.parseInt(binding.gradeText7.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText7.getText().toString()), Integer.parseInt(binding.gradeText4.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText4.getText().toString()), Integer.parseInt(binding.gradeText9.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText9.getText().toString()), Integer.parseInt(binding.gradeText12.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText12.getText().toString()), Integer.parseInt(binding.gradeText14.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText14.getText().toString()), Integer.parseInt(binding.gradeText5.getText().toString()) < 10 ? 50 : Integer.parseInt(binding.gradeText5.getText().toString())), new ScoreSelectPupWindow.ScoreListen() {

                        @Override
                        public void selectScore(SelectScore selectScore) {
                            binding.gradeText7.setText(selectScore.getFirstScore() + "");
                            binding.gradeText4.setText(selectScore.getSecondScore() + "");
                            binding.gradeText9.setText(selectScore.getThirdScore() + "");
                            binding.gradeText12.setText(selectScore.getFourthScore() + "");
                            binding.gradeText14.setText(selectScore.getFifthScore() + "");
                            binding.gradeText5.setText(selectScore.getSixthScore() + "");

                            gradeParams.setGrammar_score(selectScore.getFirstScore());
                            gradeParams.setFluency_score(selectScore.getSecondScore());
                            gradeParams.setPronunciation_score(selectScore.getThirdScore());
                            gradeParams.setSpelling_score(selectScore.getFourthScore());
                            gradeParams.setVocabulary_score(selectScore.getFifthScore());
                            gradeParams.setForm_score(selectScore.getSixthScore());
                        }
                    });
                }
                subScorePopup.showPupWindow(binding.gradeSelect.titleText);
            }
        }
    }

    /**
     * Sets the checked colour directly as well, which covers calls made before the checked-change
     * listener is attached.
     */
    private void checkRadio(RadioButton radioButton) {
        radioButton.setChecked(true);
        radioButton.setTextColor(getResources().getColor(R.color.color_white_nodark));
    }

}
