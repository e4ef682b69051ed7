/*
 * Hosts the exam score website in a WebView so the user can sign in, open one of their score
 * reports, and import its scores into the app. Each navigation passes through routeUrl, which sets
 * a three-step progress header (login, report list, report detail) and keeps currentStep in line
 * with it. When the page requests a score report, fetchScoreReport sends the same request again
 * with OkHttp, parses the JSON, and then, on the UI thread, fills gradeParams and builds the score
 * and skill tables. A submit button, or the popup's main button, passes gradeParams to
 * updateGrades; the gradeDetail and historyId observers then save over an existing grade or open
 * the detail screen, and finish this activity. examDate, examType, both lists, gradeParams and
 * autoNameEnabled are shared by these steps, so no submit does anything until a report has been
 * parsed.
 */
package com.rennevio.ui.analysis.view.activity

import analytics.EventTracker
import analysis.viewmodel.GradeViewModel2
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.LearningGradePluginAcBinding
import com.rennevio.ui.analysis.adapter.GradeSkillAdapter
import com.rennevio.ui.analysis.adapter.PluginScoreAdapter
import com.rennevio.ui.analysis.entity.CommunicativeSkills
import com.rennevio.ui.analysis.entity.GradeEvent
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.analysis.entity.GradeSkillInfo
import com.rennevio.ui.analysis.entity.PluginScore
import com.rennevio.ui.analysis.entity.PluginScoreInfo
import com.rennevio.ui.analysis.entity.SkillsProfile
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.SystemUtils
import com.rennevio.utils.WebViewCacheUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.PluginImportPopupWindow
import com.branelix.api.ApiEndpoints
import com.branelix.api.converter.LoggingInterceptor
import com.branelix.rxbus.RxBus
import com.branelix.util.date.DateUtils
import com.branelix.weight.LoadingDialog
import com.luck.picture.lib.thread.PictureThreadUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 描述：大考成绩插件页
 */
class LearningGradePluginActivity : BaseActivity() {

    /**
     * View binding, inflated in onCreate before initViews runs; views are reached through it with
     * safe calls.
     */
    private var binding: LearningGradePluginAcBinding? = null
    /**
     * Activity-scoped GradeViewModel2. initViews observes its gradeDetail and historyId LiveData,
     * and those observers decide where the user goes after a submit.
     */
    private var viewModel: GradeViewModel2? = null

    /**
     * Created on the first back press in import mode and reused after that, so its listeners keep
     * working against this activity's current fields.
     */
    private var importPopup: PluginImportPopupWindow? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Built on the first call to showStopNotice and reused for every later unsupported-page
     * notice.
     */
    private var stopNoticeDialog: ToastDialogV2? = null
    /**
     * Rebuilt on every showExitDialog call; the field is kept so the dialog's own click listeners
     * can check and dismiss the instance currently on screen.
     */
    private var exitDialog: ToastDialogV2? = null

    /** 当前步骤：1 登录页，2 考试列表页，3 考试详情页 */
    private var currentStep = 1

    /** 考试日期 yyyy-MM-dd */
    private var examDate: String? = null

    /** 考试模式：pte_a / pte_core（服务端 formal_exam_type 取值） */
    private var examType: String? = null

    /**
     * Rows for the score table: a header row first, then the rows appended by buildScoreTable. It
     * is cleared when a new report replaces a shown one and when the import is cancelled.
     * onDestroy sets it to null, so later appends through ?. do nothing.
     */
    private var scoreList: ArrayList<PluginScore>? = arrayListOf()
    /**
     * Skill rows appended by buildSkillList; it is cleared and nulled on the same paths as
     * scoreList, so the two tables always describe the same report.
     */
    private var skillInfoList: ArrayList<GradeSkillInfo>? = arrayListOf()

    /**
     * Request body for updateGrades and importGrades. It stays null until fetchScoreReport parses
     * a report, so submitGrade and the popup's main button do nothing before that. A cancel leaves
     * the old values in place until the next report replaces the object.
     */
    private var gradeParams: GradeParams? = null
    /**
     * Set by buildSkillList: false for a pte_a report dated before the fixed cutoff, true for
     * every other report that has a skills profile. A report without skillsProfile leaves the
     * previous value, which starts as false. The observers read it to choose the detail route and
     * the AUTO_NAME value.
     */
    private var autoNameEnabled: Boolean = false
    /**
     * True once a report is on screen. It makes the toolbar back button open the import popup
     * instead of the exit dialog, and it makes the next report clear examDate, examType and both
     * lists before rebuilding.
     */
    private var importMode: Boolean = false

    /** 埋点去抖 */
    private var lastReportTime: Long = 0

    /**
     * Inflates the layout, obtains the ViewModel and wires everything through initViews, which
     * also starts the first WebView load. The debug checkboxes appear only when
     * ApiEndpoints.devMode is set. layoutOne is shown only for one combination of device brand and
     * WebView package; imageIcon can hide it again. Finally the page-view event is reported with
     * page 1, the login step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(this, true)
        binding = LearningGradePluginAcBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[GradeViewModel2::class.java]
        setContentView(binding?.root)
        initViews()
        // In a non-dev build the checkboxes stay hidden, so examDate and examType can only come
        // from the parsed report.
        if (!ApiEndpoints.devMode) {
            // 隐藏悬浮的调试开关
            binding?.checkboxOne?.visibility = View.GONE
            binding?.checkboxTwo?.visibility = View.GONE
        } else {
            binding?.checkboxOne?.visibility = View.VISIBLE
            binding?.checkboxTwo?.visibility = View.VISIBLE
        }
        // getCurrentWebViewPackage may return null; the safe call on packageName then fails the
        // comparison, and layoutOne stays hidden.
        val webViewPackage = WebView.getCurrentWebViewPackage()
        val brand = SystemUtils.getDeviceBrand()
        if (("HUAWEI" == brand || "HONOR" == brand)
            && "com.google.android.webview" == webViewPackage?.packageName
        ) {
            binding?.layoutOne?.visibility = View.VISIBLE
        } else {
            binding?.layoutOne?.visibility = View.GONE
        }
        val params = HashMap<String, String>()
        params["page"] = "1"
        // The event id depends on isEnglish; the page parameter is 1 here, 2 in routeUrl and 3
        // once a report has been parsed.
        EventTracker.trackEventWithParams(context, if (isEnglish) "1002460" else "1002459", params)
    }

    /**
     * Sets up the toolbar, the refresh card, the four import areas and the debug switches, then
     * configures the WebView and loads the activity list. Both ViewModel observers are registered
     * once, with this activity as lifecycle owner, so they stay active across several imports
     * within one activity instance.
     */
    private fun initViews() {
        applyBottomInset(binding?.rowFive)
        binding?.toolbar?.actionText?.text = context.getString(R.string.tv_plugin_title)
        binding?.toolbar?.subtitleText?.visibility = View.VISIBLE
        binding?.toolbar?.subtitleText?.text = context.getString(R.string.tv_plugin_show_history)
        binding?.toolbar?.subtitleText?.setTextColor(context.getColor(R.color.color_green_nodark))
        // While a report is shown (importMode), back asks whether to import it or return to the
        // list; otherwise it asks the user to confirm leaving. Exceptions from either dialog are
        // caught and printed.
        binding?.toolbar?.leftRelative?.setOnClickListener {
            try {
                if (importMode) {
                    showImportPopup()
                } else {
                    showExitDialog()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Finishes LearningCenterActivity through appManager, then opens it again with
        // CURRENT_TYPE set to 2 in the bundle.
        binding?.toolbar?.rightRelative?.setOnClickListener {
            appManager?.finishActivity(LearningCenterActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("CURRENT_TYPE", 2)
            AppNavigator.toLearningCenter(context, bundle)
        }
        // On the login step the refresh card loads the activity list URL directly; on any later
        // step it reloads whatever page the WebView is showing.
        binding?.cardContainer?.setOnClickListener {
            if (currentStep == 1) {
                binding?.webView?.loadUrl("https://mypte.pearsonpte.com/my-activity")
            } else {
                binding?.webView?.reload()
            }
        }
        // The first page requested is the activity list; routeUrl then sets the step from whatever
        // URL the site navigates to next.
        setupWebView("https://mypte.pearsonpte.com/my-activity")
        // All four import areas send the same gradeParams. rowTwo and rowThree are alternatives,
        // shown or hidden per exam type in fetchScoreReport.
        binding?.rowTwo?.setOnClickListener { submitGrade() }
        binding?.rowThree?.setOnClickListener { submitGrade() }
        binding?.rowFour?.setOnClickListener { submitGrade() }
        binding?.rowFive?.setOnClickListener { submitGrade() }
        // These debug switches set a fixed examDate or force pte_core. fetchScoreReport keeps both
        // values because it fills them only when they are null. When a report is already shown, it
        // clears them first, so an override applies only to the first report after start or after
        // a cancel.
        binding?.checkboxOne?.setOnCheckedChangeListener { _, isChecked ->
            examDate = if (isChecked) "2025-08-19" else null
        }
        binding?.checkboxTwo?.setOnCheckedChangeListener { _, isChecked ->
            examType = if (isChecked) "pte_core" else null
        }
        binding?.imageIcon?.setOnClickListener {
            binding?.layoutOne?.visibility = View.GONE
        }
        // 入库成功
        viewModel?.historyId?.observe(this) {
            if (it == -1L) { // do nothing
            } else {
                RxBus.getDefault().post(GradeEvent())
                val bundle = Bundle()
                bundle.putSerializable("GRADE_ID", it)
                bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                if (autoNameEnabled) {
                    bundle.putSerializable("AUTO_NAME", 0)
                    AppNavigator.toGradeDetailWithAutoName(context, bundle)
                } else {
                    AppNavigator.toGradeDetail(context, bundle)
                }
                appManager.finishActivity(this)
            }
        }
        // 是否首次出分
        viewModel?.gradeDetail?.observe(this) {
            if (it != null) {
                // "ok" means a grade for this report already exists, so it is updated in place.
                // The resulting id comes back through historyId above.
                if ("ok" == it.result) { // 存在老成绩 直接入库
                    gradeParams?.let { gp -> viewModel?.importGrades(gp) }
                } else { // 不存在老成绩 跳转详情页命名
                    RxBus.getDefault().post(GradeEvent())
                    val bundle = Bundle()
                    bundle.putSerializable("GRADE_ID", it.score_report.id.toLong())
                    bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                    if (autoNameEnabled) {
                        bundle.putSerializable("AUTO_NAME", 1)
                        AppNavigator.toGradeDetailWithAutoName(context, bundle)
                    } else {
                        AppNavigator.toGradeDetail(context, bundle)
                    }
                    appManager.finishActivity(this)
                }
            }
        }
    }

    /**
     * Configures the WebView, installs the client that drives routeUrl and fetchScoreReport, and
     * shows the loading dialog before the load; onPageFinished dismisses it. JavaScript must stay
     * enabled, both for the site and for the snippet run by hideWebElements.
     */
    private fun setupWebView(url: String) {
        val settings = binding?.webView?.settings
        settings?.javaScriptEnabled = true
        //设置自适应屏幕，两者合用
        settings?.useWideViewPort = true //将图片调整到适合webView的大小
        settings?.allowFileAccess = true //允许访问文件
        settings?.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提
        settings?.builtInZoomControls = true //设置内置的缩放控件。
        //若为false，则该WebView不可缩放，这不影响javascript的Zoom属性。
        settings?.displayZoomControls = false //隐藏原生的缩放控件
        settings?.loadWithOverviewMode = true //缩放至屏幕的大小
        settings?.domStorageEnabled = true
        settings?.databaseEnabled = true
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE //关闭webview中缓存
        // In compatibility mode, the WebView may load some insecure subresources on secure pages,
        // the way common browsers do, instead of blocking all of them.
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings?.blockNetworkImage = false
        //JSInterface 设置自定义通信桥梁
        binding?.webView?.addJavascriptInterface(HiddenElementBridge(), "AndroidInterface")
        binding?.webView?.webChromeClient = WebChromeClient()
        val client = object : WebViewClient() {
            // After each finished page, including reloads and each routeUrl load, the loading
            // dialog is dismissed and the site's menu and toolbar are hidden again by
            // hideWebElements.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                runOnUiThread { dismissLoadingDialog() }
                hideWebElements()
            }

            // The WebView calls this on a background thread for every resource. A URL starting
            // with examSiteApiUrl plus the score report path is passed to fetchScoreReport, unless
            // it contains /skills?. Returning null still lets the WebView fetch it normally, so
            // the page gets its own copy of the response.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // 获取完整的URL字符串
                val fullUrl = request?.url?.toString()
                if (fullUrl != null
                    && fullUrl.startsWith(ApiEndpoints.examSiteApiUrl + "appointments/api/scorereport/")
                    && !fullUrl.contains("/skills?")
                ) {
                    fetchScoreReport(fullUrl, request?.requestHeaders)
                    return null
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Every navigation passed here is cancelled by returning true and handed to routeUrl,
            // which decides whether to load it, reload the list, or show the unsupported-page
            // notice.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 正常拦截跳转页面
                routeUrl(url)
                return true
            }
        }
        binding?.webView?.webViewClient = client
        showLoadingDialog()
        binding?.webView?.loadUrl(url)
    }

    /** 点击导入：埋点并请求成绩详情 */
    private fun submitGrade() {
        // Logs the import-click event (its id depends on isEnglish) and sends the current
        // gradeParams to updateGrades; the gradeDetail observer continues from the result.
        EventTracker.trackEvent(context, if (isEnglish) "1002462" else "1002461")
        gradeParams?.let { params -> viewModel?.updateGrades(params) }
    }

    /** 在 WebView 里执行隐藏指定元素的 JS 片段 */
    private fun hideWebElements() {
        // The immediately invoked function hides the elements with ids menu_main and
        // toolbar_test_taker when they exist and skips them when they don't, so it can run after
        // every page load. The result callback is null because the return value is not used.
        val js = "javascript:" +
                "(function() {" +
                "var menu = document.getElementById('menu_main');" +
                "if(menu) menu.style.display='none';" +
                "var toolBar = document.getElementById('toolbar_test_taker');" +
                "if(toolBar) toolBar.style.display='none';" +
                "})()"
        binding?.webView?.evaluateJavascript(js, null)
    }

    /** 拦截接口并构建大考成绩 */
    private fun fetchScoreReport(url: String, headers: Map<String, String>?) {
        // Sends the intercepted report request again so the app can read the JSON body that the
        // WebView keeps to itself. Each call builds its own OkHttp client and copies the WebView
        // request headers one by one; a null header map sends none. enqueue runs the callback on
        // an OkHttp thread, so all field and view changes are posted to the UI thread.
        val client = OkHttpClient().newBuilder()
        val builder = Headers.Builder()
        if (headers != null) {
            for ((key, value) in headers) {
                builder.add(key, value)
            }
        }
        // Connecting may take up to 10 seconds, and a read timeout of 0 means OkHttp never times
        // out reads. Redirects are not followed, so a redirect answer is not 200 and is dropped.
        client.connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .addInterceptor(LoggingInterceptor())
            .followRedirects(false)
        val request: Request = Request.Builder()
            .url(url)
            .headers(builder.build())
            .get()
            .build()
        val call = client.build().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // Only a 200 response is parsed. The body string is read here, on the OkHttp
                // thread, before the switch to the UI thread.
                if (response.code == 200) {
                    try {
                        val body = response.body
                        val json = body?.string()
                        if (json != null) {
                            val info = gson.fromJson(json, PluginScoreInfo::class.java)
                            // Shared fields and views are changed only inside this block, which
                            // runs on the main thread like the click listeners that also touch
                            // them.
                            runOnUiThread {
                                try {
                                // Gson returns null for an empty body, and then nothing changes. A
                                // failure anywhere below is caught and printed, leaving the screen
                                // as far as it got.
                                if (info != null) {
                                    // currentStep 2 -> 3
                                    val params = HashMap<String, String>()
                                    params["page"] = "3"
                                    EventTracker.trackEventWithParams(
                                        context,
                                        if (isEnglish) "1002460" else "1002459",
                                        params
                                    )
                                    binding?.layoutOne?.visibility = View.GONE
                                    // When a second report arrives while one is shown, clearing
                                    // here stops buildScoreTable and buildSkillList from appending
                                    // after the previous rows. It also drops the old examDate and
                                    // examType, including debug overrides, so the new report's own
                                    // values are used.
                                    if (importMode) {
                                        // 上一份成绩未取消，重置条件
                                        examDate = null
                                        examType = null
                                        scoreList?.clear()
                                        skillInfoList?.clear()
                                    }
                                    // Step 3 and importMode are set before the screen is rebuilt,
                                    // so the back button switches to the import popup even if a
                                    // later line throws. Each report gets a new GradeParams, so no
                                    // field survives from the previous report.
                                    currentStep = 3
                                    importMode = true
                                    gradeParams = GradeParams()
                                    // 卡片和提示
                                    binding?.imageTwo?.setImageResource(R.drawable.ic_plugin_step_3)
                                    binding?.imageThree?.setImageResource(R.drawable.ic_plugin_step_1_u)
                                    binding?.imageFour?.setImageResource(R.drawable.ic_plugin_step_2_u)
                                    binding?.imageFive?.setImageResource(R.drawable.ic_plugin_step_3)
                                    binding?.imageSix?.setImageResource(R.drawable.ic_plugin_step_4_u)
                                    binding?.labelTwelve?.text = context.getString(R.string.tv_plugin_step_3_t)
                                    binding?.labelEleven?.visibility = View.GONE
                                    binding?.layoutThree?.visibility = View.VISIBLE
                                    binding?.rowFive?.visibility = View.VISIBLE
                                    binding?.layoutTwo?.visibility = View.GONE
                                    binding?.cardContainer?.visibility = View.GONE
                                    // 开始生成gradeParams
                                    if (examDate == null) {
                                        // Keeps the first ten characters of testDate, the
                                        // yyyy-MM-dd part; a shorter value throws. The label then
                                        // shows the date with slashes, yyyy/MM/dd, through an HTML
                                        // string resource that has a night-mode variant.
                                        examDate = info.testDate.substring(0, 10)
                                    }
                                    // 填入自动获取的考试日期
                                    binding?.labelFour?.text = Html.fromHtml(
                                        String.format(
                                            context.getString(
                                                if (isNightMode) {
                                                    R.string.tv_plugin_exam_date_dark
                                                } else {
                                                    R.string.tv_plugin_exam_date
                                                }
                                            ), examDate?.replace("-", "/")
                                        )
                                    )
                                    // Only the series code compared below maps to pte_core; any
                                    // other code, including null, maps to pte_a.
                                    if (examType == null) {
                                        // 自动选择考试模式
                                        examType =
                                            if ("PTE-E" == info.examSeriesCode) {
                                                "pte_core"
                                            } else {
                                                "pte_a"
                                            }
                                    }
                                    // 拼装GradeParams
                                    gradeParams?.examSeriesCode = info.examSeriesCode
                                    gradeParams?.scoreReportNumber = info.scoreReportNumber
                                    gradeParams?.exam_type = "formal"
                                    gradeParams?.formal_exam_type = examType
                                    // gseScore is a string, and toInt throws on a value that is
                                    // not a number. A skill missing from communicativeSkills or
                                    // skillsProfile is stored as 0, not null, in the fields below.
                                    gradeParams?.total_score = info.gseScore.toInt()
                                    gradeParams?.speaking_score =
                                        (info.communicativeSkills?.speaking ?: 0)
                                    gradeParams?.listening_score =
                                        (info.communicativeSkills?.listening ?: 0)
                                    gradeParams?.reading_score =
                                        (info.communicativeSkills?.reading ?: 0)
                                    gradeParams?.writing_score =
                                        (info.communicativeSkills?.writing ?: 0)
                                    gradeParams?.candidate_name =
                                        info.firstName + info.lastName
                                    gradeParams?.exam_date = examDate
                                    gradeParams?.test_taker_id = info.candidateId
                                    gradeParams?.test_centre_id = info.testCenterId
                                    gradeParams?.test_centre = info.testCenter
                                    gradeParams?.score_report_code = info.scoreReportNumber
                                    gradeParams?.open_response =
                                        info.skillsProfile?.openResponseSpeakingWriting ?: 0
                                    gradeParams?.reproducing =
                                        info.skillsProfile?.reproducingSpokenWrittenLanguage
                                            ?: 0
                                    gradeParams?.single_compre =
                                        info.skillsProfile?.singleSkillComprehension ?: 0
                                    gradeParams?.extended_w =
                                        info.skillsProfile?.writingExtended ?: 0
                                    gradeParams?.extended_s =
                                        info.skillsProfile?.speakingExtended ?: 0
                                    gradeParams?.short_s =
                                        info.skillsProfile?.speakingShort ?: 0
                                    gradeParams?.short_w =
                                        info.skillsProfile?.writingShort ?: 0
                                    gradeParams?.multi_compre =
                                        info.skillsProfile?.multipleSkillsComprehension ?: 0
                                    // 获取完成 填入报考类型 以及相关成绩卡片介绍
                                    if ("pte_a" == examType) {
                                        // pte_a shows rowTwo and hides rowThree; pte_core, the
                                        // only other value examType can hold here, does the
                                        // reverse, and rowFour gets the matching cover. The tables
                                        // are built after this line because both depend on the
                                        // final examType and examDate.
                                        binding?.labelFive?.text =
                                            context.getString(R.string.tv_plugin_grade_tip_ptea)
                                        binding?.rowTwo?.visibility = View.VISIBLE
                                        binding?.rowThree?.visibility = View.GONE
                                        binding?.rowFour?.setBackgroundResource(R.mipmap.bg_plugin_ptea_cover)
                                    } else {
                                        binding?.labelFive?.text =
                                            context.getString(R.string.tv_plugin_grade_ptecore)
                                        binding?.rowTwo?.visibility = View.GONE
                                        binding?.rowThree?.visibility = View.VISIBLE
                                        binding?.rowFour?.setBackgroundResource(R.mipmap.bg_plugin_ptec_cover)
                                    }
                                    // 构建成绩列表
                                    buildScoreTable(
                                        info.gseScore, info.communicativeSkills
                                    )
                                    // 构建考试详细
                                    if (info.skillsProfile != null) {
                                        // Without a skillsProfile the detail section is hidden and
                                        // buildSkillList is not called, so autoNameEnabled keeps
                                        // its previous value.
                                        binding?.labelNine?.visibility = View.VISIBLE
                                        binding?.labelTen?.visibility = View.VISIBLE
                                        binding?.listTwo?.visibility = View.VISIBLE
                                        buildSkillList(info.skillsProfile!!)
                                    } else {
                                        binding?.labelNine?.visibility = View.GONE
                                        binding?.labelTen?.visibility = View.GONE
                                        binding?.listTwo?.visibility = View.GONE
                                    }
                                }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // The response is closed after every code and after any caught parse error.
                response.close()
            }
        })
    }

    /** 导入确认弹窗：取消则回到考试列表，确认则提交成绩 */
    private fun showImportPopup() {
        // The popup is created once and then reused. It is shown anchored to labelThree only if it
        // is not already showing.
        if (importPopup == null) {
            importPopup = PluginImportPopupWindow(this,
                object : PluginImportPopupWindow.OnButtonClickListener {
                    // Cancel returns to step 2. It clears examDate, examType and both lists so the
                    // next report builds fresh, sends the WebView back a page, and restores the
                    // list-step header, hint and refresh card. gradeParams is not cleared here.
                    override fun cancelBtnClick() {
                        // currentStep 3 -> 2
                        currentStep = 2
                        importMode = false
                        // 重置一切条件
                        examDate = null
                        examType = null
                        scoreList?.clear()
                        skillInfoList?.clear()
                        binding?.webView?.goBack()
                        binding?.layoutThree?.visibility = View.GONE
                        binding?.rowFive?.visibility = View.GONE
                        binding?.layoutTwo?.visibility = View.VISIBLE
                        binding?.cardContainer?.visibility = View.VISIBLE
                        binding?.labelEleven?.visibility = View.VISIBLE
                        binding?.imageTwo?.setImageResource(R.drawable.ic_plugin_step_2)
                        binding?.imageThree?.setImageResource(R.drawable.ic_plugin_step_1_u)
                        binding?.imageFour?.setImageResource(R.drawable.ic_plugin_step_2)
                        binding?.imageFive?.setImageResource(R.drawable.ic_plugin_step_3_u)
                        binding?.imageSix?.setImageResource(R.drawable.ic_plugin_step_4_u)
                        binding?.labelTwelve?.text = context.getString(R.string.tv_plugin_step_2_t)
                        binding?.labelEleven?.text = context.getString(R.string.tv_plugin_step_2_c)
                    }

                    // Does the same as submitGrade: logs the click event and passes gradeParams to
                    // updateGrades, or does nothing while it is null.
                    override fun mainBtnClick() {
                        EventTracker.trackEvent(
                            context,
                            if (isEnglish) "1002462" else "1002461"
                        )
                        gradeParams?.let { param -> viewModel?.updateGrades(param) }
                    }
                })
        }
        // binding!! relies on onCreate having run, which holds because only the toolbar back
        // button, set up in initViews, calls this.
        if (importPopup != null && !importPopup!!.isShowing()) {
            importPopup?.showPopup(binding!!.labelThree)
        }
    }

    /** 构建 PTE Academic / PTE Core 成绩表（第 1 行为表头） */
    private fun buildScoreTable(gseScore: String, skills: CommunicativeSkills?) {
        // Appends rows to scoreList and binds them to listOne. The header row comes first, with an
        // empty first cell, then the raw scores, then rows derived from those scores. pte_a ends
        // with one equivalent-band row, three rows in all; pte_core adds a CLB row, a general-band
        // row and three points rows, seven in all. A missing score, or one outside every range,
        // shows --.
        scoreList?.add(
            PluginScore(
                "",
                "Total",
                "Listening",
                "Reading",
                "Speaking",
                "Writing"
            )
        )
        if ("pte_a" == examType) {
            scoreList?.add(
                PluginScore(
                    "PTE\nAcademic",
                    gseScore,
                    skills?.listening?.toString() ?: "--",
                    skills?.reading?.toString() ?: "--",
                    skills?.speaking?.toString() ?: "--",
                    skills?.writing?.toString() ?: "--"
                )
            )
            // The pte_a band table depends on whether examDate is before a fixed cutoff date.
            // examDate holds only yyyy-MM-dd, so midnight is appended to form the full date-time
            // string passed to DateUtils.
            val timeOne = DateUtils.dateStrToTimestamp(examDate + " 00:00:00")
            val timeTwo = DateUtils.dateStrToTimestamp("2025-08-07 00:00:00")
            if (timeOne < timeTwo) {
                // 2025 年 8 月 7 日之前的成绩
                val gse = gseScore.toInt()
                // Older table, shared by the total and all four skills. Example: 65 falls in
                // 62..71 and shows 7.0, and 90 shows 9.0. Anything below 23 shows --. After the
                // null check, skills is smart-cast to non-null, so the skill branches read it
                // directly.
                val totalScore = when {
                    gse in 23..26 -> "4.5"
                    gse in 27..33 -> "5.0"
                    gse in 34..41 -> "5.5"
                    gse in 42..51 -> "6.0"
                    gse in 52..61 -> "6.5"
                    gse in 62..71 -> "7.0"
                    gse in 72..80 -> "7.5"
                    gse in 81..87 -> "8.0"
                    gse in 88..89 -> "8.5"
                    gse == 90 -> "9.0"
                    else -> "--"
                }
                val listeningBand = if (skills?.listening == null) "--" else when {
                    skills.listening in 23..26 -> "4.5"
                    skills.listening in 27..33 -> "5.0"
                    skills.listening in 34..41 -> "5.5"
                    skills.listening in 42..51 -> "6.0"
                    skills.listening in 52..61 -> "6.5"
                    skills.listening in 62..71 -> "7.0"
                    skills.listening in 72..80 -> "7.5"
                    skills.listening in 81..87 -> "8.0"
                    skills.listening in 88..89 -> "8.5"
                    skills.listening == 90 -> "9.0"
                    else -> "--"
                }
                val readingBand = if (skills?.reading == null) "--" else when {
                    skills.reading in 23..26 -> "4.5"
                    skills.reading in 27..33 -> "5.0"
                    skills.reading in 34..41 -> "5.5"
                    skills.reading in 42..51 -> "6.0"
                    skills.reading in 52..61 -> "6.5"
                    skills.reading in 62..71 -> "7.0"
                    skills.reading in 72..80 -> "7.5"
                    skills.reading in 81..87 -> "8.0"
                    skills.reading in 88..89 -> "8.5"
                    skills.reading == 90 -> "9.0"
                    else -> "--"
                }
                val speakingBand = if (skills?.speaking == null) "--" else when {
                    skills.speaking in 23..26 -> "4.5"
                    skills.speaking in 27..33 -> "5.0"
                    skills.speaking in 34..41 -> "5.5"
                    skills.speaking in 42..51 -> "6.0"
                    skills.speaking in 52..61 -> "6.5"
                    skills.speaking in 62..71 -> "7.0"
                    skills.speaking in 72..80 -> "7.5"
                    skills.speaking in 81..87 -> "8.0"
                    skills.speaking in 88..89 -> "8.5"
                    skills.speaking == 90 -> "9.0"
                    else -> "--"
                }
                val writingBand = if (skills?.writing == null) "--" else when {
                    skills.writing in 23..26 -> "4.5"
                    skills.writing in 27..33 -> "5.0"
                    skills.writing in 34..41 -> "5.5"
                    skills.writing in 42..51 -> "6.0"
                    skills.writing in 52..61 -> "6.5"
                    skills.writing in 62..71 -> "7.0"
                    skills.writing in 72..80 -> "7.5"
                    skills.writing in 81..87 -> "8.0"
                    skills.writing in 88..89 -> "8.5"
                    skills.writing == 90 -> "9.0"
                    else -> "--"
                }
                scoreList?.add(
                    PluginScore(
                        "IELTS Equal",
                        totalScore,
                        listeningBand,
                        readingBand,
                        speakingBand,
                        writingBand
                    )
                )
            } else {
                // 2025 年 8 月 7 日及之后的成绩
                val gse = gseScore.toInt()
                // Newer table for the total. Example: 65 falls in 63..70 and still shows 7.0, but
                // 42 now shows 5.5 where the older table gave 6.0.
                val totalScore = when {
                    gse in 24..30 -> "4.5"
                    gse in 31..38 -> "5.0"
                    gse in 39..46 -> "5.5"
                    gse in 47..54 -> "6.0"
                    gse in 55..62 -> "6.5"
                    gse in 63..70 -> "7.0"
                    gse in 71..78 -> "7.5"
                    gse in 79..85 -> "8.0"
                    gse in 86..89 -> "8.5"
                    gse == 90 -> "9.0"
                    else -> "--"
                }
                // From here on, each skill has its own ranges. Example: a listening score of 58
                // shows 7.0 here, where the older table gave 6.5; listening below 26 shows --.
                val listeningBand = if (skills?.listening == null) "--" else when {
                    skills.listening in 26..32 -> "4.5"
                    skills.listening in 33..39 -> "5.0"
                    skills.listening in 40..46 -> "5.5"
                    skills.listening in 47..52 -> "6.0"
                    skills.listening in 53..57 -> "6.5"
                    skills.listening in 58..63 -> "7.0"
                    skills.listening in 64..68 -> "7.5"
                    skills.listening in 69..74 -> "8.0"
                    skills.listening in 75..80 -> "8.5"
                    skills.listening in 81..90 -> "9.0"
                    else -> "--"
                }
                val readingBand = if (skills?.reading == null) "--" else when {
                    skills.reading in 29..35 -> "4.5"
                    skills.reading in 36..41 -> "5.0"
                    skills.reading in 42..47 -> "5.5"
                    skills.reading in 48..53 -> "6.0"
                    skills.reading in 54..58 -> "6.5"
                    skills.reading in 59..64 -> "7.0"
                    skills.reading in 65..69 -> "7.5"
                    skills.reading in 70..74 -> "8.0"
                    skills.reading in 75..80 -> "8.5"
                    skills.reading in 81..90 -> "9.0"
                    else -> "--"
                }
                // In this table, speaking and writing reach at most 8.5, and only a score of 90
                // gets there. Speaking below 14 or writing below 17 shows --.
                val speakingBand = if (skills?.speaking == null) "--" else when {
                    skills.speaking in 14..23 -> "4.5"
                    skills.speaking in 24..38 -> "5.0"
                    skills.speaking in 39..53 -> "5.5"
                    skills.speaking in 54..65 -> "6.0"
                    skills.speaking in 66..75 -> "6.5"
                    skills.speaking in 76..82 -> "7.0"
                    skills.speaking in 83..87 -> "7.5"
                    skills.speaking in 88..89 -> "8.0"
                    skills.speaking == 90 -> "8.5"
                    else -> "--"
                }
                val writingBand = if (skills?.writing == null) "--" else when {
                    skills.writing in 17..28 -> "4.5"
                    skills.writing in 29..40 -> "5.0"
                    skills.writing in 41..50 -> "5.5"
                    skills.writing in 51..59 -> "6.0"
                    skills.writing in 60..68 -> "6.5"
                    skills.writing in 69..76 -> "7.0"
                    skills.writing in 77..84 -> "7.5"
                    skills.writing in 85..89 -> "8.0"
                    skills.writing == 90 -> "8.5"
                    else -> "--"
                }
                scoreList?.add(
                    PluginScore(
                        "IELTS Equal",
                        totalScore,
                        listeningBand,
                        readingBand,
                        speakingBand,
                        writingBand
                    )
                )
            }
        } else {
            // The pte_core branch starts with the raw-score row; every later row is computed in
            // this method from the four skill scores.
            scoreList?.add(
                PluginScore(
                    "PTE Core\nScore",
                    gseScore,
                    skills?.listening?.toString() ?: "--",
                    skills?.reading?.toString() ?: "--",
                    skills?.speaking?.toString() ?: "--",
                    skills?.writing?.toString() ?: "--"
                )
            )
            // 本地算分（PTE Core -> CLB / IELTS）
            val listeningClb = if (skills?.listening == null) "--" else when {
                // Each CLB level is a string from 3 to 10. Example: a listening score of 65 falls
                // in 60..70 and gives 7; below 18 gives --. The total column of the CLB row is
                // always --.
                skills.listening in 18..27 -> "3"
                skills.listening in 28..38 -> "4"
                skills.listening in 39..49 -> "5"
                skills.listening in 50..59 -> "6"
                skills.listening in 60..70 -> "7"
                skills.listening in 71..81 -> "8"
                skills.listening in 82..88 -> "9"
                skills.listening in 89..90 -> "10"
                else -> "--"
            }
            // Example: a reading score of 70 falls in 69..77 and gives CLB 8, and 88 or more gives
            // 10.
            val readingClb = if (skills?.reading == null) "--" else when {
                skills.reading in 24..32 -> "3"
                skills.reading in 33..41 -> "4"
                skills.reading in 42..50 -> "5"
                skills.reading in 51..59 -> "6"
                skills.reading in 60..68 -> "7"
                skills.reading in 69..77 -> "8"
                skills.reading in 78..87 -> "9"
                skills.reading in 88..90 -> "10"
                else -> "--"
            }
            val speakingClb = if (skills?.speaking == null) "--" else when {
                skills.speaking in 34..41 -> "3"
                skills.speaking in 42..50 -> "4"
                skills.speaking in 51..58 -> "5"
                skills.speaking in 59..67 -> "6"
                skills.speaking in 68..75 -> "7"
                skills.speaking in 76..83 -> "8"
                skills.speaking in 84..88 -> "9"
                skills.speaking in 89..90 -> "10"
                else -> "--"
            }
            val writingClb = if (skills?.writing == null) "--" else when {
                skills.writing in 32..40 -> "3"
                skills.writing in 41..50 -> "4"
                skills.writing in 51..59 -> "5"
                skills.writing in 60..68 -> "6"
                skills.writing in 69..78 -> "7"
                skills.writing in 79..87 -> "8"
                skills.writing in 88..89 -> "9"
                skills.writing in 90..90 -> "10"
                else -> "--"
            }
            // CLB
            scoreList?.add(
                PluginScore(
                    "CLB",
                    "--",
                    listeningClb,
                    readingClb,
                    speakingClb,
                    writingClb
                )
            )
            // IELTS(G)
            val listeningGeneralBand = if (skills?.listening == null) "--" else when {
                // General-band row, again one range set per skill. Example: a listening score of
                // 65 falls in 60..70 and shows 6.0, and 18..38 all show 4.5.
                skills.listening in 18..38 -> "4.5"
                skills.listening in 39..49 -> "5.0"
                skills.listening in 50..59 -> "5.5"
                skills.listening in 60..70 -> "6.0"
                skills.listening in 71..81 -> "7.5"
                skills.listening in 82..88 -> "8.0"
                skills.listening in 89..90 -> "8.5"
                else -> "--"
            }
            // The two lowest reading ranges both map to 3.5, so any reading score from 24 to 41
            // shows 3.5.
            val readingGeneralBand = if (skills?.reading == null) "--" else when {
                skills.reading in 24..32 -> "3.5"
                skills.reading in 33..41 -> "3.5"
                skills.reading in 42..50 -> "4.0"
                skills.reading in 51..59 -> "5.0"
                skills.reading in 60..68 -> "6.0"
                skills.reading in 69..77 -> "6.5"
                skills.reading in 78..87 -> "7.0"
                skills.reading in 88..90 -> "8.0"
                else -> "--"
            }
            val speakingGeneralBand = if (skills?.speaking == null) "--" else when {
                // Any speaking score from 34 to 50 shows 4.0, and 89 or 90 shows 7.5.
                skills.speaking in 34..50 -> "4.0"
                skills.speaking in 51..58 -> "5.0"
                skills.speaking in 59..67 -> "5.5"
                skills.speaking in 68..75 -> "6.0"
                skills.speaking in 76..83 -> "6.5"
                skills.speaking in 84..88 -> "7.0"
                skills.speaking in 89..90 -> "7.5"
                else -> "--"
            }
            val writingGeneralBand = if (skills?.writing == null) "--" else when {
                // Writing from 32 to 50 shows 4.0 across two ranges, and only 90 shows 7.5.
                skills.writing in 32..40 -> "4.0"
                skills.writing in 41..50 -> "4.0"
                skills.writing in 51..59 -> "5.0"
                skills.writing in 60..68 -> "5.5"
                skills.writing in 69..78 -> "6.0"
                skills.writing in 79..87 -> "6.5"
                skills.writing in 88..89 -> "7.0"
                skills.writing in 90..90 -> "7.5"
                else -> "--"
            }
            scoreList?.add(
                PluginScore(
                    "IELTS(G)\nEqual",
                    "--",
                    listeningGeneralBand,
                    readingGeneralBand,
                    speakingGeneralBand,
                    writingGeneralBand
                )
            )
            // Points（按 CLB 等级计算）
            var listeningPoints = getPointsWithoutSpouse(listeningClb)
            var readingPoints = getPointsWithoutSpouse(readingClb)
            var speakingPoints = getPointsWithoutSpouse(speakingClb)
            var writingPoints = getPointsWithoutSpouse(writingClb)
            // Points come from the CLB strings, not from the raw scores. Example: CLB 7, 8, 6 and
            // 9 give 17 + 23 + 9 + 31 = 80. A skill at CLB 3, 4 or -- scores 0, and dashIfZero
            // shows it as --.
            var total = listeningPoints + readingPoints + speakingPoints + writingPoints
            scoreList?.add(
                PluginScore(
                    "EE Pts (w/\no Spouse)",
                    dashIfZero(total),
                    dashIfZero(listeningPoints),
                    dashIfZero(readingPoints),
                    dashIfZero(speakingPoints),
                    dashIfZero(writingPoints),
                )
            )
            // The same four variables are reused for the with-spouse row. The CLB 7, 8, 6, 9
            // example gives 16 + 22 + 8 + 29 = 75.
            listeningPoints = getPointsWithSpouse(listeningClb)
            readingPoints = getPointsWithSpouse(readingClb)
            speakingPoints = getPointsWithSpouse(speakingClb)
            writingPoints = getPointsWithSpouse(writingClb)
            total = listeningPoints + readingPoints + speakingPoints + writingPoints
            scoreList?.add(
                PluginScore(
                    "EE Pts \n(w/Spouse)",
                    dashIfZero(total),
                    dashIfZero(listeningPoints),
                    dashIfZero(readingPoints),
                    dashIfZero(speakingPoints),
                    dashIfZero(writingPoints),
                )
            )
            // As-spouse row: the same example gives 3 + 3 + 1 + 5 = 12.
            listeningPoints = getSpousePoints(listeningClb)
            readingPoints = getSpousePoints(readingClb)
            speakingPoints = getSpousePoints(speakingClb)
            writingPoints = getSpousePoints(writingClb)
            total = listeningPoints + readingPoints + speakingPoints + writingPoints
            scoreList?.add(
                PluginScore(
                    "EE Pts \n(as Spouse)",
                    dashIfZero(total),
                    dashIfZero(listeningPoints),
                    dashIfZero(readingPoints),
                    dashIfZero(speakingPoints),
                    dashIfZero(writingPoints),
                )
            )
        }
        // An adapter is set only when rows exist, and after onDestroy the list is null, so nothing
        // is bound. Each call creates a new adapter over the same list object.
        val list = scoreList
        if (list != null && list.isNotEmpty()) {
            binding?.listOne?.layoutManager = LinearLayoutManager(context)
            binding?.listOne?.adapter = PluginScoreAdapter(context, list)
        }
    }

    /**
     * Shows 0 as --, so in the table a zero score cannot be told apart from a missing one.
     */
    private fun dashIfZero(value: Int): String {
        return if (value == 0) {
            "--"
        } else {
            value.toString()
        }
    }

    /** 按 CLB 等级取分（无配偶） */
    private fun getPointsWithoutSpouse(clb: String): Int {
        // CLB 3 and 4 earn nothing, and any other string, including --, also gives 0. Example: 7
        // gives 17 and 10 gives 34.
        return when (clb) {
            "3", "4" -> 0
            "5" -> 6
            "6" -> 9
            "7" -> 17
            "8" -> 23
            "9" -> 31
            "10" -> 34
            else -> 0
        }
    }

    /** 按 CLB 等级取分（有配偶） */
    private fun getPointsWithSpouse(clb: String): Int {
        // Same levels as getPointsWithoutSpouse but with smaller values from level 6 up. Example:
        // 9 gives 29 against 31 there.
        return when (clb) {
            "3", "4" -> 0
            "5" -> 6
            "6" -> 8
            "7" -> 16
            "8" -> 22
            "9" -> 29
            "10" -> 32
            else -> 0
        }
    }

    /** 按 CLB 等级取分（作为配偶） */
    private fun getSpousePoints(clb: String): Int {
        // Levels come in pairs that share a value: 5 and 6 give 1, 7 and 8 give 3, 9 and 10 give
        // 5.
        return when (clb) {
            "3", "4" -> 0
            "5" -> 1
            "6" -> 1
            "7" -> 3
            "8" -> 3
            "9" -> 5
            "10" -> 5
            else -> 0
        }
    }

    /** 构建 PTE Academic / PTE Core 考试细节列表 */
    private fun buildSkillList(skills: SkillsProfile) {
        // Appends one GradeSkillInfo per skillsProfile field, holding a score, a title and a
        // description string, in the same order in every branch, then binds listTwo. The branch
        // also sets autoNameEnabled, which the ViewModel observers read after a submit. An
        // examType other than the two checked here adds no rows.
        if ("pte_a" == examType) {
            // PTEA 请注意切换时间
            val timeOne = DateUtils.dateStrToTimestamp(examDate + " 00:00:00")
            // Same cutoff test as buildScoreTable. Reports before the cutoff get the _bf
            // description strings, and auto naming is turned off.
            val timeTwo = DateUtils.dateStrToTimestamp("2025-08-07 00:00:00")
            if (timeOne < timeTwo) {
                autoNameEnabled = false
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.openResponseSpeakingWriting,
                        context.getString(R.string.tv_grade_opsaw),
                        context.getString(R.string.tv_grade_ptea_open_res_bf)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.reproducingSpokenWrittenLanguage,
                        context.getString(R.string.tv_grade_rsawl),
                        context.getString(R.string.tv_grade_ptea_reproducing_bf)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.writingExtended,
                        context.getString(R.string.tv_grade_ew),
                        getString(R.string.tv_grade_ptea_extended_w_bf)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.writingShort,
                        context.getString(R.string.tv_grade_sw),
                        context.getString(R.string.tv_grade_ptea_short_w_bf)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.speakingExtended,
                        context.getString(R.string.tv_grade_es),
                        context.getString(R.string.tv_grade_ptea_extended_s_bf)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.speakingShort,
                        context.getString(R.string.tv_grade_ss),
                        context.getString(R.string.tv_grade_ptea_short_s_bf)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.multipleSkillsComprehension,
                        context.getString(R.string.tv_grade_msc),
                        context.getString(R.string.tv_grade_ptea_multi_compre_bf)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.singleSkillComprehension,
                        context.getString(R.string.tv_grade_ssc),
                        context.getString(R.string.tv_grade_ptea_single_compre_bf)
                    )
                )
            } else {
                // From the cutoff on, the descriptions switch to the strings without _bf, and auto
                // naming is turned on.
                autoNameEnabled = true
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.openResponseSpeakingWriting,
                        context.getString(R.string.tv_grade_opsaw),
                        context.getString(R.string.tv_grade_ptea_open_res)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.reproducingSpokenWrittenLanguage,
                        context.getString(R.string.tv_grade_rsawl),
                        context.getString(R.string.tv_grade_ptea_reproducing)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.writingExtended,
                        context.getString(R.string.tv_grade_ew),
                        getString(R.string.tv_grade_ptea_extended_w)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.writingShort,
                        context.getString(R.string.tv_grade_sw),
                        context.getString(R.string.tv_grade_ptea_short_w)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.speakingExtended,
                        context.getString(R.string.tv_grade_es),
                        context.getString(R.string.tv_grade_ptea_extended_s)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.speakingShort,
                        context.getString(R.string.tv_grade_ss),
                        context.getString(R.string.tv_grade_ptea_short_s)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.multipleSkillsComprehension,
                        context.getString(R.string.tv_grade_msc),
                        context.getString(R.string.tv_grade_ptea_multi_compre)
                    )
                )
                skillInfoList?.add(
                    GradeSkillInfo(
                        skills.singleSkillComprehension,
                        context.getString(R.string.tv_grade_ssc),
                        context.getString(R.string.tv_grade_ptea_single_compre)
                    )
                )
            }
        } else if ("pte_core" == examType) {
            // PTEC
            autoNameEnabled = true
            // pte_core uses one set of descriptions whatever the date, and always turns auto
            // naming on.
            skillInfoList?.add(
                GradeSkillInfo(
                    skills.openResponseSpeakingWriting,
                    context.getString(R.string.tv_grade_opsaw),
                    context.getString(R.string.tv_grade_ptec_open_response)
                )
            )
            skillInfoList?.add(
                GradeSkillInfo(
                    skills.reproducingSpokenWrittenLanguage,
                    context.getString(R.string.tv_grade_rsawl),
                    context.getString(R.string.tv_grade_ptec_reproducing)
                )
            )
            skillInfoList?.add(
                GradeSkillInfo(
                    skills.writingExtended,
                    context.getString(R.string.tv_grade_ew),
                    context.getString(R.string.tv_grade_ptec_extended_w)
                )
            )
            skillInfoList?.add(
                GradeSkillInfo(
                    skills.writingShort,
                    context.getString(R.string.tv_grade_sw),
                    context.getString(R.string.tv_grade_ptec_short_w)
                )
            )
            skillInfoList?.add(
                GradeSkillInfo(
                    skills.speakingExtended,
                    context.getString(R.string.tv_grade_es),
                    context.getString(R.string.tv_grade_ptec_extend_s)
                )
            )
            skillInfoList?.add(
                GradeSkillInfo(
                    skills.speakingShort,
                    context.getString(R.string.tv_grade_ss),
                    context.getString(R.string.tv_grade_ptec_short_s)
                )
            )
            skillInfoList?.add(
                GradeSkillInfo(
                    skills.multipleSkillsComprehension,
                    context.getString(R.string.tv_grade_msc),
                    context.getString(R.string.tv_grade_ptec_multi_compre)
                )
            )
            skillInfoList?.add(
                GradeSkillInfo(
                    skills.singleSkillComprehension,
                    context.getString(R.string.tv_grade_ssc),
                    context.getString(R.string.tv_grade_ptec_single_compre)
                )
            )
        }
        // Same binding rule as the score table: only a non-empty list gets a new adapter.
        val list = skillInfoList
        if (list != null && list.isNotEmpty()) {
            binding?.listTwo?.layoutManager = LinearLayoutManager(context)
            binding?.listTwo?.adapter = GradeSkillAdapter(context, list)
        }
    }

    /** 进入页面加载动画 */
    private fun showLoadingDialog() {
        // The dialog is built once and reused. It is not shown while the activity is finishing,
        // and a BadTokenException from a window that is gone is caught.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.LoadingDialogBuilder().setContext(this).create()
        }
        try {
            if (!isFinishing && loadingDialog != null && !loadingDialog!!.isShowing) {
                loadingDialog?.show()
            }
        } catch (ex: WindowManager.BadTokenException) {
            ex.printStackTrace()
        }
    }

    private fun dismissLoadingDialog() {
        // An IllegalArgumentException is caught for the case where the dialog's window is no
        // longer attached when it is dismissed.
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
    }

    /** 确认退出弹窗 */
    private fun showExitDialog() {
        // A new dialog is built on every call. The main button, labelled cancel, only dismisses
        // it; the secondary button, labelled sure, dismisses it and finishes this activity through
        // appManager.
        exitDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(context.getString(R.string.tv_plugin_sure_back))
            .setMessage(context.getString(R.string.tv_plugin_back_msg))
            .setMainBtnText(context.getString(R.string.tv_cancel))
            .setSecondaryBtnText(context.getString(R.string.tv_sure))
            .setMainClickListener {
                if (exitDialog != null && exitDialog!!.isShowing) {
                    exitDialog?.dismiss()
                }
            }
            .setSecondaryClickListener {
                if (exitDialog != null && exitDialog!!.isShowing) {
                    exitDialog?.dismiss()
                }
                appManager?.finishActivity(this)
            }
            .create()
        if (exitDialog != null && !exitDialog!!.isShowing) {
            exitDialog?.show()
        }
    }

    /** 不支持的页面提示 */
    private fun showStopNotice() {
        // Built on first use with one acknowledge button that only dismisses the dialog; later
        // calls reuse it and skip showing it if it is already visible.
        if (stopNoticeDialog == null) {
            stopNoticeDialog = ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(273)
                .setContainsTitle(277)
                .setMessage(context.getString(R.string.tv_plugin_stop_notice))
                .setMainBtnText(context.getString(R.string.tv_i_know))
                .setMainClickListener {
                    if (stopNoticeDialog != null && stopNoticeDialog!!.isShowing) {
                        stopNoticeDialog?.dismiss()
                    }
                }
                .create()
        }
        if (stopNoticeDialog != null && !stopNoticeDialog!!.isShowing) {
            stopNoticeDialog?.show()
        }
    }

    /**
     * 处理 url 路由
     */
    private fun routeUrl(url: String) {
        // Only the part before the first ? is compared, so query strings do not change the route,
        // but the full url is what gets loaded. split always returns at least one element, so
        // uri[0] exists even when there is no ?.
        val uri = url.split("?")
        // Login and authorize pages set step 1. The loading dialog is shown again here, and
        // onPageFinished dismisses it once the page has loaded.
        if ("https://id.mypte.pearsonpte.com/Account/Login" == uri[0]
            || "https://id.mypte.pearsonpte.com/connect/authorize" == uri[0]
        ) {
            // 去 login
            showLoadingDialog()
            currentStep = 1
            binding?.labelEleven?.visibility = View.VISIBLE
            binding?.imageTwo?.setImageResource(R.drawable.ic_plugin_step_1)
            binding?.imageThree?.setImageResource(R.drawable.ic_plugin_step_1)
            binding?.imageFour?.setImageResource(R.drawable.ic_plugin_step_2_u)
            binding?.imageFive?.setImageResource(R.drawable.ic_plugin_step_3_u)
            binding?.imageSix?.setImageResource(R.drawable.ic_plugin_step_4_u)
            binding?.labelTwelve?.text = context.getString(R.string.tv_plugin_step_1_t)
            binding?.labelEleven?.text = context.getString(R.string.tv_plugin_step_1_c)
            binding?.webView?.loadUrl(url)
        } else if ("https://mypte.pearsonpte.com/my-activity" == uri[0]
            || "https://mypte.pearsonpte.com/callback" == uri[0]
            || "https://id.mypte.pearsonpte.com/connect/authorize/callback" == uri[0]
        ) {
            // 考试列表页
            binding?.layoutOne?.visibility = View.GONE
            // The activity list and both callback paths all set step 2 and load the full url;
            // layoutOne is hidden from this point on.
            currentStep = 2
            binding?.labelEleven?.visibility = View.VISIBLE
            binding?.imageTwo?.setImageResource(R.drawable.ic_plugin_step_2)
            binding?.imageThree?.setImageResource(R.drawable.ic_plugin_step_1_u)
            binding?.imageFour?.setImageResource(R.drawable.ic_plugin_step_2)
            binding?.imageFive?.setImageResource(R.drawable.ic_plugin_step_3_u)
            binding?.imageSix?.setImageResource(R.drawable.ic_plugin_step_4_u)
            binding?.labelTwelve?.text = context.getString(R.string.tv_plugin_step_2_t)
            binding?.labelEleven?.text = context.getString(R.string.tv_plugin_step_2_c)
            binding?.webView?.loadUrl(url)
            val map = HashMap<String, String>()
            map["page"] = "2"
            // 防止埋点重复上报
            if (System.currentTimeMillis() - lastReportTime >= 1500) {
                lastReportTime = System.currentTimeMillis()
                EventTracker.trackEventWithParams(
                    context,
                    if (isEnglish) "1002460" else "1002459", map
                )
            }
        } else if ("https://mypte.pearsonpte.com/my-activity/test-score/" == uri[0]) {
            // 去详情页 -> 接口监听
            binding?.layoutOne?.visibility = View.GONE
            // Only the header changes for a detail URL, and its hint text is emptied. currentStep
            // keeps its value until fetchScoreReport receives the report and sets it to 3.
            binding?.imageTwo?.setImageResource(R.drawable.ic_plugin_step_3)
            binding?.imageThree?.setImageResource(R.drawable.ic_plugin_step_1_u)
            binding?.imageFour?.setImageResource(R.drawable.ic_plugin_step_2_u)
            binding?.imageFive?.setImageResource(R.drawable.ic_plugin_step_3)
            binding?.imageSix?.setImageResource(R.drawable.ic_plugin_step_4_u)
            binding?.labelTwelve?.text = context.getString(R.string.tv_plugin_step_3_t)
            binding?.labelEleven?.text = ""
            binding?.webView?.loadUrl(url)
        } else {
            // Any other URL is not loaded. On the list step the current page is reloaded, and in
            // every case the unsupported-page notice is shown.
            if (currentStep == 2) {
                binding?.webView?.reload()
            }
            showStopNotice()
        }
    }

    /**
     * 网页元素隐藏回调
     */
    class HiddenElementBridge {
        /**
         * Only methods that carry this annotation can be called from page script through
         * AndroidInterface. Those calls arrive on a WebView background thread, not the main
         * thread.
         */
        @JavascriptInterface
        fun onElementHidden(elementId: String?) {
            PictureThreadUtils.runOnUiThread {
            }
        }
    }

    /**
     * Clears the WebView cache through WebViewCacheUtils, removes the WebView's child views, and
     * destroys it; no WebView method should be called after destroy. The lists are then cleared
     * and nulled, so a late fetchScoreReport block adds no rows.
     */
    override fun onDestroy() {
        super.onDestroy()
        WebViewCacheUtils.clearAllWebViewCache(context, binding?.webView)
        binding?.webView?.removeAllViews()
        binding?.webView?.destroy()
        skillInfoList?.clear()
        skillInfoList = null
        scoreList?.clear()
        scoreList = null
    }

    /**
     * 拦截返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back key presses return false without calling super.onKeyDown, so the Activity's own
        // back handling in onKeyDown does not run for them. The toolbar back button, with its exit
        // dialog or import popup, is the way out offered here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
