/*
 * Screen for writing text with optional images and sending it as a comment, reply, post, new
 * question, tagged comment, answer comment or feedback, chosen by the page-type extra. onCreate
 * reads the extras, and setupByType sets the texts and visibility and creates the presenter that
 * type needs. The submit button goes through submitDebounced to submitFeedback or
 * validateAndSubmit. With images, one thread per image uploads through the OSS or S3 helper, and
 * the listeners collect URLs and count successes. UploadHandler then sends the post on the main
 * thread. Presenter callbacks close the screen, notify the source page through RxBus, or save a
 * changed exam type first.
 */
package com.rennevio.ui.community.view.activity

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.rennevio.R
import com.rennevio.databinding.CommunityCreatActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.adapter.PicChooseAdapter
import com.rennevio.ui.community.entity.BlogEvent
import com.rennevio.ui.community.entity.CommunityEvent
import com.rennevio.ui.community.entity.PracEvent
import com.rennevio.ui.community.entity.TeamEvent
import com.rennevio.ui.community.persenter.CommentSubmitPresenter
import com.rennevio.ui.course.entity.CourseComment
import com.rennevio.ui.home.entity.ExamEvent
import com.rennevio.ui.home.presenter.FeedbackPresenter
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter
import com.rennevio.ui.home.view.activity.HomeActivity
import com.rennevio.ui.learning.entity.LearnInfo
import com.rennevio.ui.practice.entity.CategoryParam
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.base.ApeuniInfo.CommentTag
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunListener
import com.branelix.util.glide.GlideEngine
import com.branelix.util.sp.SPUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

import analytics.EventTracker
import app.view.LearningView
import app.view.RefreshView
import views.CommentListView

import java.lang.ref.WeakReference

import kotlin.jvm.JvmField

/**
 * Passes itself as the view to each presenter it creates, so their results come back through the
 * override methods further down.
 */
class CommunityCreatActivity : BaseActivity(), CommentListView, LearningView,
    RefreshView {

    companion object {
        /**
         * Intent extra keys. The setup methods read the same keys through string literals of equal
         * value, so renaming a value here also needs those literals changed.
         */
        const val EXTRA_MODEL_TYPE = "MODEL_TYPE"
        const val EXTRA_MODEL_ID = "MODEL_ID"
        const val EXTRA_COMMENT_ID = "COMMENT_ID"
        const val EXTRA_REPLY_MSG = "REPLY_MSG"
        /**
         * Message codes that the upload listeners send to UploadHandler, meaning that every image
         * finished or that one upload failed.
         */
        const val UPLOAD_DONE_WHAT = 151
        const val UPLOAD_FAILED_WHAT = 152
        const val EXTRA_PAGE_TYPE = "PAGE_TYPE"
        const val EXTRA_PAGE_FROM = "PAGE_FROM"
        const val EXTRA_CATEGORY = "category"
        const val EXTRA_IMAGE_SHOW = "IMAGE_SHOW"
        /**
         * Values for EXTRA_PAGE_FROM. onSubmitResult maps each one to the RxBus event that tells
         * the source page to refresh.
         */
        const val FROM_PRAC = "PAGE_PRAC"
        const val FROM_BLOG = "PAGE_BLOG"
        const val FROM_COMMUN = "PAGE_COMMUN"
        const val FROM_TEAM = "PAGE_TEAM"
        const val FROM_SEARCH = "PAGE_SEARCH"
        const val FROM_VIDEO = "PAGE_VIDEO"
        /**
         * Values for EXTRA_PAGE_TYPE. setupByType, submitByType, UploadHandler and submitDebounced
         * all branch on them.
         */
        const val PROBLEM_TYPE = "TYPE_PROBLEM"
        const val CIRCLE_TYPE = "TYPE_CIRCLE"
        const val COMMENT_TAG_TYPE = "TYPE_COMMENT_TAG"
        const val COMMENT_TYPE = "TYPE_COMMENT"
        const val REPLY_TYPE = "TYPE_REPLY"
        const val NEW_QUESTION_TYPE = "TYPE_NEW_QUESTION"
        const val ANSWER_COMMENT_TYPE = "TYPE_ANSWER_COMMENT"
        const val EXPLANATION_TYPE = "TYPE_EXPLANATION"
    }

    private var binding: CommunityCreatActivityBinding? = null
    /**
     * Paths shown in the picked-image grid. This same list object is given to PicChooseAdapter, so
     * openPicker edits it in place and notifies the adapter rather than replacing it.
     */
    private val imagePaths: MutableList<String> = ArrayList()
    private var imageAdapter: PicChooseAdapter? = null
    private var toastDialog: ToastDialogV2? = null
    private var postPresenter: CommentSubmitPresenter? = null
    private var examPresenter: ProfileUpdatePresenter? = null
    private var feedbackPresenter: FeedbackPresenter? = null
    private var ossUtils: AliyuOssUtils? = null
    private var awsUtils: AWSS3Utils? = null
    /**
     * Time in ms of the last accepted submit click, used by submitDebounced.
     */
    private var lastClickTime: Long = 0

    private var pageType: String? = null
    private var pageFrom: String? = null

    private var modelType: String? = null
    /**
     * Int id from MODEL_ID, used by most types. modelId holds the Long read for
     * ANSWER_COMMENT_TYPE only, so each type must read the extra with the matching getter.
     */
    private var modelIntId = 0
    private var modelId: Long = 0
    /**
     * Tag picked in the tag grid. It stays null until the user taps one, and validateAndSubmit
     * refuses to send a tagged comment while it is null.
     */
    private var commentTag: CommentTag? = null
    private var replyMsg: String? = null
    private var imageShow = false
    private var commentId: Long = 0
    private var category: CategoryParam? = null
    /**
     * Exam type sent with the post, set by the two radio buttons. examTypeOrig keeps the value
     * that applyExamType started with, so onSubmitResult can tell whether the user changed it.
     */
    var examType: String? = null
    var examTypeOrig: String? = null
    private var categoryName: String? = null
    private var popWindow: CircleSendPicPopwindow? = null

    /**
     * Image URLs collected for the current submit. The list is cleared before each batch and
     * passed to the presenters.
     */
    private val uploadedUrls: MutableList<String> = ArrayList()
    /**
     * Created while the activity is constructed on the main thread. Its messages are therefore
     * handled there, even when upload callbacks send them from other threads.
     */
    private val handler = UploadHandler(this)
    /**
     * Index given to each upload path. It is not reset between submits, so every new file gets a
     * fresh index.
     */
    private var uploadCount = 0
    /**
     * Starts at 1 and is compared with the image count before it is incremented. With 3 images the
     * successes see 1, 2 and 3, and the third one sends UPLOAD_DONE_WHAT.
     */
    private var uploadedCount = 1
    /**
     * Set to true by a failure listener. The upload loops stop starting new threads once they see
     * it.
     */
    private var uploading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startIntent = intent
        // Page type and origin must be read before initViews, because setupByType and the submit
        // path branch on them.
        pageType = startIntent.getStringExtra(EXTRA_PAGE_TYPE)
        pageFrom = startIntent.getStringExtra(EXTRA_PAGE_FROM)
        binding = CommunityCreatActivityBinding.inflate(
            LayoutInflater.from(this)
        )
        // Inflation has to come first, because every setup method writes through binding.
        setContentView(binding!!.root)
        initViews()
    }

    private fun initViews() {
        applyStatusBarPaddingDefault(
            binding?.titleBar?.layoutRight
        )
        // Runs before the adapter is attached; the type setup may hide the image grid or change
        // its margins.
        setupByType(pageType)
        // Picked images are shown four per row.
        binding?.imageList?.layoutManager = GridLayoutManager(context, 4)
        imageAdapter = PicChooseAdapter(context, imagePaths)
        binding?.imageList?.adapter = imageAdapter
        binding?.contentEdit?.requestFocus()
        binding?.titleBar?.layoutTitle?.setOnClickListener { appManager?.finishActivity(this) }
        binding?.submitButton?.setOnClickListener { submitDebounced() }
        // The radios are the only user-facing way to change examType. Any checked change
        // overwrites it, including one made by applyExamType.
        binding?.radioPublic?.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)
                examType = "pte_a"
        }
        binding?.radioPrivate?.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)
                examType = "pte_core"
        }
        toggleKeyboard(true)
    }

    /**
     * A missing or unknown type matches no branch. The default layout stays and no presenter is
     * created, so submitByType later sends nothing.
     */
    private fun setupByType(type: String?) {
        when (type) {
            PROBLEM_TYPE -> setupProblem()
            EXPLANATION_TYPE -> setupExplanation()
            REPLY_TYPE -> setupReply()
            COMMENT_TYPE -> setupComment()
            CIRCLE_TYPE -> setupCircle()
            COMMENT_TAG_TYPE -> setupCommentTag()
            NEW_QUESTION_TYPE -> setupNewQuestion()
            ANSWER_COMMENT_TYPE -> setupAnswerComment()
            else -> {}
        }
    }

    /**
     * Plain feedback, with the hint, counter and tag grid hidden. The category extra is read as a
     * string here and later sent as the feedback category, while setupExplanation reads the same
     * key as a CategoryParam.
     */
    private fun setupProblem() {
        binding?.hintText?.visibility = View.GONE
        binding?.countText?.visibility = View.GONE
        binding?.gridLayout?.visibility = View.GONE
        binding?.titleBar?.textLeft?.text = getString(R.string.tv_problem_feedback)
        binding?.submitButton?.text = getString(R.string.tv_commit_feedback)
        categoryName = intent.getStringExtra("category")
        feedbackPresenter = FeedbackPresenter(context, this)
        popWindow = CircleSendPicPopwindow(context)
    }

    /**
     * Feedback on an explanation. REPLY_MSG is shown as a hint above the input. When a
     * CategoryParam arrives, the submit sends it as JSON with the typed text in its feedback
     * field.
     */
    private fun setupExplanation() {
        val startIntent = intent
        replyMsg = startIntent.getStringExtra("REPLY_MSG")
        category = startIntent.getSerializableExtra("category") as CategoryParam?
        binding?.hintText?.text = replyMsg
        binding?.hintText?.visibility = View.VISIBLE
        binding?.countText?.visibility = View.GONE
        binding?.gridLayout?.visibility = View.GONE
        binding?.titleBar?.textLeft?.text = getString(R.string.tv_feedback_null)
        binding?.submitButton?.text = getString(R.string.tv_commit_feedback)
        binding?.contentEdit?.setHint(R.string.tv_input_explanation_question)
        feedbackPresenter = FeedbackPresenter(context, this)
        popWindow = CircleSendPicPopwindow(context)
    }

    /**
     * Reply to an existing comment. commentId is the target and defaults to -1 when missing.
     * IMAGE_SHOW defaults to true, so only an explicit false hides the image grid.
     */
    private fun setupReply() {
        val startIntent = intent
        modelType = startIntent.getStringExtra("MODEL_TYPE")
        modelIntId = startIntent.getIntExtra("MODEL_ID", -1)
        commentId = startIntent.getLongExtra("COMMENT_ID", -1)
        replyMsg = startIntent.getStringExtra("REPLY_MSG")
        imageShow = startIntent.getBooleanExtra("IMAGE_SHOW", true)
        binding?.imageList?.visibility = if (imageShow) View.VISIBLE else View.GONE
        binding?.hintText?.text = replyMsg
        binding?.countText?.visibility = View.GONE
        binding?.gridLayout?.visibility = View.GONE
        binding?.titleBar?.textLeft?.setText(R.string.tv_reply_comment)
        binding?.contentEdit?.setHint(R.string.tv_please_input_comment)
        postPresenter = CommentSubmitPresenter(context, this)
        popWindow = CircleSendPicPopwindow(context)
    }

    /**
     * Top-level comment on the model given by MODEL_TYPE and MODEL_ID.
     */
    private fun setupComment() {
        val startIntent = intent
        modelType = startIntent.getStringExtra("MODEL_TYPE")
        modelIntId = startIntent.getIntExtra("MODEL_ID", -1)
        binding?.hintText?.visibility = View.GONE
        binding?.countText?.visibility = View.GONE
        binding?.gridLayout?.visibility = View.GONE
        binding?.titleBar?.textLeft?.setText(R.string.tv_comment_title)
        binding?.contentEdit?.setHint(R.string.tv_please_input_comment)
        postPresenter = CommentSubmitPresenter(context, this)
        popWindow = CircleSendPicPopwindow(context)
    }

    /**
     * Community post. It uses the same extras and presenter call as a comment; only the titles
     * differ.
     */
    private fun setupCircle() {
        val startIntent = intent
        modelType = startIntent.getStringExtra("MODEL_TYPE")
        modelIntId = startIntent.getIntExtra("MODEL_ID", -1)
        binding?.hintText?.visibility = View.GONE
        binding?.countText?.visibility = View.GONE
        binding?.gridLayout?.visibility = View.GONE
        binding?.titleBar?.textLeft?.text = getString(R.string.tv_post)
        binding?.submitButton?.setText(R.string.tv_send_post)
        postPresenter = CommentSubmitPresenter(context, this)
        popWindow = CircleSendPicPopwindow(context)
    }

    /**
     * Comment with selectable tags. The tag grid stays visible and is filled from the user's saved
     * tags, the image grid gets dp margins, and applyExamType sets the exam-type radios.
     */
    private fun setupCommentTag() {
        val startIntent = intent
        modelType = startIntent.getStringExtra("MODEL_TYPE")
        modelIntId = startIntent.getIntExtra("MODEL_ID", -1)
        binding?.hintText?.visibility = View.GONE
        // The cast needs the image list to sit inside a LinearLayout; otherwise it throws.
        val params = binding?.imageList?.layoutParams as LinearLayout.LayoutParams
        params.setMargins(
            DensityUtils.dp2px(context, 16f),
            DensityUtils.dp2px(context, 4f),
            DensityUtils.dp2px(context, 16f),
            0
        )
        binding?.imageList?.layoutParams = params
        binding?.titleBar?.textLeft?.setText(R.string.tv_comment_title)
        val user = userInfo
        // With no saved tags, one 'normal' tag is used instead, so the grid is never empty.
        // Picking it hides the exam-type choice.
        if (user != null && null != user.commentTags && user.commentTags
                .size >= 1
        ) {
            addTagViews(user.commentTags)
        } else {
            val tags: MutableList<CommentTag> = ArrayList()
            tags.add(
                ApeuniInfo().CommentTag(
                    "normal", getString(R.string.tv_tag_comment),
                    getString(R.string.tv_tag_success)
                )
            )
            addTagViews(tags)
        }
        binding?.contentEdit?.setHint(R.string.tv_please_input_comment)
        postPresenter = CommentSubmitPresenter(context, this)
        examPresenter = ProfileUpdatePresenter(context, this)
        popWindow = CircleSendPicPopwindow(context)
        applyExamType(modelType)
    }

    /**
     * New question. The input is prefilled with REPLY_MSG, and the exam-type tip and radios are
     * shown from the start, because this type has no tag choice that would hide them.
     */
    private fun setupNewQuestion() {
        val startIntent = intent
        modelType = startIntent.getStringExtra("MODEL_TYPE")
        binding?.hintText?.visibility = View.GONE
        binding?.countText?.visibility = View.GONE
        binding?.gridLayout?.visibility = View.GONE
        replyMsg = startIntent.getStringExtra("REPLY_MSG")
        binding?.titleBar?.textLeft?.setText(R.string.tv_new_question)
        binding?.contentEdit?.setText(replyMsg)
        binding?.submitButton?.setText(R.string.tv_commit)
        postPresenter = CommentSubmitPresenter(context, this)
        examPresenter = ProfileUpdatePresenter(context, this)
        popWindow = CircleSendPicPopwindow(context)
        binding?.tipText?.visibility = View.VISIBLE
        binding?.radioGroup?.visibility = View.VISIBLE
        applyExamType(modelType)
    }

    /**
     * Comment on an answer, text only. The image grid is hidden and submitByType sends no URLs.
     * MODEL_ID is read as a Long into modelId.
     */
    private fun setupAnswerComment() {
        val startIntent = intent
        modelType = startIntent.getStringExtra("MODEL_TYPE")
        modelId = startIntent.getLongExtra("MODEL_ID", -1)
        binding?.hintText?.visibility = View.GONE
        binding?.countText?.visibility = View.GONE
        binding?.gridLayout?.visibility = View.GONE
        binding?.imageList?.visibility = View.GONE
        binding?.titleBar?.textLeft?.setText(R.string.tv_comment_title)
        binding?.contentEdit?.setHint(R.string.tv_please_input_comment)
        postPresenter = CommentSubmitPresenter(context, this)
    }

    /**
     * Adds one inflated tag view per item to gridLayout and wires single-choice selection. The
     * click handler finds the other tags' views by list index. gridLayout must therefore hold
     * exactly these views in list order, each a LinearLayout whose first child is the TextView.
     */
    private fun addTagViews(list: List<CommentTag>?) {
        if (list != null) {
            for (i in list.indices) {
                val item: CommentTag = list[i]
                val view =
                    LayoutInflater.from(context).inflate(R.layout.tv_comment_tag, null)
                val textView = view.findViewById<TextView>(R.id.tv_word)
                textView.text = item.label
                textView.setOnClickListener {
                    // Tapping the already selected tag does nothing, so a choice can be changed
                    // but not cleared.
                    if (!item.isSelected) {
                        for (j in list.indices) {
                            if (item.tag != list[j].tag) {
                                list[j].isSelected = false
                                val child = (binding?.gridLayout?.getChildAt(j) as LinearLayout).getChildAt(0) as TextView
                                child.background = context.resources.getDrawable(R.drawable.tv_bg_gray_null_4)
                                ((binding?.gridLayout?.getChildAt(j) as LinearLayout).getChildAt(0) as TextView)
                                    .setTextColor(context.resources.getColor(R.color.color_gray_11_nodark))
                            }
                        }
                        item.isSelected = true
                        textView.background = context.resources.getDrawable(R.drawable.tv_bg_green_null_4)
                        textView.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                        // Kept for validateAndSubmit and submitByType; its success text is shown
                        // after a successful post.
                        commentTag = item

                        // A 'normal' tag hides the exam-type choice, and submitByType also sends
                        // no exam type for it.
                        if ("normal" == item.tag ) {
                            binding?.tipText?.visibility = View.GONE
                            binding?.radioGroup?.visibility = View.GONE
                        } else {
                            binding?.tipText?.visibility = View.VISIBLE
                            binding?.radioGroup?.visibility = View.VISIBLE
                        }

                    }
                }
                // The initial look follows each item's isSelected flag. A list that already has a
                // selected item shows it highlighted, yet commentTag stays null until a tap.
                textView.background = if (item.isSelected) {
                    context.resources.getDrawable(R.drawable.tv_bg_green_null_4)
                } else {
                    context.resources.getDrawable(R.drawable.tv_bg_gray_null_4)
                }
                textView.setTextColor(
                    if (item.isSelected) context.resources
                        .getColor(R.color.color_green_nodark)
                    else context.resources
                        .getColor(R.color.color_gray_11_nodark)
                )
                binding?.gridLayout?.addView(view)
            }
        }
    }

    /**
     * Reloads the saved user, then sets both examType and examTypeOrig from the user's configured
     * exam type. 'pte_core' checks the private radio; anything else, including a missing config,
     * checks the public one. For the listed model types the other radio is disabled, so the user
     * cannot switch for them.
     */
    private fun applyExamType(modelType:String?) {
        userInfo = SPUtils.getUserInfo(context)
        binding?.tipText?.text = Html.fromHtml(context.getString(R.string.tv_type_of_test_may))
        val user = userInfo
        if (user != null && user.config != null && "pte_core" == user.config.exam_type) {
            examType = "pte_core"
            examTypeOrig = "pte_core"
            binding?.radioPrivate?.isChecked = true
            binding?.radioPublic?.isChecked = false
            // Example: for a 'pte_core' user, COMMENT_TAG_TYPE with modelType 'respond_situations'
            // disables the public radio. 'core_swts', 'write_emails' and 'core_ssts' disable it on
            // any page type.
            if ((pageType == COMMENT_TAG_TYPE
                        && "respond_situations" == modelType)
                || ("core_swts" == modelType
                        || "write_emails" == modelType)
                || "core_ssts" == modelType
            ) {
                binding?.radioPublic?.isEnabled = false
                binding?.radioPublic?.setButtonDrawable(R.drawable.ic_check_unenable)
                binding?.radioPublic?.setTextColor(context.getColor(R.color.color_gray_11_nodark))
            }
        } else {
            examType = "pte_a"
            examTypeOrig = "pte_a"
            binding?.radioPrivate?.isChecked = false
            binding?.radioPublic?.isChecked = true
            // Same rule for the public-default case; 'ptea_respond_situations' counts only on the
            // tag page.
            if ((pageType == COMMENT_TAG_TYPE && "ptea_respond_situations" == modelType) ||
                "summarize_group_discussions" == modelType || "retell_lectures" == modelType
                || "swts" == modelType || "essays" == modelType
                || "ssts" == modelType || "l_hcs" == modelType
            ) {
                binding?.radioPrivate?.isEnabled = false
                binding?.radioPrivate?.setButtonDrawable(R.drawable.ic_check_unenable)
                binding?.radioPrivate?.setTextColor(context.getColor(R.color.color_gray_11_nodark))
            }
        }
    }

    /**
     * Picks the storage backend for each file. It uses S3 when the saved app info has type 's3',
     * and the OSS helper otherwise, including when that info is missing.
     */
    private fun uploadFile(filepath: String, index: Int) {
        val users = SPUtils.getApeInfo(context)
        if (users != null && !TextUtils.isEmpty(users.type)
            && "s3" == users.type
        ) {
            uploadToAws(filepath, index)
        } else {
            uploadToAliyun(filepath, index)
        }
    }


    @Synchronized
    private fun uploadToAliyun(filePath: String, index: Int) {
        var bucket: String? = null
        var endpoint: String? = null
        var region: String? = null
        var uid = "uuid"
        // Uses the logged-in user's storage settings when present. Otherwise it falls back to the
        // saved app info, and the path owner stays 'uuid'.
        val user = userInfo
        if (user == null) {
            val users = SPUtils.getApeInfo(context)
            if (users != null) {
                endpoint = users.endpoint
                bucket = users.bucket
                region = users.region
            }
        } else {
            endpoint = user.endpoint
            bucket = user.bucket
            uid = user.uuid
            region = user.region
        }
        // The helper is built on first use only, so the endpoint and bucket from that first call
        // are kept for later uploads in this activity.
        if (ossUtils == null) {
            ossUtils = AliyuOssUtils(context, endpoint, bucket, 1)?.also { it.setListener(aliyunListener) }
        }
        // Feedback pages store images under the feedback path and every other type under the
        // comment path; index keeps the files of one batch apart.
        val fullPath = when (pageType) {
            PROBLEM_TYPE, EXPLANATION_TYPE ->
                ApiEndpoints.buildFeedbackImagePath(uid, index)
            else ->
                ApiEndpoints.buildCommentImagePath(uid, index)
        }
        val part = if (TextUtils.isEmpty(region)) "" else ossUtils?.getBucketName() + "."
        val url = "https://" + part + (ossUtils?.getEndPoint() ?: null) + "/" + fullPath
        // URLs are recorded before the upload finishes, in the order the threads reach this
        // method.
        uploadedUrls.add(url)
        ossUtils?.upData(fullPath, filePath)
    }

    /**
     * Shared by every OSS upload in this activity through the helper's listener.
     */
    private val aliyunListener: AliyunListener = object : AliyunListener {
        override fun failed(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {}

        // Synchronized on the listener, so two completions cannot read and increment uploadedCount
        // at the same time.
        @Synchronized
        override fun success() {
            if (selectedMedia != null && uploadedCount == selectedMedia!!.size) {
                handler.sendEmptyMessage(UPLOAD_DONE_WHAT)
            }
            uploadedCount++
        }

        // Stops further thread starts, cancels the helper's uploads and reports the failure on the
        // main thread.
        override fun failed() {
            uploading = true
            ossUtils?.cancle()
            handler.sendEmptyMessage(UPLOAD_FAILED_WHAT)
        }
    }

    // Submits the post once every image is uploaded, or reports an upload failure.
    class UploadHandler(activity: Context?) : Handler() {
        /**
         * Held weakly so a queued message does not keep a closed activity in memory; handleMessage
         * does nothing once it is gone.
         */
        private val actReference: WeakReference<*> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = actReference.get() as CommunityCreatActivity?
            if (activity != null) {
                when (msg.what) {
                    UPLOAD_DONE_WHAT -> {
                        // Closes the loading dialog, then sends the draft together with
                        // uploadedUrls.
                        BaseSubscriber.closeCurrentLoadingDialog()
                        when (activity.pageType) {
                            PROBLEM_TYPE, EXPLANATION_TYPE -> {
                                // With a CategoryParam, the category is sent as JSON with the text
                                // in its feedback field; empty text leaves that field unchanged.
                                // Without one, the plain text goes out with categoryName. This
                                // matches submitFeedback's no-image path.
                                if (activity.category != null) {
                                    if (TextUtils.isEmpty(
                                            activity.binding?.contentEdit?.text.toString().trim { it <= ' ' }
                                        ) == false && activity.category != null
                                    ) {
                                        activity.category!!.feedback = activity.binding?.contentEdit?.text.toString().trim { it <= ' ' }
                                    }
                                    val jsonstr = activity.gson.toJson(activity.category)
                                    activity.feedbackPresenter?.submitFeedbackWithCategory(
                                        jsonstr,
                                        activity.uploadedUrls,
                                        "ai_explan"
                                    )
                                } else {
                                    activity.feedbackPresenter?.submitFeedbackWithCategory(
                                        activity.binding?.contentEdit?.text.toString().trim { it <= ' ' },
                                        activity.uploadedUrls,
                                        activity.categoryName
                                    )
                                }
                            }
                            else -> {
                                // Non-feedback types send through the same per-type routing as the
                                // no-image path.
                                activity.submitByType()
                            }

                        }
                    }
                    UPLOAD_FAILED_WHAT -> {
                        // Hides the upload popup and shows a short failure toast. The draft and
                        // selection stay, so the user can submit again.
                        activity.popWindow?.dismiss()
                        activity.toastUtils.shortToast(activity.getString(R.string.tv_failed))
                    }
                }
            }
        }

    }

    /**
     * Sends the draft through the presenter that matches pageType, with whatever uploadedUrls
     * holds (empty when no image was picked). Trimming removes leading and trailing characters up
     * to space, control characters included.
     */
    private fun submitByType() {
        when (pageType) {
            COMMENT_TYPE, CIRCLE_TYPE -> {
                if (postPresenter != null)
                    postPresenter?.postCommentWithImages(modelType, modelIntId,
                        binding?.contentEdit?.text.toString().trim({ it <= ' ' }), uploadedUrls
                    )
            }
            REPLY_TYPE -> if (postPresenter != null) postPresenter?.submitReply(
                commentId, binding?.contentEdit?.text.toString().trim({ it <= ' ' }), uploadedUrls
            )
            NEW_QUESTION_TYPE -> {
                // Logs one of two tracking events, chosen by isEnglish, before posting.
                EventTracker.logEvent(
                    context,
                    if (isEnglish) "1002082" else "1002081"
                )
                // A new question has no model, so it goes out with a null type, id -1 and the
                // 'new_question' tag, plus the chosen examType.
                if (postPresenter != null) postPresenter?.postCommentOn(
                    null, -1, binding?.contentEdit?.text.toString().trim({ it <= ' ' }),
                    "new_question", uploadedUrls, examType
                )
            }
            COMMENT_TAG_TYPE -> {
                // commentTag is non-null here because validateAndSubmit returns early without it.
                // Clearing examType for 'normal' also makes onSubmitResult skip the profile
                // update.
                if("normal" == commentTag!!.tag) {
                    examType = null
                }

                if (postPresenter != null) postPresenter?.postCommentOn(
                    modelType, modelIntId,
                    binding?.contentEdit?.text.toString().trim({ it <= ' ' }), commentTag!!.tag,
                    uploadedUrls, examType
                    )
            }
            // Uses the Long modelId and passes null for both trailing arguments, so images are
            // never sent here.
            ANSWER_COMMENT_TYPE -> if (postPresenter != null) postPresenter?.publishComment(
                modelType, modelId, binding?.contentEdit?.text.toString().trim({ it <= ' ' }), null, null
            )
        }
    }

    override fun onLearnInfoLoaded(info: LearnInfo) {}

    /**
     * On failure only the popup is closed and the screen stays open. On success, a tagged comment
     * or new question sent with an exam type different from the starting one first saves the new
     * type to the profile, and the screen stays open. In every other case the screen closes and
     * the page named by pageFrom gets its refresh event.
     */
    override fun onSubmitResult(ret: Boolean) {
        popWindow?.dismiss()
        if (ret) {
            commentTag?.let { toastUtils.shortToast(it.success) }
            if ((pageType == COMMENT_TAG_TYPE || pageType == NEW_QUESTION_TYPE) && !TextUtils.isEmpty(examTypeOrig)
                && !TextUtils.isEmpty(examType) && examTypeOrig != examType
            ) {
                examPresenter?.updateField("exam_type", examType)
            } else {
                appManager?.finishActivity(this)
                if (pageFrom != null)
                    when (pageFrom) {
                        FROM_PRAC -> RxBus.getDefault().post(PracEvent())
                        FROM_VIDEO -> RxBus.getDefault().post(CourseComment(true))
                        FROM_BLOG -> RxBus.getDefault().post(BlogEvent())
                        FROM_TEAM -> RxBus.getDefault().post(TeamEvent())
                        FROM_COMMUN -> RxBus.getDefault().post(CommunityEvent())
                        // Coming from search, the community page is also opened after the event.
                        FROM_SEARCH -> {
                            RxBus.getDefault().post(CommunityEvent())
                            AppNavigator.openCommunity(context)
                        }
                    }
            }
        }
    }

    /**
     * Feedback success shows a one-button dialog; its button dismisses the dialog if it is showing
     * and closes the screen.
     */
    override fun onFeedbackSubmitted() {
        popWindow?.dismiss()
        toastDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_feedback_success)).setMessage(getString(R.string.tv_thanks_for_your_feedback))
            .setMainBtnText(context.getString(R.string.tv_close))
            .setMainClickListener { v ->
                if (toastDialog != null && java.lang.Boolean.TRUE == toastDialog!!.isShowing) {
                    toastDialog!!.dismiss()
                }
                appManager?.finishActivity(this)
            }.create()
        toastDialog?.show()
    }

    override fun onDeleteSuccess() {}
    /**
     * Drops queued upload messages so UploadHandler does not act after destruction, and closes the
     * popup so its window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        popWindow?.dismiss()
    }

    /**
     * Writes examType into the cached user's config, creating a Config when there is none, and
     * saves the user as JSON under 'user_key' in 'user_file'. Then it posts an ExamEvent and
     * closes every activity except HomeActivity. Without a cached user, only the event and the
     * closing happen.
     */
    override fun onRefresh() {
        val u_info = userInfo
        if (u_info != null) {
            if (u_info.config != null) {
                u_info.config.exam_type = examType
            }  else {
                val config = UserInfo().Config()
                config.exam_type = examType
                u_info.config = config
            }

            val map: MutableMap<String, String> = HashMap()
            map["user_key"] = Gson().toJson(u_info)
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, map)

        }

        // Any value other than 'pte_a', null included, is labelled 'PTE Core'.
        RxBus.getDefault().post(ExamEvent(true, if ("pte_a" == examType) "PTEA" else "PTE Core"))
        appManager?.finishAllOtherActivity(HomeActivity::class.java)
    }

    /**
     * Glide-backed image loader that is given to UCrop for the crop screen.
     */
    internal class CropImageEngine : UCropImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(
            context: Context,
            url: Uri,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap>
        ) {

        }
    }
    @JvmField
    var selectedMedia: MutableList<LocalMedia>? = ArrayList()

    /**
     * Opens the image picker for up to maxImageSelect images, with the current selection already
     * selected, and crops through UCrop. A non-empty result replaces both lists; a cancel or an
     * empty result keeps the earlier pick.
     */
    fun openPicker(maxImageSelect: Int) {

        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(maxImageSelect)
            .setMinSelectNum(1)
            .setSelectedData(selectedMedia)
            .setCropEngine(CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                uCrop.setImageEngine(CropImageEngine())
                val options = UCrop.Options()
                uCrop.withOptions(options)
                uCrop.start(context, fragment, requestCode)
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null && result.size > 0) {
                        imagePaths.clear()
                        selectedMedia?.clear()
                        for (localMedia in result) {
                            // Cropped images are shown from the crop output path.
                            val path = if (localMedia.isCut) localMedia.cutPath else localMedia.path

                            // imagePaths skips repeated paths but selectedMedia keeps every
                            // result, so the grid and the upload count can differ when two picks
                            // share a path.
                            if (!imagePaths.contains(path)) {
                                imagePaths.add(path)
                            }

                            selectedMedia?.add(localMedia)
                            imageAdapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun onCancel() {}
            })

    }

    /**
     * The checks run in order and stop at the first failure: answer comments need text, every type
     * needs text or an image, and tagged comments need a tag. With images it requires a saved
     * login, starts the uploads and leaves the submit to UploadHandler. Without images it submits
     * at once.
     */
    private fun validateAndSubmit() {
        /** Answer Comment **/

        if (pageType ==  ANSWER_COMMENT_TYPE) {
            val commentCtn = binding?.contentEdit?.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(commentCtn)) {
                toastUtils.shortToast(context.getString(R.string.tv_input_your_msg))
                return
            }
        }

        val draftCtn = binding?.contentEdit?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(draftCtn) && (selectedMedia == null || selectedMedia!!.size <= 0)) {
            toastUtils.shortToast(getString(R.string.tv_please_post_text_or_picture))
            return
        }

        /** Comment Tag  **/
        if (pageType ==  COMMENT_TAG_TYPE && commentTag == null) {
            toastUtils.shortToast(getString(R.string.tv_plz_select_tag))
            return
        }


        if (selectedMedia != null && selectedMedia!!.size > 0) {
            userInfo = SPUtils.getUserInfo(context)
            // With no saved user it opens login instead of uploading, and nothing is sent.
            if (userInfo == null) {
                AppNavigator.openLogin(context, null)
            } else {
                // Resets the batch state so the counts and URLs of an earlier attempt do not carry
                // over into this one.
                uploading = false
                uploadedCount = 1
                uploadedUrls.clear()
                popWindow?.showPupWindow(binding?.hintText)
                for (media in selectedMedia!!) {
                    if (!uploading) {
                        // Copied before the thread starts, so each thread keeps its own index
                        // while uploadCount moves on.
                        val index = uploadCount
                        object : Thread() {
                            override fun run() {
                                super.run()
                                // Cropped files upload from the crop path, others from the real
                                // file path.
                                uploadFile(
                                    if (media.isCut) media.cutPath else media.realPath,
                                    index
                                )
                            }
                        }.start()
                        uploadCount++
                    } else break
                }
            }
        } else {
            submitByType()
        }


    }

    /**
     * Feedback version of validateAndSubmit, with the same text-or-image rule and upload loop but
     * no login check. Without images it submits directly: the category as JSON under 'ai_explan'
     * when one came in, otherwise the plain text with categoryName.
     */
    private fun submitFeedback() {
        val draftCtn = binding?.contentEdit?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(draftCtn) && (selectedMedia == null || selectedMedia!!.size <= 0)) {
            toastUtils.shortToast(getString(R.string.tv_please_post_text_or_picture))
            return
        }
        if (selectedMedia != null && selectedMedia!!.size > 0) {
            userInfo = SPUtils.getUserInfo(context)
            uploading = false
            uploadedCount = 1
            uploadedUrls.clear()
            popWindow?.showPupWindow(binding?.hintText)
            for (media in selectedMedia!!) {
                if (!uploading) {
                    val index = uploadCount
                    object : Thread() {
                        override fun run() {
                            super.run()
                            uploadFile(
                                if (media.isCut) media.cutPath else media.realPath,
                                index
                            )
                        }
                    }.start()
                    uploadCount++
                } else break
            }
        } else {
            if (category != null) {
                if (!TextUtils.isEmpty(binding?.contentEdit?.text.toString().trim({ it <= ' ' }))) {
                    category!!.feedback = binding?.contentEdit?.text.toString().trim({ it <= ' ' })
                }
                val jsonstr = gson.toJson(category)
                if (feedbackPresenter != null) feedbackPresenter?.submitFeedbackWithCategory(
                    jsonstr,
                    null,
                    "ai_explan"
                )
            } else {
                if (feedbackPresenter != null) {
                    feedbackPresenter?.submitFeedbackWithCategory(
                        binding?.contentEdit?.text.toString().trim({ it <= ' ' }), null,
                        categoryName
                    )
                }
            }
        }

    }

    /**
     * S3 counterpart of uploadToAliyun. Here a URL is added only when the helper reports success
     * with its path.
     */
    @Synchronized
    private fun uploadToAws(filePath: String, index: Int) {
        var uid = "uuid"
        val u_info = userInfo
        if (null != u_info) {
            uid = u_info.uuid
        }
        val fullPath = when (pageType) {
            PROBLEM_TYPE, EXPLANATION_TYPE -> ApiEndpoints.buildFeedbackImagePath(uid, index)
            else -> ApiEndpoints.buildCommentImagePath(uid, index)
        }

        // The listener is bound once, when the helper is created, and counts successes with the
        // same rule as the OSS listener.
        if (awsUtils == null) {
            awsUtils = AWSS3Utils(context, object : AwsUpLoadListener {
                override fun success(path: String) {
                    uploadedUrls.add(path)
                    if (selectedMedia != null && uploadedCount == selectedMedia!!.size) {
                        handler.sendEmptyMessage(UPLOAD_DONE_WHAT)
                    }
                    uploadedCount++
                }
                override fun failed(e: Exception?) {
                    uploading = true
                    awsUtils?.cancel()
                    handler.sendEmptyMessage(UPLOAD_FAILED_WHAT)
                }
                override fun progress(current: Long, total: Long) {

                }
                override fun initFailed() {}
            })
        }

        awsUtils?.upDate(filePath, fullPath)
    }

    /**
     * Ignores clicks within 1000 ms of the last accepted one: clicks at 5000, 5600 and 6100 ms
     * send on the first and third only. Feedback types go to submitFeedback, all others to
     * validateAndSubmit.
     */
    private fun submitDebounced() {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }

        lastClickTime = System.currentTimeMillis()

        when (pageType) {
            PROBLEM_TYPE, EXPLANATION_TYPE -> {
                submitFeedback()
            }
            else -> {
                validateAndSubmit()
            }
        }
    }



}
