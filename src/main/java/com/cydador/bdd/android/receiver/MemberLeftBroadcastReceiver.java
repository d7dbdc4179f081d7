/*
 * Base for receivers that act on device event broadcasts whose event id is in a chosen set. The
 * register method keeps the application context and the id set and subscribes through
 * DeviceEventBroadcastUtil. onReceive reads the NotifyData extra and hands it to the subclass's
 * onMatches when its event id is in the set.
 */
package com.cydador.bdd.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.google.common.collect.ImmutableSet;
import com.ralvovo.ama.data.NotifyData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MemberLeftBroadcastReceiver extends BroadcastReceiver {
    private static final Logger logger = LoggerFactory.getLogger(MemberLeftBroadcastReceiver.class);
    /**
     * Null until register runs, so register must come before any broadcast is matched.
     */
    private ImmutableSet<Integer> ids;

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("onReceive intent = " + intent);

        NotifyData data = parseIntent(intent);
        if (matches(data)) onMatches(data);
    }

    protected abstract void onMatches(NotifyData data);

    public boolean matches(NotifyData data) { return ids.contains(data.getEventId()); }

    public NotifyData parseIntent(Intent intent) {
        return (NotifyData) intent.getSerializableExtra("NOTIFY_DATA");
    }

    public void register(Context context) {
        // 2911: member-left event id
        register(context, Integer.valueOf(2911));
    }

    public void register(Context context, Integer... includeEventIds) {
        // Keeping the application context lets unregister use the same context the receiver was
        // registered on.
        this.context = context.getApplicationContext();
        ids = ImmutableSet.copyOf(includeEventIds);

        DeviceEventBroadcastUtil.register(this.context, this, includeEventIds);
    }

    public void unregister() {
        // Before any register the context is null and this does nothing; any exception from
        // unregistering is swallowed.
        if (context != null) try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
        }
    }
}
