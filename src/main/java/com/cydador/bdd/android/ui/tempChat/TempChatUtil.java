/*
 * Builds a square group icon from two to four member images. TempChatIcon collects up to four
 * drawables or bitmaps in order. createIcon then picks a drawer by item count and paints the items
 * as tiles onto a white bitmap, with a 2 dp gap between tiles. Each tile is cropped to its
 * rectangle from getRect. Also offers a check for http and https URLs.
 */
package com.cydador.bdd.android.ui.tempChat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.webkit.URLUtil;

import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.ImageSizeEnum;

import java.util.ArrayList;
import java.util.List;

public class TempChatUtil {
    /**
     * Gap between tiles in dp. getRect converts it to pixels with the application context, and the
     * gap shows the white background.
     */
    private static final int SPLITTER_WIDTH_DP = 2;
    /**
     * appendItem silently drops anything past this count, so an icon never holds more than four
     * items.
     */
    private static final int MAX_ICON_ITEMS = 4;

    /**
     * Collects member images in insertion order, and that order decides each image's tile position
     * in the drawers.
     */
    public static class TempChatIcon {
        private List<TempChatIconItem> items = new ArrayList<>();

        public void appendItem(Drawable drawable) {
            if (this.items.size() < MAX_ICON_ITEMS) {
                this.items.add(new TempChatIconItem(drawable, null));
            }
        }

        public void appendItem(Bitmap bmp) {
            if (this.items.size() < MAX_ICON_ITEMS) {
                this.items.add(new TempChatIconItem(null, bmp));
            }
        }
    }

    /**
     * appendItem sets exactly one of drawable or bitmap, and drawItem uses the bitmap when present
     * and otherwise converts the drawable.
     */
    private static class TempChatIconItem {
        private final Drawable drawable;
        private final Bitmap bitmap;

        TempChatIconItem(Drawable drawable, Bitmap bitmap) {
            this.drawable = drawable;
            this.bitmap = bitmap;
        }
    }

    private static interface IconDrawer {
        void draw(Canvas canvas, List<TempChatIconItem> items, int iconSize);
    }

    private static abstract class BaseIconDrawer implements IconDrawer {
        enum Position {
            LEFT, RIGHT, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
        }

        /**
         * One default Paint shared by every tile drawn by a drawer instance.
         */
        Paint bitmapPaint = new Paint();

        void drawItem(Canvas canvas, TempChatIconItem item, Position pos, int iconSize) {
            this.drawItem(canvas, item, this.getRect(pos, iconSize));
        }

        /**
         * extractThumbnail scales and center-crops the source to the tile size before it is drawn
         * into rect. The thumbnail is recycled right after drawing, and the source bitmap is left
         * alone.
         */
        void drawItem(Canvas canvas, TempChatIconItem item, Rect rect) {
            Bitmap rawBitmap = item.bitmap != null ? item.bitmap : this.drawableToBitmap(item.drawable);
            Bitmap itemBitmap = ThumbnailUtils.extractThumbnail(rawBitmap, rect.width(), rect.height());
            canvas.drawBitmap(itemBitmap, new Rect(0, 0, itemBitmap.getWidth(), itemBitmap.getHeight()), rect,
                    this.bitmapPaint);
            itemBitmap.recycle();
        }

        /**
         * A BitmapDrawable holding a bitmap is returned as its own bitmap, not a copy. Any other
         * drawable is rendered into a new ARGB_8888 bitmap at its intrinsic size. If that size is
         * unknown (zero or negative), a 1x1 bitmap is used instead.
         */
        Bitmap drawableToBitmap(Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable test = (BitmapDrawable) drawable;
                if (test.getBitmap() != null) {
                    return ((BitmapDrawable) drawable).getBitmap();
                }
            }

            Bitmap bitmap;
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        /**
         * Splits the square into two halves separated by the gap. Example: iconSize 100 and a 4 px
         * gap give half = 48, so LEFT spans 0..48 and RIGHT spans 52..100. With iconSize 101 the
         * integer division still gives 48, so right and bottom tiles come out one pixel wider.
         */
        Rect getRect(Position pos, int iconSize) {
            int x = (int) UiUtils.getPxFromDp(CoreApplication_.getInstance(), SPLITTER_WIDTH_DP);
            int half = (iconSize - x)/ 2;

            Rect rect;
            switch (pos) {
            case LEFT:
                rect = new Rect(0, 0, half, iconSize);
                break;
            case RIGHT:
                rect = new Rect(half + x, 0, iconSize, iconSize);
                break;
            case LEFT_TOP:
                rect = new Rect(0, 0, half, half);
                break;
            case LEFT_BOTTOM:
                rect = new Rect(0, half + x, half, iconSize);
                break;
            case RIGHT_TOP:
                rect = new Rect(half + x, 0, iconSize, half);
                break;
            case RIGHT_BOTTOM:
                rect = new Rect(half + x, half + x, iconSize, iconSize);
                break;
            default:
                // Guards against a Position constant added later without a matching case.
                throw new IllegalArgumentException("position not handled: " + pos);
            }

            return rect;
        }
    }

    /**
     * Two items are drawn side by side as full-height halves.
     */
    private static class TwoIconDrawer extends BaseIconDrawer {

        @Override
        public void draw(Canvas canvas, List<TempChatIconItem> items, int iconSize) {
            this.drawItem(canvas, items.get(0), Position.LEFT, iconSize);
            this.drawItem(canvas, items.get(1), Position.RIGHT, iconSize);
        }
    }

    /**
     * The first item fills the full-height left half, and the next two stack in the right half.
     */
    private static class ThreeIconDrawer extends BaseIconDrawer {
        @Override
        public void draw(Canvas canvas, List<TempChatIconItem> items, int iconSize) {
            this.drawItem(canvas, items.get(0), Position.LEFT, iconSize);
            this.drawItem(canvas, items.get(1), Position.RIGHT_TOP, iconSize);
            this.drawItem(canvas, items.get(2), Position.RIGHT_BOTTOM, iconSize);
        }
    }

    /**
     * Four items form a 2x2 grid filled left to right, top row first.
     */
    private static class FourIconDrawer extends BaseIconDrawer {
        @Override
        public void draw(Canvas canvas, List<TempChatIconItem> items, int iconSize) {
            this.drawItem(canvas, items.get(0), Position.LEFT_TOP, iconSize);
            this.drawItem(canvas, items.get(1), Position.RIGHT_TOP, iconSize);
            this.drawItem(canvas, items.get(2), Position.LEFT_BOTTOM, iconSize);
            this.drawItem(canvas, items.get(3), Position.RIGHT_BOTTOM, iconSize);
        }
    }

    /**
     * Returns null when there is no icon or fewer than two items, since a single image needs no
     * composite.
     */
    public static Bitmap createIcon(TempChatIcon icon, String iconSizeStr) {
        if (icon == null || icon.items == null || icon.items.size() < 2) {
            return null;
        }

        // An unknown size name is logged and the icon falls back to Tiny.
        ImageSizeEnum iconSize = ImageSizeEnum.Tiny;
        try {
            iconSize = ImageSizeEnum.valueOf(iconSizeStr);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Width is used for both sides, so the icon is always square.
        Bitmap icoImg = Bitmap.createBitmap(iconSize.getWidth(), iconSize.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icoImg);
        canvas.drawColor(Color.WHITE);

        IconDrawer drawer;
        switch (icon.items.size()) {
        case 2:
            drawer = new TwoIconDrawer();
            break;
        case 3:
            drawer = new ThreeIconDrawer();
            break;
        // appendItem caps items at four, so the default here only completes the switch.
        case 4:
        default:
            drawer = new FourIconDrawer();
            break;
        }

        drawer.draw(canvas, icon.items, iconSize.getWidth());
        return icoImg;
    }

    public static boolean isOnlineImageUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }
}
