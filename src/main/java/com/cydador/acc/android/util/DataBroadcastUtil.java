/*
 * Sends and receives in-app "data changed" broadcasts keyed by a component class. The action
 * string is the class's fully qualified name plus a fixed suffix, so a sender and a receiver only
 * meet when they pass the same class. Broadcasts are limited to this app's own package, and
 * receivers register on the matching action and are removed with unregister.
 */
package com.cydador.acc.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class DataBroadcastUtil
{
    static private final String ACTION_DATA_CHANGED = ".ACTION_DATA_CHANGED";

    /**
     * For example, a class com.x.Foo yields the action "com.x.Foo.ACTION_DATA_CHANGED".
     */
    static public String getActionName(Class<?> eventForComponent) {
        return eventForComponent.getName() + ACTION_DATA_CHANGED;
    }

    static public void notifyDataChanged(Context context, Class<?> eventForComponent) {
        notifyDataChanged(context, eventForComponent, null);
    }

    static public void notifyDataChanged(Context context, Class<?> eventForComponent, Bundle bundle) {
        String action = getActionName(eventForComponent);

        Intent intent = new Intent(action);
        // setPackage limits delivery to receivers inside this application's package.
        intent.setPackage(context.getPackageName());
        if ( bundle != null ) {
            intent.putExtras(bundle);
        }
        context.sendBroadcast(intent);
    }

    static public void register(Context context, Class<?> eventForComponent, BroadcastReceiver dataBroadcastReceiver) {
        String action = getActionName(eventForComponent);

        IntentFilter intentFilter = new IntentFilter(action);
        context.registerReceiver(dataBroadcastReceiver, intentFilter);
    }

    static public void unregister(Context context, BroadcastReceiver dataBroadcastReceiver) {
        // Any exception from unregisterReceiver is swallowed, such as the one raised for a
        // receiver that is not registered, so calling this twice or without a prior register is
        // harmless.
        try {
            context.unregisterReceiver(dataBroadcastReceiver);
        }
        catch (Exception e) {
            // do nothing
        }
    }
}
