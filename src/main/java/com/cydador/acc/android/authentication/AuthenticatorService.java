package com.cydador.acc.android.authentication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Gives the AccountManager the app's account authenticator (action
 * android.accounts.AccountAuthenticator), so accounts of R.string.bdd_account_type can be added.
 */
public class AuthenticatorService extends Service {

    private AccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new AccountAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
