/*
 * Immutable data class holding thirteen strings and one Long; @Keep stops code shrinking from
 * removing or renaming its fields.
 */
package com.tb.coral.tba.bean

import androidx.annotation.Keep

@Keep
data class InstallListenerBean(
    val uwh: String,
    val jux: String,
    val its: String,
    val mci: String,
    val unp: String,
    val djf: String,
    val ouz: String,
    val ufw: Long,
    val hjr: String,
    val lne: String,
    val lnf: String,
    val gbz: String,
    val byp: String,
    val oih: String
)
