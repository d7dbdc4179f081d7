package com.cydador.bdd.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Drawing on a photo, or on a blank page, with the pen drawing editor of Samsung devices.
 */
public class SamsungTools {
    private static final Logger logger = LoggerFactory.getLogger(SamsungTools.class);

    public static final int REQUEST_CODE_DRAW = 3101;

    private static final String MANUFACTURER_SAMSUNG = "samsung";

    /**
     * True on a Samsung device that has an editor for drawing on images.
     */
    public static boolean isDeviceSupported(Context context) {
        if (context == null || !MANUFACTURER_SAMSUNG.equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }
        return !context.getPackageManager()
                .queryIntentActivities(buildDrawIntent(null), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Opens the editor on the photo, or on a blank page when uri is null; the drawing comes back in
     * the fragment's onActivityResult, see {@link #handleDrawResult}.
     */
    public static void startDraw(Fragment fragment, Uri uri) {
        try {
            fragment.startActivityForResult(buildDrawIntent(uri), REQUEST_CODE_DRAW);
        } catch (RuntimeException e) {
            logger.warn("startDraw() failed, uri: " + uri, e);
        }
    }

    /**
     * @return the drawn image, or null when the result is not a finished drawing
     */
    public static Uri handleDrawResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_DRAW || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getData();
    }

    private static Intent buildDrawIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        if (uri != null) {
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setType("image/*");
        }
        return intent;
    }
}
