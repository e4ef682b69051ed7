/*
 * Holds a label and tag with a mutable selected flag, and is Java-serializable.
 */
package com.rennevio.ui.mock.entity

import java.io.Serializable

data class SubTag(
    val label:String,
    val tag:String,
    var selected : Boolean,
): Serializable
