/*
 * Loads and renders native ads. load builds an AdLoader with two listeners: AdmobNLoadedListener
 * caches this wrapper and resumes with it, while AdmobNAdListener resumes with null on failure and
 * reports clicks. show takes the cached wrapper for a position and binds its NativeAd into the
 * caller's NativeAdView inside the container, then records the show. If the limit applies or no
 * AdmobN is cached, show does nothing and leaves the container unchanged.
 */
package com.tb.coral.ad.admob

import android.widget.FrameLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.coral.sure.coll.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.tb.coral.ad.AdManager
import com.tb.coral.ad.ConfigHelper
import com.tb.coral.ad.Position
import com.tb.coral.ad.bean.PositionConfig
import com.tb.coral.app.App
import kotlinx.coroutines.suspendCancellableCoroutine
import com.tb.coral.util.radius

class AdmobN: Admob(){

    /**
     * Loads one native ad for the config; resumes with this wrapper, cached, or null on failure.
     */
    suspend fun load(config: PositionConfig): AdmobN? = suspendCancellableCoroutine {
        // Both listeners receive the same continuation: success resumes it from the native
        // listener and failure from the ad listener.
        AdLoader.Builder(App.instance, config.id)
            .forNativeAd(AdmobNLoadedListener(config, this, it))
            .withAdListener(AdmobNAdListener(this, config, it))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object{

        fun show(position: Position, container: FrameLayout, nativeAdView: NativeAdView){
            if(AdManager.hasLimit()) return
            val admob = AdManager.getCache(position)
            // getCache may return null or another wrapper type, and in both cases nothing is
            // shown.
            if(admob is AdmobN){
                // Relies on a cached AdmobN holding a NativeAd, which AdmobNLoadedListener sets
                // before resuming.
                val nativeAd = admob.ad as NativeAd
                val config = ConfigHelper.instance
                config.initConfig()
                val adConfig = config.adConfig
                // A missing config or btnClick value defaults to true, which disables the ad view
                // and its media, icon, headline and body views. For example, btnClick=false gives
                // setEnabled(true). The call-to-action view is never disabled here.
                val disEventEnabled = adConfig?.btnClick ?: true


                container.removeAllViews()
                nativeAdView.radius(16)
                nativeAdView.findViewById<View>(R.id.ic_tag).radius(6)
                nativeAdView.setEnabled(!disEventEnabled)
                // The media view is bound only when the ad has media content and the layout has
                // media_view.
                nativeAd.mediaContent?.let { mediaContent->
                    nativeAdView.findViewById<MediaView>(R.id.media_view)?.let {
                        it.mediaContent = mediaContent
                        nativeAdView.mediaView = it
                        it.setEnabled(!disEventEnabled)
                    }
                }

                nativeAd.icon?.drawable?.let { drawable ->
                    nativeAdView.findViewById<ImageView>(R.id.iv_icon).let {
                        it.radius(6)
                        it.setImageDrawable(drawable)
                        nativeAdView.iconView = it
                        it.setEnabled(!disEventEnabled)
                    }
                }

                nativeAdView.findViewById<TextView>(R.id.tv_headline).let {
                    it.text = nativeAd.headline
                    nativeAdView.headlineView = it
                    it.setEnabled(!disEventEnabled)
                }
                nativeAdView.findViewById<TextView>(R.id.tv_body).let {
                    it.text = nativeAd.body
                    nativeAdView.bodyView = it
                    it.setEnabled(!disEventEnabled)
                }
                nativeAdView.findViewById<TextView>(R.id.tv_install).let {
                    it.radius(18)
                    it.text = nativeAd.callToAction
                    nativeAdView.callToActionView = it
                }
                // onShow and showTime are recorded as soon as the view is added, before
                // setNativeAd and before any SDK impression callback.
                container.addView(nativeAdView)
                AdManager.onShow(position.name)
                position.showTime = System.currentTimeMillis()
                nativeAdView.setNativeAd(nativeAd)
                nativeAd.onPaidEventListener =
                    AdmobNPaidEventListener(position, admob)

            }

        }
    }


}
