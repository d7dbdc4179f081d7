/*
 * Marks one notification as read on the server and reports the outcome over an in-app broadcast.
 * sendRequest needs the notification to carry a uuid and did to be non-empty; it then calls
 * readNotificationSync on a background thread and broadcasts ACTION_UPDATE_HAS_READ with the uuid
 * and a "true" or "false" hasRead string. registerReceiver turns that broadcast back into an
 * UpdateHasReadCallback call, and callers later pass the same receiver to unRegisterReceiver. A
 * missing did sends an assert report instead, and a missing uuid makes sendRequest do nothing.
 */
package com.cydador.acc.android.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belvalia.bdd.api.android.data.NotificationReadNotificationArgData;
import com.belvalia.bdd.api.android.resource.BDD704MRsc;
import com.cydador.bdd.android.service.AssertReportService;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;

public class NotificationReadService {
    public static final String ACTION_UPDATE_HAS_READ ="UpdateHashRead";
    private final CoreApplication app = CoreApplication_.getInstance();
    private final NotifyData noti;
    private final String did;

    public static BroadcastReceiver registerReceiver(Context activity, final UpdateHasReadCallback updateHasReadCallback){
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(ACTION_UPDATE_HAS_READ)) {
                    String uuid = intent.getStringExtra("uuid");
                    String hasRead = intent.getStringExtra("hasRead");
                    // The broadcasts built in sendRequest carry no restException extra, so for
                    // them the callback receives null here.
                    RestException e = (RestException)intent.getSerializableExtra("restException");
                    updateHasReadCallback.handle(uuid, hasRead, e);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter(ACTION_UPDATE_HAS_READ);
        // Registration goes through LocalBroadcastManager, so only broadcasts sent inside this app
        // process reach the receiver. The returned receiver is the handle unRegisterReceiver needs
        // later.
        LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver, intentFilter);
        return broadcastReceiver;
    }

    public static void unRegisterReceiver(Context context, BroadcastReceiver receiver){
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public NotificationReadService(NotifyData noti, String did) {
        this.noti = noti;
        this.did = did;
    }

    private BDD704MRsc notificationApi() {
        return RestRscHolder.getObjectMap(BDD704MRsc.class);
    }

    private boolean validateDidForNotificationRead() {
        return StringUtil.isNonEmpty(did);
    }

    private void sendAssertReportForNotificationRead() {
        Map<String, String> map = new HashMap<String, String>();
        // noti is non-null here, because sendRequest reaches this only after validateUuid, which
        // fails for a null noti.
        map.put("NotifyData", noti.toJson());
        map.put("From", NotificationReadService.class.getCanonicalName());
        // did is null or empty on this path. String.valueOf records a null did as the text "null"
        // rather than storing a null value.
        map.put("domainId", String.valueOf(did));
        map.put("uuid", getNotifUuid());
        AssertReportService.report(app, new Exception("Did is null When notification is dispatched"),
                "521", map);
    }



    private String getNotifUuid() {
        if (noti != null) {
            return noti.getNotifParamValue("uuid");
        } else {
            return null;
        }
    }

    public void sendRequest() {
        if (validateUuid()) {
            if (validateDidForNotificationRead()) {
                // The network call is synchronous, so it runs off the calling thread. Its result
                // reaches callers only through the broadcast, never as a return value.
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        NotificationReadNotificationArgData arg = new NotificationReadNotificationArgData();
                        arg.notifUuid = getNotifUuid();
                        Ids ids = new Ids().did(did);
                        // Any result that is not a success maps to hasRead "false", and no
                        // exception is attached. The uuid is read again from noti when each intent
                        // is built.
                        if(notificationApi().readNotificationSync(arg, ids).isSuccess()){
                            Intent intentSuccess = new Intent(ACTION_UPDATE_HAS_READ);
                            intentSuccess.putExtra("uuid",getNotifUuid());
                            intentSuccess.putExtra("hasRead","true");
                            LocalBroadcastManager.getInstance(CoreApplication_.getInstance()).sendBroadcast(intentSuccess);
                        }else{
                            Intent intentFail = new Intent(ACTION_UPDATE_HAS_READ);
                            intentFail.putExtra("uuid",getNotifUuid());
                            intentFail.putExtra("hasRead","false");
                            LocalBroadcastManager.getInstance(CoreApplication_.getInstance()).sendBroadcast(intentFail);
                        }
                    }
                });
            } else {
                sendAssertReportForNotificationRead();
            }
        }
    }

    private boolean validateUuid() {
        return getNotifUuid() != null;
    }

    public interface UpdateHasReadCallback{
        void handle(String uuid, String value, RestException exception);
    }
}
