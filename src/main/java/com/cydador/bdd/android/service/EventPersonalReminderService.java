/*
 * Opens the reminder activity and passes the NotifyData under the extra key notifyData; the
 * context field must be set before the call.
 */
package com.cydador.bdd.android.service;

import android.content.Context;
import android.content.Intent;

import com.cydador.bdd.android.ui.eventPersonalReminder.EventPersonalReminderActivity;
import com.ralvovo.ama.data.NotifyData;

/**
 * Shows the reminder dialog.
 */
public class EventPersonalReminderService {

    Context context;

    public void showEventPersonalReminderDialog(NotifyData notifyData) {
        Intent intent = new Intent(context, EventPersonalReminderActivity.class);
        intent.putExtra("notifyData", notifyData);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
