/*
 * Forwards each paid event's AdValue for a shown interstitial to TbaCore.postAd, with its
 * position, the "interstitial" label and the wrapper.
 */
package com.tb.coral.ad.admob

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.tb.coral.ad.Position
import com.tb.coral.tba.TbaCore

class AdmobIPaidEventListener( private val position: Position,
                                     private val admob: Admob) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        TbaCore.postAd(position, "interstitial", admob, adValue)
    }

}
