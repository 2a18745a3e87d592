/*
 * Receives AdLoader events for a native load. A failure clears the wrapper's ad and resumes the
 * waiting load with null. Clicks are reported to AdManager by config.position.
 */
package com.tb.coral.ad.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.tb.coral.ad.AdManager
import com.tb.coral.ad.bean.PositionConfig
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AdmobNAdListener(
    private val owner: AdmobN,
    private val config: PositionConfig,
    private val continuation: CancellableContinuation<AdmobN?>
) : AdListener(){

    override fun onAdFailedToLoad(adError: LoadAdError) {
        owner.ad = null
        continuation.resume(null)
    }

    override fun onAdClicked() {
        AdManager.onClick(config.position)
    }
}
