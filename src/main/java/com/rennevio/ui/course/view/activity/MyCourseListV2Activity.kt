/*
 * Shows a tabbed course screen under a custom title bar. Setup first decides from the user's roles
 * whether the search icon shows, and stores that in isTeacher. It then chooses an array of tab
 * titles from stored user info and builds one fragment per recognised title. Both lists go to the
 * tab layout, which binds them to the view pager. The search click handler checks isTeacher again
 * before navigating.
 */
package com.rennevio.ui.course.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rennevio.R
import com.rennevio.databinding.MyCourseListV2Binding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.view.fragment.CourseIntroFragment
import com.rennevio.ui.course.view.fragment.HomeWorkFragment2
import com.rennevio.ui.course.view.fragment.MyCourseFragment
import com.branelix.util.sp.SPUtils

class MyCourseListV2Activity : BaseActivity(){

    private lateinit var binding: MyCourseListV2Binding
    /**
     * Filled in the same order as the tab titles, because setViewPager pairs the two lists.
     */
    private lateinit var fragments:ArrayList<Fragment>

    /**
     * These lazy lookups only work after setContentView has installed the inflated layout, which
     * is why setupViews runs after it.
     */
    val topView by lazy { findViewById<View>(R.id.v_top) }
    val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
    val leftLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    val rightIcon by lazy { findViewById<ImageView>(R.id.iv_right) }
    val rightLayout by lazy { findViewById<RelativeLayout>(R.id.rl_right) }
    /**
     * Set in setupViews and read again in onSearchClick, so a click does nothing for users without
     * a listed role.
     */
    private var isTeacher = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned to the lateinit field before setupViews reads binding.
        val binding = MyCourseListV2Binding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        applyStatusBarPadding(binding.includedBar.rightLayout, true)
        applyBottomInset(binding.viewPager)
        titleView.text = context.getString(R.string.tv_course_title)

        // Only staff roles may use the search button
        val canSearch = userInfo?.let {
            // A null or empty role list gives false, and a null userInfo also gives false through
            // the elvis.
            it.roles != null && it.roles.isNotEmpty() &&
                (it.roles.contains("teacher") || it.roles.contains("admin") || it.roles.contains("staff") || it.roles.contains("editor"))
        } ?: false
        if (canSearch) {
            isTeacher = true
            rightIcon.visibility = View.VISIBLE
        } else {
            isTeacher = false
            rightIcon.visibility = View.GONE
        }
        rightIcon.setImageResource(R.drawable.ic_search_black)
        leftLayout.setOnClickListener(::onBackClick)
        rightLayout.setOnClickListener(::onSearchClick)
        fragments = ArrayList()
        userInfo = SPUtils.getUserInfo(context)

        // No student_profile gives course, a profile with homework available gives course, a
        // profile without homework gives course_one, and no userInfo gives course.
        val tabList =
            userInfo?.let {
                if (it.student_profile == null || it.isHomework_available) {
                    context.resources.getStringArray(R.array.course)
                }else{
                    context.resources.getStringArray(R.array.course_one)
                }
            }?:  context.resources.getStringArray(R.array.course)

        // Titles are matched against string resources, and a title that matches neither adds no
        // fragment.
        tabList.forEach { item->
            if(item == getString(R.string.tv_my_course)){
                fragments.add(MyCourseFragment.newInstance())
            }else if(item == getString(R.string.tv_course_live)){
                // No profile or no userInfo adds CourseIntroFragment, a profile with homework adds
                // HomeWorkFragment2, and a profile without homework adds nothing.
                userInfo?.let {
                    if(it.student_profile == null){
                        fragments.add(CourseIntroFragment.newInstance())
                    }else{
                        if(it.isHomework_available){
                            fragments.add(HomeWorkFragment2.newInstance())

                        }
                    }
                } ?: fragments.add(CourseIntroFragment.newInstance())

            }
        }
        binding.tabLayout.setViewPager(binding.viewPager, tabList, this, fragments)
    }

    private fun onBackClick(view: View) {
        // Closes this screen through appManager.
        appManager.finishActivity(this)
    }

    private fun onSearchClick(view: View) {
        if (isTeacher) {
            AppNavigator.openCourseSearch(context, null)
        }
    }
}
