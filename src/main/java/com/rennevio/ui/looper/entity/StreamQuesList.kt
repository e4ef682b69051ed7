/*
 * Holds a mutable list of StreamQuesInfo items as one object.
 */
package com.rennevio.ui.looper.entity

class StreamQuesList(
    val list: java.util.ArrayList<StreamQuesInfo>,
)
