/*
 * Shows a team's settings screen and runs the actions on it: viewing the team, changing who may
 * join, editing its info, removing members, leaving and reporting. onCreate reads the team id,
 * wires the views and the event bus, then asks the presenter for the team's detail. The presenter
 * answers through the TeamInfoView callbacks; showTeamDetailInfo fills the screen and caches
 * state. Removing a member and changing the join option both end in a fresh reload. The isLeader
 * flag comes from the last loaded detail and gates the edit and join-option taps, while quit and
 * report are offered to everyone.
 */
package com.rennevio.ui.team.view.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.TeamInfoActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.team.adapter.TeamMemberAdapter
import com.rennevio.ui.team.entity.TeamDetailInfo
import com.rennevio.ui.team.entity.TeamInfoEvent
import com.rennevio.ui.team.presenter.TeamManagePresenter
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.ButtonSelectPopupwindow
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity
import com.rennevio.weight.pupwindow.entity.SelectEntity
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import teamview.TeamInfoView

class TeamInfoActivity : BaseActivity(), TeamInfoView {
    private var binding: TeamInfoActivityBinding? = null
    private var presenter: TeamManagePresenter? = null
    private var memberAdapter: TeamMemberAdapter? = null
    private var joinOptions: MutableList<SelectEntity>? = null
    private var joinOptionPopup: ButtonSelectPopupwindow? = null
    private var optionPopup: MutableOptionPopupwindow? = null
    private var optionList: MutableList<OptionEntity>? = null

    private var teamId = 0
    /**
     * Stays false until the first detail arrives, so leader-only rows ignore taps made before
     * loading.
     */
    private var isLeader = false
    /**
     * Value of the current join option; it is the popup's initial selection and the value sent to
     * setJoinable.
     */
    private var selectedJoinValue = 0
    private var removeDialog: ToastDialogV2? = null
    private var quitDialog: ToastDialogV2? = null
    /**
     * Cached from the last loaded detail so the edit page receives the current title and raw
     * introduction.
     */
    private var groupName: String? = null
    private var groupIntroduction: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 when the extra is missing, and that value is still used for every
        // request.
        teamId = this.intent.getIntExtra(TEAM_ID_EXTRA, -1)
        binding = TeamInfoActivityBinding.inflate(
            layoutInflater
        )
        // Created before initViews and subscribeEvents, so the handlers and event listener find a
        // presenter already set.
        presenter = TeamManagePresenter(context, this)
        setContentView(binding!!.root)
        initViews()
        subscribeEvents()
        presenter?.loadTeamDetailInfo(teamId)
    }

    private fun subscribeEvents() {
        // Only TYPE_EDIT events trigger a reload. The TYPE_QUIT and TYPE_CHANGE_MEMBER events this
        // screen posts itself are ignored here.
        subscription = RxBus.getDefault().toObservable(TeamInfoEvent::class.java)
            .subscribe { entity: TeamInfoEvent? ->
                if (entity != null && "TYPE_EDIT" == entity.type) {
                    // Closes any loading dialog still open before the detail is requested again.
                    BaseSubscriber.closeCurrentLoadingDialog()
                    presenter?.loadTeamDetailInfo(teamId)
                }
            }
    }

    private fun initViews() {
        binding?.titleBar?.rightLayout?.setBackgroundResource(R.color.color_white)
        applyTopInsetListener(binding?.titleBar?.leftLayout, true)
        binding?.titleBar?.actionText?.setText(R.string.tv_team_setting)
        binding?.titleBar?.rightIcon?.visibility = View.VISIBLE
        binding?.titleBar?.rightIcon?.setImageResource(R.drawable.ic_big_more_black)
        binding?.memberList?.layoutManager = LinearLayoutManager(context)

        // The back area closes only this activity, through appManager.
        binding?.titleBar?.leftRelative?.setOnClickListener(View.OnClickListener { v: View? -> appManager?.finishActivity(this@TeamInfoActivity) })
        // Reports the team itself, passing teamId as the id and "StudyGroup" as the report type.
        binding?.titleBar?.rightRelative?.setOnClickListener(View.OnClickListener { v: View? ->
            showReportPopup(
                teamId,
                "StudyGroup"
            )
        })
        // This row opens the join-option picker. It does nothing for non-leaders, and
        // showJoinOptions also does nothing until options have loaded.
        binding?.infoRowThree?.setOnClickListener(View.OnClickListener { v: View? ->
            if (isLeader) {
                showJoinOptions()
            }
        })
        binding?.joinButton?.setOnClickListener(View.OnClickListener { v: View? -> showQuitDialog() })
        // A new bundle is built on each tap so the latest cached name and introduction are sent.
        // infoRowOne below opens the same edit page with the same keys.
        binding?.infoRowFour?.setOnClickListener(View.OnClickListener { v: View? ->
            if (isLeader) {
                savedBundle = Bundle()
                savedBundle!!.putSerializable("PAGE_TYPE", "PAGE_EDIT")
                savedBundle!!.putSerializable("GROUT_ID", teamId)
                savedBundle!!.putSerializable("GROUT_NAME", groupName)
                savedBundle!!.putSerializable("GROUT_INTRODUCE", groupIntroduction)
                AppNavigator.openTeamEditPage(context, savedBundle)
            }
        })
        binding?.infoRowOne?.setOnClickListener(View.OnClickListener { v: View? ->
            if (isLeader) {
                savedBundle = Bundle()
                savedBundle!!.putSerializable("PAGE_TYPE", "PAGE_EDIT")
                savedBundle!!.putSerializable("GROUT_ID", teamId)
                savedBundle!!.putSerializable("GROUT_NAME", groupName)
                savedBundle!!.putSerializable("GROUT_INTRODUCE", groupIntroduction)
                AppNavigator.openTeamEditPage(context, savedBundle)
            }
        })
    }

    /**
     * The dialog is kept in a field so its own button listeners can dismiss it. Each call builds a
     * new dialog and replaces the reference.
     */
    private fun showRemoveMemberDialog(memberId: Int, nickname: String) {
        removeDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(String.format(getString(R.string.tv_team_sure_remove), nickname))
            .setMainBtnText(context.getString(R.string.tv_cancel))
            .setSecondaryBtnText(context.getString(R.string.tv_sure))
            .setMainClickListener(View.OnClickListener { v: View? ->
                if (removeDialog?.isShowing == true) {
                    removeDialog?.dismiss()
                }
            })
            .setSecondaryClickListener(View.OnClickListener { v: View? ->
                if (removeDialog?.isShowing == true) {
                    removeDialog?.dismiss()
                }
                // The request is sent after the dialog closes. On success the presenter calls
                // onMemberRemoved, which reloads the list.
                presenter?.removeMemberById(memberId)
            })
            .create()
        removeDialog?.show()
    }

    /**
     * The popup is built on the first tap, from the options and selection current at that moment,
     * and is reused on later taps.
     */
    private fun showJoinOptions() {
        if (joinOptions != null) {
            if (joinOptionPopup == null) {
                joinOptionPopup = ButtonSelectPopupwindow(
                    context,
                    getString(R.string.tv_team_join_member),
                    joinOptions,
                    selectedJoinValue,
                    { entity: SelectEntity ->
                        selectedJoinValue = entity.id
                        // The label and selectedJoinValue update at once, before the server
                        // replies. onJoinableUpdated then reloads the detail.
                        binding?.codeText?.text = entity.title
                        BaseSubscriber.closeCurrentLoadingDialog()
                        presenter?.setJoinable(teamId, selectedJoinValue)
                    })
            }
            if (joinOptionPopup != null) {
                // Anchored to dateText; the !! throws if the binding or the view is null.
                joinOptionPopup!!.showPupWindow(binding?.dateText!!)
            }
        }
    }

    /**
     * The one-entry option list and the popup are rebuilt on every call.
     */
    private fun showReportPopup(commentId: Int, reportType: String) {
        optionList = ArrayList<OptionEntity>()
        optionList!!.add(
            OptionEntity(
                context.getString(R.string.tv_report_comment),
                "REPORT"
            )
        )
        val itemClickListener: OptionItem = object : OptionItem {
            override fun itemClick(title: String?) {
                // Only the entry tagged "REPORT" opens the report page, with the given id and
                // type.
                if ("REPORT" == title) {
                    savedBundle = Bundle()
                    savedBundle!!.putSerializable("COMMENT_ID", commentId)
                    savedBundle!!.putSerializable("REPORT_TYPE", reportType)
                    AppNavigator.openReportPage(context, savedBundle)
                }
                // The popup closes after any item tap, whether or not it matched.
                if (optionPopup != null) {
                    optionPopup!!.dismiss()
                }
            }
        }
        optionPopup = MutableOptionPopupwindow(context, optionList, itemClickListener)
        optionPopup!!.showPopupWindow(binding?.dateText!!)
    }

    /**
     * Same confirm pattern as the remove dialog: cancel only closes it, and confirm closes it and
     * then asks the presenter to leave.
     */
    private fun showQuitDialog() {
        quitDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_team_quit_sure))
            .setMainBtnText(context.getString(R.string.tv_cancel))
            .setSecondaryBtnText(context.getString(R.string.tv_sure))
            .setMainClickListener(View.OnClickListener { v: View? ->
                if (quitDialog?.isShowing == true) {
                    quitDialog?.dismiss()
                }
            })
            .setSecondaryClickListener(View.OnClickListener { v: View? ->
                if (quitDialog?.isShowing == true) {
                    quitDialog?.dismiss()
                }
                presenter?.leaveTeam(teamId)
            })
            .create()
        quitDialog?.show()
    }

    /**
     * Closes this screen and the team detail screen. It then posts TYPE_QUIT so other subscribers
     * can react to the departure.
     */
    override fun onTeamLeft() {
        appManager?.finishActivity(this)
        appManager?.finishActivity(TeamDetailActivity::class.java)
        RxBus.getDefault().post(TeamInfoEvent("TYPE_QUIT"))
    }

    override fun showTeamDetailInfo(teamDetailInfo: TeamDetailInfo?) {
        // A null detail leaves the screen and all cached state unchanged.
        if (teamDetailInfo != null) {
            isLeader = teamDetailInfo.isIs_leader
            // Both branches set the avatar and the arrow icons, because a reload can change the
            // user's role. The arrows mark the title and join fields as tappable for leaders.
            if (isLeader) {
                binding?.avatarView?.visibility = View.VISIBLE
                binding?.dateText?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_more_gray_9, 0
                )
                binding?.codeText?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_more_gray_9, 0
                )
            } else {
                binding?.avatarView?.visibility = View.GONE
                binding?.dateText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding?.codeText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            val detail = teamDetailInfo.group_info
            if (detail != null) {
                binding?.dateText?.text = detail.title
                // A null or empty introduction shows placeholder text, but groupIntroduction keeps
                // the raw value for the edit page.
                binding?.nameText?.text = if (TextUtils.isEmpty(detail.introduction)) getString(
                    R.string.tv_team_introduction_no_data
                ) else detail.introduction

                groupName = detail.title
                groupIntroduction = detail.introduction

                // The format string is chosen by night mode and filled with member_count and then
                // member_ceilings. For example, 3 and 10 go into its two placeholders in that
                // order, and the result is parsed as HTML.
                binding?.schoolText?.let { schoolText ->
                    val detailString = String.format(
                        context.getString(
                            if (isNightMode()) R.string.tv_team_member_count_detail_dark
                            else R.string.tv_team_member_count_detail
                        ),
                        detail.member_count,
                        detail.member_ceilings
                    )
                    schoolText.text = Html.fromHtml(detailString)
                }
            }
            val joinableText = teamDetailInfo.joinable
            val options = joinableText?.options
            // The option list is replaced only when options are present and non-empty; otherwise
            // the previous joinOptions are kept. If no option's value equals current_value, the
            // label and selectedJoinValue keep their earlier values. For example, a current_value
            // of 2 selects the option whose value is 2.
            if (joinableText != null && options != null && options.size > 0) {
                joinOptions = ArrayList()
                for (item in options) {
                    joinOptions?.add(SelectEntity(item.value, item.name))
                    if (item.value == joinableText.current_value) {
                        binding?.codeText?.text = item.name
                        selectedJoinValue = item.value
                    }
                }
            }
            val members = teamDetailInfo.members
            // A new adapter is set on each load with members. An empty or missing member list
            // leaves the old adapter, and its rows, in place.
            if (members != null && members.size > 0) {
                // Tapping a member row opens the remove dialog for that member's
                // study_group_member_id and nickname.
                binding?.memberList?.let { memberList ->
                    memberAdapter = TeamMemberAdapter(
                        context,
                        members,
                        { member: TeamDetailInfo.Member ->
                            showRemoveMemberDialog(
                                member.study_group_member_id,
                                member.nickname
                            )
                        })
                    memberList.adapter = memberAdapter
                }
            }
        }
    }

    override fun onMemberRemoved() {
        // Notifies other screens that membership changed, then reloads this one.
        RxBus.getDefault().post(TeamInfoEvent("TYPE_CHANGE_MEMBER"))
        presenter?.loadTeamDetailInfo(teamId)
    }

    override fun onJoinableUpdated() {
        // Reloads so the label and selection match what the server now holds.
        presenter?.loadTeamDetailInfo(teamId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cached option list and the adapter's list are cleared after the base class runs its
        // own teardown.
        joinOptions?.clear()
        joinOptions = null
        memberAdapter?.clearList()
        memberAdapter = null
    }

    companion object {
        const val TEAM_ID_EXTRA: String = "TEAM_ID"
    }
}
