/*
 * A text view that feeds every touch event to a gesture detector. On a confirmed single tap, it
 * maps the touch point through the text layout to a character offset, opens the URL of any
 * LinkTouchColorSpan there, and then calls onClicked. Long presses call onLongPressed. Events are
 * still passed to the base class, so normal TextView touch handling continues.
 */
package com.cydador.acc.android.ui.widget

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GestureDetectorCompat
import com.cydador.acc.android.util.UrlDispatcher
import com.ralvovo.ama.util.hitMotionEventLocation

/**
 * TextView that opens the URL of a tapped [LinkTouchColorSpan] and reports taps and long presses.
 */
class LinkTouchTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * When this is false, taps skip the link lookup but still call onClicked.
     */
    var isLinkActive = true

    /**
     * Carries the URL to open when its text is tapped and colours that text with a fixed link
     * colour.
     */
    class LinkTouchColorSpan(val url: String) :
            ForegroundColorSpan(linkTextColor)
    class LinkTouchUnderlineSpan
        : UnderlineSpan()


    var onLongPressed: (() -> Unit)? = null
    var onClicked: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun isLinkTouchTextView(textView: TextView): Boolean {
            return textView is LinkTouchTextView
        }

        private val linkTextColor = Color.parseColor("#017bff")
    }

    /**
     * Receives [onTouchEvent] gestures: single taps open a tapped link and call [onClicked], long presses call [onLongPressed].
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // This fires only after the double-tap timeout, so a double tap does not open a link.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val layout = layout
            if (isLinkActive && layout != null) {
                // If no location is available, the tap is reported as unhandled and onClicked is
                // not called.
                val (x, y) = this@LinkTouchTextView.hitMotionEventLocation(e) ?: return false
                val line = layout.getLineForVertical(y.toInt())
                val off = layout.getOffsetForHorizontal(line, x)

                val spanned = text
                if (spanned is Spanned) {
                    // Only spans covering the tapped offset are considered, only the first is
                    // used, and blank URLs are ignored.
                    spanned.getSpans(off, off, LinkTouchColorSpan::class.java).firstOrNull()?.url?.let {
                        if (!it.isBlank()) {
                            val uri = Uri.parse(it)
                            UrlDispatcher.action(context, uri)
                        }
                    }
                }
            }

            // This runs whether or not a link was opened.
            onClicked?.invoke()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            onLongPressed?.invoke()
        }
    }

    /**
     * This must be declared after gestureListener, because property initializers run in order and
     * the listener has to exist when it is passed here.
     */
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector's result is ignored, and the base class result is returned, so the view's
        // own touch behaviour is unchanged.
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
