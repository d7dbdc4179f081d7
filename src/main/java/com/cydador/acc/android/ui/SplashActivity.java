/*
 * Entry screen that decides whether to show login choices or load the signed-in user's data and
 * open the main screen. After injection it may log out an invalid session and registers an
 * error-dialog receiver. After views are bound it schedules a job, chooses which login buttons to
 * show, and then either starts the intro on first launch or calls onSystemDataReady. Each login
 * and sign-up action here calls AccountManager.addAccount with an EXTRA_ACTION, and
 * accountManagerCallback continues into prepareUserData once a non-deleted account exists.
 * prepareUserData runs in the background and routes to the next screen on the UI thread; failures
 * end in a retry dialog, a logout, or a domain switch followed by an app restart.
 */
package com.cydador.acc.android.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserExtEbo;
import com.belvalia.bdd.api.android.resource.BDD775MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.gcm.GcmNotificationUtil;
import com.cydador.acc.android.util.BadgeCountUtil;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.acc.android.util.FakeInvitelinkFactory;
import com.cydador.bdd.android.app.AppWrapper;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CountryRetrieverImpl;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.service.JobServiceStarter;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.MixpanelPreLogin;
import com.cydador.bdd.android.util.UiUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.base.Strings;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LoginType;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.exception.UserNotLoginException;
import com.ralvovo.ama.ui.AmaSettingActivity;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(resName = "auth_splash_activity")
public class SplashActivity extends FragmentActivity {

    final private static Logger logger = LoggerFactory.getLogger(SplashActivity.class);

    /**
     * Hook for code outside this activity that must run just before user data is loaded. It is
     * called on the background thread that runs prepareUserData.
     */
    public interface SplashLifeCycleListener {
        void prePrepareUserData();
    }

    /**
     * The list is static, so registered listeners outlive any single activity instance and stay
     * referenced until removeSplashLifeCycleListener is called. A listener added twice is called
     * twice.
     */
    private static List<SplashLifeCycleListener> splashLifeCycleListeners = new ArrayList<>();

    public static void addSplashLifeCycleListener(SplashLifeCycleListener splashLifeCycleListener) {
        splashLifeCycleListeners.add(splashLifeCycleListener);

    }

    public static void removeSplashLifeCycleListener(SplashLifeCycleListener splashLifeCycleListener) {
        splashLifeCycleListeners.remove(splashLifeCycleListener);
    }

    @SystemService
    protected AccountManager    mAccountManager;

    @Bean
    protected FakeInvitelinkFactory factory;
    @Bean
    protected AppWrapper        bddApplication;
    @App
    protected CoreApplication   mApp;
    @Bean
    protected BuddyAccountManager bam;

    @Bean
    protected GroupDao groupDao;
    @ViewById(resName = "btn_area")
    protected View btnArea;
    @ViewById(resName = "logo_panel")
    protected LinearLayout logoPanel;

    @ViewById(resName = "loading_hint")
    protected TextView loadingHint;

    @Bean
    protected SkyMobileSetting  settings;

    private Handler             mUiHandler;
    @Bean
    protected CountryRetrieverImpl countryRetriever;
    @Bean
    protected DomainDao domainDao;
    @Bean
    protected CacheRevampUtil cacheRevampUtil;

    @ViewById(resName = "hack")
    protected View mHackView;

    @ViewById(resName = "login_hint")
    protected TextView loginHint;

    @ViewById(resName = "login_view")
    protected TextView loginView;

    @ViewById(resName = "facebook_login_btn")
    protected View mFblogin;

    @ViewById(resName = "googleplus_login_btn")
    protected View mGplogin;

    /**
     * Set when the activity is opened from an invitation notification; onResume turns it into a
     * sign-up request and then clears it.
     */
    @Extra
    protected NotifyData notifyData;

    /**
     * When present, afterViews starts the email login flow right away with this value pre-filled
     * as the default email.
     */
    @Extra
    protected String urlLinkDirectToEmailLogin;

    @Bean
    protected SkyMobileSetting  mSettings;

    @Bean
    protected ErrorMessageUtil errorMessageUtil;
    /**
     * Receiver returned by errorMessageUtil.register; onDestroy passes it back to unregister so
     * the listener does not outlive the activity.
     */
    private BroadcastReceiver errorCodeReceiver;

    @Bean
    protected MixpanelPreLogin mixpanelPreLogin;

    @Bean
    protected DisplayUtil displayUtil;

    @Bean
    protected BadgeCountUtil mBadgeCountUtil;


    /**
     * Created at the end of afterViews, so it stays null when the activity was already finishing;
     * onBackPressed checks for that.
     */
    private DoubleBackToExistHelper doubleBackToExistHelper;

    @AfterInject
    protected void afterInject() {
        logger.debug("SplashActivity afterInject()");

        mBadgeCountUtil.updateBadgeCount();

        // An invalid session sends the user to logout with the back stack cleared. finish only
        // marks the activity as finishing, so afterViews and onSystemDataReady check isFinishing
        // to skip their work.
        if (settings.isSessionInvalid()) {
            logger.debug("SplashActivity sessionInvalid do logout.");
            CydaDorLogoutActivity.startWithClearTop(SplashActivity.this, getClass() + "| session invalid");
            SplashActivity.this.finish();
        }
        // The only dismiss that matters here is the one whose bundle carries errorCode 703: the
        // splash is closed, unless it is already finishing. Dismissals with any other code are
        // ignored.
        errorCodeReceiver = errorMessageUtil.register(new ErrorMessageUtil.OnErrorDialogListener() {

            @Override
            public void onDismiss(Bundle bundle) {
                if (bundle.getInt("errorCode") == 703) {
                    logger.debug("receive dismiss event, errorCode: 703");
                    if (!isFinishing()) {
                        // when dismiss the dialog.
                        // do finish
                        SplashActivity.this.finish();
                    }
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each step is skipped when afterInject has already finished the activity for an invalid
     * session.
     */
    @AfterViews
    protected void afterViews() {

        if (!isFinishing()) {
            JobServiceStarter.scheduleNow("ACTION_POST_OPENED");

            // The open-app event is tracked only for users who are not logged in.
            if (!bam.isUserLogin()) {
                BddDataPoint.track114A(AbsCoreDataPoint.ActionEnum114A.openApp, AbsCoreDataPoint.FromEnum114A.None, null);
            }


            // Runs in the background; the login buttons are updated on the UI thread when the
            // result arrives.
            checkLoginUI();

            // The hidden tap target gets its listener only when the enable_backdoor boolean
            // resource is true.
            if (getResources().getBoolean(R.bool.enable_backdoor)) {
                mHackView.setOnClickListener(hackListener);
            }

            // Wraps the existing label text in u tags and parses it as HTML, so the link looks
            // underlined.
            String newHtmlText = "<u>" + loginView.getText() + "</u>";
            Spanned htmlAsSpanned = Html.fromHtml(newHtmlText);
            loginView.setText(htmlAsSpanned);

            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle opt = new Bundle();
                    opt.putString("EXTRA_ACTION",
                            "ACTION_LOGIN");
                    mAccountManager.addAccount(getString(R.string.bdd_account_type),getString(R.string.bdd_auth_type), null, opt, SplashActivity.this, accountManagerCallback, null);
                }
            });

            // This request starts before the first-launch check below, so the email flow can be
            // started even when the intro is launched and the splash finishes.
            if (urlLinkDirectToEmailLogin != null) {

                Bundle opt = new Bundle();
                opt.putString("EXTRA_ACTION",
                        "ACTION_LOGIN_EMAIL");
                opt.putString("DEFAULT_EMAIL",
                        urlLinkDirectToEmailLogin);
                mAccountManager.addAccount(getString(R.string.bdd_account_type),getString(R.string.bdd_auth_type), null, opt, SplashActivity.this, accountManagerCallback, null);
            }
            // The handler is created on the UI thread during afterViews and is shared with the
            // double-back helper.
            mUiHandler = new Handler();

            // checkIsFirstTimeLaunch clears the first-launch flag as it reads it, so the intro is
            // shown at most once; a second launch goes straight to onSystemDataReady.
            if (checkIsFirstTimeLaunch()) {
                launchIntroScreen();
            } else {
                onSystemDataReady();
            }

            factory.saveClipBoardToPreference();
            // Back presses are handled by this helper; before this line runs, onBackPressed does
            // nothing.
            doubleBackToExistHelper = new DoubleBackToExistHelper(this, mUiHandler);
            UiUtils.hiddenKeyboard(this);
        }
    }


    /**
     * Runs on every resume, so notifyData is cleared after it is used. Without that, each return
     * to this screen would start sign-up again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(notifyData != null) {
            Bundle opt = new Bundle();
            // The invited email and phone are read from the notification parameters and passed on
            // as-is, including null when a key is missing.
            String email = (String) notifyData.getNotifParams().get("invitedEmail");
            String phone = (String) notifyData.getNotifParams().get("invitedPhone");
            opt.putString("invitedEmail", email);
            opt.putString("invitedPhone", phone);

            opt.putString("EXTRA_ACTION",
                    "ACTION_SIGN_UP");
            mAccountManager.addAccount(getString(R.string.bdd_account_type),getString(R.string.bdd_auth_type), null, opt, this, accountManagerCallback, null);
            notifyData = null;
        }else{
            UiUtils.hiddenKeyboard(this);
        }
    }

    /**
     * The splash finishes right after starting the intro, so it does not stay underneath it.
     */
    private void launchIntroScreen() {
        SkyMobileConstant.startIntroScreen(SplashActivity.this, true);
        SplashActivity.this.finish();
    }

    /**
     * Reads and clears the flag in one step: the first call after install returns true and stores
     * false, and every later call returns false.
     */
    private boolean checkIsFirstTimeLaunch() {
        if (AppDefaultPreference.isFirstTimeLaunch()) {
            // first time launch
            AppDefaultPreference.setIsFirstTimeLaunch(false);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Federated login buttons differ only in the EXTRA_ACTION value; all three set
     * IS_FEDERAL_LOGIN so the account flow knows the login is through an outside provider.
     */
    @Click(resName = "wechat_login_btn")
    protected void clickWechatBtn() {
        Bundle opt = new Bundle();
        opt.putString("EXTRA_ACTION",
                "ACTION_WECHAT_LOGIN");
        opt.putBoolean("IS_FEDERAL_LOGIN", true);
        mAccountManager.addAccount(getString(R.string.bdd_account_type), getString(R.string.bdd_auth_type), null, opt, this, accountManagerCallback, null);
    }

    @Click(resName = "facebook_login_btn")
    protected void clickFbBtn() {
        Bundle opt = new Bundle();
        opt.putString("EXTRA_ACTION", "ACTION_FB_LOGIN");
        opt.putBoolean("IS_FEDERAL_LOGIN", true);
        mAccountManager.addAccount(getString(R.string.bdd_account_type), getString(R.string.bdd_auth_type), null, opt, this, accountManagerCallback, null);
    }

    @Click(resName = "googleplus_login_btn")
    protected void clickGoogleBtn(){
        Bundle opt = new Bundle();
        opt.putString("EXTRA_ACTION", "ACTION_GO_LOGIN");
        opt.putBoolean("IS_FEDERAL_LOGIN", true);
        mAccountManager.addAccount(getString(R.string.bdd_account_type), getString(R.string.bdd_auth_type), null, opt, this, accountManagerCallback, null);
    }

    /**
     * Shared entry point for the first launch and the retry button. A logged-in user goes to data
     * loading with the stored domain id; otherwise the hidden button area fades in.
     */
    private void onSystemDataReady() {
        if (!isFinishing()) {
            if (bam.isUserLogin()) {
                prepareUserData(settings.getCurrentDomainId());
            } else {
                showOperationButton();
            }
        }
    }

    @Background
    protected void prepareUserData(String currentDid) {

        logger.debug("prepareUserData() called");
        showLoadingHint();

        // Listeners run in list order before any system data is prepared.
        logger.debug("execute SplashLifeCycleListener prePrepareUserData size:" + splashLifeCycleListeners.size());
        for (SplashLifeCycleListener splashLifeCycleListener : splashLifeCycleListeners) {
            splashLifeCycleListener.prePrepareUserData();
        }
        GcmNotificationUtil.INSTANCE.updateAllNotificationsSilent(false);

        try {
            // Throws UserNotLoginException, RestException or SQLException, each handled by a catch
            // below; reaching onUserDataReady means everything succeeded.
            bddApplication.prepareSystemData(currentDid, "A1014", false);

            // get inviterUid
            if(TextUtils.isEmpty(settings.getInviterUid())){
                // The inviter id is fetched only while the stored value is empty, so after a
                // non-empty id is saved this request is not repeated on later launches.
                Ids ids = new Ids().wid("A1032").did(settings.getBuddyOrDomainIdByAppType());

                RestResult<UserExtEbo> userInfo = mApp.getObjectMap(BDD775MRsc.class).getMyInfo(ids);
                // A missing response or entity stops the flow with a retry dialog, and
                // onUserDataReady is not called.
                if (userInfo == null || userInfo.getEntity() == null) {
                    showRetryDialog(new IllegalStateException("inviterUid is null"));
                    return;
                }
                final UserExtEbo userInfoEbo = userInfo.getEntity();
                String inviterUid = userInfoEbo.inviterUid;
                // An empty inviter id from the server is not stored, so the lookup runs again next
                // time.
                if(!TextUtils.isEmpty(inviterUid)) {
                    BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.InviterCreated);
                    settings.setInviterUid(inviterUid);
                }
            }

            onUserDataReady();
        } catch (UserNotLoginException e) {
            finish();
        } catch (RestException e) {
                SkyServiceUtil.handleException(this, e, new SkyServiceUtil.BaseUtilCallback(this) {
                    @Override
                    public void onServerLogicException(RestException e) {
                        int errorCode = e.getErrorCode();
                        // Only error codes that DomainUtils flags for a pending-domain check take
                        // this branch. When the uid in the error params belongs to the current
                        // user and the current domain is not pending, the app switches to a
                        // default domain and restarts instead of showing the retry dialog.
                        if (DomainUtils.needCheckPendingDomain(errorCode)) {
                            String uid = DomainUtils.parseUid(e.getParams());
                            if (bam.isSelf(uid))
                                // my pending domain, switch to default
                                if (!domainDao.isPendingDomain(settings.getCurrentDomainId())) {
                                    logger.debug("errorCode 11867 errorMessageUtil exception is : " + e.getLocalizedMessage());
                                    new SwitchToDefaultDomainAndRestartTask(SplashActivity.this).execute();
                                    return;
                                }
                        }
                        showRetryDialog(e);
                    }

                    @Override
                    public void onNonRestException(Exception e) {
                        showRetryDialog(e);
                    }
                });
            } catch (SQLException e) {
                // Database failures are rethrown unchecked and are not shown to the user.
                throw new RuntimeException(e);
            }
    }

    /**
     * Work-type apps whose domain list is empty go to the start-work screen; every other case
     * opens the main activity.
     */
    @UiThread
    protected void onUserDataReady() {
        if (!isFinishing()) {
            if (AppType.isWorkType(this) && bddApplication.isEmptyDomain()) {
                gotoStartWorkDo();
            } else {
                gotoMainActivity();
            }
        }
    }

    /**
     * Start the next screen before finishing, so the task is not left without a visible activity.
     */
    private void gotoStartWorkDo() {
        startBDD756();

        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Falls back to the first listed domain when the stored id is empty or has no local record. If
     * there are no domains, the setting is left unchanged.
     */
    private void validateCurrentDid(String did){
        Domain currentDomain = domainDao.queryDomainByDid(did);
        if(Strings.isNullOrEmpty(did) || currentDomain == null) {
            List<Domain> domains = bddApplication.listDomains();
            if (domains.size() > 0){
                settings.setCurrentDomainId(domains.get(0).id);
            }
        }
    }

    /**
     * Self-type accounts also pass their login id to the start-work screen.
     */
    private void startBDD756() {
        LoginType accountType = bam.getAccountType();
        if (LoginType.Self.equals(accountType)) {
            Starter.startBDD756MStartWorkDoFragment(this, null, bam.getLoginId());
        } else {
            Starter.startBDD756MStartWorkDoFragment(this, null);
        }
    }

    /**
     * Builds the message from the network-issue text plus a detail: the error code for a
     * RestException (only when it is zero or more), otherwise the exception message. For example,
     * code 42 appends "42.".
     */
    @UiThread
    protected void showRetryDialog(Exception e) {
        if (!isFinishing()) {
            String text = getString(R.string.bdd_system_common_msg_networkIssue);
            if(e instanceof RestException) {
                int errorCode = ((RestException)e).getErrorCode();
                if (errorCode >= 0) {
                    text += errorCode + ".";
                }
            } else {
                text += e.getMessage() + ".";
            }
            DialogHelper dialogHelper = new DialogHelper<>(this, DialogTypeEnum.DialogType.Three_Button_Vertical, null, text);
            // The three texts map, in order, to the three listeners below: log out, close, retry.
            dialogHelper.setButtonText(new int[]{R.string.bdd_701m_1_listItem_logOut, R.string.bdd_system_common_btn_close, R.string.bdd_system_common_btn_retry});
            dialogHelper.setButtonListeners(
                    (View v) ->  {
                        dialogHelper.dismiss();
                        CydaDorLogoutActivity.startWithClearTop(SplashActivity.this, getClass() + "| retry dialog");
                        SplashActivity.this.finish();
                    },
                    (View v) ->  {
                        dialogHelper.dismiss();
                        SplashActivity.this.finish();
                    },
                    (View v) ->  {
                        dialogHelper.dismiss();
                        // Retry runs the login check again, which calls prepareUserData again when
                        // the user is still logged in.
                        onSystemDataReady();
                    });
            dialogHelper.show();
        }
    }

    /**
     * The button area starts hidden and fades from alpha 0 to 1 over one second.
     */
    @UiThread
    protected void showOperationButton() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(btnArea, "alpha", 0, 1);
        anim.setDuration(1000);
        anim.start();
    }

    @UiThread
    protected void showLoadingHint() {
        loadingHint.setVisibility(View.VISIBLE);
    }

    @Click(resName = "signup_btn")
    public void onSignUpClick() {
        Bundle opt = new Bundle();
        opt.putString("EXTRA_ACTION",
                "ACTION_SIGN_UP");
        mAccountManager.addAccount(getString(R.string.bdd_account_type),getString(R.string.bdd_auth_type), null, opt, this, accountManagerCallback, null);
    }

    /**
     * True if at least one account of the app's account type is not marked deleted. An empty
     * account list returns false.
     */
    private boolean isAccountCreated() {
        Account[] accounts = mAccountManager.getAccountsByType(getString(R.string.bdd_account_type));
        for (Account account : accounts) {
            if (!bam.isMarkDeleted(account)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Together these count quick taps on the hidden view. A tap must come within 1000 ms of the
     * previous one to count.
     */
    private long lastTime = 0;
    private int hackCnt = 0;
    private final View.OnClickListener hackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long curTime = System.currentTimeMillis();
            // The first tap of a series sets lastTime to now, so the check below always passes and
            // the count becomes 1.
            if (hackCnt == 0) {
                lastTime = curTime;
            }

            // Example: taps 300 ms apart raise hackCnt 1, 2 and so on, with toasts "click 7 more",
            // "click 6 more", up to the eighth tap, which opens the settings screen and resets the
            // count.
            if (curTime - lastTime < 1000) {
                hackCnt++;
                lastTime = curTime;
                if (hackCnt == 8) {
                    MessageUtil.showToastWithoutMixpanel(SplashActivity.this, "Trigger Settings");
                    Intent intent = new Intent(SplashActivity.this, AmaSettingActivity.class);
                    startActivity(intent);
                    hackCnt = 0;
                } else {
                    MessageUtil.showToastWithoutMixpanel(SplashActivity.this, "click " + (8 - hackCnt) + " more");
                }
            } else {
                // A gap of one second or more resets the count without counting this tap, so the
                // tap after it starts a new series.
                logger.debug("hackCnt is cleared");
                hackCnt = 0;
            }
        }
    };

    /**
     * Receives every addAccount request made here. With a null handler, AccountManager runs it on
     * the main thread, so the view changes below are done on the UI thread.
     */
    private final AccountManagerCallback<Bundle> accountManagerCallback = new AccountManagerCallback<Bundle>() {

        @Override
        public void run(AccountManagerFuture<Bundle> future) {
            logger.debug("AccountManagerCallback.run() called");
            // Nothing happens when no non-deleted account exists, for example when the user backed
            // out of the login flow; the splash stays as it was.
            if (isAccountCreated()) {
                // With an account and ready preferences, the buttons are hidden and the logo moves
                // to the top with an 80 dp top margin before data loads. Without ready
                // preferences, the account is treated as invalid and the user is logged out.
                if(AppDefaultPreference.isUserPreferenceReady()) {
                    btnArea.setVisibility(View.GONE);
                    logoPanel.setGravity(android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logoPanel.getLayoutParams();
                    layoutParams.setMargins(0, (int) displayUtil.getPxFromDp(80), 0, 0);
                    prepareUserData(settings.getCurrentDomainId());
                }else{
                    // account is invalid
                    CydaDorLogoutActivity.startWithClearTop(SplashActivity.this, getClass() + "| currentUserOid invalid");
                    SplashActivity.this.finish();
                }
            }
        }
    };

    @UiThread
    void gotoMainActivity() {
        // Fix up the stored domain id before the main screen reads it.
        validateCurrentDid(settings.getCurrentDomainId());
        // A work-type app still without a domain id after validation gets the fixed id "11111111".
        if(AppType.isWorkType(this) && (settings.getCurrentDomainId() == null)) {
            settings.setCurrentDomainId("11111111");
        }
        // NEW_TASK with CLEAR_TASK replaces the whole task, so back from the main screen does not
        // return here.
        ACCCustom702M1Activity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
        // disable splash transition if any
        overridePendingTransition(0, 0);
    }

    /**
     * super is not called, so back never closes the splash directly; only the helper decides, and
     * before afterViews creates it the press is ignored.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExistHelper != null) {
            doubleBackToExistHelper.onBackPress();
        }
    }

    @Override
    protected void onDestroy() {
        errorMessageUtil.unregister(errorCodeReceiver);
        super.onDestroy();
    }

    /**
     * The country lookup runs on a background thread, and setLoginUI applies the result on the UI
     * thread.
     */
    @Background
    protected void checkLoginUI(){
        boolean isChina = checkIsInChina();
        setLoginUI(isChina);
    }

    protected boolean checkIsInChina(){
        boolean checkByApi = countryRetriever.isLocateAtChina();
        return checkByApi;
    }

    /**
     * The first login button is hidden when the country check reports China. The Google login
     * button is shown only when Google Play services reports SUCCESS.
     */
    @UiThread
    protected void setLoginUI(boolean isChina){

        if (isChina) {
            mFblogin.setVisibility(View.GONE);
        } else {
            mFblogin.setVisibility(View.VISIBLE);
        }

        final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if(resultCode == ConnectionResult.SUCCESS ) {
            mGplogin.setVisibility(View.VISIBLE);
        } else {
            mGplogin.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the domain list from the server, then restarts the app on the domain returned by
     * getBuddyOrDomainIdByAppType. No progress UI is shown.
     */
    private class SwitchToDefaultDomainAndRestartTask extends AccAsyncTask<Void, Void, Boolean> {
        public SwitchToDefaultDomainAndRestartTask(Context c) {
            super(c);
            setShowProgress(false);
        }

        /**
         * Either SQLException or RestException makes the result false; a RestException is also
         * passed to ErrorMessageUtil for display.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            boolean result = true;
            try {
                domainDao.syncWithServer();
            } catch (SQLException e) {
                result = false;
                e.printStackTrace();
            } catch (RestException e) {
                result = false;
                e.printStackTrace();
                ErrorMessageUtil.handleException(SplashActivity.this, e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // A false or null result just finishes the splash without restarting.
            if(aBoolean != null && aBoolean) {
                String existDomainId = settings.getBuddyOrDomainIdByAppType();
                mSettings.setCurrentDomainId(existDomainId);
                mApp.restart();
            }else{
                SplashActivity.this.finish();
            }
        }
    }
}
