/*
 * Gson TypeToken that keeps the generic type List<AnswerChoice> for deserializing.
 */
package com.rennevio.ui.mock.view.activity

import com.rennevio.ui.mock.entity.AnswerChoice
import com.google.gson.reflect.TypeToken

class ScoreAnswerChoiceListType internal constructor() : TypeToken<List<AnswerChoice>>(){}
