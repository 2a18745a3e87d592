// Stand-in for Google Mobile Ads' NativeAdView: no ad service here; a plain frame whose
// call-to-action click reports to the ad's AdListener, and which posts one impression paid event.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAdView extends FrameLayout {

    private MediaView mediaView;
    private View iconView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setNativeAd(NativeAd ad) {
        if (ad == null) {
            return;
        }
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> {
                AdListener listener = ad.getAdListener();
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        // The SDK reports a paid event only after it records an impression of a visible ad. Here
        // each setNativeAd call posts a fixed 2000-micro event, whether or not the view is ever
        // shown.
        new Handler(Looper.getMainLooper()).post(() -> {
            OnPaidEventListener listener = ad.getOnPaidEventListener();
            if (listener != null) {
                listener.onPaidEvent(new AdValue(1, "USD", 2000L));
            }
        });
    }
}
