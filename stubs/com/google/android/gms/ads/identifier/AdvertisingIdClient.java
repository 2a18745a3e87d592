// Stand-in for Google Mobile Ads' AdvertisingIdClient: no Play services here; answers as a device
// with ad tracking limited, whose advertising id is all zeros.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) {
        // Works on the main thread, where Google's throws.
        return new Info("00000000-0000-0000-0000-000000000000", true);
    }

    public static class Info {

        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
