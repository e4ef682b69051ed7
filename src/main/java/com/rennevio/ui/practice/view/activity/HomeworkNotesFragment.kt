package com.rennevio.ui.practice.view.activity

import androidx.fragment.app.Fragment

/**
 * The notes page of a homework answer. HomeWorkAnswerDetailActivity declares it lazily and never
 * creates it.
 */
class HomeworkNotesFragment : Fragment()
