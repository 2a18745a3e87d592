package com.tb.coral.ad

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * One ad slot: its running request (shared by RequestHelper while active) and the time its native
 * ad was last shown.
 */
class Position(val name: String) {
    var requestJob: Job? = null
    val requestScope: CoroutineScope = MainScope()
    var showTime: Long = 0L
}

/**
 * AdManager keys its cache by the name alone, so names must stay distinct.
 */
val splash = Position("splash")

val main = Position("main")

val con = Position("con")

val result = Position("result")
