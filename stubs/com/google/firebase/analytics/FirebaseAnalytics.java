// Stand-in for Firebase Analytics: no server here; each event's name and params go to Logcat.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /**
     * Takes no Context, unlike Firebase's getInstance(Context).
     */
    public static FirebaseAnalytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("Analytics", params == null ? name : name + " " + params);
    }
}
