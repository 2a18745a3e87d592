// Stand-in for Google Mobile Ads' OnPaidEventListener: no ad service here; told of each paid event.
package com.google.android.gms.ads;

public interface OnPaidEventListener {

    void onPaidEvent(AdValue value);
}
