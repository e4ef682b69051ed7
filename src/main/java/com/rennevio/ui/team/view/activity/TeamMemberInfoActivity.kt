/*
 * Displays one team member's profile and practice records, loaded by TeamMemberPresenter for the
 * member id passed in the intent. The presenter answers through showMemberInfo, which fills the
 * header texts and avatar and splits the records in two: the record flagged as today fills
 * membersList, and all other records fill the history list in ranksList. Tapping the root layout
 * swaps today's list between the full details and a three-item preview. The header action opens a
 * report menu, but only after showMemberInfo has stored the member's uuid. onDestroy empties and
 * drops every list and adapter the load created.
 */
package com.rennevio.ui.team.view.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.TeamMemberActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.team.adapter.TeamPracticeAdapter
import com.rennevio.ui.team.adapter.TeamPracticeHistoryAdapter
import com.rennevio.ui.team.entity.TeamMemberInfo
import com.rennevio.ui.team.entity.TeamMemberRecord
import com.rennevio.ui.team.entity.TeamPractive
import com.rennevio.ui.team.presenter.TeamMemberPresenter
import com.rennevio.utils.ImageManager
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity
import com.branelix.util.date.DateUtils
import analytics.EventTracker
import teamview.TeamMemberView
import java.util.ArrayList
import java.util.HashMap

class TeamMemberInfoActivity : BaseActivity(), TeamMemberView {
    private var binding: TeamMemberActivityBinding? = null
    private var presenter: TeamMemberPresenter? = null
    /**
     * Replaced in onCreate by the intent extra, or -1 when the extra is absent; that value goes to
     * the presenter as is.
     */
    private var memberId = 0
    private var records: MutableList<TeamMemberRecord?>? = null
    /**
     * todayDetails and allDetails hold today's details as two separate ArrayList instances;
     * previewDetails exists only when today has more than three details.
     */
    private var todayDetails /* 当日 */ : MutableList<TeamPractive?>? = null // 今天
    private var previewDetails /* 预览 */ : MutableList<TeamPractive?>? = null
    private var allDetails /* 所有 */ : MutableList<TeamPractive?>? = null
    private var todayDate: String? = null
    /**
     * False while the full list is shown, which is the state after loading; true while the
     * three-item preview is shown.
     */
    private var expanded = false
    private var recordAdapter: TeamPracticeHistoryAdapter? = null
    private var practiveAdapter: TeamPracticeAdapter? = null
    private var optionPopupwindow: MutableOptionPopupwindow? = null
    private var optionEntities: MutableList<OptionEntity>? = null
    private var memberUuid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TeamMemberActivityBinding.inflate(layoutInflater)
        memberId = intent.getIntExtra(EXTRA_TEAM_MEMBER_ID, -1)
        presenter = TeamMemberPresenter(context, this)
        // The binding is inflated first, so the views exist before initViews configures them.
        setContentView(binding!!.root)
        initViews()
        // The result arrives later through showMemberInfo, not as a return value.
        presenter?.loadMemberInfo(memberId)

        val parmMap: MutableMap<String?, String?> = HashMap()
        parmMap["locale"] = language
        // Sends a tracking event whose only parameter is the locale.
        EventTracker.trackEvent(context, "1002057", parmMap)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each list and adapter is created only by showMemberInfo, and some only under conditions,
        // so any of them may still be null here.
        if (records != null) {
            records!!.clear()
            records = null
        }

        if (todayDetails != null) {
            todayDetails!!.clear()
            todayDetails = null
        }

        if (previewDetails != null) {
            previewDetails!!.clear()
            previewDetails = null
        }

        if (allDetails != null) {
            allDetails!!.clear()
            allDetails = null
        }

        if (recordAdapter != null) {
            recordAdapter!!.clearList()
            recordAdapter = null
        }

        if (practiveAdapter != null) {
            practiveAdapter!!.clearList()
            practiveAdapter = null
        }
    }

    /**
     * bind listener
     */
    private fun bindListeners() {
        // Tapping the header title closes this activity through appManager; if appManager is null,
        // nothing happens.
        binding?.headerInclude?.layoutTitle?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                appManager?.finishActivity(this@TeamMemberInfoActivity)
            }
        })

        binding?.rootRelativeLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // previewDetails is built only when today has more than three details, so with
                // three or fewer the tap does nothing.
                if (previewDetails == null) return
                if (expanded) {
                    // The adapter is cleared before the other list is loaded, and the change is
                    // announced once by notifyDataSetChanged after the branch.
                    practiveAdapter?.clearList()
                    practiveAdapter?.updateList(todayDetails)
                    binding?.textHint?.setText(R.string.tv_hide)
                    binding?.textHint?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_green_up,
                        0
                    )
                } else {
                    practiveAdapter?.clearList()
                    practiveAdapter?.updateList(previewDetails)
                    binding?.textHint?.setText(R.string.tv_share_more)
                    binding?.textHint?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_green_down,
                        0
                    )
                }
                // Example: at the start expanded is false and all five details show; the first tap
                // shows the first three and sets it true; the second tap restores all five and
                // sets it false.
                expanded = !expanded
                practiveAdapter?.notifyDataSetChanged()
            }
        })

        binding?.headerInclude?.layoutAction?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // memberUuid is set only when a loaded response has member_info, so taps before
                // then are ignored.
                if (memberUuid.isNullOrEmpty()) {
                    return
                }

                showReportPopup(memberUuid!!, "User")
            }
        })

    }

    /**
     * init views
     */
    private fun initViews() {
        applyTopInset(binding?.headerInclude?.layoutLeft)
        binding?.headerInclude?.textLeft?.text = context.getString(R.string.tv_team_member_info)
        binding?.headerInclude?.imageCenter?.visibility = View.VISIBLE
        binding?.headerInclude?.imageCenter?.setImageResource(R.drawable.ic_big_more_white)
        // Both lists use vertical linear layouts; their adapters are attached later in
        // showMemberInfo.
        binding?.membersList?.layoutManager = LinearLayoutManager(context)
        binding?.ranksList?.layoutManager = LinearLayoutManager(context)

        bindListeners()
    }

    /**
     * show report prompt dialog
     */
    private fun showReportPopup(userId: String, reportType: String) {
        // A new option list and popup are built on every open; the only option carries the key
        // "REPORT".
        optionEntities = ArrayList()
        optionEntities!!.add(OptionEntity(context.getString(R.string.tv_report_comment), "REPORT"))
        optionPopupwindow = MutableOptionPopupwindow(
            context,
            optionEntities,
            object : OptionItem {
                override fun itemClick(key: String?) {
                    // The key matches the one given at creation; the user id and report type go to
                    // the report screen in savedBundle.
                    if ("REPORT" == key) {
                        savedBundle = Bundle()
                        savedBundle!!.putSerializable("USER_ID", userId)
                        savedBundle!!.putSerializable("REPORT_TYPE", reportType)
                        AppNavigator.startReportActivity(context, savedBundle)
                    }
                    // The popup closes after any item click, whether or not the key matched.
                    optionPopupwindow?.dismiss()
                }
            })
        // The popup is anchored to the header's left text view.
        optionPopupwindow!!.showPopupWindow(binding!!.headerInclude.textLeft)
    }

    /**
     * A null response leaves the screen unchanged.
     */
    override fun showMemberInfo(info: TeamMemberInfo?) {
        if (info == null) return

        if (info.member_info != null) {
            // Kept for the report action in the header.
            memberUuid = info.member_info.user_uuid

            binding?.textStatus?.text = info.member_info.nickname
            binding?.textStatus?.text = info.member_info.nickname
            binding?.textDesc?.text = String.format(
                context.getString(R.string.tv_team_like_community),
                info.member_info.community
            )
            binding?.textScore?.text = String.format(
                context.getString(R.string.tv_team_member_exam_date),
                info.member_info.exam_date
            )
            binding?.textName?.text = String.format(
                context.getString(R.string.tv_team_member_lift_days),
                info.member_info.remaining_days
            )
            binding?.textCount?.text = String.format(
                context.getString(R.string.tv_team_member_exam_address),
                info.member_info.exam_address
            )
            // In night mode the dark string variant is chosen; the formatted text is rendered as
            // HTML, so markup in the template takes effect.
            binding?.textExtra?.text = Html.fromHtml(
                String.format(
                    context.getString(
                        if (isNightMode) R.string.tv_today_per_prac_count_dark else R.string.tv_today_per_prac_count
                    ),
                    info.member_info.today_practices
                )
            )
            // Yesterday's count uses the same template as today's.
            binding?.textFooter?.text = Html.fromHtml(
                String.format(
                    context.getString(
                        if (isNightMode) R.string.tv_today_per_prac_count_dark else R.string.tv_today_per_prac_count
                    ),
                    info.member_info.yesterday_practices
                )
            )
            binding?.textDate?.text = Html.fromHtml(
                String.format(
                    context.getString(
                        if (isNightMode) R.string.tv_team_my_goal_score_dark else R.string.tv_team_my_goal_score
                    ),
                    info.member_info.total_score
                )
            )

            ImageManager.loadCirUrlHead(
                context,
                info.member_info.image_url,
                binding?.imageRight,
                R.mipmap.user_default
            )

            val roles = info.member_info.roles
            // Only the first role is shown; a null or empty role list hides the label.
            if (roles != null && roles.size > 0) {
                binding?.textAction?.visibility = View.VISIBLE
                binding?.textAction?.text = roles[0]
            } else {
                binding?.textAction?.visibility = View.GONE
            }
        }
        // The recent-days and join-date texts are filled even when member_info is null.
        binding?.textTag?.text =
            String.format(getString(R.string.tv_team_member_recent_record), info.recent_days)
        binding?.textPrice?.text =
            String.format(getString(R.string.tv_team_member_join_date), info.join_date)
        if (info.records != null && info.records.size > 0) {
            for (record in info.records) {
                // If more than one record is flagged as today, each overwrites the previous one,
                // so the last one's date, count and details remain.
                if (record.isIs_today) {
                    // The record's date is multiplied by 1000 before being formatted with
                    // FORMAT_SHORT.
                    todayDate = DateUtils.timeStampToDateStr(
                        (record.date * 1000).toLong(),
                        DateUtils.FORMAT_SHORT,
                        true
                    )
                    binding?.textSubtitle?.text = todayDate

                    binding?.textTitle?.text = String.format(
                        context.getString(
                            R.string.tv_team_practice_questions
                        ), record.practices_count
                    )

                    todayDetails = ArrayList(record.details)
                    allDetails = ArrayList(record.details)
                    // Example: with five details the hint is shown and the preview holds details
                    // 0, 1 and 2; with exactly three, no preview is built and the hint's
                    // visibility is left unchanged.
                    if (record.details.size > 3) {
                        binding?.textHint?.visibility = View.VISIBLE
                        previewDetails = ArrayList()
                        previewDetails!!.add(record.details[0])
                        previewDetails!!.add(record.details[1])
                        previewDetails!!.add(record.details[2])
                    }
                } else {
                    // Every record not flagged as today goes to the history list, which is created
                    // on first use.
                    if (records == null) records = ArrayList()
                    records!!.add(record)
                }
            }

            // When today has details, layoutTwo with the practice list replaces layoutThree;
            // otherwise layoutThree is shown.
            if (allDetails != null && allDetails!!.size > 0) {
                binding?.layoutThree?.visibility = View.GONE
                binding?.layoutTwo?.visibility = View.VISIBLE

                // The adapter starts with allDetails, so the full list is what appears first,
                // matching expanded being false.
                practiveAdapter = TeamPracticeAdapter(context, allDetails)
                binding?.membersList?.adapter = practiveAdapter
            } else {
                binding?.layoutTwo?.visibility = View.GONE
                binding?.layoutThree?.visibility = View.VISIBLE
            }

            // The history adapter is created only when at least one past record exists; otherwise
            // ranksList keeps no adapter.
            if (records != null && records!!.size > 0) {

                recordAdapter = TeamPracticeHistoryAdapter(context, records)
                binding?.ranksList?.adapter = recordAdapter
            }
        }
    }

    companion object {
        /**
         * Intent extra key holding the int member id read in onCreate.
         */
        const val EXTRA_TEAM_MEMBER_ID: String = "TEAM_MEMBER_ID"
    }
}
