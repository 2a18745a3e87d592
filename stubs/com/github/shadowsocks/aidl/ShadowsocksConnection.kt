// Stand-in for shadowsocks' ShadowsocksConnection: instead of binding to the VPN service it
// registers with the in-process stand-in in Core. Use it from the main thread only.
package com.github.shadowsocks.aidl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

// There is no binder here, so nothing ever dies and listenForDeath changes nothing.
class ShadowsocksConnection(val listenForDeath: Boolean) {

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats)
        fun trafficPersisted(profileId: Long)
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected()
        fun onBinderDied()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: Callback? = null
    private var bandwidthTimeout = 0L
    private var lastTx = 0L
    private var lastRx = 0L
    private var lastTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            // Rates come from the whole device's traffic counters, not the tunnel's as in
            // shadowsocks.
            val tx = totalTxBytes()
            val rx = totalRxBytes()
            val now = SystemClock.uptimeMillis()
            val elapsed = if (now > lastTime) now - lastTime else bandwidthTimeout
            val stats = TrafficStats(
                txRate = maxOf(tx - lastTx, 0L) * 1000 / elapsed,
                rxRate = maxOf(rx - lastRx, 0L) * 1000 / elapsed
            )
            lastTx = tx
            lastRx = rx
            lastTime = now
            handler.postDelayed(this, bandwidthTimeout)
            val callback = callback
            if (callback != null && Core.state == BaseService.State.Connected) {
                callback.trafficUpdated(Core.profileId, stats)
            }
        }
    }

    /** Registers the callback and hands it the service; does nothing if already connected. */
    fun connect(context: Context, callback: Callback) {
        if (this.callback != null) return
        this.callback = callback
        Core.register(callback)
        startTicking()
        // Called inside connect here; a real bind reports onServiceConnected later.
        callback.onServiceConnected(Core.service)
    }

    /** Unregisters the callback, which gets no more updates; does nothing if not connected. */
    fun disconnect(context: Context) {
        val callback = callback ?: return
        this.callback = null
        Core.unregister(callback)
        handler.removeCallbacks(tick)
        callback.onServiceDisconnected()
    }

    /** Sends trafficUpdated every [timeout] ms while Connected; 0 stops it. */
    fun setBandwidthTimeout(timeout: Long) {
        bandwidthTimeout = timeout
        if (callback != null) startTicking()
    }

    private fun startTicking() {
        handler.removeCallbacks(tick)
        if (bandwidthTimeout <= 0L) return
        lastTx = totalTxBytes()
        lastRx = totalRxBytes()
        lastTime = SystemClock.uptimeMillis()
        handler.postDelayed(tick, bandwidthTimeout)
    }

    // Negative means unsupported (-1); counted as 0.
    private fun totalTxBytes() = maxOf(android.net.TrafficStats.getTotalTxBytes(), 0L)

    private fun totalRxBytes() = maxOf(android.net.TrafficStats.getTotalRxBytes(), 0L)
}
