/*
 * Draws a divider under each visible RecyclerView child except the last one. Each divider spans
 * the parent's width inside its left and right padding, starts at the child's bottom plus its
 * bottom margin, and is as tall as the drawable's intrinsic height.
 */
package com.cydador.bdd.android.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View

class DividerItemDecoration(private val mDivider: Drawable) : RecyclerView.ItemDecoration() {

    companion object {
        const val INITIALIZED_VALUE: Int = 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val left = parent?.paddingLeft ?: 0
        val right = parent?.let { it.width - it.paddingRight } ?: 0

        // Draw a divider below every child except the last one
        val secondLastIndex = parent?.let { it.childCount - 2 } ?: 0
        // With three children secondLastIndex is 1, so children 0 and 1 get dividers; with one
        // child or none the range is empty and nothing is drawn.
        for (i in 0..secondLastIndex) {
            val child: View? = parent?.getChildAt(i)

            val params = child?.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight

            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }
    }
}
