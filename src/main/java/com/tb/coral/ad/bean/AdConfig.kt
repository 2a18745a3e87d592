/*
 * Ad settings holding two limits, a button-click flag and a list of per-position entries.
 */
package com.tb.coral.ad.bean

data class AdConfig(
    val sLimit: Int,
    val cLimit: Int,
    val btnClick: Boolean,
    val ads: List<PositionConfig>
)
