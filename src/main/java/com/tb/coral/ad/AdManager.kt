/*
 * Keeps at most one loaded Admob per position name, and tracks daily show and click counts in
 * Store against limits from ConfigHelper. hasCache and getCache both first drop an entry that has
 * aged out. getCache then hands the ad over and empties the slot, so each cached ad is returned
 * once. onShow and onClick increase the counters, and hasLimit resets them once a day before
 * comparing them with the limits.
 */
package com.tb.coral.ad

import com.tb.coral.ad.admob.Admob
import com.tb.coral.util.Store

object AdManager {

    private val adConfigHelper = ConfigHelper.instance

    /**
     * Keyed by Position.name; a taken or expired entry stays as a null value rather than being
     * removed, so lookups treat null and absent alike.
     */
    private val caches = mutableMapOf<String, Admob?>()

    fun addCache(key: String, ad: Admob) {
        "$key put ad in cache".log()
        caches[key] = ad
    }

    fun clearOutTimeCache(position: Position) {
        caches[position.name]?.let {
            // cached ads expire after 50 minutes
            if (System.currentTimeMillis() - it.createTime >= 3000000L) {
                caches[position.name] = null
                "${position.name} cache has out of time".log()
            }
        }
    }

    fun getCache(position: Position): Admob? {
        clearOutTimeCache(position)
        // also runs after the read, so the caller receives the ad while the slot is emptied.
        return caches[position.name].also { caches[position.name] = null }
    }

    fun onShow(name: String) {
        val current = getShowTimes()
        Store.put("show_times", current + 1)
        "$name showed showed,current show:${getShowTimes()}/${getShowLimit()}".log()
    }

    fun getShowTimes() = Store.get("show_times", 0) as Int

    fun onClick(name: String) {
        val current = getClickTimes()
        Store.put("click_times", current + 1)
        "$name clicked clicked,current click:${getClickTimes()}/${getClickLimit()}".log()
    }

    fun getClickTimes() = Store.get("click_times", 0) as Int

    fun hasCache(position: Position): Boolean {
        clearOutTimeCache(position)
        return caches[position.name] != null
    }

    fun hasLimit(): Boolean {
        val lastTime = Store.get("limit_date", 0L) as Long
        val elapsed = System.currentTimeMillis() - lastTime
        // reset the counters once the limit period has passed
        if (elapsed > 86400000L) {
            Store.put("show_times", 0)
            Store.put("click_times", 0)
            Store.put("limit_date", System.currentTimeMillis())
        }

        "current show:${AdManager.getShowTimes()}/${AdManager.getShowLimit()} click:${getClickTimes()}/${getClickLimit()}".log()

        // When no config could be parsed, both limits are 0, so this returns true even with zero
        // shows and clicks.
        return AdManager.getShowTimes() >= AdManager.getShowLimit()
            || AdManager.getClickTimes() >= AdManager.getClickLimit()
    }

    fun getShowLimit() = adConfigHelper.getLimitConfig().first

    fun getClickLimit() = adConfigHelper.getLimitConfig().second

}
