/*
 * Caps the width of exactly two TextView children when either shows an ellipsis, aiming at a 40/60
 * split. After the normal measure pass it skips work if the width and texts are unchanged. It then
 * measures each child at natural width, leaves children that fit their share alone, and gives the
 * rest the leftover width by weight.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

/**
 * Automatically resize the child to the specified weight if they are too long.
 */
class TextWidthResizeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private var latestWidth = 0
    /**
     * Each share applies to the TextView child at the same index, so this list's size is also the
     * number of TextView children this layout will handle.
     */
    private val weightList: List<Double> = listOf(4.0 / 10, 6.0 / 10)
    /**
     * Starts at -1 so the first measure pass is not skipped; it holds the sum of the children's
     * text hash codes.
     */
    private var latestTextHashes: Long = -1



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val tvChildren = children.filterIsInstance<TextView>().toList()
        if (tvChildren.size != weightList.size) {
            return
        }
        var currentHashes = 0L
        tvChildren.forEach {
            currentHashes += it.text.hashCode()
        }
        // Any change in width or text reruns the sizing; a repeat pass with the same inputs
        // returns here.
        if (latestWidth == this.measuredWidth && latestTextHashes == currentHashes) {
            return
        }
        latestWidth = this.measuredWidth
        latestTextHashes = currentHashes

        if (tvChildren.any {
                    val layout = it.layout
                    layout?.run {
                        // Checks only the last line; coerceAtLeast keeps the index at 0 when there
                        // are no lines, and a child with no layout yet counts as not ellipsized.
                        val ellipsisCount = layout.getEllipsisCount(layout.lineCount.coerceAtLeast(1) - 1)
                        ellipsisCount > 0
                    } ?: false
                }) {
            val totalWidth = this.measuredWidth
            tvChildren.forEach {
                // Passing 0 gives an UNSPECIFIED spec, so measuredWidth becomes the text's
                // natural, unwrapped width.
                it.measure(0, 0)
            }
            val normalWidth = tvChildren.filterIndexed { index, child ->
                child.measuredWidth <= totalWidth * weightList[index]
            }
            val exceedWidth = tvChildren.filter {
                it !in normalWidth
            }
            val exceedTotalWeight = exceedWidth.map {
                weightList[tvChildren.indexOf(it)]
            }.sum()
            val normalTotalWidth = normalWidth.map {
                it.measuredWidth
            }.sum()
            // Example: totalWidth 1000, natural widths 300 and 800: child 0 fits in 400, child 1
            // exceeds 600, so remainWidth is 700 and child 1 gets 700 * 0.6 / 0.6 = 700.
            val remainWidth = totalWidth - normalTotalWidth
            exceedWidth.forEach {
                val child = it
                val newWidth = (remainWidth * weightList[tvChildren.indexOf(it)] / exceedTotalWeight).toInt()
                // Posted so the max width changes after the current measure pass instead of during
                // it.
                child.post {
                    child.maxWidth = newWidth
                }
            }
        }
    }
}
