/*
 * Starts an ad request for a placement: it reuses a running request, stops when AdManager reports
 * a limit or a cache, and otherwise tries the placement's configs in turn inside a coroutine. The
 * resulting Job is stored on the position.
 */
package com.tb.coral.ad

import com.tb.coral.ad.admob.Admob
import com.tb.coral.ad.admob.AdmobI
import com.tb.coral.ad.admob.AdmobN
import com.tb.coral.ad.bean.PositionConfig

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

//加载广告
object RequestHelper {

    private val configHelper = ConfigHelper.instance

    // "i" is an interstitial ad, "n" a native ad
    private suspend fun load(config: PositionConfig): Admob? {
        return when (config.type) {
            "i" -> AdmobI().load(config)
            "n" -> AdmobN().load(config)
            else -> null
        }
    }

    fun request(p: Position): Job? {
        // An active job is returned as is, so repeated calls don't start a second waterfall.
        return if(p.requestJob?.isActive == true){
            log("${p.name} is requesting...")
            p.requestJob
        }else if(AdManager.hasLimit()){
            log("${p.name} has limit!")
            null
        }else{
            if(AdManager.hasCache(p)){
                log("${p.name} has cache.")
                null
            }else{
                configHelper.initConfig()
                val configs: MutableList<PositionConfig>? =
                    configHelper.adConfig?.ads?.filter { it.position == p.name }?.toMutableList()
                if(configs.isNullOrEmpty()){
                    log("${p.name} no config?")
                    null
                }else{
                    p.requestScope.launch {
                        coroutineScope {
                            log("${p.name} start waterfall->")
                            // Sorting by negative level puts the highest level first; levels 3, 1,
                            // 5 are tried as 5, 3, 1.
                            configs.sortBy { -it.level }
                            for (config in configs){
                                log("${p.name} start load ${config.id} ${config.level}")
                                // The loop stops at the first config whose load returns non-null;
                                // an unknown type yields null, so the next config is tried.
                                if(load(config) != null){
                                    break
                                }
                            }
                        }
                        log("${p.name} end waterfall <-")
                    }.also {
                        // Stored so the check at the top sees this job while it is active.
                        p.requestJob = it
                    }
                }
            }
        }
    }
}
