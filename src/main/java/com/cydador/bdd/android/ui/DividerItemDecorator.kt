/*
 * Draws a horizontal divider below each RecyclerView item from startPosition onward, except the
 * last item. getItemOffsets reserves the divider's intrinsic height as bottom space, and onDraw
 * paints the drawable into that gap. Before drawing, dividerInterceptor may swap the drawable per
 * position or return null to skip it.
 */
package com.cydador.bdd.android.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorator(private val dividerDrawable: Drawable, private val startPosition : Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * Defaults to returning the given drawable unchanged; a replacement is still sized with this
     * decorator's dividerHeight.
     */
    var dividerInterceptor: (Int, Drawable) -> Drawable? = { position, pasueDrawable -> pasueDrawable }
    private val dividerWidth = dividerDrawable.intrinsicWidth
    private val dividerHeight = dividerDrawable.intrinsicHeight

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter

        if (adapter != null) {
            val position = parent.getChildAdapterPosition(view)

            if(position == RecyclerView.NO_POSITION) return

            // Example: with startPosition 2 and 5 items, positions 2 and 3 get dividerHeight,
            // while 0, 1 and 4 get 0.
            outRect.bottom = if(position >= startPosition && position != adapter.itemCount - 1) dividerHeight else 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        if (adapter != null) {
            parent.children.forEach { view ->
                val position = parent.getChildAdapterPosition(view)

                if(position == RecyclerView.NO_POSITION) return@forEach

                if (position != adapter.itemCount - 1 && position >= startPosition) {
                    dividerInterceptor(position, dividerDrawable)?.apply {
                        setBounds(Rect(parent.paddingLeft, view.bottom, parent.width - parent.paddingRight, view.bottom + dividerHeight))
                        draw(canvas)
                    }
                }
            }
        }
    }
}
