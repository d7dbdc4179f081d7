package com.cydador.acc.android.ui;

import android.app.Activity;
import android.app.AlertDialog;

import com.cydador.bdd.android.data.DispBuddyData;

/**
 * Shows a user's personal status. A buddy's status is read-only: its full text is shown under the
 * buddy's name.
 */
public class ACC700M3PersonalStatusActivityStarter {

    public static void startPersonalStatusActivityForBuddy(Activity activity, DispBuddyData buddy) {
        if (activity == null || buddy == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(buddy.getUserDispName())
                .setMessage(buddy.getStatusText())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
