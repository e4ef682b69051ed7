/*
 * Shows the courses of one course group for the type passed in the intent, with an optional row of
 * tags that switch the listing and a list that refreshes and pages on pull. initViews takes the
 * first tag from the type and calls loadCourses, which sends the request to CourseGroupPresenter.
 * The presenter answers through showCourseGroup, which fills the header, builds the tag row once,
 * and either replaces or extends the course list. The inherited minHeight counts pages: refresh
 * and tag clicks set it to 1, load-more raises it by one, and showCourseGroup reads it to choose
 * between a new adapter and an update.
 */
package com.rennevio.ui.course.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.CourseListActivityBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.adapter.CourseListAdapter
import com.rennevio.ui.course.adapter.CourseTagAdapter
import com.rennevio.ui.course.entity.CourseGroup
import com.rennevio.ui.course.entity.CourseInfo
import com.rennevio.ui.course.presenter.CourseGroupPresenter
import course.callback.CourseCallback

open class CourseListActivity : BaseActivity(), CourseCallback {

    /**
     * Created with this activity as its callback, so its results arrive in showCourseGroup.
     */
    private var presenter: CourseGroupPresenter? = null

    private var binding: CourseListActivityBinding? = null
    private var courseType: String? = null
    /**
     * Tag used by refresh and load-more; it starts as courseType and changes when a tag is
     * clicked.
     */
    private var currentTag: String? = null
    private var adapter: CourseListAdapter? = null
    private var currentCourse: CourseInfo? = null
    /**
     * Cleared once the tag row has been built, so later pages and refreshes keep the row and its
     * selection.
     */
    private var firstLoad = true
    /**
     * Set from each response's page info and checked before load-more asks for another page.
     */
    private var hasMorePages: Boolean = false

    companion object {
        /**
         * These four skill types are the ones loadCourses sends to loadCourseGroupsByTag instead
         * of queryCourseGroups.
         */
        const val TYPE_SPEAKING = "speaking"
        const val TYPE_WRITING = "writing"
        const val TYPE_READING = "reading"
        const val TYPE_LISTENING = "listening"
        /**
         * Intent key whose string value becomes courseType.
         */
        const val EXTRA_COURSE_TYPE = "COURSE_TYPE"
    }

    /**
     * The binding and presenter must exist before initViews runs, because initViews touches the
     * binding's views and makes the first load through the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseType=intent.getStringExtra(EXTRA_COURSE_TYPE)
        binding=CourseListActivityBinding.inflate(layoutInflater)
        presenter=CourseGroupPresenter(context,this)

        setContentView(binding!!.root)
        initViews()
        bindRefreshListeners()
    }

    private fun initViews() {
        // Passed as the last argument to every load request in this activity.
        maxHeight=15
        binding?.titleBar?.let {
            it.actionBar.setBackgroundResource(R.color.color_white)
            applyStatusBarPadding(it.actionBar, true)
            it.backIcon.setImageResource(R.drawable.ic_back_black)
            it.headerLayout.setOnClickListener {
                appManager?.finishActivity(this)
            }
        }
        // Tags are laid out four per row, and courses one per row.
        binding?.secondList?.setLayoutManager(GridLayoutManager(context,4))
        binding?.courseList?.setLayoutManager(LinearLayoutManager(context))
        currentTag=courseType

        // No request is made when the intent carried no type.
        currentTag?.let {
            loadCourses(it)
        }
    }

    override fun showCourseInfo(info: CourseInfo?) {

    }

    override fun showCourseGroup(group: CourseGroup?) {
        // Both spinners stop first, so they also end when the group is null or empty and nothing
        // else changes.
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()

        if(group!=null&&group.groups.isNullOrEmpty().not()) {
                // Only the first group in the response is shown.
                currentCourse=group.groups[0]
            currentCourse?.let {
                binding?.subtitleText?.text=it.title
                binding?.titleText?.text=it.sub_title
                // Marks as selected the tag whose value equals the launching type; for example,
                // type "reading" selects the tag "reading".
                if(firstLoad&&!it.tags.isNullOrEmpty()){
                    binding?.footerText?.visibility=View.VISIBLE
                    binding?.secondList?.visibility=View.VISIBLE
                    it.tags.forEach {cat->
                        if(courseType==cat.tag)cat.selected=true
                    }
                    // Clicking a tag restarts paging at page 1 for that tag, so the next response
                    // builds a fresh adapter.
                    binding?.secondList?.adapter=CourseTagAdapter(context,it.tags,CourseTagAdapter.OnTagClickListener { tag ->
                        currentTag=tag.tag
                        minHeight=1
                        loadCourses(tag.tag)
                    })

                    firstLoad=false
                }


                // Example: current_page 2 of total_pages 3 gives true; 3 of 3 gives false, and
                // load-more then just closes its spinner.
                hasMorePages = it.page_info.current_page < it.page_info.total_pages.toInt()

                if (it.items.isNullOrEmpty().not()) {
                    // On page 1 the list gets a new adapter; later pages pass their items to the
                    // existing one.
                    if (minHeight == 1) {
                        adapter = CourseListAdapter(context, it.items,hasMorePages)
                        binding?.courseList?.adapter = adapter
                    } else {
                        adapter?.updateList(it.items)
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    // An empty first page clears the old items, while an empty later page leaves
                    // the list as it is.
                    if (minHeight == 1) {
                        adapter?.clearList()
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

        }

    }

    /**
     * A null courseType, or a null tag on the query path, throws at the !! and is caught here, so
     * no request is sent. On the query path, type "grammar" with tag "gram" sends a null tag,
     * while tag "verbs" is sent as is.
     */
    private fun loadCourses(tag:String?){
        try {
            // Skill course types load by tag; any other type queries by type, passing the tag only when the type does not contain it
            courseType?.let {
                when(it){
                    TYPE_SPEAKING,TYPE_LISTENING,TYPE_READING,TYPE_WRITING ->{
                        presenter?.loadCourseGroupsByTag(tag,minHeight,maxHeight)
                        return@loadCourses
                    }
                }
            }
            presenter?.queryCourseGroups(courseType!!,if(courseType!!.contains(tag!!))null else tag,minHeight,maxHeight)
        }catch (e:NullPointerException){
            e.printStackTrace()
        }


    }

    private fun bindRefreshListeners() {
        binding?.refreshLayout?.let {
            it.setEnableLoadMore(true)
            it.setEnableRefresh(true)
            it.setOnRefreshListener {
                // Refresh reloads page 1 of the current tag.
                minHeight=1
                loadCourses(currentTag)
            }
            it.setOnLoadMoreListener {
                // When there are no more pages, no request is made and the load-more spinner
                // closes at once.
                if (hasMorePages) {
                    minHeight++
                    loadCourses(currentTag)
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                }
            }
        }
    }


}
