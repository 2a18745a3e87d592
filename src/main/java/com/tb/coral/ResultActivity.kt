/*
 * Fills the screen once in onCreate from the shared currentState and Server.CONNECTED_SERVER. On
 * each resume it loads and then shows the result native ad into containerSpace.
 */
package com.tb.coral

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.coral.sure.coll.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.tb.coral.ad.RequestHelper
import com.tb.coral.ad.admob.AdmobN
import com.tb.coral.ad.result
import com.tb.coral.connect.State
import com.tb.coral.connect.currentState
import com.tb.coral.databinding.ActivityResultBinding
import com.tb.coral.server.Server

/**
 * Tells whether the last connect or disconnect left the VPN connected or stopped, and on which
 * server.
 */
class ResultActivity : AppCompatActivity() {

    lateinit var bind: ActivityResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityResultBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.resultBack.setOnClickListener { finish() }

        // Anything other than CONNECTED, including SWITCH_SERVER, reads as Disconnected; a state
        // change after creation does not update the screen.
        val connected = currentState == State.CONNECTED
        bind.iv.setImageResource(if (connected) R.mipmap.result_fire else R.mipmap.result_off)
        bind.tv.text = if (connected) "Connected" else "Disconnected"
        bind.tvServer.text = Server.CONNECTED_SERVER.serverConfig.name
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            // A null from request means no load is needed, so the cached ad is shown at once.
            RequestHelper.request(result)?.join()
            AdmobN.show(result, bind.containerSpace, layoutInflater.inflate(R.layout.layout_ad_result, null) as NativeAdView)
        }
    }
}
