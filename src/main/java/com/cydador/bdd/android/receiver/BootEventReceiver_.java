/*
 * Subclass that fills app and bam on each broadcast before passing it to
 * BootEventReceiver.onReceive, whose login check needs bam.
 */
package com.cydador.bdd.android.receiver;

import android.content.Context;
import android.content.Intent;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.CoreApplication_;

public final class BootEventReceiver_
    extends BootEventReceiver
{


    private void init_(Context context) {
        app = CoreApplication_.getInstance();
        bam = BuddyAccountManager_.getInstance_(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        init_(context);
        super.onReceive(context, intent);
    }

}
