// Stand-in for shadowsocks' Core: one in-process service with no real tunnel. Its state lives on
// the main thread; every method here must be called from the main thread.
package com.github.shadowsocks

import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase

object Core {
    private val callbacks = LinkedHashSet<ShadowsocksConnection.Callback>()

    internal var state = BaseService.State.Idle
        private set
    internal var profileId = 0L
        private set

    /** What connections hand to onServiceConnected; it reads the current state each time. */
    internal val service = IShadowsocksService { state.ordinal }

    fun switchProfile(id: Long) {
        profileId = id
    }

    /** Connecting now, Connected once the main looper gets to it (unless stopped meanwhile). */
    fun startService() {
        changeState(BaseService.State.Connecting)
        Handler(Looper.getMainLooper()).post {
            if (state == BaseService.State.Connecting) changeState(BaseService.State.Connected)
        }
    }

    /** Stopping now, Stopped once the main looper gets to it; does nothing unless running. */
    fun stopService() {
        if (state != BaseService.State.Connecting && state != BaseService.State.Connected) return
        changeState(BaseService.State.Stopping)
        Handler(Looper.getMainLooper()).post {
            if (state == BaseService.State.Stopping) changeState(BaseService.State.Stopped)
        }
    }

    internal fun register(callback: ShadowsocksConnection.Callback) {
        callbacks.add(callback)
    }

    internal fun unregister(callback: ShadowsocksConnection.Callback) {
        callbacks.remove(callback)
    }

    private fun changeState(newState: BaseService.State) {
        state = newState
        val profileName = PrivateDatabase.profileDao.getById(profileId)?.name
        // A copy, so a callback may connect or disconnect while being told.
        for (callback in callbacks.toList()) {
            if (callback in callbacks) callback.stateChanged(newState, profileName, null)
        }
    }
}
