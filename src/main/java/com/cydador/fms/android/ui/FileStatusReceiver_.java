/*
 * Before each broadcast is handled, gets the download and notification system services from the
 * receiving context into inherited fields. It then passes the intent on to the parent's onReceive,
 * which can use them.
 */
package com.cydador.fms.android.ui;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

public final class FileStatusReceiver_ extends FileStatusReceiver {

    private void init_(Context context) {
        manager = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        init_(context);
        super.onReceive(context, intent);
    }
}
