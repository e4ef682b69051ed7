/*
 * Shows the VIP privilege page: a header with a back action and three rows that each open an
 * in-app web page. Every row click puts a fresh Bundle into the inherited savedBundle, adds a
 * "web_title" and a "web_url" entry, and passes it to AppNavigator.openWebPage. The URL's locale
 * query parameter is filled from language through String.format, so the opened page follows the
 * current language value.
 */
package com.rennevio.ui.pay.view.activity

import android.os.Bundle
import android.view.View
import com.rennevio.R
import com.rennevio.databinding.VipPrivilegeActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity

/**
 * VIP特权Activity，用于展示VIP特权页面。
 */
class VipPrivilegeActivity : BaseActivity() {
    private var binding: VipPrivilegeActivityBinding? = null // View Binding对象

    /**
     * Activity创建时回调方法
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VipPrivilegeActivityBinding.inflate(layoutInflater) // 初始化ViewBinding
        setContentView(binding!!.root) // 设置内容视图
        initViews() // 初始化视图
    }

    /** 初始化视图 */
    private fun initViews() {
        applyTopInset(binding?.headerInclude?.layoutLeft)
        binding?.headerInclude?.textLeft?.setText(R.string.tv_vip_privilege)
        binding?.headerInclude?.layoutTitle?.setOnClickListener(View.OnClickListener { v: View? ->
            appManager.finishActivity(this) // 关闭当前页面
        })
        // A new Bundle is made on each click, so no entry from an earlier row's click carries over
        // into this one.
        binding?.relativeOne?.setOnClickListener(View.OnClickListener { v: View? ->
            savedBundle = Bundle()
            savedBundle.putSerializable("web_title", "")
            // The locale placeholder is filled when the row is tapped, not when the listener is
            // set up, so the URL uses language as it is at tap time.
            savedBundle.putSerializable(
                "web_url",
                String.format("https://www.site.example/blog/mobile/speaking_ai_score_method?locale=%s", language)
            )
            AppNavigator.openWebPage(context, savedBundle) // 打开口语AI评分方法页面
        })
        // Builds the same Bundle layout as relativeOne; only the URL path differs.
        binding?.relativeThree?.setOnClickListener(View.OnClickListener { v: View? ->
            savedBundle = Bundle()
            savedBundle.putSerializable("web_title", "")
            savedBundle.putSerializable(
                "web_url",
                String.format("https://www.site.example/blog/mobile/pte_mock_introduction?locale=%s", language)
            )
            AppNavigator.openWebPage(context, savedBundle) // 打开PTE模拟考试介绍页面
        })
        // Builds the same Bundle layout as the other two rows; only the URL path differs.
        binding?.relativeTwo?.setOnClickListener(View.OnClickListener { v: View? ->
            savedBundle = Bundle()
            savedBundle.putSerializable("web_title", "")
            savedBundle.putSerializable(
                "web_url",
                String.format("https://www.site.example/blog/mobile/writing_ai_score_method?locale=%s", language)
            )
            AppNavigator.openWebPage(context, savedBundle) // 打开写作AI评分方法页面
        })
    }
}
