package com.cydador.acc.android.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.belvalia.bdd.R
import com.cydador.bdd.android.util.UiUtils
import java.lang.ref.WeakReference
import kotlin.math.PI
import kotlin.math.atan2
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TouchDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var actionMovement: Float

    var enableDrag: Boolean = true

    /**
     * This listener is triggered after the dragAbleView has been swiped past the action movement once
     */
    var onSwipedListener: ((SwipeDirection) -> Unit)? = null
    private var dragAbleViewId: Int = 0
    private var supportedDirections: Set<SwipeDirection> = emptySet()

    /**
     * This listener is called when a touch goes down inside the dragAbleView
     */
    var onDragStartedListener: (() -> Unit)? = null
    private val itemTouchHandler = mutableMapOf<WeakReference<View>, WeakReference<((MotionEvent) -> Unit)>>()
    private val itemTouchActions = mutableSetOf<(MotionEvent) -> Unit>()
    fun registerTouchEvent(view: View, action: (MotionEvent) -> Unit) {
        itemTouchActions.add(action)
        itemTouchHandler[WeakReference(view)] = WeakReference(action)
    }

    var onDragLayoutRootTouchedListener: ((MotionEvent) -> Unit)? = null

    init {
        actionMovement = UiUtils.getPxFromDp(context, defaultActionMovementDp).toFloat()

        attrs?.let {
            val a = context.obtainStyledAttributes(
                    attrs, R.styleable.TouchDragLayout, 0, 0)
            try {
                dragAbleViewId = a.getResourceId(R.styleable.TouchDragLayout_tdDragAbleViewId, 0)
                // Falls back to the same 50dp default set above when the attribute is absent.
                actionMovement = a.getDimensionPixelSize(R.styleable.TouchDragLayout_tdActionMovement,
                        UiUtils.getPxFromDp(context, defaultActionMovementDp).toInt()).toFloat()
                val directionBitMaskInt = a.getInt(R.styleable.TouchDragLayout_supportedDirections, 0)
                supportedDirections = SwipeDirection.fromFlags(directionBitMaskInt)
            } finally {
                a.recycle()
            }
        }
    }

    //region state
    private var originalPosition: FloatArray? = null
    private var viewOriginalPosition: FloatArray? = null
    private var previousFingerPosition: FloatArray? = null
    private var isInScope = false
    private var dragging = false
    private var currentDirection: SwipeDirection? = null
    private var cachedIsOverActionMovement = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Resolved on first touch, so the id from tdDragAbleViewId must name a descendant by then.
     */
    private val dragAbleView: View by lazy { findViewById<View>(dragAbleViewId) }
    //endregion

    //region touch layer
    /**
     * Only responsible for intercept the touch event
     * Return true to draggable view will not responding to the touch event (e.g. click)
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enableDrag) return false

        // DOWN is never intercepted so children still see it; later events are intercepted only
        // after onFingerMove has set dragging.
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentDirection = null
                originalPosition = floatArrayOf(ev.x, ev.y)
                viewOriginalPosition = floatArrayOf(dragAbleView.left.toFloat(), dragAbleView.top.toFloat())
                cachedIsOverActionMovement = false
                val scope = Rect()
                // Hit rect is in this layout's coordinates, matching ev.x/ev.y here.
                dragAbleView.getHitRect(scope)
                isInScope = scope.contains(ev.x.toInt(), ev.y.toInt())
                if (isInScope) {
                    onDragStartedListener?.invoke()
                }
                false
            }
            MotionEvent.ACTION_MOVE -> {
                // Past the touch slop only, so a tap that jitters still reaches the child.
                if (isInScope && !dragging) {
                    originalPosition?.let {
                        if (Math.hypot((ev.x - it[0]).toDouble(), (ev.y - it[1]).toDouble()) > touchSlop)
                            onFingerMove(it, floatArrayOf(ev.x, ev.y))
                    }
                }
                // Do not need to check isInScope,
                // Even the user moved his finger out of the scope (maybe too fast?), we should still intercept the rest of touch event
                dragging
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Do not need to check isInScope,
                // Even the user moved his finger out of the scope (maybe too fast?), we should still intercept the rest of touch event
                dragging
            }
            else -> {
                dragging
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (enableDrag) {
            if (dragging) {
                // Once dragging, ancestors are stopped from stealing the rest of the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    if (isInScope) {
                        originalPosition?.let {
                            onFingerMove(it, floatArrayOf(event.x, event.y))
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // On release or cancel the view is moved back to its DOWN position, and the
                    // swipe is reported only if the last move ended past the threshold.
                    if (dragging) {
                        viewOriginalPosition?.let {
                            val diffX = it[0] - dragAbleView.left
                            val diffY = it[1] - dragAbleView.top
                            ViewCompat.offsetLeftAndRight(dragAbleView, diffX.toInt())
                            ViewCompat.offsetTopAndBottom(dragAbleView, diffY.toInt())
                        }

                        dragging = false
                        currentDirection?.let {
                            if (cachedIsOverActionMovement) {
                                onSwiped(it)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    // Returning true below keeps this layout as the target, so the MOVE and UP
                    // that follow arrive here.
                    originalPosition = floatArrayOf(event.x, event.y)
                    viewOriginalPosition = floatArrayOf(dragAbleView.left.toFloat(), dragAbleView.top.toFloat())

                    // Reset so the haptic feedback fires again once the threshold is crossed in onFingerMove()
                    cachedIsOverActionMovement = false
                }
            }
        }

        // Pass the event to the registered views under the touch point;
        // the root listener only gets it when none of them took it, or on cancel
        var multiTouchConsumed = false

        itemTouchHandler.keys.forEach {
            // Views that have been collected are skipped; their map entries stay.
            it.get()?.let { view ->
                val scope = Rect()
                view.getHitRect(scope)
                // CANCEL goes to every registered live view regardless of position so each can
                // reset its state.
                if (scope.contains(event.x.toInt(), event.y.toInt()) || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    itemTouchHandler[it]?.get()?.invoke(event)
                    multiTouchConsumed = true
                }
            }
        }
        if (!multiTouchConsumed || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            onDragLayoutRootTouchedListener?.invoke(event)
        }
        return true
    }

    private fun onFingerMove(start: FloatArray, current: FloatArray) {
        viewOriginalPosition?.let {
            // The direction is measured from the DOWN point to the current point, not from the
            // previous move, so the direction can change during a gesture as the total
            // displacement turns.
            val direction = getDirection(start[0], start[1], current[0], current[1])
            if (isSupportedDirection(start[0], start[1], current[0], current[1])) {
                dragging = true
                currentDirection = direction
                // Only horizontal directions move the view; UP or DOWN still set dragging and
                // currentDirection, so a release can report them as swiped only if a horizontal
                // move crossed the threshold earlier.
                when (direction) {
                    SwipeDirection.LEFT, SwipeDirection.RIGHT -> {
                        var diff = current[0] - start[0]

                        // Past the threshold the drag is damped: with actionMovement 100 and diff
                        // -181, the excess 81 becomes 81^0.8 ≈ 33.6, so the view is placed at
                        // -133.6 instead of -181.
                        val diffHasExceedActionMovement = Math.abs(diff) >= actionMovement
                        if (diffHasExceedActionMovement) {
                            val exceedActionDiff = (Math.abs(diff) - actionMovement)
                            // The bigger the diff in action
                            // The lower the weight increase
                            // y = (x ^ 0.8) + actionMovement
                            val weightExceedActionDiff = Math.pow(exceedActionDiff.toDouble(), 0.8f.toDouble()).toFloat()
                            // keep the bouncing sign
                            diff = diff / Math.abs(diff) * (actionMovement + weightExceedActionDiff)
                        }
                        // The target is absolute from the view's position at DOWN, and the offset
                        // applied is the difference to its current left, so repeated moves do not
                        // accumulate.
                        val pendingMoveDiff = (it[0] + diff).toInt()

                        val original = dragAbleView.left
                        ViewCompat.offsetLeftAndRight(dragAbleView, (pendingMoveDiff - original))
                        previousFingerPosition = floatArrayOf(current[0], current[1])

                        // Haptic feedback fires only on the transition into the over-threshold
                        // state, not on every move while past it.
                        if (diffHasExceedActionMovement != cachedIsOverActionMovement) {
                            cachedIsOverActionMovement = diffHasExceedActionMovement
                            if (cachedIsOverActionMovement) {
                                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            }
                        }
                    }
                    else -> {
                    }
                }
            } else {
                logger.warn("The direction $direction is not supported")
            }
        }
    }

    private fun onSwiped(direction: SwipeDirection) {
        logger.debug("onSwiped(), direction: $direction")
        onSwipedListener?.invoke(direction)
    }
    //endregion

    //region swipe check
    private fun isSupportedDirection(x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
        val direction = getDirection(x1, y1, x2, y2)
        return supportedDirections.contains(direction)
    }

    private fun getAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // The result is in degrees in [0, 360), counter-clockwise from the +x axis with screen y
        // flipped so that up is 90. Adding PI and then 180 degrees is a full turn that the modulo
        // removes, leaving it in range. Example: a finger moving straight right gives atan2 = 0,
        // then (0 + 180 + 180) % 360 = 0; moving straight up (y shrinking) gives 90. No movement
        // at all also gives 0, i.e. RIGHT.
        val rad = atan2((y1 - y2).toDouble(), (x2 - x1).toDouble()).toFloat() + PI
        return (rad * 180 / PI + 180) % 360
    }

    private fun getDirection(x1: Float, y1: Float, x2: Float, y2: Float): SwipeDirection {
        val angle = getAngle(x1, y1, x2, y2)
        return SwipeDirection.fromAngle(angle)
    }
    //endregion

    companion object {
        private const val defaultActionMovementDp = 50
        private val logger: Logger = LoggerFactory.getLogger(TouchDragLayout::class.java)
    }

    enum class SwipeDirection constructor(private val flag: Int) {
        LEFT(0x0001),
        UP(0x0002),
        RIGHT(0x0004),
        DOWN(0x0008);


        companion object {

            /**
             * A flag is included only when all its bits are set in the mask. A mask of 0 gives an
             * empty set, so every move is reported as unsupported and the view never drags.
             */
            fun fromFlags(directionBitMaskInt: Int): Set<SwipeDirection> {
                return SwipeDirection.values().filter { swipeDirection ->
                    (swipeDirection.flag and directionBitMaskInt) == swipeDirection.flag
                }.toSet()
            }

            fun fromAngle(angle: Double): SwipeDirection {
                // Ranges are half-open, so 45 is RIGHT → UP boundary value UP, 135 falls through
                // to LEFT, 225 is DOWN and 315 is RIGHT. LEFT covers [135, 225) via the else
                // branch.
                return if (inRange(angle, 45f, 135f)) {
                    UP
                } else if (inRange(angle, 0f, 45f) || inRange(angle, 315f, 360f)) {
                    RIGHT
                } else if (inRange(angle, 225f, 315f)) {
                    DOWN
                } else {
                    LEFT
                }
            }

            /**
             * @param angle           an angle
             * @param init the smallest bound of the range
             * @param end the biggest bound of the range
             * @return whether the [angle] is inside the range [[init], [end]) or not
             */
            private fun inRange(angle: Double, init: Float, end: Float): Boolean {
                return angle >= init && angle < end
            }
        }
    }
}
