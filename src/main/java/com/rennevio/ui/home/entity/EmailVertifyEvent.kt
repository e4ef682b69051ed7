package com.rennevio.ui.home.entity

/**
 * Posted on the bus to show (153) or hide (136) the "verify your email or phone" prompt.
 */
class EmailVertifyEvent(val eventType: Int)
