/*
 * Shows a blog page in a WebView and keeps every later navigation under the fragment's control.
 * createInstance stores the page address in the arguments, and onCreate reads it back along with a
 * URL whitelist taken from stored app info or, failing that, from the built-in JSON. onViewCreated
 * loads the page, and from then on each link the page follows goes to handleUrl. That method lets
 * openExternally hand browser=1 links to another app, then loads only whitelisted URLs, sending
 * PDFs to a separate web page screen. Taps on the title and subtitle are forwarded to whichever
 * known host activity type the context is.
 */
package com.rennevio.ui.follow.view.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.branelix.base.ApeuniInfo
import com.branelix.util.sp.SPUtils
import com.rennevio.databinding.FollowBlogFragmentBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.follow.view.activity.FollowDIDetailActivity
import com.rennevio.ui.follow.view.activity.FollowMainActivity
import com.rennevio.ui.follow.view.activity.FollowSentenceNewActivity
import com.rennevio.ui.follow.view.activity.RAExampleActivity
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.utils.HTMLUtils
import com.rennevio.utils.sign.UrlUtil
import analytics.EventTracker

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Locale

class FollowBlogFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * calls outside that window do nothing.
     */
    private var binding: FollowBlogFragmentBinding? = null
    private var blogUrl: String? = null
    /**
     * Set once in onCreate. An empty but non-null list from the stored info is kept as is, and
     * then handleUrl loads nothing at all.
     */
    private var whiteList: List<String>? = null
    private var apeInfo: ApeuniInfo? = null
    // Fallback whitelist used when the stored app info carries none
    private val whiteListJson = "[\"https://www.app-site.example/blog\",\"https://www.app-site.example/ios-privacy-policy\",\"https://www.app-site.example/tos\",\"https://www.jiguang.cn/license/privacy\",\"https://www.tencent.com/zh-cn/privacy-policy.html\",\"https://www.umeng.com/page/policy\",\"https://static.bugly.qq.com/bugly-sdk-privacy-statement.pdf\",\"http://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html?spm\\u003da2c4g.11174283.J_9220772140.88.55487da2EAApb3\",\"https://opendocs.alipay.com/open/01g6qm#Android%20%C2%A0SDK\",\"https://www.mob.com/about/policy\",\"https://stripe.com/en-hk/privacy\",\"https://wiki.connect.qq.com/qq%e4%ba%92%e8%81%94sdk%e9%9a%90%e7%a7%81%e4%bf%9d%e6%8a%a4%e5%a3%b0%e6%98%8e\",\"https://open.weibo.com/wiki/%E5%BC%80%E5%8F%91%E8%80%85%E5%8D%8F%E8%AE%AE\",\"https://www.umeng.com/policy\",\"https://www.termsfeed.com/blog/cookies/\",\"https://policies.google.com/privacy\",\"https://support.google.com/analytics/answer/6004245\",\"https://policies.google.com/technologies/partner-sites\",\"http://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html?spm\\u003d5176.19720258.J_9220772140.88.7b812c4aveR3bg\",\"https://www.umeng.com/page/policy?spm\\u003da213m0.21031926.0.0.456d677aqLVqXt\",\"https://www.apple.com/legal/privacy/en-ww/\",\"https://www.google.com/policies/privacy/\",\"https://stripe.com/privacy?ivk_sa=1024320u\",\"https://render.alipay.com/p/f/agreementpages/alipayglobalprivacypolicy.html\"]"

    /**
     * Decides what happens to a link the page tried to follow. The WebViewClient has already
     * cancelled the navigation, so a URL that no branch here handles is simply dropped.
     */
    private fun handleUrl(url: String) {
        // With no whitelist, nothing is loaded, not even the special prefix below.
        if (TextUtils.isEmpty(url) || whiteList == null || whiteList!!.isEmpty()) {
            return
        }
        if (url.startsWith("https://stripe.com/") && url.contains("privacy")) {
            binding?.contentWebView?.loadUrl(url.replace("http:", "https:"))
            return
        }
        // True only when the URL asked for browser=1 and an activity was started for it; in that
        // case the whitelist is not consulted.
        var isOpenUrl = try {
            openExternally(url.replace("http:", "https:"))
        } catch (ignored: IndexOutOfBoundsException) {
            false
        }
        if (!isOpenUrl) {
            // Only URLs that start with a whitelisted prefix are loaded
            val urlEncoderString = UrlUtil.getURLEncoderString(url)
            // A URL without a host never matches any entry.
            val host = Uri.parse(url).host
            for (whiteListEntry in whiteList!!){
                val whiteUrl = UrlUtil.getURLEncoderString(whiteListEntry)
                if (urlEncoderString.startsWith(whiteUrl) && host != null
                    && host.equals(Uri.parse(whiteListEntry).host, ignoreCase = true)){
                    // PDFs are not shown in this WebView but opened through AppNavigator on a
                    // separate page, with sharing turned off.
                    if (urlEncoderString.endsWith(".pdf")) {
                        bundle = Bundle()
                        bundle.putSerializable("WEB_INFO", LearnItem(url.replace("http:","https:"),"blog",-1))
                        bundle.putSerializable("SHOW_SHARE",false)
                        AppNavigator.openWebPage(context, bundle)
                        // The first matching entry decides the outcome, so entries listed later
                        // are never checked.
                        break
                    }else {
                        binding?.contentWebView?.loadUrl(url.replace("http:","https:"))
                        break
                    }
                }
            }
        }
    }

    // Opens the URL outside the app when it asks for it with browser=1
    private fun openExternally(url: String?): Boolean {
        // Both values are read from the URL's query; ymId is only used as an analytics event name.
        var browserParam = HTMLUtils.getParamValueFromUrl(url, "browser")
        val ymId = HTMLUtils.getParamValueFromUrl(url, "ymId")
        // Any browser value other than "1", or none at all, returns false at the end, and
        // handleUrl then falls through to the whitelist.
        if (!browserParam.isNullOrEmpty() && "1" == browserParam) {
            if (!ymId.isNullOrEmpty()) {
                EventTracker.onEvent(context, ymId)
            }
            val uri: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                // Lists every activity that can view this URI, so each one can be offered by its
                // explicit component.
                val queryIntentActivities =
                    context.getPackageManager().queryIntentActivities(intent, 0)
                val intentArr = ArrayList<Intent>()
                for (next in queryIntentActivities) {
                    val appIntent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // Two package names, compared in lowercase, are left out of the choice. Every
                    // other handler gets its own explicit ACTION_VIEW intent for the same URI.
                    if ((next.activityInfo.packageName
                            .lowercase(Locale.getDefault())
                            .equals("org.telegram.messenger")).not() && (next.activityInfo.packageName
                            .lowercase(Locale.getDefault())
                            .equals("com.whatsapp")).not()
                    ) {
                        val activityInfo = next.activityInfo
                        appIntent.setClassName(activityInfo.packageName, activityInfo.name)
                        appIntent.setData(uri)
                        intentArr.add(appIntent)
                    }
                }
                if (intentArr.isNotEmpty()) {
                    // The first explicit intent becomes the chooser's target and the rest are
                    // added as initial intents. The empty string leaves the chooser without a
                    // title.
                    val chooser = Intent.createChooser(intentArr.removeAt(0), "")
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArr.toTypedArray())
                    startActivity(chooser)
                    return true
                }
                // Reached when no handler remains after filtering. It tries one fixed browser
                // component, then a second one, then a plain implicit view intent, and reports
                // false only when none of them can be started.
                try {
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                    startActivity(intent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    try {
                        intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main")
                        startActivity(intent)
                        return true
                    } catch (e2: ActivityNotFoundException) {
                        try {
                            val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                            viewIntent.setData(uri)
                            context.startActivity(viewIntent)
                            return true
                        } catch (e5: ActivityNotFoundException) {
                            return false
                        }
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                        return false
                    }
                }
            } catch (e4: IndexOutOfBoundsException) {
                // Repeats the same three-step fallback when building the handler list throws
                // IndexOutOfBoundsException.
                try {
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                    startActivity(intent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    try {
                        intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main")
                        startActivity(intent)
                        return true
                    } catch (e2: ActivityNotFoundException) {
                        try {
                            val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                            viewIntent.setData(uri)
                            context.startActivity(viewIntent)
                            return true
                        } catch (e5: ActivityNotFoundException) {
                            return false
                        }
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns control to the host. Three activity types resume playback, while
     * FollowDIDetailActivity closes this blog instead. Any other context is ignored.
     */
    private fun onBackClick(view : View){
        if (context is FollowMainActivity) {
            (context as FollowMainActivity).resumePlayback()
        }
        if (context is FollowSentenceNewActivity) {
            (context as FollowSentenceNewActivity).resumePlayback()
        }
        if (context is RAExampleActivity) {
            (context as RAExampleActivity).resumePlayback()
        }
        if (context is FollowDIDetailActivity) {
            (context as FollowDIDetailActivity).closeFollowBlog()
        }
    }

    /**
     * Moves the host on to recording. FollowDIDetailActivity shows its record popup rather than
     * starting a recording directly.
     */
    private fun onNextClick(view: View){
        if (context is FollowMainActivity) {
            (context as FollowMainActivity).startRecording()
        }
        if (context is FollowSentenceNewActivity) {
            (context as FollowSentenceNewActivity).startRecording()
        }
        if (context is RAExampleActivity) {
            (context as RAExampleActivity).startRecording()
        }
        if (context is FollowDIDetailActivity) {
            (context as FollowDIDetailActivity).showRecordPopup()
        }
    }

    /**
     * Configures the WebView and then loads the given URL directly, so this first URL does not
     * pass through handleUrl; only links opened afterwards do.
     */
    fun loadContent(url:String){
        val client: WebChromeClient? = WebChromeClient()
        val settings: WebSettings? = binding?.contentWebView?.settings
        settings?.javaScriptEnabled = true
        settings?.allowFileAccess = true
        settings?.useWideViewPort = true
        settings?.setSupportZoom(true)
        settings?.builtInZoomControls = true
        settings?.setDisplayZoomControls(false)
        settings?.loadWithOverviewMode = true
        settings?.domStorageEnabled = true
        // The cache is bypassed, so each load fetches from the network.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        settings?.blockNetworkImage = false
        binding?.contentWebView?.setWebChromeClient(client)
        binding?.contentWebView?.setWebViewClient(object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                handleUrl(url)
                return true
            }
        })

        binding?.contentWebView?.setWebChromeClient(FollowChromeClient())
        binding?.contentWebView?.loadUrl(url)
    }
    class FollowChromeClient : WebChromeClient()

    /**
     * The whitelist must be ready here, before onViewCreated loads any page whose links reach
     * handleUrl.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blogUrl = arguments?.getString("FOLLOW_BLOG")

        apeInfo = SPUtils.getApeInfo(context)
        if (apeInfo != null) {
            apeInfo?.let { whiteList = it.web_view_white_list }
        }
        /**
         * The fallback is parsed into a List<String> through a TypeToken, because the generic
         * element type cannot be read from a plain class.
         */
        if (whiteList == null) {
            whiteList = gson.fromJson(
                whiteListJson, object : TypeToken<List<String>>() {}.type
            )
        }
    }
    companion object Factory {
        /**
         * The value is stored as Serializable under FOLLOW_BLOG, and onCreate reads it back as a
         * String under the same key.
         */
        fun createInstance(blog: String):FollowBlogFragment{
            val bundle = Bundle()
            bundle.putSerializable("FOLLOW_BLOG",blog)
            val fragment = FollowBlogFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's own layoutInflater and does not attach the view to the container;
        // the fragment manager adds the returned root.
        binding = FollowBlogFragmentBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the binding is dropped, because afterwards this fragment
        // no longer holds a reference to it.
        binding?.contentWebView?.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a missing or empty URL, no page is loaded, but the click listeners below are still
        // set.
        if (!blogUrl.isNullOrEmpty()){
            loadContent(blogUrl!!)
        }
        binding?.title?.setOnClickListener(this::onBackClick)
        binding?.subtitle?.setOnClickListener(this::onNextClick)
    }
}
