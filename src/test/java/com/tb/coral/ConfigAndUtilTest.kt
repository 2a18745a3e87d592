/*
 * Checks the offline defaults and the small helpers under Robolectric. The server list and ad
 * config are read from bundled assets when remote config is empty. The tests also cover the
 * one-parameter analytics event, the types Store keeps, and the traffic and time formatters.
 */
package com.tb.coral

import com.tb.coral.ad.ConfigHelper
import com.tb.coral.server.ServerManager
import com.tb.coral.util.Event
import com.tb.coral.util.Store
import com.tb.coral.util.formatTime
import com.tb.coral.util.formatTraffic
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigAndUtilTest {

    @Test
    fun serverListComesFromTheAssetWhenRemoteConfigIsEmpty() {
        val servers = ServerManager.initServerList().map { it.serverConfig }
        // Asset order is kept; ServerActivity puts the smart entry in front of it.
        assertEquals(listOf("New York", "Tokyo", "Frankfurt", "London", "Toronto"), servers.map { it.name })
        assertEquals("127.0.0.3", servers[1].host)
        // a missing field reads as ""
        assertEquals("", servers[4].host)
        // Toronto loads with no host; the connect tests use it as the unreachable server.
        assertEquals("Canada", servers[4].country)
    }

    @Test
    fun adConfigComesFromTheAssetWhenRemoteConfigIsEmpty() {
        val helper = ConfigHelper.instance
        // The show limit comes first and the click limit second, 40 and 10; the limit test in
        // AdsTest relies on these numbers.
        assertEquals(Pair(40, 10), helper.getLimitConfig())
        val config = helper.adConfig!!
        assertEquals(false, config.btnClick)
        // con and result are each listed twice, so each has two waterfall levels; splash and con
        // are interstitials (i), and the rest are native (n).
        assertEquals(listOf("splash", "con", "con", "main", "result", "result"), config.ads.map { it.position })
        assertEquals(listOf("i", "i", "i", "n", "n", "n"), config.ads.map { it.type })
        // result's level 2 entry has an empty id, so its load fails and the waterfall falls back
        // to level 1.
        assertEquals("", config.ads[4].id)
        assertEquals(2, config.ads[4].level)
    }

    @Test
    fun eventLogReachesAnalyticsWithTheOneParameter() {
        Event.log("ce_ip", "127.0.0.2")
        Event.log("ce_shu_sc")
        // The value goes under the key one; an event without a value carries no bundle.
        assertEquals(listOf("ce_ip Bundle[{one=127.0.0.2}]", "ce_shu_sc"), analytics())
    }

    @Test
    fun storeKeepsStringIntAndLong() {
        Store.put("s", "text")
        Store.put("i", 7)
        Store.put("l", 1L shl 40)
        assertEquals("text", Store.get("s", ""))
        assertEquals(7, Store.get<Int>("i", 0))
        assertEquals(1L shl 40, Store.get<Long>("l", 0L))
        // A key that was never stored returns the default that was passed in.
        assertEquals("d", Store.get("missing", "d"))
        // other types come back as the default
        Store.put("b", true)
        assertEquals(false, Store.get("b", false))
    }

    @Test
    fun trafficAndTimeFormatting() {
        // Zero is a special case shown as 0.0 mb/s. Otherwise each unit is 1024 of the one below:
        // 512 stays in b/s, 1536 / 1024 = 1.5 kb/s, 3145728 / 1024² = 3.0 mb/s and 2147483648 /
        // 1024³ = 2.0 gb/s.
        assertEquals(Pair("0.0", "mb/s"), formatTraffic(0))
        assertEquals(Pair("512.0", "b/s"), formatTraffic(512))
        assertEquals(Pair("1.5", "kb/s"), formatTraffic(1536))
        assertEquals(Pair("3.0", "mb/s"), formatTraffic(3145728))
        assertEquals(Pair("2.0", "gb/s"), formatTraffic(2147483648))
        assertEquals("00:00:00", 0L.formatTime())
        // 3661000 ms is 3661 s, which is 1 h 1 min 1 s.
        assertEquals("01:01:01", 3661000L.formatTime())
    }
}
