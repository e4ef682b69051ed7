/*
 * Renders invitation cards whose content is picked by Invitation.itemType against the three
 * companion constants. The kinds are a school invitation with accept and decline actions, a
 * bind-school card that shows mUser's uuid with copy actions, and an introduction card that loads
 * a page into an embedded WebView. All three share one layout, so each branch sets the visibility
 * of every toggled view. The adapter changes no data itself: every action is forwarded to the
 * InvitationListener supplied by the caller.
 */
package com.rennevio.ui.course.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.SassInviteItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.Invitation
import com.rennevio.utils.AppUniversalConstants
import com.rennevio.utils.DensityUtils

class InvitationAdapter(val context: Context, list: MutableList<Invitation>, val listener: InvitationListener) : BaseRecyclerAdapter<Invitation>(context, list) {

    /**
     * These are the caller's hooks for card actions. The adapter passes the bound Invitation for
     * accept and decline. The copy request carries no argument, so the receiver must find the uuid
     * itself.
     */
    interface InvitationListener {
        fun onInvitationAccepted(invitation: Invitation)
        fun onInvitationDeclined(invitation: Invitation)
        fun onCopyUuidRequested()
    }

    class InvitationHolder(val binding: SassInviteItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The three card kinds still use a single view type. They differ only through visibility and
     * text changes in onBindViewHolder, so one holder can be rebound as any kind.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPage(mWebView: WebView, url: String) {
        mWebView.webChromeClient = WebChromeClient()
        val webSettings: WebSettings = mWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(true)
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.blockNetworkImage = false//图片显示
        webSettings.useWideViewPort = true
        mWebView.loadUrl(url)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InvitationHolder) {
            val invitation = list[position]
            val binding = holder.binding
            when (invitation.itemType) {
                TYPE_INVITE -> {
                    // The invitation card shows all four text views and hides the WebView. tvTitle
                    // acts as the decline action and tvSubtitle as the accept action.
                    binding.tvTime.visibility = View.VISIBLE
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                    binding.tvSubtitle.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvAction.text = context.getString(R.string.tv_sass_invite_title, invitation.school_name)
                    // The gray colour set here and the black set in the bind-school branch
                    // overwrite each other on recycled holders. That is why each branch sets
                    // tvStatus's colour explicitly.
                    binding.tvStatus.setTextColor(context.getColor(R.color.color_gray_4))
                    binding.tvStatus.text = context.getString(R.string.tv_sass_invite_msg)
                    // The bind-school branch attaches a copy listener to tvStatus. Clearing it
                    // here stops a recycled holder from keeping that action on an invitation card.
                    binding.tvStatus.setOnClickListener(null)
                    // Tabs in the resource become &nbsp; before Html.fromHtml, which would
                    // otherwise collapse them. school_name fills the format placeholder.
                    binding.tvTime.text = Html.fromHtml(String.format(context.getString(R.string.tv_sass_invite_school_msg).replace("\t", "&nbsp;"), invitation.school_name))
                    binding.tvSubtitle.text = context.getString(R.string.tv_sass_accept_invite)
                    binding.tvSubtitle.setOnClickListener {
                        listener.onInvitationAccepted(invitation)
                    }
                    binding.tvTitle.setOnClickListener {
                        listener.onInvitationDeclined(invitation)
                    }

                }
                // tvTitle is hidden here, so only tvSubtitle and tvStatus are tappable. Both
                // trigger the same copy request.
                TYPE_BIND_SCHOOL -> {
                    binding.tvTime.visibility = View.VISIBLE
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvSubtitle.visibility = View.VISIBLE
                    binding.tvStatus.setTextColor(context.getColor(R.color.color_black))
                    binding.tvAction.text = context.getString(R.string.tv_sass_bind_school)
                    binding.tvTime.text = context.getString(R.string.tv_sass_bind_school_msg)
                    // Newlines in the resource string are turned into <br/> because Html.fromHtml
                    // would otherwise collapse them. mUser's uuid fills the format placeholder.
                    binding.tvStatus.text = Html.fromHtml(String.format(context.getString(R.string.tv_sass_bind_school_uuid).replace("\n", "<br/>"), mUser?.uuid))
                    binding.tvSubtitle.text = context.getString(R.string.tv_copy_my_uuid)
                    binding.tvSubtitle.setOnClickListener {
                        listener.onCopyUuidRequested()
                    }
                    binding.tvStatus.setOnClickListener {
                        listener.onCopyUuidRequested()
                    }
                }
                // Only tvAction and the WebView remain visible. isEnglish picks which of two fixed
                // pages loadPage opens.
                TYPE_INTRODUCE -> {
                    binding.tvTime.visibility = View.GONE
                    binding.tvStatus.visibility = View.GONE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvSubtitle.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    binding.tvAction.text = context.getString(R.string.tv_sass_introduce)
                    loadPage(binding.webView, if (isEnglish) "https://www.institute-portal.example/blog/mobile/app_contact_institute_portal_en" else "https://www.institute-portal.example/blog/mobile/app_contact_institute_portal_cn")
                }
            }
            // The bottom margin applies to cardView rather than the root, so the spacing is inside
            // each item's layout. For the last card, navigationBarHeight plus 24 is passed to
            // dp2px as a dp value. For example, a height of 48 gives 72 dp, which is then
            // converted to pixels. Every other card gets 12 dp.
            val layoutParams = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
            if (position == itemCount - 1) {
                layoutParams.bottomMargin =
                    DensityUtils.dp2px(context, AppUniversalConstants.INSTANCE.navigationBarHeight + 24f)
            } else {
                layoutParams.bottomMargin = DensityUtils.dp2px(context, 12f)
            }
            binding.cardView.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SassInviteItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return InvitationHolder(binding)
    }

    /**
     * These values are compared with Invitation.itemType in onBindViewHolder and have no
     * connection to getItemViewType, which always returns 0.
     */
    companion object {
        const val TYPE_INVITE: Int = 0
        const val TYPE_BIND_SCHOOL: Int = 1
        const val TYPE_INTRODUCE: Int = 2
    }

}
