/*
 * Drives MainActivity through taps under Robolectric and checks the text it shows and the shared
 * currentState. The tests cover a smart connect and disconnect with their result screens, a
 * connect with no network, and leaving the screen while connecting or while disconnecting. Each
 * test starts from resetApp and reads the analytics events to see which servers were probed and
 * which host was joined.
 */
package com.tb.coral

import android.net.ConnectivityManager
import android.content.Context
import com.tb.coral.connect.State
import com.tb.coral.connect.currentState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() = resetApp()

    @Test
    fun smartConnectShowsConnectedTimerAndRatesThenDisconnectStops() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        startedBy(main)
        main.bind.bgCon.performClick()
        // The connecting text is set on the tap itself, before any report arrives.
        assertEquals("Connecting...", main.bind.conState.text)
        waitUntil { currentState == State.CONNECTED }
        assertEquals("Connected", main.bind.conState.text)
        val host = analytics().single { it.startsWith("la_tong_dao") }
        assertTrue(host, Regex("one=127\\.0\\.0\\.[2-5]").containsMatchIn(host))
        // every configured server was probed
        assertEquals(5, analytics().count { it.startsWith("ce_ip ") })
        waitUntil { ResultActivity::class.java.name in startedBy(main) }
        // Waits for both the timer and the first traffic update.
        waitUntil { main.bind.conTime.text != "00:00:00" && main.bind.tvUp.text != "-" }
        assertEquals("mb/s", main.bind.tvDownUnit.text)

        main.bind.bgCon.performClick()
        assertEquals("Disconnecting...", main.bind.conState.text)
        // 1.5 s after the disconnect tap, the VPN still reports CONNECTED; STOP comes later.
        idle(1500)
        assertEquals(State.CONNECTED, currentState)
        waitUntil { currentState == State.STOP }
        assertEquals("Tap to connect", main.bind.conState.text)
        assertEquals("00:00:00", main.bind.conTime.text)
        waitUntil { ResultActivity::class.java.name in startedBy(main) }
    }

    @Test
    fun noNetworkGivesNoNet() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cm = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the tap reports NO_NET.
        shadowOf(cm).setActiveNetworkInfo(null)
        main.bind.bgCon.performClick()
        assertEquals("No network", ShadowToast.getTextOfLatestToast())
        assertEquals(State.STOP, currentState)
        // No server is probed once the network check fails.
        assertTrue(analytics().none { it.startsWith("ce_ip") })
    }

    @Test
    fun leavingWhileConnectingCancels() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.bind.bgCon.performClick()
        // Sending the screen to the background mid-connect cancels the connect: the stop look
        // returns and no host is ever joined.
        controller.pause().stop()
        waitUntil { main.bind.conState.text == "Tap to connect" }
        idle(3000)
        assertEquals(State.STOP, currentState)
        assertTrue(analytics().none { it.startsWith("la_tong_dao") })
    }

    @Test
    fun leavingWhileDisconnectingKeepsVpnOn() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.bind.bgCon.performClick()
        waitUntil { currentState == State.CONNECTED }
        main.bind.bgCon.performClick()
        // Leaving mid-disconnect keeps the VPN on, with the timer still running.
        controller.pause().stop()
        idle(3000)
        assertEquals(State.CONNECTED, currentState)
        assertEquals("Connected", main.bind.conState.text)
        assertNotEquals("00:00:00", main.bind.conTime.text)
    }
}
