package com.cydador.acc.android.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.ralvovo.ama.data.NotifyData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In-app broadcast of device events to the screens that show their effect. Each event id has an
 * action of its own, so a receiver gets only the ids it registered for. The intent carries the id
 * as EVENT_ID and, when given, the NotifyData as NOTIFY_DATA, a text as NOTIFY_STRING or a flag
 * as NOTIFY_BOOLEAN. The broadcasts stay inside the app: they are sent to the app's package and
 * the receivers are not exported.
 */
public class DeviceEventBroadcastUtil {
    private static final Logger logger = LoggerFactory.getLogger(DeviceEventBroadcastUtil.class);

    private static final String ACTION_PREFIX = "DEVICE_EVENT_";

    public static final String EXTRA_EVENT_ID = "EVENT_ID";
    public static final String EXTRA_NOTIFY_DATA = "NOTIFY_DATA";
    public static final String EXTRA_NOTIFY_STRING = "NOTIFY_STRING";
    public static final String EXTRA_NOTIFY_BOOLEAN = "NOTIFY_BOOLEAN";

    private DeviceEventBroadcastUtil() {
    }

    private static String getAction(int eventId) {
        return ACTION_PREFIX + eventId;
    }

    public static void register(Context context, BroadcastReceiver receiver, Integer... eventIds) {
        IntentFilter filter = new IntentFilter();
        for (Integer eventId : eventIds) {
            if (eventId != null) {
                filter.addAction(getAction(eventId));
            }
        }
        if (filter.countActions() == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void register(Context context, BroadcastReceiver receiver, EventGroup eventGroup) {
        register(context, receiver, eventGroup.getEventList());
    }

    /**
     * Unregistering a receiver that is not registered is ignored.
     */
    public static void unregister(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            logger.debug("receiver not registered: " + receiver);
        }
    }

    public static void notify(Context context, int eventId) {
        context.sendBroadcast(newIntent(context, eventId));
    }

    public static void notify(Context context, int eventId, NotifyData notifyData) {
        Intent intent = newIntent(context, eventId);
        intent.putExtra(EXTRA_NOTIFY_DATA, notifyData);
        context.sendBroadcast(intent);
    }

    public static void notify(Context context, int eventId, String text) {
        notifyWithString(context, eventId, text);
    }

    public static void notifyWithString(Context context, int eventId, String text) {
        Intent intent = newIntent(context, eventId);
        intent.putExtra(EXTRA_NOTIFY_STRING, text);
        context.sendBroadcast(intent);
    }

    public static void notifyWithBoolean(Context context, int eventId, NotifyData notifyData, boolean value) {
        Intent intent = newIntent(context, eventId);
        intent.putExtra(EXTRA_NOTIFY_DATA, notifyData);
        intent.putExtra(EXTRA_NOTIFY_BOOLEAN, value);
        context.sendBroadcast(intent);
    }

    /**
     * @return the event id of a device event intent, 0 when it has none
     */
    public static int getEventId(Intent intent) {
        return intent.getIntExtra(EXTRA_EVENT_ID, 0);
    }

    /**
     * @return the NotifyData of a device event intent, or null when it carries none
     */
    public static NotifyData getNotifyData(Intent intent) {
        Object data = intent.getSerializableExtra(EXTRA_NOTIFY_DATA);
        return data instanceof NotifyData ? (NotifyData) data : null;
    }

    private static Intent newIntent(Context context, int eventId) {
        Intent intent = new Intent(getAction(eventId));
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT_ID, eventId);
        return intent;
    }
}
