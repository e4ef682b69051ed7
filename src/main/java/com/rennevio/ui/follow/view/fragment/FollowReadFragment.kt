package com.rennevio.ui.follow.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.rennevio.R
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.follow.adapter.MaterialAdapter
import com.rennevio.ui.follow.entity.FollowMaterial
import com.rennevio.ui.follow.view.activity.FollowReadMaterialActivity
import com.rennevio.utils.param.ParamUtils
import follow.FollowService

/**
 * One page of the Describe-Image materials of a question: every user's, or the user's own (mine).
 * The host shows the official materials of the first page above the pages.
 */
class FollowReadFragment : BaseFragment() {
    private var mine = false
    private var diNum: Int = -1
    private var hasMore = false
    private val materials = ArrayList<Any>()
    private var listView: RecyclerView? = null
    private var emptyView: TextView? = null
    private val service: FollowService by lazy { FollowService() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mine = arguments?.getBoolean(ARG_MINE, false) ?: false
        diNum = arguments?.getInt(ARG_DI_NUM, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.follow_read_fragment, container, false)
        listView = root.findViewById(R.id.rv_content)
        emptyView = root.findViewById(R.id.tv_null)
        listView?.layoutManager = LinearLayoutManager(context)
        listView?.adapter = MaterialAdapter(context, materials)
        return root
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun refresh() {
        firstPage = 1
        load()
    }

    fun loadMore() {
        if (hasMore) {
            firstPage++
            load()
        } else {
            (activity as? FollowReadMaterialActivity)?.refreshComplete()
        }
    }

    private fun load() {
        val params = ArrayMap<String, Any>()
        params["num"] = diNum
        params["is_mine"] = mine
        params["page"] = firstPage
        params["page_size"] = pageSize
        service.getMaterials(BaseSubscriber<BaseEntity<FollowMaterial>>(context, { onMaterials(it as BaseEntity<FollowMaterial>) },
            { if (firstPage > 1) firstPage--; (activity as? FollowReadMaterialActivity)?.refreshComplete() }), ParamUtils.convertParam(params))
    }

    private fun onMaterials(entity: BaseEntity<FollowMaterial>) {
        val host = activity as? FollowReadMaterialActivity
        host?.refreshComplete()
        val data = entity.data ?: return
        hasMore = data.page_info.current_page < data.page_info.total_pages
        if (firstPage == 1) {
            materials.clear()
            host?.showMaterials(data.official)
        }
        materials.addAll(data.materials)
        listView?.adapter?.notifyDataSetChanged()
        emptyView?.visibility = if (materials.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_MINE = "IS_MINE"
        private const val ARG_DI_NUM = "DI_NUM"

        fun newInstance(mine: Boolean, diNum: Int?): FollowReadFragment {
            val fragment = FollowReadFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_MINE, mine)
            bundle.putSerializable(ARG_DI_NUM, diNum ?: -1)
            fragment.arguments = bundle
            return fragment
        }
    }
}
