/*
 * Reads JVM system properties and parses them as bounded numbers, and decides FIPS compliance for
 * a mode. A read that a SecurityException blocks counts as unset. The Int overload widens its
 * arguments to the Long overload and narrows the result back. The FIPS check combines
 * TinkFipsUtil's FIPS-only flag with a reflective query to Conscrypt.
 */
package kotlin.collections

import com.google.android.gms.internal.ads.TinkFipsUtil
import java.util.logging.Level

/**
 * Returns null when the property is unset or when reading it throws SecurityException.
 */
public inline fun systemProp(property: String): String? =
    try {
        System.getProperty(property)
    } catch (e: SecurityException) {
        null
    }

/**
 * The Long overload keeps the result within min..max, and both bounds are Ints, so toInt() cannot
 * overflow.
 */
public inline fun systemProp(
    property: String,
    defaultValue: Int,
    min: Int = 1,
    max: Int = Int.MAX_VALUE
): Int = systemProp(property, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()

public fun isFipsCompliant(mode: Int): Boolean {
    return when (mode) {
        // Mode 1 passes only when FIPS-only mode is off. Every other mode passes unless FIPS-only
        // mode is on and no FIPS build is confirmed.
        1 -> !TinkFipsUtil.useOnlyFips()
        // in FIPS-only mode, requires Conscrypt to report a FIPS BoringSSL build
        else -> {
            if (TinkFipsUtil.useOnlyFips()) {
                // Conscrypt is called reflectively. Any exception, such as a missing class or
                // method, is logged at INFO and counts as false.
                val usesFipsBuild = try {
                    Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                        .invoke(null) as Boolean
                } catch (e: Exception) {
                    TinkFipsUtil.logger.logp(
                        Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                        "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                        "Conscrypt is not available or does not support checking for FIPS build."
                    )
                    false
                }
                if (!usesFipsBuild) {
                    return false
                }
            }
            true
        }
    }
}

public fun systemProp(
    property: String,
    defaultValue: Long,
    min: Long = 1,
    max: Long = Long.MAX_VALUE
): Long {
    // An unset property returns the default without a range check. With min 1, "8" returns 8, "0"
    // throws a range error and "abc" throws IllegalStateException.
    val value = systemProp(property) ?: return defaultValue
    val parsed = value.toLongOrNull()
    return if (parsed == null) {
        error("System property '$property' has unrecognized value '$value'")
    } else if (parsed !in min..max) {
        error("System property '$property' should be in range $min..$max, but is '$parsed'")
    } else {
        parsed
    }
}
