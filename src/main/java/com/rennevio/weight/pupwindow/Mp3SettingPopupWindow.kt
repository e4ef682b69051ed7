/*
 * Builds a full-screen settings popup whose two seek bars and two grid lists report the user's
 * choices through a SettingListener. Construction runs the init block, which inflates the layout,
 * wraps it in a PopupWindow and then calls initView and initDismiss in that order. Widget lookups
 * are lazy delegates resolved against the inflated view the first time initView touches them. With
 * onlyJg set, only the interval bar is shown, seeded from jiang. Otherwise mp3SettingData must be
 * non-null: it seeds the interval bar and fills the mode and times grids.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.weight.pupwindow.adapter.Mp3PlayModeAdapter
import com.rennevio.weight.pupwindow.entity.Mp3SettingData
import com.rennevio.weight.seekbar.IndicatorSeekBar
import com.rennevio.weight.seekbar.OnSeekChangeListener
import com.rennevio.weight.seekbar.SeekParams

class Mp3SettingPopupWindow(
    val context: Context,
    private val mp3SettingData: Mp3SettingData? = null,
    val onlyJg: Boolean,
    val jiang: Float?,
    val listener: SettingListener?
) {
    private var popupWindow: PopupWindow? = null
    private var timesAdapter: Mp3PlayModeAdapter? = null
    private var view: View? = null

    /**
     * Always builds the full layout (onlyJg false, jiang null), so the data must be non-null.
     */
    constructor(
        context: Context,
        mp3SettingData: Mp3SettingData,
        listener: SettingListener?
    ) : this(context, mp3SettingData, false, null, listener)

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setTouchInterceptor(OnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_OUTSIDE) {
                if (!popupWindow!!.isFocusable) {
                    return@OnTouchListener true
                }
            }
            false
        })
    }

    private fun initView() {

        // The root fills the screen, so a tap on the area around the content dismisses the popup.
        // The empty listener on llView consumes clicks inside the content so they never reach the
        // root.
        view?.setOnClickListener { popupWindow?.dismiss() }
        llView?.setOnClickListener { }
        tvClose?.setOnClickListener {popupWindow?.dismiss() }
        // The backslash keeps Kotlin from interpolating, so the seek bar receives the literal
        // PROGRESS placeholder. A progress of 0 shows "0 min"; any other value gets a literal 0
        // appended, so progress 3 shows "30 min", matching the value sent at onStopTrackingTouch.
        if (sbDings?.progress==0) {
            sbDings?.setIndicatorTextFormat("\${PROGRESS} min")
        }else{
            sbDings?.setIndicatorTextFormat("\${PROGRESS}0 min")
        }
        sbJiang?.setIndicatorTextFormat("\${PROGRESS} s")
        sbDings?.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // Re-evaluated on every drag step, so the label switches format when the thumb
                // crosses 0.
                if ( seekParams!=null&&seekParams.progress==0) {
                    sbDings?.setIndicatorTextFormat("\${PROGRESS} min")
                }else{
                    sbDings?.setIndicatorTextFormat("\${PROGRESS}0 min")
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Reported only when the drag ends, in minutes: progress 3 gives setDingShi(30).
                listener?.setDingShi(seekBar!!.progress * 10)
            }
        }
        sbJiang?.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // The interval is sent as the raw progress, the same number the "s" label shows.
                listener?.setInterval(seekBar!!.progress)
            }
        }

        // Hides the play-mode grid, the times grid and the timer row, leaving only the interval
        // bar.
        if (onlyJg) {
            tvModel?.visibility = View.GONE
            tvTimes?.visibility = View.GONE
            rvTimes?.visibility = View.GONE
            rvContent?.visibility = View.GONE
            tvDst?.visibility = View.GONE
            rlDs?.visibility = View.GONE
            if (jiang!=null) {
                sbJiang?.setProgress(jiang)
            }
        } else{
            // A null mp3SettingData throws NullPointerException here, since full mode dereferences
            // it.
            sbJiang?.setProgress(mp3SettingData!!.intervalTime)
            rvContent?.layoutManager = GridLayoutManager(context, 3)
            rvContent?.let {
                it.adapter = Mp3PlayModeAdapter(
                    context,
                    mp3SettingData!!.modeList,
                    object : Mp3PlayModeAdapter.ItemClickListener {
                        override fun selectMode(mode: String) {
                            // Selecting "PLAY_MODE_ONE" disables the times grid. timesAdapter is
                            // assigned further down, but this runs only on a click, after initView
                            // has finished.
                            if ("PLAY_MODE_ONE" == mode) {
                                timesAdapter?.setEnable(false)
                            } else {
                                timesAdapter?.setEnable(true)
                            }
                            listener?.setPlayMode(mode)
                        }
                    })
            }
            // Takes the selected flag of the first "PLAY_MODE_ONE" entry, or false when there is
            // no such entry. It is passed as the times adapter's last argument.
            val enable = mp3SettingData?.modeList?.firstOrNull { "PLAY_MODE_ONE" == it.type }?.selected ?: false

            rvTimes?.layoutManager = GridLayoutManager(context, 4)

            timesAdapter = Mp3PlayModeAdapter(
                context,
                mp3SettingData!!.timesList,
                object : Mp3PlayModeAdapter.ItemClickListener {
                    override fun selectMode(mode: String) {
                        listener?.setTimesMode(mode)
                    }
                },
                enable
            )
            rvTimes?.adapter = timesAdapter
        }

    }

    /**
     * Each lookup runs once on first access and its result is cached, so touching one before view
     * is assigned would cache null for good.
     */
    private val rvContent: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.rv_content)
    }
    private val tvClose: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_close)
    }

    private val llView: LinearLayout? by lazy {
        view?.findViewById<LinearLayout>(R.id.ll_view)
    }
    private val sbDings: IndicatorSeekBar? by lazy {
        view?.findViewById<IndicatorSeekBar>(R.id.id_seekB)
    }
    private val sbJiang: IndicatorSeekBar? by lazy {
        view?.findViewById<IndicatorSeekBar>(R.id.id_seekB_)
    }
    private val tvDst: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_dst)
    }
    private val rlDs: RelativeLayout? by lazy {
        view?.findViewById<RelativeLayout>(R.id.rl_ds)
    }
    private val tvModel: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_model)
    }
    private val tvTimes: TextView? by lazy {
        view?.findViewById<TextView>(R.id.tv_times)
    }
    private val rvTimes: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.rv_times)
    }

    // Runs after the lazy view delegates above are set up
    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = layoutInflater.inflate(R.layout.mp3_setting_popupwindow, null)
        // The popup is sized MATCH_PARENT both ways, which is why the root's click handler can act
        // as an outside-tap dismiss.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
        initDismiss()
    }

    fun showPopup(view: View) {
        // The given view only identifies the parent window; the popup is placed at its bottom with
        // zero offsets.
        popupWindow?.showAtLocation(view, Gravity.BOTTOM,0,0)
    }

    fun upDateDingS(time:Int){
        // time is in seek-bar steps, not minutes: a value of 3 displays "30 min".
        sbDings?.progress = time
    }

    /**
     * The two mode callbacks receive the clicked item's mode string. setDingShi receives progress
     * × 10 and setInterval receives the raw progress.
     */
    interface SettingListener {
        fun setPlayMode(mode: String)
        fun setTimesMode(mode: String)
        fun setDingShi(time: Int)
        fun setInterval(interval: Int)
    }
}
