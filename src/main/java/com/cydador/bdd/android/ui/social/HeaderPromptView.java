/*
 * Builds the header of the social list: a card for the current domain (photo, name, roster and
 * public-group counts, pending-request dot, a "do" button) above a row of quick-entry shortcuts.
 * Field injection must finish before afterInject, which caches the domain id and creates the
 * refresh scheduler; afterViews then adjusts the shortcuts and asks for a first refresh. Each
 * refresh passes through the scheduler and runs refreshRedDot, bindDomainInfo and
 * handleDomainUrlZone in that order, each re-reading the current domain id from settings. Click
 * handlers log, start screens or hand off to HeaderPromptViewActionHandler, and several clear the
 * matching red dot and its stored flag afterwards.
 */
package com.cydador.bdd.android.ui.social;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.BDDCustom722M2ExploreGroupsFragment_;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.NoteInfoUtil;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.QuickEntryView;
import com.cydador.bdd.android.ui.ShopActivity;
import com.cydador.bdd.android.ui.helper.RedDotViewHelper;
import com.cydador.bdd.android.util.AnimationHelper;
import com.cydador.bdd.android.util.AppIconController;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UserType;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UIRefreshScheduler;
import com.solrotor.abs.android.AbsCoreDataPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeaderPromptView extends LinearLayout {
    /**
     * Set only while the pulse on the "do" button runs; bindDomainInfo checks it for null so one
     * pulse is started, and onDoClicked cancels it and sets it back to null.
     */
    private AnimationHelper doBtnAnimator;
    protected View                  officialRL;
    protected TextView              domainName;
    protected RosterTextView             domainRoster;

    protected TextView              publicGroup;
    protected View        domainLink;

    protected ImageView             domainPhoto;
    protected TextView              officialTitle;
    protected TextView              officialContent;
    protected TextView              understandMore;

    protected QuickEntryView inviteMember;
    protected QuickEntryView addBuddy;
    protected QuickEntryView store;
    protected QuickEntryView createGroup;
    protected QuickEntryView scanQrCode;

    protected CoreApplication app;
    protected SkyMobileSetting setting;
    protected GroupDao groupDao;
    protected NoteInfoUtil noteinfoUtil;
    protected BuddyAccountManager bam;

    protected View mask;
    protected View loadingBar;
    protected View bottomArea;
    DomainDao domainDao = DomainDao.INSTANCE;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    /**
     * False until bindDomainInfo has bound the domain photo once; it decides whether the photo
     * load gets a progress listener.
     */
    private boolean viewDidLoad = false;
    private UIRefreshScheduler scheduler;
    /**
     * Domain id read once in afterInject; the invite, add-buddy, create-group and scan handlers
     * use this copy, not the id re-read from settings.
     */
    private String did;
    private static final Logger logger = LoggerFactory.getLogger(HeaderPromptView.class);

    public HeaderPromptView(Context context) {
        super(context);
    }

    /**
     * Needs setting already injected; must run before afterViews or invalidate, because both use
     * the scheduler created here.
     */
    protected void afterInject() {
        did = setting.getCurrentDomainId();
        // Refresh requests go through this scheduler, built with 1500L, instead of running the
        // binders directly on each call.
        scheduler = new UIRefreshScheduler(1500L);
    }

    public void afterViews(){
        // Requests the first data bind through the scheduler before the shortcut row is adjusted
        // below.
        invalidate();

        // For the official domain the invite shortcut turns into a "create domain" entry, its text
        // formatted with the naming for the app type.
        if (setting.isOfficialDomain(did)) {
            String domainName = getContext().getString(R.string.bdd_731m_1_listItem_createDomain,
                    setting.getDomainNamingByAppType());
            inviteMember.setDescript(domainName);
            inviteMember.setImage(R.drawable.ic_invite_create_domain);

        }

        final Context context = getContext();
        if (context != null) {
            // Store and scan QR code share one slot: when the shop is enabled for this domain the
            // store shows and scan hides, otherwise the reverse.
            if (ShopActivity.isShopEnabled(context, did)) {
                this.scanQrCode.setVisibility(GONE);
                this.store.setVisibility(VISIBLE);
            } else {
                this.scanQrCode.setVisibility(VISIBLE);
                this.store.setVisibility(GONE);
            }
        }

        if (AppType.isWorkType(context)) {
            understandMore.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the link's space in the layout for non-work app
            // types.
            understandMore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Callers can ask for a refresh repeatedly; every refresh runs the same invalidator through
     * the scheduler.
     */
    public void invalidate(){
        scheduler.schedule(invalidator);
    }

    /**
     * The order matters: red dot first, then the card, then the domain-link row, all from the
     * current settings at the time it runs.
     */
    private Runnable invalidator = () -> {
        refreshRedDot();
        bindDomainInfo();
        handleDomainUrlZone();
    };

    protected void refreshRedDot() {
        String did = setting.getCurrentDomainId();
        DispGroupData domainData = groupDao.queryMyDispGroupData(did);

        // Without group data the user is treated as having members; with data, the count must
        // exceed one. Example: 1 member gives isMember false, so the invite red dot shows; 3
        // members hide it.
        boolean isMember = domainData == null || domainData.getNumOfMembers() > 1;

        RedDotViewHelper.initRedDotView(!isMember, inviteMember);
    }

    /**
     * Stops the scheduler so queued refreshes no longer run after the view is gone.
     */
    public void viewDestroyed() {
        scheduler.stop();
    }

    public void setCreateGroupRed(boolean isShow) {
        RedDotViewHelper.initRedDotView(isShow, createGroup);
    }

    public void setAddBuddyRed(boolean isShow) {
        RedDotViewHelper.initRedDotView(isShow, addBuddy);
    }

    public void setScanQrCodeRed(boolean isShow) {
        RedDotViewHelper.initRedDotView(isShow, scanQrCode);
    }


    /**
     * Fills the domain card from local data. An active group gives member and public-group counts;
     * a domain known only in DomainDao gives plain labels; otherwise only a debug line is logged.
     * The photo and the official panel are bound last.
     */
    protected void bindDomainInfo() {
        final Context context = getContext();
        // A missing context or missing domain id ends the bind at once, leaving the card as it
        // was.
        if (!Utils.isContextExist(context)) return;

        String currentDid = setting.getCurrentDomainId();
        if (StringUtil.isEmpty(currentDid)) {
            logger.debug("oops, there's no current did");
            return;
        }

        View btn = findViewById(R.id.btn_domain_do);

        // The pulse starts only while the user has not yet pressed the button and no animator
        // exists, so repeated refreshes add no extra pulses.
        if (doBtnAnimator == null && !setting.getHasClickedSocialListDomainDoButton()) {
            doBtnAnimator = new AnimationHelper.PulseAnimator(btn).setDuration(600).setRepeatTimes(-1).setRepeatDelay(1000);
            doBtnAnimator.start();
        }

        // Public groups are hidden for the official domain here; this method never sets the label
        // back to VISIBLE.
        if (setting.isOfficialDomain(currentDid)) {
            publicGroup.setVisibility(GONE);
        }
        final TargetViewLoadingListener loadingListener = new TargetViewLoadingListener(loadingBar);
        // Stays empty unless a group or domain photo URL is found below; that value is what later
        // goes to the image loader.
        String photoUrl = "";
        if (groupDao.isActiveGroup(currentDid)) {
            Group group = groupDao.queryGroup(currentDid);
            if (group == null) {
                // A missing group row ends the bind here, before the pending-request dot and photo
                // are updated.
                return;
            }
            if (group.getPhotoLargeUrl() != null) {
                photoUrl = group.getPhotoLargeUrl();
            }
            domainName.setText(displayNameRetriever.obtainDomainName(currentDid));
            // Count appended in parentheses to the label, e.g. 12 members gives "<roster label>
            // (12)".
            domainRoster.setText(getContext().getString(R.string.bdd_752m_1_listItem_roster).concat(" (" + group.getNumOfMembers() + ")"));
            publicGroup.setText(getContext().getString(R.string.bdd_752m_1_listItem_groups).concat(" (" + group.getNumOfPublicGrps() + ")"));
            btn.setVisibility(VISIBLE);
        } else if (domainDao.isDomainExist(currentDid) || domainDao.isDomainExist(setting.getCurrentOfficialDidByAppType())) {
            Domain dom = domainDao.queryDomainByDid(currentDid);
            if (dom != null) {
                photoUrl = dom.largePhotoUrl;
            }
            //ui-design: remove domain icon
            domainName.setText(dom == null ? "Empty Domain" : dom.name);
            domainName.setCompoundDrawables(null, null, null,
                    null);
            domainRoster.setText(R.string.bdd_722m_1_listItem_people);
            publicGroup.setText(R.string.bdd_752m_1_listItem_groups);
            btn.setVisibility(VISIBLE);

            // The official domain hides the bottom area and the "do" button here after they were
            // bound above.
            if (setting.isOfficialDomain(currentDid)) {
                bottomArea.setVisibility(GONE);
                btn.setVisibility(GONE);
            }

        } else {
            logger.debug("terrible things happen,we can't find your ".concat(setting.getDomainNamingByAppType()));
        }

        DispGroupData domainData = groupDao.queryMyDispGroupData(currentDid);
        // The dot needs group data with a user type that identifyOwnerAdmin accepts; the null
        // checks come first, so getPendingReqCnt below runs only when domainData is non-null.
        boolean isOwnerOrAdmin = domainData != null && domainData.getGroupUserType() != null && UserType.identifyOwnerAdmin(domainData.getGroupUserType());
        // Example: an admin with 2 pending requests sees the dot; a plain member, or an admin with
        // 0 requests, does not.
        final boolean shouldShowRedDot = isOwnerOrAdmin && (domainData.getPendingReqCnt() > 0);
        domainRoster.showRedDot(shouldShowRedDot);

        // Both branches bind the same views; they differ only in that the first non-official photo
        // load gets the loading listener and later loads do not.
        if (!viewDidLoad) {
            viewDidLoad = true;
            if (setting.isOfficialDomain(currentDid)) {
                // The official domain shows a fixed image and the official title panel, not the
                // remote photo, name and mask.
                domainPhoto.setImageDrawable(getResources().getDrawable(R.drawable.img_sociallist));
                officialRL.setVisibility(VISIBLE);
                domainName.setVisibility(GONE);
                mask.setVisibility(GONE);
                // Work-type apps get the 8x1 title and description; any other app type gets the
                // 8x0 pair.
                if (AppType.isWorkType(app)) {
                    officialTitle.setText(R.string.bdd_system_common_info_8x1Title);
                    officialContent.setText(R.string.bdd_system_common_info_8x1Desc);
                } else {
                    officialTitle.setText(R.string.bdd_system_common_info_8x0Title);
                    officialContent.setText(R.string.bdd_system_common_info_8x0Desc);
                }
            } else {
                BDDImageLoader.loadPhoto(domainPhoto, photoUrl, loadingListener);/* loadingListener ImageLoadingListener:for animate progress bar  */
                officialRL.setVisibility(GONE);
                domainName.setVisibility(VISIBLE);
                mask.setVisibility(VISIBLE);
            }
        } else {
            if (setting.isOfficialDomain(currentDid)) {
                domainPhoto.setImageDrawable(getResources().getDrawable(R.drawable.img_sociallist));
                officialRL.setVisibility(VISIBLE);
                domainName.setVisibility(GONE);
                mask.setVisibility(GONE);
                if (AppType.isWorkType(app)) {
                    officialTitle.setText(R.string.bdd_system_common_info_8x1Title);
                    officialContent.setText(R.string.bdd_system_common_info_8x1Desc);
                } else {
                    officialTitle.setText(R.string.bdd_system_common_info_8x0Title);
                    officialContent.setText(R.string.bdd_system_common_info_8x0Desc);
                }
            } else {
                BDDImageLoader.loadPhoto(domainPhoto, photoUrl);
                officialRL.setVisibility(GONE);
                domainName.setVisibility(VISIBLE);
                mask.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Opens domain settings for the current id; with a non-Activity context nothing starts and
     * only a debug line is logged.
     */
    protected void onDomainSettingClicked() {
        String currDid = setting.getCurrentDomainId();
        if (getContext() instanceof Activity) {
            Activity from = (Activity) getContext();
            com.cydador.acc.android.ui.Starter.startDomainSettingPage(from, currDid);
        } else {
            logger.debug("context not an activity instance");
        }
    }

    /**
     * Handles the "do" button: records that it was pressed, stops the pulse, tracks the tap, then
     * opens either the active domain's extended view or an introduction dialog.
     */
    protected void onDoClicked() {
        AppIconController.resetAssert519Count();

        // The flag is written and the pulse cancelled when the flag was still false or an animator
        // still exists, so the pulse stops after the first press.
        if(!setting.getHasClickedSocialListDomainDoButton() || doBtnAnimator != null) {
            setting.setHasClickedSocialListDomainDoButton(true);

            if (doBtnAnimator != null) {
                doBtnAnimator.cancel();
                doBtnAnimator = null;
            }
        }
        String currDid = setting.getCurrentDomainId();

        // Work and buddy app types log the same 102A event; any other app type logs nothing.
        if (AppType.isWorkType(getContext())) {
            BddDataPoint.track102A(AbsCoreDataPoint.FromEnum102A.MainScreenDo, currDid);
        } else if (AppType.isBuddyType(getContext())) {
            BddDataPoint.track102A(AbsCoreDataPoint.FromEnum102A.MainScreenDo, currDid);
        }

        // Only an active group that is not the official domain opens the extended view; all other
        // cases show the introduction dialog.
        if (groupDao.isActiveGroup(currDid) && !currDid.equals(setting.getCurrentOfficialDidByAppType())) {
            if (getContext() instanceof Activity) {
                Activity from = (Activity) getContext();
                com.cydador.bdd.android.starter.Starter713.startBDD713M1AndExtendDoButton(from, currDid);
            }
        } else {
            BDD731M2DoIntroductionDialog dialog = BDD731M2DoIntroductionDialog_.builder().build();
            // This branch expects the context to be a FragmentActivity, since the dialog needs its
            // support fragment manager.
            FragmentActivity activity = (FragmentActivity) getContext();
            dialog.show(activity.getSupportFragmentManager(), "");
        }
    }

    /**
     * Opens sharing of the domain URL only when the domain is found and its URL is non-empty;
     * otherwise the tap does nothing.
     */
    protected void domainUrlLink() {
        String domainId = setting.getCurrentDomainId();
        Domain domain = domainDao.queryDomainByDid(domainId);
        if(domain!=null && StringUtil.isNonEmpty(domain.domainUrl)) {
            Starter.startBDD757M7InviteViaOtherAppFromDomainUrl(getContext(), domain.domainUrl, domainId);
        }
    }


    protected void onRosterClicked() {
        String currDid = setting.getCurrentDomainId();
        BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.Roster, currDid);

        if (getContext() instanceof Activity) {
            Activity from = (Activity) getContext();
            // The official domain opens the member fragment; any other id opens the roster page,
            // passing the id twice.
            if (!StringUtil.isEmpty(currDid) && currDid.equals(setting.getCurrentOfficialDidByAppType())) {
                Starter.startBDDCustom739MemberFragment(from);
            } else {
                Starter.startRosterPage(from, currDid, currDid);
            }
        } else {
            logger.debug("context not an activity instance");
        }
    }

    protected void onDomainAreaClicked() {
        startGroupChat(setting.getCurrentDomainId());
    }

    protected void onOpenFAQClick() {
        Starter.startWebViewFragment(getContext(), setting.get8x0Or8x1DomainNameByAppType(), Utils.getUnderstandMoreTypeUrl(InfoTypeEnum.InfoDomainNetwork));
    }

    protected void onImageAreaClicked() {
        // Only in a work-type app, on the official domain, does the image open the FAQ page;
        // everywhere else it tries to open the domain's group chat.
        if (AppType.isWorkType(getContext()) && setting.isOfficialDomain(setting.getCurrentDomainId())) {
            Starter.startWebViewFragment(getContext(), setting.get8x0Or8x1DomainNameByAppType(), Utils.getUnderstandMoreTypeUrl(InfoTypeEnum.InfoDomainNetwork));
        } else {
            startGroupChat(setting.getCurrentDomainId());
        }
    }

    protected void onPublicGroupClicked() {
        String currDid = setting.getCurrentDomainId();
        BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.PublicGroup, currDid);

        if (getContext() instanceof Activity) {
            Activity from = (Activity) getContext();
            SingleFragmentActivity_.intent(from).fragmentClass(BDDCustom722M2ExploreGroupsFragment_.class.getCanonicalName()).displayEventCenterOption(true).start();
        } else {
            logger.debug("context not an activity instance");
        }
    }

    /**
     * Uses the cached did. On the official domain the result of createDomain picks which 110A
     * event is logged; on other domains the invite red-dot flag is cleared before tracking and
     * opening the invite flow.
     */
    protected void onInviteMemberClicked() {
        if (setting.isOfficialDomain(did)) {
            if (getContext() instanceof Activity) {
                Activity from = (Activity) getContext();
                boolean isCreateDomain = HeaderPromptViewActionHandler.INSTANCE.createDomain(from);
                if (isCreateDomain) {
                    BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateCommunity);
                } else {
                    BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.JoinCreateWorkplace);
                }
            } else {
                logger.debug("context not an activity instance");
            }
        } else {
            // Clears the stored invite flag only; the invite red dot itself is recomputed by
            // refreshRedDot on the next refresh.
            noteinfoUtil.setDomainInviteRedHot(bam.getUserOid(), false);

            BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.InviteMember, did);
            if (getContext() instanceof Activity) {
                Activity from = (Activity) getContext();
                HeaderPromptViewActionHandler.INSTANCE.inviteMember(from, did);
            } else {
                logger.debug("context not an activity instance");
            }
        }
    }

    protected void onAddBuddyClicked() {
        // [101A][Buddy Id 輸入][主畫面 Add friend 按鈕]
        BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.AddBuddy, AbsCoreDataPoint.FromEnum101A.None, did);

        // A 103A event is logged for every app type; the 110A event below only in buddy-type apps.
        BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.AddBuddy, did);
        if (AppType.isBuddyType(getContext())) {
            // [110A][Add buddy]
            BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.AddBuddy);
        }

        if (getContext() instanceof Activity) {
            Activity from = (Activity) getContext();
            HeaderPromptViewActionHandler.INSTANCE.addBuddy(from);
        } else {
            logger.debug("context not an activity instance");
        }

        // The dot and its stored flag are cleared even when the context is not an Activity and
        // nothing was opened.
        setAddBuddyRed(false);
        noteinfoUtil.setAddBuddyRedHot(bam.getUserOid(), false);
    }

    protected void onCreateGroupClicked() {
        BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.CreateGroup, did);

        if (AppType.isBuddyType(getContext())) {
            // [110A][Create group]
            BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateGroup);
        }


        if (getContext() instanceof Activity) {
            Activity from = (Activity) getContext();
            HeaderPromptViewActionHandler.INSTANCE.createGroup(from, did);
        } else {
            logger.debug("context not an activity instance");
        }
        // Cleared after the handler call, whether or not a screen was opened.
        setCreateGroupRed(false);
        noteinfoUtil.setCreateGroupRedHot(bam.getUserOid(), false);
    }

    protected void onPromptScanQRCodeClicked() {
        BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.ScanQRCode, did);

        if (AppType.isBuddyType(getContext())) {
            // [110A][Scan QR code]
            BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.ScanQRCode);
        }

        if (getContext() instanceof Activity) {
            Activity from = (Activity) getContext();
            HeaderPromptViewActionHandler.INSTANCE.scanQRCode(from);
        } else {
            logger.debug("context not an activity instance");
        }
        // Same pattern as add buddy: track, open through the handler, then clear the dot and the
        // stored flag.
        setScanQrCodeRed(false);
        noteinfoUtil.setScanQRCodeRedHot(bam.getUserOid(), false);
    }


    /**
     * No tracking or red dot for the store; only an Activity context opens the shop.
     */
    protected void onPromptStoreClicked() {
        if (getContext() instanceof Activity) {
            Activity from = (Activity) getContext();
            HeaderPromptViewActionHandler.INSTANCE.openShop(from);
        } else {
            logger.debug("context not an activity instance");
        }
    }

    /**
     * Shows the domain-link row only for a non-empty current id that is not the official domain
     * and that isShowDomainLink accepts; each other case hides it.
     */
    protected void handleDomainUrlZone() {
        final Context context = getContext();
        if (!Utils.isContextExist(context)) return;

        if (StringUtil.isEmpty(setting.getCurrentDomainId())
                || setting.getCurrentDomainId().equals(setting.getCurrentOfficialDidByAppType())) {
            domainLink.setVisibility(GONE);
            return;
        }

        if (isShowDomainLink()) {
            domainLink.setVisibility(VISIBLE);
        }else {
            domainLink.setVisibility(GONE);
        }
    }

    /**
     * True only in buddy-type apps for a domain found in DomainDao whose publicTenant is set.
     */
    private boolean isShowDomainLink() {
        if (!AppType.isBuddyType(getContext())) {
            return false;
        }
        Domain domain = domainDao.queryDomainByDid(setting.getCurrentDomainId());
        return domain != null && domain.publicTenant;
    }

    /**
     * The DomainPhoto tap is tracked before the checks, so it is logged even when no chat opens.
     */
    private void startGroupChat(String domainId) {
        BddDataPoint.track103A(AbsCoreDataPoint.ActionEnum103A.DomainPhoto, domainId);

        // The chat opens only for an active group that is not the official domain and with an
        // Activity context; it is started with the id read from settings again, which is the same
        // value both callers pass in.
        if (groupDao.isActiveGroup(domainId) && !domainId.equals(setting.getCurrentOfficialDidByAppType())) {
            if (getContext() instanceof Activity) {
                Activity from = (Activity) getContext();
                Starter713.startGroupChat(from, setting.getCurrentDomainId());
            }
        }
    }
}
