/*
 * Shows a paged message list, filtered by a row of category tags, to logged-in users only; anyone
 * else is sent to login and the screen is finished. MessageListPresenter does the loading and
 * calls back onTagsLoaded and onMessageListLoaded. The refresh listeners, tag clicks and result
 * callback share category, minHeight and hasMore. Each request passes the current category and
 * minHeight, and each result sets hasMore.
 */
package com.rennevio.ui.message.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.MessageListActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.message.adapter.MessageListAdapter
import com.rennevio.ui.message.adapter.MsgTagAdapter
import com.rennevio.ui.message.entity.MessageInfo
import com.rennevio.ui.message.entity.MessageListInfo
import com.rennevio.ui.message.entity.MsgTag
import com.rennevio.ui.message.presenter.MessageDeletePresenter
import com.rennevio.ui.message.presenter.MessageListPresenter
import com.branelix.api.rxjava.BaseSubscriber
import view.MessageListView

open class MessageListActivity : BaseActivity(), MessageListView {
    private var messagePresenter: MessageListPresenter? = null
    private var binding: MessageListActivityBinding? = null
    private var messages: MutableList<MessageInfo>? = null
    private var messageAdapter: MessageListAdapter? = null
    var tagPresenter: MessageDeletePresenter? = null

    private var tagAdapter: MsgTagAdapter? = null
    private var hasMore = false
    /**
     * Starting filter; onTagsLoaded preselects the tag whose category equals it.
     */
    private var category = "total"
    /**
     * Only the first onResume opens the loading dialog.
     */
    private var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageListActivityBinding.inflate(layoutInflater)
        messagePresenter = MessageListPresenter(context, this)
        tagPresenter = MessageDeletePresenter(context)
        setContentView(binding!!.root)
        val user = userInfo
        // Returning before initViews leaves the refresh listeners and layout managers unset when
        // the user is not logged in.
        if (user == null || !user.isLogin()) {
            AppNavigator.navigateToLogin(context, null)
            appManager?.finishActivity(this)
            return
        }
        initViews()
        setRefreshListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the list and adapter references when the screen is destroyed.
        messages?.clear()
        messages = null
        if (messageAdapter != null) {
            messageAdapter!!.clearList()
            messageAdapter = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            BaseSubscriber.openCurrentLoadingDialog()
            firstLoad = false
        } else {
            BaseSubscriber.closeCurrentLoadingDialog()
        }
        messagePresenter?.loadNotifications()
        // Every resume reloads from minHeight 1, the value that onMessageListLoaded treats as a
        // fresh first page.
        minHeight = 1
        BaseSubscriber.closeCurrentLoadingDialog()
        messagePresenter?.loadMessagePage(category, minHeight, maxHeight)
    }
    private fun setRefreshListeners() {
        // Pull down: reload the first page
        binding?.refreshLayout?.setOnRefreshListener {
            minHeight = 1
            messagePresenter!!.loadMessagePage(category, minHeight, maxHeight)
        }
        // Pull up: load the next page while more pages remain
        binding?.refreshLayout?.setOnLoadMoreListener {
            // hasMore comes from the last result; when it is false, no request is made and
            // finishLoadMore only stops the indicator.
            if (hasMore) {
                minHeight += 1
                messagePresenter?.loadMessagePage(category, minHeight, maxHeight)
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
        }
    }

    private fun initViews() {
        applyStatusBarPaddingDefault(binding?.messageHeader?.layoutRight)
        applyBottomInset(binding?.recyclerFirst)
        binding?.messageHeader?.textLeft?.text = context.getString(R.string.tv_msg_centre)
        // Tags are laid out five per row.
        binding?.recyclerSecond?.layoutManager = GridLayoutManager(context, 5)
        binding?.recyclerFirst?.layoutManager = LinearLayoutManager(context)
        binding?.messageHeader?.layoutTitle?.setOnClickListener { appManager?.finishActivity(this@MessageListActivity) }
    }

    override fun onTagsLoaded(tags: List<MsgTag>?) {
        if (tags.isNullOrEmpty()) return
        for (tag in tags) {
            // Only the first tag matching the current category is marked, so the highlighted tag
            // matches the filter that requests use.
            if (category == tag.category) {
                tag.setSelected(true)
                break
            }
        }
        tagAdapter = MsgTagAdapter(context, tags) { tag ->
            tag?.let {
                category = it.category
                minHeight = 1
                messagePresenter?.loadMessagePage(category, minHeight, maxHeight)
            }
        }
        binding?.recyclerSecond?.adapter = tagAdapter
    }

    override fun onMessageListLoaded(messageResult: MessageListInfo) {
        // Both indicators are stopped, since either gesture may have started this load.
        binding?.refreshLayout?.finishLoadMore()
        binding?.refreshLayout?.finishRefresh()
        messages = messageResult.notifications
        // For example, current_page 2 of total_pages 3 sets hasMore to true, and 3 of 3 sets it to
        // false.
        hasMore = messageResult.page_info.current_page < messageResult.page_info.total_pages
        if (messages != null && messages!!.size > 0) {
            // A later page goes to updateList on the existing adapter, while page 1 builds a new
            // adapter that replaces the shown list.
            if (messageResult.page_info.current_page == null || messageResult.page_info.current_page != 1) {
                messageAdapter?.updateList(messages)
            } else {
                messageAdapter = MessageListAdapter(context, messages)
                binding?.recyclerFirst?.adapter = messageAdapter
            }
            messageAdapter?.notifyDataSetChanged()
        } else {
            // An empty result clears the list and discards the adapter, so the next page-1 result
            // creates a fresh one.
            messageAdapter?.clearList()
            messageAdapter?.notifyDataSetChanged()
            messageAdapter = null
        }
    }
}
