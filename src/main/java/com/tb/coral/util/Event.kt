package com.tb.coral.util

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Sends Firebase Analytics events by name, either with no parameters or with one string parameter
 * under the key "one".
 */
object Event {
    private val fbLog = Firebase.analytics
    fun log(title: String) {
        fbLog.logEvent(title, null)
    }
    fun log(title: String, value: String){
        val bundle = bundleOf("one" to value)
        fbLog.logEvent(title, bundle)

    }
}
