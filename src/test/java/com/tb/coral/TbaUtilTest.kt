/*
 * Robolectric tests for the app's install and device helpers: the install-referrer lookup when no
 * store is present, when the store's service dies and when binding is refused, an event post, the
 * network-operator split, the XOR-and-Base64 JSON encoding, the random string's shape and the
 * device identifiers. Tests that depend on device state set it through shadows of the Robolectric
 * application before calling the helper. Suspending helpers run under runBlocking with
 * withTimeout, so a call that never answers fails the test instead of hanging it.
 */
package com.tb.coral

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Binder
import android.os.DeadObjectException
import android.os.Parcel
import android.telephony.TelephonyManager
import android.util.Base64
import com.tb.coral.app.App
import com.tb.coral.tba.InstallListener
import com.tb.coral.tba.encodeJson
import com.tb.coral.tba.generateRandomString
import com.tb.coral.tba.getAdmobId
import com.tb.coral.tba.getCPUInfo
import com.tb.coral.tba.getIPAddress
import com.tb.coral.tba.getInstallRefer
import com.tb.coral.tba.getMCCAndMnc
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TbaUtilTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun installReferrerWithoutAStoreAnswersAnEmptyBeanWithTheTrackingLimit() {
        // The !! turns a null result into a test failure, so this case must produce a bean, not
        // null.
        val bean = runBlocking { withTimeout(10_000) { getInstallRefer() } }!!
        assertTrue(bean.syllabi.startsWith("build/"))
        assertEquals("", bean.poisson)
        // ad tracking is limited on this device
        assertEquals("gesture", bean.fearsome)
    }

    @Test
    fun installReferrerAnswersAndUnbindsWhenTheStoreServiceFails() {
        // This registers a store package, its service and the bind action's intent filter, so that
        // the referrer bind resolves to the Binder below.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = store.packageName; versionCode = 80837300 })
        pm.addServiceIfNotPresent(store)
        pm.addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        val shadowApp = shadowOf(app)
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true)
        // the store's process dies during the call
        shadowApp.setComponentNameAndServiceForBindService(store, object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean = throw DeadObjectException()
        })
        assertNull(runBlocking { withTimeout(10_000) { getInstallRefer() } })
        // Even when the call fails, the helper unbinds exactly once, so a failed lookup does not
        // leave the connection bound.
        assertEquals(1, shadowApp.unboundServiceConnections.size)

        // the app may not bind the store's service
        shadowApp.setThrowInBindService(SecurityException())
        // A refused bind behaves like the case with no store: an empty bean, not the null a dead
        // service gives.
        val bean = runBlocking { withTimeout(10_000) { getInstallRefer() } }!!
        assertEquals("", bean.poisson)
    }

    @Test
    fun installEventPostToThePlaceholderHostAnswersNull() {
        assertNull(runBlocking { withTimeout(30_000) { InstallListener.postEvent("{\"a\":1}") } })
    }

    @Test
    fun mccAndMncSplitTheNetworkOperator() {
        val tm = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        tm.setNetworkOperator("310010")
        assertEquals(Pair("310", "10"), getMCCAndMnc())
        tm.setNetworkOperator("31")
        // An operator string shorter than three characters gives two empty strings rather than
        // throwing.
        assertEquals(Pair("", ""), getMCCAndMnc())
    }

    @Test
    fun encodeJsonXorsWithTheReversedFirst15CharactersThenBase64() {
        val key = "abcdefghijklmnopqrstuvwxyz"
        val json = "{\"name\":\"value-with-more-than-fifteen-bytes\"}"
        // The test undoes the encoding. It decodes the Base64 without line wrapping, then XORs
        // byte i with reversed[i % 15]. Bytes 0 and 15 of the JSON are both XORed with 'o', so a
        // JSON text longer than 15 bytes checks the key repeat. Letters p to z of the key never
        // reach the output.
        val bytes = Base64.decode(encodeJson(json, key), Base64.NO_WRAP)
        val reversed = "onmlkjihgfedcba".toByteArray()
        val decoded = ByteArray(bytes.size) { (bytes[it].toInt() xor reversed[it % 15].toInt()).toByte() }
        assertEquals(json, String(decoded))
    }

    @Test
    fun randomStringHasFiveLettersOrDigits() {
        // Twenty draws, and each one must be exactly five ASCII letters or digits.
        repeat(20) { assertTrue(Regex("[A-Za-z0-9]{5}").matches(generateRandomString())) }
    }

    @Test
    fun deviceData() {
        assertEquals("00000000-0000-0000-0000-000000000000", getAdmobId())
        assertTrue(getCPUInfo().isNotEmpty())
        // This is the value TestApp writes to Settings.Secure.ANDROID_ID before App.onCreate runs.
        assertEquals("5f2a9c0d41b7e836", App.getInstance().getAndroidId())
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals("", getIPAddress())
    }
}
