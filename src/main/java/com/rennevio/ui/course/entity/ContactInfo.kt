/*
 * Holds four contact strings, none of which may be null.
 */
package com.rennevio.ui.course.entity

data class ContactInfo(
    val email: String,
    val phone:  String,
    val telegram: String,
    val wechat: String
)
