/*
 * Plain class rather than a data class, holding twenty-five constructor values, so instances
 * compare by identity, not by contents.
 */
package com.tb.coral.tba.bean

import androidx.annotation.Keep

/**
 * Leaving out the defaulted halvah or booth requires named arguments for the later parameters;
 * emphases is the only property that can be reassigned.
 */
@Keep
class CommonBean(
    val duane: Int,
    val tailwind: String,
    val lifetime: String,
    val vagary: String,
    val roe: String,
    val dick: String,
    val halvah: String = "apices",
    val booth: String = "",
    val ferrule: String,
    val blossom: String,
    val hash: Long,
    val blandish: String,
    var emphases: String,
    val vicky: String,
    val maturate: Long,
    val zulu: String,
    val magnuson: String,
    val bristol: Boolean,
    val marlene: String,
    val cordage: String,
    val hymen: String,
    val bracken: String,
    val dour: String,
    val trundle: String,
    val traitor: String
)
