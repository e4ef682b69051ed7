/*
 * Shows an AI-generated explanation in a bottom-anchored popup that moves between "loading",
 * "failed" and "success" states: each update method sets pageStatus (and sometimes the text or
 * isLast) and then calls initView to redraw. Like and dislike taps are debounced and toggled
 * locally. The choice is stored through SPUtils under a per-user, per-explanation key, and
 * reported to the listener. Build the popup first: the constructor inflates, sizes, renders and
 * wires the clicks. Then call upDateAIExplans before a success update so that the vote state and
 * counts can load, and call show last. When isLast is true, the refresh and dislike buttons switch
 * into a notice and feedback mode.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import com.rennevio.R
import com.rennevio.ui.practice.entity.AiExplans
import com.rennevio.utils.ScreenUtil
import com.branelix.base.UserInfo
import com.branelix.util.sp.SPUtils
import java.util.HashMap

/**
 * The pageStatus passed in decides the first render, which init performs.
 */
class ExplanationPopupWindow(

    val context: Context,
    var pageStatus: String,
    val listener: OnItemClickListener

) {
    private var pupWindow: PopupWindow? = null
    /**
     * This is read once in init. While it is null, initView skips the stored vote state and both
     * vote clicks do nothing past their debounce.
     */
    private var userInfo: UserInfo? = null
    /**
     * This marks the last explanation available. It turns the first refresh tap into a notice and
     * makes the dislike button send feedback.
     */
    private var isLast: Boolean = false

    /**
     * This is assigned in init. The lazy views below look it up on first use, so none may be
     * touched before the inflate.
     */
    private lateinit var view: View

    private val tvContent: TextView by lazy { view.findViewById(R.id.tv_content) }

    private var aiExplans: AiExplans? = null
    /**
     * This is kept apart from aiExplans so that a refresh on the last explanation can clear it.
     * After that, retry receives a null id while aiExplans stays set.
     */
    private var aiExplansId: Int? = null

    private var explans: String = ""
    /**
     * 更新加载中状态
     */
    fun upDateLoading(isLast: Boolean) {
        // isLast must be set before initView, because initView copies it into showNotice.
        pageStatus = "loading"
        this.isLast = isLast
        initView()
    }

    /**
     * 更新成功状态
     */
    fun upDateStatusSuccess(explans: String,isLast: Boolean) {
        pageStatus = "success"
        this.explans = explans
        this.isLast = isLast
        initView()
    }
    /**
     * 更新加载中状态
     */
    fun upDateLoading() {
        // This overload keeps whatever isLast was set before.
        pageStatus = "loading"
        initView()
    }

    /**
     * 更新成功状态
     */
    fun upDateStatusSuccess(explans: String) {
        pageStatus = "success"
        this.explans = explans
        initView()
    }

    /**
     * 更新请求失败状态
     */
    fun upDateStatusFailed() {
        pageStatus = "failed"
        initView()
    }

    private val llCover: LinearLayout by lazy { view.findViewById(R.id.ll_cover) }
    /**
     * initView resets this to 0 on every render, fills it from the server "like" votes, and then
     * the like button moves it up or down by one.
     */
    private var usefulCount = 0
    private val tvSecond: TextView by lazy { view.findViewById(R.id.tv_second) }
    private val tvRefresh: TextView by lazy { view.findViewById(R.id.tv_refresh) }
    private val tvCount: TextView by lazy { view.findViewById(R.id.tv_count) }
    private val ivUseful: ImageView by lazy { view.findViewById(R.id.iv_useful) }
    private val ivLoading: ImageView by lazy { view.findViewById(R.id.iv_loading) }
    private val rlFirst: LinearLayout by lazy { view.findViewById(R.id.rl_first) }
    private val scContent: ScrollView by lazy { view.findViewById(R.id.sr_content) }
    private val tvError: TextView by lazy { view.findViewById(R.id.tv_error) }
    private val tvRetry: TextView by lazy { view.findViewById(R.id.tv_retry) }

    /**
     * This redraws from pageStatus. A status other than the three handled ones leaves the views as
     * they are, apart from resetting showNotice and usefulCount.
     */
    private fun initView() {
        // The reset re-arms the one-time notice on every render for the last explanation.
        showNotice = isLast
        usefulCount = 0

        if (aiExplans != null) {
            SPUtils.getDatas(context, aiExplans!!.model, Context.MODE_PRIVATE, aiExplans!!.ai_explan_id.toString())
        }

        val animation = AnimationUtils.loadAnimation(context, R.anim.loading_anim)
        when (pageStatus) {
            "loading" -> {
                // The cover overlays the content in both the loading and failed states. Only
                // success hides it.
                llCover.visibility = View.VISIBLE
                tvRetry.visibility = View.GONE
                ivLoading.visibility = View.VISIBLE
                tvError.text = context.getString(R.string.tv_explanation_creating)
                ivLoading.startAnimation(animation)
            }

            "failed" -> {
                llCover.visibility = View.VISIBLE
                tvRetry.visibility = View.VISIBLE
                ivLoading.clearAnimation()
                ivLoading.visibility = View.GONE
                tvError.text = context.getString(R.string.tv_apeuni_is_error)
            }

            "success" -> {
                llCover.visibility = View.GONE
                tvContent.text = explans
                // This scrolls back to the top so that a new explanation is shown from its start.
                scContent.scrollTo(0, 0)
                // The count is cleared first and only filled again by the votes loop below, so it
                // stays blank when there is no positive like count.
                tvCount.text = ""
                rlFirst.visibility = View.VISIBLE
                tvSecond.text = context.getString(R.string.tv_useless)
                tvRefresh.text = context.getString(R.string.tv_change_explanation)

                // The keys take the form uuid_id_like and uuid_id_dislike, so uuid "u1" and id 42
                // give "u1_42_like". Only the value "selected" counts as chosen, and a missing
                // value reads as unselected. The literal 0 equals Context.MODE_PRIVATE.
                if (aiExplans != null && userInfo != null) {
                    val usefulStatus = SPUtils.getDatas(
                        context,
                        aiExplans!!.model,
                        0,
                        "${userInfo!!.uuid}_${aiExplans!!.ai_explan_id}_like"
                    )
                    val uselessStatus = SPUtils.getDatas(
                        context,
                        aiExplans!!.model,
                        0,
                        "${userInfo!!.uuid}_${aiExplans!!.ai_explan_id}_dislike"
                    )
                    if ("selected" == usefulStatus) {
                        usefulStatus1 = true
                        tvCount.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                        ivUseful.setImageResource(R.drawable.ic_useful_green)
                    } else {
                        usefulStatus1 = false
                        tvCount.setTextColor(context.resources.getColor(R.color.color_black))
                        ivUseful.setImageResource(R.drawable.ic_useful)
                    }

                    if ("selected" == uselessStatus) {
                        uselessStatus1 = true
                        tvSecond.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_useless_red,
                            0,
                            0
                        )
                    } else {
                        uselessStatus1 = false
                        tvSecond.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_useless,
                            0,
                            0
                        )
                    }
                }

                // Only "like" entries with a count above 0 are used, and if several match, the
                // last one wins. For example, votes like:3 and dislike:1 give usefulCount 3 and
                // the text "3".
                if (aiExplans != null && aiExplans!!.votes != null && aiExplans!!.votes!!.isNotEmpty()) {
                    for (votes in aiExplans!!.votes!!) {
                        if ("like" == votes.field && votes.count > 0) {
                            usefulCount = votes.count
                            tvCount.text = votes.count.toString()
                        }
                    }
                }
            }
        }
    }
    /**
     * Each button has its own timestamp, so the 500 ms debounce applies per button.
     */
    private var refreshCurrentTime: Long = 0
    private val ivClose: ImageView by lazy { view.findViewById(R.id.iv_close) }
    /**
     * These flags mirror the stored dislike and like choices for the explanation currently shown.
     */
    private var uselessStatus1: Boolean = false
    private var uselessCurrentTime: Long = 0
    private var usefulCurrentTime: Long = 0
    private var usefulStatus1: Boolean = false
    private var retryCurrentTime: Long = 0

    /**
     * While this is true on the last explanation, a refresh tap shows the notice instead of
     * calling the listener.
     */
    private var showNotice: Boolean = true
    private fun initViewListener() {
        ivClose.setOnClickListener {
            // The listener is told before the popup is dismissed.
            listener.close()
            pupWindow?.dismiss()
        }

        // 500ms 内的重复点击忽略
        tvRetry.setOnClickListener {
            if(System.currentTimeMillis() - retryCurrentTime < 500){
                return@setOnClickListener
            }
            retryCurrentTime = System.currentTimeMillis()
            listener.retry(aiExplans, aiExplansId)
        }

        tvRefresh.setOnClickListener {
            if(System.currentTimeMillis() - refreshCurrentTime<500){
                return@setOnClickListener
            }
            refreshCurrentTime = System.currentTimeMillis()
            // The first tap on the last explanation only shows the notice and the feedback button,
            // and clears showNotice. The next tap goes on to listener.refresh.
            if (isLast && showNotice) {
                rlFirst.visibility = View.GONE
                tvSecond.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_feekback, 0, 0)
                tvSecond.text = context.getString(R.string.tv_feedback)
                tvRefresh.text = context.getString(R.string.tv_back_to_first_explan)
                tvContent.text = context.getString(R.string.tv_ai_no_use)
                showNotice = false
                return@setOnClickListener
            }
            // When aiExplans is null, the tap does nothing beyond updating the debounce timestamp.
            if (aiExplans != null) {
                listener.refresh(aiExplans!!, isLast)
                if (isLast) {
                    aiExplansId = null
                }
            }
        }


        rlFirst.setOnClickListener {

            // The timestamp is updated even when the null check below returns early.
            if(System.currentTimeMillis() - usefulCurrentTime<500){
                return@setOnClickListener
            }
            usefulCurrentTime = System.currentTimeMillis()

            if (aiExplans == null || userInfo == null) {
                return@setOnClickListener
            }

            // Like and dislike toggle independently, so one does not clear the other. For example,
            // count 3 goes to 4 on select and back to 3 on deselect. A count of 0 or below shows
            // as blank.
            usefulStatus1 = !usefulStatus1
            if (usefulStatus1) {
                usefulCount++
            } else {
                usefulCount--
            }
            tvCount.text = if (usefulCount > 0) usefulCount.toString() else ""
            ivUseful.setImageResource(if (usefulStatus1) R.drawable.ic_useful_green else R.drawable.ic_useful)
            tvCount.setTextColor(context.resources.getColor(if (usefulStatus1) R.color.color_green_nodark else R.color.color_black))

            val useStatus = aiExplans!!.model
            val keyStatus = "${userInfo!!.uuid}_${aiExplans!!.ai_explan_id}_like"
            saveStatus(useStatus, keyStatus, usefulStatus1)

            listener.onUseful(aiExplans!!.ai_explan_id, usefulStatus1)
        }

        tvSecond.setOnClickListener {

            if(System.currentTimeMillis() - uselessCurrentTime<500){
                return@setOnClickListener
            }
            uselessCurrentTime = System.currentTimeMillis()
            // In last mode the button acts as feedback and leaves the dislike state alone. The id
            // may be null.
            if (isLast) {
                listener.feedback(aiExplans?.ai_explan_id)
                return@setOnClickListener
            }

            if (aiExplans == null || userInfo == null) {
                return@setOnClickListener
            }

            uselessStatus1 = !uselessStatus1
            tvSecond.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (uselessStatus1) R.drawable.ic_useless_red else R.drawable.ic_useless,
                0,
                0
            )

            val useStatus = aiExplans!!.model
            val uselessKey = "${userInfo!!.uuid}_${aiExplans!!.ai_explan_id}_dislike"
            saveStatus(useStatus, uselessKey, uselessStatus1)

            listener.onUseless(aiExplans!!.ai_explan_id, uselessStatus1)
        }
    }

    /**
     * This writes a one-entry map whose "selected" or "unselected" value matches what initView
     * compares against.
     */
    private fun saveStatus(model: String, key: String, status: Boolean) {
        val map = HashMap<String, String>()
        map[key] = if (status) "selected" else "unselected"
        SPUtils.saveDatas(context, model, Context.MODE_PRIVATE, map)
    }


    fun dismiss() {
        pupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return pupWindow?.isShowing ?: false
    }

    fun show(showView: View) {
        // The popup is placed at the bottom of the window that holds showView, with no offset.
        pupWindow?.showAtLocation(showView, Gravity.BOTTOM, 0, 0)
    }

    init {
        // 初始化
        showNotice = true
        view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.explanation_popupwindo,
            null
        )
        // The multiplication runs before the integer division. A 2000 px screen with an 80 px
        // status bar gives 1000 + 80 = 1080.
        val popupHeight =
            ScreenUtil.getScreenHeight(context) * 10 / 20 + ScreenUtil.getStatusBarHeight(context)
        pupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            popupHeight
        )
        // This is read once. A later change of the stored user is not seen by this instance.
        userInfo = SPUtils.getUserInfo(context)
        // The first render comes before the listeners are wired and uses the pageStatus given to
        // the constructor.
        initView()
        initViewListener()
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // Because the popup is neither focusable nor outside-touchable, touches outside it do not
        // dismiss it. Only the close button or dismiss() can.
        pupWindow?.apply {
            isFocusable = false
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = false
            setTouchInterceptor { _, event ->
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    this.isFocusable
                }
                // Returning false lets every touch reach the popup's own views.
                false
            }
        }
    }

    // 接口回调
    interface OnItemClickListener {
        fun close()
        /**
         * The listener receives the current explanation together with the isLast flag in force
         * when refresh was tapped.
         */
        fun refresh(explan: AiExplans, isLast: Boolean)
        /**
         * The id may be null after a refresh on the last explanation, or if no explanation was
         * ever set.
         */
        fun retry(resetlt: AiExplans?, aiExplansId: Int?)
        /**
         * The boolean is the new selected state after the toggle.
         */
        fun onUseful(id: Int?, isClick: Boolean)
        fun onUseless(id: Int?, isClick: Boolean)
        fun feedback(explanId: Int?)
    }

    /**
     * 更换为反馈状态
     */
    fun upButtonDate() {
        // This switches straight into feedback mode without calling initView, so showNotice keeps
        // its current value. While it is still true, a refresh tap redraws the same notice instead
        // of calling the listener.
        pageStatus = "success"
        isLast = true
        llCover.visibility = View.GONE
        rlFirst.visibility = View.GONE
        tvSecond.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_feekback, 0, 0)
        tvSecond.text = context.getString(R.string.tv_feedback)
        tvRefresh.text = context.getString(R.string.tv_back_to_first_explan)
        tvContent.text = context.getString(R.string.tv_ai_no_use)
    }

    fun upDateAIExplans(aiExplans: AiExplans?) {
        // This does not redraw. Call a status update afterwards to show the votes. Passing null
        // clears aiExplans but keeps the previous aiExplansId.
        this.aiExplans = aiExplans
        if (aiExplans!=null) {
            aiExplansId = aiExplans.ai_explan_id
        }
    }

}
