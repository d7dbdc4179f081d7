/*
 * Asks the user for whichever of the requested permission types are still missing, then reports
 * one allowed-or-denied result to the static callback when it is destroyed. start stores the
 * callback and launches the activity with the types as extras. onCreate then runs
 * requestForUnauthenticatedPermissions, and each pass recomputes what is missing. A pass may first
 * show the contact usage policy. It then uses either the EasyPermissions system prompt or a dialog
 * that opens the settings page, and returning from settings runs another pass. A permanent denial
 * switches every later pass to the settings dialog. The callback slot is shared across instances
 * and guarded by callbackLock.
 */
package com.ralvovo.ama.util.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SdkMobileSetting_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * The activity for presenting permission alert.
 * <p/>
 * onPermissionsGranted: when user granted the permissions
 * onPermissionsDenied: when user denied the permissions
 */
public class PermissionAlertActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Read from the launch intent; every pass filters this array again against the current grant
     * state.
     */
    protected PermissionType[] permissionTypes;
    protected ContactRequestType contactRequestType;
    private final Logger logger = LoggerFactory.getLogger(PermissionAlertActivity.class);
    /**
     * Outcome delivered in onDestroy; it stays false unless a pass finds nothing missing or a
     * runtime grant covers the whole request.
     */
    private boolean result = false;
    private static final String EXTRA_PERMISSIONS = "EXTRA_PERMISSIONS";
    private static final String EXTRA_CONTACT_REQUEST_TYPE = "EXTRA_CONTACT_REQUEST_TYPE";
    private static final String KEY_FORCE_OLD_STYLE = "KEY_FORCE_OLD_STYLE";
    private static final String KEY_LAST_RUNTIME_PERMISSION_COUNT = "KEY_LAST_RUNTIME_PERMISSION_COUNT";
    /**
     * Set once the user confirms the contact usage policy, so later passes in this instance skip
     * it; it is not saved to the bundle, so a recreated instance asks again.
     */
    private boolean contactRequestConfirmed = false;
    /**
     * Number of Android permission strings in the last runtime request, or -1 before any;
     * onPermissionsGranted compares the granted list against it.
     */
    private int lastRuntimePermissionCount = -1;
    /**
     * Once true, every later pass uses the settings dialog instead of the system prompt; it is
     * saved across recreation.
     */
    private boolean forceOldStyle = false;
    /**
     * Static so the caller can hand over a callback without putting it in the Intent; there is a
     * single slot, so a later start with a non-null callback replaces an undelivered one.
     */
    private static OnPermCheckCallback callback;
    private static final Object callbackLock = new Object();

    /**
     * Binds the callback to the caller so onDestroy can check it is still alive; a null callback
     * leaves the existing slot untouched and still launches the activity.
     */
    static void start(Activity activity, ContactRequestType contactRequestType, OnPermCheckCallback callback, PermissionType... permissionTypes) {
        synchronized (callbackLock) {
            if (callback != null) {
                callback.setActivity(activity);
                PermissionAlertActivity.callback = callback;
            }

            activity.startActivity(new Intent(activity, PermissionAlertActivity.class)
                    .putExtra(EXTRA_PERMISSIONS, permissionTypes)
                    .putExtra(EXTRA_CONTACT_REQUEST_TYPE, contactRequestType));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the prompt show over the lock screen and turn the screen on.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        Intent i = getIntent();
        if (i != null) {
            permissionTypes = (PermissionType[]) i.getSerializableExtra(EXTRA_PERMISSIONS);

            contactRequestType = (ContactRequestType) i.getSerializableExtra(EXTRA_CONTACT_REQUEST_TYPE);
            // Nothing to ask means an immediate finish with result true, so the callback receives
            // onAllowed.
            if (permissionTypes == null || permissionTypes.length == 0) {
                this.result = true;
                finish();
                return;
            }

            UiUtils.setupRootViewToSendAssert(this);
            // Throws in debuggable builds if contacts are requested without a ContactRequestType;
            // otherwise it only logs.
            PermissionCheckUtil.verifyForContactPermission(this, contactRequestType, permissionTypes);
            requestForUnauthenticatedPermissions();
        } else {
            // With no intent the result stays false, so a still-set callback receives onDenied.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_FORCE_OLD_STYLE, forceOldStyle);
        outState.putInt(KEY_LAST_RUNTIME_PERMISSION_COUNT, lastRuntimePermissionCount);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        forceOldStyle = savedInstanceState.getBoolean(KEY_FORCE_OLD_STYLE, false);
        lastRuntimePermissionCount = savedInstanceState.getInt(KEY_LAST_RUNTIME_PERMISSION_COUNT, -1);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    private boolean usingRuntimePermission() {
        // Runtime prompts need both a device on API 23 or later and a target SDK of 23 or more.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= 23;
    }

    private void requestForUnauthenticatedPermissions() {
        // Recomputed on every pass, so this method can be re-entered after the policy dialog or a
        // return from settings.
        PermissionType[] unauthenticatedPermissions = PermissionCheckUtil.filterUnauthenticatedPermissions(this, permissionTypes);
        if (unauthenticatedPermissions.length == 0) {
            this.result = true;
            finish();
        } else {
            // When alwaysDisplayContactUsagePolicy is set, checkWithAlert has already shown the
            // policy before launching, so the activity asks only in the other case and only once
            // per instance.
            if (!FeatureUtils.alwaysDisplayContactUsagePolicy
                    && contactRequestType != null
                    && !contactRequestConfirmed
                    && PermissionCheckUtil.containsContactPermission(unauthenticatedPermissions)) {
                PermissionCheckUtil.showContactUsagePolicy(this, contactRequestType, isConfirmed -> {
                    if (isConfirmed) {
                        contactRequestConfirmed = true;
                        requestForUnauthenticatedPermissions();
                    } else {
                        this.result = false;
                        finish();
                    }
                });
                return;
            }

            // Only the first missing type decides the style; DRAW_OVERLAY in first place goes to
            // the settings dialog, which opens the overlay settings page.
            if (!forceOldStyle && usingRuntimePermission() && unauthenticatedPermissions[0] != PermissionType.DRAW_OVERLAY) {
                List<String> unauthenticatedPermissionList = new ArrayList<>();
                for (PermissionType permission : unauthenticatedPermissions) {
                    unauthenticatedPermissionList.addAll(Arrays.asList(permission.permissions));
                }
                // Example: ACCESS_STORAGE and ACCESS_CAMERA missing gives three strings, so the
                // count is 3 and only a granted list of three entries finishes with success.
                lastRuntimePermissionCount = unauthenticatedPermissionList.size();
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, RequestCodeStore.RUNTIME_PERMISSION,
                        unauthenticatedPermissionList.toArray(new String[0]))
                        .setRationale(getString(R.string.abs_system_common_ppContent_remindGenericAuthority, SdkMobileSetting_.getInstance_(this).getBrandName()))
                        .setPositiveButtonText(R.string.abs_system_button_ok)
                        .setNegativeButtonText(R.string.abs_system_button_cancel)
                        .setTheme(android.R.style.Theme_Material_Light_Dialog_Alert).build());
            } else {
                // The settings dialog handles one type at a time, the first missing one; the next
                // pass after returning picks up the rest, and Cancel ends with a denial.
                showOldStyleNonePermissionDialog(unauthenticatedPermissions[0], new PermissionAlertDialogCallback() {
                    @Override
                    public void onCancelClicked() {
                        result = false;
                        finish();
                    }
                });
            }
        }
    }

    /**
     * The first listener dismisses and reports cancel; the second opens the overlay page
     * (DRAW_OVERLAY on API 23+) or the app details page with the SETTING code. The dialog is not
     * cancelable, so a button must be chosen.
     */
    void showOldStyleNonePermissionDialog(PermissionType permission, PermissionAlertDialogCallback dialogCallback) {
        runOnUiThread(() -> {
            DialogHelper messageDialog = DialogHelper.getMessageDialog(this, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                    getString(permission.alertMsg, SdkMobileSetting_.getInstance_(this).getBrandName()));
            messageDialog.setButtonListeners((v) -> {
                messageDialog.dismiss();
                if (dialogCallback != null) {
                    dialogCallback.onCancelClicked();
                }
            }, (v) -> {
                Intent intent = new Intent();
                if (permission == PermissionType.DRAW_OVERLAY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    intent = new Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                } else {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                }

                // The settings result code is ignored; onActivityResult simply re-checks the real
                // grant state.
                startActivityForResult(intent, RequestCodeStore.SETTING);
                messageDialog.dismiss();
            });
            messageDialog.setCancelable(false);
            messageDialog.show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SETTING code triggers a new pass; other codes are left to super.
        if (requestCode == RequestCodeStore.SETTING) {
            requestForUnauthenticatedPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted and/or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // After a partial grant EasyPermissions calls both methods, so only a full grant finishes
        // here and the denied part is handled in onPermissionsDenied.
        if (perms.size() == lastRuntimePermissionCount) {
            this.result = true;
            finish();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanently denied permission can no longer be requested through the system prompt, so
        // the next pass uses the settings dialog; a plain denial ends with result false.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            forceOldStyle = true;
            requestForUnauthenticatedPermissions();
        } else {
            this.result = false;
            finish();
        }
    }

    /**
     * The result goes out once, on destroy, and only if the caller is still alive; the callback is
     * then cleared so it fires once. A rotation's destroy leaves it to the recreated instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (callbackLock) {
            if (callback != null && callback.isActivityAvailable() && !isChangingConfigurations()) {
                if (result) {
                    callback.onAllowed();
                } else {
                    callback.onDenied();
                }
                callback = null;
            }
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    /**
     * Reports only the cancel button of the settings dialog; the other button is handled inside
     * the dialog.
     */
    interface PermissionAlertDialogCallback {
        void onCancelClicked();
    }
}
