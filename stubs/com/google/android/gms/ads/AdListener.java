// Stand-in for Google Mobile Ads' AdListener: no ad service here; every event is a no-op until
// overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
