/*
 * Shows the sections of one learning framework and returns the tapped section to the caller as the
 * FRAMEWORK_SELECTION result extra. onCreate reads the section list and framework name from the
 * intent, then initViews sets up the insets and buttons and populateViews fills in the list.
 */
package com.rennevio.ui.practice.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.FrameworkChoiceAcBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.adapter.SectionAdapter
import com.rennevio.ui.practice.entity.Section

/**
 * Choose a learning framework
 */
class FrameWorkChoiceActivity :
	BaseActivity() {

	private var binding: FrameworkChoiceAcBinding? = null
	private var sections: ArrayList<Section>? = null

	private var frameworkName: String? = null

	private fun initViews() {
		val actionBar = binding?.headerInclude?.actionBar

		this.applyStatusBarPaddingDefault(actionBar)
		this.applyBottomInset(binding?.textTitle)
		this.applyBottomInset(binding?.scrollerView)
		binding?.headerInclude?.centerText?.text = context.getString(R.string.tv_frame_work_choice_title)
		binding?.headerInclude?.headerLayout?.setOnClickListener { view: View? -> onCloseClicked(view) }
		binding?.textTitle?.setOnClickListener { view: View? -> onDoneClicked(view) }
	}

	private fun onCloseClicked(view: View?) {
		appManager.finishActivity(this)
	}

	/**
	 * Done also finishes FrameWorkMineActivity as well as this screen, and sets no result.
	 */
	private fun onDoneClicked(view: View?) {
		appManager.finishActivity(FrameWorkMineActivity::class.java)
		appManager.finishActivity(this)
	}

	private fun populateViews() {
		binding?.textBottom?.text = frameworkName
		// The framework name is shown first, so it appears even when there are no sections to
		// list.
		if (sections == null || sections!!.isEmpty()) return

		binding?.recycleScroll?.layoutManager = LinearLayoutManager(context)
		binding?.recycleScroll?.setAdapter(
			SectionAdapter(context,
				sections!!,
				object : SectionAdapter.OnSectionClickListener {
					override fun onClick(cardSectionItem: Section) {
						onSectionSelected(cardSectionItem)
					}
				})
		)
	}

	/**
	 * Returns the chosen section with RESULT_OK and finishes.
	 */
	fun onSectionSelected(cardSectionItem: Section) {
		val intent = Intent()
		intent.putExtra("FRAMEWORK_SELECTION", cardSectionItem)
		setResult(RESULT_OK, intent)
		appManager.finishActivity(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = FrameworkChoiceAcBinding.inflate(layoutInflater)
		val intent = intent
		// The extra is cast unchecked to a Section list. A missing extra gives null, and
		// populateViews then sets up no list.
		sections = intent?.getSerializableExtra("FRAMEWORK_CHOICE") as java.util.ArrayList<Section>?
		frameworkName = intent?.getStringExtra("FRAMEWORK_CHOICE_NAME")
		setContentView(binding!!.root)
		initViews()
		populateViews()
	}
}
