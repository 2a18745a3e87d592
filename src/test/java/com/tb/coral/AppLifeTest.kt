/*
 * Checks the app lifecycle under Robolectric. The first test starts the VPN service outside any
 * screen and records its states through a separate connection. It then shows that launching the
 * splash stops the service and that a cold start and then a warm start log len_qi_dong and
 * re_qi_dong. It also shows that returning to the main screen goes through a splash that finishes
 * without opening MainActivity again, and that an AdActivity sent to the background finishes. The
 * second test shows cached events surviving two failed uploads.
 */
package com.tb.coral

import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import com.google.android.gms.ads.AdActivity
import com.tb.coral.tba.store.DbManager
import com.tb.coral.tba.store.EventCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLifeTest {

    @Before
    fun setUp() = resetApp()

    @Test
    fun coldThenWarmStartReturnThroughSplashAndLeftoverVpnStopped() {
        val states = mutableListOf<BaseService.State>()
        // This connection has its own callback, apart from MainActivity's, and records every
        // service state it is told of.
        ShadowsocksConnection(true).connect(RuntimeEnvironment.getApplication(), object : ShadowsocksConnection.Callback {
            override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
                states += state
            }
            override fun trafficUpdated(profileId: Long, stats: TrafficStats) = Unit
            override fun trafficPersisted(profileId: Long) = Unit
            override fun onServiceConnected(service: IShadowsocksService) = Unit
            override fun onServiceDisconnected() = Unit
            override fun onBinderDied() = Unit
        })
        Core.startService()
        shadowOf(Looper.getMainLooper()).idle()
        // Drops the states from starting the service, so only those after the splash launch are
        // checked.
        states.clear()

        val first = Robolectric.buildActivity(FirstActivity::class.java).setup()
        // The splash stops the leftover VPN first.
        assertEquals(BaseService.State.Stopping, states.first())
        assertEquals(listOf("len_qi_dong"), analytics().filter { it.endsWith("qi_dong") })
        // Waits until the splash has started MainActivity, then builds that activity directly.
        waitUntil { MainActivity::class.java.name in startedBy(first.get()) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Ends the splash only after the main screen exists, as the real sequence would.
        first.pause().stop().destroy()

        // to the background from the main screen and back: the splash comes first
        main.pause().stop()
        // Stopping and then restarting mimics going to the background and coming back.
        main.restart().start().resume()
        assertEquals(listOf("len_qi_dong", "re_qi_dong"), analytics().filter { it.endsWith("qi_dong") })
        assertEquals(listOf(FirstActivity::class.java.name), startedBy(main.get()))
        val again = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        waitUntil { again.isFinishing }
        // The second splash finishes without starting MainActivity, returning to the main screen
        // already open.
        assertFalse(MainActivity::class.java.name in startedBy(again))

        val ad = Robolectric.buildActivity(AdActivity::class.java).setup()
        ad.pause().stop()
        assertTrue(ad.get().isFinishing)
    }

    @Test
    fun cachedEventsAreKeptWhenBothUploadsFail() {
        val dao = DbManager.db.eventDao()
        // 31 rows are stored, and queryAllCache hands back 30 of them, as the size check below
        // shows.
        repeat(31) { dao.addEvent(EventCache(json = "{\"n\":$it}")) }
        val before = dao.queryAllCache().map { it.id }
        Robolectric.buildActivity(FirstActivity::class.java).setup()
        // two failed posts with 3 s after each, then the upload stops
        idle(8000)
        assertEquals(30, before.size)
        // Every row read before the uploads is still there after both uploads failed.
        assertTrue(dao.queryAllCache().map { it.id }.containsAll(before))
    }
}
