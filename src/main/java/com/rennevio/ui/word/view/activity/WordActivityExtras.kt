package com.rennevio.ui.word.view.activity

// Intent extra keys read by MyWordListActivity
const val EXTRA_PARENT_ID = "parent_id"
/**
 * A missing title leaves the title text null.
 */
const val EXTRA_WORD_TITLE = "word_title"
