// Stand-in for shadowsocks' AIDL TrafficStats parcelable: only the current rates are used.
package com.github.shadowsocks.aidl

/** Upload and download rates in bytes per second. */
data class TrafficStats(
    val txRate: Long = 0L,
    val rxRate: Long = 0L
)
