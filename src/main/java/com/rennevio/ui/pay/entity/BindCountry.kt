/*
 * Pairs a country value with its display label, serializable as one object.
 */
package com.rennevio.ui.pay.entity

import java.io.Serializable

data class BindCountry(
    val value: String,
    val label: String
) : Serializable // 必须实现 Serializable
