/*
 * A fragment for a "more" menu whose items each log a tracking event through
 * BddDataPoint.track107A, open another screen, and in most cases clear that item's red dot. Red
 * dots are keyed by the user oid from bam: handleRedDotEvent reads nine flags from noteInfoUtil
 * and pushes each one to its view, and every flag that is off is written back as false through
 * setMoreRedHot. Dots are refreshed in onResume and when device event 11824 arrives. The two
 * broadcast receivers are registered in onCreate and unregistered in onDestroy. afterViews sets up
 * the screen and calls loadData, which asks for the account asynchronously to drive the alert view
 * and fills in the domain labels.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.data.MyAccountData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.util.NoteInfoUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.BDDCustom706M1FragmentAbout_;
import com.cydador.bdd.android.ui.BDDCustom706M1FragmentDeveloper_;
import com.cydador.bdd.android.ui.BDDCustomRecommendFragment_;
import com.cydador.bdd.android.ui.TextRedDotView;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.PersonalStatusView;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ACCCustom702M1MoreFragment extends Fragment {
    private final static Logger logger = LoggerFactory.getLogger(ACCCustom702M1MoreFragment.class);

    protected TextRedDotView appSetting;
    protected TextRedDotView myAccount;
    protected TextRedDotView toolsIntro;
    protected TextRedDotView upComingRedDot;
    protected TextRedDotView myQRCode;
    protected RelativeLayout myToday;
    protected TextView publicInfoText;
    protected TextRedDotView quickStart;
    protected TextRedDotView faq;
    protected TextRedDotView recommended;
    protected LinearLayout mRootLayout;
    protected View alert;
    protected PersonalStatusView personalStatusView;
    protected View itemRecommend;
    protected View developerMenu;
    protected List<View> faqView;
    protected List<View> quickStartView;

    /**
     * Gives the user oid used as the entity key for every red-dot read and write, and the uid that
     * cache-update broadcasts are compared against.
     */
    protected BuddyAccountManager bam;
    protected SkyMobileSetting settings;
    protected NoteInfoUtil noteInfoUtil;

    /**
     * Passed as the tracking parameter for each menu event, as both ids to
     * CacheUpdatedActionHelper.needHandle, and to the current-domain query.
     */
    String did;

    /**
     * Both receivers are final fields created when the fragment is constructed, so they already
     * exist here. Each registration is paired with an unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // event that refreshes the red dots
        DeviceEventBroadcastUtil.register(getActivity(), receiver, Integer.valueOf(11824));

        // One receiver listens for both actions, and its onReceive tells them apart.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdateReceiver, "ACTION_updateGlobalUserProfile",
                "ACTION_updateUserDoId");
    }

    /**
     * Needs every view field plus bam and settings to be set before it runs, because none of them
     * is null-checked here.
     */
    protected void afterViews() {
        enableDeveloperMenu(bam.isTestUser());
        myToday.setVisibility(View.GONE);
        publicInfoText.setText(settings.getMyInfoString());

        Activity activity = getActivity();

        // getActivity returns null once the fragment is detached, so the title step is skipped
        // rather than failing.
        if (activity != null) {
            android.app.ActionBar actionBar = activity.getActionBar();

            if (null != actionBar) {
                actionBar.setTitle(R.string.bdd_703m_1_header_my);
            }
        }

        // Runs last so the alert request and the domain labels start only after the static parts
        // of the screen are set.
        loadData();
    }



    private void enableDeveloperMenu(boolean enable) {
        developerMenu.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * The catch keeps an IllegalStateException from the async request from skipping the
     * domain-label updates below.
     */
    protected void loadData() {
        try {
            checkEmailStatus();
        } catch (IllegalStateException ex) {
            logger.warn("" + ex.getMessage());
        }

        Activity activity = getActivity();

        // The labels are looked up through the activity, so this step runs only while an activity
        // is attached and the fragment's view has been created.
        if (activity != null && getView() != null) {
            View v = activity.findViewById(R.id.domain_more);
            v.setVisibility(View.GONE);

            TextView tv = (TextView) activity.findViewById(R.id.domain);
            // The format argument is the plural domain naming that settings picks for the app
            // type, with a lower-case variant for the info line.
            tv.setText(getString(R.string.bdd_722m_1_listItem_publicDomain, settings.getDomainPluralNamingByAppType()));
            tv = (TextView) activity.findViewById(R.id.domain_info);
            tv.setText(getString(R.string.bdd_722m_1_info_publicDomain, settings.getLowerDomainPluralNamingByAppType()));
        }
    }

    /**
     * Only the success path is handled, so a failed request leaves the alert at whatever
     * visibility it already had.
     */
    void checkEmailStatus() {
        // check if email not verified
        RestRscHolder.getObjectMap(BDD701MRsc.class).getMyAccountAsync(null,new LifecycleAwareApiCallback<MyAccountData>(this) {
            @Override
            public void onSuccess(RestResult<MyAccountData> result) {
                updateAlert(result.getEntity());
            }
        });
    }

    /**
     * A null entity returns early and leaves the alert unchanged. Otherwise the alert is hidden
     * only when all three account flags are present and read email verified, password set and not
     * a default user id.
     */
    protected void updateAlert(MyAccountData data) {
        if (data == null) {
            return;
        }

        boolean show = true;

        // Checking for null first avoids unboxing a null Boolean. If any flag is null, show stays
        // true. Example: emailVerified=true, pwdNotSet=false, isDefaultUserId=false gives
        // show=false, while pwdNotSet=true gives show=true.
        if (data.emailVerified != null && data.pwdNotSet != null && data.isDefaultUserId != null) {
            show = !(data.emailVerified && !data.pwdNotSet && !data.isDefaultUserId);
        }

        alert.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Like most item handlers, this tracks, opens the target screen, and then clears the dot,
     * which also stores false for that item under the user oid.
     */
    protected void onItemRecommendClicked() {
        BddDataPoint.track107A(AbsCoreDataPoint.ActionEnum107A.Recommended, did);
        SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustomRecommendFragment_.class.getCanonicalName()).start();
        setRecommendedRed(false, bam.getUserOid());
    }

    protected void onItemMyAccountClicked() {
        BddDataPoint.track107A(AbsCoreDataPoint.ActionEnum107A.Accounts, did);
        Starter.startBDDCustom701MyAccountFragment(getActivity());
        setAccountsRed(false, bam.getUserOid());
    }

    /**
     * Feedback has no red dot, so there is nothing to clear.
     */
    protected void onItemFeedbackClicked() {
        BddDataPoint.track107A(AbsCoreDataPoint.ActionEnum107A.Feedback, did);
        Starter.startFeedback(getActivity());
    }

    protected void onItemToolBoxClicked() {
        BddDataPoint.track107A(AbsCoreDataPoint.ActionEnum107A.ToolsIntro, did);
        Starter.startBDD765M1ExploreToolsFragment(getActivity());
        setToolIntroRed(false, bam.getUserOid());
    }

    public void onItemSettingClicked() {
        BddDataPoint.track107A(AbsCoreDataPoint.ActionEnum107A.AppSettings, did);
        Starter.startBDDCustom706M1(getActivity());
        setAppSettingRed(false, bam.getUserOid());
    }

    public void onItemAbout(){
        BddDataPoint.track107A(AbsCoreDataPoint.ActionEnum107A.About, did);
        SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom706M1FragmentAbout_.class.getCanonicalName()).start();
    }

    public void onItemQRCode(){
        BddDataPoint.track107A(AbsCoreDataPoint.ActionEnum107A.MyQRCode, did);
        Starter.startMyQRCodeActivity(getActivity(), true);
        setMyQRCodeRed(false, bam.getUserOid());
    }

    public void onClinkQRCode() {
        BddDataPoint.track107A(AbsCoreDataPoint.ActionEnum107A.ScanQRCode, did);
        Starter.startScanQRCodeForPromoted(getActivity());
    }

    /**
     * The only menu item here that opens a screen without a tracking event.
     */
    protected void onClickDomainMore() {
        Starter.startBDD753M9JoinCommunityFragment(getActivity());
    }

    protected void onClickQuickStartLayout() {
        BddDataPoint.track107A(AbsCoreDataPoint.ActionEnum107A.QuickStart, did);
        Starter.startWebViewFragment(getActivity(), InfoTypeEnum.InfoResourceCenter.toString(getActivity()), Utils.getResourceCenterUrl());
        setQuickStartRed(false, bam.getUserOid());
    }

    protected void onClickFaqLayout() {
        BddDataPoint.track107A(AbsCoreDataPoint.ActionEnum107A.FAQ, did);
        Starter.startWebViewFragment(getActivity(), InfoTypeEnum.InfoFAQ.toString(getActivity()), Utils.getFAQUrl());
        setFaqRed(false, bam.getUserOid());
    }

    /**
     * The screen opens and the upcoming dot clears only if a current domain exists for did. A null
     * result returns silently, and a SQLException is only logged.
     */
    protected void onItemMyTodayClicked() {
        try {
            Domain domain = DomainDao.INSTANCE.queryOneForCurrentDomain(did);

            if (domain == null) {
                return;
            }

            Starter.startMyTodayActivity(getActivity());
            setMyUpcomingRed(false, bam.getUserOid());
        } catch (SQLException e) {
            logger.error("Error when get domain : " + e.getMessage());
        }
    }

    /**
     * Uses requireActivity, so it throws IllegalStateException when detached, where the other
     * handlers pass a possibly null getActivity.
     */
    protected void GoMyInfo() {
        Starter.startBDD700M1MyInfo(requireActivity(), settings.getBuddyOrDomainIdByAppType());
    }

    protected void onClickDeveloper() {
        SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom706M1FragmentDeveloper_.class.getCanonicalName()).start();
    }

    /**
     * Unregisters the same two receivers that onCreate registered, keeping registration balanced
     * over the fragment's lifetime.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        DeviceEventBroadcastUtil.unregister(getActivity(), receiver);

        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdateReceiver);
    }

    /**
     * Reacts only to event 11824 and re-reads every red-dot flag, not just the one that changed.
     */
    private final BroadcastReceiver receiver = new NotifBroadcastReceiver() {
        @Override
        protected void handle(int eventId) {
            if (eventId == 11824) {
                handleRedDotEvent(bam.getUserOid());
            }
        }
    };

    /**
     * The two checks are independent with no else, so an intent that passes both calls loadData
     * twice.
     */
    private final BroadcastReceiver cacheUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // For a cache update, the reload also requires the uid extra to match the current
            // account's uid.
            if (CacheUpdatedActionHelper.needHandle(intent, did, did)) {
                if (intent.hasExtra("EXTRA_uid") && Utils.safeEqual(intent.getStringExtra("EXTRA_uid"), bam.getUid(), true)) {
                    loadData();
                }
            }
            // A user-id update reloads with no uid check.
            if ("ACTION_updateUserDoId".equals(intent.getAction())) {
                loadData();
            }
        }
    };

    /**
     * Turns the event id extra into a handle call. A missing extra defaults to 0 and is ignored,
     * so handle only ever sees nonzero ids.
     */
    private abstract class NotifBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int event = intent.getIntExtra("EVENT_ID", 0);
            if (event == 0)
                return;

            handle(event);
        }

        protected abstract void handle(int event);
    }

    /**
     * Re-reading the dots on every resume picks up flag changes made while another screen was in
     * front.
     */
    @Override
    public void onResume() {
        super.onResume();
        initRedDotData();
    }

    protected void initRedDotData() {
        handleRedDotEvent(bam.getUserOid());
    }

    /**
     * Returns when there is no activity or the fragment is detached, since the setters update
     * views. All nine flags are read first, and then each setter updates its view and persists any
     * false value.
     */
    protected void handleRedDotEvent(long entityId) {
        if (getActivity() == null || isDetached()) {
            return;
        }
        boolean showUserInfoRed = noteInfoUtil.getUserInfoRedHot(entityId);
        boolean showMyUpcomingRed = noteInfoUtil.getMyUpcomingRedHot(entityId);
        boolean showMyQRCodeRed = noteInfoUtil.getMyQRCodeRedHot(entityId);
        boolean showAppSettingsRed = noteInfoUtil.getAppSettingRedHot(entityId);
        boolean showAccountsRed = noteInfoUtil.getAccountsRedHot(entityId);
        boolean showToolsIntroRed = noteInfoUtil.getToolIntroRedHot(entityId);
        boolean showQuickStartRed = noteInfoUtil.getQuickStartRedHot(entityId);
        boolean showFaqRed = noteInfoUtil.getFaqRedHot(entityId);
        boolean showRecommendedRed = noteInfoUtil.getRecommendedRedHot(entityId);
        setUserInfoRed(showUserInfoRed, entityId);
        setMyUpcomingRed(showMyUpcomingRed, entityId);
        setMyQRCodeRed(showMyQRCodeRed, entityId);
        setAppSettingRed(showAppSettingsRed, entityId);
        setAccountsRed(showAccountsRed, entityId);
        setToolIntroRed(showToolsIntroRed, entityId);
        setQuickStartRed(showQuickStartRed, entityId);
        setFaqRed(showFaqRed, entityId);
        setRecommendedRed(showRecommendedRed, entityId);
    }

    /**
     * personalStatusView is the only dot target that is null-checked. The other setters call their
     * views directly.
     */
    private void setUserInfoRed(boolean show, long entityId) {
        if (null != personalStatusView) {
            personalStatusView.setUserInfoRed(show);
        }
        setMoreRedHot(MoreRedDotEnum.UserInfo, show, entityId);
    }

    /**
     * Each setter below follows the same two steps: update the item's dot view, then pass the
     * state on to setMoreRedHot.
     */
    private void setMyUpcomingRed(boolean show, long entityId) {
        upComingRedDot.showRedDot(show);
        setMoreRedHot(MoreRedDotEnum.MyUpcoming, show, entityId);
    }

    private void setMyQRCodeRed(boolean show, long entityId) {
        myQRCode.showRedDot(show);
        setMoreRedHot(MoreRedDotEnum.MyQRCode, show, entityId);
    }

    private void setAppSettingRed(boolean show, long entityId) {
        appSetting.showRedDot(show);
        setMoreRedHot(MoreRedDotEnum.AppSetting, show, entityId);
    }

    private void setAccountsRed(boolean show, long entityId) {
        myAccount.showRedDot(show);
        setMoreRedHot(MoreRedDotEnum.Accounts, show, entityId);
    }

    private void setToolIntroRed(boolean show, long entityId) {
        toolsIntro.showRedDot(show);
        setMoreRedHot(MoreRedDotEnum.ToolsIntro, show, entityId);
    }

    private void setQuickStartRed(boolean show, long entityId) {
        quickStart.showRedDot(show);
        setMoreRedHot(MoreRedDotEnum.QuickStart, show, entityId);
    }

    private void setFaqRed(boolean show, long entityId) {
        faq.showRedDot(show);
        setMoreRedHot(MoreRedDotEnum.Faq, show, entityId);
    }

    private void setRecommendedRed(boolean show, long entityId) {
        recommended.showRedDot(show);
        setMoreRedHot(MoreRedDotEnum.Recommended, show, entityId);
    }

    /**
     * One constant per red-dot item. setMoreRedHot maps each constant to its noteInfoUtil setter.
     */
    public enum MoreRedDotEnum {
        UserInfo,
        MyUpcoming,
        MyQRCode,
        AppSetting,
        Accounts,
        ToolsIntro,
        QuickStart,
        Faq,
        Recommended
    }

    /**
     * Writes only when show is false, and always writes false, so nothing here ever turns a stored
     * flag on. Example: onClickFaqLayout calls setFaqRed(false, oid), which reaches
     * setFaqRedHot(oid, false), while a refresh that reads true writes nothing.
     */
    private void setMoreRedHot(MoreRedDotEnum itemTag, boolean show, long entityId) {
        if (!show) {
            switch (itemTag) {
                case UserInfo:
                    noteInfoUtil.setUserInfoRedHot(entityId, false);
                    break;
                case MyUpcoming:
                    noteInfoUtil.setMyUpcomingRedHot(entityId, false);
                    break;
                case MyQRCode:
                    noteInfoUtil.setMyQRCodeRedHot(entityId, false);
                    break;
                case AppSetting:
                    noteInfoUtil.setAppSettingRedHot(entityId, false);
                    break;
                case Accounts:
                    noteInfoUtil.setAccountsRedHot(entityId, false);
                    break;
                case ToolsIntro:
                    noteInfoUtil.setToolIntroRedHot(entityId, false);
                    break;
                case QuickStart:
                    noteInfoUtil.setQuickStartRedHot(entityId, false);
                    break;
                case Faq:
                    noteInfoUtil.setFaqRedHot(entityId, false);
                    break;
                case Recommended:
                    noteInfoUtil.setRecommendedRedHot(entityId, false);
                    break;
                // Unreachable for the nine constants above. It keeps a future constant from doing
                // anything until a case is added.
                default:
                    break;
            }
        }
    }

}
