/*
 * Lets the user pick a time zone in two steps inside one RecyclerView: the presenter loads areas,
 * tapping an area swaps in that area's zones, and choosing a zone asks the presenter to update it.
 * The chosen zone waits in selectedZone until onTimezoneSaved writes it into the stored user,
 * posts a UserInfoEvent and closes the screen. While zones are listed, the back key and the title
 * tap both return to the area list and scroll it to the row recorded by the scroll listener.
 */
package com.rennevio.ui.home.view.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.TimeZoneListBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.adapter.TimeZoneAdapter
import com.rennevio.ui.home.adapter.TimeZoneAdapter2
import com.rennevio.ui.home.entity.TimeZone
import com.rennevio.ui.home.presenter.ActivityPresenter
import com.rennevio.ui.login.entity.UserInfoEvent
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import app.view.TimeZoneView

class TimeZoneListActivity : BaseActivity(), TimeZoneView {

    private var binding: TimeZoneListBinding? = null
    private var presenter: ActivityPresenter? = null

    private var timeZones: MutableList<TimeZone>? = null
    private var zones: MutableList<TimeZone.Zone>? = null

    private var timeZoneAdapter: TimeZoneAdapter? = null
    private var zoneAdapter: TimeZoneAdapter2? = null

    // true while the zones of one area are listed instead of the areas
    private var isZonesShown = false
    /**
     * Index of the first visible area row, so that returning from a zone list can scroll back to
     * it; it starts at 0.
     */
    private var lastPosition = 0
    /**
     * Held until the update answers in onTimezoneSaved, which then writes it into the stored user.
     */
    private var selectedZone: UserInfo.TimeZones? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = TimeZoneListBinding.inflate(layoutInflater)
        this.presenter = ActivityPresenter(context, this)
        this.setContentView(binding!!.root)

        initViews()
        presenter?.loadTimeZones()
    }

    override fun onDestroy() {
        super.onDestroy()

        timeZones?.clear()
        timeZones = null
        zones?.clear()
        zones = null

        timeZoneAdapter?.clearList()
        timeZoneAdapter = null
        zoneAdapter?.clearList()
        zoneAdapter = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With zones shown, back restores the area list and returns true so the activity stays
        // open; otherwise the activity is finished and false is returned. handleBack repeats these
        // steps for the title tap, so both must change together.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isZonesShown) {
                binding?.rvZones?.adapter = timeZoneAdapter
                // findFirstVisibleItemPosition gives -1 when no row is visible, and that value
                // skips the scroll.
                if (lastPosition > -1) binding?.rvZones?.scrollToPosition(lastPosition)
                binding?.titleBar?.textLeft?.setText(R.string.tv_time_area_null)
                binding?.tvTip?.visibility = View.GONE
                binding?.divider?.visibility = View.GONE
                isZonesShown = false
                return true
            }
            appManager.finishActivity(this)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onTimezoneSaved() {
        // The user is read again from SPUtils and, with the zone set, saved back as JSON under
        // "user_key" in "user_file". The event is posted and the screen closed even if the user or
        // the zone is null.
        userInfo = SPUtils.getUserInfo(context)
        if (userInfo != null && selectedZone != null) {
            userInfo!!.setTimezone(selectedZone)
            val map: MutableMap<String, String> = HashMap()
            map["user_key"] = Gson().toJson(userInfo)
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, map)
        }

        RxBus.getDefault().post(UserInfoEvent("user_lgoin"))
        appManager.finishActivity(this)
    }

    private fun handleBack() {
        if (isZonesShown) {
            binding?.rvZones?.adapter = timeZoneAdapter
            if (lastPosition > -1) binding?.rvZones?.scrollToPosition(lastPosition)
            binding?.titleBar?.textLeft?.setText(R.string.tv_time_area_null)
            binding?.tvTip?.visibility = View.GONE
            binding?.divider?.visibility = View.GONE
            isZonesShown = false
        } else {
            appManager.finishActivity(this)
        }
    }

    private fun initViews() {
        applyStatusBarPaddingDefault(binding?.titleBar?.layoutRight)
        applyBottomInset(binding?.rvZones)

        binding?.titleBar?.textLeft?.setText(R.string.tv_time_area_null)
        binding?.rvZones?.layoutManager = LinearLayoutManager(context)

        binding?.titleBar?.layoutTitle?.setOnClickListener {
            handleBack()
        }

        // The position is recorded only while areas are listed, so scrolling a zone list does not
        // overwrite the area index that back returns to.
        binding?.rvZones?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layout = recyclerView.layoutManager
                if (layout is LinearLayoutManager && !isZonesShown) {
                    lastPosition = layout.findFirstVisibleItemPosition()
                }
            }
        })
    }

    override fun onTimeZonesLoaded(timeZones: MutableList<TimeZone>?) {
        // A null or empty result sets no adapter, so the list stays blank.
        if (timeZones != null && timeZones.size > 0) {
            this.timeZones = timeZones
            binding?.rvZones?.adapter = TimeZoneAdapter(
                context,
                timeZones
            ) { position, timeZone -> showZones(position, timeZone) }.also { timeZoneAdapter = it }
        }
    }

    private fun showZones(position: Int, timeZone: TimeZone?) {
        if (timeZone == null) return
        binding?.divider?.visibility = View.VISIBLE
        binding?.tvTip?.visibility = View.VISIBLE
        binding?.tvTip?.text = timeZone.name

        binding?.titleBar?.textLeft?.setText(R.string.tv_time_zone_null)
        val zones = timeZone.zones
        if (zones != null) {
            isZonesShown = true
            this.zones = zones
            binding?.rvZones?.adapter = TimeZoneAdapter2(
                context,
                zones
            ) { zone -> onZoneSelected(zone) }.also { zoneAdapter = it }
            zoneAdapter?.notifyDataSetChanged()
        }
    }

    private fun onZoneSelected(zone: TimeZone.Zone?) {
        if (zone != null) {
            // All three zone fields are kept for the stored user, but only zone.value is sent
            // through the presenter.
            selectedZone = UserInfo().TimeZones(zone.name, zone.value, zone.offset)
            presenter?.updateTimezone(zone.value)
        }
    }
}
