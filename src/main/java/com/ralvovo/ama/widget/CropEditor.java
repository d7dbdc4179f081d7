/*
 * An image view that fits a bitmap centred in the view, draws a crop rectangle over it, and cuts
 * out the selected region. Touches go to TouchControll: a down event picks a crop edge or the
 * interior, and later moves resize or move the rectangle. The displayed image matrix is the base
 * fit followed by the user's zoom and pan. createCroppedImage inverts that matrix to map the
 * on-screen crop rect back to bitmap pixels, then clamps it to the bitmap and forces a square or
 * 4:3 shape.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class CropEditor extends ImageView {

    /**
     * mBaseMatrix fits the bitmap to the view, mSuppMatrix gathers zoom and pan, and
     * mDisplayMatrix is a reused buffer that holds their product.
     */
    private Matrix mBaseMatrix = new Matrix();
    private Matrix mSuppMatrix = new Matrix();
    private Matrix mDisplayMatrix = new Matrix();
    private TouchControll mTouchControll;

    private CropView mCropView;
    
    /**
     * Becomes true after the first layout that has a bitmap, so the crop overlay is never drawn
     * before it has been laid out.
     */
    private boolean mFinishSetup;

    public CropEditor(Context context) {
        super(context);
        init();
    }

    public CropEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CropEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // In the layout editor preview the crop view and touch controller are not created and stay
        // null.
        if (isInEditMode()) {
            return;
        }
        
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        
        mCropView = new CropView(this);
        mTouchControll = new TouchControll(getContext());
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Replaces the crop view, using the constructor that takes the extra true flag, and replaces
     * the touch controller, which drops any drag state in progress.
     */
    public void ReInit() {
        if (isInEditMode()) {
            return;
        }
        
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        
        mCropView = new CropView(this, true);
        mTouchControll = new TouchControll(getContext());
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchControll.onTouch(this, event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The drawable must be a BitmapDrawable; any other type makes the cast below throw
        // ClassCastException.
        if (getDrawable() == null) {
            return;
        }

        Bitmap bitmap = ((BitmapDrawable)getDrawable()).getBitmap();
        if (bitmap == null) {
        	return;
        }
        
        // fit image source to center
        final float w = getWidth();
        final float h = getHeight();
        
        final int bw = bitmap.getWidth();
        final int bh = bitmap.getHeight();

        // Uniform fit scale. Example: a 1080x1920 view and a 4000x3000 bitmap give min(0.27, 0.64)
        // = 0.27, so the image is 1080x810 and is shifted down by (1920 - 810) / 2 = 555.
        float scale = Math.min(w / (float)bw, h / (float)bh);
        mBaseMatrix.reset();
        mBaseMatrix.postScale(scale, scale);
        mBaseMatrix.postTranslate((w - scale * bw) / 2, (h - scale * bh) / 2);
        // Only the base matrix is applied here, so after a re-layout any zoom or pan is not
        // visible until the next zoomInTo or panTo call.
        setImageMatrix(mBaseMatrix);

        mCropView.onLayout(changed, left, top, right, bottom);
        
        mFinishSetup = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if (mFinishSetup) {
            mCropView.draw(canvas);
        }        
    }

    public void zoomInTo(float centerX, float centerY) {
        // Zoom builds up across calls: two calls give a scale of 1.25 * 1.25 = 1.5625, centred on
        // the point given.
        mSuppMatrix.postScale(1.25f, 1.25f, centerX, centerY);
        setImageMatrix(calculateDisplayMatrix());
    }

    public void panTo(float dx, float dy) {
        mSuppMatrix.postTranslate(dx, dy);
        setImageMatrix(calculateDisplayMatrix());
    }

    /**
     * postConcat applies mSuppMatrix after mBaseMatrix, so zoom and pan act in view coordinates.
     * The same instance is overwritten on every call.
     */
    private Matrix calculateDisplayMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);

        return mDisplayMatrix;
    }

    public Bitmap createCroppedImage() {
        Matrix m = new Matrix();
        // The inverse of the current image matrix maps view coordinates back to bitmap pixel
        // coordinates.
        this.getImageMatrix().invert(m);

        Rect r = mCropView.getCropRect();
        QuickRectF qr = new QuickRectF(r);
        qr.applyMatrix(m);

        Rect outR = qr.getRoundCopy();
        if (outR.left < 0) {
        	outR.left = 0;
        }
        if (outR.top < 0) {
        	outR.top = 0;
        }
        Bitmap srcBmp = ((BitmapDrawable) getDrawable()).getBitmap();

        int cropTop = outR.top;
        int cropLeft = outR.left;
        int cropWidth = outR.width();
        int cropHeight = outR.height();
        Log.i("CroppedImageBeforeFix", "top:" + cropTop + ", left:" + cropLeft + ", width:" + cropWidth + ", height:" + cropHeight + ", ratio:" + ((float)cropWidth/(float)cropHeight));

        // Clamps size first and then position. Example: on a bitmap 4000 wide, left 3900 with
        // width 200 becomes left 3800.
        if (cropHeight > srcBmp.getHeight()) {
            Log.e("CropEditor", "Cropped height > source height, fix it.");
            cropHeight = srcBmp.getHeight();
        }
        if (cropWidth > srcBmp.getWidth()) {
            Log.e("CropEditor", "Cropped width > source width, fix it.");
            cropWidth = srcBmp.getWidth();
        }
        if (cropTop + cropHeight > srcBmp.getHeight()) {
            Log.e("CropEditor", "Cropped height + top > source height, fix it.");
            cropTop = srcBmp.getHeight() - cropHeight;
        }
        if (cropLeft + cropWidth > srcBmp.getWidth()) {
            Log.e("CropEditor", "Cropped width + left > source width, fix it.");
            cropLeft = srcBmp.getWidth() - cropWidth;
        }
        // Without the 4:3 mode the crop is made square using the shorter side; for example,
        // 900x850 becomes 850x850.
        if (!this.mCropView.isFourToThreeRatio()) {
            if (cropWidth != cropHeight) {
                Log.e("CropEditor", "isFourToThreeRatio = false and width != height, fix it.");
                cropWidth = cropHeight = Math.min(cropWidth, cropHeight);
            }
        } else {
            Log.e("CropEditor", "isFourToThreeRatio = true, resize height & width again");
            // The 4:3 height is derived from the width, so width 1200 gives height 900. If top +
            // 900 passes the bitmap bottom, the width is derived from the existing height instead,
            // so height 800 gives width 1066.
            int fourToThreeHeight = (int)(cropWidth * 3f / 4f);
            if (cropTop + fourToThreeHeight <= srcBmp.getHeight()) {
                cropHeight = fourToThreeHeight;
            } else {
                cropWidth = (int)(cropHeight * 4f / 3f);
            }
        }

        Log.i("CropEditor", "Source bmp:" + srcBmp.getWidth() + "*" + srcBmp.getHeight());
        Log.i("CropEditor", "Cropped bmp: top:" + cropTop + ", left:" + cropLeft + ", width:" + cropWidth + ", height:" + cropHeight + ", ratio:" + ((float)cropWidth/(float)cropHeight));
        Bitmap cropBmp = Bitmap.createBitmap(srcBmp, cropLeft, cropTop, cropWidth, cropHeight);
        Log.i("CropEditor", "Cropped bmp finished:" + cropBmp.getWidth() + "/" + cropBmp.getHeight() + "/" + (float)cropBmp.getWidth() / (float)cropBmp.getHeight());
        return cropBmp;
    }
    
    /**
     * Turns touches into crop edits. ACTION_DOWN is handled here and is not forwarded to the
     * detector; other actions go to the GestureDetector, whose onScroll applies the movement since
     * lastX/lastY.
     */
    class TouchControll implements GestureDetector.OnGestureListener, OnTouchListener {
        private GestureDetector dectector;
        
        /**
         * Pointer position that has already been applied to the crop rect.
         */
        private float lastX = 0f;
        private float lastY = 0f;
        
        // edge code returned by CropView.getHitEdge, 0 when nothing was hit
        private int mHitEdge;
        
        public TouchControll(Context cx) {
            dectector = new GestureDetector(cx, this);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // With no edge hit, the drag is not consumed and neither the rect nor the image moves.
            if (mHitEdge != 0) {
                float deltaX = e2.getX() - lastX;
                float deltaY = e2.getY() - lastY;
                if (mHitEdge != 5) {
                    // Keep sub-pixel remainders so slow edge drags still add up.
                    deltaX = (int) deltaX;
                    deltaY = (int) deltaY;
                }

                // Codes 1 and 3 grow with horizontal movement, 1 for leftward and 3 for rightward;
                // codes 2 and 4 do the same with vertical movement. Code 5 moves the whole rect by
                // the unrounded delta. Example: on edge 1, a deltaX of -7.6 becomes -7, which
                // calls grow(7).
                if (mHitEdge == 1) {
                    mCropView.grow((int)-deltaX);
                } else if (mHitEdge == 3) {
                    mCropView.grow((int)deltaX);
                } else if (mHitEdge == 2) {
                    mCropView.grow((int)-deltaY);
                } else if (mHitEdge == 4) {
                    mCropView.grow((int)deltaY);
                } else if (mHitEdge == 5) {
                    mCropView.move(deltaX, deltaY);
                }

                // Advances only by the delta that was applied, so a truncated fraction such as
                // -0.6 stays in the next delta.
                lastX += deltaX;
                lastY += deltaY;

                invalidate();
                
                return true;
            }

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            return false;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();

                // The hit code is fixed for the whole gesture and is cleared only on ACTION_UP.
                mHitEdge = mCropView.getHitEdge(event.getX(), event.getY());
                mCropView.setHighlightEdget(mHitEdge != 0);
                
                invalidate();
                
                return true;
            case MotionEvent.ACTION_UP:
            	// Ends the gesture, so later scrolls are ignored until the next down event hits
            	// the crop.
            	mHitEdge = 0;
                mCropView.setHighlightEdget(false);
                
                invalidate();
                return true;
            default:
                return dectector.onTouchEvent(event);
            }
        }
    }
}
