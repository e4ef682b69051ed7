package com.rennevio.ui.message.entity

/**
 * Posted on the bus with the number of unread messages; the "Me" tab shows it as a badge.
 */
class UnReadEvent(val unReadCount: Int)
