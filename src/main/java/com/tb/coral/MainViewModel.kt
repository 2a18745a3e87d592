/*
 * Bridges the Shadowsocks background service to the app's connection screen. Service states arrive
 * through the ShadowsocksConnection callbacks, are mapped in changeState to the app's own states
 * and passed to callBack, and traffic rates go to trafficCall. connect and disconnect each store
 * their coroutine in the shared connectJob. If that job is cancelled, the caught exception is
 * reported as a cancel state. callBack must be assigned before any service state or job result
 * arrives.
 */
package com.tb.coral

import android.os.RemoteException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import com.tb.coral.ad.con
import com.tb.coral.app.App
import com.tb.coral.connect.OnConnectStateChange
import com.tb.coral.connect.connectJob
import com.tb.coral.connect.currentState
import com.tb.coral.server.Server
import com.tb.coral.util.Event
import com.tb.coral.util.formatTraffic
import com.tb.coral.ad.RequestHelper
import java.io.InputStreamReader
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class MainViewModel : ViewModel(), ShadowsocksConnection.Callback {

    companion object {
        /**
         * Set to true when the service binding first reports in. It lives in the companion, so it
         * is shared by all instances, and nothing here resets it.
         */
        var onServerConnect = false
    }

    /**
     * Gets the formatted upload and download rates. When it is null, updates are dropped.
     */
    var trafficCall: ((txKbs: Pair<String, String>, rxKbs: Pair<String, String>) -> Unit)? = null
    /**
     * lateinit, so any state change before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var callBack: OnConnectStateChange
    val connection = ShadowsocksConnection(true)

    /**
     * forward the service state to callBack and toggle bandwidth updates
     */
    fun changeState(state: BaseService.State) {
        if (state == BaseService.State.Connected) {
            callBack.changeState(com.tb.coral.connect.State.CONNECTED)
            // A 1000 ms timeout turns on trafficUpdated about once a second, and the 0 below turns
            // it off.
            connection.setBandwidthTimeout(1000)
        }
        // Stopped is ignored while switching servers, so the UI never shows a stop in the middle
        // of a switch.
        if (state == BaseService.State.Stopped && currentState != com.tb.coral.connect.State.SWITCH_SERVER) {
            callBack.changeState(com.tb.coral.connect.State.STOP)
            connection.setBandwidthTimeout(0)
        }

    }

    override fun onServiceConnected(service: IShadowsocksService) {
        val state = try {
            // service.state is used as an ordinal into BaseService.State. The Idle fallback
            // matches neither branch in changeState, so nothing is forwarded.
            BaseService.State.values()[service.state]
        } catch (e: RemoteException) {
            BaseService.State.Idle
        }
        onServerConnect = true
        changeState(state)
    }

    override fun onServiceDisconnected() {
    }

    /**
     * forward the service state when it changes
     */
    override fun stateChanged(
        state: BaseService.State,
        profileName: String?,
        msg: String?
    ) {
        changeState(state)
    }

    override fun onBinderDied() {
        // Rebinds after the service process dies, with this as the callback again.
        connection.disconnect(App.getInstance())
        connection.connect(App.getInstance(), this)
    }

    override fun trafficPersisted(profileId: Long) {

    }

    override fun trafficUpdated(
        profileId: Long,
        stats: TrafficStats
    ) {
        trafficCall?.apply {
            invoke(formatTraffic(stats.txRate), formatTraffic(stats.rxRate))
        }
    }

    /**
     * disconnect server after delay
     */
    fun disconnect() {
        connectJob = viewModelScope.launch {
            try {
                // If connectJob is cancelled during this wait, the CancellationException is caught
                // below and CANCEL_DIS is reported instead of stopping.
                delay(2200L)
                com.github.shadowsocks.Core.stopService()
            } catch (e: Throwable) {
                callBack.changeState(com.tb.coral.connect.State.CANCEL_DIS)
            }
        }
    }

    /**
     * ping all servers for at most 15.8s, then connect a random reachable one
     */
    fun connect(serverList: List<Server>) {
        connectJob = viewModelScope.launch {
            try {
                // On timeout this returns null rather than throwing. Pings still running are
                // cancelled, and selection uses whatever flags exist. The 2.2 s child makes a
                // connect attempt take at least that long.
                withTimeoutOrNull(15800L) {
                    launch {
                        delay(2200L)
                    }
                    launch(Dispatchers.IO) {
                        for (server in serverList) {
                            launch {
                                val ip = server.serverConfig.host
                                Event.log("ce_ip", ip)
                                val runtime = Runtime.getRuntime()
                                var pingSuccess = false
                                try {
                                    // Sends two packets with a 2.2 s deadline. Any output line
                                    // containing avg marks the host as reachable.
                                    val exec = runtime.exec(arrayOf("ping", "-c", "2", "-w", "2.2", ip))
                                    val found = InputStreamReader(exec.inputStream)
                                        .readLines()
                                        .any {
                                            it.contains("avg")
                                        }
                                    exec.destroy()
                                    if (found) {
                                        Event.log("ce_ip_success", ip)
                                    }
                                    pingSuccess = found
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                server.isPingSuccess = pingSuccess
                            }

                        }
                    }
                    launch {
                        // The request is joined inside the same 15.8 s limit. A null result means
                        // there is nothing to wait for.
                        RequestHelper.request(con)?.join()
                    }
                }
                val pingSuccessList = ArrayList<Server>().apply {
                    serverList.forEach {
                        if (it.isPingSuccess) add(it)
                    }
                }
                if (pingSuccessList.isNotEmpty()) {
                    Event.log("ce_shu_sc")
                }
                val server = if (pingSuccessList.isEmpty()) null else
                    pingSuccessList[Random().nextInt(pingSuccessList.size)]

                if (server == null) {
                    callBack.changeState(com.tb.coral.connect.State.CON_FAILED)
                } else {
                    // The profile is switched first so that the started service uses the chosen
                    // server.
                    com.github.shadowsocks.Core.switchProfile(server.bindProfileId)
                    Event.log("la_tong_dao", server.serverConfig.host)
                    com.github.shadowsocks.Core.startService()
                }
            } catch (t: Throwable) {
                callBack.changeState(com.tb.coral.connect.State.CANCEL_CON)
            }
        }
    }

}
