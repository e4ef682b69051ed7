/*
 * Hosts the account-deletion screen around ClearDataViewModel: it binds the layout to the view
 * model, loads the notice through getMsg, and opens a confirmation popup whose click callback
 * calls deleteAccount. Once deleteSuccess turns true the screen hides the back icon, dismisses the
 * popup, consumes key-down events and stops the left title area from closing it, so the confirm
 * button remains the way out.
 */
package com.rennevio.ui.login.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.rennevio.R
import com.rennevio.databinding.ClearAccountActivityBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.login.entity.ClearDataViewModel
import com.rennevio.weight.pupwindow.ClearAccountPoppupWindow
import com.rennevio.weight.pupwindow.PopupClick

class ClearAccountActivity : BaseActivity() {

    private val tvTitle: TextView? by lazy { this.findViewById(R.id.tv_title) }
    private val ivBack: ImageView? by lazy { this.findViewById(R.id.iv_back) }
    private val rlLeft: RelativeLayout? by lazy { this.findViewById(R.id.rl_left) }

    private var binding: ClearAccountActivityBinding? = null
    /**
     * Assigned only in showClearPopup; onDeleteSuccessChanged touches it only on true, which in
     * this file is reached only through the popup that created it.
     */
    private lateinit var clearPupWindow: ClearAccountPoppupWindow


    private var viewModel: ClearDataViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            ClearDataViewModel::class.java
        )

        binding = DataBindingUtil.setContentView(this, R.layout.clear_account_activity)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this

        applyStatusBarPaddingDefault(binding?.titleBar?.actionBar)
        // The observer also fires once with the initial false, which shows the back icon and skips
        // the dismiss.
        viewModel?.deleteSuccess?.observe(this) {
            onDeleteSuccessChanged(it)
        }


        viewModel?.getMsg()

        initViews()
    }

    // Swallow key presses once the account has been deleted
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the event, so the back key cannot leave the screen after
            // deletion.
            if (viewModel?.deleteSuccess?.value == true) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onDeleteSuccessChanged(deleted: Boolean?) {
        // Null counts as not deleted, so the icon stays visible.
        ivBack?.isVisible = deleted != true
        if (deleted == true){
            clearPupWindow.dismiss()
        }
    }

    fun initViews() {
        tvTitle?.text = getString(R.string.tv_account_clear)

        binding?.descriptionText?.setOnClickListener {
            showClearPopup(it)
        }

        rlLeft?.setOnClickListener {
            onLeftClick(it)
        }

        binding?.confirmButton?.setOnClickListener {
            onCloseClick(it)
        }
    }


    private fun showClearPopup(view: View?) {
        // Each tap while not deleted builds a fresh popup and replaces the field, so only the
        // latest one is dismissed on success.
        if (viewModel?.deleteSuccess?.value == false) {
            clearPupWindow = ClearAccountPoppupWindow()
            clearPupWindow.showPopupWindow(
                this,
                binding?.descriptionText!!,
                DeleteAccountPopupClick(this)
            )
        }
    }

    private fun onLeftClick(view: View) {
        if (viewModel?.deleteSuccess?.value == false) {
            // After deletion this click does nothing, keeping the user on the screen.
            appManager.finishActivity(this)
        }
    }

    private fun onCloseClick(view: View) {
        if (viewModel?.deleteSuccess?.value == false){
            appManager.finishActivity(this)
        }else{
            appManager.finishActivity(this)
        }
    }



    /**
     * Nested rather than inner, so it reaches the activity through the passed reference; Kotlin
     * still lets it read the private viewModel.
     */
    class DeleteAccountPopupClick(private val activity: ClearAccountActivity) : PopupClick {
        override fun clickItem() {
            activity.viewModel?.deleteAccount()
        }

    }
}
