/*
 * Shows a refreshable list of the user's saved word books for one word type and parent id, both
 * read from the launching intent along with the screen title. onCreate creates the view model,
 * binds it to the layout, reads the extras, wires the views, then requests the books.
 * Pull-to-refresh repeats that same request. Results arrive through the wordBooks LiveData
 * observer, which ends the refresh animation and then either shows the empty placeholder or builds
 * a new adapter for the data. The extras must be read before setupViews runs, because the title
 * and the refresh listener use them.
 */
package com.rennevio.ui.word.view.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.MyWordListBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.word.adapter.MyWordAdapter
import com.rennevio.ui.word.entity.MyWordViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyWordListActivity : BaseActivity() {

    private var wordViewModel: MyWordViewModel? = null
    private var binding: MyWordListBinding? = null
    private var adapter: MyWordAdapter? = null
    private val titleText by lazy { findViewById<TextView>(R.id.tv_title) }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.srl_content) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_content) }
    private val leftLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val nullLayout by lazy { findViewById<LinearLayout>(R.id.ll_null) }
    private val nullText by lazy { findViewById<TextView>(R.id.tv_null) }
    private val topLayout by lazy { findViewById<LinearLayout>(R.id.ll_top) }
    private var wordType: String? = null
    private var parentId: Int? = null
    private var wordTitle: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstanceFactory builds the view model through its no-argument constructor, and the
        // provider keeps the same instance for this activity across configuration changes.
        wordViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MyWordViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.my_word_list_activity)
        binding?.wordViewModel = wordViewModel
        binding?.lifecycleOwner = this
        wordType = intent.getStringExtra("WORD_TYPE")
        // getIntExtra falls back to 0 when the extra is absent, so parentId is never null here.
        parentId = intent.getIntExtra(EXTRA_PARENT_ID, 0)
        wordTitle = intent.getStringExtra(EXTRA_WORD_TITLE)
        setupViews()
        wordViewModel?.getMyWordBook(wordType!!, parentId!!)
    }

    private fun setupViews() {
        applyStatusBarPaddingDefault(topLayout)
        applyBottomInset(recyclerView)
        titleText.text = wordTitle
        nullText.text = getString(R.string.tv_null_not_word_my)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
                wordViewModel?.getMyWordBook(wordType!!, parentId!!)
            }
        leftLayout.setOnClickListener { appManager.finishActivity(this) }

        recyclerView.layoutManager = LinearLayoutManager(context)
        // Every emission goes through this observer, so a manual refresh and the first load update
        // the list the same way.
        wordViewModel?.wordBooks?.observe(this) { data ->
            refreshLayout.finishRefresh()
            if (data == null || data.isEmpty()) {
                nullLayout.visibility = View.VISIBLE
                // An empty result clears the existing adapter rather than replacing it; before any
                // non-empty result has arrived, adapter is still null and these ?. calls do
                // nothing.
                adapter?.clearList()
                adapter?.notifyDataSetChanged()
            } else {
                nullLayout.visibility = View.GONE
                for (wordType in data) {
                    // Inside this loop wordType is the list item and this.wordType is the
                    // activity's field, so each item is stamped with the type this screen was
                    // opened for.
                    wordType.wordModel = this.wordType
                }
                // Each non-empty result gets a brand-new adapter attached to the RecyclerView
                // instead of updating the old one.
                adapter = MyWordAdapter(context, data)
                recyclerView.adapter = adapter
            }
        }
    }
}
