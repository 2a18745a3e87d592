/*
 * Runs the VPN main screen. A tap on the connect button starts a connect or a disconnect through
 * MainViewModel, and the view model reports back through changeState, because this activity
 * registers itself as the view model's callback. The top-level currentState is shared with the
 * other screens and is written both in connect and in changeState. The waitResult flag covers one
 * request, from the tap to its report: it drops further taps meanwhile, and on a CONNECTED or STOP
 * report it shows the con interstitial and then opens ResultActivity. Server picks come back from
 * ServerActivity, and each resume loads and then shows the main native ad.
 */
package com.tb.coral

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.coral.sure.coll.R
import com.github.shadowsocks.Core
import com.google.android.gms.ads.nativead.NativeAdView
import com.tb.coral.ad.RequestHelper
import com.tb.coral.ad.admob.AdmobI
import com.tb.coral.ad.admob.AdmobN
import com.tb.coral.ad.con
import com.tb.coral.ad.main
import com.tb.coral.connect.OnConnectStateChange
import com.tb.coral.connect.State
import com.tb.coral.connect.TimerUtil
import com.tb.coral.connect.currentState
import com.tb.coral.databinding.ActivityMainBinding
import com.tb.coral.server.Server
import com.tb.coral.server.ServerManager
import com.tb.coral.util.formatTime

class MainActivity : AppCompatActivity(), OnConnectStateChange {

    lateinit var bind: ActivityMainBinding
    lateinit var viewModel: MainViewModel

    // Set while a connect, disconnect or switch asked for here is running; only its end opens the
    // result screen.
    private var waitResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bind.root)
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // State reports from the view model arrive in changeState below.
        viewModel.callBack = this
        // Each of tx and rx is a pair of display texts, with the number first and its unit second.
        viewModel.trafficCall = { tx, rx ->
            bind.tvUp.text = tx.first
            bind.tvUpUnit.text = tx.second
            bind.tvDown.text = rx.first
            bind.tvDownUnit.text = rx.second
        }
        // The connection timer pushes its elapsed-time text into conTime.
        TimerUtil.timerCall = { bind.conTime.text = it }
        // Binds the service connection with the view model as its callback; onDestroy undoes this.
        viewModel.connection.connect(this, viewModel)

        bind.bgCon.setOnClickListener {
            // While a request is in flight the tap is dropped, so a second connect or disconnect
            // cannot start before the first one reports back.
            if (!waitResult) {
                // Any state other than CONNECTED, such as STOP or SWITCH_SERVER, starts a connect.
                if (currentState == State.CONNECTED) disconnect() else connect()
            }
        }
        bind.bgServer.setOnClickListener {
            // Request code 1 is not checked on return; only the result code matters.
            if (!waitResult) startActivityForResult(Intent(this, ServerActivity::class.java), 1)
        }
        showServer()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            // RequestHelper.request gives null when nothing has to load, as when the ad is already
            // cached or the limits are reached, and the ad is then shown at once; otherwise this
            // waits for the load to end.
            RequestHelper.request(main)?.join()
            // The ad view is inflated without a parent, and AdmobN.show places it into
            // bind.container.
            AdmobN.show(main, bind.container, layoutInflater.inflate(R.layout.layout_ad_main, null) as NativeAdView)
        }
    }

    // The server list sets Server.CONNECTED_SERVER; a pick while connected switches to it.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            showServer()
            // A pick made while CONNECTED passes switch = true; from any other state it is a plain
            // connect. For example, while connected on Tokyo, picking Frankfurt stops the service
            // and reconnects on Frankfurt.
            connect(currentState == State.CONNECTED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.connection.disconnect(this)
    }

    private fun connect(switch: Boolean = false) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetworkInfo is null, which is not true, so NO_NET is
        // reported straight away before waitResult is set, and no result screen follows.
        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            changeState(State.NO_NET)
            return
        }
        if (switch) {
            // The stop in between is not reported as STOP while the state is SWITCH_SERVER.
            currentState = State.SWITCH_SERVER
            Core.stopService()
        }
        // Set only after the network check, so only the outcome of this request clears it in
        // changeState.
        waitResult = true
        bind.ivCon.setImageResource(R.mipmap.ic_connecting)
        bind.conState.text = "Connecting..."
        val server = Server.CONNECTED_SERVER
        // The smart entry hands every configured server to the view model, which probes each of
        // them (five ce_ip events in MainScreenTest); a picked server becomes a one-element list.
        viewModel.connect(if (server == Server.SMART_SERVER) ServerManager.initServerList() else listOf(server))
    }

    /**
     * Like connect, this marks a request in flight and shows the in-progress look; the view
     * model's report ends it.
     */
    private fun disconnect() {
        waitResult = true
        bind.ivCon.setImageResource(R.mipmap.ic_disconnecting)
        bind.conState.text = "Disconnecting..."
        viewModel.disconnect()
    }

    override fun changeState(state: State) {
        when (state) {
            // CANCEL_DIS is shown as connected, because the VPN stays on, as after leaving the
            // screen while disconnecting.
            State.CONNECTED, State.CANCEL_DIS -> {
                currentState = State.CONNECTED
                bind.ivCon.setImageResource(R.mipmap.ic_on)
                bind.ivRocket.setImageResource(R.mipmap.rocket_fire)
                bind.conState.text = "Connected"
                // The null check keeps a repeated CONNECTED report from restarting the elapsed
                // time.
                if (TimerUtil.timer == null) TimerUtil.startTimer()
            }
            else -> {
                // Every other report, including CON_FAILED and NO_NET, is stored as STOP.
                currentState = State.STOP
                bind.ivCon.setImageResource(R.mipmap.ic_off)
                bind.ivRocket.setImageResource(R.mipmap.rocket_off)
                bind.conState.text = "Tap to connect"
                TimerUtil.stopTimer()
                // 0L.formatTime() gives "00:00:00".
                bind.conTime.text = 0L.formatTime()
                when (state) {
                    State.CON_FAILED -> Toast.makeText(this, "No server reachable", Toast.LENGTH_SHORT).show()
                    State.NO_NET -> Toast.makeText(this, "No network", Toast.LENGTH_SHORT).show()
                    else -> Unit
                }
            }
        }
        // Whichever report arrives first while the flag is set clears it. Only CONNECTED or STOP
        // then go on to the interstitial and ResultActivity, so a failure, NO_NET or CANCEL_DIS
        // ends the request with no result screen.
        if (waitResult) {
            waitResult = false
            if (state == State.CONNECTED || state == State.STOP) {
                // ResultActivity opens from the close callback; with no con ad cached, AdmobI.show
                // calls the callback straight away (see AdsTest).
                AdmobI.show(this, con) {
                    startActivity(Intent(this, ResultActivity::class.java))
                }
            }
        }
    }

    private fun showServer() {
        // Shows the current pick, or the smart entry, by its name and flag.
        bind.tvServer.text = Server.CONNECTED_SERVER.serverConfig.name
        bind.ivServer.setImageResource(Server.CONNECTED_SERVER.nationalFlag)
    }
}
