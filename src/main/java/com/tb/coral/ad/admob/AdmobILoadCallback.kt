/*
 * Bridges the SDK's interstitial load result to the suspended AdmobI.load call. On success it
 * fills the wrapper and caches it, and on failure it resumes with null.
 */
package com.tb.coral.ad.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.tb.coral.ad.AdManager
import com.tb.coral.ad.bean.PositionConfig
import com.tb.coral.tba.getIPAddress
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AdmobILoadCallback(
    private val config: PositionConfig,
    private val owner: AdmobI,
    private val continuation: CancellableContinuation<AdmobI?>
) : InterstitialAdLoadCallback(){

    override fun onAdLoaded(ad: InterstitialAd) {

        owner.ad = ad
        owner.ipAddress = getIPAddress()
        owner.id = config.id
        // The wrapper is cached before resuming, so AdManager holds the ad regardless of what the
        // waiting coroutine does with the result.
        AdManager.addCache(config.position, owner)
        continuation.resume(owner)
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {

        owner.ad = null
        continuation.resume(null)
    }

}
