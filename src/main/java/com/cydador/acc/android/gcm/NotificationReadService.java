/*
 * Marks one notification as read on the server and reports the outcome through a local broadcast.
 * A caller builds the service from a NotifyData and a did, then calls sendRequest. If the
 * notification has no "uuid" parameter, nothing happens. If did is empty, it files an assert
 * report. Otherwise it runs the server call on BackgroundExecutor, and that task broadcasts
 * ACTION_UPDATE_HAS_READ with the uuid, a "true" or "false" string and, on failure, the
 * RestException. Screens listen by calling registerReceiver with an UpdateHasReadCallback and
 * later pass the returned receiver to unRegisterReceiver.
 */
package com.cydador.acc.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.belvalia.bdd.api.android.data.NotificationReadNotificationArgData;
import com.belvalia.bdd.api.android.resource.BDD704MRsc;
import com.cydador.acc.android.ui.notificationCenter.NotificationCenterPresenter;
import com.cydador.bdd.android.service.AssertReportService;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;

public class NotificationReadService {
    public static final String ACTION_UPDATE_HAS_READ = "UpdateHashRead";
    private final CoreApplication app = CoreApplication_.getInstance();
    private final NotifyData noti;
    private final String did;

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this app reach the
     * callback. The returned receiver is the handle unRegisterReceiver needs.
     */
    public static BroadcastReceiver registerReceiver(Context activity, final UpdateHasReadCallback updateHasReadCallback){
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter already limits delivery to this action, so this check is a second
                // guard. hasRead arrives as the string "true" or "false", not as a boolean.
                if (intent.getAction().equals(ACTION_UPDATE_HAS_READ)) {
                    String uuid = intent.getStringExtra("uuid");
                    String hasRead = intent.getStringExtra("hasRead");
                    // The sender in this class sets "restException" only when the server call
                    // fails, so a successful read gives a null exception here.
                    RestException e = (RestException)intent.getSerializableExtra("restException");
                    updateHasReadCallback.handle(uuid, hasRead, e);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter(ACTION_UPDATE_HAS_READ);
        LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver, intentFilter);
        return broadcastReceiver;
    }

    public static void unRegisterReceiver(Context context, BroadcastReceiver receiver){
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * noti may be null; getNotifUuid then yields null and sendRequest returns without doing
     * anything.
     */
    public NotificationReadService(NotifyData noti, String did) {
        this.noti = noti;
        this.did = did;
    }

    private BDD704MRsc notificationApi() {
        return this.app.getObjectMap(BDD704MRsc.class);
    }

    private boolean validateDidForNotificationRead() {
        return StringUtil.isNonEmpty(did);
    }

    /**
     * Reached only when a uuid exists but did is null or empty, so noti is non-null here. It
     * reports under code "521" with the notification JSON, the presenter class name, did and the
     * uuid as extra info.
     */
    private void sendAssertReportForNotificationRead() {
        Map<String, String> extraInfo = new HashMap<String, String>();
        extraInfo.put("NotifyData", this.noti.toJson());
        extraInfo.put("From", NotificationCenterPresenter.class.getCanonicalName());
        extraInfo.put("domainId", String.valueOf(did));
        extraInfo.put("uuid", getNotifUuid());
        AssertReportService.report(this.app, new Exception("Did is null When notification is dispatched"), "521", extraInfo);
    }

    private String getNotifUuid(){
        return  null == this.noti ? null : this.noti.getNotifParamValue("uuid");
    }

    /**
     * Builds the request from the notification's uuid and the did. A RestException from the server
     * propagates to the background task in sendRequest, which turns it into the "false" broadcast.
     */
    private void readNotification() throws RestException {
        NotificationReadNotificationArgData payload = new NotificationReadNotificationArgData();
        payload.notifUuid = getNotifUuid();
        Ids ids = new Ids().did(this.did);
        notificationApi().readNotification(payload, ids);
    }

    public void sendRequest() {
        if (validateUuid()){
            if (validateDidForNotificationRead()) {
                // The server call runs off the calling thread, and results come back only by
                // broadcast. LocalBroadcastManager delivers that broadcast to receivers on the
                // main thread.
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            readNotification();
                            Intent intent = new Intent(ACTION_UPDATE_HAS_READ);
                            intent.putExtra("uuid", getNotifUuid());
                            intent.putExtra("hasRead","true");
                            LocalBroadcastManager.getInstance(CoreApplication_.getInstance()).sendBroadcast(intent);
                        } catch (RestException e) {
                            Intent intent = new Intent(ACTION_UPDATE_HAS_READ);
                            intent.putExtra("uuid", getNotifUuid());
                            intent.putExtra("hasRead","false");
                            intent.putExtra("restException", e);
                            LocalBroadcastManager.getInstance(CoreApplication_.getInstance()).sendBroadcast(intent);
                        }
                    }
                });
            } else
                sendAssertReportForNotificationRead();
        }
    }

    private boolean validateUuid() {
        return null != getNotifUuid();
    }

    public interface UpdateHasReadCallback{
        void handle(String uuid, String value, RestException exception);
    }

    public interface NotificationReadListener {
        void onApiError(RestException re, String actionType);
    }
}
