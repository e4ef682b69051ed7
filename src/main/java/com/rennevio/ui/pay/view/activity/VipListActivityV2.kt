/*
 * Runs the VIP purchase screen. It shows the user's cached membership state and loads products,
 * FAQ items, Stripe settings and free-VIP offers through two presenters, which answer through the
 * PayView and LearnInfoView callbacks below. A product tap goes through a payment-choice popup
 * into one of two paths: an order paid by the blocking Alipay SDK call on a worker thread, whose
 * result returns to the main thread through PayResultHandler, or a Stripe card token that the
 * order is then created with. Both paths end in showPayResultDialog, which on success broadcasts
 * RxBus events, raises the locally shown remaining days and, once closed, reloads products and
 * user info. Fields such as stripe, freeVipList and products stay null until their callback
 * arrives.
 */
package com.rennevio.ui.pay.view.activity

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.pay.LearnInfoView
import app.view.pay.PayView
import com.alipay.sdk.app.PayTask
import com.rennevio.R
import com.rennevio.databinding.VipListActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.WebUrls
import com.rennevio.ui.analysis.entity.AccEvent
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.entity.CourseRefresh
import com.rennevio.ui.learning.entity.LearnDetail
import com.rennevio.ui.learning.entity.LearnInfo
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.ui.pay.adapter.LearnProblemAdapter
import com.rennevio.ui.pay.adapter.VipProductAdapter
import com.rennevio.ui.pay.entity.FreeVipInfo
import com.rennevio.ui.pay.entity.OrderInfo
import com.rennevio.ui.pay.entity.OrderParam
import com.rennevio.ui.pay.entity.ProduceInfo
import com.rennevio.ui.pay.entity.Products
import com.rennevio.ui.pay.entity.StripeInfo
import com.rennevio.ui.pay.presenter.OrderPresenter
import com.rennevio.ui.pay.presenter.VipFaqPresenter
import com.rennevio.ui.practice.entity.TransEvent
import com.rennevio.utils.DensityUtil
import com.rennevio.utils.HTMLUtils
import com.rennevio.utils.ImageManager
import com.rennevio.utils.ScreenUtil
import com.rennevio.utils.WebUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.ChoicePayWayPupwindow
import com.rennevio.weight.pupwindow.SharePupwindow
import com.rennevio.weight.pupwindow.VIPApeUniPupwindow
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.sp.SPUtils
import com.branelix.weight.LoadingDialog
import com.stripe.android.Stripe
import com.stripe.android.TokenCallback
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import payment.PayEnvironment
import java.lang.ref.WeakReference

class VipListActivityV2 : BaseActivity(), PayView, LearnInfoView {

    companion object {
        val PAY_MODE_CARD = 1
        val PAY_MODE_ALIPAY = 2
        val PAY_MODE_WECHAT = 3
    }

    private var exitPop: ChoicePayWayPupwindow? = null
    private var sharePopup: SharePupwindow? = null
    private var vipApeUniPopup: VIPApeUniPupwindow? = null

    private var apeuniInfo: ApeuniInfo? = null
    /**
     * Built as a field initializer, so it delivers Alipay results on the thread that constructs
     * the activity. It holds the activity only weakly, and onDestroy clears its queue.
     */
    private val handler: PayResultHandler = PayResultHandler(this)

    private var loadingDialog: LoadingDialog? = null

    private var binding: VipListActivityBinding? = null
    private var payPresenter: OrderPresenter? = null
    private var productAdapter: VipProductAdapter? = null
    private var products: MutableList<Products>? = null

    /**
     * Order string from the last onOrderResult that carried payment.alipay; payRunnable hands it
     * to the Alipay SDK, and PayResultHandler ignores results while it is null.
     */
    private var alipayInfo: String? = null
    private var resultDialog: ToastDialogV2? = null
    private var vipInfoPresenter: VipFaqPresenter? = null
    private var learnItemAdapter: LearnProblemAdapter? = null
    /**
     * Filled only by startStripePayment and read later inside the token callback, so a newer card
     * payment replaces it.
     */
    private var orderParams: MutableList<OrderParam>? = null
    private var stripe: Stripe? =null
    /**
     * Starts from the cached user info and is raised by validity_days after each successful
     * payment, so the success message can show the new total before user info is synced again.
     */
    private var vipRemainingDays = 0 //会员剩余天数
    /**
     * Set from the payment popup's callback before either path starts; showPayResultDialog reads
     * its fulfillment.validity_days on success.
     */
    private var selectedProduct: Products? = null //已选择的商品
    /**
     * Stays null until onFreeVipList runs, and until then showSharePopup does nothing.
     */
    private var freeVipList: List<FreeVipInfo>? = null
    private var pageIndex = 0
    private var stopped = false
    private val productClickListener = VipProductAdapter.OnProductClickListener { products ->
        if (products != null) {
            // A price of 0 only opens the VIPApeUniPupwindow, created once and reused; any other
            // price opens a fresh payment-choice popup for that product.
            if (products.price == 0) {
                if (vipApeUniPopup == null) {
                    vipApeUniPopup = VIPApeUniPupwindow()
                }
                if (vipApeUniPopup != null) vipApeUniPopup!!.showPupWindow(
                    context,
                    binding?.tvPrice
                )
            } else {
                exitPop = ChoicePayWayPupwindow()
                exitPop!!.showPupWindow(
                    binding?.tvPrice,
                    context,
                    products, object : ChoicePayWayPupwindow.OnChoicePayListener {
                        override fun onClick(
                            payMode:Int,
                            selectProduct: Products?,
                            card: Card?
                        ) {
                            // Stored before branching so the success dialog can add this product's
                            // validity days whichever path completes.
                            this@VipListActivityV2.selectedProduct = selectProduct
                            // 支付宝
                            if (payMode == 136) {
                                // Mode 136 builds a single-item order priced with price_info.cny;
                                // the presenter's answer comes back through onOrderResult.
                                val orderParams: ArrayList<OrderParam> = ArrayList<OrderParam>()
                                orderParams.add(
                                    OrderParam(
                                        selectProduct!!.id, selectProduct.label,
                                        selectProduct.price_info.cny
                                    )
                                )
                                payPresenter?.createOrder(orderParams)
                            // 银行卡
                            } else if (payMode == 145) {
                                // Mode 145 hands the product and card to the Stripe token flow;
                                // any other mode only records the selection.
                                startStripePayment(selectProduct!!, card!!)
                            }
                        }
                    }, false
                )
            }
        }
    }


    /**
     * Records the order line with the product's plain price, then asks Stripe for a card token;
     * the order is created only after the token succeeds, using the product currency and the token
     * id.
     */
    private fun startStripePayment (selectProduct: Products, card: Card) {
        this.orderParams = ArrayList()
        this.orderParams!!.add(
            OrderParam(
                selectProduct.id, selectProduct.label,
                selectProduct.price
            )
        )
        // With no Stripe instance yet, the failure dialog is shown and no loading dialog is
        // opened.
        if (this@VipListActivityV2.stripe == null) {
            showPayResultDialog(false)
            return
        }
        showLoadingDialog(context)
        this@VipListActivityV2.stripe?.createToken(card, object : TokenCallback {
            // A token error ends the flow here, so no order is created.
            override fun onError(error: Exception) {
                dismissLoadingDialog()
                showPayResultDialog(false)
            }

            override fun onSuccess(token: Token) {
                // Only the shared subscriber loading dialog is closed here; this activity's own
                // loadingDialog stays up while the order request runs, and dismissLoadingDialog in
                // onOrderResult's false branch closes it.
                BaseSubscriber.closeCurrentLoadingDialog()
                payPresenter?.createOrderByProvider(
                    false, orderParams, selectProduct.currency,
                    token.id
                )
            }
        })
    }

    // 调用原生支付宝支付
    private var payRunnable: Runnable = Runnable {
        // Runs on a worker thread started in onOrderResult, because payV2 blocks until the Alipay
        // flow ends; the result map goes to the main thread as message 18, the code
        // PayResultHandler checks.
        val message: Message = Message()
        // 构造PayTask 对象
        val alipay = PayTask(context as Activity)
        // 调用支付接口，获取支付结果
        val result: Map<String, String?> = alipay.payV2(alipayInfo, true)
        message.what = 18
        message.obj = result
        handler.sendMessage(message)
    }

    // 自定义payHandler ，用于支付结果的处理
    class PayResultHandler(v: VipListActivityV2?) : Handler() {
        /**
         * The weak reference lets the activity be collected while a payment thread or a queued
         * message still refers to the handler.
         */
        private val activityRef: WeakReference<VipListActivityV2?> =
            WeakReference<VipListActivityV2?>(v)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val vipListActivity = activityRef.get()
            // Messages are dropped when the activity is gone, the code differs or alipayInfo is
            // null, so only results of an Alipay order started here are shown.
            if (msg.what == 18 && vipListActivity != null && vipListActivity.alipayInfo != null) {
                val payResult: Map<String, String> = msg.obj as Map<String, String>
                // Apart from the success case, 4000, any unlisted value or a missing key open the
                // failure dialog, while 5000, 6001, 6002 and 8000 only toast, so those outcomes
                // neither raise the remaining days nor refresh data.
                val resultStatus = payResult["resultStatus"]
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus != null) {
                    when (resultStatus) {
                        "4000" -> vipListActivity.showPayResultDialog(false)
                        "5000" -> vipListActivity.toastUtils.shortToast("重复请求")
                        "6001" -> vipListActivity.toastUtils.shortToast(R.string.tv_pay_cancel)
                        "6002" -> vipListActivity.toastUtils.shortToast("网络连接出错")
                        "8000" -> vipListActivity.toastUtils.shortToast("正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态")
                        "9000" -> vipListActivity.showPayResultDialog(true)
                        else -> vipListActivity.showPayResultDialog(false)
                    }
                } else {
                    vipListActivity.showPayResultDialog(false)
                }
            }
        }
    }
    override fun onStripeInfo(stripeInfo: StripeInfo?) {
        // stripe stays null until a non-empty key arrives, and until then card payment shows
        // the failure dialog.
        if (stripeInfo != null && !TextUtils.isEmpty(stripeInfo.api_key)) {
            stripe = Stripe(context, stripeInfo.api_key)
        }
    }

    /**
     * Ignored here; this screen handles created orders only through onOrderResult.
     */
    override fun onOrderWithText(orderInfo: OrderInfo?, payInfo: String?) {
    }

    override fun onFreeVipList(vipInfo: List<FreeVipInfo>) {
        this.freeVipList = vipInfo
    }
    //支付结果
    override fun onOrderResult(orderInfo: OrderInfo?, iswechat: Boolean) {
        // A true flag starts the Alipay SDK with the order's payment.alipay string, or shows
        // failure when that string is missing. Any other result dismisses the loading dialog and
        // treats a non-null order as paid.
        if(iswechat){
            if (orderInfo != null && orderInfo.payment != null && !TextUtils.isEmpty(orderInfo.payment.alipay)) {
                alipayInfo = orderInfo.payment.alipay
                // A new thread per order, since payV2 must not run on the main thread.
                val alipayRunnable = Thread(payRunnable)
                alipayRunnable.start()
            } else {
                showPayResultDialog(false)
            }
        }else{
            dismissLoadingDialog()
            if(orderInfo!=null){
                showPayResultDialog(true)
            }else{
                showPayResultDialog(false)
            }
        }
    }

    override fun onLearnInfo(learnInfo: LearnInfo?) {
        if (learnInfo != null) {
            // Only the first group's items are listed, cast to LearnDetail; a null or empty group
            // list leaves the FAQ list unchanged.
            if (learnInfo.groups != null && learnInfo.groups.size > 0) {
                binding?.rvsContentSh?.adapter = LearnProblemAdapter(
                    context,
                    (learnInfo.groups[0] as LearnDetail).items
                ).also { learnItemAdapter = it }
            }
        }
    }

    //获取产品列表
    override fun onProduceInfo(produceInfo: ProduceInfo?) {
        // A null or empty product list changes nothing on screen, leaving any earlier adapter and
        // banner in place.
        if (produceInfo != null && produceInfo.products != null && produceInfo.products.size > 0) {
            if(isEnglish){
                setBannerImage(binding?.ivIcon, R.mipmap.vip_act_en)
            }else{
                setBannerImage(binding?.ivIcon, R.mipmap.vip_act)
            }
            // The banner opens the free-VIP share popup when tapped, and it is shown only when the
            // response sets isDisplay_free_vip.
            binding?.ivIcon?.setVisibility(if (produceInfo.isDisplay_free_vip) View.VISIBLE else View.GONE)
            products = produceInfo.products
            // The adapter is given the same list reference that onDestroy clears.
            binding?.rvsContent?.adapter = VipProductAdapter(context, products, productClickListener).also { productAdapter = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the presenters can call back into views and before
        // initViews and refreshVipStatus touch them.
        binding = VipListActivityBinding.inflate(
            layoutInflater
        )
        this.payPresenter = OrderPresenter(context, this)
        this.vipInfoPresenter = VipFaqPresenter(context, this)
        setContentView(binding!!.root)
        // Sandbox mode is switched on in dev builds before any payment request is made.
        if (ApiEndpoints.devMode) {
            PayEnvironment.setMode(PayEnvironment.EnvMode.SANDBOX)
        }
        initViews()
        refreshVipStatus()
        apeuniInfo = SPUtils.getApeInfo(context)
        payPresenter?.loadProducts()
        vipInfoPresenter?.loadVipFaq()

        BaseSubscriber.closeCurrentLoadingDialog()

        payPresenter?.loadStripeInfo()
        payPresenter?.syncUserInfo()

        payPresenter?.loadGoogleProducts()
        subscribeUserInfoEvent()

        setupAgreementText()

    }

    override fun onDestroy() {
        super.onDestroy()
        products?.clear()
        products = null
        // Drops Alipay result messages still queued, so none is handled after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        stopped = false
    }

    override fun onStop() {
        super.onStop()

        stopped = true
    }

    /**
     * 会员状态
     */
    private fun refreshVipStatus() {
        // Reads the cached user info, not the server, and sets one of three states: VIP with
        // remaining days and a yellow price background, non-VIP with expired or not-opened text
        // and a gray background, or not logged in. vipRemainingDays is copied in both logged-in
        // states when vip_info exists and keeps its old value otherwise.
        userInfo = SPUtils.getUserInfo(context)
        if (userInfo != null) {
            ImageManager.loadCirUrlHead(
                context, userInfo!!.image_url, binding?.ivStatus,
                R.mipmap.default_banner
            )
            if (userInfo!!.vip_info != null && userInfo!!.vip_info.isIs_vip) {
                binding?.tvTime?.setTextColor(resources.getColor(R.color.color_white_nodark))
                binding?.tvTime?.text = String.format(
                    getString(R.string.tv_vip_left_days),
                    userInfo!!.vip_info.remaining_days
                )
                vipRemainingDays = userInfo!!.vip_info.remaining_days

                binding?.tvPrice?.setBackgroundResource(R.drawable.vip_yellow)
            } else {
                binding?.tvTime?.setTextColor(resources.getColor(R.color.color_white_80))
                if (userInfo!!.vip_info != null) {
                    // Only the status "expired" shows the time-out text; every other non-VIP
                    // status shows the not-opened text.
                    binding?.tvTime?.setText(if (("expired" == userInfo!!.vip_info.status)) R.string.tv_vip_time_out else R.string.tv_vip_not_open)
                    vipRemainingDays = userInfo!!.vip_info.remaining_days
                }

                binding?.tvPrice?.setBackgroundResource(R.drawable.vip_gray)
            }
        } else {
            binding?.tvTime?.setTextColor(resources.getColor(R.color.color_white_80))
            binding?.tvTime?.setText(getString(R.string.tv_not_login))
            binding?.tvPrice?.setBackgroundResource(R.drawable.vip_gray)
        }
    }

    /**
     * A new result dialog is built on every call, replacing resultDialog; the success flag picks
     * title, message and button text.
     */
    private fun showPayResultDialog(isSuccess: Boolean) {
        if (isSuccess) {
            RxBus.getDefault().post(AccEvent())
        }
        if (isSuccess) {
            RxBus.getDefault().post(TransEvent(true))
        }
        // Example: with 30 days left and a product whose validity_days is 365, the success message
        // shows 395.
        if (isSuccess && selectedProduct != null) {
            if (context is VipListActivityV2) {
                vipRemainingDays = vipRemainingDays+selectedProduct!!.fulfillment.validity_days
            }
        }

        resultDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(if (isSuccess) R.string.tv_good_pay_successful else R.string.tv_error))
            .setMessage(if (isSuccess) String.format(getString(R.string.tv_you_vip_times), vipRemainingDays) else getString(R.string.tv_pay_failed))
            .setMainBtnText(getString(if (isSuccess) R.string.tv_start_pratice else R.string.tv_close_null))
            .setMainClickListener { view: View? ->
                if (isSuccess) {
                    // Closing a success dialog posts CourseRefresh, reloads products and syncs
                    // user info so this screen and other listeners see the new membership; a
                    // failure dialog only closes.
                    RxBus.getDefault()
                        .post(CourseRefresh())
                    BaseSubscriber.closeCurrentLoadingDialog()
                    payPresenter?.loadProducts()
                    BaseSubscriber.closeCurrentLoadingDialog()
                    payPresenter?.syncUserInfo()
                }
                if (resultDialog != null && resultDialog!!.isShowing) {
                    resultDialog!!.dismiss()
                }
            }
            .create()



        if (resultDialog != null && !resultDialog!!.isShowing) {
            resultDialog!!.show()
        }

    }

    /**
     * Sizes the banner to the screen width minus 32dp while keeping the image's aspect ratio, in
     * integer math: on a 1080px screen where 32dp is 96px, a 750x300 image gets width 984 and
     * height 300*984/750 = 393. The bitmap is decoded here only to read outWidth and outHeight,
     * and the view's layout params must be LinearLayout.LayoutParams.
     */
    private fun setBannerImage(icon_banner: ImageView?, resId: Int) {
        val `in` = this.resources
        val options = BitmapFactory
            .Options()
        BitmapFactory.decodeResource(`in`, resId, options)
        // 获取到这个图片的原始宽度和高度
        val picWidth = options.outWidth
        val picHeight = options.outHeight

        // 获取屏宽
        val screenWidth = ScreenUtil.getScreenWidth(context)

        icon_banner!!.setBackgroundResource(resId)

        // 根据屏宽,由图片高度求出显示高度
        var lp = icon_banner.layoutParams as LinearLayout.LayoutParams
        lp.width = screenWidth- DensityUtil.dp2px(32f)
        lp.height = picHeight * lp.width / picWidth
        icon_banner.setLayoutParams(lp)
        // 设置最大宽高
        icon_banner.setMaxHeight(lp.height)
        icon_banner.setMaxWidth(lp.width)
    }


    /**
     * Each call builds a new dialog and replaces the reference, so dismissLoadingDialog can close
     * only the latest one.
     */
    fun showLoadingDialog(context: Context?) {
        loadingDialog = LoadingDialog.LoadingDialogBuilder().setContext(context).create()
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog () {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }


    /**
     * The phrase must appear verbatim in tvTitle's text for the current language, or it is not
     * colored.
     */
    private val agreementTextEn = "\"User Service Agreement\""
    private val agreementTextZh = "《用户服务协议》"
    private fun setupAgreementText() {
        val text = binding?.tvTitle?.text.toString()
        val clickableLinksTextStyle = SpannableString(text)

        // If the phrase is absent, indexOf returns -1, setSpan throws IndexOutOfBoundsException
        // and the catch leaves the title uncolored but still set below.
        try {
            if (isEnglish) {
                val agreementStartIndex = binding?.tvTitle?.text.toString().indexOf(agreementTextEn)
                val agreementEndIndex = binding?.tvTitle?.text.toString().indexOf(agreementTextEn) + agreementTextEn.length

                clickableLinksTextStyle.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.color_green_nodark)),
                    agreementStartIndex,
                    agreementEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                val agreementStartIndex = binding?.tvTitle?.text.toString().indexOf(agreementTextZh)
                val agreementEndIndex = binding?.tvTitle?.text.toString().indexOf(agreementTextZh) + agreementTextZh.length

                clickableLinksTextStyle.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.color_green_nodark)),
                    agreementStartIndex,
                    agreementEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        // The whole title stays clickable through the listener in initViews, which opens the terms
        // page for the current language.
        binding?.tvTitle?.setText(clickableLinksTextStyle)
        binding?.tvTitle?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvTitle?.setHighlightColor(resources.getColor(com.branelix.R.color.transparent_00))
    }

    private fun subscribeUserInfoEvent() {
        // Re-reads the cached user info whenever a UserInfoEvent with userType "user_lgoin"
        // arrives; every other user type is ignored.
        subscription = RxBus.getDefault().toObservable(
            UserInfoEvent::class.java
        )
            .subscribe { aBoolean ->
                if (aBoolean != null) {
                    if ("user_lgoin" == aBoolean.userType) {
                        refreshVipStatus()
                    }
                }
            }
    }

    private fun initViews() {
        applyTopInset(binding?.baseHeader?.layoutLeft)
        applyBottomInset(binding?.tvCount)
        binding?.baseHeader?.textLeft?.text = getString(R.string.tv_vip_of_apeuni)
        binding?.baseHeader?.imageCenter?.visibility = View.VISIBLE
        binding?.baseHeader?.imageCenter?.setImageResource(R.drawable.ic_order_history)
        binding?.rvsContent?.layoutManager = LinearLayoutManager(context)
        binding?.rvsContentSh?.layoutManager = LinearLayoutManager(context)

        // The title area finishes this activity, and the action area opens the order history.
        binding?.baseHeader?.layoutTitle?.setOnClickListener { view: View? ->
            appManager?.finishActivity(this)
        }
        binding?.baseHeader?.layoutAction?.setOnClickListener { view: View? ->
            AppNavigator.openOrderHistory(context)
        }

        binding?.tvTitle?.setOnClickListener {
            WebUtils.openSystemWeb(
                context,
                if (isEnglish) "https://www.edu-app.example/tos" else "https://www.exam-blog.example/blog/mobile/ios_terms_of_service"
            )
        }


        // The contact button opens the in-app web activity with a title and the contact URL passed
        // as serializable extras.
        binding?.tvCount?.setOnClickListener { view: View? ->
            bundle = Bundle()
            bundle!!.putSerializable("web_title", getString(R.string.tv_contact_us))
            bundle!!.putSerializable(
                "web_url",
                "https://www.edu-app.example/blog/mobile/contact_us_vip"
            )
            AppNavigator.openWebActivity(context, bundle)
        }

        // These four containers all open the same VIP intro page.
        binding?.llList?.setOnClickListener { view: View? -> AppNavigator.openVipIntro(context) }
        binding?.llHeader?.setOnClickListener { view: View? -> AppNavigator.openVipIntro(context) }
        binding?.llEmpty?.setOnClickListener { view: View? -> AppNavigator.openVipIntro(context) }

        binding?.rlContent?.setOnClickListener { view: View? -> AppNavigator.openVipIntro(context) }

        // The banner tap opens the share popup, which shows nothing until free VIP data has
        // arrived.
        binding?.ivIcon?.setOnClickListener { view: View? ->
            showSharePopup()
        }
    }

    fun showSharePopup() {
        // For the "vip_free" entry, the QR code URL opens in the system browser when its browser
        // parameter equals "1" and in the in-app web view otherwise. Any other entry opens the
        // free VIP page for a logged-in user and the login screen for everyone else.
        if (freeVipList != null) {
            sharePopup = SharePupwindow()
            sharePopup!!.showPupWindow(context, binding?.ivIcon, freeVipList, object : SharePupwindow.OnSelectListener {
                override fun onSelectedFreeVip(info: FreeVipInfo?) {
                    if ("vip_free" == info!!.unique_name) {
                        val  value:String? = HTMLUtils.getParamValueFromUrl(WebUrls.currentFreeVipQrcodeUrl, "browser")
                        if (!TextUtils.isEmpty(value) && value == "1") {
                            WebUtils.openSystemWeb(context, WebUrls.currentFreeVipQrcodeUrl)
                        } else {
                            bundle = Bundle()
                            bundle!!.putSerializable(
                                "web_url", WebUrls.currentFreeVipQrcodeUrl
                            )
                            AppNavigator.openWebActivity(context, bundle)
                        }
                    } else {
                        if (userInfo != null && userInfo!!.isLogin) {
                            AppNavigator.openFreeVipPage(context)
                        } else {
                            AppNavigator.openLogin(context, null)
                        }
                    }
                }
            })
        }
    }

}
