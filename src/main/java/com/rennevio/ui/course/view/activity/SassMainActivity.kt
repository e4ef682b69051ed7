/*
 * Shows a student's link to a school teaching service, either as a list of pending invitations or
 * as two tabbed homework pages. onCreate picks the starting mode: if the screen was not opened
 * from a notification and the app-wide sass info already reports a binding, it builds the tabs at
 * once; otherwise it shows a background header and asks the view model for invitations. LiveData
 * from SassViewModel drives everything else. Invitations fill a recycler, sass info chooses which
 * dialog follows an accept tap, a status code opens a success dialog whose button switches to
 * tabs, and a selected id removes a declined row. pendingInvitation holds the row picked in the
 * adapter until a later callback needs its id or school name.
 */
package com.rennevio.ui.course.view.activity

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.rennevio.R
import com.rennevio.databinding.SassMainAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.adapter.InvitationAdapter
import com.rennevio.ui.course.entity.Invitation
import com.rennevio.ui.course.entity.SassInfo
import com.rennevio.ui.course.presenter.SassViewModel
import com.rennevio.ui.course.view.fragment.HomeWorkFragment
import com.rennevio.utils.TextViewUtils
import com.rennevio.weight.ToastDialogV2

class SassMainActivity : BaseActivity() {

    private var binding: SassMainAcBinding? = null
    private var viewModel: SassViewModel? = null
    private var bindDialog: ToastDialogV2? = null
    private var inviteDialog: ToastDialogV2? = null
    /**
     * Row the user last tapped accept or decline on; read later by handleSassInfo and
     * onBindDialogConfirm.
     */
    private var pendingInvitation: Invitation? = null
    private var adapter: InvitationAdapter? = null
    /**
     * True when the intent carries EXTRA_FROM_NOTIFICATION, which forces the invitation flow even
     * if a binding is cached.
     */
    private var fromNotification = false
    /**
     * Pages handed to the tab layout; setupTabs appends to it and never clears it.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Switches the screen to tab mode by hiding the recycler and showing layoutRoot, and gives the
     * toolbar a white background with 6 of elevation in place of the transparent header used in
     * invitation mode.
     */
    private fun setupTabs() {
        if (binding != null) {
            binding!!.imageBackground.visibility = View.GONE
            binding!!.includeToolbar.headerLayout
                .setBackgroundColor(context.getColor(R.color.color_white))
            binding!!.includeToolbar.headerLayout.setTranslationZ(6f)
        }
        binding?.recyclerScroll?.visibility = View.GONE
        binding?.layoutRoot?.visibility = View.VISIBLE
        val sassTitle = context.resources.getStringArray(R.array.sass_title)

        // Each title is matched against two string resources: the "all" title adds a TYPE_ONE page
        // and the "waiting" title adds a TYPE_TWO page. A title that matches neither adds no page,
        // so fragments can be shorter than sassTitle.
        for (title in sassTitle) {
            if (title == getString(R.string.tv_sass_all)) {
                fragments.add(HomeWorkFragment.newInstance(HomeWorkFragment.TYPE_ONE))
            } else if (title == getString(R.string.tv_sass_waiting)) {
                fragments.add(HomeWorkFragment.newInstance(HomeWorkFragment.TYPE_TWO))
            }
        }
        // Titles and fragments are passed in matching order, so index N of each describes the same
        // page.
        binding?.tabLayout?.setViewPager(
            binding?.viewPager,
            sassTitle,
            this@SassMainActivity,
            fragments
        )
    }

    private fun initViews() {
        if (binding == null) return
        applyTopInsetListener(binding!!.includeToolbar.titleBar, true)
        binding!!.includeToolbar.titleText
            .setText(getString(R.string.tv_sass_teacher_title))

        binding!!.includeToolbar.backImage.setOnClickListener { view: View? ->
            this.onBackClicked(
                view
            )
        }

        binding!!.textHeader.setOnClickListener { view: View? ->
            this.onAddTeacherClicked(
                view
            )
        }

        // Only page selection matters here; it keeps the two-segment header in step with swipes.
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Styles the first segment as selected before any swipe, matching the pager's initial
        // page.
        selectTab(0)
    }

    private fun onBackClicked(view: View?) {
        appManager?.finishActivity(this)
    }

    private fun onAddTeacherClicked(view: View?) {
        AppNavigator.openAddTeacher(context, null)
    }

    /**
     * Registers all four observers against this activity's lifecycle; onCreate calls it only once
     * per path because the bound branch returns early.
     */
    private fun observeViewModel() {
        viewModel?.getInvitations()?.observe(this) { invitations: List<Invitation>? ->
            this.showInvitationList(
                invitations
            )
        }

        viewModel?.sassInfo?.observe(this) { sassInfo: SassInfo? ->
            this.handleSassInfo(
                sassInfo
            )
        }

        viewModel?.statusCode?.observe(this) { status: Int? -> this.onBindStatusChanged(status) }
        viewModel?.selectedId?.observe(this) { id: Int? -> this.removeInvitationById(id) }
    }

    /**
     * Finds the first row whose id equals the emitted id and removes it. A null id or no match
     * leaves the list unchanged. For rows with ids 5 and 7, id 7 gives index 1.
     */
    private fun removeInvitationById(id: Int?) {
        if (id == null) return

        var indexToRemove = -1
        val list = adapter?.list
        if (list != null) {
            for ((index, invitation) in list.withIndex()) {
                if (id == invitation.id) {
                    indexToRemove = index
                    break
                }
            }
        }

        if (indexToRemove >= 0) {
            adapter?.list?.removeAt(indexToRemove)
            // Notifies with the same index that was removed, so the recycler animates that single
            // row and does not rebind the whole list.
            adapter?.notifyItemRemoved(indexToRemove)
        }
    }

    /**
     * Builds a fresh list on each emission. Every invitation is tagged as row type 0, and the list
     * always ends with one row of type 1 and one of type 2. A null or empty result therefore still
     * shows those two rows.
     */
    private fun showInvitationList(invitations: List<Invitation>?) {
        val newList = ArrayList<Invitation>()
        if (invitations != null && !invitations.isEmpty()) {
            for (item in invitations) {
                item.itemType = 0
                newList.add(item)
            }
        }

        newList.add(Invitation(itemType = 1))
        newList.add(Invitation(itemType = 2))

        if (binding != null) {
            binding!!.recyclerScroll.visibility = View.VISIBLE
            binding!!.layoutRoot.visibility = View.GONE
            binding!!.recyclerScroll.layoutManager = LinearLayoutManager(context)

            val listener: InvitationAdapter.InvitationListener =
                InvitationAdapterListener(this)
            // A new adapter replaces the field each time, so later removals act on the list
            // currently shown.
            val newAdapter = InvitationAdapter(context, newList, listener)
            adapter = newAdapter
            binding!!.recyclerScroll.adapter = newAdapter
        }
    }

    /**
     * Runs after an accept tap has requested sass info. A learning state of null, "terminated" or
     * "grades_released" lets the flow continue. Any other state shows the "already bound" dialog
     * with no school name.
     */
    private fun handleSassInfo(sassInfo: SassInfo?) {
        if (sassInfo == null) return

        val learningState = sassInfo.learning_state
        val idValid = (learningState == null || learningState == "terminated" ||
                learningState == "grades_released")

        if (!idValid) {
            showBindDialog(false, null)
            return
        }

        // An existing binding shows the dialog naming that school; a null school falls back to the
        // same message as the blocked case above. With no binding, the accept confirmation is
        // shown for the stored invitation.
        val hasBindingTag = sassInfo.identity_options?.student?.has_binding == true
        if (hasBindingTag) {
            val school = sassInfo.identity_options!!.student!!.school
            showBindDialog(false, school?.name)
        } else {
            if (pendingInvitation != null) {
                showInviteDialog(true, pendingInvitation!!.school_name!!, pendingInvitation!!.id!!)
            }
        }
    }

    /**
     * Any non-null status value, whatever its number, is treated as a successful binding.
     */
    private fun onBindStatusChanged(status: Int?) {
        if (status != null) {
            showBindDialog(true, null)
        }
    }

    /**
     * Position 0 highlights textUpload, the left segment, and any other position highlights
     * textEmpty, the right one. Colours and rounded backgrounds swap between them.
     */
    private fun selectTab(position: Int) {
        if (binding == null) return

        if (position == 0) {
            binding!!.textUpload.setTextColor(context.getColor(R.color.color_green_nodark))
            binding!!.textEmpty.setTextColor(context.getColor(R.color.color_gray_11_nodark))
            binding!!.textUpload.setBackgroundResource(R.drawable.bg_123d3bf_15_left_100)
            binding!!.textEmpty.setBackgroundResource(R.drawable.bg_ffffff_right_circle_100)
        } else {
            binding!!.textEmpty.setTextColor(context.getColor(R.color.color_green_nodark))
            binding!!.textUpload.setTextColor(context.getColor(R.color.color_gray_11_nodark))
            binding!!.textEmpty.setBackgroundResource(R.drawable.bg_123d3bf_15_right_100)
            binding!!.textUpload.setBackgroundResource(R.drawable.bg_ffffff_left_circle_100)
        }
    }

    /**
     * Message choice: success gives the success text; a failure with no school name gives the "has
     * bind" text; a failure with a school name sets no plain message and instead builds a styled
     * one below.
     */
    private fun showBindDialog(success: Boolean, schoolName: String?) {
        val builder = ToastDialogV2.Builder()
            .setContext(context)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_inform_space))
            .setGravity(Gravity.CENTER)
            .setMessage(
                if (success) context.getString(R.string.tv_sass_bind_success) else (if (schoolName == null) context.getString(
                    R.string.tv_sass_has_bind_apeuni
                ) else null)
            )

        var formattedMessage: Spanned? = null
        if (schoolName != null) {
            // Tabs in the resource become &nbsp; before HTML parsing, so the spacing is not
            // collapsed. The school name fills the first format argument.
            val rawMessage = context.getString(R.string.tv_sass_has_bind_other)
                .replace("\t", "&nbsp;")
            formattedMessage = Html.fromHtml(
                java.lang.String.format(
                    rawMessage,
                    schoolName
                )
            )
        }

        val tempDialog = builder
            .setMessage_sp(formattedMessage)
            .setMainColor(context.getColor(R.color.color_green_nodark))
            .setMainBtnText(
                getString(
                    R.string.tv_close_null
                )
            )
            .setMainClickListener { view: View? ->
                this.onBindDialogConfirm(
                    success,
                    schoolName,
                    view
                )
            }
            .create()
        bindDialog = tempDialog

        // Shows the dialog only if creation returned one and it is not already visible; the field
        // is overwritten on every call.
        if (tempDialog != null && !tempDialog.isShowing) {
            bindDialog?.show()
        }
    }

    /**
     * Success leads to tab mode. A failure that names a school only closes the dialog. A failure
     * without a school name drops the pending invitation's row from the list, matched by its id.
     */
    private fun onBindDialogConfirm(success: Boolean, schoolName: String?, view: View?) {
        bindDialog?.dismiss()
        bindDialog = null

        if (success) {
            setupTabs()
            return
        }

        if (schoolName == null) {
            var indexToRemove = -1
            val list = adapter?.list
            if (list != null) {
                for ((index, invitation) in list.withIndex()) {
                    if (pendingInvitation?.id == invitation.id) {
                        indexToRemove = index
                        break
                    }
                }
            }

            if (indexToRemove >= 0) {
                adapter?.list?.removeAt(indexToRemove)
                adapter?.notifyItemRemoved(indexToRemove)
            }
        }
    }

    /**
     * accept flips every label and colour. The main button is "sure" when accepting and "cancel"
     * when declining, and the secondary button is the reverse. In both modes the handlers below
     * act only on the "sure" button; cancel just closes the dialog.
     */
    private fun showInviteDialog(accept: Boolean, schoolName: String, invitationId: Int) {
        val dialog = ToastDialogV2.Builder()
            .setContext(context)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setTitle(getString(R.string.tv_inform_space))
            .setGravity(Gravity.CENTER)
            .setMessage_sp(
                Html.fromHtml(
                    java.lang.String.format(
                        context.getString(
                            if (accept)
                                R.string.tv_sure_accepte_invite
                            else
                                R.string.tv_sure_refused_invite
                        ).replace("\t", "&nbsp;"), schoolName
                    )
                )
            )
            .setMainColor(
                context.getColor(
                    if (accept) R.color.color_green_nodark else R.color.color_gray_11_nodark
                )
            )
            .setSecondColor(
                context.getColor(
                    if (accept) R.color.color_gray_11_nodark else R.color.color_red_1
                )
            )
            .setMainBtnText(getString(if (accept) R.string.tv_sure_null else R.string.tv_cancel_null))
            .setSecondaryBtnText(getString(if (accept) R.string.tv_cancel_null else R.string.tv_sure_null))
            .setMainClickListener { view: View? ->
                this.onInviteConfirmed(
                    accept,
                    invitationId,
                    view
                )
            }
            .setSecondaryClickListener { view: View? ->
                this.onInviteRejected(
                    accept,
                    invitationId,
                    view
                )
            }
            .create()
        inviteDialog = dialog

        if (dialog != null && !dialog.isShowing) {
            inviteDialog?.show()
        }
    }

    /**
     * Main button: sends the accept request only in accept mode, where this button means "sure".
     */
    private fun onInviteConfirmed(accept: Boolean, invitationId: Int, view: View?) {
        if (accept) {
            viewModel?.updateStatus(invitationId)
        }
        inviteDialog?.dismiss()
        inviteDialog = null
    }

    /**
     * Secondary button: sends the decline request only in decline mode. The result comes back
     * through selectedId, which removes the row.
     */
    private fun onInviteRejected(accept: Boolean, invitationId: Int, view: View?) {
        if (!accept) {
            viewModel?.updateSelectedStatus(invitationId)
        }
        inviteDialog?.dismiss()
        inviteDialog = null
    }

    /**
     * Writes a page count into the matching header segment: the all tab goes to textUpload, the
     * other to textEmpty.
     */
    fun updateCount(count: Int, isAllTab: Boolean) {
        if (isAllTab) {
            if (binding != null) {
                binding!!.textUpload.setText(context.getString(R.string.tv_sass_all_count, count))
            }
        } else {
            if (binding != null) {
                binding!!.textEmpty.setText(
                    context.getString(
                        R.string.tv_sass_waiting_count,
                        count
                    )
                )
            }
        }
    }

    /**
     * Order matters here. The binding and view model must exist before initViews and the observers
     * use them, and the content view is set before any view is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SassMainAcBinding.inflate(layoutInflater)
        fromNotification =
            intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)
        viewModel = ViewModelProvider(this).get(SassViewModel::class.java)

        if (binding != null) {
            setContentView(binding!!.getRoot())
            initViews()

            // Already bound to a school: show the tab pages directly.
            if (!fromNotification
                && ApeApplication.sassInfo?.identity_options?.student?.has_binding == true
            ) {
                // The early return skips the invitation setup and the second observeViewModel call
                // at the end.
                setupTabs()
                observeViewModel()
                return
            }

            if (binding != null) {
                // Invitation mode uses a visible background image under a transparent, flat
                // toolbar.
                binding!!.imageBackground.setVisibility(View.VISIBLE)
                binding!!.includeToolbar.headerLayout
                    .setBackgroundColor(context.getColor(com.branelix.R.color.transparent_00))
                binding!!.includeToolbar.headerLayout.setTranslationZ(0f)
            }

            // The result arrives through getInvitations, observed just below; LiveData hands the
            // latest value to the observer once the activity is started.
            viewModel?.fetchInvitations()
        }
        observeViewModel()
    }

    /**
     * Routes adapter row callbacks into the activity's private state and dialogs.
     */
    private class InvitationAdapterListener(private val activity: SassMainActivity) :
        InvitationAdapter.InvitationListener {
        override fun onCopyUuidRequested() {
            // The toast appears only when the copy helper reports success for the user's uuid.
            if (TextViewUtils.copy(
                    activity.context,
                    activity.userInfo?.uuid
                )
            ) {
                activity.toastUtils?.shortToast(activity.getString(R.string.tv_copied_new))
            }
        }

        /**
         * Requests fresh sass info, then stores the tapped row; handleSassInfo reads
         * pendingInvitation when that info is delivered.
         */
        override fun onInvitationAccepted(invitation: Invitation) {
            activity.viewModel?.fetchSassInfo()
            activity.pendingInvitation = invitation
        }

        /**
         * Opens the decline confirmation straight away; the row's school_name and id must be
         * non-null here.
         */
        override fun onInvitationDeclined(invitation: Invitation) {
            activity.pendingInvitation = invitation
            activity.showInviteDialog(false, invitation.school_name!!, invitation.id!!)
        }
    }

    companion object {
        /**
         * Intent key for the boolean extra; when it is absent, onCreate reads false.
         */
        const val EXTRA_FROM_NOTIFICATION: String = "FROM_NOTIFICATION"
    }
}
