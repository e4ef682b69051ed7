/*
 * Wraps a nullable list of AvailableMock entries, so null differs from empty.
 */
package com.rennevio.ui.analysis.entity

data class LinkExam(val available_mocks: List<AvailableMock>?) {

}
