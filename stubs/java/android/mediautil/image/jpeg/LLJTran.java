/*
 * Stand-in for LLJTran of the MediaUtil library (lossless JPEG transforms; no artifact served
 * here). Written from the app's calls: new LLJTran(file), read, transform with the rotation codes
 * 5, 6 and 7 (90, 180 and 270 degrees clockwise, as the app's comments give them), save and
 * freeMemory. Unlike the original it is not lossless: it decodes the JPEG, rotates the pixels and
 * encodes them again at quality 95. The read and save option flags are accepted and not used.
 */
package android.mediautil.image.jpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class LLJTran {

    private static final int ROTATE_90 = 5;
    private static final int ROTATE_180 = 6;
    private static final int ROTATE_270 = 7;
    private static final int JPEG_QUALITY = 95;

    private final File file;
    private Bitmap image;

    public LLJTran(File file) {
        this.file = file;
    }

    /** Decodes the whole image; the options are not used. */
    public void read(int readUpto, boolean keep_appxs) throws IOException {
        freeMemory();
        image = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (image == null) {
            throw new IOException("Cannot decode JPEG: " + file);
        }
    }

    /** Rotates the decoded image by the given code (5, 6 or 7); the options are not used. */
    public void transform(int op, int options) {
        if (image == null) {
            throw new IllegalStateException("read() must come first");
        }
        int degrees;
        switch (op) {
            case ROTATE_90:
                degrees = 90;
                break;
            case ROTATE_180:
                degrees = 180;
                break;
            case ROTATE_270:
                degrees = 270;
                break;
            default:
                throw new IllegalArgumentException("Unsupported transform: " + op);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        if (rotated != image) {
            image.recycle();
            image = rotated;
        }
    }

    /** Writes the image as JPEG; the options are not used. */
    public void save(OutputStream os, int options) throws IOException {
        if (image == null) {
            throw new IllegalStateException("read() must come first");
        }
        if (!image.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
            throw new IOException("Cannot encode JPEG");
        }
        os.flush();
    }

    /** Releases the decoded image. */
    public void freeMemory() {
        if (image != null) {
            image.recycle();
            image = null;
        }
    }
}
