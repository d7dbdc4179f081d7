/*
 * Draws three filled dots in a row, each scaled by its own repeating ValueAnimator that runs from
 * full size down to 0.3 and back over 750 ms. Each animator starts after its own delay, so the
 * dots pulse in turn. Each update stores that dot's scale and invalidates, and onDraw draws each
 * circle at the base radius times its scale. Animators are created when the view is attached and
 * shown and are cancelled when it is detached or hidden, both through updateAnimation.
 */
package com.ralvovo.ama.widget.loadingIndicatorDialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Busy indicator: three dots in a row that pulse one after another for as long as the view is
 * shown. The dots take the theme's accent colour, or grey when the theme has none.
 */
public class AVLoadingIndicatorView extends View {

    /**
     * Size used for wrap_content: 48 x 24 dp.
     */
    private static final int DEFAULT_WIDTH_DP = 48;
    /**
     * At density 2 the default size is 96 by 48 pixels, truncated.
     */
    private static final int DEFAULT_HEIGHT_DP = 24;
    private static final int DOT_COUNT = 3;
    private static final long DURATION = 750;
    /**
     * Each dot starts its pulse this much later than the one before it.
     */
    private static final long[] DELAYS = {120, 240, 360};
    private static final float MIN_SCALE = 0.3f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scale factor of each dot; 1 while no animation runs.
     */
    private final float[] mScales = new float[DOT_COUNT];
    /**
     * Null entries mean that dot is not animating.
     */
    private final ValueAnimator[] mAnimators = new ValueAnimator[DOT_COUNT];

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int color = Color.GRAY;
        TypedValue value = new TypedValue();
        // Resolving with true follows references; the type check accepts only a plain colour
        // integer and otherwise keeps grey.
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            color = value.data;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        for (int i = 0; i < DOT_COUNT; i++) {
            mScales[i] = 1f;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // An exact size from the parent wins, and an at-most size caps the default.
        int width = resolveSize((int) (DEFAULT_WIDTH_DP * density), widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT_DP * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Dots are separated by a quarter of their radius; the whole row fits the padded box.
        float spacing = 4;
        // The radius is limited by half the height and by each dot's share of the width: 96 by 48
        // gives min(24, (96 - 8) / 6) = 14.67.
        float radius = Math.min(height / 2, (width - spacing * (DOT_COUNT - 1)) / (DOT_COUNT * 2));
        // A box too small after padding draws nothing.
        if (radius <= 0) {
            return;
        }
        float rowWidth = radius * 2 * DOT_COUNT + spacing * (DOT_COUNT - 1);
        // The row is centred horizontally, and x starts at the first dot's centre.
        float x = getPaddingLeft() + (width - rowWidth) / 2 + radius;
        float y = getPaddingTop() + height / 2;
        for (int i = 0; i < DOT_COUNT; i++) {
            canvas.drawCircle(x, y, radius * mScales[i], mPaint);
            x += radius * 2 + spacing;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    /**
     * Runs only while attached and shown, so a hidden indicator costs no frames.
     */
    private void updateAnimation() {
        // isShown also checks ancestors, and onVisibilityChanged reports ancestor changes too, so
        // a hidden parent stops the dots.
        if (isAttachedToWindow() && isShown()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    private void startAnimation() {
        for (int i = 0; i < DOT_COUNT; i++) {
            // Animators already running are kept, so repeated calls from attach and visibility
            // changes do not stack.
            if (mAnimators[i] != null && mAnimators[i].isStarted()) {
                continue;
            }
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(1f, MIN_SCALE, 1f);
            animator.setDuration(DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            // The delay applies only before the first cycle; later cycles repeat back to back, so
            // the stagger stays as a fixed phase shift.
            animator.setStartDelay(DELAYS[i]);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mScales[index] = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
            mAnimators[i] = animator;
        }
    }

    private void stopAnimation() {
        for (int i = 0; i < DOT_COUNT; i++) {
            if (mAnimators[i] != null) {
                // Listeners are removed first so the scale reset below is not overwritten.
                mAnimators[i].removeAllUpdateListeners();
                mAnimators[i].cancel();
                mAnimators[i] = null;
            }
            // Stopped dots are drawn at full size.
            mScales[i] = 1f;
        }
    }
}
