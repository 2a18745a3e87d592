package com.tb.coral.app

import android.provider.Settings

/**
 * Robolectric runs this in place of App: the same app on a device that has an ANDROID_ID, which a
 * Robolectric device lacks.
 */
class TestApp : App() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c0d41b7e836")
        super.onCreate()
    }
}
