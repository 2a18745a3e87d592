/*
 * Checks the ad layer under Robolectric: the level waterfall and request sharing in RequestHelper,
 * expiry and one-time hand-out in the AdManager cache, the show and click limits with their daily
 * reset, and how AdmobI and AdmobN count shows and clicks and record a paid event. Every test
 * starts from resetApp and a forced limit reset in setUp. load requests a position and waits for
 * that request's Job to complete.
 */
package com.tb.coral

import android.widget.TextView
import com.coral.sure.coll.R
import com.tb.coral.ad.AdManager
import com.tb.coral.ad.RequestHelper
import com.tb.coral.ad.admob.Admob
import com.tb.coral.ad.admob.AdmobI
import com.tb.coral.ad.con
import com.tb.coral.ad.main
import com.tb.coral.ad.result
import com.tb.coral.ad.splash
import com.tb.coral.tba.store.DbManager
import com.tb.coral.util.Store
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun setUp() {
        resetApp()
        // an old limit date: the counters start again from now
        Store.put("limit_date", 0L)
        // hasLimit is the call that applies the reset; the limit test shows it bringing the show
        // count back to 0.
        AdManager.hasLimit()
    }

    private fun load(position: com.tb.coral.ad.Position) {
        // The !! fails the test if the position needed no load, as when it is already cached or
        // limited.
        val job = RequestHelper.request(position)!!
        waitUntil { job.isCompleted }
    }

    @Test
    fun waterfallTriesHighestLevelFirstFallsBackAndSharesOneRunningRequest() {
        load(con)
        // con is configured at levels 1 and 2, and the level 2 unit is the one that loads, so the
        // higher level is tried first.
        assertEquals("con-unit-2", AdManager.getCache(con)!!.id)

        val job = RequestHelper.request(result)
        // A second request while the first is still running returns the same Job instead of
        // starting another load.
        assertSame(job, RequestHelper.request(result))
        waitUntil { job!!.isCompleted }
        // level 2 has no unit id and fails
        assertEquals("result-unit-1", AdManager.getCache(result)!!.id)
        // the cache hands an ad out once
        assertNull(AdManager.getCache(result))
    }

    @Test
    fun cachedAdExpiresAfter50MinutesAndCacheStopsRequests() {
        load(main)
        // With main already cached, request returns null.
        assertNull(RequestHelper.request(main))
        // The private caches map is read by reflection and is keyed by the position name.
        val caches = AdManager::class.java.getDeclaredField("caches").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val ad = (caches.get(AdManager) as Map<String, Admob?>)["main"]!!
        val createTime = Admob::class.java.getDeclaredField("createTime").apply { isAccessible = true }
        // Backdating createTime by 49 minutes keeps the ad cached; backdating it by 50 minutes
        // expires it.
        createTime.set(ad, System.currentTimeMillis() - 49 * 60_000L)
        assertTrue(AdManager.hasCache(main))
        createTime.set(ad, System.currentTimeMillis() - 50 * 60_000L)
        assertFalse(AdManager.hasCache(main))
    }

    @Test
    fun showAndClickLimitsBlockAdsUntilADayHasPassed() {
        assertFalse(AdManager.hasLimit())
        // The config's limit pair is 40 shows and 10 clicks, so 10 clicks alone reach the limit,
        // as do 40 shows with no clicks.
        Store.put("click_times", 10)
        assertTrue(AdManager.hasLimit())
        Store.put("click_times", 0)
        Store.put("show_times", 40)
        assertTrue(AdManager.hasLimit())
        // While limited, request returns null and nothing loads.
        assertNull(RequestHelper.request(splash))

        // The limit still holds after 23 hours and is gone by 25 hours; once it is gone, hasLimit
        // also resets the show count to 0.
        Store.put("limit_date", System.currentTimeMillis() - 23 * 3_600_000L)
        assertTrue(AdManager.hasLimit())
        Store.put("limit_date", System.currentTimeMillis() - 25 * 3_600_000L)
        assertFalse(AdManager.hasLimit())
        assertEquals(0, AdManager.getShowTimes())
    }

    @Test
    fun interstitialShowCountsAndCachesItsPaidEventWhenThePostFails() {
        // Built only as a host for the interstitial; its native ad is awaited so that the result
        // load has finished first.
        val activity = Robolectric.buildActivity(ResultActivity::class.java).setup().get()
        waitUntil { activity.bind.containerSpace.childCount == 1 }
        var closed = 0
        // No con ad is cached yet, so show calls the close callback at once, synchronously, and
        // closed becomes 1.
        AdmobI.show(activity, con) { closed++ }
        assertEquals(1, closed)

        load(con)
        val shows = AdManager.getShowTimes()
        AdmobI.show(activity, con) { closed++ }
        waitUntil { closed == 2 }
        // A cached ad adds one show and calls back when it closes.
        assertEquals(shows + 1, AdManager.getShowTimes())
        val dao = DbManager.db.eventDao()
        // Reads every cached event and keeps those whose triumph object has lance set to con.
        fun conEvents() = dao.queryAllCache().map { JSONObject(it.json) }
            .filter { it.getJSONObject("triumph").getString("lance") == "con" }
        // The paid event stays in the local cache because its post fails.
        waitUntil { conEvents().isNotEmpty() }
        val event = conEvents().single()
        val ad = event.getJSONObject("triumph")
        assertEquals("interstitial", ad.getString("battelle"))
        // heave carries the unit id of the level that loaded.
        assertEquals("con-unit-2", ad.getString("heave"))
        assertEquals("5f2a9c0d41b7e836", event.getString("roe"))
    }

    @Test
    fun nativeAdIsBoundIntoTheMainScreenAndCountsClicks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.bind.container.childCount == 1 }
        val ad = main.bind.container.getChildAt(0)
        // The headline carries the main level 1 unit id, and showing the ad counts one show.
        assertEquals("Ad main-unit-1", ad.findViewById<TextView>(R.id.tv_headline).text)
        assertEquals(1, AdManager.getShowTimes())
        // A tap on the install button counts one click.
        ad.findViewById<TextView>(R.id.tv_install).performClick()
        assertEquals(1, AdManager.getClickTimes())
    }
}
