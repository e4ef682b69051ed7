/*
 * Carries feedback update data; every field defaults to null, so any subset may be given.
 */
package com.rennevio.ui.course.entity

data class HomeFeedBackRefresh (val fbComent : HWComment? = null,val itemId : Long? = null,val fbId : Int? = null,val attachMents : ArrayList<HomeWorkAttachMent>? = null,val content : String? = null)
