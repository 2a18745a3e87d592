/*
 * Loads and shows interstitial ads. load suspends until AdmobILoadCallback resumes it, and on
 * success that callback fills this wrapper and caches it in AdManager under the config's position.
 * show later takes the cached wrapper for a position and displays it over the activity. It calls
 * onClose on each early exit, on an exception, and from the dismiss or show-failure callbacks.
 */
package com.tb.coral.ad.admob

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tb.coral.ad.AdManager
import com.tb.coral.ad.Position
import com.tb.coral.ad.bean.PositionConfig
import com.tb.coral.app.App
import kotlinx.coroutines.suspendCancellableCoroutine

class AdmobI: Admob() {

    /**
     * Built once in init and reused by every load on this instance.
     */
    var adRequest: AdRequest


    init {
        val adRequestBuilder = AdRequest.Builder()
        adRequest = adRequestBuilder.build()
    }

    /**
     * Loads one interstitial for the config; resumes with this wrapper, cached, or null on failure.
     */
    suspend fun load(config: PositionConfig): AdmobI? = suspendCancellableCoroutine {
        InterstitialAd.load(App.instance, config.id, adRequest, AdmobILoadCallback(config, this, it))
    }


    companion object{
        /**
         * The checks run in order: the global limit, then a cached ad for the position, then the
         * activity state. Only a RESUMED activity passes, because the state must not be below
         * RESUMED.
         */
        fun show(activity: AppCompatActivity, position: Position, onClose: (() -> Unit)?){
            try {
                if(AdManager.hasLimit()){
                    onClose?.invoke()
                    return
                }
                if(!AdManager.hasCache(position)){
                    onClose?.invoke()
                    return
                }
                if (activity.lifecycle.currentState < Lifecycle.State.RESUMED) {
                    onClose?.invoke()
                    return
                }
                // This is non-null because hasCache returned true just above.
                val admob = AdManager.getCache(position)!!
                val ad = admob.ad
                if (ad !is InterstitialAd) {
                    onClose?.invoke()
                    return
                }
                // Listeners are attached before show so that the paid event and the show, click
                // and dismiss callbacks of this display are caught.
                ad.onPaidEventListener = AdmobIPaidEventListener(position, admob)
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        AdManager.onShow(position.name)
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        onClose?.invoke()
                    }

                    override fun onAdClicked() {
                        AdManager.onClick(position.name)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        onClose?.invoke()
                    }
                }
                ad.show(activity)
            }catch (e:Exception){
                e.printStackTrace()
                onClose?.invoke()
            }
        }
    }
}
