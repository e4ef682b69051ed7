/*
 * Wraps exactly one SassBundle, which is required and non-null.
 */
package com.rennevio.ui.course.entity

data class SassHomeWordItem(val bundle: SassBundle)
