/*
 * Shows a report form where the user picks one reason, either from four fixed options or from tags
 * built out of userInfo.complanTags, and sends it with optional free text through
 * ComplainViewModel.complainComment. onCreate reads the target id, user id and report type from
 * the intent and then calls setupViews, which needs a logged-in userInfo or else opens login and
 * closes the screen. The chosen reason lives in the reason field. Each fixed option and each tag
 * click resets the look of the others and overwrites that field, and tag selection is also kept in
 * the tags' isSelected flags. After sending, the screen waits on the view model's success
 * LiveData, and a true value shows a toast and closes it.
 */
package com.rennevio.ui.community.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.branelix.base.ApeuniInfo
import com.rennevio.R
import com.rennevio.databinding.ReportActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.entity.ComplainViewModel

class ReportActivity : BaseActivity() {
    /**
     * Null until onCreate sets the content view; every use goes through ?. so a call made before
     * then does nothing.
     */
    private var binding: ReportActivityBinding? = null
    private var viewModel: ComplainViewModel? = null
    private var commentId: Long? = null
    private var userId: String? = null
    private var reportType: String? = null// Comment, StudyGroup, User, Answer
    /**
     * Holds the chosen reason code; null means nothing is chosen yet, and the submit button
     * refuses to send while it is null.
     */
    private var reason: String? = null
    /**
     * Resolved by id on first access rather than through binding, so it must not be read before
     * setContentView in onCreate.
     */
    private val titleView: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
    private val leftLayout: RelativeLayout? by lazy { findViewById<RelativeLayout>(R.id.rl_left) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstanceFactory builds ComplainViewModel through its no-argument constructor, and the
        // provider returns the same instance while this activity's ViewModel store lives, for
        // example across a rotation.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ComplainViewModel::class.java)

        binding = DataBindingUtil.setContentView<ReportActivityBinding>(this, R.layout.report_activity)
        // Makes LiveData bound in the layout update with this activity's lifecycle.
        binding?.setLifecycleOwner(this)
        // An Int id (a study group's) is read as a Long too; commentId is -1 when the
        // caller passes no COMMENT_ID.
        commentId = (intent.getSerializableExtra("COMMENT_ID") as? Number)?.toLong() ?: -1
        userId = intent.getStringExtra("USER_ID")
        // A missing extra falls back to "Comment", the same value as ReportConstants.TYPE_COMMENT.
        reportType = intent.getStringExtra("REPORT_TYPE")?: "Comment"

        setupViews()
    }


    private fun setupViews(){
        applyStatusBarPaddingDefault(binding?.headerLayout?.actionBar)
        // Without a logged-in user the login screen opens and this one closes before any listener
        // or tag view is set up, so the uses of userInfo below are only reached when it is
        // non-null.
        if(userInfo==null){
            AppNavigator.openLogin(context, null)
            appManager.finishActivity(this@ReportActivity)
            return
        }

        // The title uses the comment-report string whatever reportType holds.
        titleView?.setText(getString(R.string.tv_report_comment_title))

        binding?.buttonFirst?.setOnClickListener { appManager.finishActivity(this@ReportActivity) }
        binding?.buttonSecond?.setOnClickListener {
            if(reason==null){
                toastUtils.shortToast(getString(R.string.tv_plz_select_type))
                return@setOnClickListener
            }
            // The free text is sent as typed and may be empty; commentId is -1 when the intent had
            // none.
            viewModel?.complainComment(commentId, reason, binding?.editText?.text.toString(), userId, reportType)
        }
        leftLayout?.setOnClickListener { appManager.finishActivity(this@ReportActivity) }
        // Only a true value closes the screen; false or null leaves the form open for another try.
        viewModel?.success?.observe(this, Observer<Boolean?> { aBoolean ->
            if (aBoolean==true) {
                toastUtils.shortToast(getString(R.string.tv_complain_success))
                appManager.finishActivity(this@ReportActivity)
            }
        })
        // Each of the four fixed options clears every tag selection, stores its own reason code,
        // paints all four options gray and then itself green, and grays the other three texts, so
        // at most one option or tag looks selected.
        binding?.textFive?.setOnClickListener {
            clearTagSeleted(userInfo.complanTags)
            reason = "u_nickname"
            binding?.textFive?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textFour?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textEight?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textSeven?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textFive?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_green_null_4))
            binding?.textFive?.setTextColor(
                (context.getResources().getColor(R.color.color_green_nodark))
            )

            binding?.textFour?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
            binding?.textEight?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
            binding?.textSeven?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
        }
        binding?.textFour?.setOnClickListener {
            clearTagSeleted(userInfo.complanTags)
            reason = "u_image"
            binding?.textFive?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textFour?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textEight?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textSeven?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textFour?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_green_null_4))
            binding?.textFour?.setTextColor(
                (context.getResources().getColor(R.color.color_green_nodark))
            )

            binding?.textFive?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
            binding?.textEight?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
            binding?.textSeven?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
        }
        binding?.textEight?.setOnClickListener {
            clearTagSeleted(userInfo.complanTags)
            reason = "g_title"
            binding?.textFive?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textFour?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textEight?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textSeven?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textEight?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_green_null_4))
            binding?.textEight?.setTextColor(
                (context.getResources().getColor(R.color.color_green_nodark))
            )

            binding?.textFive?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
            binding?.textFour?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
            binding?.textSeven?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
        }
        binding?.textSeven?.setOnClickListener {
            clearTagSeleted(userInfo.complanTags)
            reason = "g_intro"
            binding?.textFive?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textFour?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textEight?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textSeven?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
            binding?.textSeven?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_green_null_4))
            binding?.textSeven?.setTextColor(
                (context.getResources().getColor(R.color.color_green_nodark))
            )

            binding?.textFive?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
            binding?.textFour?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
            binding?.textEight?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
        }
        addTagToLayout(userInfo.complanTags)
        // Focus goes to the free-text field and toggleKeyboard(true) is called, so the user can
        // type at once.
        binding?.editText?.requestFocus()
        toggleKeyboard(true)
    }
    /**
     * Unselects every tag in the list and grays every child of gridLayout. Each child is expected
     * to be a LinearLayout whose first child is the tag text.
     */
    private fun clearTagSeleted(commentTags: List<ApeuniInfo.CommentTag>?){
        commentTags?.forEach { item ->
            item.isSelected= false
        }
        // A null binding or grid returns here, after the flags are already cleared.
        val childCount = binding?.gridLayout?.childCount?:return

        if (childCount > 0) {
            for (i in 0 until  childCount) {
                val llayout = binding?.gridLayout?.getChildAt(i) as LinearLayout
                val tv_word = llayout.getChildAt(0) as TextView
                tv_word.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
                tv_word.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
            }
        }
    }
    /**
     * Inflates one tv_comment_tag view per tag and appends it to gridLayout in list order, so grid
     * child i belongs to commentTags[i]; the click handler below depends on that match. A null
     * list adds nothing.
     */
    private fun addTagToLayout(commentTags: List<ApeuniInfo.CommentTag>?){
        if(commentTags == null) return
        for(item in commentTags){
            // Inflated with no parent; the addView at the end of the loop attaches it.
            val layout = LayoutInflater.from(context).inflate(R.layout.tv_comment_tag, null)
            val tv_word = layout.findViewById<TextView>(R.id.tv_word)
            tv_word.text = item.label
            // A tag tap first grays the four fixed options, since a tag replaces any fixed choice.
            tv_word.setOnClickListener {
                binding?.textFive?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
                binding?.textFour?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
                binding?.textEight?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
                binding?.textSeven?.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
                binding?.textFive?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
                binding?.textFour?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
                binding?.textEight?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
                binding?.textSeven?.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
                // Tapping the tag that is already selected keeps it selected and sets reason
                // to its tag.
                if(item.isSelected) { reason = item.tag; return@setOnClickListener }
                // Example: with tags A, B and C, tapping B grays children 0 and 2 and clears their
                // flags, then B is marked selected and painted green. Any tag with the same tag
                // value as the tapped one is skipped.
                for (i in 0 until commentTags.size) {
                    if (item.tag != commentTags[i].tag) { //排除其他
                        commentTags[i].isSelected= false
                        val llayout = binding?.gridLayout?.getChildAt(i) as LinearLayout
                        val tv_word = llayout.getChildAt(0) as TextView
                        tv_word.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_gray_null_4))
                        tv_word.setTextColor((context.getResources().getColor(R.color.color_gray_11)))
                    }
                }
                item.isSelected = true
                tv_word.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_green_null_4))
                tv_word.setTextColor(
                    (context.getResources().getColor(R.color.color_green_nodark))
                )
                reason = item.tag
            }
            // The starting look follows isSelected as it stands on the userInfo tag objects, so a
            // flag left set earlier shows green when the screen opens.
            val background: Int = if (item.isSelected) {
                R.drawable.tv_bg_green_null_4
            } else {
                R.drawable.tv_bg_gray_null_4
            }
            tv_word.setBackground(context.getResources().getDrawable(background))
            val textColor: Int = if (item.isSelected)
                R.color.color_green_nodark
            else
                R.color.color_gray_11

            tv_word.setTextColor((context.getResources().getColor(textColor)))
            binding?.gridLayout?.addView(layout)
        }
    }
}
