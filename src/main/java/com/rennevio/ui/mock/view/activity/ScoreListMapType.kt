/*
 * Gson TypeToken that keeps Map<String, List<Any>> for deserializing keyed lists.
 */
package com.rennevio.ui.mock.view.activity

import com.google.gson.reflect.TypeToken

class ScoreListMapType internal constructor() : TypeToken<Map<String, List<Any>>>(){}
