/*
 * Hosts a conference call screen and passes its lifecycle, intent, activity-result, back and key
 * events to a shared ConferenceViewManager. onCreate keeps the screen on and requires a
 * SkyMessagingManager instance. It then attaches the manager with a key fallback and starts it
 * with the conference manager, and finishes if either step fails. As JitsiMeetActivityInterface,
 * it keeps one PermissionListener from a permission request until that listener reports that it
 * has handled a result.
 */
package com.belvalia.conference.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.modules.core.PermissionListener;
import com.cydador.acc.android.service.SkyMessagingManager;
import com.cydador.acc.android.ui.OnAppBackground;
import com.cydador.bdd.android.util.UiUtils;

import org.jitsi.meet.sdk.JitsiMeetActivityInterface;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConferenceCallActivity extends AppCompatActivity implements OnAppBackground, JitsiMeetActivityInterface {
    private final Logger logger = LoggerFactory.getLogger(ConferenceCallActivity.class);

    private ConferenceViewManager viewManager;

    private PermissionListener permissionListener;

    /**
     * Lets the view manager fall back to AppCompatActivity's own onKeyUp, because this class's
     * onKeyUp override always hands keys to the manager.
     */
    private ConferenceViewManager.OnConferenceViewManagerCallback callback = (keyCode, event) -> super.onKeyUp(keyCode, event);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.acquireScreenOnActivity(this);

        SkyMessagingManager messagingMgr = SkyMessagingManager.getInstance();
        // Returning here leaves viewManager null. Finishing inside onCreate goes straight to
        // onDestroy, which is why onDestroy checks for null.
        if(messagingMgr == null) {
            logger.error("SkyMessageService is null");
            finish();
            return;
        }

        this.viewManager = ConferenceViewManager.getInstance(this);
        this.viewManager.setUseDevSupport(ConferenceCallUtil.isUseDeveloperSupport());
        // Must attach before start, which needs the activity and callback in place.
        this.viewManager.attach(this, callback);
        // A false result from start ends the activity without showing the call.
        if(! viewManager.start(messagingMgr.getConferenceManager())) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewManager.onActivityNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewManager.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewManager.onActivityPause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the manager alone decides whether back leaves the call.
        viewManager.onActivityBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return viewManager.onActivityKeyUp(keyCode, event);
    }

    /**
     * when press the home or recent key, this function will be invoked
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        viewManager.onActivityUserLeaveHint();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(viewManager != null) {
            viewManager.onActivityDestroy();
        }
    }

    @Override
    public void onAppBackground() {
        // Going to the background is handled the same way as the home or recent key.
        viewManager.onActivityUserLeaveHint();
    }

    /************************* JitsiMeetActivityInterface *************************/
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Below API 23 the request is dropped and the listener is never stored or called.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionListener = listener;
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is cleared only when it returns true; otherwise it is kept for later
        // results.
        if(permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }
}
