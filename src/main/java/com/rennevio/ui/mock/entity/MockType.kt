/*
 * Holds one mutable goodMock flag, which is part of equals and hashCode.
 */
package com.rennevio.ui.mock.entity

data class MockType(
    var goodMock: Boolean
)
