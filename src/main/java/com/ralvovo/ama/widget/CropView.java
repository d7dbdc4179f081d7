/*
 * Draws a crop frame over an ImageView's bitmap that can be moved and resized but never leaves the
 * image. onLayout builds a centered square frame, or a 4:3 one, plus a boundary covering the whole
 * bitmap, by passing bitmap-space rectangles through the ImageView's image matrix; onDraw, move
 * and grow need these two rectangles, so onLayout must run first. getHitEdge classifies a point
 * against the frame, move shifts it and grow scales it. grow fills shared scratch state (movable,
 * numOfMovable, offset) through its helpers in a fixed order, then applies it. onDraw dims
 * everything outside the frame and puts an icon on each edge midpoint.
 */
package com.ralvovo.ama.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdd.R;

import java.util.Arrays;

public class CropView extends View {
  public static final int EDGE_NONE = 0;

  public static final int EDGE_LEFT = 1;

  public static final int EDGE_TOP = 2;

  public static final int EDGE_RIGHT = 3;

  public static final int EDGE_BOTTOM = 4;

  public static final int EDGE_INSIDE = 5;

  private ImageView mViewContext;

  /**
   * Crop frame in view pixels. onLayout creates it, and move and grow change it in place.
   */
  private Rect mCropRect;

  /**
   * Extent of the whole bitmap in view pixels. move and grow keep the frame inside it.
   */
  private Rect mBoundaryRect;

  /**
   * Touch tolerance of 10dp: a point this close to an edge line counts as hitting that edge.
   */
  private final float hysteresis;

  /**
   * Smallest frame width, 100dp, that shrinking through grow can reach.
   */
  private final float minimalSideLenth;

  private Paint mCropFramePaint = new Paint();
  
  private Drawable mHeightCropIcon;
  
  private Drawable mWidthCropIcon;
  
  private float mCropIconWidth;
  
  private boolean isFourToThreeRatio = false;

  private boolean mHighLightEdge;
  
  private QuickRect qRect = new QuickRect();

  private QuickRectF qRectF = new QuickRectF();

  public CropView(ImageView view) {
    super(view.getContext());
    mViewContext = view;

    float density = getResources().getDisplayMetrics().density;
    hysteresis = 10 * density;
    minimalSideLenth = 100 * density;

    mCropFramePaint.setColor(0x5500FF00);
    mCropFramePaint.setStrokeWidth(2 * density);
    mCropFramePaint.setStyle(Paint.Style.STROKE);
    
    mHeightCropIcon = getResources().getDrawable(R.drawable.ic_height_crop);
    mWidthCropIcon = getResources().getDrawable(R.drawable.ic_width_crop);
    mCropIconWidth = 20 * density;
  }
  
  /**
   * The flag makes onLayout and grow keep a 4:3 width-to-height frame instead of a square.
   */
  public CropView(ImageView view, boolean isFourToThreeRatio) {
    super(view.getContext());
    mViewContext = view;

    float density = getResources().getDisplayMetrics().density;
    hysteresis = 10 * density;
    minimalSideLenth = 100 * density;

    mCropFramePaint.setColor(0x5500FF00);
    mCropFramePaint.setStrokeWidth(2 * density);
    mCropFramePaint.setStyle(Paint.Style.STROKE);
    
    mHeightCropIcon = getResources().getDrawable(R.drawable.ic_height_crop);
    mWidthCropIcon = getResources().getDrawable(R.drawable.ic_width_crop);
    mCropIconWidth = 20 * density;
    
    this.isFourToThreeRatio = isFourToThreeRatio;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right,
      int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // crop rect is centered in the image, boundary rect covers the whole image

    Bitmap bitmap = ((BitmapDrawable) mViewContext.getDrawable()).getBitmap();
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();

    float cropWidth, cropHeight;
    if(isFourToThreeRatio) {
    	// Math.min(w, h) * 4 / 5 uses integer arithmetic. For a 1000x600 bitmap the width is 480,
    	// the 4:3 height is 360 and the offsets are 260 and 120, which centers the frame.
    	cropWidth = Math.min(w, h) * 4 / 5;
    	cropHeight = cropWidth * 3 / 4;
    }
    else {
    	cropWidth = Math.min(w, h) * 4 / 5;
        cropHeight = cropWidth;
    }
    float xoffset = (w - cropWidth) / 2;
    float yoffset = (h - cropHeight) / 2;

    // The image matrix maps bitmap pixels to view pixels, so both rectangles match touch and
    // drawing coordinates.
    Matrix mat = mViewContext.getImageMatrix();

    qRectF.set(xoffset, yoffset, xoffset + cropWidth, yoffset + cropHeight);
    qRectF.applyMatrix(mat);
    qRect.round(qRectF.rectf);
    mCropRect = qRect.copy();

    qRectF.set(0, 0, w, h);
    qRectF.applyMatrix(mat);
    qRect.round(qRectF.rectf);
    mBoundaryRect = qRect.copy();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.save();
    // Clipping with DIFFERENCE keeps the dark fill outside the frame. Restoring the canvas drops
    // the clip before the outline is stroked.
    canvas.clipRect(mCropRect, Region.Op.DIFFERENCE);
    canvas.drawARGB(125, 0, 0, 0);
    canvas.restore();
    
    if(mHighLightEdge) {
    	// These stroke widths are raw pixels and override the 2dp width set in the constructor.
    	mCropFramePaint.setStrokeWidth(6);
    } else {
    	mCropFramePaint.setStrokeWidth(3);
    }
    canvas.drawRect(mCropRect, mCropFramePaint);
    float centerX = mCropRect.left + (mCropRect.right - mCropRect.left) / 2;
    float centerY;
    centerY = mCropRect.top;
    drawCropIcon(canvas, mHeightCropIcon, centerX, centerY, mCropIconWidth / 2);
    centerY = mCropRect.bottom;
    drawCropIcon(canvas, mHeightCropIcon, centerX, centerY, mCropIconWidth / 2);
    
    centerX = mCropRect.left;
    centerY = mCropRect.top + (mCropRect.bottom - mCropRect.top) / 2;
    drawCropIcon(canvas, mWidthCropIcon, centerX, centerY, mCropIconWidth / 2);
    centerX = mCropRect.right;
    drawCropIcon(canvas, mWidthCropIcon, centerX, centerY, mCropIconWidth / 2);
  }

  public boolean isFourToThreeRatio(){
	  return isFourToThreeRatio;
  }
  
  private void drawCropIcon(Canvas canvas, Drawable icon, float centerX, float centerY, float radius) {
	  qRect.setRectangle(centerX, centerY, radius);
	  icon.setBounds(qRect.rect);
	  icon.draw(canvas);
  }
  
  /**
   * Edges are tested in the order left, right, top, bottom, so near a corner the vertical edge
   * wins. Each test checks one axis only, so for the left edge any y counts once x is within
   * hysteresis. Before onLayout the result is EDGE_NONE.
   */
  public int getHitEdge(float x, float y) {
    if (mCropRect == null) {
      return EDGE_NONE;
    }

    float d1 = Math.abs(mCropRect.left - x);
    float d2 = Math.abs(mCropRect.right - x);
    float d3 = Math.abs(mCropRect.top - y);
    float d4 = Math.abs(mCropRect.bottom - y);

    if (d1 <= hysteresis) {
      return EDGE_LEFT;
    } else if (d2 <= hysteresis) {
      return EDGE_RIGHT;
    } else if (d3 <= hysteresis) {
      return EDGE_TOP;
    } else if (d4 <= hysteresis) {
      return EDGE_BOTTOM;
    } else if (mCropRect.left < x && x < mCropRect.right
        && mCropRect.top < y && y < mCropRect.bottom) {
      return EDGE_INSIDE;
    }

    return EDGE_NONE;
  }
  
  /**
   * Indexed by EDGE_LEFT through EDGE_BOTTOM (1 to 4), and slot 0 is unused.
   */
  private boolean[] movable = new boolean[]{false, false, false, false, false};
  private int numOfMovable = 0;
  private int[] offset = new int[]{0, 0, 0, 0, 0};
  private int spareIndex = 0;
  
  /**
   * A positive delta grows the frame, a negative one shrinks it and 0 changes nothing. With fewer
   * than two movable sides the method returns early. Bottom is recomputed from the width. Example
   * in square mode, with the frame at 100..500 on both axes inside 0..600 and delta 50: every
   * offset is 50, so the frame becomes left 50, right 550, top 50 and bottom 550.
   */
  public void grow(int delta) {
	resetOffset();
    getMovableSide(delta);
    switch (numOfMovable) {
    case 0:
      return;
    case 1:
    	return;
    case 2:
      calculateOffset(delta);
      break;
    case 3:
      delta = calculateOffset(delta);
      if (delta != -1) {
        fixOrphanSide(delta);
      }
      break;
    case 4:
      calculateOffset(delta);
      break;
    }

    mCropRect.left = mCropRect.left - offset[EDGE_LEFT];
    mCropRect.right = mCropRect.right + offset[EDGE_RIGHT];
    // Only left, right and top take the offset. Top moves by three quarters of it in 4:3 mode and
    // by all of it otherwise, and bottom is then derived from the width so the ratio holds.
    mCropRect.top = (int) (mCropRect.top - offset[EDGE_TOP] * (isFourToThreeRatio ? 3.0f / 4.0f : 1.0f));
    if(isFourToThreeRatio) {
    	mCropRect.bottom = (int) Math.round((mCropRect.width() * 3 / 4.0)
    			+ mCropRect.top);
    }
    else {
    	mCropRect.bottom = Math.round(mCropRect.width() + mCropRect.top);
    }
    
    int width = mCropRect.width();
    int height = mCropRect.height();
    double ratio = mCropRect.width() / (double) mCropRect.height();
    Log.i("CropView", "Dragging: " + width + "/" + height + "/" + ratio);
  }

  /**
   * Clamps delta so the frame does not cross the boundary or drop below the minimal width. It then
   * stores that delta for each movable side and returns it.
   */
  private int calculateOffset(int delta) {
    if (isOffsetExceedBoundary(delta)) {
      delta = getOffsetToMatchBoundary(delta);
    }
    if (delta != -1) {
      for (int i = EDGE_LEFT; i <= EDGE_BOTTOM; i++) {
        if (movable[i]) {
          offset[i] = delta;
        }
      }
    }
    return delta;
  }

  private void resetOffset() {
    Arrays.fill(offset, 0);
  }

  /**
   * Runs with three movable sides, where one axis has a single movable side, the orphan. The other
   * sides get delta / 2 and the orphan gets 2 * (delta / 2), so delta 15 gives 7 and 14.
   */
  private void fixOrphanSide(int delta) {
    int orphanSide;
    if (movable[EDGE_TOP] && movable[EDGE_BOTTOM]) {
      if (movable[EDGE_LEFT]) {
        orphanSide = EDGE_LEFT;
      } else {
        orphanSide = EDGE_RIGHT;
      }
    } else {
      if (movable[EDGE_TOP]) {
        orphanSide = EDGE_TOP;
      } else {
        orphanSide = EDGE_BOTTOM;
      }
    }
    for (int i = EDGE_LEFT; i <= EDGE_BOTTOM; i++) {
      if (i != orphanSide && movable[i]) {
        offset[i] = delta / 2;
      }
    }
    offset[orphanSide] = 2 * (delta / 2);
  }

  /**
   * When growing, a side is movable unless it already lies on the boundary. If one whole axis is
   * stuck, every flag is cleared but numOfMovable keeps its count, so grow applies zero offsets.
   * When shrinking, all four sides move unless the width is already at or below minimalSideLenth.
   */
  private void getMovableSide(int delta) {
    if (delta > 0) {
      movable[EDGE_TOP] = (mCropRect.top != mBoundaryRect.top);
      movable[EDGE_BOTTOM] = (mCropRect.bottom != mBoundaryRect.bottom);
      movable[EDGE_LEFT] = (mCropRect.left != mBoundaryRect.left);
      movable[EDGE_RIGHT] = (mCropRect.right != mBoundaryRect.right);
      numOfMovable = 0;
      for (int i = EDGE_LEFT; i <= EDGE_BOTTOM; i++) {
        if (movable[i]) {
          numOfMovable++;
        }
      }
      if (!(movable[EDGE_TOP] || movable[EDGE_BOTTOM])
          || !(movable[EDGE_LEFT] || movable[EDGE_RIGHT])) {
        Arrays.fill(movable, false);
      }
    } else if (delta < 0) {
      if (mCropRect.right - mCropRect.left <= minimalSideLenth) {
        Arrays.fill(movable, false);
        numOfMovable = 0;
      } else {
        Arrays.fill(movable, true);
        numOfMovable = 4;
      }
    } else {
      Arrays.fill(movable, false);
      numOfMovable = 0;
    }
  }

  private boolean isOffsetExceedBoundary(int delta) {
    if (delta > 0) {
      if ((movable[EDGE_LEFT] && mCropRect.left - delta < mBoundaryRect.left)
          || (movable[EDGE_RIGHT] && mCropRect.right + delta > mBoundaryRect.right)
          || (movable[EDGE_TOP] && mCropRect.top - delta < mBoundaryRect.top)
          || (movable[EDGE_BOTTOM] && mCropRect.bottom + delta > mBoundaryRect.bottom)) {
        return true;
      }
    } else if (delta < 0) {
      if (mCropRect.right - mCropRect.left - delta * -2 < minimalSideLenth) {
        return true;
      }
    }
    return false;
  }

  /**
   * When growing, this returns the smallest room left between a side and the boundary, and a
   * non-movable side counts as 0. When shrinking, width 400 and minimum 300 give -50, which brings
   * the width exactly to the minimum.
   */
  private int getOffsetToMatchBoundary(int delta) {
    if (delta > 0) {
      int[] d = new int[] { movable[EDGE_LEFT] ? mCropRect.left - mBoundaryRect.left : 0,
          movable[EDGE_TOP] ? mCropRect.top - mBoundaryRect.top : 0,
          movable[EDGE_RIGHT] ? mBoundaryRect.right - mCropRect.right : 0,
          movable[EDGE_BOTTOM] ? mBoundaryRect.bottom - mCropRect.bottom : 0 };
      Arrays.sort(d);
      return d[0];
    } else if (delta < 0) {
      return (int) ((mCropRect.right - mCropRect.left - minimalSideLenth) / -2);
    } else {
      return -1;
    }
  }

  /**
   * Each clamp puts the frame flush against the boundary. For example, left 10, boundary left 0
   * and dx -25 give dx -10. The offsets are truncated to int when applied.
   */
  public void move(float dx, float dy) {
    if (mCropRect.left + dx < mBoundaryRect.left) {
      dx = mBoundaryRect.left - mCropRect.left;
    }

    if (mCropRect.right + dx > mBoundaryRect.right) {
      dx = mBoundaryRect.right - mCropRect.right;
    }

    if (mCropRect.top + dy < mBoundaryRect.top) {
      dy = mBoundaryRect.top - mCropRect.top;
    }

    if (mCropRect.bottom + dy > mBoundaryRect.bottom) {
      dy = mBoundaryRect.bottom - mCropRect.bottom;
    }

    mCropRect.offset((int) dx, (int) dy);
  }
  
  public void setHighlightEdget(boolean isHighLight) {
	  mHighLightEdge = isHighLight;
  }

  /**
   * Returns a copy, so callers cannot change the frame.
   */
  public Rect getCropRect() {
    return new Rect(mCropRect);
  }
}
