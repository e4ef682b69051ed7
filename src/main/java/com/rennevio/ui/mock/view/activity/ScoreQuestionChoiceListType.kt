/*
 * Gson TypeToken that keeps the generic type List<QuestionChoice> for deserializing.
 */
package com.rennevio.ui.mock.view.activity

import com.rennevio.ui.practice.entity.QuestionChoice
import com.google.gson.reflect.TypeToken

class ScoreQuestionChoiceListType internal constructor() : TypeToken<List<QuestionChoice>>(){}
