/*
 * Shows one study group's detail screen and switches it between a member view and a visitor view.
 * onCreate reads the group id, builds the binding and presenter, attaches click listeners, asks
 * the presenter for details, then subscribes to TeamInfoEvent on RxBus. The presenter answers
 * through the TeamDetailView callbacks: showTeamDetails, onJoinSuccess and onRemindSuccess.
 * showTeamDetails sets hasJoined, and the title-bar action and the bottom button both read that
 * flag at click time. Edit and member-change events reload the details through the same presenter
 * path.
 */
package com.rennevio.ui.team.view.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.TeamDetailActivityBinding
import com.rennevio.ui.ActivityRouter
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.team.adapter.TeamDetailMembersAdapter
import com.rennevio.ui.team.adapter.TeamRecommendAdapter
import com.rennevio.ui.team.entity.TeamDetails
import com.rennevio.ui.team.entity.TeamInfo
import com.rennevio.ui.team.entity.TeamInfoEvent
import com.rennevio.ui.team.presenter.TeamDetailsPresenter
import com.rennevio.utils.TextViewUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import teamview.TeamDetailView
import analytics.EventTracker

class TeamDetailActivity : BaseActivity(), TeamDetailView {
    private var binding: TeamDetailActivityBinding? = null
    private var presenter: TeamDetailsPresenter? = null
    private var memberAdapter: TeamRecommendAdapter? = null
    private var joinedMemberAdapter: TeamDetailMembersAdapter? = null

    /**
     * Starts at 0 and is replaced in onCreate. The same value is then passed to loading, joining,
     * settings, chat, report and team home.
     */
    private var groupId: Int = 0 //小组ID
    private var dialog: ToastDialogV2? = null
    private var groupTitle: String? = null//小组名称
    private var groupIntroduction: String? = null //小组简介
    /**
     * Stays false until showTeamDetails receives a non-empty member list. Clicks made before that
     * take the visitor branches, which are the report popup and the join request.
     */
    private var hasJoined: Boolean = false  //是否已加入小组
    /**
     * Holds groupInfo.number, not member_count. It is what the long press on infoText copies.
     */
    private var memberCount: Int = 0 //成员数量
    /**
     * Stays set across presenter reloads triggered by RxBus events, so only the first detail
     * response sends a view event.
     */
    private var firstTrackPending: Boolean = true // 详情埋点防重（同一 Activity 生命周期内只发一次）

    private var optionPopup: MutableOptionPopupwindow? = null
    private var optionEntities: MutableList<OptionEntity>? = null

    /**
     * A null groupInfo leaves every view and field as it was. The stored title keeps its newlines,
     * while the displayed title has them replaced by spaces.
     */
    private fun showTeamInfo(groupInfo: TeamInfo?) {
        groupInfo?.let {
            //小组名称
            groupTitle = groupInfo.title
            binding?.detailText?.text = groupInfo.title.replace("\n"," ")
            //小组简介
            groupIntroduction = if (TextUtils.isEmpty(groupInfo.introduction))
                getString(R.string.tv_team_introduction_no_data) else groupInfo.introduction
            binding?.valueText?.text =
                if (TextUtils.isEmpty(groupInfo.introduction))
                    getString(R.string.tv_team_introduction_no_data)
                else groupInfo.introduction.replace("\n"," ")

            //小组人数
            binding?.infoText?.let { view ->
                memberCount = groupInfo.number
                // The group number is formatted into the tv_team_num template, for example 12
                // gives that template filled with 12.
                view.text = String.format(
                    context.getString(R.string.tv_team_num),
                    groupInfo.number
                )
            }

            //今日修习
            binding?.timeText?.text = Html.fromHtml(
                String.format(
                    context.getString(R.string.tv_today_per_prac_count_green),
                    groupInfo.today_practices
                )
            )

            //昨日修习
            binding?.actionText?.text = Html.fromHtml(
                String.format(
                    context.getString(R.string.tv_today_per_prac_count_green),
                    groupInfo.yesterday_practices
                )
            )

            //加入人数
            binding?.labelText?.text = Html.fromHtml(
                String.format(
                    context.getString(if (isNightMode) R.string.tv_team_member_count_detail_dark else R.string.tv_team_member_count_detail),
                    groupInfo.member_count,
                    groupInfo.member_ceilings
                )
            )
        }
    }

    private fun subscribeTeamInfoEvents() {
        val teamInfoEventObservable = RxBus.getDefault()
            .toObservable(
                TeamInfoEvent::class.java
            )
        // Stores the subscription in the inherited subscription field, replacing any value already
        // there.
        subscription = teamInfoEventObservable
            .subscribe { teamInfoEvent: TeamInfoEvent? -> this.handleTeamInfoEvent(teamInfoEvent) }
    }

    /**
     * Only TYPE_EDIT and TYPE_CHANGE_MEMBER trigger a reload. The TYPE_TEAM_JOIN event posted by
     * onJoinSuccess is not handled here. A null event is ignored.
     */
    private fun handleTeamInfoEvent(teamInfoEvent: TeamInfoEvent?) {
        if (teamInfoEvent != null) {
            if (teamInfoEvent.type == "TYPE_EDIT" || teamInfoEvent.type == "TYPE_CHANGE_MEMBER") {
                // Any open loading dialog is closed before the reload starts.
                BaseSubscriber.closeCurrentLoadingDialog()
                presenter?.loadTeamDetails(groupId)
            }
        }
    }

    /**
     * Runs before any details arrive. Each listener reads groupId, hasJoined, groupTitle and
     * groupIntroduction when it is clicked, so it sees the latest loaded values.
     */
    private fun setupViews() {
        applyTopInset(binding?.titleBar?.layoutLeft)
        applyBottomInset(binding?.linearLayout)
        applyBottomInset(binding?.scrollerView)
        binding?.recycleView?.layoutManager = LinearLayoutManager(context)

        //关闭页面
        binding?.titleBar?.layoutTitle?.setOnClickListener {
            appManager?.finishActivity(this)
        }

        //小组主页右上角按钮
        binding?.titleBar?.layoutAction?.setOnClickListener {
            if (hasJoined) {  //进入小组设置页面
                savedBundle = Bundle()
                savedBundle?.putSerializable("TEAM_ID",groupId)
                // Members open the settings screen with the group id under "TEAM_ID".
                ActivityRouter.toTeamSettings(context,savedBundle)
            } else {
                // Visitors get the report popup. The group id is sent as the report target with
                // type "StudyGroup".
                showReportPopup(groupId,"StudyGroup")
            }
        }

        //底部按钮
        binding?.linearLayout?.setOnClickListener {
            if (hasJoined) {
                //点击进入群聊
                val map = HashMap<String, String>()
                map["locale"] = locale
                // Sent only when a member opens the group chat, with the current locale attached.
                EventTracker.trackEvent(context, "1002060", map)
                savedBundle = Bundle()
                savedBundle?.putSerializable("GROUP_ID",groupId)
                // groupTitle is null if this is clicked before showTeamInfo has run.
                savedBundle?.putSerializable("GROUP_NAME",groupTitle)
                ActivityRouter.toTeamChat(context,savedBundle)
            } else {
                //加入小组
                presenter?.joinTeam(groupId)
            }
        }

        //小组简介
        binding?.headerLayout?.setOnClickListener {
            savedBundle = Bundle()
            savedBundle?.putSerializable("PAGE_TYPE","PAGE_INTRO")
            savedBundle?.putSerializable("GROUT_INTRODUCE",groupIntroduction)
            ActivityRouter.toTeamIntroduction(context,savedBundle)
        }

        //小组简介
        binding?.valueText?.setOnClickListener {
            savedBundle = Bundle()
            savedBundle?.putSerializable("PAGE_TYPE","PAGE_INTRO")
            savedBundle?.putSerializable("GROUT_INTRODUCE",groupIntroduction)
            ActivityRouter.toTeamIntroduction(context,savedBundle)
        }

        // Returns false, so the long click is reported as not consumed.
        binding?.infoText?.setOnLongClickListener {
            TextViewUtils.copy(context,"$memberCount")
            toastUtils?.shortToast(getString(R.string.tv_copied_new))
            false
        }
    }

    //成员提醒弹框
    private fun showRemindDialog(memberId: Int,nickName: String){
        //成员提醒弹框
        dialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(String.format(getString(R.string.tv_team_remind_member), nickName))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel))
            .setMainBtnText(context.getString(R.string.tv_sure))
            .setMainClickListener {
                // The dialog is dismissed only if it is still showing; the reminder below runs
                // either way.
                if (null != dialog && dialog?.isShowing!!) {
                    dialog?.dismiss()
                }
                // Passes the member's study_group_member_id to the presenter. On success the
                // presenter calls onRemindSuccess.
                presenter?.remindMember(memberId)
            }
            .setSecondaryClickListener {
                // Cancel only dismisses the dialog and sends nothing.
                if (null != dialog && dialog?.isShowing!!) {
                    dialog?.dismiss()
                }
            }
            .create()
        dialog?.show()
    }

    //举报弹框
    private fun showReportPopup(commentId: Int,reportType: String) {
        // The option list and popup are rebuilt on every call and hold a single REPORT entry.
        optionEntities = ArrayList<OptionEntity>()
        optionEntities!!.add(
            OptionEntity(
                context.getString(R.string.tv_report_comment),
                "REPORT"
            )
        )
        optionPopup = MutableOptionPopupwindow(context, optionEntities, object : OptionItem {
            override fun itemClick(actionName: String?) {
                if ("REPORT" == actionName) {
                    savedBundle = Bundle()
                    savedBundle?.putSerializable("COMMENT_ID",commentId)
                    savedBundle?.putSerializable("REPORT_TYPE",reportType)
                    // Opens the report screen with the id passed in as COMMENT_ID and the type as
                    // REPORT_TYPE.
                    ActivityRouter.toReport(context,savedBundle)
                }
                // Any item click dismisses the popup, whether or not it was REPORT.
                optionPopup?.dismiss()
            }
        })
        // The popup is anchored to the group title view.
        optionPopup?.showPopupWindow(binding?.detailText!!)
    }


    /**
     * A null response is ignored. Group info is always applied, but the mode, title bar and list
     * change only when members is non-empty. With an empty list, the previous mode and adapter
     * stay in place.
     */
    override fun showTeamDetails(details: TeamDetails?) {
        details?.let {
            //小组信息
            showTeamInfo(details.group_info)
            //小组成员列表
            if (details.members != null && details.members.size > 0) {
                hasJoined = details.isHas_joined
                if (hasJoined) {// 已加入小组
                    // The check keeps the event to one per activity. For example, a reload after
                    // TYPE_EDIT with hasJoined true skips the event because the flag was already
                    // cleared on the first response.
                    if (firstTrackPending) {
                        val map = HashMap<String, String>()
                        map["locale"] = locale
                        EventTracker.trackEvent(context, "1002053", map)
                        firstTrackPending = false
                    }
                    binding?.titleBar?.textLeft?.text = context.getString(R.string.tv_my_team)
                    binding?.titleBar?.imageCenter?.visibility = View.VISIBLE
                    binding?.titleBar?.imageCenter?.setImageResource(R.drawable.ic_mp3_setting)

                    binding?.subtitleText?.text = context.getString(R.string.tv_team_member_prac_record)
                    binding?.titleText?.text = context.getString(R.string.tv_enter_team_chat)
                    binding?.imageView?.visibility = View.VISIBLE

                    // A new adapter is created on each response. Tapping a member opens the
                    // reminder dialog for that member's id and nickname.
                    binding?.recycleView?.let { rcv ->
                        joinedMemberAdapter = TeamDetailMembersAdapter(context, details.members, TeamDetailMembersAdapter.OnMemberClickListener { members ->
                            //成员id
                            val memberId = members.study_group_member_id
                            val nickName = members.nickname
                            //成员提醒弹框
                            showRemindDialog(memberId,nickName)
                        })
                        rcv.adapter = joinedMemberAdapter
                    }
                } else { // 未加入小组
                    if (firstTrackPending) {
                        val map = HashMap<String, String>()
                        map["locale"] = locale
                        EventTracker.trackEvent(context, "1002050", map)
                        firstTrackPending = false
                    }
                    binding?.titleBar?.textLeft?.text = context.getString(R.string.tv_team_group_detail)
                    binding?.titleBar?.imageCenter?.visibility = View.VISIBLE
                    binding?.titleBar?.imageCenter?.setImageResource(R.drawable.ic_big_more_white)
                    binding?.subtitleText?.text = context.getString(R.string.tv_team_members)
                    binding?.titleText?.text = context.getString(R.string.tv_join_team)
                    binding?.imageView?.visibility = View.GONE

                    // The visitor list uses TeamRecommendAdapter and registers no member-click
                    // handler.
                    memberAdapter = TeamRecommendAdapter(context,details.members)
                    binding?.recycleView?.adapter = memberAdapter
                }
            }
        }
    }

    /**
     * After tracking and showing a toast, posts TYPE_TEAM_JOIN so other subscribers can refresh.
     * It then finishes this screen and opens the team home for the same group.
     */
    override fun onJoinSuccess() {
        val map = HashMap<String, String>()
        map["locale"] = locale
        EventTracker.trackEvent(context, "1002051", map)
        toastUtils?.shortToast(getString(R.string.tv_team_join_successful))
        RxBus.getDefault().post(TeamInfoEvent("TYPE_TEAM_JOIN"))
        appManager?.finishActivity(this)
        val bundle = Bundle().apply {
            putSerializable("GROUP_ID", groupId)
        }
        ActivityRouter.toTeamHome(context, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields -1, and that id is still passed to loadTeamDetails.
        groupId = intent.getIntExtra(GROUP_ID_EXTRA, -1)
        binding = TeamDetailActivityBinding.inflate(layoutInflater)
        presenter = TeamDetailsPresenter(context, this)

        // The content view is set before setupViews attaches listeners. The load request is issued
        // before the RxBus subscription starts.
        setContentView(binding!!.root)
        setupViews()
        presenter?.loadTeamDetails(groupId)
        subscribeTeamInfoEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each adapter's list is cleared and its reference dropped after the base class teardown.
        joinedMemberAdapter?.clearList()
        joinedMemberAdapter = null
        memberAdapter?.clearList()
        memberAdapter = null
    }

    /**
     * Called by the presenter after remindMember succeeds.
     */
    override fun onRemindSuccess() {
        toastUtils?.shortToast(getString(R.string.tv_team_remind_member_successful))
    }

    companion object{
        /**
         * The same "GROUP_ID" key is also used in the bundles sent to the chat and team home
         * screens.
         */
        const val GROUP_ID_EXTRA = "GROUP_ID"
    }
}
