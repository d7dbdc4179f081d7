/*
 * Turns touch gestures on an ImageView into a matrix that zooms and moves its drawable. onTouch
 * feeds each event to a scale detector and a gesture detector. Their callbacks, the fling runnable
 * and the zoom animator all edit only mSuppMatrix and then call checkAndDisplayMatrix, which pulls
 * the photo back within the view and shows mBaseMatrix followed by mSuppMatrix. updateBaseMatrix
 * recomputes the scale-type placement and clears the user's zoom, and it runs on update, on a new
 * scale type and on a change of layout bounds. mDisplayRect, mDrawMatrix and mMatrixValues are
 * reused buffers, so a returned rect or matrix holds only until the next call.
 */
package com.ralvovo.ama.ui.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.OverScroller;

/**
 * Zoom and pan for an ImageView: pinch to zoom between 1x and 3x, double tap to step through
 * 1x, 1.75x and 3x, drag and fling a zoomed photo. The image is placed by the chosen scale type
 * first (a base matrix); the user's zoom and pan form a second matrix applied on top. While the
 * photo can still move sideways it keeps the touch from its parent (such as a view pager); at an
 * edge the parent may take over.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Called on a single tap on the photo, with the tap's place as fractions (0 to 1) of the
     * shown photo's width and height.
     */
    public interface OnPhotoTapListener {
        /**
         * A tap outside the drawn photo never reaches this method; it becomes the view's click
         * instead.
         */
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * These limits are factors of mSuppMatrix, relative to the scale-type placement, not to the
     * drawable's own pixel size.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;
    /**
     * Length in milliseconds of a double-tap zoom or a spring-back to the minimum.
     */
    private static final long ZOOM_DURATION = 200;

    /**
     * Records which horizontal edges the photo touches, as set by checkMatrixBounds; onScroll lets
     * the parent intercept a drag that would pull the photo further past a touched edge.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    /**
     * The photo is no wider than the view, so a drag in either direction may go to the parent.
     */
    private static final int EDGE_BOTH = 2;

    private final ImageView mImageView;
    /**
     * Placement by the scale type, written only in updateBaseMatrix.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after mBaseMatrix in view coordinates; the gestures, the
     * fling and the bounds check all edit only this matrix.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch matrix that getDrawMatrix returns and overwrites on each call.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch rect that getDisplayRect returns; its values change with the next call, so callers
     * read them at once.
     */
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];

    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private final OverScroller mScroller;

    /**
     * Stays FIT_CENTER until setScaleType picks another type; MATRIX is never stored here.
     */
    private ScaleType mScaleType = ScaleType.FIT_CENTER;
    /**
     * Starts as EDGE_BOTH, so before the first bounds check a drag may go to the parent.
     */
    private int mScrollEdge = EDGE_BOTH;
    private OnPhotoTapListener mPhotoTapListener;
    private ValueAnimator mZoomAnimator;
    private final Runnable mFlingRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the scroller reports the fling finished, the runnable stops reposting itself,
            // which ends the fling.
            if (!mScroller.computeScrollOffset()) {
                return;
            }
            RectF rect = getDisplayRect();
            if (rect != null) {
                // Moves the photo so its top-left corner lands on the scroller's position; for
                // example, left -300 and currX -340 shift it by -40.
                mSuppMatrix.postTranslate(mScroller.getCurrX() - rect.left, mScroller.getCurrY() - rect.top);
                // The bounds check also runs on each frame, so the fling cannot leave a gap at the
                // view's edges.
                checkAndDisplayMatrix();
            }
            mImageView.postOnAnimation(this);
        }
    };

    /**
     * This replaces any touch listener set on the view before; clicks and long clicks are produced
     * again from the gesture detector.
     */
    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setOnTouchListener(this);
        mImageView.addOnLayoutChangeListener(this);
        mScroller = new OverScroller(imageView.getContext());

        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // A factor that is not a number, or is infinite, would corrupt the matrix, so such
                // an event is skipped.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = getScale();
                // a pinch may overshoot down to half the minimum; it springs back on release
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE / 2 || factor > 1f)) {
                    // The limit test uses the scale before this step, so one step can pass a
                    // limit: at 2.9, a factor of 1.2 gives 3.48, and from then on only factors
                    // below 1 apply.
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                // Returning true even when the step is refused makes the detector measure the next
                // factor from this event.
                return true;
            }
        });

        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report scrolls, flings and
                // taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While two fingers pinch, their movement is zooming, not panning.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // distanceX and distanceY are the old position minus the new one, so they are
                // negated to make the photo follow the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();

                // at the edge the photo is dragged towards, the parent may page instead
                ViewParent parent = mImageView.getParent();
                // A distanceX of -1 or less means the finger moved right. At EDGE_LEFT, a 5-pixel
                // drag to the right gives -5 and frees the parent, while a drag to the left keeps
                // panning the photo.
                if (parent != null && (mScrollEdge == EDGE_BOTH
                        || (mScrollEdge == EDGE_LEFT && distanceX <= -1f)
                        || (mScrollEdge == EDGE_RIGHT && distanceX >= 1f))) {
                    // This only releases the parent; the request not to intercept is made on
                    // ACTION_DOWN in onTouch.
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // The scroller takes whole pixels per second, so the velocities are truncated.
                startFling((int) velocityX, (int) velocityY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target;
                // The target is chosen from the current scale: below 1.75 goes to 1.75, below 3
                // goes to 3, and anything else goes back to 1. For example, a pinch to 2 followed
                // by a double tap gives 3.
                if (scale < MID_SCALE) {
                    target = MID_SCALE;
                } else if (scale < MAX_SCALE) {
                    target = MAX_SCALE;
                } else {
                    target = MIN_SCALE;
                }
                // The tapped point stays still while zooming, because every frame scales around
                // it.
                zoomTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // A tap with no listener set, or one outside the drawn photo, falls through to
                // performClick.
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // For example, a tap at x 150 on a photo drawn from 100 to 300 gives (150 -
                    // 100) / 200 = 0.25.
                    float x = (e.getX() - rect.left) / rect.width();
                    float y = (e.getY() - rect.top) / rect.height();
                    mPhotoTapListener.onPhotoTap(mImageView, x, y);
                    return true;
                }
                return mImageView.performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mImageView.performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public ScaleType getScaleType() {
        return mScaleType;
    }

    /**
     * Places the photo by the given type before any zoom; MATRIX is not supported and ignored.
     */
    public void setScaleType(ScaleType scaleType) {
        // Setting the current type again does nothing, which keeps the user's zoom; a new type
        // lays the photo out again and drops the zoom.
        if (scaleType == null || scaleType == ScaleType.MATRIX || scaleType == mScaleType) {
            return;
        }
        mScaleType = scaleType;
        update();
    }

    /**
     * Lays the photo out anew, unzoomed; call after the drawable or the view's size changes.
     */
    public void update() {
        // Motion is stopped first so that a running fling or zoom cannot keep editing the matrix
        // that updateBaseMatrix clears.
        cancelMotion();
        updateBaseMatrix(mImageView.getDrawable());
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds lays the photo out again and drops the zoom; a layout pass
        // with the same bounds keeps the zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateBaseMatrix(mImageView.getDrawable());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Without a drawable, touches are not consumed, so the view and its parent handle them as
        // usual.
        if (mImageView.getDrawable() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // keep the gesture until the photo reaches an edge
                ViewParent parent = v.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // A new touch stops a fling or zoom animation, so the finger takes hold of the
                // photo where it is.
                cancelMotion();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch that ends below 1 (onScale allows down to 0.5) is animated back to 1
                // around the photo's centre.
                if (getScale() < MIN_SCALE) {
                    RectF rect = getDisplayRect();
                    if (rect != null) {
                        zoomTo(MIN_SCALE, rect.centerX(), rect.centerY());
                    }
                }
                break;
            default:
                break;
        }
        // Both detectors see every event, the scale detector first, so onScroll and onFling can
        // ask whether a pinch is in progress.
        mScaleDetector.onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        // Every event with a drawable is consumed, so clicks reach the view only through
        // performClick and performLongClick.
        return true;
    }

    private void cancelMotion() {
        // Stops the scroller, drops any queued frame of the fling runnable and cancels a zoom
        // animation.
        mScroller.forceFinished(true);
        mImageView.removeCallbacks(mFlingRunnable);
        if (mZoomAnimator != null) {
            mZoomAnimator.cancel();
            mZoomAnimator = null;
        }
    }

    private void startFling(int velocityX, int velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = getImageViewWidth();
        int viewHeight = getImageViewHeight();
        int startX = Math.round(rect.left);
        int startY = Math.round(rect.top);
        int minX, maxX, minY, maxY;
        // A photo wider than the view may move its left edge from viewWidth - width up to 0; for
        // example, a view of 1000 and a photo of 1600 give -600 to 0. A photo that is not wider is
        // pinned where it is.
        if (viewWidth < rect.width()) {
            minX = Math.round(viewWidth - rect.width());
            maxX = 0;
        } else {
            minX = maxX = startX;
        }
        if (viewHeight < rect.height()) {
            minY = Math.round(viewHeight - rect.height());
            maxY = 0;
        } else {
            minY = maxY = startY;
        }
        // With no room to move in either direction, there is nothing to fling.
        if (startX == maxX && startX == minX && startY == maxY && startY == minY) {
            return;
        }
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        mImageView.postOnAnimation(mFlingRunnable);
    }

    private void zoomTo(final float targetScale, final float focusX, final float focusY) {
        if (mZoomAnimator != null) {
            mZoomAnimator.cancel();
        }
        final float startScale = getScale();
        // The animation runs over the scale itself, not over a factor.
        mZoomAnimator = ValueAnimator.ofFloat(startScale, targetScale);
        mZoomAnimator.setDuration(ZOOM_DURATION);
        mZoomAnimator.setInterpolator(new DecelerateInterpolator());
        mZoomAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (Float) animation.getAnimatedValue();
                // Each frame scales by the ratio of the wanted scale to the actual one, so the
                // steps add up to the target. For example, going from 1 to 1.75, a frame at 1.3
                // with a current scale of 1.2 scales by about 1.083.
                float current = getScale();
                // A zero scale would make the ratio infinite, so such a frame is skipped.
                if (current > 0) {
                    float factor = scale / current;
                    mSuppMatrix.postScale(factor, factor, focusX, focusY);
                    checkAndDisplayMatrix();
                }
            }
        });
        mZoomAnimator.start();
    }

    /**
     * The user's zoom: 1 when the photo shows as its scale type places it.
     */
    private float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        float scaleX = mMatrixValues[Matrix.MSCALE_X];
        float skewY = mMatrixValues[Matrix.MSKEW_Y];
        // The length of the first column gives the scale even under rotation; a plain scale of 2
        // gives sqrt(4 + 0) = 2.
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    private Matrix getDrawMatrix() {
        // Base first, then supp, so the user's zoom acts in view coordinates on the photo as
        // already placed.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /**
     * Where the photo is drawn within the view, or null without a drawable.
     */
    private RectF getDisplayRect() {
        return getDisplayRect(getDrawMatrix());
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // The drawable's intrinsic size is mapped through the matrix; for example, 400 by 300 at
        // scale 2 with an offset of 100 gives left 100 and width 800.
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private void checkAndDisplayMatrix() {
        // checkMatrixBounds returns false only when there is no drawable, and then the view's
        // matrix is left as it is.
        if (checkMatrixBounds()) {
            mImageView.setImageMatrix(getDrawMatrix());
        }
    }

    /**
     * Keeps the photo from leaving gaps: a side larger than the view may not pull away from the
     * view's edge, and a side smaller than the view is placed as the scale type would place it.
     */
    private boolean checkMatrixBounds() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        final float height = rect.height();
        final float width = rect.width();
        float deltaX = 0;
        float deltaY = 0;

        final int viewHeight = getImageViewHeight();
        // A photo no taller than the view is placed as FIT_START, FIT_END or centred, and cannot
        // be dragged vertically. For example, a view of 1000 with a 600-high photo at top 50 gives
        // deltaY = (1000 - 600) / 2 - 50 = 150.
        if (height <= viewHeight) {
            switch (mScaleType) {
                case FIT_START:
                    deltaY = -rect.top;
                    break;
                case FIT_END:
                    deltaY = viewHeight - height - rect.top;
                    break;
                default:
                    deltaY = (viewHeight - height) / 2 - rect.top;
                    break;
            }
        } else if (rect.top > 0) {
            // A taller photo with a gap above it is moved up until its top meets the view's top.
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            // Likewise, a gap below is closed by moving the photo down to the view's bottom.
            deltaY = viewHeight - rect.bottom;
        }

        final int viewWidth = getImageViewWidth();
        if (width <= viewWidth) {
            switch (mScaleType) {
                case FIT_START:
                    deltaX = -rect.left;
                    break;
                case FIT_END:
                    deltaX = viewWidth - width - rect.left;
                    break;
                default:
                    deltaX = (viewWidth - width) / 2 - rect.left;
                    break;
            }
            mScrollEdge = EDGE_BOTH;
        } else if (rect.left > 0) {
            // The photo's left edge had come inside the view; after the shift it sits on the
            // view's left edge.
            mScrollEdge = EDGE_LEFT;
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            mScrollEdge = EDGE_RIGHT;
        } else {
            // The photo overhangs on both sides, so onScroll keeps the parent from intercepting.
            mScrollEdge = EDGE_NONE;
        }
        // a photo dragged exactly onto an edge is at that edge
        if (mScrollEdge == EDGE_NONE) {
            // rect still holds the position before the shift, so a left edge at -0.5 counts as
            // touching the left edge.
            if (Math.abs(rect.left) < 1f) {
                mScrollEdge = EDGE_LEFT;
            } else if (Math.abs(rect.right - viewWidth) < 1f) {
                mScrollEdge = EDGE_RIGHT;
            }
        }

        // The correction goes into mSuppMatrix, so later reads of the scale and the rect see the
        // clamped photo.
        mSuppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    private int getImageViewWidth() {
        // The matrices map into the area inside the padding, so padding is left out of the size.
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int getImageViewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }

    /**
     * Places the drawable by the scale type and clears the user's zoom.
     */
    private void updateBaseMatrix(Drawable d) {
        // Both matrices are reset, so any zoom and pan is dropped whenever the placement is
        // recomputed.
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        final float viewWidth = getImageViewWidth();
        final float viewHeight = getImageViewHeight();
        // Without a drawable, or without a measured view, there is nothing to fit, so the identity
        // matrix is shown.
        if (d == null || viewWidth <= 0 || viewHeight <= 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            mImageView.setImageMatrix(getDrawMatrix());
            return;
        }
        final int drawableWidth = d.getIntrinsicWidth();
        final int drawableHeight = d.getIntrinsicHeight();
        final float widthScale = viewWidth / drawableWidth;
        final float heightScale = viewHeight / drawableHeight;

        switch (mScaleType) {
            case CENTER:
                // CENTER keeps the drawable's own size; for example, a drawable 600 wide in a
                // 1000-wide view is offset by 200.
                mBaseMatrix.postTranslate((viewWidth - drawableWidth) / 2F, (viewHeight - drawableHeight) / 2F);
                break;
            case CENTER_CROP: {
                // The larger ratio covers the whole view and crops the rest. For example, a 1000
                // by 1000 view and a 500 by 2000 drawable give ratios 2 and 0.5, so the scale is 2
                // and the 4000-high photo is offset by -1500.
                float scale = Math.max(widthScale, heightScale);
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F,
                        (viewHeight - drawableHeight * scale) / 2F);
                break;
            }
            case CENTER_INSIDE: {
                // This works like FIT_CENTER but never enlarges a drawable smaller than the view.
                float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F,
                        (viewHeight - drawableHeight * scale) / 2F);
                break;
            }
            default: {
                RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
                RectF dst = new RectF(0, 0, viewWidth, viewHeight);
                Matrix.ScaleToFit fit;
                switch (mScaleType) {
                    case FIT_START:
                        fit = Matrix.ScaleToFit.START;
                        break;
                    case FIT_END:
                        fit = Matrix.ScaleToFit.END;
                        break;
                    case FIT_XY:
                        fit = Matrix.ScaleToFit.FILL;
                        break;
                    default:
                        fit = Matrix.ScaleToFit.CENTER;
                        break;
                }
                // START, CENTER and END keep the aspect ratio; only FILL stretches the drawable.
                mBaseMatrix.setRectToRect(src, dst, fit);
                break;
            }
        }
        // The bounds check then shows the new placement and sets the scroll edge for it.
        checkAndDisplayMatrix();
    }
}
