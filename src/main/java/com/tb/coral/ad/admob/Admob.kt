/*
 * Shared state of each ad wrapper: loaded ad object, request IP, unit id, creation time.
 */
package com.tb.coral.ad.admob

abstract class Admob {
    val createTime:Long = System.currentTimeMillis()


    /**
     * 广告对象
     */
    var ad: Any? = null

    /**
     * 本次广告请求真实ip
     */
    var ipAddress: String = ""

    /**
     * 广告唯一id
     */
    var id:String = ""
}
