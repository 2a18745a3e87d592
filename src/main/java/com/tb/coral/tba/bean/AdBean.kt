/*
 * Immutable record of thirteen values, one Long then twelve Strings, with value equality and copy
 * generated by the data class.
 */
package com.tb.coral.tba.bean

import androidx.annotation.Keep

@Keep
data class AdBean(
    val hex: Long,
    val tub: String,
    val soignee: String,
    val cave: String,
    val heave: String,
    val lance: String,
    val hireling: String,
    val mutatis: String,
    val battelle: String,
    val isabella: String,
    val ali: String,
    val pulsar: String,
    val malt: String
)
