/*
 * Small UI helpers format byte rates and millisecond durations, switch the status bar text style,
 * convert dp to pixels, and round view corners. The dp conversion uses App's display density and
 * also feeds the corner radius.
 */
package com.tb.coral.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.app.AppCompatActivity
import com.tb.coral.app.App
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The thresholds step by powers of 1024, so 1536 gives ("1.5", "kb/s"). Zero is the one case
 * reported in mb/s.
 */
fun formatTraffic(size: Long): Pair<String, String> {
    val decimalFormat = DecimalFormat("#.0")
    if (size == 0L) {
        return Pair("0.0", "mb/s")
    }
    if(size < 1024) return Pair(decimalFormat.format(size), "b/s")
    if(size < 1048576) return Pair(decimalFormat.format(size / 1024.0), "kb/s")
    if(size < 1073741824) return Pair(decimalFormat.format(size / 1048576.0), "mb/s")

    return Pair(decimalFormat.format(size / 1073741824.0), "gb/s")
}

fun Long.formatTime():String{
    val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    // UTC stops the local offset from shifting a duration. For example, 3661000 prints "01:01:01",
    // and the value wraps after 24 hours.
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(Date(this))
}
//改变状态栏文字颜色，白天，黑天
fun AppCompatActivity.changeStatusFountColor(lightStatus: Boolean){
    if (lightStatus) {
        // Assigning the flags replaces all other visibility flags. A light status bar gets dark
        // text.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}

fun Int.dp2px(): Float {
    val density = App.getInstance().resources.displayMetrics.density
    // Adds 0.5 for rounding but returns a Float, so callers must truncate. At density 2.0, 8 gives
    // 16.5.
    return this * density + 0.5f
}
//裁剪圆角
fun View.radius(dp: Int){
    // The radius is computed from the view's current size each time the outline is asked for.
    // clipToOutline makes the drawing follow that outline.
    outlineProvider = object : ViewOutlineProvider(){
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0,0,view.width, view.height, dp.dp2px())
        }

    }
    clipToOutline = true
}
