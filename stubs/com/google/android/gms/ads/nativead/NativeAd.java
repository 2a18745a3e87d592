// Stand-in for Google Mobile Ads' NativeAd: no ad service here; texts come from the ad unit id, the
// icon is a plain colour, and the builder's AdListener is kept for clicks.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final MediaContent mediaContent = new MediaContent();
    private final ResponseInfo responseInfo = new ResponseInfo();
    private final AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    /**
     * The SDK's NativeAd is abstract and is made only by the SDK. Here it is built directly from
     * the unit id and the loader's AdListener.
     */
    public NativeAd(String adUnitId, AdListener adListener) {
        this.headline = "Ad " + adUnitId;
        this.body = "Sponsored content for " + adUnitId;
        this.callToAction = "Install";
        this.adListener = adListener;
        Drawable drawable = new ColorDrawable(0xFF3F51B5);
        this.icon = new Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public Image getIcon() {
        return icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    AdListener getAdListener() {
        return adListener;
    }

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd ad);
    }
}
