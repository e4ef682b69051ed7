/*
 * Wrapper holding exactly one non-null HWComment; it is not Serializable.
 */
package com.rennevio.ui.course.entity

data class HWFeedBack constructor(
        val feedback:HWComment
){}
