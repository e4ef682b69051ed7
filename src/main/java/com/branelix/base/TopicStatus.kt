/*
 * Pairs a fixed number with a status value that can change.
 */
package com.branelix.base

/**
 * Equality and hash codes include status, so changing it affects hash-based lookups.
 */
data class TopicStatus (val num: Int, var status :Int)
