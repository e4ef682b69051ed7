/*
 * Pairs an optional HWIssues value with an optional issue id, both null by default.
 */
package com.rennevio.ui.course.entity

data class HomeIssuesRefresh (val issues : HWIssues? = null,val issuesId : Int? = null)
