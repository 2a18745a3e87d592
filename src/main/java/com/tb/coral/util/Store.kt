/*
 * Saves and reads key-value pairs in the private "proxy_store" SharedPreferences. The runtime type
 * of the default or the value picks which typed accessor is used.
 */
package com.tb.coral.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.tb.coral.app.App

object Store {
    private val sp: SharedPreferences = App.getInstance().getSharedPreferences("proxy_store", Context.MODE_PRIVATE)

    fun <T> get(key: String, defValue: T): T {
        // Only String, Int and Long defaults read storage. Any other default type is returned
        // unchanged, and the result is an unchecked cast to T.
        return when(defValue){
            is String -> {
                sp.getString(key, defValue) ?: defValue
            }
            is Int -> {
                sp.getInt(key, defValue)
            }
            is Long -> {
                sp.getLong(key, defValue)
            }
            else -> defValue
        } as T
    }
    /**
     * Types other than String, Int and Long are stored as text. So put(k, true) stores "true", and
     * get(k, false) still returns false.
     */
    fun put(key: String, value: Any){
        when(value){
            is String -> {
                sp.edit { putString(key, value) }
            }
            is Int -> {
                sp.edit { putInt(key, value) }
            }
            is Long -> {
                sp.edit { putLong(key, value) }
            }
            else -> sp.edit { putString(key, value.toString()) }
        }

    }
}
