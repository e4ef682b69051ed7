/*
 * Holds a nullable nickname and image_url, and can be Java-serialized.
 */
package com.rennevio.ui.mock.entity

import java.io.Serializable

data class MockUser(
    val nickname : String?,
    val image_url: String?
): Serializable
