/*
 * Adds the navigation bar's height to a view's bottom padding, so that edge-to-edge content is not
 * hidden behind the bar. applyNavigationBarPadding acts only on API 35 or higher. It finds the
 * activity's android.R.id.content container and hands it to applyNavigationBarInsets, which
 * installs an insets listener. Below API 35 no view is changed.
 */
package com.rennevio.utils

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.JvmField

/**
 * 导航栏适配工具类 - 基于 Android 15 边到边策略
 * 
 * 在 Android 15 (API 35) 及以上的边到边布局下，
 * 为视图加上导航栏高度的底部 padding。
 * 
 * 使用示例：
 * 
 * // 在 Activity 中：
 * NavigationBarUtil.INSTANCE.applyNavigationBarPadding(activity)
 */
object NavigationBarUtil {

    // Android 15 边到边支持版本常量
    const val SUPPORT_EDGE_TO_EDGE_VERSION = Build.VERSION_CODES.VANILLA_ICE_CREAM

    /**
     * 检查是否支持边到边功能（Android API 35+）
     */
    @JvmField
    val isEdgeToEdgeSupported: Boolean = Build.VERSION.SDK_INT >= SUPPORT_EDGE_TO_EDGE_VERSION

    /**
     * 给根View应用导航栏insets处理，为根View适配底部padding
     */
    fun applyNavigationBarInsets(view: View) {
        // 记录根View原始的底部padding
        val originalPaddingBottom = view.paddingBottom

        // 设置WindowInsets监听
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            // 获取导航栏insets
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // 给根View应用底部padding
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                originalPaddingBottom + navigationBars.bottom
            )

            // 返回原始insets，让子View也能处理
            insets
        }
    }

    /**
     * 自动检测并应用导航栏适配
     *
     * 在Android 15+上自动给 Activity 的内容View适配导航栏insets
     */
    fun applyNavigationBarPadding(activity: Activity) {
        if (isEdgeToEdgeSupported) {
            // 获取根容器（android.R.id.content）
            val rootView = activity.window.decorView.findViewById<View>(android.R.id.content)
            // The padding is rebuilt from the bottom value saved at install time. For example, 16
            // px plus a 48 px bar gives 64 px on each dispatch instead of growing with every pass.
            rootView?.let { applyNavigationBarInsets(it) }
        }
    }

}
