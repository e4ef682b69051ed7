/*
 * Lets the user pick a classroom, then turns that choice into a homework submission. Classrooms
 * are loaded on create and shown in a list, or an empty-state layout appears when none arrive.
 * Tapping a classroom asks the homework ViewModel for that class's bundle. The returned
 * bundle_uuid is written into the HomeWorkParam from the intent and submitted. A successful add
 * closes this screen along with the comment and homework-selection screens, and error responses
 * that carry a message appear in a single-button dialog.
 */
package com.rennevio.ui.course.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.SelectClassBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.adapter.ClassroomAdapter
import com.rennevio.ui.course.entity.Classroom
import com.rennevio.ui.course.entity.HomeWorkAdd
import com.rennevio.ui.course.entity.HomeWorkError
import com.rennevio.ui.course.entity.HomeWorkParam
import com.rennevio.ui.course.entity.SassBundle
import com.rennevio.ui.course.presenter.SassViewModel
import com.rennevio.ui.course.presenter.HomeWorkViewModel
import com.rennevio.weight.ToastDialogV2

class SassSelectClassActivity : BaseActivity() {

    private lateinit var binding: SelectClassBinding
    private lateinit var classViewModel: SassViewModel
    private lateinit var homeWorkViewModel: HomeWorkViewModel
    /**
     * Read from the HOME_WORK_PARAMS extra; when the extra is absent it stays null and loaded
     * bundles are never submitted.
     */
    private var homeWorkParams: HomeWorkParam? = null
    private var classAdapter: ClassroomAdapter? = null
    /**
     * Kept in a field so the dialog's own button listener can dismiss it; each new error replaces
     * the reference with a freshly built dialog.
     */
    private var dialog: ToastDialogV2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeWorkParams = intent?.getSerializableExtra("HOME_WORK_PARAMS") as HomeWorkParam?

        binding = SelectClassBinding.inflateView(layoutInflater)
        classViewModel = ViewModelProvider(this)[SassViewModel::class.java]
        homeWorkViewModel = ViewModelProvider(this)[HomeWorkViewModel::class.java]

        setContentView(binding.root)
        initViews()
        // Loading starts before the observers are attached; LiveData hands its latest value to an
        // observer when it subscribes, so a result set before observeViewModels runs is still
        // shown.
        classViewModel.loadClassrooms()
        observeViewModels()
    }

    private fun initViews() = binding.apply {
        applyTopInsetListener(titleBar.leftLayout, true)

        titleBar.titleText.text = context.getString(R.string.tv_sass_create_new_homework)
        titleBar.root.translationZ = 6f
        titleBar.leftIcon.setOnClickListener { onBackClicked(it) }

        // The list stays the visible view until showClassrooms decides between it and the
        // empty-state layout.
        rootLayout.visibility = View.GONE
        rvClasses.visibility = View.VISIBLE
        rvClasses.layoutManager = LinearLayoutManager(context)
    }

    private fun onBackClicked(view: View) {
        appManager?.finishActivity(this)
    }

    private fun observeViewModels() {
        classViewModel.getClassrooms().observe(this) { classList -> showClassrooms(classList) }
        homeWorkViewModel.sassBundle.observe(this) { response -> onBundleLoaded(response) }
        homeWorkViewModel.homeWorkError.observe(this) { errorResponse -> showError(errorResponse) }
        homeWorkViewModel.homeWorkAdd.observe(this) { response -> onHomeWorkAdded(response) }
    }

    private fun showClassrooms(classList: List<Classroom>?) {
        // A null or empty list shows the empty-state layout instead of the list; every non-empty
        // result builds a fresh adapter rather than updating the old one.
        if (classList.isNullOrEmpty()) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.rvClasses.visibility = View.GONE
        } else {
            binding.rootLayout.visibility = View.GONE
            binding.rvClasses.visibility = View.VISIBLE
            classAdapter = ClassroomAdapter(context, classList) { onClassSelected(it) }
            binding.rvClasses.adapter = classAdapter
        }
    }

    private fun onClassSelected(classRoom: Classroom) {
        // This call only starts the bundle lookup; the submission waits for the sassBundle
        // observer in onBundleLoaded.
        homeWorkViewModel.loadBundleList(classRoom.id)
    }

    private fun onBundleLoaded(response: SassBundle?) {
        if (response != null && homeWorkParams != null) {
            homeWorkParams!!.bundle_uuid = response.bundle_uuid
            homeWorkViewModel.submitWork(homeWorkParams!!)
        }
    }

    private fun showError(errorResponse: HomeWorkError?) {
        if (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) {
            // Short messages are centred and longer ones start-aligned: a 6-character message uses
            // CENTER, an 11-character one uses START.
            val gravity = if (errorResponse.message!!.length <= 10) Gravity.CENTER else Gravity.START
            showErrorDialog(errorResponse.message!!, gravity)
        }
    }

    private fun onHomeWorkAdded(response: HomeWorkAdd?) {
        if (response != null) {
            toastUtils?.shortToast(context.getString(R.string.tv_sass_add_home_work_success))
            // The other two screens of the homework flow are closed before this one, so the whole
            // flow is dismissed on success.
            appManager?.finishActivity(SassHomeWorkCommentActivity::class.java)
            appManager?.finishActivity(SassSelectHomeWorkActivity::class.java)
            appManager?.finishActivity(this)
        }
    }

    private fun showErrorDialog(message: String, gravity: Int) {
        dialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(message)
            .setGravity(gravity)
            .setMainBtnText(getString(R.string.tv_close_null))
            .setMainColor(context.getResources().getColor(R.color.color_green_nodark))
            .setContentLineSpace(1.2f)
            .setMainClickListener { v: View? ->
                if (dialog != null && dialog!!.isShowing()) {
                    dialog!!.dismiss()
                }
            }
            .create()

        // No dialog is shown over an activity that is already being closed, for example after
        // onHomeWorkAdded has finished it.
        if (!this.isFinishing()) {
            dialog?.let { dialog -> dialog.show() }
        }
    }
}
