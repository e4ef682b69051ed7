/*
 * Describes one attachment file and is Serializable; file_id and extra_info default to null.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HomeWorkAttachMent(
    var file_name:String,
    var file_type: String,
    var file_size: Int,
    var file_url:String,
    var file_id: Long? = null,
    var extra_info: AttachExtra? = null) : Serializable
