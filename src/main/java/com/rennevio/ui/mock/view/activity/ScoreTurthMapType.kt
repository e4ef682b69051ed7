/*
 * Gson TypeToken that keeps Map<String, Turth> for deserializing keyed entries.
 */
package com.rennevio.ui.mock.view.activity

import com.rennevio.ui.mock.entity.Turth
import com.google.gson.reflect.TypeToken

class ScoreTurthMapType internal constructor() : TypeToken<Map<String, Turth>>(){}
