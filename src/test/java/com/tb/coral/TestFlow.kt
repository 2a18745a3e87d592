package com.tb.coral

import android.app.Activity
import android.os.Looper
import com.tb.coral.app.AppLifeManager
import com.tb.coral.connect.State
import com.tb.coral.connect.TimerUtil
import com.tb.coral.connect.connectJob
import com.tb.coral.connect.currentState
import com.tb.coral.server.Server
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Robolectric keeps the app's statics from one test to the next in a JVM: each test starts from a
 * fresh process state.
 */
fun resetApp() {
    AppLifeManager.cold = true
    AppLifeManager.startedAc = 0
    AppLifeManager.createdAc = 0
    AppLifeManager.coldLaunch = false
    currentState = State.STOP
    connectJob = null
    Server.CONNECTED_SERVER = Server.SMART_SERVER
    // Stops the timer so it cannot tick on into the next test.
    TimerUtil.stopTimer()
}

/** Real time for pings, posts and coroutine delays, with the main looper's clock kept in step. */
fun waitUntil(timeoutMs: Long = 25_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        assertTrue("condition not met in $timeoutMs ms", System.currentTimeMillis() < end)
        Thread.sleep(50)
        // Advances the main looper by the time slept, so tasks posted for that moment run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

fun idle(ms: Long) {
    val end = System.currentTimeMillis() + ms
    // The extra second keeps waitUntil's timeout from firing before the wait ends.
    waitUntil(ms + 1000) { System.currentTimeMillis() >= end }
}

/** Analytics events, as the Firebase stand-in writes them to Logcat: "name" or "name Bundle[...]". */
fun analytics(): List<String> = ShadowLog.getLogsForTag("Analytics").map { it.msg }

/** Names of the activities the given one has started since the last call. */
fun startedBy(activity: Activity): List<String> {
    val names = mutableListOf<String>()
    while (true) {
        // Each started activity is taken off Robolectric's queue, so a later call sees only newer
        // starts.
        val intent = shadowOf(activity).nextStartedActivity ?: return names
        names += intent.component!!.className
    }
}
