// Stand-in for Google Mobile Ads' ResponseInfo: no ad service here; no mediation adapter served
// the ad, so its class name is null.
package com.google.android.gms.ads;

public class ResponseInfo {

    public String getMediationAdapterClassName() {
        return null;
    }
}
