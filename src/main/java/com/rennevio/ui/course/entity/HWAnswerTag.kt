/*
 * Serializable tag holding a nullable name, URL and blog id.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HWAnswerTag constructor(
    val tag_name:String?,
    val url:String?,
    val blog_id:Int?
):Serializable {}
