/*
 * Holds a tag's name and answer type; selected starts false and can be changed later.
 */
package com.rennevio.ui.follow.entity

data class FollowTag(val name:String,val answerType:String,var selected:Boolean = false)
