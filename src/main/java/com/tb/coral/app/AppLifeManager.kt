/*
 * Watches every activity's lifecycle to tell when the app enters or leaves the foreground, using
 * counters kept in the companion object. A start that lifts the started count from zero logs
 * either the first or a later foreground entry. If the first visible screen is not FirstActivity,
 * that screen sends the user to FirstActivity. A stop that drops the count to zero on MainActivity
 * marks the return and cancels the running connection job.
 */
package com.tb.coral.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.github.shadowsocks.Core
import com.google.android.gms.ads.AdActivity
import com.tb.coral.FirstActivity
import com.tb.coral.MainActivity
import com.tb.coral.connect.connectJob
import com.tb.coral.util.Event

class AppLifeManager : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * True only until the first foreground entry of the process, so that entry is logged as
         * the cold start.
         */
        var cold = true
        /**
         * Activities started minus stopped, so zero means nothing is visible; Android starts the
         * next screen before stopping the previous one, so screen changes inside the app keep this
         * at one or more.
         */
        var startedAc = 0
        var createdAc = 0
        var mainBack = false
        var permissionBack = false
        var coldLaunch = false
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Zero only for the first activity created, since this count is never lowered here, so the
        // service is stopped once per process.
        if (createdAc == 0)
            Core.stopService()
        createdAc++
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedAc == 0)
            if (cold) {
                cold = false
                Event.log("len_qi_dong")
            } else {
                Event.log("re_qi_dong")
            }
        startedAc++
        if (startedAc == 1) {
            // Records whether this foreground entry began on the launch screen itself.
            coldLaunch = activity is FirstActivity
        }
        // Coming to the foreground on any other screen goes through the launch screen first
        if (startedAc == 1 && activity !is FirstActivity)
            activity.startActivity(Intent(activity, FirstActivity::class.java))
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedAc--
        if (startedAc == 0) {
            if (activity is MainActivity) {
                mainBack = true
                connectJob?.cancel()
            }
        }
        // Any ad screen is closed once hidden, so it is not shown again on return.
        if (activity is AdActivity) {
            activity.finish()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
