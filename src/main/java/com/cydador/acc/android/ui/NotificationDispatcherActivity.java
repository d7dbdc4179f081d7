/*
 * Activity started from a notification tap that cancels the notification, optionally marks it read
 * and then routes to the notification center, a chat room or RouteUtil. Its @Extra fields are
 * filled from the intent, and processNotification runs both on creation and on each new intent.
 * isRouteToChatRoom may swap notifyData for the data parsed from its notifJson parameter, so the
 * chat room and RouteUtil paths can use different data than the read request. The activity
 * finishes through finishCallback, onRouteFinished or on a database error. getStartIntent builds
 * the intent, or returns null when it rejects the input.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.notification.NotificationReadService;
import com.cydador.acc.android.notification.PushNotificationUtil;
import com.cydador.acc.android.notification.PushNotificationUtilKt;
import com.cydador.acc.android.notification.RouteUtil;
import com.cydador.acc.android.util.BddNotificationManager;
import com.cydador.acc.android.util.DomainUtil;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity
public class NotificationDispatcherActivity
        extends AccActivity
        implements RouteUtil.RouteFinished
{
    private final static Logger logger =
            LoggerFactory.getLogger(NotificationDispatcherActivity.class);
    /**
     * Default for haveRead, used when the extra is absent and by the four-argument getStartIntent.
     */
    public final static boolean HAVE_READ = true;

    protected RoomDao roomDao = RoomDao.INSTANCE;

    @Extra
    long notificationId = -1;
    @Extra
    String did = null;
    @Extra
    NotifyData notifyData;
    @Extra
    boolean haveRead = HAVE_READ;

    @Bean
    RouteUtil routeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UiUtils.setupRootViewToSendAssert(this);
        // onNewIntent also runs processNotification, after setIntent has refilled the @Extra
        // fields from the new intent.
        processNotification();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        processNotification();
    }

    private void processNotification() {
        // When login is required and missing, the activity finishes before cancelling or reading
        // anything.
        if (this.checkLoginStatus && (this.bam != null) && !this.bam.isUserLogin()) {
            this.finish();
            return;
        }

        // A long id beyond int range would be truncated by this cast.
        new BddNotificationManager(this).cancel((int) notificationId);
        PushNotificationUtil.INSTANCE.cancelSummaryIfNoGroupingNotify();

        // try to read notification
        if (this.haveRead) {
            // The read request uses notifyData as delivered, before isRouteToChatRoom may replace
            // it with the inner data.
            new NotificationReadService(this.notifyData, this.did).sendRequest();
        }

        // for chat room grouping notification
        if (isRouteToNotificationCenter(this.notifyData)) {
            routeToNotificationCenter();
        }
        else if (isRouteToChatRoom()) {
            routeToChatRoom();
        }
        else {
            routeUtil.route(this, this.notifyData, finishCallback);
        }
    }

    private NotifyData parseInnerNotifyData(String notifJSONData) {
        // Null or empty input gives null without parsing.
        return StringUtil.isEmpty(notifJSONData)
                ? null
                : new JsonUtil<NotifyData>().parseJson(notifJSONData, NotifyData.class);
    }

    private boolean isRouteToChatRoom() {
        // With no notifyData the empty string makes parseInnerNotifyData return null.
        String jsonData = this.notifyData != null ? this.notifyData.getNotifParamValue("notifJson") : "";
        NotifyData innerNotifyData = parseInnerNotifyData(jsonData);

        // For the IM notification id, grouping mode or missing inner data routes to the chat room
        // straight away; otherwise the decision falls through to the pageId check below.
        if (this.notificationId == PushNotificationUtilKt.IM_NOTIFICATION_ID) {
            if (PushNotificationUtil.INSTANCE.isGroupingNotify()) {
                return true;
            }
            else if (innerNotifyData == null) {
                return true;
            }
        }

        // The inner data replaces the outer one for routeToChatRoom and for the RouteUtil call.
        if (innerNotifyData != null) {
            this.notifyData = innerNotifyData;
        }

        // For example, a pageId of "761M2" routes to a chat room, while a null pageId or "762M"
        // does not.
        return this.notifyData != null && this.notifyData.getPageId() != null &&
                this.notifyData.getPageId().startsWith("761M");
    }

    private boolean isRouteToNotificationCenter(NotifyData notifyData) {
	    // For example, a grouped notification with the others id and event 11810 is excluded here
	    // and goes on to the chat room check instead.
	    return PushNotificationUtil.INSTANCE.isGroupingNotify() && this.notificationId == PushNotificationUtilKt.OTHERS_NOTIFICATION_ID &&
                    notifyData.getEventId() != 11810 &&
                    notifyData.getEventId() != 11811 &&
                    notifyData.getEventId() != 11821 &&
                    notifyData.getEventId() != 11822;
    }

    private void changeDidAndFinishAffinityIfChanged(String did) {
        String currDid = this.settings.getCurrentDomainId();

        // A null did never switches domains, and the check ignores case, so "AB" and "ab" count as
        // the same domain.
        if ((did != null) && (!did.equalsIgnoreCase(currDid))) {
            DomainUtil.switchAndStartGlobalHome(did);
        }
    }

    private void routeToChatRoom() {
        try {
            String tid = this.notifyData.getTid();
            Room room = this.roomDao.queryByTid(tid);

            if (room != null) {
                changeDidAndFinishAffinityIfChanged(room.did);

                // The tid is recorded before the chat screen is started.
                this.settings.setTidOpeningFromNotification(tid);

                String msgId = this.notifyData.getNotifParamValue("msgId");

                // Falls back to the notification's own id when there is no msgId parameter.
                if (msgId == null) {
                    msgId = this.notifyData.getId();
                }

                // Room types not listed here start nothing and do not finish the activity.
                switch(room.type)
                {
                    case Group:
                    case TempChat:
                    case BuddyP2P:
                        Starter713.startChat(this, room.tid, msgId, true);
                        break;
                    case BizGroup:
                    case BizMember:
                        MomentStarter.viewBizzGroupChat(this, room.tid, room.name, msgId);
                        break;
                    default:
                        break;
				}
            }
            else {
                // An unknown tid shows the message for client error code 307 and leaves the
                // activity open.
                ErrorMessageUtil_.getInstance_(this).showMessageByClientErrorCode(
                        this,
                        307,
                        null
                );
            }
        }
        catch(final SQLException ex) {
            // A database failure ends the activity without any message.
            this.finish();
        }
    }

    private void routeToNotificationCenter() {
        String uDid = this.notifyData.getDid();
        // Switches domain first, so the notification center opens in the notification's domain.
        changeDidAndFinishAffinityIfChanged(uDid);

	    Starter.startNotificationCenter(this, uDid);
    }

    /**
     * Passed to RouteUtil; it dismisses the dialog it receives and then finishes this activity.
     */
    private Callback<DialogInterface> finishCallback = obj -> {
        obj.dismiss();
        finish();
    };

    @Override
    public void onRouteFinished()
    {
        // Guards against finishing a second time when routing ends after a finish already started.
        if (!isFinishing())
        {
            finish();
        }
    }

    public static Intent getStartIntent(Context context, String did, long notificationId, NotifyData notifyData, boolean haveRead)
    {
        // An others-id notification without a did is reported to AssertReportService and gets no
        // intent.
        if (notificationId == PushNotificationUtilKt.OTHERS_NOTIFICATION_ID && did == null) {
            String uuid = notifyData.getNotifParamValue("uuid");
            Map<String, String> customDataMap = new HashMap<String, String>();
            customDataMap.put("NotifyData", notifyData.toJson());
            customDataMap.put("From", NotificationDispatcherActivity.class.getCanonicalName());
            // String.valueOf on the null did stores the text "null".
            customDataMap.put("domainId", String.valueOf(did));
            customDataMap.put("uuid", uuid);
            AssertReportService.report(context, new Exception("Did is null when read notification"), "521", customDataMap);
            return null;
        }
        else {
            // A null notifyData is logged and yields no intent, so callers must handle null.
            if (notifyData == null) {
                logger.error("call getStartIntent the notifyData is null!");
                return null;
            }
            else {
                // Each builder call fills the @Extra field of the same name when the activity
                // starts.
                return NotificationDispatcherActivity_
                        .intent(context)
                        .notificationId(notificationId)
                        .notifyData(notifyData)
                        .haveRead(haveRead)
                        .did(did)
                        .get();
            }
        }
    }

    public static Intent getStartIntent(Context context, String did, long notificationId, NotifyData notifyData)
    {
        return getStartIntent(context, did, notificationId, notifyData, HAVE_READ);
    }
}
