package com.rennevio.ui.analysis.view.activity

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.SeekBar
import app.view.RefreshView
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3CreateAcBinding
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.language.AppLanguageUtils
import com.rennevio.utils.listener.SoftKeyBoardListener
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.ChoiceTestTypePopupWindow
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.util.Utils

class LearningGradeV3CreateActivity : BaseActivity(), RefreshView,
    CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener,
    View.OnFocusChangeListener {

    private var lastClickTime: Long = 0
    private var binding: LearningGradeV3CreateAcBinding? = null
    private var presenter: ProfileUpdatePresenter? = null
    private var gradeParams: GradeParams? = null
    private var step = "STEP_FIRST"
    private var pageType = "TYPE_CREAT"
    private var toastDialog: ToastDialogV3? = null
    private var picUrl: String? = null
    private var grades: GradeDetailEntity.Grades? = null
    private var isSaving = false
    private var testType: String? = null
    private var awsS3Utils: AWSS3Utils? = null
    private var allowFullScore = true

    /**
     * 软键盘显示隐藏监听器
     */
    private var keyBoardListener: SoftKeyBoardListener? = null

    private val handler = WeakActivityHandler(this)

    /** 当前获取焦点的EditText，判断是哪一个edittext获取焦点 */
    private var focusedEditId = 0
    private fun initKeyBoardListener() {
        keyBoardListener = SoftKeyBoardListener(this)

        //软键盘监听
        keyBoardListener!!.setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

            override fun keyBoardShow(height: Int) {
                // The ID stored in focusedEditId picks which field gets focus back with its cursor
                // at the end of its text when the keyboard opens. An ID not listed here leaves
                // focus unchanged.
                if (focusedEditId == R.id.et_fir) {
                    binding?.nameEdit?.requestFocus()
                    binding?.nameEdit?.setSelection(binding?.nameEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_sec) {
                    binding?.remarkEdit?.requestFocus()
                    binding?.remarkEdit?.setSelection(binding?.remarkEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_thr) {
                    binding?.extraEdit?.requestFocus()
                    binding?.extraEdit?.setSelection(binding?.extraEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_fou) {
                    binding?.scoreEdit?.requestFocus()
                    binding?.scoreEdit?.setSelection(binding?.scoreEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_fiv) {
                    binding?.gradeEdit?.requestFocus()
                    binding?.gradeEdit?.setSelection(binding?.gradeEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_six) {
                    binding?.countEdit?.requestFocus()
                    binding?.countEdit?.setSelection(binding?.countEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_sev) {
                    binding?.timeEdit?.requestFocus()
                    binding?.timeEdit?.setSelection(binding?.timeEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_eig) {
                    binding?.titleEdit?.requestFocus()
                    binding?.titleEdit?.setSelection(binding?.titleEdit?.getText().toString().length)
                }
            }

            override fun keyBoardHide(height: Int) {
                // Hiding the keyboard clears focus from only the field recorded in focusedEditId.
                // Without this, that field keeps its cursor after the keyboard closes.
                if (focusedEditId == R.id.et_fir) {
                    binding?.nameEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_sec) {
                    binding?.remarkEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_thr) {
                    binding?.extraEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_fou) {
                    binding?.scoreEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_fiv) {
                    binding?.gradeEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_six) {
                    binding?.countEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_sev) {
                    binding?.timeEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_eig) {
                    binding?.titleEdit?.clearFocus()
                }
            }
        })
    }

    private fun showChoiceTypePopup() {
        // 弹出窗口
        if (choiceTestTypeWindow == null) {
            choiceTestTypeWindow =
                ChoiceTestTypePopupWindow(mContext, object : ChoiceTestTypePopupWindow.OnExamTypeClickListener {
                    override fun choiceType(type: String) {
                        // The window is dropped once a type is chosen, so the next
                        // showChoiceTypePopup builds a new one.
                        choiceTestTypeWindow = null
                        testType = type
                        // Only "pte_a" selects optionNine. Any other type, including an unknown
                        // one, selects optionTen.
                        if ("pte_a" == testType) {
                            binding?.optionNine?.setChecked(true)
                            binding?.optionNine?.setTextColor(resources.getColor(R.color.color_white_nodark))
                        } else {
                            binding?.optionTen?.setChecked(true)
                            binding?.optionTen?.setTextColor(resources.getColor(R.color.color_white_nodark))
                        }
                        // The loading dialog is closed before updateField sends the chosen type as
                        // "exam_type".
                        BaseSubscriber.closeCurrentLoadingDialog()
                        presenter?.updateField("exam_type", type)
                    }
                })
        }
        // The popup is anchored to labelOne and is reused while no type has been chosen.
        choiceTestTypeWindow?.showPopup(binding?.labelOne!!)
    }

    private fun openSkillProfileHelp(view: View?) {
        // Chinese is the default. A null or empty locale, or any locale other than "en", opens the
        // Chinese page.
        val isCh = AppLanguageUtils.getLocale(Utils.context).isNullOrEmpty() ||
                        AppLanguageUtils.getLocale(Utils.context) != "en"
        savedBundle= Bundle()
        // allowFullScore picks the percent help page, and otherwise the score help page. Each has
        // a Chinese and an English version.
        if(allowFullScore) {

            if (isCh) {
                savedBundle!!.putString("web_url", "https://www.learning-portal.example/blog/mobile/skill_profile_percent_cn")
            } else {
                savedBundle!!.putString("web_url", "https://www.learning-portal.example/blog/mobile/skill_profile_percent_en")
            }

        }else{

            if (isCh) {
                savedBundle!!.putString("web_url", "https://www.learning-portal.example/blog/mobile/skill_profile_score_cn")
            } else {
                savedBundle!!.putString("web_url", "https://www.learning-portal.example/blog/mobile/skill_profile_score_en")
            }

        }
        AppNavigator.goWebView(mContext, savedBundle)
    }

    private fun openHeadPicker(view: View?) {
        // Picking a head image always resets the flow to the first step.
        step = "STEP_FIRST"
        savedBundle= Bundle()
        savedBundle!!.putSerializable("COME_FROM", 51)
        savedBundle!!.putSerializable("PAGE_TYPE", "TYPE_HEAD")
        savedBundle!!.putSerializable("PIC_URL", picUrl)
        AppNavigator.goChoosePicForResult(mContext, savedBundle, 102)
    }

    private fun onEditHeadClick(view: View?) {
        // This first switches the page to edit mode. It then launches the picker with the same
        // extras and request code 102 as openHeadPicker.
        step = "STEP_FIRST"
        pageType = "TYPE_EDIT"
        setUiForType("TYPE_EDIT")
        savedBundle= Bundle()
        savedBundle!!.putSerializable("COME_FROM", 51)
        savedBundle!!.putSerializable("PAGE_TYPE", "TYPE_HEAD")
        savedBundle!!.putSerializable("PIC_URL", picUrl)
        AppNavigator.goChoosePicForResult(mContext, savedBundle, 102)
    }

    /**
     * 设置单选按钮为选中状态并修改文字颜色
     *
     * @param button
     */
    private fun selectRadioButton(button: RadioButton?) {
        // A null button is ignored. Otherwise it is checked and its text turns white, the same as
        // the exam type buttons in showChoiceTypePopup.
        button?.setChecked(true)
        button?.setTextColor(resources.getColor(R.color.color_white_nodark))
    }

    private var choiceTestTypeWindow: ChoiceTestTypePopupWindow? = null
}
