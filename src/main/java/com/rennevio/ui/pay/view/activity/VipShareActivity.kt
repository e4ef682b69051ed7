/*
 * Builds the VIP invite-and-share screen: it shows the user's earnings and invitation counts, an
 * earnings list, a descriptive blog text, and sends a share link through whichever channel the
 * user picks. onCreate creates three presenters with this activity as their view, starts their
 * loads, and their results come back through the view callbacks at the end, which fill the layout
 * or store share texts in shareWay. A tap on the share button opens the channel popup only when
 * the cached userInfo is not "unverified"; otherwise it refreshes the user from the server and
 * onUserInfoLoaded chooses between the verification dialog and the popup.
 */
package com.rennevio.ui.pay.view.activity

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.VipShareActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.presenter.UserInfoPresenter
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.ui.pay.adapter.ShareEarnAdapter
import com.rennevio.ui.pay.entity.BlogInfo
import com.rennevio.ui.pay.entity.MyShareEarn
import com.rennevio.ui.pay.entity.ShareEarnEntity
import com.rennevio.ui.pay.entity.ShareWay
import com.rennevio.ui.pay.presenter.BlogInfoPresenter
import com.rennevio.ui.pay.presenter.ShareEarnPresenter
import com.rennevio.utils.ShareCostomUtils
import com.rennevio.utils.TextViewUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.branelix.api.ApiEndpoints
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.ToastUtils
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import app.view.UserInfoView
import app.view.pay.BlogView
import app.view.pay.ShareEarnView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 分享赚钱分享页
 *
 */
class VipShareActivity : BaseActivity(), ShareEarnView, UserInfoView, BlogView {

    companion object {
        const val EMPTY_STRING = ""

        /**
         * Form-encodes a value as UTF-8 so it can sit inside a query string, for example "a b@c"
         * becomes "a+b%40c". A null input gives the empty string instead of throwing, and an
         * encoding failure also falls back to the empty string after logging the stack trace.
         */
        fun encodeUrl(url: String?): String {
            return try {
                url?.let { URLEncoder.encode(it, "UTF-8") } ?: EMPTY_STRING
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                EMPTY_STRING
            }
        }
    }

    /**
     * Set once in onCreate before any other method touches views; every view access goes through
     * ?. so a null binding silently skips the update.
     */
    private var binding: VipShareActivityBinding? = null
    /**
     * Each presenter receives this activity as its view, so its results arrive in the matching
     * override below rather than as return values.
     */
    private var earnPresenter: ShareEarnPresenter? = null
    private var homePresenter: UserInfoPresenter? = null
    private var sharePresenter: BlogInfoPresenter? = null
    /**
     * Server-supplied per-channel title, text, URL and image; it stays null until onShareWay
     * delivers a non-null value, and every share branch then falls back to locally built defaults.
     */
    private var shareWay: ShareWay? = null
    private var sharePopup: ShareUIPupwindow? = null
    /**
     * Kept as a field so the dialog's button listeners, which run later, can dismiss the instance
     * created in showVerifyDialog.
     */
    private var toastDialog: ToastDialogV2? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated and the presenters created before initViews and the loads
        // below, since both read binding and the presenters.
        binding = VipShareActivityBinding.inflate(layoutInflater)
        earnPresenter = ShareEarnPresenter(context, this)
        homePresenter = UserInfoPresenter(context, this)
        sharePresenter = BlogInfoPresenter(context, this)

        setContentView(binding?.root)

        // Labels are filled with zero placeholders first, so the screen has text before the
        // earnings callback replaces it.
        initViews()

        // The three loads are fired back to back without waiting on each other; their callbacks
        // may arrive in any order, and each only touches its own views or field.
        earnPresenter?.apply {
            loadRecentEarnings()
            // Arguments are passed as written: an empty string, 1 and 3.
            loadShareEarn("", 1, 3)
            loadShareWays()
        }

        sharePresenter?.loadSharingDescription()

        // Subscribed after the loads so a later login event can refresh the cached user that the
        // share button depends on.
        subscribeUserInfo()
    }

    /**
     * Listens on the app-wide RxBus for UserInfoEvent and stores the subscription in the inherited
     * subscription field.
     */
    private fun subscribeUserInfo() {
        val rxBus = RxBus.getDefault()
        subscription =
            rxBus.toObservable(UserInfoEvent::class.java).subscribe {
                // Null events and any userType other than the exact string "user_lgoin" are
                // ignored; a match reloads the cached user from shared preferences so later shares
                // use the new identity.
                if (it != null) {
                    if ("user_lgoin" == it.userType) {
                        userInfo = SPUtils.getUserInfo(context)
                    }
                }

            }
    }

    private fun initViews() {
        // The action bar gets a blue background and default status-bar padding so its content is
        // not drawn under the status bar.
        binding?.toolbarBinding?.actionBar?.setBackgroundResource(R.color.color_blue)
        applyStatusBarPaddingDefault(binding?.toolbarBinding?.actionBar)
        binding?.toolbarBinding?.centerText?.text = context.getString(R.string.tv_invite_friend_for_vip)


        binding?.posterRecycler?.layoutManager = LinearLayoutManager(context)
        binding?.styleRecycler?.layoutManager = LinearLayoutManager(context)

        // Each label is formatted from a string resource with a count of 0 and rendered as HTML,
        // so the resource may contain markup.
        binding?.weiboLabel?.text =
            Html.fromHtml(String.format(context.getString(R.string.tv_left_vip_time), 0))
        binding?.qqLabel?.text =
            Html.fromHtml(String.format(context.getString(R.string.tv_left_vip_time), 0))
        binding?.copyLabel?.text =
            Html.fromHtml(String.format(context.getString(R.string.tv_invite_person), 0))
        binding?.toolbarBinding?.headerLayout?.setOnClickListener {
            // Closes this screen through the inherited app manager rather than calling finish
            // directly.
            appManager?.finishActivity(this)
        }
        binding?.moreLayout?.setOnClickListener {
            AppNavigator.toMorePage(context, null)
        }
        // If userInfo is null the tap does nothing. A user whose verification_status is anything
        // other than "unverified" sees the popup at once; an "unverified" user triggers a server
        // reload, and the decision is made again in onUserInfoLoaded with fresh data.
        binding?.shareButton?.setOnClickListener {
            userInfo?.let {
                if ("unverified" != it.verification_status) {
                    showSharePopup()
                } else {
                    homePresenter?.loadUserInfo()
                }
            }
        }
    }

    /**
     * Creates a new popup on every call, anchored to posterLabel with theme "SHARE_THEME_2", and
     * receives the chosen channel through the callback. It needs a non-null userInfo, since the
     * title and both URLs read it with !!.
     */
    private fun showSharePopup() {
        sharePopup = ShareUIPupwindow()
        sharePopup?.showPupWindow(
            context,
            "SHARE_THEME_2",
            binding?.posterLabel
        ) { shareUiConfig ->
                if (shareUiConfig != null) {
                    // The nickname is cut to its first five characters before being placed in the
                    // title; "Alexander" becomes "Alexa", a nickname of five or fewer characters
                    // is used whole, and an empty nickname leaves an empty slot.
                    var shareTitle =
                        String.format(
                            context.getString(R.string.tv_apeuni_share_title),
                            if (TextUtils.isEmpty(userInfo!!.nickname)) "" else if (userInfo!!.nickname.length > 5) userInfo!!.nickname.substring(
                                0,
                                5
                            ) else userInfo!!.nickname
                        )
                    // These title, message, image and URL values are only defaults; each channel
                    // branch below replaces them with the matching shareWay entry when the server
                    // sent one.
                    var shareMsg = context.getString(R.string.tv_apeuni_share_msg)
                    var shareImg = "https://cdn.example/public/images/sharing/sharing_1.png"
                    // Two-step format: the inner format fills %1$s with the user's uuid and %2$s
                    // with the language into the callback path built from the web base URL, and
                    // the outer format inserts that whole string into the WeChat OAuth authorize
                    // URL's redirect_uri.
                    var shareUrl = String.format(

                        "https://open.weixin.qq.com/connect/oauth2/authorize?appid=WECHAT_APP_ID&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=STATE&connect_redirect=1#wechat_redirect",
                        String.format(
                            ApiEndpoints.getBaseWebUrlAppend(
                                "users/wechat_login/authorize_callback?redirect=/pte/share_vip?code=%1\$s&channel=wechat&locale=%2\$s",
                                isEnglish
                            ), userInfo!!.uuid, language
                        )
                    )
                    // link to the share page for the chosen channel
                    var webUrl = String.format(
                        ApiEndpoints.getBaseUrlAppend(
                            "pte/share_vip?code=%1\$s&locale=%2\$s&channel=%3\$s",
                            isEnglish
                        ), userInfo!!.uuid, language, shareUiConfig.shareType
                    )

                    // A shareType with no matching branch falls through and nothing is shared. The
                    // three WeChat branches and the two QQ branches use four arguments in the same
                    // order: title, URL, image, message.
                    when (shareUiConfig.shareType) {
                        "SHARE_WECHAT" -> {
                            // When shareWay.wechat exists, all four values are taken from it,
                            // including its url, which replaces the OAuth link built above.
                            shareWay?.wechat?.let {
                                shareTitle = it.title
                                shareMsg = it.content
                                shareUrl = it.url
                                shareImg = it.image_url
                            }
                            ShareCostomUtils.shareWeChat(
                                context,
                                shareTitle,
                                shareUrl,
                                shareImg,
                                shareMsg
                            )
                        }
                        "SHARE_WECHATMOMENTS" -> {
                            // Same override as the WeChat chat branch, so chat and moments share
                            // one set of texts.
                            shareWay?.wechat?.let {
                                shareTitle = it.title
                                shareMsg = it.content
                                shareUrl = it.url
                                shareImg = it.image_url
                            }

                            ShareCostomUtils.shareWechatMoments(
                                context,
                                shareTitle,
                                shareUrl,
                                shareImg,
                                shareMsg
                            )
                        }
                        "SHARE_QQ" -> {
                            // This local shareUrl hides the outer one inside the branch and sets
                            // channel to "qq" instead of the raw shareType; shareWay.qq can still
                            // replace it.
                            var shareUrl = String.format(
                                ApiEndpoints.getBaseUrlAppend(
                                    "pte/share_vip?code=%1\$s&locale=%2\$s&channel=%3\$s",
                                    isEnglish
                                ), userInfo!!.uuid, language, "qq"
                            );
                            shareWay?.qq?.let {
                                shareTitle = it.title
                                shareMsg = it.content
                                shareUrl = it.url
                                shareImg = it.image_url
                            }
                            ShareCostomUtils.shareQQ(
                                context,
                                shareTitle,
                                shareUrl,
                                shareImg,
                                shareMsg
                            )
                        }
                        "SHARE_QZONE" -> {
                            // Same as the QQ branch, so QZone also reports channel "qq" and uses
                            // the qq texts from shareWay.
                            var shareUrl = String.format(
                                ApiEndpoints.getBaseUrlAppend(
                                    "pte/share_vip?code=%1\$s&locale=%2\$s&channel=%3\$s",
                                    isEnglish
                                ), userInfo!!.uuid, language, "qq"
                            );
                            shareWay?.qq?.let {
                                shareTitle = it.title
                                shareMsg = it.content
                                shareUrl = it.url
                                shareImg = it.image_url
                            }
                            ShareCostomUtils.shareQZon(
                                context,
                                shareTitle,
                                shareUrl,
                                shareImg,
                                shareMsg
                            )
                        }
                        "SHARE_WECHATFAVORITE" -> {
                            // Favorites reuse the WeChat texts too, falling back to the OAuth link
                            // when shareWay.wechat is absent.
                            shareWay?.wechat?.let {
                                shareTitle = it.title
                                shareMsg = it.content
                                shareUrl = it.url
                                shareImg = it.image_url
                            }
                            ShareCostomUtils.shareWechatFavorite(
                                context,
                                shareTitle,
                                shareUrl,
                                shareImg,
                                shareMsg
                            )
                        }
                        "weibo" -> {
                            // From here on, branches start from shareTitle and webUrl rather than
                            // the OAuth link, and the message gets a tab plus the tv_point_to_get
                            // string appended.
                            var msg = shareTitle
                            var shareUrl = webUrl
                            // Only title, URL and image are overridden here; the content field of
                            // the weibo entry is not read.
                            shareWay?.let { it ->
                                it.weibo?.let {
                                    msg = it.title
                                    shareUrl = it.url
                                    shareImg = it.image_url
                                }
                            }
                            ShareCostomUtils.shareSinaShare(
                                context,
                                msg + "\t" + getString(R.string.tv_point_to_get),
                                shareUrl,
                                shareImg
                            )
                        }
                        "messenger" -> {
                            // Messenger has no dedicated helper; the text and the URL are joined
                            // with a newline into one message for sysPointShare, which is given
                            // the package name "com.facebook.orca" and the tv_share_more string.
                            var msg = shareTitle
                            var shareUrl = webUrl
                            shareWay?.let { it ->
                                it.messenger?.let {
                                    msg = it.title
                                    shareUrl = it.url
                                }
                            }

                            ShareCostomUtils.sysPointShare(
                                context,
                                msg + "\t" + getString(R.string.tv_point_to_get) + "\n" + shareUrl,
                                context.getString(R.string.tv_share_more), "com.facebook.orca"
                            )
                        }
                        "telegram" -> {
                            // Like the weibo branch, this one takes title, URL and image from its
                            // entry and ignores its content.
                            var msg = shareTitle
                            var shareUrl = webUrl
                            shareWay?.let { it ->
                                it.telegram?.let {
                                    msg = it.title
                                    shareUrl = it.url
                                    shareImg = it.image_url
                                }
                            }

                            ShareCostomUtils.shareTelegram(
                                context,
                                msg + "\t" + getString(R.string.tv_point_to_get),
                                shareUrl,
                                shareImg
                            )
                        }
                        "line" -> {
                            // Only title and URL come from shareWay.line; shareLine receives no
                            // context, image or extra message.
                            var msg = shareTitle
                            var shareUrl = webUrl
                            shareWay?.let { it ->
                                it.line?.let {
                                    msg = it.title
                                    shareUrl = it.url
                                }
                            }

                            ShareCostomUtils.shareLine(
                                msg + "\t" + getString(R.string.tv_point_to_get),
                                shareUrl
                            )
                        }
                        "facebook" -> {
                            // Same shape as the line branch, using shareWay.facebook for title and
                            // URL.
                            var msg = shareTitle
                            var shareUrl = webUrl
                            shareWay?.let { it ->
                                it.facebook?.let {
                                    msg = it.title
                                    shareUrl = it.url
                                }
                            }

                            ShareCostomUtils.shareFacebook(
                                msg + "\t" + getString(R.string.tv_point_to_get),
                                shareUrl
                            )
                        }
                        "whatsapp" -> {
                            // WhatsApp is the only branch from weibo on that also takes content
                            // from shareWay, passing it as a separate message argument between the
                            // title text and the URL.
                            var msg = shareTitle
                            var shareUrl = webUrl
                            shareWay?.let { it ->
                                it.whatsapp?.let {
                                    msg = it.title
                                    shareUrl = it.url
                                    shareMsg = it.content
                                }
                            }

                            ShareCostomUtils.shareWhatsApp(
                                msg + "\t" + getString(R.string.tv_point_to_get),
                                shareMsg,
                                shareUrl
                            )
                        }
                        "other" -> {
                            // The generic system share never consults shareWay; it always sends
                            // the default title, the point text and webUrl on a new line.
                            val msg =
                                shareTitle + "\t" + getString(R.string.tv_point_to_get) + "\n" + webUrl
                            ShareCostomUtils.sysShare(
                                context,
                                msg,
                                context.getString(R.string.tv_share_more)
                            )
                        }
                        "copy" -> {
                            // The toast is shown before copying. The copied text is the title, a
                            // tab, the point string and the URL, with no separator placed between
                            // the last two.
                            var msg = shareTitle
                            var shareUrl = webUrl
                            shareWay?.let { it ->
                                it.copy?.let {
                                    msg = it.title
                                    shareUrl = it.url
                                }
                            }

                            ToastUtils.getInstance(context).shortToast(R.string.tv_copied_new)
                            TextViewUtils.copy(
                                context,
                                msg + "\t" + getString(R.string.tv_point_to_get) + shareUrl
                            )
                        }
                    }
                }
            }
    }

    /**
     * Builds a two-button titled dialog whose text and main action depend on whether the user's
     * setup marks phone verification. For example, a user with isPhone_verification true is sent
     * to the phone verification screen; any other user, including one with no setup, gets the
     * email confirmation web page.
     */
    private fun showVerifyDialog() {
        var toastBuilder = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_inform_space))
        toastBuilder = toastBuilder.setMessage(
            if (userInfo?.setup?.isPhone_verification == true)
                getString(R.string.tv_join_after_vertify_phone)
            else
                getString(R.string.tv_join_after_vertify_email)
        )
            .setMainBtnText(context.getString(R.string.tv_verify_now))
            .setSecondaryBtnText(context.getString(R.string.tv_close_null))
            .setMainClickListener {
                if (userInfo?.setup?.isPhone_verification == true) {
                    AppNavigator.toVerifyPhone(context)
                } else {
                    // Reuses the inherited bundle field rather than a local variable, passing the
                    // title and URL to the web view under "web_title" and "web_url".
                    bundle = Bundle()
                    bundle.putSerializable(
                        "web_title",
                        getString(R.string.tv_verfity_email)
                    )
                    // Placeholders are filled only after the base web URL is prepended: %1$s
                    // receives the URL-encoded email, so characters such as @ or + survive in the
                    // query, and %2$s receives the language.
                    var url = "users/confirmation/new?user_detail=%1\$s&platform=mobile&locale=%2\$s"
                    url = ApiEndpoints.getBaseWebUrlAppend(
                        url, isEnglish
                    )
                    url = String.format(
                        url,
                        encodeUrl(userInfo!!.email), language
                    )
                    bundle.putSerializable(
                        "web_url",
                        url
                    )
                    AppNavigator.toWebView(context, bundle)
                }
                // Both buttons dismiss the dialog; the main button does so after starting the
                // navigation.
                toastDialog?.dismiss()
            }.setSecondaryClickListener {
                toastDialog?.dismiss()
            }
        // toastDialog is assigned only here, but the listeners read it at click time, so it is
        // already set when either button is pressed.
        toastDialog = toastBuilder.create()
        toastDialog?.show()
    }

    /**
     * A null result keeps any previously stored shareWay, so the share branches go on using either
     * that value or their local defaults.
     */
    override fun onShareWay(w: ShareWay?) {
        w?.let {
            shareWay = it
        }
    }

    /**
     * A null or empty list leaves styleRecycler in its current visibility; a non-empty one makes
     * it visible with a new adapter in TYPE_TOP mode.
     */
    override fun onShareEarnList(data: List<ShareEarnEntity>?) {
        if (!data.isNullOrEmpty()) {
            binding?.styleRecycler?.visibility = View.VISIBLE
            binding?.styleRecycler?.adapter = ShareEarnAdapter(
                context,
                data, ShareEarnAdapter.TYPE_TOP
            )
        }
    }

    /**
     * A null result leaves the zero placeholders from initViews in place. Otherwise the three
     * labels are reformatted with remaining_hours, total_bonus and invitation_count.
     */
    override fun onMyShareEarn(earn: MyShareEarn?) {
        earn?.let { myShareEarn ->
            binding?.weiboLabel?.text = Html.fromHtml(
                String.format(
                    context.getString(R.string.tv_left_vip_time),
                    myShareEarn.remaining_hours
                )
            )
            // qqLabel uses the same tv_left_vip_time resource as weiboLabel, but fills it with
            // total_bonus.
            binding?.qqLabel?.text = Html.fromHtml(
                String.format(
                    context.getString(R.string.tv_left_vip_time),
                    myShareEarn.total_bonus
                )
            )
            binding?.copyLabel?.text = Html.fromHtml(
                String.format(
                    context.getString(R.string.tv_invite_person),
                    myShareEarn.invitation_count
                )
            )

            // posterRecycler and copyLayout are shown alternately: a non-empty detail list shows
            // the personal earnings list in TYPE_MINE mode and hides copyLayout, while a null or
            // empty one does the reverse.
            val detail = myShareEarn.detail
            if (detail != null && detail.size > 0) {
                binding?.posterRecycler?.visibility = View.VISIBLE
                binding?.copyLayout?.visibility = View.GONE
                binding?.posterRecycler?.adapter = ShareEarnAdapter(
                    context,
                    detail, ShareEarnAdapter.TYPE_MINE
                )
            } else {
                binding?.posterRecycler?.visibility = View.GONE
                binding?.copyLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * formatted_body is rendered as HTML into wechatLabel, while summary is shown as plain text; a
     * null blog changes nothing.
     */
    override fun onBlogInfoLoaded(blog: BlogInfo?) {
        blog?.let {
            binding?.wechatLabel?.text = Html.fromHtml(it.formatted_body)
            binding?.footerLabel?.text = it.summary
        }
    }

    /**
     * Called after the share button asks for a refresh. It needs the cached userInfo, because only
     * verification_status and phone are copied from the server result into it; the rest of the
     * cached object is kept.
     */
    override fun onUserInfoLoaded(info: UserInfo?) {
        if (userInfo == null) {
            return
        }
        info?.let {
            userInfo!!.verification_status = info.verification_status
            userInfo!!.phone = info.phone
            // The merged user is serialized with Gson and saved under "user_key" in the private
            // "user_file" preferences, so the new verification state survives a restart.
            val map: HashMap<String, String?> = HashMap()
            map["user_key"] = Gson().toJson(userInfo)
            SPUtils.saveDatas(
                Utils.context, "user_file",
                Context.MODE_PRIVATE, map
            )
            // The check uses the fresh server status: still "unverified" opens the verification
            // dialog, any other value opens the share popup the user originally asked for.
            if ("unverified" == it.verification_status) {
                showVerifyDialog()
            } else {
                showSharePopup()
            }
        }
    }
}
