/*
 * Completes a native load: caches the wrapper under config.position, fills in the NativeAd,
 * request IP and unit id, then resumes AdmobN.load with the wrapper.
 */
package com.tb.coral.ad.admob

import com.google.android.gms.ads.nativead.NativeAd
import com.tb.coral.ad.AdManager
import com.tb.coral.ad.bean.PositionConfig
import com.tb.coral.tba.getIPAddress
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AdmobNLoadedListener(
    private val config: PositionConfig,
    private val owner: AdmobN,
    private val continuation: CancellableContinuation<AdmobN?>
) : NativeAd.OnNativeAdLoadedListener{

    override fun onNativeAdLoaded(ad: NativeAd) {
        // The wrapper is cached before the fields below are filled.
        AdManager.addCache(config.position, owner)
        owner.ad = ad
        owner.ipAddress = getIPAddress()
        owner.id = config.id
        continuation.resume(owner)
    }

}
