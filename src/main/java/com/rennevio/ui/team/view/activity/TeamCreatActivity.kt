/*
 * Runs one screen in four modes, chosen by the page-type extra: a rules-and-eligibility check
 * before creating a team, the create form, editing an existing team, and a read-only introduction.
 * setupPage lays out the views for the starting mode. After that, pageType changes in place as the
 * user moves between the check and create states with the confirm button and the header back
 * control. Text watchers copy typed text into fields, and submit passes those fields to
 * TeamEditPresenter, which answers through showCreateInfo, onTeamCreated and onTeamUpdated. Both
 * inputs share a touch listener so the parent does not take over their scrolling.
 */
package com.rennevio.ui.team.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.rennevio.R
import com.rennevio.databinding.TeamCreateActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.team.entity.TeamCreatInfo
import com.rennevio.ui.team.entity.TeamInfoEvent
import com.rennevio.ui.team.presenter.TeamEditPresenter
import com.branelix.rxbus.RxBus
import teamview.TeamEditView

class TeamCreatActivity : BaseActivity(), TeamEditView, View.OnTouchListener {

    private var binding: TeamCreateActivityBinding? = null
    /**
     * Holds the current mode. submit and the back control read it, and it switches between the
     * check and create values after onCreate.
     */
    private var pageType: String? = null
    private var groupName: String? = null
    /**
     * Starts as an empty string, so creating without touching the related input sends "" rather
     * than null.
     */
    private var groupIntroduce: String? = ""
    /**
     * Stays 0 outside edit mode. In edit mode a missing extra gives -1.
     */
    private var groupId = 0
    private var presenter: TeamEditPresenter? = null
    /**
     * Stays false until showCreateInfo sets it, so confirming on the check screen before the
     * create info arrives shows the failure toast.
     */
    private var creatable = false
    private var lastClickTime: Long = 0

    companion object {
        const val KEY_PAGE_TYPE = "PAGE_TYPE"
        const val KEY_GROUP_ID = "GROUT_ID"
        const val KEY_GROUP_NAME = "GROUT_NAME"
        const val KEY_GROUP_INTRODUCE = "GROUT_INTRODUCE"

        const val PAGE_TYPE_CREAT_CHECK = "PAGE_CREAT_CHECK"
        const val PAGE_TYPE_CREAT = "PAGE_CREAT"
        const val PAGE_TYPE_EDIT = "PAGE_EDIT"
        const val PAGE_TYPE_INTRO = "PAGE_INTRO"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initView because setupPage branches on it. An unknown or missing type
        // matches no branch and leaves the layout as inflated.
        pageType = intent.getStringExtra(KEY_PAGE_TYPE)
        binding = TeamCreateActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initView()
    }

    private fun initView() {
        binding?.headerBinding?.rightLayout?.setBackgroundResource(R.color.color_white)
        applyTopInsetListener(binding?.headerBinding?.rightLayout, true)
        setupPage(pageType)
        binding?.descriptionInput?.setOnTouchListener(this)
        binding?.nameInput?.setOnTouchListener(this)
        binding?.descriptionInput?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The description input's text is stored as groupName, which submit checks for
            // emptiness and passes as the name.
            override fun afterTextChanged(s: Editable?) {
                groupName = s.toString()
            }

        })
        binding?.nameInput?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The name input's text is stored as groupIntroduce, which submit passes as the
            // introduction.
            override fun afterTextChanged(s: Editable?) {
                groupIntroduce = s.toString()
            }
        })

        binding?.headerBinding?.leftRelative?.setOnClickListener(
            View.OnClickListener { if (pageType == PAGE_TYPE_CREAT) {
                pageType = PAGE_TYPE_CREAT_CHECK
                binding?.contentLayout?.visibility = View.GONE
                binding?.titleText?.visibility = View.VISIBLE
                binding?.headerBinding?.actionText?.text = context.getString(R.string.tv_creat_team)
                binding?.confirmButton?.text = context.getString(R.string.tv_team_start_creat)
                binding?.cancelButton?.text = context.getString(R.string.tv_team_creat_cancel)
            } else {
                appManager?.finishActivity(this)
            }  }
        )

        binding?.cancelButton?.setOnClickListener(
            View.OnClickListener { appManager?.finishActivity(this) }
        )

        binding?.confirmButton?.setOnClickListener(
            View.OnClickListener { submit() }
        )
    }

    private fun submit() {
        // Ignore repeated clicks within one second
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            // The timestamp is taken before validation, so a click that only shows the empty-name
            // toast still blocks the next second. For example, with clicks at 5000 and 5600 ms the
            // second one is ignored.
            lastClickTime = System.currentTimeMillis()
            when (pageType) {
                PAGE_TYPE_CREAT -> {
                    if (TextUtils.isEmpty(groupName)) {
                        toastUtil.shortToast(getString(R.string.tv_team_please_input_name_dialog))
                        return
                    }
                    // Relies on the presenter built in the check branch of setupPage. Only the
                    // check and edit setups create one.
                    presenter?.createTeam(groupName, groupIntroduce)
                }
                PAGE_TYPE_EDIT -> {
                    if (TextUtils.isEmpty(groupName)) {
                        toastUtil.shortToast(getString(R.string.tv_team_please_input_name_dialog))
                        return
                    }
                    presenter?.updateTeam(groupId, groupName, groupIntroduce)
                }
                // Moving to create mode only swaps visibility and button text. The presenter and
                // rules loaded earlier stay in use.
                PAGE_TYPE_CREAT_CHECK -> if (creatable) {
                    pageType = PAGE_TYPE_CREAT
                    binding?.titleText?.visibility = View.GONE
                    binding?.contentLayout?.visibility = View.VISIBLE
                    binding?.confirmButton?.text = context.getString(R.string.tv_creat_team)
                } else {
                    toastUtil.shortToast(getString(R.string.tv_team_creat_fail))
                }
            }
        }
    }

    private fun setupPage(pageType: String?) {
        when (pageType) {
            PAGE_TYPE_CREAT_CHECK -> {
                // loadCreateInfo starts here, and its result arrives through showCreateInfo, which
                // fills creatable and the rules text.
                presenter = TeamEditPresenter(context, this).apply {
                    loadCreateInfo()
                }
                binding?.contentLayout?.visibility = View.GONE
                binding?.titleText?.visibility = View.VISIBLE
                binding?.headerBinding?.actionText?.text = context.getString(R.string.tv_creat_team)
                binding?.confirmButton?.visibility = View.VISIBLE
                binding?.cancelButton?.visibility = View.VISIBLE
                binding?.confirmButton?.text = context.getString(R.string.tv_team_start_creat)
                binding?.cancelButton?.text = context.getString(R.string.tv_team_creat_cancel)
            }
            // Intro mode hides both buttons and creates no presenter, so it only displays the
            // introduction passed in.
            PAGE_TYPE_INTRO -> {
                groupIntroduce = intent.getStringExtra(KEY_GROUP_INTRODUCE)
                binding?.contentLayout?.visibility = View.GONE
                binding?.titleText?.visibility = View.VISIBLE
                binding?.cancelButton?.visibility = View.GONE
                binding?.confirmButton?.visibility = View.GONE
                binding?.headerBinding?.actionText?.text =
                    context.getString(R.string.tv_team_introduction_null)
                binding?.titleText?.text = groupIntroduce
            }
            PAGE_TYPE_EDIT -> {
                groupId = intent.getIntExtra(KEY_GROUP_ID, -1)
                groupName = intent.getStringExtra(KEY_GROUP_NAME)
                groupIntroduce = intent.getStringExtra(KEY_GROUP_INTRODUCE)
                presenter = TeamEditPresenter(context, this)
                binding?.contentLayout?.visibility = View.VISIBLE
                binding?.titleText?.visibility = View.GONE
                binding?.headerBinding?.actionText?.text =
                    context.getString(R.string.tv_team_edit_team)
                binding?.confirmButton?.visibility = View.VISIBLE
                binding?.cancelButton?.visibility = View.VISIBLE
                binding?.confirmButton?.text = context.getString(R.string.tv_save_null)
                binding?.cancelButton?.text = context.getString(R.string.tv_team_edit_cancel)
                // The inputs are filled the same way the watchers read them: descriptionInput
                // holds groupName and nameInput holds groupIntroduce. setText fires those
                // watchers, which store the same values again.
                binding?.descriptionInput?.setText(groupName)
                binding?.nameInput?.setText(groupIntroduce)
            }
        }
    }

    override fun showCreateInfo(info: TeamCreatInfo?) {
        // A null info is ignored, which leaves creatable false.
        info?.let {
            creatable = it.isCreatable
            binding?.titleText?.text = it.rules
        }
    }

    override fun onTeamCreated(groupId: Int) {
        // The new id goes to the detail screen under "GROUP_ID". The event is posted and the
        // activity finished only after navigation has started.
        savedBundle = Bundle()
        savedBundle!!.putSerializable("GROUP_ID", groupId)
        AppNavigator.openGroupDetail(context, savedBundle)
        RxBus.getDefault().post(TeamInfoEvent("TYPE_CREAT"))
        appManager?.finishActivity(this)
    }

    override fun onTeamUpdated() {
        RxBus.getDefault().post(TeamInfoEvent("TYPE_EDIT"))
        appManager?.finishActivity(this)
    }

    // Whether the text is taller than the visible area of the field
    private fun canScroll(text: EditText?): Boolean {
        if (text == null) return false
        val offset = text.scrollY
        // range is the text layout height minus the field's inner height. For example, layout 300,
        // height 200 and paddings of 10 and 10 give 300 - 180 = 120.
        val range = text.layout.height - (text.height - text.compoundPaddingTop - text.compoundPaddingBottom)
        if (range == 0) return false
        // With range 120, offset 0 gives 0 < 119, so the result is true. If the text is shorter
        // than the field, say range -50, offset 0 fails both tests and the result is false.
        return offset > 0 || offset < range - 1
    }

    // Keeps the parent from taking the touch while a scrollable input is dragged
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var editText: EditText? = null
        // Each id branch checks a binding input chosen by id rather than v itself. The parent is
        // released on ACTION_UP, and returning false still lets the EditText handle the touch.
        if (v.id == R.id.et_team_name) {
            editText = binding?.descriptionInput
            if (canScroll(editText)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }
        }
        if (v.id == R.id.et_team_introduction) {
            editText = binding?.nameInput
            if (canScroll(editText)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }
        }
        return false
    }

}
