/*
 * Collects device, network and install details for reporting and XOR-encodes a payload string, as
 * top-level functions with no shared state. Some helpers take a Context, while others reach the
 * process-wide context through App.getInstance(). Most failures are swallowed: lookups return ""
 * or an empty pair instead of throwing. The install referrer lookup suspends until the referrer
 * service reports its setup result. getAdmobId and getInstallRefer call AdvertisingIdClient, which
 * blocks, so they belong off the main thread.
 */
package com.tb.coral.tba

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.webkit.WebSettings

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.tb.coral.app.App
import com.tb.coral.tba.bean.InstallBean

import java.io.IOException
import java.io.InputStreamReader
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration
import java.util.Random

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

 /**
  * Uses the first 15 characters of s, reversed, as the key, so an s shorter than 15 throws
  * StringIndexOutOfBoundsException. Each UTF-8 byte of json is XORed with key byte index % key
  * length, and the result is Base64 with no line breaks. XOR undoes itself, so XORing the
  * Base64-decoded bytes with the same key restores the JSON. An empty json gives an empty string.
  */
 fun encodeJson(json: String, s: String): String {
    val builder = StringBuilder()
    val keyPrefix = s.substring(0, 15)
    // Example: s = "0123456789ABCDEFXYZ" gives prefix "0123456789ABCDE" and key "EDCBA9876543210".
    // Json byte 16 then uses key byte 16 % 15 = 1, which is 'D'.
    StringBuilder(keyPrefix).reverse().forEach { builder.append(it) }
    val jsonBytes = json.toByteArray(Charsets.UTF_8)
    // If the prefix has non-ASCII characters, the key has more than 15 bytes, and the modulo uses
    // that byte count.
    val keyBytes = builder.toString().toByteArray(Charsets.UTF_8)
    val resultBytes = ByteArray(jsonBytes.size)
    // XOR each byte with the reversed key, repeating the key as needed
    jsonBytes.forEachIndexed { index, byte -> resultBytes[index] = (byte.toInt() xor keyBytes[index % keyBytes.size].toInt()).toByte() }
    return String(Base64.encode(resultBytes, Base64.NO_WRAP))
}

/**
 * 生成5个随机字成
 */
fun generateRandomString(): String {
    val random = Random()
    var random_string = ""
    // Each of the 5 positions first picks one of three classes with equal chance, then a member of
    // that class. One given digit therefore has chance 1/30 per position, while one given letter
    // has 1/78.
    for (i in 0 until 5) {
        when (random.nextInt(3)) {
            0 -> random_string += (random.nextInt(26) + 65).toChar() // A-Z
            1 -> random_string += (random.nextInt(26) + 97).toChar() // a-z
            // Appending an Int adds its single decimal digit as text.
            2 -> random_string += random.nextInt(10) // 0-9
        }
    }
    return random_string
}

@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String {
    val android_id: String
    // On API 29 and above, only ANDROID_ID is read.
    android_id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } else {
        //低于10
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Below API 29, a missing READ_PHONE_STATE grant returns "" at once, without falling back
        // to ANDROID_ID.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return ""
        // A non-null deviceId selects the hardware id: API 26–28 return imei and older releases
        // return deviceId. When deviceId is null, ANDROID_ID is used.
        if (tm.deviceId != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tm.imei // 唯一标识
            } else {
                tm.deviceId // 唯一标识
            }
        } else {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }
    return android_id
}

//获取admob_id
fun getAdmobId(): String {
    val info_advertising: AdvertisingIdClient.Info?
    var gaid = ""
    // getAdvertisingIdInfo blocks. It throws when called on the main thread or when Google Play
    // services is unavailable, and the catch turns those cases into "".
    try {
        info_advertising = AdvertisingIdClient.getAdvertisingIdInfo(App.getInstance())
        info_advertising.id?.let {
            gaid = it
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return gaid

}

//获取CPU 使用shell 命令来获取了当前设备的 CPU abi 信息。
fun getCPUInfo(): String {
    val runtime = Runtime.getRuntime()
    var read = ""
    try {
        // Runs getprop as a child process and reads its standard output line by line.
        val process = runtime.exec("getprop ro.product.cpu.abi")
        val inputStreamReader = InputStreamReader(process.inputStream)
        val lines = arrayListOf<String>()
        inputStreamReader.forEachLine {
            lines.add(it)
        }
        // Only the last line is kept. No output, or an IOException, leaves "".
        for (line in lines) {
            read = line
        }
    } catch (ex: IOException) {
        ex.printStackTrace()
    }
    return read
}

//获取IP地址
fun getIPAddress(): String {
    val connectivityManager =
        App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var ipAddress: String = ""
    // No active network, or one that is not connected, gives "".
    val activeNetwork = connectivityManager.activeNetworkInfo
    if (activeNetwork == null) {
        return ""
    }
    val isConnected: Boolean = activeNetwork.isConnected
    if (!isConnected) {
        return ""
    }
    // Network types other than ethernet, mobile and Wi-Fi leave ipAddress as "". A Throwable while
    // scanning interfaces is ignored and also gives "".
    when (activeNetwork.type) {
        ConnectivityManager.TYPE_ETHERNET -> {
            try {
                // keeps the last non-loopback IPv4 address of eth0
                var found = ""
                val enumeration = NetworkInterface.getNetworkInterfaces()
                while (enumeration.hasMoreElements()) {
                    val networkInterface = enumeration.nextElement()
                    // Only the interface whose display name is eth0 is scanned, so a device
                    // without eth0 gives "".
                    if (networkInterface.displayName == "eth0") {
                        val addresses = networkInterface.inetAddresses
                        while (addresses.hasMoreElements()) {
                            val ip = addresses.nextElement()
                            if (!ip.isLoopbackAddress && ip is Inet4Address) {
                                found = ip.hostAddress
                            }
                        }
                    }
                }
                ipAddress = found
            } catch (ignored: Throwable) {
            }
        }

        // All interfaces are scanned here, so the address may come from any interface, not only the
        // cellular one.
        ConnectivityManager.TYPE_MOBILE -> {
            try {
                // keeps the last non-loopback IPv4 address of all interfaces
                var found = ""
                val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val intf = en.nextElement()
                    val enumIpAddr: Enumeration<InetAddress> = intf.getInetAddresses()
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress: InetAddress = enumIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            found = inetAddress.getHostAddress()
                        }
                    }
                }
                ipAddress = found
            } catch (ignored: Throwable) {
            }
        }

        ConnectivityManager.TYPE_WIFI -> {
            val context = App.getInstance().getApplicationContext()
            val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wm.getConnectionInfo()
            val i = wifiInfo.getIpAddress()
            ipAddress = ((i and 0xFF).toString() + "." + ((i shr 8) and 0xFF) + "." + ((i shr 16) and
                    0xFF) + "." + ((i shr 24) and 0xFF))
        }
    }
    return ipAddress
}


/**
 * Suspends until the referrer service reports its setup result and returns the bean built from it.
 * onInstallReferrerServiceDisconnected is empty, so only the setup callback resumes the coroutine.
 */
suspend fun getInstallRefer(): InstallBean? {
    var limit: String = ""
    try {
        val adInfo: AdvertisingIdClient.Info =
            AdvertisingIdClient.getAdvertisingIdInfo(App.getInstance())
        val isLimitAdTrackingEnabled: Boolean = adInfo.isLimitAdTrackingEnabled
        // limit is "gesture" when limit-ad-tracking is on or the ID lookup throws, for example on
        // the main thread. It is "trilogy" when tracking is allowed. limit is computed before the
        // connection starts and is shared by every branch.
        if (isLimitAdTrackingEnabled) {
            limit = "gesture"
        } else {
            limit = "trilogy"
        }
    } catch (ignored: Throwable) {
        limit = "gesture"
    }
    // Resumes once, from the setup result: the details on OK, null when reading them fails, and an
    // empty bean for every other response code.
    return suspendCancellableCoroutine { continuation ->
        try {
            var installReferrerClient: InstallReferrerClient =
                InstallReferrerClient.newBuilder(App.getInstance()).build()
            installReferrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                val response = installReferrerClient.installReferrer
                                // Prefixes the platform build ID with "build/". The same form is
                                // used in all three branches.
                                val build = "build/" + Build.ID
                                val referrer = response.installReferrer ?: ""


                                val version: String = response.installVersion ?: ""

                                // Reads the WebView default user agent, which goes into the bean's
                                // fourth field.
                                var agent =
                                    WebSettings.getDefaultUserAgent(App.getInstance()).toString()
                                var client_ts =
                                    response.referrerClickTimestampSeconds
                                var install_ts =
                                    response.installBeginTimestampSeconds
                                var client_ts_server =
                                    response.referrerClickTimestampServerSeconds
                                var install_ts_server =
                                    response.installBeginTimestampServerSeconds
                                // The last two fields come from this app's own PackageInfo: first
                                // install time and last update time, in epoch milliseconds. The
                                // referrer timestamps above are in seconds, as their getters
                                // state.
                                continuation.resume(
                                    InstallBean(
                                        build,
                                        referrer,
                                        version,
                                        agent,
                                        limit,
                                        client_ts,
                                        install_ts,
                                        client_ts_server,
                                        install_ts_server,
                                        App.getInstance().packageManager.getPackageInfo(
                                            App.getInstance().packageName,
                                            0
                                        ).firstInstallTime,
                                        App.getInstance().packageManager.getPackageInfo(
                                            App.getInstance().packageName,
                                            0
                                        ).lastUpdateTime
                                    )
                                )

                                // The connection is closed after resume; if anything above
                                // throws, the catch resumes with null and closes it.
                                installReferrerClient.endConnection()
                            } catch (ignored: Throwable) {
                                continuation.resume(null)
                                installReferrerClient.endConnection()
                            }
                        }

                        // This branch and the else branch resume with the same placeholder bean:
                        // build, three empty strings, limit and six zero timestamps. Callers
                        // cannot tell the two response codes apart by content.
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            try {
                                var build = "build/" + Build.ID
                                continuation.resume(
                                    InstallBean(
                                        build,
                                        "",
                                        "",
                                        "",
                                        limit,
                                        0,
                                        0,
                                        0,
                                        0,
                                        0,
                                        0
                                    )
                                )
                                // The connection is closed only after a resume. Exceptions here
                                // are caught and dropped.
                                installReferrerClient.endConnection()
                            } catch (ignored: Throwable) {
                            }
                        }

                        // SERVICE_UNAVAILABLE, and the developer, permission and disconnect errors
                        else -> {
                            try {
                                var build = "build/" + Build.ID
                                continuation.resume(
                                    InstallBean(
                                        build,
                                        "",
                                        "",
                                        "",
                                        limit,
                                        0,
                                        0,
                                        0,
                                        0,
                                        0,
                                        0
                                    )
                                )
                                // As in the branch above, the client is closed after resuming with
                                // the placeholder bean.
                                installReferrerClient.endConnection()
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {

                }
            })
        } catch (ignored: Throwable) {
            // Resumes with null when creating the client or starting the connection throws
            // synchronously.
            continuation.resume(null)
        }
    }
}

//获取mcc 和 mnc
fun getMCCAndMnc(): Pair<String, String> {
    // An empty networkOperator, which happens when there is no SIM or no registration, makes
    // substring throw. That case, and non-digit text, yield ("", "").
    try {
        val tm = App.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator: String = tm.networkOperator
        // networkOperator is the MCC digits followed by the MNC digits. toInt drops leading zeros,
        // so "310026" gives ("310", "26") and "46001" gives ("460", "1").
        var mcc: Int = networkOperator.substring(0, 3).toInt()
        var mnc = networkOperator.substring(3).toInt()
        return Pair(mcc.toString(), mnc.toString())
    } catch (e: Exception) {
        return Pair("", "")
    }
}

//是否在充电
fun isCharging(context: Context): Boolean {
    // Reads BatteryManager's own charging flag, with no battery broadcast registered.
    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    return batteryManager.isCharging
}

//是否设置了代理: "1" when the default network has a proxy, else "0"
fun getProxyStatus(context: Context): String {
    // Only null versus non-null is checked; the proxy's host and port are not read.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (connectivityManager.defaultProxy == null) "0" else "1"
}
