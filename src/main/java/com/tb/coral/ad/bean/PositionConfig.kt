/*
 * One ad entry with its position, id, integer level and type text.
 */
package com.tb.coral.ad.bean

data class PositionConfig(
    val position: String,
    val id: String,
    val level: Int,
    val type: String,
)
