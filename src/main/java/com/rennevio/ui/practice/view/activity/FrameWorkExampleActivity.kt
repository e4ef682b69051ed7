/*
 * Shows the sample essays of one framework in a vertical list. The id comes from the FRAMEWORK_ID
 * intent extra and FrameworkPresenter loads the user. Its frameworkUser LiveData hands the essays
 * to a FrameworkArticleAdapter, and without a positive id nothing is requested, so the list stays
 * empty.
 */
package com.rennevio.ui.practice.view.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.FrameworkExampleAcBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.adapter.FrameworkArticleAdapter
import com.rennevio.ui.practice.presenter.FrameworkPresenter

class FrameWorkExampleActivity : BaseActivity() {
    private var binding: FrameworkExampleAcBinding? = null
    private var viewModel: FrameworkPresenter? = null
    private var frameworkId: Int? = null

    private fun initViews() {
        applyStatusBarPaddingDefault(binding?.titleBar?.actionBar)
        applyBottomInset(binding?.recyclerView)

        binding?.titleBar?.centerText?.setText(context.getString(R.string.tv_frame_work_article_title))

        binding?.titleBar?.headerLayout?.setOnClickListener {
            appManager.finishActivity(this@FrameWorkExampleActivity)
        }
    }

    private fun observeUser() {
        viewModel?.frameworkUser?.observe(this) { frameWorkUser ->
            if (frameWorkUser != null && frameWorkUser.sample_essay != null) {
                // A new layout manager and adapter are built on each emission; a user with no
                // sample_essay leaves whatever list was shown before.
                binding?.recyclerView?.layoutManager =
                    LinearLayoutManager(context)
                binding?.recyclerView?.adapter =
                    FrameworkArticleAdapter(
                        context,
                        frameWorkUser.sample_essay!!
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameworkExampleAcBinding.inflate(layoutInflater)
        viewModel =
            ViewModelProvider(this).get(
                FrameworkPresenter::class.java
            )

        // getIntExtra falls back to -1 when the extra is absent, which the positive check below
        // rejects.
        frameworkId = intent?.getIntExtra("FRAMEWORK_ID", -1)

        setContentView(binding!!.root)
        initViews()
        // The observer is registered before the load is requested.
        observeUser()
        if (frameworkId != null && frameworkId!! > 0) {
            viewModel?.loadFrameworkUser(frameworkId!!)
        }
    }
}
