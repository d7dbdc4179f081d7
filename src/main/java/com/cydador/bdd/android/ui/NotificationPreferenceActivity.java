/*
 * Opens another screen through Starter only when a user is logged in, then finishes this activity
 * and those beneath it in its task, so it never stays on screen itself; an exception while
 * finishing is printed and ignored.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;

public class NotificationPreferenceActivity extends FragmentActivity{
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuddyAccountManager accountManager = BuddyAccountManager_.getInstance_(this);
        if (accountManager.isUserLogin()) {
            Starter.startBDDCustom706M1(this);
        }
        try {
            this.finishAffinity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
