/*
 * Writes ad debug messages to Logcat under the tag AdLog.
 */
package com.tb.coral.ad

import android.util.Log

fun log(msg: String) {
    Log.d("AdLog", msg)
}

/**
 * The extension also compiles to a static log(String), so it needs its own JVM name.
 */
@JvmName("logText")
fun String.log() = log(this)
