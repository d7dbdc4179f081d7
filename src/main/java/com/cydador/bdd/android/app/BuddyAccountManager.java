/*
 * Tracks the logged-in user's Android account and profile. init scans accounts of the app's type,
 * keeps the last unflagged one as current and removes flagged ones. Login state depends only on
 * session preferences, not on whether an account exists. addAccount creates the account, stores
 * the profile in UserDefaultPreference, saves IM and ICE settings, resets cached values and
 * signals login. Getters return null or -1 when logged out, and uid, oid and test flag stay cached
 * until clearCache; public methods except isSelf lock the instance.
 */
package com.cydador.bdd.android.app;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.BddUserData;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.LoginType;
import com.ralvovo.ama.lifecycle.AppLifecycleManager;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.CrashlyticsUtil;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.LogManager;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.util.Arrays;

import net.grandcentrix.tray.accessor.ItemNotFoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyAccountManager
{
    private final static Logger logger = LoggerFactory.getLogger(BuddyAccountManager.class);
    /**
     * Accounts given this user-data value of "true" are skipped and removed again by init, even if
     * an earlier removeAccount did not complete.
     */
    private final String DATA_MARK_DELETED = "mark_deleted";

    protected AccountManager acm;

    protected Context context;

    protected SkyMobileSetting settings;

    private Account currentAccount;
    /**
     * -1 means not loaded; while logged out the value stays -1, so getUserOid queries the
     * preference again on each call.
     */
    private long currentUserOid = -1;
    private String currentUserUid;
    /**
     * Null means not read yet; see isTestUser.
     */
    private Boolean currentIsTestUser;

    /**
     * Called by BuddyAccountManager_ only after acm, settings and context are set, since init
     * needs all three.
     */
    protected void afterInject()
    {
        LogManager.INSTANCE.init();
        init();
    }

    public synchronized void init()
    {
        try
        {
            Account[] allAccounts = acm.getAccountsByType(context.getString(R.string.bdd_account_type));
            String accountsStr = Arrays.toString(allAccounts);
            logger.debug("All accounts[" + allAccounts.length + "] returned " +
                    "from AccountManager: " + accountsStr);

            // With several valid accounts the last one wins. A null account goes to the else
            // branch, and failures in clearAccount are caught and logged there.
            for (Account account : allAccounts)
            {
                if (account != null && !isMarkDeleted(account))
                {
                    currentAccount = account;
                    logger.debug("Set " + account + " to current account");
                } else
                {
                    logger.debug("Account " + account + " has been mark deleted, skip this account");
                    clearAccount(account);
                }
            }
        } catch(Exception e) {
            logger.warn("", e);
        }

        // Crash-report identity is set only while the session is valid.
        if(isUserLogin())
            setFabricIdentify();
    }

    private void setFabricIdentify()
    {
        if(isUserLogin()) {
            String email       = getLoginId();
            // The login id goes in as identifier value only when it is a valid email, otherwise
            // fixed text is used.
            String identifierValue = Email.isEmailValid(email) ? email : "no valid Email";
            String userName    = getDisplayName();

            CrashlyticsUtil.INSTANCE.setIdentifier(email, identifierValue, userName, getUserOid(), getUid());

            CrashlyticsUtil.INSTANCE.setSessionInfo(AppDefaultPreference.getSessionId(),CurrentStatePreference.isSessionInvalid());
        }
    }

    public synchronized boolean isUserLogin()
    {
        // Each false result is logged at error level together with both session checks.
        boolean ret = AppDefaultPreference.hasSessionId() && !CurrentStatePreference.isSessionInvalid();

        if(!ret) {
            logger.error("isUserLogin() returns false, AppDefaultPreference.hasSessionId() :" + AppDefaultPreference.hasSessionId()
            + ", CurrentStatePreference.isSessionInvalid()="+CurrentStatePreference.isSessionInvalid());
        }
        return ret;
    }

    public synchronized boolean hasAccount()
    {
        return currentAccount != null;
    }

    /**
     * No-op without a current account; otherwise cached values are reset, the account is flagged
     * and removed, and the current reference is cleared.
     */
    public synchronized void clearAccount()
    {
        logger.debug("Enter clearAccount() - " + currentAccount);

        if (currentAccount == null)
        {
            return;
        }

        clearCache();
        clearAccount(currentAccount);
        currentAccount = null;

        logger.debug("end clearAccount");
    }

    private synchronized void clearAccount(Account account)
    {
        logger.debug("clearAccount() called");
        try
        {
            // The flag is written before removal so init can still find and remove the account
            // later.
            acm.setUserData(account, DATA_MARK_DELETED, String.valueOf(true));
            acm.removeAccount(account, null, null);
        } catch(Exception e)
        {
            logger.warn("", e);
        }
        logger.debug("clearAccount() finished");
    }

    public synchronized void addAccount(LoginType accountType, BddUserData userData, String authToken)
    {
        // The account is named after the login id; a failure to add it is only logged, and the
        // profile is stored anyway.
        Account account = new Account(userData.loginId, context.getString(R.string.bdd_account_type));
        try
        {
            acm.addAccountExplicitly(account, "", null);
        } catch (Exception e)
        {
            logger.warn("", e);
        }

        UserDefaultPreference.setUserOid(userData.userOid);
        UserDefaultPreference.setUid(userData.uid);
        UserDefaultPreference.getUserPreference().put("user_display_name", userData.nickname);
        UserDefaultPreference.getUserPreference().put("login_id", userData.loginId);
        UserDefaultPreference.getUserPreference().put("account_type", accountType.name());
        UserDefaultPreference.getUserPreference().put("settings_version", context.getResources().getInteger(R.integer.settings_version) + "");
        // Stored as text "true" or "false", which isTestUser parses back.
        UserDefaultPreference.getUserPreference().put("is_test_user", userData.testUser+"");

        boolean hasImSystemData = userData.imSystemData != null;

        if(hasImSystemData)
        {
            /*When multi site is supported system, we got im server info with userSite data*/
            if( userData.userSite.multiSiteEnabled )
            {
                userData.imSystemData.host = userData.userSite.imServerHost;
                userData.imSystemData.port = userData.userSite.imServerPort;
            }

            settings.setImSystemData(userData.imSystemData);
            settings.setICESystemData(userData.iceSystemData);
        }

        this.currentAccount = account;
        logger.debug("create anew account, account type = " + accountType + ", " +
                "login id = " + userData.loginId);

        // Cleared after the new profile is stored so the getters reload the new user's uid, oid
        // and test flag.
        clearCache();

        LogManager.INSTANCE.enable();

        AppLifecycleManager.INSTANCE.onUserLogin();
        setFabricIdentify();
    }

    private synchronized void clearCache()
    {
        currentUserUid = null;
        currentUserOid = -1;
        currentIsTestUser = null;
    }

    public synchronized LoginType getAccountType()
    {
        if (!isUserLogin())
        {
            return null;
        }

        try
        {
                // Converts back the enum name written by addAccount; a missing value is logged and
                // gives null.
                return LoginType.valueOf(UserDefaultPreference.getUserPreference().getString("account_type"));
        } catch (ItemNotFoundException e)
        {
            // no value
            logger.error(e.getLocalizedMessage());
            return null;
        }
    }

    public synchronized String getLoginId()
    {
        if (!isUserLogin())
        {
            return null;
        }

        try
        {
            return UserDefaultPreference.getUserPreference().getString("login_id");
        } catch (ItemNotFoundException e)
        {
            // no value
            logger.error(e.getLocalizedMessage());
        }
        return null;
    }

    public synchronized String getDisplayName()
    {
        if (!isUserLogin())
        {
            return null;
        }

        try
        {
            return UserDefaultPreference.getUserPreference().getString("user_display_name");
        } catch (ItemNotFoundException e)
        {
            // no value
            logger.error("", e);
            return null;
        }
    }

    public synchronized long getUserOid()
    {
        // A result of -1 is not cached, so the lookup repeats until a logged-in read returns a
        // real oid.
        if (currentUserOid == -1)
            currentUserOid = doGetUserOid();

        return currentUserOid;
    }

    private synchronized long doGetUserOid()
    {
        if (!isUserLogin())
        {
            return -1;
        }
        return UserDefaultPreference.getUserOid();
    }

    public synchronized String getUid()
    {
        // A null result is not cached, so the lookup repeats until a logged-in read returns a uid.
        if (currentUserUid == null)
            currentUserUid = doGetUid();

        return currentUserUid;
    }

    private synchronized String doGetUid()
    {
        if (!isUserLogin())
        {
            return null;
        }

        return UserDefaultPreference.getUid();
    }

    /**
     * Only the preference changes; a uid already cached in currentUserUid is still returned by
     * getUid until clearCache runs.
     */
    public synchronized void setUid(String uid)
    {
        UserDefaultPreference.setUid(uid);
    }

    /**
     * Null is never self; the comparison uses getUid, including its cached value.
     */
    public boolean isSelf(String otherUid)
    {
        return otherUid != null && otherUid.equals(getUid());
    }

    public synchronized boolean isTestUser()
    {
        // Read once while logged in, defaulting to "false", and cached until clearCache; while
        // logged out and unread the method returns false.
        if (currentIsTestUser == null && isUserLogin())
        {
            currentIsTestUser = Boolean.valueOf(UserDefaultPreference.getUserPreference().getString("is_test_user","false"));
        }

        return currentIsTestUser != null && currentIsTestUser;
    }

    /**
     * Null accounts, a missing flag (parseBoolean of null) and any exception all give false.
     */
    public synchronized boolean isMarkDeleted(Account account)
    {
        if (account == null)
        {
            return false;
        }

        try
        {
            return Boolean.parseBoolean(acm.getUserData(account, DATA_MARK_DELETED));
        } catch(Exception e)
        {
            logger.warn("", e);
            return false;
        }
    }
}
