/*
 * Immutable data class of five Strings then six Longs; @Keep stops code shrinking from removing or
 * renaming its members.
 */
package com.tb.coral.tba.bean

import androidx.annotation.Keep

@Keep
data class InstallBean(
    val syllabi: String,
    val poisson: String,
    val gleeful: String,
    val tardy: String,
    val fearsome: String,
    val dc: Long,
    val moiety: Long,
    val alan: Long,
    val curfew: Long,
    val seafood: Long,
    val console: Long
)
