package com.tb.coral.app

import android.provider.Settings
import org.robolectric.shadows.ShadowChoreographer

/**
 * Robolectric runs this in place of App: the same app on a device that has an ANDROID_ID (a
 * Robolectric device has none) and whose display draws frames on the clock, so that animations
 * take their duration (by default Robolectric runs each one to its end at once).
 */
class TestApp : App() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c0d41b7e836")
        ShadowChoreographer.setPaused(true)
        // Both are set before super.onCreate, so App's own start-up already sees them.
        super.onCreate()
    }
}
