/*
 * Counts connected time in one-second steps on an IO coroutine and hands the formatted text to
 * timerCall on the main thread. Calling startTimer again restarts the count from zero and replaces
 * the previous loop.
 */
package com.tb.coral.connect

import com.tb.coral.util.formatTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TimerUtil {

    val scope = CoroutineScope(Dispatchers.IO)

    var timer: Job? = null
    var connectTime = 0L

    var timerCall: ((String) -> Unit)? = null

    fun startTimer() {
        // Cancelling first keeps a single loop running and resets connectTime.
        stopTimer()
        timer = scope.launch {
            runTimer()
        }
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
        connectTime = 0L
    }

    private suspend fun CoroutineScope.runTimer() {
        while (isActive) {
            // The delay comes before the increment, so the first callback fires after one second
            // with connectTime at 1000.
            delay(1000L)
            connectTime += 1000L
            val result = connectTime.formatTime()
            // Switching to the main thread lets the callback update views.
            withContext(Dispatchers.Main) {
                timerCall?.invoke(result)
            }
        }
    }
}
