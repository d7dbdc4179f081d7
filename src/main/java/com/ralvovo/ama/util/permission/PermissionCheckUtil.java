/*
 * Checks whether permission types are granted and starts the alert flow for the ones that are not.
 * checkWithAlert validates the input, may show the contact usage policy first, and then either
 * calls onAllowed at once or launches PermissionAlertActivity with only the missing types. A type
 * counts as granted only if all its Android permission strings are granted. The overlay permission
 * is tested with canDrawOverlays instead of checkSelfPermission. PermissionAlertActivity reuses
 * the filter, contact verification and policy dialog helpers, and both read the same FeatureUtils
 * flag.
 */
package com.ralvovo.ama.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.PermissionChecker;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.service.PermissionCheckService;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.PackageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PermissionCheckUtil implements PermissionCheckService {
    private static final Logger logger = LoggerFactory.getLogger(PermissionCheckUtil.class);

    /**
     * Raise the permission alert activity when the permission is denied.
     * It requires the manifest.xml to define permission, and the permission must be supported in {@link PermissionType}.
     */
    @Override
    public void checkStoragePermissionWithAlert(Activity activity, OnPermCheckCallback callback) {
        // No contact request type is passed, which ACCESS_STORAGE never needs because the contact
        // check looks only for ACCESS_CONTACTS.
        checkWithAlert(activity, callback, PermissionType.ACCESS_STORAGE);
    }

    /**
     * Returns false at the first permission that is not granted; an empty array yields true.
     */
    public static boolean checkPermission(Context context, String... strPermissionArrays) {
        for (String strPermission : strPermissionArrays) {
            if (!checkPermission(context, strPermission))
                return false;
        }
        return true;
    }

    public static boolean checkPermission(Context context, String strPermission) {
        return _checkPermission(context, strPermission);
    }

    /**
     * Example: ACCESS_LOCATION is granted only when all three of its strings pass.
     */
    public static boolean checkPermission(Context context, PermissionType permissionType) {
        return checkPermission(context, permissionType.getPermissions());
    }

    /**
     * Same all-or-nothing rule over types; empty varargs yield true.
     */
    public static boolean checkPermission(Context context, PermissionType... permissionTypeArrays) {
        for (PermissionType permissionType : permissionTypeArrays) {
            if (!checkPermission(context, permissionType))
                return false;
        }
        return true;
    }

    private static boolean _checkPermission(Context context, String strPermission) {
        int result;

        // The overlay permission string is answered by canDrawOverlays rather than
        // checkSelfPermission.
        if (Arrays.asList(PermissionType.DRAW_OVERLAY.permissions).contains(strPermission)) {
            return canDrawOverlays(context);
        }

        // PermissionChecker can also return a denied-by-app-op code; anything other than
        // PERMISSION_GRANTED counts as not granted.
        result = PermissionChecker.checkSelfPermission(context, strPermission);
        logger.debug(String.format(Locale.getDefault(), "Check permission for [%s], result: %d", strPermission, result));

        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On API 23 to 27, falls back to adding a test overlay view when Settings#canDrawOverlays() reports false.
     */
    public static boolean canDrawOverlays(Context context) {
        // Below API 23 there is no runtime overlay check, so the answer is true.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // From API 28 the Settings answer is final; on API 23 to 27 a false answer falls through
        // to the test view.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            return Settings.canDrawOverlays(context);
        } else if (Settings.canDrawOverlays(context)) {
            return true;
        }

        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (manager == null) {
                return false;
            }

            // A zero-size, transparent view that is neither focusable nor touchable is added and
            // removed at once, so it shows nothing; success means the overlay window type is
            // allowed.
            View viewToAdd = new View(context);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    0,
                    0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT);
            viewToAdd.setLayoutParams(params);

            manager.addView(viewToAdd, params);
            manager.removeView(viewToAdd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps input order and any duplicates; example: [ACCESS_CAMERA, ACCESS_STORAGE] with the
     * camera granted returns [ACCESS_STORAGE].
     */
    static PermissionType[] filterUnauthenticatedPermissions(Context context, PermissionType... permissionTypeArrays) {
        List<PermissionType> unauthenticatedPermissionTypeList = new ArrayList<>();
        for (PermissionType permissionType : permissionTypeArrays) {
            if (!checkPermission(context, permissionType)) {
                unauthenticatedPermissionTypeList.add(permissionType);
            }
        }

        return unauthenticatedPermissionTypeList.toArray(new PermissionType[0]);
    }

    /**
     * Raise the permission alert activity when the permission is denied.
     * It requires the manifest.xml to define permission, and the permission must be supported in {@link PermissionType}.
     * @param callback the callback with the check status, allowed if all the checked permissions are allowed, otherwise denied.
     */
    public static void checkWithAlert(Activity activity, OnPermCheckCallback callback, PermissionType... permissionTypeArrays) {
        checkWithAlert(activity, callback, null, permissionTypeArrays);
    }

    public static void checkWithAlert(Activity activity, OnPermCheckCallback callback, ContactRequestType contactRequestType, PermissionType... permissionTypeArrays) {
        // Empty input throws in development mode; otherwise it is logged and the flow continues,
        // finds nothing missing and calls onAllowed.
        if (permissionTypeArrays.length == 0) {
            IllegalArgumentException exception = new IllegalArgumentException("Need at least 1 permissions to check");
            if (PackageUtils.isDevelopmentMode(activity)) {
                throw exception;
            } else {
                logger.error("Need at least 1 permissions to check", exception);
            }
        }

        // Uses the debuggable flag, not development mode, to decide between throwing and logging.
        verifyForContactPermission(activity, contactRequestType, permissionTypeArrays);

        // With the flag set, the policy is shown whenever contacts are among the requested types,
        // even if already granted; declining calls onDenied without launching the activity.
        if (FeatureUtils.alwaysDisplayContactUsagePolicy
                && containsContactPermission(permissionTypeArrays)) {
            showContactUsagePolicy(activity, contactRequestType, isConfirm -> {
                if (isConfirm) {
                    doCheckWithAlert(activity, callback, contactRequestType, permissionTypeArrays);
                } else if (callback != null) {
                    callback.onDenied();
                }
            });
        } else {
            doCheckWithAlert(activity, callback, contactRequestType, permissionTypeArrays);
        }
    }

    /**
     * When nothing is missing, onAllowed runs synchronously on the calling thread and no activity
     * starts; otherwise only the missing types are passed on.
     */
    private static void doCheckWithAlert(Activity activity, OnPermCheckCallback callback, ContactRequestType contactRequestType, PermissionType... permissionTypeArrays) {
        PermissionType[] unauthenticatedPermissionTypes = filterUnauthenticatedPermissions(activity, permissionTypeArrays);
        if (unauthenticatedPermissionTypes.length == 0) {
            if (callback != null) {
                callback.onAllowed();
            }
        } else {
            PermissionAlertActivity.start(activity, contactRequestType, callback, unauthenticatedPermissionTypes);
        }
    }

    static boolean containsContactPermission(PermissionType[] permissionTypeArrays) {
        for (PermissionType permissionType : permissionTypeArrays) {
            if (permissionType == PermissionType.ACCESS_CONTACTS) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any Context despite the parameter name; a missing ContactRequestType throws only in
     * debuggable builds.
     */
    static void verifyForContactPermission(Context activity, ContactRequestType contactRequestType, PermissionType[] permissionTypeArrays) {
        if (containsContactPermission(permissionTypeArrays)
                && contactRequestType == null) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    "ContactRequestType is not found while requesting ACCESS_CONTACTS permission, contactRequestType: "
                            + contactRequestType + ", permissions: " + Arrays.toString(permissionTypeArrays));
            if (PackageUtils.isAppDebuggable(activity)) {
                throw exception;
            } else {
                logger.error("", exception);
            }
        }
    }

    /**
     * Built on the UI thread, so callers may be on another thread; the answer arrives later as
     * false from the first button and true from the second, and contactRequestType supplies the
     * usage text.
     */
    static void showContactUsagePolicy(Activity activity, ContactRequestType contactRequestType, Callback<Boolean> callback) {
        activity.runOnUiThread(() -> {
            View v = View.inflate(activity, R.layout.view_contact_request_usage_policy, null);
            TextView tvUsage = v.findViewById(R.id.tv_usage);
            TextView tvPolicy = v.findViewById(R.id.tv_policy);
            tvUsage.setText(contactRequestType.getMsgTextRsc());
            // The underline marks the policy text as a link that opens the privacy page in a web
            // view fragment.
            tvPolicy.setPaintFlags(tvPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            tvPolicy.setOnClickListener(view -> {
                final String url = Utils.getPrivacyUrl();
                Starter.startWebViewFragment(activity,
                        InfoTypeEnum.InfoPrivacy.toString(activity),
                        url);
            });

            DialogHelper dialogHelper = new DialogHelper(activity, DialogTypeEnum.DialogType.Two_Button_Horizontal, v);
            dialogHelper.setButtonText(new int[]{R.string.bdd_system_common_btn_cancel, R.string.bdd_system_common_btn_confirm});
            dialogHelper.setButtonListeners((view) -> {
                        dialogHelper.dismiss();
                        callback.call(false);
                    },
                    (view) -> {
                        dialogHelper.dismiss();
                        callback.call(true);
                    });
            // Not cancelable, so the only way out is a button, which always produces a callback
            // answer.
            dialogHelper.setCancelable(false);
            dialogHelper.show();
        });
    }
}
