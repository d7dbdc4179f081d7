/*
 * Computes the pixel size of a static map image whose URL subclasses build in getMapUrl, capped by
 * the subclass's maxPicSize. customPicSize stores a requested size, shrunk proportionally when it
 * exceeds the cap. Without that stored size, retrievePicSize derives a 2:1 size from the screen
 * width, which needs _displayUtil set beforehand.
 */
package com.belvalia.map;

import com.ralvovo.ama.util.DisplayUtil;

public abstract class StaticMapUtil {
  private static final int mapViewPadding = 0;
  
  private int customPicWidth = 0;
  private int customPicHeight = 0;
  protected DisplayUtil _displayUtil;

  public void customPicSize(int width, int height) {
    if (width <= StaticMapUtil.this.maxPicSize() && height <= StaticMapUtil.this.maxPicSize()) {
      // less than max pic size, no need to recalculate
      this.customPicWidth = width;
      this.customPicHeight = height;
    } else {
      // recalculate
      if (width > height) { // calculated width is max size
        this.customPicWidth = StaticMapUtil.this.maxPicSize();
        this.customPicHeight = (int) (height * ((float)StaticMapUtil.this.maxPicSize() / width));
      } else { // calculated height is max size
        this.customPicHeight = StaticMapUtil.this.maxPicSize();
        this.customPicWidth = (int) (width * ((float)StaticMapUtil.this.maxPicSize() / height));
      }
    }
  }

  protected abstract int maxPicSize();

  protected abstract String getMapUrl(double lat, double lng);

  protected int[] retrievePicSize() {
    // A zero or negative stored side falls back to the screen-based size.
    if (this.customPicWidth > 0 && this.customPicHeight > 0) {
      return new int[] {this.customPicWidth, this.customPicHeight};
    } else {
      int width = _displayUtil.getScreenWidth();
      if (width > StaticMapUtil.this.maxPicSize()) {
        width = StaticMapUtil.this.maxPicSize();
      }
      // Half the width, truncated: 481 gives 240.
      int height = (int)((float) width / 2 * 1);
      return new int[] {width, height};
    }
  }
}
