/*
 * Draws a square icon of rounded white bars with an optional count badge near the top-right
 * corner. The constructor builds all paints once. draw computes the bar and badge geometry from
 * the current bounds before painting, so bar layout follows the bounds size. setBadgeCount stores
 * a new count and asks for a redraw only when the visible text can change.
 */
package com.cydador.acc.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import kotlin.math.max

/**
 * The first constructor argument supplies only display metrics, read through its application
 * context.
 */
class HamburgerDrawable(context: Context,
                        badgeCount: Int,
                        private val badgeNumberColor: Int,
                        private val badgeFillColor: Int,
                        private val badgeBorderColor: Int) : Drawable() {
    private val appContext = context.applicationContext
    /**
     * Counts of zero or less draw no badge, and counts above 99 are shown as "99+".
     */
    private var badgeCount: Int = 0
    private var latestWidth: Int = 0
    private var latestHeight: Int = 0
    private var barLeft: Float = 0.toFloat()
    private var barRight: Float = 0.toFloat()
    private var barHeight: Float = 0.toFloat()
    private var barRadius: Float = 0.toFloat()
    private var barMarginTop: Float = 0.toFloat()
    private val hamburgerBarPaint: Paint
    private val badgeTextPaint: Paint
    private val badgeFillPaint: Paint
    private val badgeBorderPaint: Paint
    /**
     * Both rects are set only by the measure methods, which must run before the draw helpers read
     * them.
     */
    private lateinit var hamburgerScope: Rect
    private lateinit var badgeScope: Rect
    private var minSize: Float = 0.toFloat()
    private var textPadding: Float = 0.toFloat()

    init {
        this.badgeCount = badgeCount

        this.hamburgerBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.hamburgerBarPaint.color = Color.WHITE

        this.badgeTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.badgeTextPaint.color = this.badgeNumberColor
        this.badgeTextPaint.textSize = this.toPx(BADGE_FONT_SIZE)
        // The weight-based Typeface.create overload exists only from API 28, so older devices fall
        // back to the default bold face.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.badgeTextPaint.typeface = Typeface.create(null, 900, false)
        } else {
            this.badgeTextPaint.typeface = Typeface.DEFAULT_BOLD
        }

        this.badgeFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.badgeFillPaint.color = badgeFillColor

        this.badgeBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.badgeBorderPaint.color = this.badgeBorderColor
        this.badgeBorderPaint.style = Paint.Style.STROKE
        this.badgeBorderPaint.strokeWidth = this.toPx(BADGE_BORDER_WIDTH)
    }

    /**
     * Uses one inset, taken from the width, on all four sides. At density 1 with 44 x 44 bounds,
     * the inset is (44 - 24) / 2 = 10, giving scope (10, 10, 34, 34). The bars are inset a further
     * (24 - 22) / 2 = 1, so they span x from 11 to 33.
     */
    private fun measureHamburger(width: Int, height: Int) {
        val horizontal = ((width - this.toPx(HAMBURGER_SIZE)) / 2f).toInt()
        this.hamburgerScope = Rect(horizontal, horizontal, width - horizontal, height - horizontal)

        val barHorizontal = (this.hamburgerScope.width() - this.toPx(HAMBURGER_BAR_WIDTH)) / 2f
        this.barMarginTop = this.toPx(HAMBURGER_BAR_MARGIN_TOP)
        this.barHeight = this.toPx(HAMBURGER_BAR_HEIGHT)
        this.barLeft = this.hamburgerScope.left + barHorizontal
        this.barRight = this.hamburgerScope.right - barHorizontal
        this.barRadius = this.toPx(HAMBURGER_BAR_RADIUS)
    }

    private fun measureBadge(width: Int) {
        // The badge area is the top-right 28 x 24 dp corner. At density 1 with a width of 44, that
        // is (16, 0, 44, 24), centred at (30, 12).
        this.badgeScope = Rect((width - this.toPx(BADGE_SCOPE_WIDTH)).toInt(), 0, width, this.toPx(BADGE_SCOPE_HEIGHT).toInt())

        this.minSize = this.toPx(BADGE_MIN_SIZE)
        this.textPadding = this.toPx(BADGE_PADDING)
    }

    override fun draw(canvas: Canvas) {
        val width = this.bounds.width()
        val height = this.bounds.height()

        // Bar and badge geometry depend on the bounds size, so it is recomputed here before either
        // draw step uses it.
        if (this.latestWidth != width || this.latestHeight != height) {
            this.measureHamburger(width, height)
            this.measureBadge(width)
        }

        this.drawHamburger(canvas, width, height)
        if (this.badgeCount > 0) {
            this.drawBadge(canvas, width, height)
        }
    }

    private fun drawHamburger(canvas: Canvas, width: Int, height: Int) {
        for (index in 0 until HAMBURGER_BAR_COUNT) {
            // Each bar is preceded by its own top margin. At density 1 inside scope top 10, the
            // tops are 14, 21 and 28, and the last bar ends at 31.
            val top = this.hamburgerScope.top + (this.barMarginTop * (index + 1)) + (this.barHeight * index)
            val rectF = RectF(this.barLeft, top, this.barRight, top + this.barHeight)

            canvas.drawRoundRect(rectF, this.barRadius, this.barRadius, this.hamburgerBarPaint)
        }
    }

    private fun drawBadge(canvas: Canvas, width: Int, height: Int) {
        val badgeText = if (this.badgeCount > 99) "99+" else this.badgeCount.toString()
        val textBounds = Rect()

        this.badgeTextPaint.getTextBounds(badgeText, 0, badgeText.length, textBounds)

        // The minimum size keeps short counts round. A one-digit text about 6 px wide plus 2 × 4
        // padding gives 14, so the width becomes 22, the same as the height.
        val badgeWidth = max(this.minSize, textBounds.width() + (this.textPadding * 2f))
        // This is half the badge height. It is used both as the vertical extent around the centre
        // and as the corner radius, so the ends are fully rounded.
        val badgeHeight = max(this.minSize, textBounds.height() + (this.textPadding * 2f)) / 2f
        val rectF = RectF(this.badgeScope.exactCenterX() - (badgeWidth / 2), this.badgeScope.exactCenterY() - badgeHeight,
                this.badgeScope.exactCenterX() + (badgeWidth / 2), this.badgeScope.exactCenterY() + badgeHeight)

        canvas.drawRoundRect(rectF, badgeHeight, badgeHeight, this.badgeFillPaint)
        // The border is stroked after the fill so that it sits on top of the fill's edge.
        canvas.drawRoundRect(rectF, badgeHeight, badgeHeight, this.badgeBorderPaint)

        // The text bounds are measured relative to the baseline origin, so subtracting their
        // centre from the badge centre centres the glyphs. textTop is therefore the baseline y.
        val textLeft = this.badgeScope.exactCenterX() - textBounds.exactCenterX()
        val textTop = this.badgeScope.exactCenterY() - textBounds.exactCenterY()
        canvas.drawText(badgeText, textLeft, textTop, this.badgeTextPaint)
    }

    fun setBadgeCount(badgeCount: Int) {
        // Redraw only if the count changed and the shown text may differ (all counts above 99 show "99+")
        val updateSelf = (badgeCount != this.badgeCount) && ((badgeCount <= 99) || (this.badgeCount <= 99))

        this.badgeCount = badgeCount
        if (updateSelf) {
            this.invalidateSelf()
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    /**
     * Reported as translucent because the area outside the bars and badge is left undrawn.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        return this.toPx(FULL_SIZE).toInt()
    }

    override fun getIntrinsicHeight(): Int {
        return this.toPx(FULL_SIZE).toInt()
    }

    private fun toPx(sz: Int): Float {
        return this.toPx(sz.toFloat())
    }

    /**
     * Converts dp to px with the application's display metrics. The font size also goes through
     * this method, so the badge text does not follow the user's font scale.
     */
    private fun toPx(sz: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sz, appContext.resources.displayMetrics)
    }

    private fun spToPx(sz: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sz.toFloat(), appContext.resources.displayMetrics)
    }

    companion object {
        /**
         * All sizes here are in dp.
         */
        private val FULL_SIZE = 44

        private val HAMBURGER_SIZE = 24
        private val HAMBURGER_BAR_WIDTH = 22
        private val HAMBURGER_BAR_HEIGHT = 3
        private val HAMBURGER_BAR_COUNT = 3
        private val HAMBURGER_BAR_RADIUS = 1
        private val HAMBURGER_BAR_MARGIN_TOP = 4

        private val BADGE_SCOPE_WIDTH = 28
        private val BADGE_SCOPE_HEIGHT = 24
        private val BADGE_MIN_SIZE = 22
        private val BADGE_PADDING = 4
        private val BADGE_FONT_SIZE = 10
        private val BADGE_BORDER_WIDTH = 3
    }
}
