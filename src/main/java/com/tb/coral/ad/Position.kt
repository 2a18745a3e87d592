package com.tb.coral.ad

/**
 * AdManager keys its cache by the name alone, so names must stay distinct.
 */
val splash = Position("splash")

val main = Position("main")

val con = Position("con")

val result = Position("result")
