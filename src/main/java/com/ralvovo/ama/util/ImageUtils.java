package com.ralvovo.ama.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Image file helpers. The format checks read the file's first bytes, not its name.
 */
public class ImageUtils {

    private static final Logger logger = LoggerFactory.getLogger(ImageUtils.class);

    /**
     * How scaleBitmap fits an image into the target size: FIT keeps all of it inside, CROP fills
     * the target and cuts off what sticks out.
     */
    public enum ScalingLogic {
        FIT, CROP
    }

    private ImageUtils() {
    }

    public static boolean isGif(File file) {
        byte[] head = readHead(file, 6);
        return head != null && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
    }

    public static boolean isJpeg(File file) {
        byte[] head = readHead(file, 3);
        return head != null && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF;
    }

    /**
     * An animated PNG: a PNG whose acTL chunk comes before its first IDAT chunk.
     */
    public static boolean isApng(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] signature = new byte[8];
            if (!readFully(in, signature) || (signature[0] & 0xFF) != 0x89 || signature[1] != 'P'
                    || signature[2] != 'N' || signature[3] != 'G') {
                return false;
            }
            byte[] chunkHead = new byte[8];
            while (readFully(in, chunkHead)) {
                long length = ((chunkHead[0] & 0xFFL) << 24) | ((chunkHead[1] & 0xFFL) << 16)
                        | ((chunkHead[2] & 0xFFL) << 8) | (chunkHead[3] & 0xFFL);
                String type = new String(chunkHead, 4, 4, "US-ASCII");
                if ("acTL".equals(type)) {
                    return true;
                }
                if ("IDAT".equals(type) || "IEND".equals(type)) {
                    return false;
                }
                // skip the chunk data and its CRC
                long toSkip = length + 4;
                while (toSkip > 0) {
                    long skipped = in.skip(toSkip);
                    if (skipped <= 0) {
                        return false;
                    }
                    toSkip -= skipped;
                }
            }
            return false;
        } catch (IOException e) {
            logger.warn("Cannot read " + file, e);
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Decodes the image at the path scaled to the target size as the logic says; the aspect
     * ratio is kept.
     */
    public static Bitmap scaleBitmap(String path, int targetWidth, int targetHeight, ScalingLogic logic) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int srcWidth = bounds.outWidth;
        int srcHeight = bounds.outHeight;
        if (srcWidth <= 0 || srcHeight <= 0) {
            return null;
        }
        float scale = logic == ScalingLogic.FIT
                ? Math.min((float) targetWidth / srcWidth, (float) targetHeight / srcHeight)
                : Math.max((float) targetWidth / srcWidth, (float) targetHeight / srcHeight);

        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        while (srcWidth / (sampleSize * 2) >= srcWidth * scale && srcHeight / (sampleSize * 2) >= srcHeight * scale) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        int width = Math.max(1, Math.round(srcWidth * scale));
        int height = Math.max(1, Math.round(srcHeight * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
        if (logic == ScalingLogic.CROP && (width > targetWidth || height > targetHeight)) {
            int x = Math.max(0, (width - targetWidth) / 2);
            int y = Math.max(0, (height - targetHeight) / 2);
            scaled = Bitmap.createBitmap(scaled, x, y, Math.min(width, targetWidth), Math.min(height, targetHeight));
        }
        return scaled;
    }

    /**
     * Writes the bitmap to the file as JPEG or, when not asJpeg, as PNG.
     */
    public static void saveBitmap(File file, Bitmap bitmap, boolean asJpeg) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            Bitmap.CompressFormat format = asJpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("Cannot encode the image to " + file);
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Removes the image's row from the media store, so it no longer shows in galleries. The image
     * is named by a content Uri, a file Uri or a plain path; one that the store does not know is
     * ignored.
     */
    public static void removeImageFromMediaScanner(Context context, String uri) {
        if (context == null || uri == null) {
            return;
        }
        try {
            if (uri.startsWith("content://")) {
                context.getContentResolver().delete(Uri.parse(uri), null, null);
            } else {
                String path = uri.startsWith("file://") ? Uri.parse(uri).getPath() : uri;
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?", new String[] { path });
            }
        } catch (Exception e) {
            logger.warn("Cannot remove " + uri + " from the media store", e);
        }
    }

    private static byte[] readHead(File file, int count) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] head = new byte[count];
            return readFully(in, head) ? head : null;
        } catch (IOException e) {
            logger.warn("Cannot read " + file, e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static boolean readFully(InputStream in, byte[] buffer) throws IOException {
        int offset = 0;
        while (offset < buffer.length) {
            int read = in.read(buffer, offset, buffer.length - offset);
            if (read < 0) {
                return false;
            }
            offset += read;
        }
        return true;
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing more to do
            }
        }
    }
}
