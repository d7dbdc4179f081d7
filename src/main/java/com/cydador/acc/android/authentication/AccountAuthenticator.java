package com.cydador.acc.android.authentication;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The authenticator of the app's account type (R.string.bdd_account_type). Adding an account
 * opens AuthenticatorActivity with the caller's options (EXTRA_ACTION and the like); the auth token
 * of the signed-in account is its session id.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    private static final Logger logger = LoggerFactory.getLogger(AccountAuthenticator.class);

    private final Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        logger.debug("addAccount(), accountType: " + accountType);
        Intent intent = AuthenticatorActivity_.intent(context).get();
        if (options != null) {
            intent.putExtras(options);
        }
        intent.putExtra(AuthenticatorActivity_.IS_ADDING_ACCOUNT_EXTRA, true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    /**
     * The session id is the token; without a session the user logs in again.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) throws NetworkErrorException {
        Bundle result = new Bundle();
        String sessionId = AppDefaultPreference.getSessionId();
        if (StringUtil.isNonEmpty(sessionId)) {
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, sessionId);
        } else {
            Intent intent = AuthenticatorActivity_.intent(context)
                    .extraAction(AuthenticatorActivity.ACTION_LOGIN)
                    .get();
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            result.putParcelable(AccountManager.KEY_INTENT, intent);
        }
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return context.getString(R.string.app_name);
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
            throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
            throws NetworkErrorException {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
