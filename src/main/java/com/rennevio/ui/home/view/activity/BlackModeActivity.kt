/*
 * Lets the user pick the app's night mode: follow the system, or a fixed light or dark theme. On
 * creation the current AppCompat default is read into mode and shown on the switch and the two
 * options. After that, the switch and option listeners only change mode and the styling. Nothing
 * is applied until the save dialog is confirmed; confirming stores mode, applies it and restarts
 * the app.
 */
package com.rennevio.ui.home.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.rennevio.R
import com.rennevio.databinding.BlackModeActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.weight.ToastDialogV2
import com.branelix.util.sp.SPUtils
import java.util.HashMap

/**
 * 深色模式设置页
 */
class BlackModeActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    private val titleView by lazy { findViewById<TextView>(R.id.tv_title) } //中间栏文字
    private val rightView by lazy { findViewById<TextView>(R.id.tv_right) } //右边文字
    private val leftLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) } //左边返回

    private var binding: BlackModeActivityBinding? = null
    private var dialog: ToastDialogV2? = null //自定义弹窗
    /**
     * Holds the choice being edited. It starts from the current default in onCreate, and it is the
     * value that gets saved.
     */
    private var mode: Int = AppCompatDelegate.MODE_NIGHT_NO
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BlackModeActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        applyStatusBarPaddingDefault(binding?.header?.layoutRight) //设置沉浸式
        titleView.text = context.getString(R.string.tv_dark_mode) //中间文字
        rightView.text = context.getString(R.string.tv_save) //右边文字
        rightView.visibility = View.VISIBLE //右边文字显示
        //获取主题
        mode = AppCompatDelegate.getDefaultNightMode()
        // Modes other than these four, such as auto-battery, match no branch, so the switch and
        // options keep their layout defaults.
        when (mode) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED -> { //跟随系统
                // These setters run before any listener is attached below, so they do not fire
                // onCheckedChanged. For that reason, the other branches set the selected colour
                // and tick drawable by hand.
                binding?.modeSwitch?.isChecked = true
                binding?.labelThree?.visibility = View.GONE
                binding?.optionGroup?.visibility = View.GONE
            }

            AppCompatDelegate.MODE_NIGHT_NO -> { //浅色模式
                binding?.modeSwitch?.isChecked = false
                binding?.optionOne?.isChecked = true
                binding?.optionOne?.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                binding?.optionOne?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_dark_selected,
                    0
                )
            }

            AppCompatDelegate.MODE_NIGHT_YES -> { //深色模式
                binding?.modeSwitch?.isChecked = false
                binding?.optionTwo?.isChecked = true
                binding?.optionTwo?.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                binding?.optionTwo?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_dark_selected,
                    0
                )
            }
        }
        leftLayout.setOnClickListener {
            appManager.finishActivity() //返回
        }
        //跟随系统开关
        binding?.modeSwitch?.setOnCheckedChangeListener { compoundButton, b ->
            if (b) { //跟随系统
                mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                binding?.labelThree?.visibility = View.GONE
                binding?.optionGroup?.visibility = View.GONE
            } else {
                // Turning follow-system off seeds mode from isNightMode(), so the explicit choice
                // starts at the theme now shown. Checking the matching option then also fires
                // onCheckedChanged, which sets mode again and styles that option.
                val nightMode = isNightMode()
                mode = if (nightMode) AppCompatDelegate.MODE_NIGHT_YES
                else AppCompatDelegate.MODE_NIGHT_NO
                binding?.labelThree?.visibility = View.VISIBLE
                binding?.optionGroup?.visibility = View.VISIBLE
                if (nightMode) binding?.optionTwo?.isChecked = true //深色
                else binding?.optionOne?.isChecked = true //浅色
            }
        }

        //浅色/深色选项
        binding?.optionOne?.setOnCheckedChangeListener(this)
        binding?.optionTwo?.setOnCheckedChangeListener(this)
        // 点击右边保存
        rightView.setOnClickListener {
            showSaveDialog()
        }
    }

    /**
     * Shared by both options. A checked button sets mode by its id, rb_qs to MODE_NIGHT_NO and
     * rb_ss to MODE_NIGHT_YES, and gets the green text and tick. An unchecked button goes back to
     * black with no drawable. A button with any other id is styled but leaves mode alone.
     */
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        if (checked) { //选中
            when (button?.id) {
                R.id.rb_qs -> mode = AppCompatDelegate.MODE_NIGHT_NO //设置为浅色模式

                R.id.rb_ss -> mode = AppCompatDelegate.MODE_NIGHT_YES //设置为深色模式

            }
            //设置右侧图片
            button?.setTextColor(context.resources.getColor(R.color.color_green_nodark))
            button?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dark_selected, 0)
        } else { //未选中
            button?.setTextColor(context.resources.getColor(R.color.color_black))
            //设置右侧图片
            button?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * 弹窗
     */
    private fun showSaveDialog(){
        dialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_NOT_CONTAIN_TITLE)
            .setTitle(context.getString(R.string.tv_clean_the_cache)).setMessage(getString(R.string.tv_save_darkmode_msg))
            .setMainBtnText(context.getString(R.string.tv_save))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel))
            .setMainClickListener {
                //确定
                if (dialog!!.isShowing) {
                    dialog?.dismiss()
                }
                // The mode is stored as its number in text, so MODE_NIGHT_YES becomes "2" and
                // follow-system becomes "-1", under the key black_mode in the private other_file
                // preferences.
                val map: MutableMap<String, String> = HashMap()
                map["black_mode"] = mode.toString()
                SPUtils.saveDatas(context, "other_file", Context.MODE_PRIVATE, map)

                // Applied only after it is stored. Then this screen is finished, the app is
                // restarted through AppNavigator, and every remaining activity is finished.
                AppCompatDelegate.setDefaultNightMode(mode) //设置主题

                appManager.finishActivity(this@BlackModeActivity) //销毁
                AppNavigator.restartApp(context) //重启APP
                appManager.finishAllActivity() //销毁全部
            }.setSecondaryClickListener {
                //取消
                if (dialog!!.isShowing) {
                    dialog?.dismiss()
                }
            }.create()
        if (dialog != null) {
            dialog!!.show()
        }

    }
}
