package com.rennevio.ui.analysis.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3CreateAcBinding
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.UserInfo
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import analysis.viewmodel.GradeViewModel
import app.view.RefreshView
import java.lang.ref.WeakReference

class LearningGradeV3CreateActivity : BaseActivity(), RefreshView,
    CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener {
    private var binding: LearningGradeV3CreateAcBinding? = null

    private var presenter2: GradeViewModel? = null
    private var formalExamType: String? = null
    private var toastDialog: ToastDialogV3? = null
    private var allowFullScore = true


    // 页面mode type
    companion object {
        const val STEP_FIRST: String = "STEP_FIRST"
        const val STEP_SECOND: String = "STEP_SECOND" //第二步界面填写

        // 创建成绩单
        const val TYPE_CREAT: String = "TYPE_CREAT"

        // 编辑成绩单
        const val TYPE_EDIT: String = "TYPE_EDIT"

    }


    private var gradeParams: GradeParams? = null
    override fun onDestroy() {
        super.onDestroy()
        // Pending messages are dropped so no queued result tries to show dialogs or toasts after
        // destroy.
        handler.removeCallbacksAndMessages(null)
        // The popup is dismissed here so its window does not outlive the activity.
        if (sendPicPopwindow != null) sendPicPopwindow!!.dismiss()

    }

    private var sendPicPopwindow: CircleSendPicPopwindow? = null
    /**
     * This is the id of the view that last gained focus. It is only set on gaining focus and never
     * cleared on losing it.
     */
    private var focusedEditId = 0
    private var lastEditTime: Long = 0

    @SuppressLint("SetTextI18n")
    override fun onFocusChange(v: View?, hasFocus: Boolean) { //输入状态监听
        if (v == null) return
        if (hasFocus) {
            focusedEditId = v.id
        } else {
            // A second focus loss within 500 ms of the last handled one is ignored. The timestamp
            // is only updated when the event goes through, so a steady stream of blurs is still
            // handled about every 500 ms.
            if (System.currentTimeMillis() - lastEditTime < 500) return //防止频繁触发
            lastEditTime = System.currentTimeMillis()
            var score = 0
            var choice = 0
            if (v is EditText) {
                // An empty field is filled with the minimum of 10 rather than left blank.
                if (TextUtils.isEmpty(v.text.toString())) {
                    score = 10
                    choice = 10
                    v.setText("" + score)
                } else {
                    try {
                        score = 0
                        choice = 0
                        val valueInt = v.text.toString().toInt()

                        // Typed values are clamped in two ways. `score` goes to the seek bar and
                        // `choice` goes to gradeParams. 89 is the highest partial mark, and a
                        // stored 90 stands for a full score. Examples: 5 shows and stores 10; 95
                        // shows and stores 89; 120 shows 100 and stores 90.
                        if (allowFullScore) {
                            if (valueInt < 10) {
                                score = 10
                                choice = 10
                                v.setText("10")
                            } else if (valueInt in 90..99) {
                                score = 89
                                choice = 89
                                v.setText("89")
                            } else if (valueInt >= 100) {
                                score = 100
                                choice = 90
                                try {
                                    v.setText("100")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    choice = 0
                                }
                            } else {
                                score = valueInt
                                choice = valueInt
                            }
                        } else {
                            if (valueInt < 10) {
                                score = 10
                                choice = 10
                                v.setText("10")
                            } else if (valueInt < 90) {
                                score = valueInt
                                choice = valueInt
                            } else {
                                score = 100
                                choice = 90
                                try {
                                    v.setText("90")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    choice = 0
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        score = 0
                        choice = 0
                    }
                }
            }
            when (v.id) {
                R.id.et_eig -> {
                    // The bar takes `score`, which can be 100, while the param takes `choice`,
                    // which is capped at 90.
                    binding?.seekBarOne?.progress = score
                    if (allowFullScore) {
                        gradeParams?.single_compre = choice
                    } else {
                        gradeParams?.single_compre = choice
                    }
                }

                R.id.et_fir -> {
                    binding?.seekBarTwo?.progress = score
                    if (allowFullScore) {
                        gradeParams?.open_response = choice
                    } else {
                        gradeParams?.open_response = choice
                    }
                }

                R.id.et_fiv -> {
                    binding?.seekBarThree?.progress = score
                    gradeParams?.extended_s = choice
                }

                R.id.et_fou -> {
                    binding?.seekBarFour?.progress = score
                    if (allowFullScore) {
                        gradeParams?.short_w = choice
                    } else {
                        gradeParams?.short_w = choice
                    }
                }

                R.id.et_six -> {
                    binding?.seekBarSeven?.progress = score
                    gradeParams?.short_s = choice
                }

                R.id.et_sec -> {
                    binding?.seekBarFive?.progress = score
                    if (allowFullScore) {
                        gradeParams?.reproducing = choice
                    } else {
                        gradeParams?.reproducing = choice
                    }
                }

                R.id.et_sev -> {
                    binding?.seekBarSix?.progress = score
                    if (allowFullScore) {
                        gradeParams?.multi_compre = choice
                    } else {
                        gradeParams?.multi_compre = choice
                    }
                }

                R.id.et_thr -> {
                    binding?.seekBarEight?.progress = score
                    if (allowFullScore) {
                        gradeParams?.extended_w = choice
                    } else {
                        gradeParams?.extended_w = choice
                    }
                }
            }
        }
    }

    //分页 步骤，详细填写页面
    private var step = STEP_FIRST

    /**
     * On the second step, Back returns to the first step in the same page mode. On the first step,
     * it finishes the activity. Back never reaches `super`.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TYPE_EDIT == pageType) {
                if (STEP_SECOND == step) {
                    //返回第一步
                    step = STEP_FIRST
                    pageType = TYPE_EDIT
                    setUiForType(TYPE_EDIT)
                } else {
                    activityManager.finishActivity(this)
                }
            } else if (TYPE_CREAT == pageType) {
                if (STEP_SECOND == step) {
                    //返回第一步
                    step = STEP_FIRST
                    pageType = TYPE_CREAT
                    setUiForType(TYPE_CREAT)
                } else {
                    activityManager.finishActivity(this)
                }
            }

            // Back is treated as handled here. Returning false without calling `super` stops the
            // default finish from also running.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == null) return
        // The thumb drawable is only shown at 0, so an untouched bar looks different from a set
        // one.
        if (progress > 0) {
            seekBar.thumb = null
        } else {
            seekBar.thumb = resources.getDrawable(R.drawable.thum_blue)
        }
        // This is the display mapping while dragging: 1–10 shows 10, and 90–99 shows 89. 100 shows
        // 100 only when full score is allowed, otherwise 90. At 0 the edit is emptied.
        var choice = progress
        if (!allowFullScore && choice == 100) {
            choice = 90
        } else if (1 <= choice && choice < 11) {
            choice = 10
        } else if (90 <= choice && choice < 100) {
            choice = 89
        }

        when (seekBar.id) {
            R.id.sb_eig -> {
                binding?.titleEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_fir -> {
                binding?.nameEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_fiv -> {
                binding?.gradeEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_fou -> {
                binding?.scoreEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_six -> {
                binding?.countEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_sec -> {
                binding?.remarkEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_sev -> {
                binding?.timeEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_thr -> {
                binding?.extraEdit?.setText(if (choice == 0) "" else choice.toString())
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * When the drag ends, the bar is snapped to the allowed range and the value is written to the
     * matching edit and param. Setting `progress` here calls `onProgressChanged` again with
     * `fromUser` false, before the edit text is set below.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == null) return
        var score = 0
        var choice = 0
        // Values under 10, including 0, snap to 10, so releasing a bar never leaves it empty.
        if (seekBar.progress < 10) {
            seekBar.progress = 10
            score = 10
            choice = 10
        } else if (90 <= seekBar.progress && seekBar.progress < 100) {
            //区别于满分
            seekBar.progress = 89
            score = 89
            choice = 89
        } else if (seekBar.progress >= 100) {
            // The edit shows 100 only when full score is allowed, otherwise 90. Either way the
            // stored value is 90.
            score = if (allowFullScore) seekBar.progress else 90
            choice = 90
        } else {
            score = seekBar.progress
            choice = seekBar.progress
        }
        when (seekBar.id) {
            R.id.sb_eig -> {
                binding?.titleEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.single_compre = choice
                } else {
                    gradeParams?.single_compre = choice
                }
            }

            R.id.sb_fir -> {
                binding?.nameEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.open_response = choice
                } else {
                    gradeParams?.open_response = choice
                }
            }

            R.id.sb_fiv -> {
                binding?.gradeEdit?.setText("" + score)
                gradeParams?.extended_s = choice
            }

            R.id.sb_fou -> {
                binding?.scoreEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.short_w = choice
                } else {
                    gradeParams?.short_w = choice
                }
            }

            R.id.sb_six -> {
                binding?.countEdit?.setText("" + score)
                gradeParams?.short_s = choice
            }

            R.id.sb_sec -> {
                binding?.remarkEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.reproducing = choice
                } else {
                    gradeParams?.reproducing = choice
                }
            }

            R.id.sb_sev -> {
                binding?.timeEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.multi_compre = choice
                } else {
                    gradeParams?.multi_compre = choice
                }
            }

            R.id.sb_thr -> {
                binding?.extraEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.extended_w = choice
                } else {
                    gradeParams?.extended_w = choice
                }
            }
        }
    }

    //更新用户信息
    override fun onRefresh() {
        // Writes `formalExamType` into the user's config, creating a Config if there is none. The
        // whole user is then saved as JSON under "user_key" in "user_file".
        var user = userInfo
        if (user != null) {
            if (user.config != null) {
                user.config.exam_type = formalExamType
            } else {
                val config = UserInfo().Config()
                config.exam_type = formalExamType
                user.config = config
            }
            val userFileMap: MutableMap<String, String> =
                HashMap()
            userFileMap["user_key"] = Gson().toJson(user)
            SPUtils.saveDatas(Utils.context, "user_file", 0, userFileMap)
        }
    }

    //页面模式参数 区分创建成绩，修改成绩
    private var pageType = TYPE_CREAT


    /**
     * This handler is created during field initialisation. The no-arg `Handler()` binds to that
     * thread's looper, so messages are handled on it.
     */
    private val handler = WeakActivityHandler(this)

    /**
     * Holds the activity weakly so a queued message does not keep a finished activity alive.
     * Messages that arrive after it is collected are dropped.
     */
    class WeakActivityHandler(activity: Context?) : Handler() {
        private val activityRef = WeakReference<Any>(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The cast assumes the handler was always built with this activity.
            val activity = activityRef.get() as LearningGradeV3CreateActivity?
            if (activity != null) {
                when (msg.what) {
                    //上传成功 更新界面
                    151 -> {
                        BaseSubscriber.closeCurrentLoadingDialog()
                        // The page mode is read when the message arrives, not when the upload
                        // started.
                        if (TYPE_CREAT == getPageMode(activity)) {
                            val presenter2 = getPresenter2(activity)
                            if (null != presenter2) {
                                val gradeParams = getGradeParams(activity)!!
                                presenter2.saveHistory(gradeParams)
                            }
                        } else if (TYPE_EDIT == getPageMode(activity)) {
                            val presenter2 = getPresenter2(activity)
                            if (null != presenter2) {
                                val gradeParams = getGradeParams(activity)!!
                                presenter2.updateGrade(gradeParams)
                            }
                        }

                    }

                    25 -> callP4(activity)

                    //上传数据到后台失败

                    152 -> {
                        // On upload failure, the popup is closed and a short failure toast is
                        // shown. The loading dialog is closed only on success.
                        getSendPicWindow(activity)?.dismiss()
                        getToastUtils(activity)
                            .shortToast(getHostContext(activity).getString(R.string.tv_failed))
                    }

                    else -> {}
                }
            }
        }

    }
}
