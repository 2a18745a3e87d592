/*
 * Drives the server list and the result screen from MainActivity under Robolectric. pick takes the
 * place of the system's activity-result round trip: it opens ServerActivity with the intent
 * MainActivity asked for, taps a row and passes the result code back, so that MainActivity's
 * onActivityResult runs. The tests cover the list layout, a connect to one pick followed by a
 * switch to another, a failing pick, and what ResultActivity shows after a connect and after a
 * stop. Joined hosts are read from the last la_tong_dao analytics event.
 */
package com.tb.coral

import android.graphics.Rect
import android.widget.ImageView
import com.coral.sure.coll.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.tb.coral.connect.State
import com.tb.coral.connect.currentState
import com.tb.coral.server.Server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class ServerAndResultTest {

    @Before
    fun setUp() = resetApp()

    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Opens the server list from the main screen, picks the row and hands the result back. */
    private fun pick(main: MainActivity, row: Int): ServerActivity {
        main.bind.bgServer.performClick()
        // Takes the intent that MainActivity started for a result.
        val request = shadowOf(main).nextStartedActivityForResult
        val list = Robolectric.buildActivity(ServerActivity::class.java, request.intent).setup().get()
        waitUntil { list.bind.rvServer.childCount > 0 }
        // Row indexes count the smart entry as 0; the !! fails the test if the row has not been
        // laid out.
        list.bind.rvServer.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(list.isFinishing)
        // The null data matches ServerActivity, which sets only the result code.
        shadowOf(main).receiveResult(request.intent, shadowOf(list).resultCode, null)
        return list
    }

    private fun connectedHost() = analytics().last { it.startsWith("la_tong_dao") }

    @Test
    fun listShowsEveryServerTwoToARowAndAPickConnectsThenSwitches() {
        val main = openMain()
        main.bind.bgServer.performClick()
        val list = Robolectric.buildActivity(ServerActivity::class.java,
            shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val rv = list.bind.rvServer
        waitUntil { rv.childCount > 0 }
        val names = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_server).text }
        // The smart entry comes first, then the asset servers in order.
        assertEquals(listOf("Smart Server", "New York", "Tokyo", "Frankfurt", "London", "Toronto"), names)
        val flags = (0 until rv.childCount).map {
            shadowOf(rv.getChildAt(it).findViewById<ImageView>(R.id.iv_server).drawable).createdFromResId
        }
        assertEquals(listOf(R.mipmap.smart, R.mipmap.america, R.mipmap.japan, R.mipmap.germany,
            R.mipmap.united_kingdom, R.mipmap.canada), flags)
        // Rows 0 and 1 share a top and row 2 sits lower, so the grid has two columns.
        assertEquals(rv.getChildAt(0).top, rv.getChildAt(1).top)
        assertTrue(rv.getChildAt(2).top > rv.getChildAt(0).top)
        // The decorated bounds of the first item reach past its right edge, so the decoration adds
        // a gap there.
        val gap = Rect().also { rv.getDecoratedBoundsWithMargins(rv.getChildAt(0), it) }
        assertTrue(gap.right > rv.getChildAt(0).right)

        // Row 2 is Tokyo, with host 127.0.0.3.
        pick(main, 2)
        assertEquals("Tokyo", main.bind.tvServer.text)
        waitUntil { currentState == State.CONNECTED }
        assertTrue(connectedHost(), connectedHost().contains("127.0.0.3"))
        // A single pick probes one server, not all five.
        assertEquals(1, analytics().count { it.startsWith("ce_ip ") })

        startedBy(main)
        // Row 3, Frankfurt, is picked while connected, so MainActivity switches servers.
        pick(main, 3)
        // SWITCH_SERVER is set before the old connection stops.
        assertEquals(State.SWITCH_SERVER, currentState)
        var stopShown = false
        // Each poll records whether the stop look ever showed during the switch.
        waitUntil {
            if (main.bind.conState.text == "Tap to connect") stopShown = true
            currentState == State.CONNECTED
        }
        assertFalse("the stop in between was reported", stopShown)
        assertTrue(connectedHost(), connectedHost().contains("127.0.0.4"))
        assertEquals("Connected", main.bind.conState.text)
        assertEquals("Frankfurt", Server.CONNECTED_SERVER.serverConfig.name)
    }

    @Test
    fun unreachableServerFailsWithoutResult() {
        val main = openMain()
        startedBy(main)
        // Row 5 is Toronto, which has no host, so the connect fails.
        pick(main, 5)
        waitUntil { ShadowToast.getTextOfLatestToast() == "No server reachable" }
        assertEquals(State.STOP, currentState)
        assertEquals("Tap to connect", main.bind.conState.text)
        // A failure ends the request with no result screen.
        assertFalse(ResultActivity::class.java.name in startedBy(main))
    }

    @Test
    fun resultTellsConnectedThenStoppedWithServerAndAd() {
        val main = openMain()
        startedBy(main)
        // Row 1 is New York.
        pick(main, 1)
        waitUntil { ResultActivity::class.java.name in startedBy(main) }
        // Built fresh, so it reads the state as it stands now.
        val connected = Robolectric.buildActivity(ResultActivity::class.java).setup().get()
        assertEquals("Connected", connected.bind.tv.text)
        assertEquals("New York", connected.bind.tvServer.text)
        assertEquals(R.mipmap.result_fire, shadowOf(connected.bind.iv.drawable).createdFromResId)
        waitUntil { connected.bind.containerSpace.childCount == 1 }
        val ad = connected.bind.containerSpace.getChildAt(0) as NativeAdView
        // level 2 of "result" has no unit id, so the waterfall fell to level 1
        assertEquals("Ad result-unit-1", ad.findViewById<TextView>(R.id.tv_headline).text)
        connected.bind.resultBack.performClick()
        assertTrue(connected.isFinishing)

        // The second tap disconnects, and the result screen opened afterwards reads STOP.
        main.bind.bgCon.performClick()
        waitUntil { ResultActivity::class.java.name in startedBy(main) }
        val stopped = Robolectric.buildActivity(ResultActivity::class.java).setup().get()
        assertEquals("Disconnected", stopped.bind.tv.text)
        assertEquals(R.mipmap.result_off, shadowOf(stopped.bind.iv.drawable).createdFromResId)
    }
}
