/*
 * Spaces a two-column list by giving even adapter positions an 8dp right offset and odd positions
 * an 8dp left offset.
 */
package com.tb.coral.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ServerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val dpx = 8.dp2px()
        // NO_POSITION (-1) gives a remainder of -1, so it takes the left-offset branch.
        if(position %2 == 0){
            outRect.right = dpx.toInt()
        } else {
            outRect.left = dpx.toInt()
        }
    }

}
