package com.ralvovo.ama.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.Arrays;
import java.util.Locale;

/**
 * Facts about the device that the server is told of, and soft keyboard handling.
 */
public class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * The device's Android id, which stays the same for this app on this device.
     */
    public static String getClientHwId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * For example "Android 11".
     */
    public static String getClientOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * Maker and model, for example "Google Pixel 5".
     */
    public static String getClientModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The system language as Locale.toString() gives it, for example "zh_TW" or "en_US".
     */
    public static String getSystemLanguageCode() {
        return Locale.getDefault().toString();
    }

    /**
     * The ABIs the device supports, most preferred first, for example "[arm64-v8a, armeabi-v7a]".
     */
    public static String getCpuAbiInfo() {
        return Arrays.toString(Build.SUPPORTED_ABIS);
    }

    /**
     * The density bucket of the app's resources, for example "xhdpi (320)".
     */
    public static String getDisplayMetricsCategory(Context context) {
        return densityCategory(context.getResources().getDisplayMetrics().densityDpi);
    }

    /**
     * The density bucket and size of the whole physical display, for example
     * "xxhdpi (480) 1080x2340".
     */
    public static String getDisplayMetricsCategoryV17(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return densityCategory(metrics.densityDpi) + " " + metrics.widthPixels + "x" + metrics.heightPixels;
    }

    private static String densityCategory(int densityDpi) {
        String name;
        if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
            name = "ldpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            name = "mdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            name = "hdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            name = "xhdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
            name = "xxhdpi";
        } else {
            name = "xxxhdpi";
        }
        return name + " (" + densityDpi + ")";
    }

    /**
     * Hides the soft keyboard of the activity's focused view, if any.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            focused = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Makes the soft keyboard go away when the view loses focus.
     */
    public static void setSoftKeyboardHideable(View view, final Activity activity) {
        if (view == null) {
            return;
        }
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });
    }
}
