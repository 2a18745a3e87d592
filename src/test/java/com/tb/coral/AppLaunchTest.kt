/*
 * Finds the launcher activity through the manifest's launch intent and starts it. It then advances
 * both real time and the main looper in 50 ms steps until the splash starts the next activity or
 * 20 s pass. After that it checks that the next screen is MainActivity, that the splash ignored
 * back and finished after at least 2.2 s, and the ad counts. describe flattens a screen's visible
 * texts and progress bars into one printed line.
 */
package com.tb.coral

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.tb.coral.ad.AdManager
import com.tb.coral.ad.con
import com.tb.coral.ad.main
import com.tb.coral.ad.result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start of the app: Robolectric launches the manifest's launcher activity as Android does, and
 * the run prints what each screen shows, from the splash to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {

    @Test
    fun launcherShowsSplashThenMain() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test if the manifest declares no launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val start = System.currentTimeMillis()
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        println("screen ${launcher.simpleName}: ${describe(splash)}")
        // Back during the splash must not finish it.
        splash.onBackPressed()
        assertFalse(splash.isFinishing)

        var next = shadowOf(splash).peekNextStartedActivity()
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass sleeps 50 ms of real time and runs 50 ms of looper time, so both clock-based
        // and posted delayed work move on. If nothing has started after 20 s, next stays null and
        // the !! below fails the test.
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(splash).peekNextStartedActivity()
        }
        println("screen ${launcher.simpleName}: ${describe(splash)}")
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        // This is real elapsed time since launch, so the splash lasted at least 2.2 s.
        assertTrue(System.currentTimeMillis() - start >= 2200)
        // the splash interstitial was shown; the other three positions were preloaded
        assertEquals(1, AdManager.getShowTimes())
        assertTrue(listOf(main, result, con).all { AdManager.hasCache(it) })

        // Started with the intent the splash itself sent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        println("screen MainActivity: ${describe(main)}")
    }

    private fun describe(activity: Activity): String {
        val parts = mutableListOf<String>()
        fun walk(view: View) {
            // An invisible view is skipped together with all its children, because the return
            // comes before the recursion.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) parts += "\"${view.text}\""
            // For example, a bar at 30 of 100 adds "progress 30/100".
            if (view is ProgressBar) parts += "progress ${view.progress}/${view.max}"
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return parts.joinToString(", ")
    }
}
