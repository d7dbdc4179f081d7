/*
 * Builds a square composite icon from two to four bitmaps on a white background, with white gaps
 * between the images. createIcon allocates the canvas and hands it to one lazily created
 * IconDrawer, which chooses a layout from the list size and gets each slot's Rect from
 * Position.getRect. Each source bitmap is center-cropped to its slot, drawn, and then recycled, so
 * callers must not use the drawn bitmaps afterwards.
 */
package com.cydador.bdd.android.ui.tempChat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.media.ThumbnailUtils
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.ImageSizeEnum

object TempChatPhotoHelper {
    private val context: Context by lazy { CoreApplication_.getInstance() }

    private const val SPLITTER_WIDTH_DP = 2
    /**
     * Gap in pixels between slots; it is never drawn over, so the white background shows through
     * as a divider.
     */
    private val splitterWidth: Int by lazy { UiUtils.getPxFromDp(context, SPLITTER_WIDTH_DP).toInt() }

    private val iconDrawer: IconDrawer by lazy { IconDrawer() }

    /**
     * @param bitmaps expect 2 <= count <= 4. Leave extra items out.
     */
    fun createIcon(bitmaps: List<Bitmap>, size: ImageSizeEnum): Bitmap {
        // Fewer than two bitmaps fails here. More than four go to the four-slot layout, which uses
        // only the first four and leaves the rest untouched.
        if (bitmaps.size < 2) {
            throw IllegalArgumentException("The count of input bitmaps is less than 2")
        }
        // size.width is used for both dimensions, so the icon is always square.
        val icon = Bitmap.createBitmap(size.width, size.width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(icon)
        canvas.drawColor(Color.WHITE)

        iconDrawer.draw(canvas, bitmaps, size.width)

        return icon
    }

    /**
     * left, right, left_top, left_bottom, right_top, right_bottom
     */
    private enum class Position {
        LEFT, RIGHT,
        LEFT_TOP, LEFT_BOTTOM,
        RIGHT_TOP, RIGHT_BOTTOM, ;

        fun getRect(size: Int): Rect {
            // Example: size 101 and a 4 px splitter give imageWidth 48. LEFT then spans 0..48 and
            // RIGHT spans 52..101 (49 px), so any leftover pixel from integer division goes to the
            // right or bottom slots.
            val imageWidth = (size - splitterWidth) / 2
            return when (this) {
                LEFT -> Rect(0, 0, imageWidth, size)
                RIGHT -> Rect(imageWidth + splitterWidth, 0, size, size)
                LEFT_TOP -> Rect(0, 0, imageWidth, imageWidth)
                LEFT_BOTTOM -> Rect(0, imageWidth + splitterWidth, imageWidth, size)
                RIGHT_TOP -> Rect(imageWidth + splitterWidth, 0, size, imageWidth)
                RIGHT_BOTTOM -> Rect(
                    imageWidth + splitterWidth,
                    imageWidth + splitterWidth,
                    size,
                    size
                )
            }
        }
    }

    private class IconDrawer {
        /**
         * A single default Paint is reused for every draw, because the drawer is shared through
         * the singleton.
         */
        val bitmapPaint: Paint = Paint()

        /**
         * @param size Icon width
         */
        fun draw(canvas: Canvas, bitmaps: List<Bitmap>, size: Int) {
            // With two bitmaps, each gets a full-height half. With three, the first takes the left
            // half and the other two stack on the right. With four or more, they fill a 2x2 grid
            // in reading order.
            when (bitmaps.size) {
                2 -> {
                    drawItem(canvas, bitmaps[0], Position.LEFT, size)
                    drawItem(canvas, bitmaps[1], Position.RIGHT, size)
                }
                3 -> {
                    drawItem(canvas, bitmaps[0], Position.LEFT, size)
                    drawItem(canvas, bitmaps[1], Position.RIGHT_TOP, size)
                    drawItem(canvas, bitmaps[2], Position.RIGHT_BOTTOM, size)
                }
                else -> {
                    drawItem(canvas, bitmaps[0], Position.LEFT_TOP, size)
                    drawItem(canvas, bitmaps[1], Position.RIGHT_TOP, size)
                    drawItem(canvas, bitmaps[2], Position.LEFT_BOTTOM, size)
                    drawItem(canvas, bitmaps[3], Position.RIGHT_BOTTOM, size)
                }
            }
        }

        /**
         * @param size Icon width
         */
        private fun drawItem(canvas: Canvas, bitmap: Bitmap, position: Position, size: Int) {
            drawItem(canvas, bitmap, position.getRect(size))
        }

        private fun drawItem(canvas: Canvas, bitmap: Bitmap, rect: Rect) {
            val thumbnail = ThumbnailUtils.extractThumbnail(
                bitmap,
                rect.width(),
                rect.height()
            )
            // If extractThumbnail returned the same object, it is not recycled here; the recycle
            // after drawing frees it instead.
            if (thumbnail !== bitmap) bitmap.recycle()

            // The thumbnail already has the slot's size, so copying its full bounds into rect
            // should need no further scaling.
            canvas.drawBitmap(
                thumbnail,
                Rect(0, 0, thumbnail.getWidth(), thumbnail.getHeight()),
                rect,
                bitmapPaint
            )
            thumbnail.recycle()
        }
    }
}
