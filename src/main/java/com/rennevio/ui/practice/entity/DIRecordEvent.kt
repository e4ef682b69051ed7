/*
 * Serializable value carrying startRecord and bee, with bee defaulting to false.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

class DIRecordEvent(val startRecord: Boolean, val bee: Boolean = false) : Serializable
