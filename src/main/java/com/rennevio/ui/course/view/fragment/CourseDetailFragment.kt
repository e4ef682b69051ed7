/*
 * Shows one course's description and lets the user buy one of its products through Alipay or
 * Stripe. The course arrives as a serialized argument and sets up the description web view and the
 * buy button. The first buy click asks OrderViewModel for products, and its products LiveData
 * opens the product popup. Picking a product opens the pay-way popup, which leads to
 * createAlipayOrder or to a Stripe card token and createOrder. The orderInfo observer either
 * starts the blocking Alipay call on a worker thread, whose result returns through
 * PayResultHandler, or shows the Stripe result dialog directly.
 */
package com.rennevio.ui.course.view.fragment

import analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import com.alipay.sdk.app.PayTask
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.weight.LoadingDialog
import com.rennevio.R
import com.rennevio.databinding.MyCourseIntroduceFgBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.presenter.OrderViewModel
import com.rennevio.ui.course.view.activity.MyCourseHomeActivity
import com.rennevio.ui.home.entity.CourseDetail
import com.rennevio.ui.pay.entity.OrderParam
import com.rennevio.ui.pay.entity.Products
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.ChoicePayWayPupwindow
import com.rennevio.weight.pupwindow.CourseListPopupWindow
import com.rennevio.weight.pupwindow.adapter.CourseProductAdapter
import com.stripe.android.Stripe
import com.stripe.android.TokenCallback
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import java.lang.ref.WeakReference

/**
 * Acts as the item listener of the course product popup, so a click on a product row calls
 * buyProduct here.
 */
class CourseDetailFragment : BaseFragment(), CourseProductAdapter.OnItemClickListener {

    private var loadingDialog: LoadingDialog? = null
    private var binding: MyCourseIntroduceFgBinding? = null
    private var courseListPopup: CourseListPopupWindow? = null
    private var courseDetail: CourseDetail? = null
    /**
     * True only when the course popup's ads_url is exactly "product"; otherwise the first button
     * opens ads_url as a web page.
     */
    private var isProductPopup = false
    private var viewModel: OrderViewModel? = null
    private var products: List<Products>? = null
    private var payWayPopup: ChoicePayWayPupwindow? = null
    private var orderParams: ArrayList<OrderParam>? = null
    private var stripe: Stripe? = null
    private var resultDialog: ToastDialogV2? = null
    /**
     * Set by the pay-way callback before an order is created, so the shared orderInfo observer
     * knows which payment flow the incoming order belongs to.
     */
    private var isAlipay = false
    /**
     * Holds the order string passed to PayTask; the handler also ignores results while it is null.
     */
    private var alipayInfo: String? = null
    private var isVip = false
    /**
     * Built when the fragment is constructed, so its messages are handled on the looper of the
     * constructing thread rather than on the payment worker thread.
     */
    private val handler = PayResultHandler(this)

    /**
     * payV2 blocks until the Alipay flow ends, so this runs on a plain Thread and posts the result
     * map back as a message with what = 18, the only code PayResultHandler acts on.
     */
    private var payRunnable = Runnable {
        val message = Message()
        val result = PayTask(context as Activity).payV2(alipayInfo, true)
        message.what = 18
        message.obj = result
        handler.sendMessage(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the key written by newInstance; a fragment created without it leaves courseDetail
        // null, and setupViews then skips all course-specific setup.
        courseDetail = arguments?.getSerializable("COURSE_DETAIL") as CourseDetail?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(
            OrderViewModel::class.java
        )

        binding = MyCourseIntroduceFgBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pay result still queued so it is not delivered after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Stripe is only created once this request returns a non-empty api_key, so a purchase
        // attempted before then fails in startStripePay.
        viewModel?.fetchStripeInfo()

        // The fragment's view is the lifecycle owner here. The popup opens each time a product
        // list arrives, and fetchProducts in showCourseListOrBuy triggers that.
        viewModel?.products?.observe(
            viewLifecycleOwner, { products ->
                products?.let {
                    this.products = it
                    // The popup is built once from the first list and reused, so later product
                    // lists update this.products but not the popup already shown.
                    if (null == courseListPopup) {
                        courseListPopup =
                            CourseListPopupWindow(context, it, this, courseDetail!!.id)
                    }
                    courseListPopup?.showPopup(binding!!.buttonFirst)

                }
            }
        )



        viewModel?.stripeInfo?.observe(viewLifecycleOwner, { it ->
            if (it != null && !TextUtils.isEmpty(it.api_key)) {
                stripe = Stripe(context, it.api_key)

            }
        })
        viewModel?.orderInfo?.observe(viewLifecycleOwner,
            {  order ->
                if (isAlipay){
                    if (order?.payment!=null && !TextUtils.isEmpty(order.payment.alipay)){
                        alipayInfo = order.payment.alipay
                        Thread(payRunnable).start()
                    }else{
                        showPayResultDialog(false)
                    }

                }else{
                    // For Stripe the order itself is the outcome, so a non-null order means
                    // success and a null order means failure.
                    dismissLoadingDialog()
                    if (order != null) {
                        showPayResultDialog(true)
                    } else {
                        showPayResultDialog(false)
                    }
                }
            })
    }


    /**
     * Replaces loadingDialog without closing a previous one, so dismissLoadingDialog only reaches
     * the most recent dialog.
     */
    fun showLoadingDialog(context: Context?) {
        loadingDialog = LoadingDialog.LoadingDialogBuilder()
            .setContext(context)
            .create()
        loadingDialog?.show()
    }


    /**
     * Builds a single-item order from the product's price, turns the card into a Stripe token, and
     * then creates the order with that token id; the result then reaches the orderInfo observer.
     */
    private fun startStripePay(products: Products, card: Card) {
        orderParams = ArrayList()
        // Filled before the null check on stripe, so the list is replaced even when the payment
        // stops there.
        orderParams!!.add(
            OrderParam(
                products.id,
                products.label,
                products.price,
                products.category
            )
        )
        if (stripe == null) {
            showPayResultDialog(false)
            return
        }
        showLoadingDialog(context)
        stripe?.createToken(card, object : TokenCallback {
            override fun onSuccess(token: Token) {
                // The order request starts right after this loading call, and the orderInfo
                // observer later dismisses loadingDialog for the Stripe flow.
                BaseSubscriber.closeCurrentLoadingDialog()
                viewModel?.createOrder(false, orderParams!!, products.currency, token.id)
            }

            override fun onError(error: Exception) {
                dismissLoadingDialog()
                showPayResultDialog(false)
            }


        })

    }


    /**
     * Lets the Alipay task be swapped out; the orderInfo observer starts whichever runnable is set
     * when the Alipay order arrives.
     */
    fun setPayRunnable(payRunnable: Runnable) {
        this.payRunnable = payRunnable
    }


    fun getPayRunnable(): Runnable {
        return this.payRunnable
    }

  private fun  dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    private fun setupViews() {
        if (courseDetail != null) {
            // Only the exact category "vip_class" sends a product-type button click to the VIP
            // page instead of the product list.
            isVip = courseDetail!!.category == "vip_class"
            // With a description URL the page goes into the web view; without one the static text
            // and image views are shown instead.
            if (!TextUtils.isEmpty((courseDetail!!.description_url))) {
                loadDescriptionWeb(courseDetail!!.description_url)
            } else {
                binding?.text?.visibility = View.VISIBLE
                binding?.image?.visibility = View.VISIBLE
            }

            // All three button views become visible only when both ads_txt and ads_url are
            // non-empty; if either is empty they are hidden. For example, ads_txt "Buy" with
            // ads_url "product" shows the button in product mode.
            if (!TextUtils.isEmpty(courseDetail?.popup?.ads_txt)) {
                if (!TextUtils.isEmpty(courseDetail?.popup?.ads_url)) {
                    binding?.buttonFirst?.visibility = View.VISIBLE
                    binding?.buttonSecond?.visibility = View.VISIBLE
                    binding?.divider?.visibility = View.VISIBLE

                    isProductPopup = courseDetail?.popup?.ads_url!! == "product"
                    binding?.buttonFirst?.text = courseDetail?.popup?.ads_txt
                } else {
                    binding?.buttonFirst?.visibility = View.GONE
                    binding?.divider?.visibility = View.GONE
                    binding?.buttonSecond?.visibility = View.GONE
                }

            } else {
                binding?.buttonFirst?.visibility = View.GONE
                binding?.buttonSecond?.visibility = View.GONE
                binding?.divider?.visibility = View.GONE
            }
        }

        binding?.buttonFirst?.setOnClickListener {
            if (isProductPopup) {
                if (isVip) {
                    EventTracker.trackEventWithProperty(
                        context,
                        "vip.enter",
                        "not_vip",
                        "vip_class"
                    )
                    AppNavigator.openVipPage(context)
                } else {
                    EventTracker.trackEvent(
                        context,
                        "courses.detail.buy_button.click", courseDetail?.id.toString()
                    )
                    showCourseListOrBuy()
                }
            } else {
                // Assigns the bundle field rather than a local before handing it to the web page
                // navigator.
                bundle = Bundle()
                bundle!!.putSerializable("web_url", courseDetail?.popup?.ads_url)
                AppNavigator.openWebPage(context, bundle)
            }
        }

    }

    /**
     * JavaScript and DOM storage are on for the page, file access is off, and LOAD_NO_CACHE
     * reloads the description from the network each time.
     */
    private fun loadDescriptionWeb(descriptionUrl: String?) {
        val chromeClient = WebChromeClient()
        val settings: WebSettings = binding?.webView!!.settings
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Compatibility mode lets the page load some mixed HTTP content inside an HTTPS page.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.blockNetworkImage = false
        binding?.webView?.webChromeClient = chromeClient
        binding?.webView?.loadUrl(descriptionUrl)
    }


    public fun showCourseListOrBuy() {
        if (courseDetail != null) {
            // Cached products open the popup at once; with none cached, the course's product_ids
            // go as JSON to fetchProducts, and the products observer then opens the popup when the
            // list arrives.
            if (null != products && products!!.isNotEmpty()) {

                if (null == courseListPopup) {
                    courseListPopup = CourseListPopupWindow(
                        context,
                        products!!, this, courseDetail!!.id
                    )
                }
                courseListPopup?.showPopup(binding!!.buttonFirst)
            } else {
                val bookIds = gson.toJson(courseDetail?.product_ids)
                viewModel?.fetchProducts(bookIds!!)
            }
        }
    }


    /**
     * Called from the product popup; a user with no userInfo is sent to login and nothing is
     * bought.
     */
    override fun buyProduct(product: Products) {
        EventTracker.trackEvent(
            context,
            "courses.detail.popup.buy_button.click", courseDetail?.id.toString()
        )
        if (userInfo == null) {
            AppNavigator.openLoginPage(context, null)
            return
        }
        courseListPopup?.dismiss()

        payWayPopup = ChoicePayWayPupwindow()
        // The callback's first argument chooses the payment flow; codes other than 136 and 145 do
        // nothing.
        payWayPopup?.showPupWindow(binding?.buttonFirst, context, product, { i, product, card ->
            when (i) {
                136 -> {
                    //支付宝支付
                    isAlipay = true
                    // The Alipay order uses the product's CNY price from price_info, while the
                    // Stripe path in startStripePay uses products.price.
                    val orderParams = ArrayList<OrderParam>()
                    orderParams.add(
                        OrderParam(
                            product.id,
                            product.label,
                            product.price_info.getCNY(),
                            product.category
                        )
                    )
                    viewModel?.createAlipayOrder(orderParams)
                }
                145 -> {
                    //Stripe支付
                    isAlipay = false
                    // The Stripe branch requires the popup to supply both a product and a card; a
                    // null for either throws here.
                    startStripePay(product!!, card!!)
                }
            }
        }, false)
    }


    companion object{

        /**
         * Stores the course under the same key that onCreate reads, so fragments should be created
         * here.
         */
        fun newInstance(courseDetail: CourseDetail): CourseDetailFragment {
            val bundle = Bundle()
            bundle.putSerializable("COURSE_DETAIL", courseDetail)
            val fragment = CourseDetailFragment()
            fragment.arguments = bundle
            return fragment
        }

    }


    /**
     * Holds the fragment through a WeakReference so a queued pay result does not keep it alive;
     * isAdded is checked before any UI is touched.
     */
    class PayResultHandler(activity: CourseDetailFragment) : Handler() {
        private val mActivityTarget: WeakReference<CourseDetailFragment>
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = mActivityTarget.get()
            when (msg.what) {
                // A result is dropped when the fragment is gone, detached, or alipayInfo is null.
                18 -> if (null != activity && activity.isAdded && null != activity.alipayInfo) {
                    val payResult = msg.obj as Map<*, *>
                    val resultStatus = payResult["resultStatus"]
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus == "9000") {
                        activity.showPayResultDialog(true)

                    } else if (resultStatus == "5000") {
                        activity.toast.shortToast("重复请求")
                    } else if (resultStatus == "6001") {
                        // 用户中途取消
                        activity.toast.shortToast(R.string.tv_pay_cancel)
                    } else if (resultStatus == "6002") {
                        // 网络连接出错
                        activity.toast.shortToast("网络连接出错")
                    } else if (resultStatus == "4000") {
                        // 订单支付失败
                        activity.showPayResultDialog(false)
                    } else if (resultStatus == "8000") {
                        activity.toast.shortToast("正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态")
                    } else {
                        activity.showPayResultDialog(false)
                    }
                }
                else -> {}
            }
        }

        init {
            mActivityTarget = WeakReference(activity)
        }
    }

     private fun showPayResultDialog(result: Boolean) {

        // Each call builds a new dialog and stores it in resultDialog, so the click listener below
        // closes the latest dialog.
        resultDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(273)
            .setContainsTitle(275)
            .setTitle(if (result) getString(R.string.tv_good_pay_successful) else getString(R.string.tv_error))
            .setMessage(if (result) getString(R.string.tv_pay_success) else getString(R.string.tv_pay_failed))
            .setMainBtnText(if (result) getString(R.string.tv_start_pratice) else getString(R.string.tv_close_null))
            .setMainClickListener {
                // On success the host activity must be MyCourseHomeActivity for this cast to work;
                // its reloadCourse is called before the dialog closes.
                if (result) {
                    (context as MyCourseHomeActivity).reloadCourse()

                }
                if (resultDialog != null && resultDialog!!.isShowing) {
                    resultDialog!!.dismiss()
                }
            }.create()
        if (resultDialog != null && !resultDialog!!.isShowing) {
            resultDialog?.show()
        }

    }

}
