/*
 * Draws a badge on top of the normal radio button rendering. It draws either a red dot or an
 * unread-count badge, whose background and text depend on how many digits the count has.
 * setUnreadCount and setRedHot only store state and request a redraw, and onDraw reads that state
 * every pass. Once setRedHot has been called, the view stays in red-dot mode and no longer draws
 * the count badge.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.GraphicUtils;

public class ACCCustom702M1RadioButtonView extends RadioButton {
    private Bitmap bmp = null;
    /**
     * Zero or negative counts draw no badge.
     */
    private int mUnreadCount = 0;
    /**
     * 0 selects count mode and 1 selects red-dot mode; only setRedHot changes it, and nothing sets
     * it back.
     */
    private int type = 0;
    private boolean isShowRed = false;

    private Paint readCountPaint = new Paint();
    private Paint redDotPaint = new Paint();
    /**
     * Index 0 is the red dot; indexes 1 to 3 are badge backgrounds for one, two and three-plus
     * digit counts.
     */
    private int[] drawables = {R.drawable.ic_reddot, R.drawable.bg_bdd760m_badge, R.drawable.bg_bdd760m_badge02, R.drawable.bg_bdd760m_badge03};

    public ACCCustom702M1RadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ACCCustom702M1RadioButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ACCCustom702M1RadioButtonView(Context context) {
        super(context);
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable drawable;
        if (type == 1) {
            if (isShowRed) {
                drawable = getContext().getResources().getDrawable(drawables[0]);
                bmp = GraphicUtils.drawableToBitmap(drawable);
                if (bmp != null) {
                    // The dot's left edge sits half a dot-width right of centre, less 1dp. The top
                    // uses integer math, so a 14px dot is drawn 4px down.
                    canvas.drawBitmap(bmp, getWidth() / 2 + bmp.getWidth() / 2 - GraphicUtils.dip2px(getContext(), 1f), bmp.getHeight() / 7 * 2, redDotPaint);
                }
            }
        } else {
            if (mUnreadCount > 0) {
                // For example, 5 picks index 1, 42 picks index 2 and 150 picks index 3.
                int resId = mUnreadCount < 10 ? drawables[1] : (mUnreadCount < 100) ? drawables[2] : drawables[3];
                String count = mUnreadCount > 99 ? "99+" : String.valueOf(mUnreadCount);

                drawable = getContext().getResources().getDrawable(resId);
                bmp = GraphicUtils.drawableToBitmap(drawable);
                if (bmp != null) {
                    // The badge's left edge is at the view's horizontal centre, 1dp below the top.
                    canvas.drawBitmap(bmp, getWidth() / 2, GraphicUtils.dip2px(getContext(), 1f), readCountPaint);
                }
                readCountPaint.setTextAlign(Paint.Align.CENTER);
                readCountPaint.setColor(getContext().getResources().getColor(R.color.white));
                readCountPaint.setTextSize(GraphicUtils.dip2px(getContext(), 10f));
                // The text is centred on the badge, with its baseline at three quarters of the
                // badge height: a 20px badge gives 15.
                canvas.drawText(count, getWidth() / 2 + bmp.getWidth() / 2, bmp.getHeight() / 4 * 3, readCountPaint);
            }
        }
    }

    public void setUnreadCount(int count) {
        mUnreadCount = count;
        // postInvalidate lets this be called from any thread.
        postInvalidate();
    }

    public void setRedHot(boolean show) {
        type = 1;
        isShowRed = show;
        postInvalidate();
    }

    public boolean getRedHot() {
        return isShowRed;
    }

}
