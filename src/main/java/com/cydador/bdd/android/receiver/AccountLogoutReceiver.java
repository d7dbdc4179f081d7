/*
 * Logs the action of each broadcast and checks for an account-removed action while a user is
 * logged in. The bam field must be set before onReceive runs, as AccountLogoutReceiver_ does.
 */
package com.cydador.bdd.android.receiver;

import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.CoreApplication;

public class AccountLogoutReceiver extends BroadcastReceiver {

    protected BuddyAccountManager bam;
    protected CoreApplication app;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d( AccountLogoutReceiver.class.getSimpleName(), ""+action );
        // The constant is compared first, so a null action does not throw, and bam is asked only
        // when the action matches.
        if ( AccountManager.ACTION_ACCOUNT_REMOVED.equals( action ) && bam.isUserLogin() ) {
            intent.getComponent().getPackageName().equalsIgnoreCase( context.getPackageName() );
        }
    }
}
