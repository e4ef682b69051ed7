package com.rennevio.ui.mock.entity

/**
 * Posted on RxBus when a mock exam is finished, so the lists showing it mark it finished.
 */
data class MockExamEvent(
    val mockExamId: Int?
)
