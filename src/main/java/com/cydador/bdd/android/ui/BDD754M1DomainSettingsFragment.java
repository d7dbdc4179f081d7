/*
 * Shows the settings screen for one domain, identified by did, where each row opens another screen
 * or flow. onCreateView picks the official or the regular layout for did. afterView then hides
 * rows by app type, fills labels, sets the action bar and calls bindDataToUI. bindDataToUI loads
 * the shared mobDispGroupData and userExt from the DAOs and derives photos, the admin warning,
 * permission-driven row visibility, personal info and the starred checkbox from them. Two
 * receivers registered in onCreate rerun parts of that binding on cache or device events. Several
 * click handlers do nothing while mobDispGroupData is null. Toggling the star runs a background
 * task that calls the server and then updates the local cache.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainClassEnum;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetStarredArgData;
import com.belvalia.bdd.api.android.resource.BDD708MRsc;
import com.belvalia.sft.android.ui.SFTMemberPhotoView;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.BDDCustom722M2ExploreGroupsFragment_;
import com.cydador.acc.android.ui.BDDGetMyInfoTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.ui.dashboard.DashBoardDragFragment_;
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppProxy;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.activityNotification.ActivityNotificationContract;
import com.cydador.bdd.android.ui.activityNotification.BDDCustom754M8Fragment_;
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchRecordActivity;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.UserType;
import com.cydador.bdd.android.util.Utils;
import com.cydador.bdd.android.util.WebViewUtil;
import com.cydador.common.android.widget.PersonalStatusView;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.Views;
import com.solrotor.abs.android.AbsCoreDataPoint;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class BDD754M1DomainSettingsFragment extends AmaFragment<SingleFragmentActivity> {
    /**
     * Only used for debug traces from checkIsGroupOwner and StarTenantTask.
     */
    private static final Logger   logger = LoggerFactory.getLogger(BDD754M1DomainSettingsFragment.class);

    /**
     * Injected collaborators. They are called synchronously from lifecycle callbacks, click
     * handlers and receivers. tenantDao is also used from StarTenantTask.doInBackground.
     */
    protected @Inject
    BuddyAccountManager bam;
    protected @Inject
    SkyMobileSetting setting;
    protected @Inject
    UserExtDao userExtDao;
    /**
     * A GroupDao used at domain level: display data by did, tenant name by tid, my groups in did,
     * and the starred flag.
     */
    protected @Inject
    GroupDao tenantDao;
    protected @Inject
    MemberDao memberDao;
    protected @Inject
    ErrorMessageUtil errorMessageUtil;

    /**
     * Starts as the fragment argument and is also kept in instance state. When it is empty,
     * onCreateView and afterView both replace it with setting.getCurrentDomainId(), so every later
     * use sees a domain id.
     */
    protected @InstanceState
    @FragmentArg
    String did;
    /**
     * initRosterMemberPhoto checks this for null before use, so a layout without this view does
     * not break binding.
     */
    protected @ViewById
    SFTMemberPhotoView photoView;
    protected @ViewById
    View domainId;
    @ViewById
    PersonalStatusView personalStatusView;
    @ViewById
    View basicSettingTopLine, advance, advanceLine;
    /**
     * Most of these labels are filled by initListItemText with the domain naming of the current
     * app type. tvUserGuide is only hidden, never filled.
     */
    @ViewById
    TextView tvUserGuide, inviteTitle, qrCodeText, domainIdText, statisticsText, infoSettingText,
            separatorProfileText, separatorMemberText, manageDomainBindingText, groupSetting,
            leaveGroupText,privacyText,currentPlanText,workPlaceGuideText;
    @ViewById
    LinearLayout payAll;
    @ViewById
    RelativeLayout rlBasicSetting;
    /**
     * Rows and divider lines that initView and initialUIByPermission show or hide. A row and its
     * line are switched together so no stray divider is left.
     */
    @ViewById
    View lineUserPrivacy, lineQRCode, lineDomainId, qrCode, domainBinding, blockMember,
    lineManageDomainBinding, lineJoinInfo,domainSettingUserPrivacyLayout, viewWorkplaceGuide;
    @ViewById
    View lineMarkStarred,domainMarkStarredLayout,lineChatSearch,viewChatSearchLayout;
    @ViewById
    View calendarSubscriptionLayout;
    @ViewById
    View lineInviteMember, inviteNewMember;
    @ViewById
    View manageAdminWarningIcon;
    @ViewById
    CheckBox starredCheckBox;
    /**
     * Payment rows inside payAll. On the work-type app, users who are neither owner nor admin only
     * see the current plan row, because initialUIByPermission hides these six views for them.
     */
    @ViewById
    RelativeLayout purchaseHistory,purchaseHistoryTopLine,billingAddress,billingAddressTopLine,
            creditCard,creditCardTopLine;

    /**
     * Supplies the Domain record for did, whose domainClass and publicTenant drive row visibility
     * and whose data feeds the pay teamNameUsed parameter.
     */
    DomainDao domainDao = DomainDao.INSTANCE;

    /**
     * Null until bindDataToUI runs, and it stays null if the DAO finds no data for did. It is
     * reassigned on every cache update for did, so a handler may see a different value than when
     * its dialog opened.
     */
    private DispGroupData mobDispGroupData = null;
    /**
     * If bam.getUid() is null this keeps its previous value (null on the first bind). A null here
     * makes setPersonalInfo fetch the info remotely.
     */
    private UserExt                               userExt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists. The cache receiver is unregistered in
        // onDetach and onDestroy; the device receiver is unregistered in onDestroy.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
                "ACTION_updateDomainProfile");
        // The two ids passed here are the same two that deviceEventReceiver's switch handles; any
        // other EVENT_ID is ignored there.
        DeviceEventBroadcastUtil.register(getActivity(), deviceEventReceiver, 2906, 19088743);
    }

    /**
     * Order matters. did must be resolved before initView and setActionbar read it, and
     * bindDataToUI runs last because it fills views that the earlier steps have already shown or
     * hidden.
     */
    @AfterViews
    protected void afterView() {
        if (StringUtil.isEmpty(did)) {
            did = setting.getCurrentDomainId();
        }
        initView();
        initListItemText(setting.getDomainNamingByAppType());
        initPersonalStatusView();
        setActionbar();
        bindDataToUI();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // These branches are exclusive because of the else-if. On the work-type app the privacy
        // row and its line are hidden unless setting.isWorkDoDomain(did) is true. On the
        // buddy-type app the user guide, basic setting and workplace guide rows are hidden
        // instead.
        if (AppType.isWorkType(getActivity()) && !setting.isWorkDoDomain(did)) {// Work Do的話也不用隱藏
            domainSettingUserPrivacyLayout.setVisibility(View.GONE);
            Views.setVisible(lineUserPrivacy,View.GONE);
        } else if (AppType.isBuddyType(getActivity())) {
            Views.setVisible(tvUserGuide, View.GONE);
            Views.setVisible(rlBasicSetting, View.GONE);
            Views.setVisible(viewWorkplaceGuide, View.GONE);
            Views.setVisible(basicSettingTopLine, View.GONE);
        }

        // Applies to both app types. For the official domain the chat search row and its line are
        // removed.
        if (!displayChatSearch()) {
            Views.setVisible(lineChatSearch, View.GONE);
            Views.setVisible(viewChatSearchLayout, View.GONE);
        }
    }

    /**
     * Returns false only for the official domain. initView uses it to hide the chat search entry.
     */
    boolean displayChatSearch() {
        // 官方domain不顯示
        return !setting.isOfficialDomain(did);
    }

    private void initPersonalStatusView() {
        personalStatusView.setListener(personalStatusViewListener);
    }

    /**
     * Collects the uid of each member stored under did (used as the tid) in DAO order and hands
     * the list to photoView. A domain with no cached members gives an empty list, not a skipped
     * call.
     */
    protected void initRosterMemberPhoto() {
        if (photoView != null) {
            List<String> uids = new ArrayList<String>();
            List<Member> allMember = memberDao.getAllMemberByTid(did);
            for (Member member : allMember) {
                uids.add(member.uid);
            }
            photoView.initUI(uids);
        }
    }

    /**
     * The layout depends on did, so did must already be set from the fragment argument here; when
     * it is empty, the current domain is used here as well.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId;
        if (StringUtil.isEmpty(did)) {
            did = setting.getCurrentDomainId();
        }
        // The same isOfficialDomain(did) test is repeated later by setActionbar, displayChatSearch
        // and setStarredCheckBox, so the official layout always pairs with the official title and
        // no starred row.
        if (setting.isOfficialDomain(did)) {
            layoutId = R.layout.bdd754m_domain_setting_official;
        } else {
            layoutId = R.layout.bdd754m_domain_setting;
        }

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * With a non-null userExt it renders immediately, together with mobDispGroupData. With null it
     * starts BDDGetMyInfoTask for did and calls itself again with the task's result.
     */
    protected void setPersonalInfo(UserExt userExt){
        if(null == userExt){
            BDDGetMyInfoTask bddGetMyInfoTask = new BDDGetMyInfoTask(getActivity(), did);
            bddGetMyInfoTask.setOnTaskListener(ret -> {
                // The task can finish after the fragment has left its activity; returning here
                // avoids touching personalStatusView without a host.
                if (getActivity() == null) {
                    return;
                }
                setPersonalInfo(ret);
            });

            bddGetMyInfoTask.execute();
        }else{
            personalStatusView.setData(userExt, mobDispGroupData);
        }
    }

    /**
     * Each label is a format string with domainNaming as its argument, so the rows read with the
     * app type's own word for a domain. The workplace guide label instead comes from
     * InfoTypeEnum.InfoDomainSetup.
     */
    protected void initListItemText(String domainNaming) {
        Views.setText(inviteTitle, getString(R.string.bdd_754m_1_separator_manageDomain, domainNaming));
        Views.setText(qrCodeText, getString(R.string.bdd_754m_1_listItem_domainQrCode, domainNaming));

        Views.setText(statisticsText, getString(R.string.bdd_system_common_header_statistics, domainNaming));

        Views.setText(infoSettingText, getString(R.string.bdd_754m_1_listItem_editDomainInfo, domainNaming));
        Views.setText(manageDomainBindingText, getString(R.string.bdd_754m_1_listItem_domainBinding, domainNaming));
        Views.setText(groupSetting, getString(R.string.bdd_754m_1_listItem_activityNotif, domainNaming));
        Views.setText(leaveGroupText, getString(R.string.bdd_754m_1_listItem_leave, domainNaming));
        Views.setText(domainIdText, getString(R.string.bdd_754m_1_listItem_domainId, domainNaming));

        Views.setText(separatorProfileText, getString(R.string.bdd_754m_1_separator_domainProfile, domainNaming));
        Views.setText(separatorMemberText, getString(R.string.bdd_754m_1_separator_member, domainNaming));

        Views.setText(privacyText, getString(R.string.bdd_system_common_header_privacy, domainNaming));
        Views.setText(currentPlanText, getString(R.string.bdd_system_common_listItem_currentPlan, domainNaming));

        //基本網域說明
        Views.setText(workPlaceGuideText, InfoTypeEnum.InfoDomainSetup.toString(getActivity()));
    }


    /**
     * Also called from cacheUpdatedActionReceiver, so the title follows profile changes. The
     * official domain gets the personal settings title; other domains get the domain settings
     * title with the naming. The subtitle is derived from did in both cases.
     */
    private void setActionbar() {
        if (setting.isOfficialDomain(did)) {
            DoBarHelper.setTitle(this, getString(R.string.bdd_754m_1_separator_personalSettings));
        } else {
            DoBarHelper.setTitle(this, getString(R.string.bdd_754m_1_header_domainSettings,setting.getDomainNamingByAppType() ));
        }
        DoBarHelper.setDefaultSubtitle(this, did);
    }

    @Click(value = { R.id.rl_privacy_level })
    void goUserPrivacy() {
        Starter.startBDDCustom706PrivacyFragment(getActivity(), did);
    }

    @Click(value = { R.id.session_calendar_subscription_layout })
    void goCalendarSubscription(){
        Starter.startBDD754M12CalSubscriptionFragment(getActivity(), did, 322);
    }

    /**
     * DashBoardDragFragment_ receives the domain through the "did" key of its argument bundle,
     * hosted in a SingleFragmentActivity_.
     */
    @Click(value = { R.id.domain_setting_custom_dashboard_layout })
    void goCustomDashBoard() {
        Bundle arg = new Bundle();
        arg.putString("did", did);
        SingleFragmentActivity_.intent(getActivity()).fragmentClass(DashBoardDragFragment_.class.getCanonicalName())
                .args(arg).start();
    }

    @Click(value = { R.id.domain_setting_or_activity_notification_layout,
            R.id.domain_setting_guide_activity_notification_layout })
    void goGroupNotification() {
        Starter.startBDDCustom718M1Community(getActivity(), did);
    }



    /**
     * Uses requireActivity, which throws IllegalStateException when the fragment is detached,
     * where most other handlers pass getActivity through. did is passed for both id parameters.
     */
    @Click(value = { R.id.session_chat_search_layout, R.id.set_chat_search_layout })
    void goChatSearch() {
        BDD749M4ChatSearchRecordActivity.start(requireActivity(), did, did, false, "", true, true);
    }

    @Click(value = { R.id.domain_setting_member_join_info_layout, R.id.domain_setting_guide_member_join_info_layout })
    void goMemberJoinInfo() {
        Starter.startBDDMemberJoinInfo(getActivity(), did);
    }

    @Click(value = { R.id.session_statistics_layout })
    void goStatistics() {
        Starter.startDashboardStatisticsList(getActivity(), did);
    }

    @Click(value = { R.id.session_info_setting_layout })
    void goInfoSetting() {
        Starter.startTenantInfoPreview(getActivity(), did);
    }

    /**
     * The binding screen needs the group user type and tenant name, so the click is ignored until
     * mobDispGroupData has loaded.
     */
    @Click(value = { R.id.session_domain_binding_layout, R.id.domain_setting_guide_domain_binding_layout })
    void goDomainBinding() {
        if (mobDispGroupData != null) {
            Starter.startBDDDomainBinding(getActivity(), did, mobDispGroupData.getGroupUserType(), mobDispGroupData.getTenantName());
        }
    }

    /**
     * The work-type app opens its invite screen directly. The buddy-type app runs
     * OpenInviteViaOtherAppProxy and passes its task to manageAsyncTask. Any other app type does
     * nothing.
     */
    @Click(value = {  R.id.domain_setting_invite_member_layout })
    void goInviteMember() {
        if (AppType.isWorkType(getActivity())) {
            Starter.startBDD757M1DomainInvite(getActivity(), did);
        } else if (AppType.isBuddyType(getActivity())) {
            OpenInviteViaOtherAppProxy openInviteViaOtherAppProxy = new OpenInviteViaOtherAppProxy(getActivity(), BDD757MActionEnum.Public, AbsCoreDataPoint.FromEnum101A.InviteMembers);
            openInviteViaOtherAppProxy.execute();
            manageAsyncTask(openInviteViaOtherAppProxy.getTask());
        }
    }

    @Click(value = {R.id.domain_setting_to_groups_layout})
    void goPublicGroup() {
        SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom722M2ExploreGroupsFragment_.class.getCanonicalName()).displayEventCenterOption(true).start();
    }

    @Click(value = { R.id.session_roster_layout, R.id.domain_setting_guide_invite_member_layout })
    void goRoster() {
        Starter.startRosterPage(getActivity(), did, did);
    }

    @Click(value = { R.id.session_mange_app_layout })
    void goManageApp(){
        // The tool store receives the whole display data plus an owner-or-admin flag computed from
        // the same user type.
        if (mobDispGroupData != null) {
            Starter.startBDD765MToolStoreFragment(getActivity(), mobDispGroupData, did, UserType.identifyOwnerAdmin(mobDispGroupData.getGroupUserType()));
        }
    }

    @Click(value = { R.id.domain_setting_blocked_member_layout, R.id.domain_setting_guide_blocked_member_layout })
    void goBlockedMember() {
        Starter.startBDDCustom744M1Fragment(getActivity(), did);
    }

    @Click(value = { R.id.session_activity_notification_layout })
    void goActivityNotification() {
        // The tenant name is looked up fresh by tid rather than taken from mobDispGroupData. It is
        // packed with did into a ViewState that BDDCustom754M8Fragment_ reads from its generated
        // argument bundle.
        if (mobDispGroupData != null) {
            String tenantName = tenantDao.getTenantName(mobDispGroupData.getTid());
            ActivityNotificationContract.ViewState arg = new ActivityNotificationContract.ViewState(did, tenantName);

            Bundle args = BDDCustom754M8Fragment_.builder().viewState(arg).args();

            SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDDCustom754M8Fragment_.class.getCanonicalName()).args(args).start();
        }
    }

    @Click(value = { R.id.session_domain_id_layout})
    void goDomainId() {
        Starter.startBDDCustom766M1DomainIdInfo(getActivity(), did);
    }

    @Click(value = { R.id.session_domain_qr_code_layout })
    void goInviteQRCode() {
        // The guard ties the QR screen to loaded group data even though only did is passed.
        if (mobDispGroupData != null) {
            Starter.startDomainQRCode(getActivity(), did);
        }
    }

    @Click(value = { R.id.domain_manager_map_layout })
    void goManagerAdmin(){
        Starter.startBDDCustom726M1(getActivity(),did,mobDispGroupData, did);
    }

    @Click(value = { R.id.domain_privacy_layout })
    void goSetPrivacy(){
        Starter.startBDD754M6DomainSetPrivacy(getActivity(),did,did);
    }

    @Click(value = { R.id.domain_advance_layout })
    void goAdvance(){
        // The advanced screen takes both the user type and the tenant name from the loaded data,
        // so nothing happens before it loads.
        if (null != mobDispGroupData){
            Starter.startBDDAdvance(getActivity(),did,did,
                    mobDispGroupData.getGroupUserType(),mobDispGroupData.getTenantName(),mobDispGroupData);
        }
    }

    //離開網域
    @Click(value = { R.id.session_leave_group_layout })
    void goLeaveGroup() {
        // Decision tree. An owner who is the last member (getNumOfMembers() == 1) is offered
        // deleting the domain. An owner with, for example, 5 members gets the leave dialog, which
        // leads to a handover. A non-owner who owns any group in the domain gets error 162. Anyone
        // else goes straight to LeaveDomainVerificationDialog.
        if (mobDispGroupData == null) {
            return;
        }
        if (UserType.identifyOwner(mobDispGroupData.getGroupUserType())) {// owner 需判斷網域人數
            if (mobDispGroupData.getNumOfMembers() == 1) {// 最後一個人
                showLeaveConfirmDialog();
            } else {
                showLeaveDomainDialog();
            }
        } else {
            if (checkIsGroupOwner()) {// 檢查是否為網域內群組的擁有者
                showChangeGroupOwnerDialog();
            } else {
                new LeaveDomainVerificationDialog(this, mobDispGroupData).start();
            }
        }
    }

    /**
     * 跳轉current_plan
     */
    @Click(value = { R.id.session_pay_current_plan_layout})
    void payCurrentPlanOnClick() {
        // The URL is the whole prefix text, query parameters included, followed by the
        // current-plan postfix from WebViewUtil. If the concatenation is malformed, the stack
        // trace is printed and the web view is started with a null URL.
        Uri payPrefixBasic = getPayPreFixUri();
        URL currentPlanUrl = null;
        try {
            currentPlanUrl = new URL(payPrefixBasic.toString() + WebViewUtil.INSTANCE.getPAY_BASE_current_plan_postFix_URL());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Starter.startWebViewFragment(getActivity(), getString(R.string.bdd_system_common_listItem_currentPlan,setting.getDomainNamingByAppType()), currentPlanUrl);
    }

    /**
     * 跳轉purchase_history_layout
     */
    @Click(value = { R.id.session_pay_on_purchase_history_layout})
    void payOnPurchaseHistoryClick() {
        // Same construction as the current plan row, with the purchase history postfix and title.
        Uri payPrefixBasic = getPayPreFixUri();
        URL purchaseHistoryUri = null;
        try {
            purchaseHistoryUri = new URL(payPrefixBasic.toString() + WebViewUtil.INSTANCE.getPAY_BASE_purchase_history_postFix_URL());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Starter.startWebViewFragment(getActivity(), getString(R.string.bdd_system_common_listItem_purchaseRecord), purchaseHistoryUri);
    }

    @Click(value = {R.id.session_pay_billing_address_layout})
    void payBillingAddressOnClick(){
        // Same construction as the current plan row, with the billing postfix and billing info
        // title.
        Uri payPrefixBasic = getPayPreFixUri();
        URL billingUri = null;
        try {
            billingUri = new URL(payPrefixBasic.toString() + WebViewUtil.INSTANCE.getPAY_BASE_billing_postFix_URL());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        Starter.startWebViewFragment(getActivity(), getString(R.string.bdd_system_common_listItem_billingInfo), billingUri);
    }

    @Click(value = {R.id.session_pay_credit_card_layout})
    void payCreditCardOnClick(){
        // Same construction as the current plan row, with the credit card postfix and title.
        Uri payPrefixBasic = getPayPreFixUri();
        URL creditCardUri = null;
        try {
            creditCardUri = new URL(payPrefixBasic.toString() + WebViewUtil.INSTANCE.getPAY_BASE_credit_card_postFix_URL());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        Starter.startWebViewFragment(getActivity(), getString(R.string.bdd_system_common_listItem_creditCardInfo), creditCardUri);
    }

    /**
     * With no id given, AndroidAnnotations derives the clicked view's id from the method name.
     */
    @Click
    void basicSettingOnClick(){
        Starter.openPdfByInfoType(getActivity(), Utils.getInfoTypeUrl(InfoTypeEnum.DocsQuickStartSettings));
    }

    @Click
    void workplaceGuideClick(){
        // Opens the domain setup guide in the in-app web view, titled with the same text
        // initListItemText puts on the workplace guide row.
        Starter.startWebViewFragment(getActivity(), InfoTypeEnum.InfoDomainSetup.toString(getActivity()),
                Utils.getInfoTypeUrl(InfoTypeEnum.InfoDomainSetup));
    }

    private Uri getPayPreFixUri() {
        // Uri.Builder percent-encodes each appended key and value. The parameters come in a fixed
        // order, so did "d1" for an owner gives a query starting with tenantId=d1 and containing
        // userType=Owner before sessionId. getUserType reads mobDispGroupData, so this needs the
        // group data to be loaded.
        Uri.Builder basicBuilder = Uri.parse(WebViewUtil.INSTANCE.getPAY_BASE_Prefix_URL())
                .buildUpon();
        Uri payPrefixBasic = basicBuilder.appendQueryParameter("tenantId", did)
                .appendQueryParameter("svrVersionNo", WebViewUtil.INSTANCE.getPaySvrVersionNo(requireActivity()))
                .appendQueryParameter("teamNameUsed", WebViewUtil.INSTANCE.getPayTeamNameUsed(domainDao.queryDomainByDid(did)))
                .appendQueryParameter("maxFileSize", WebViewUtil.INSTANCE.getPayMaxFileSize())
                .appendQueryParameter("portalUrl", WebViewUtil.INSTANCE.getPAY_BASE_PORTAL_URI())
                .appendQueryParameter("brandName", WebViewUtil.INSTANCE.getPayBrandName())
                .appendQueryParameter("userLang", WebViewUtil.INSTANCE.getPayUserLang())
                .appendQueryParameter("testUser", WebViewUtil.INSTANCE.getTestUser())
                .appendQueryParameter("userType", getUserType())
                .appendQueryParameter("sessionId", WebViewUtil.INSTANCE.getPaySessionID())
                .build();
        return payPrefixBasic;
    }

    /**
     * 取得userType, 給pay使用
     */
    private String getUserType() {
        // The owner test runs first, so a user type that passes both identifyOwner and
        // identifyAdmin is reported as "Owner". Anything that passes neither is reported as
        // "Member".
        if (UserType.identifyOwner(mobDispGroupData.getGroupUserType())) {
            return "Owner";
        } else if (UserType.identifyAdmin(mobDispGroupData.getGroupUserType())) {
            return "Admin";
        } else {
            return "Member";
        }
    }

    private void showLeaveConfirmDialog() {
        // Shown only to an owner who is the sole member. Cancel just dismisses; delete starts
        // DeleteGroupVerificationDialog with the current group data and then dismisses.
        final DialogHelper dh = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                getString(R.string.bdd_754m_0_ppContent_lastMemberDelete, setting.getLowerDomainNamingByAppType()));
        dh.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_delete)});
        dh.setButtonListeners(v -> dh.dismiss(), v -> {
            new DeleteGroupVerificationDialog(BDD754M1DomainSettingsFragment.this, mobDispGroupData).start();
            dh.dismiss();
        });
        dh.show();
    }

    private void showLeaveDomainDialog() {
        final DialogHelper dh = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                getString(R.string.bdd_754m_1_ppContent_leaveConfirm, setting.getLowerDomainNamingByAppType()));
        dh.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_leave)});
        // mobDispGroupData is checked again because a cache update can replace it while the dialog
        // is open. An owner is routed to the handover dialog instead of leaving directly.
        dh.setButtonListeners(v -> dh.dismiss(), v -> {
            if (mobDispGroupData != null && UserType.identifyOwner(mobDispGroupData.getGroupUserType())) {
                showHandoverDialog();
            } else {
                if (mobDispGroupData != null) {
                    new LeaveDomainVerificationDialog(BDD754M1DomainSettingsFragment.this, mobDispGroupData).start();
                }
            }
            dh.dismiss();
        });
        dh.show();
    }

    private void showChangeGroupOwnerDialog() {
        // Reports client error code 162 through ErrorMessageUtil, with the lower-case domain
        // naming as its only format argument.
        errorMessageUtil.showMessageByClientErrorCode(this.getActivity(), 162, new String[]{setting.getLowerDomainNamingByAppType()});
    }

    /**
     * Returns true as soon as any of my groups in did has an owner user type. A null list gives
     * false, and an SQLException is logged at debug level and also gives false.
     */
    private boolean checkIsGroupOwner() {
        try {
            List<Group> groupList = tenantDao.queryMyGroupForAll(did);
            if (groupList != null) {
                for (Group group : groupList) {
                    if (UserType.identifyOwner(group.groupUserType))
                        return true;
                }
            }
        } catch (SQLException e) {
            logger.debug("queryMyGroupByDid failed");
        }
        return false;
    }

    private CompoundButton.OnCheckedChangeListener starredCheckBoxOnCheckedChangeListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            FragmentActivity activity = getActivity();
            // For the official domain did itself is starred; otherwise the tid comes from the
            // group data. setStarredCheckBox only enables the box when that data exists, and it
            // hides the row for the official domain. b is the new checked state sent to the
            // server.
            String tid = setting.isOfficialDomain(did) ? did : mobDispGroupData.getTid();
            new StarTenantTask(activity, tid, b).execute();
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
    }

    /**
     * Not an override; it forwards to the host activity's back handling only while the fragment is
     * attached.
     */
    protected void onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void showHandoverDialog() {
        final DialogHelper dh = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null, getString(R.string.bdd_754m_1_ppContent_domainOwnerLeaveDomain, setting.getLowerDomainNamingByAppType(),setting.getDomainNamingByAppType()));
        dh.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_711m_1_btn_change)});
        // The confirm button opens BDDCustom711M1 for did with an empty string as its last
        // argument, then dismisses the dialog.
        dh.setButtonListeners(v -> dh.dismiss(), v -> {
            Starter.startBDDCustom711M1(getActivity(), did, "");
            dh.dismiss();
        });
        dh.show();
    }

    /**
     * 依使用者權限初始化UI
     */
    private void initialUIByPermission() {
        Domain domain = domainDao.queryDomainByDid(did);
        // Only reached through setGroupInfo, which has already returned when mobDispGroupData is
        // null, so it is dereferenced here without a check.
        boolean bIsOwnerAdmin = UserType.identifyOwnerAdmin(mobDispGroupData.getGroupUserType());

        // Example: a member whose whoCanInvite setting allows inviting gets true here, but a
        // domain whose domainClass is Super is forced back to false, hiding the QR code and invite
        // rows.
        boolean bIsCanInvite = UserType.identifyCanInvite(mobDispGroupData.getWhoCanInvite(), mobDispGroupData.getGroupUserType());
        // Super網域不開放邀請
        if (domain != null && DomainClassEnum.Super.equals(domain.domainClass)){
            bIsCanInvite = false;
        }
        boolean bIsOwner = UserType.identifyOwner(mobDispGroupData.getGroupUserType());

        //公開網域
        boolean publicTenant = false;
        if (domain != null) {
            publicTenant = domain.publicTenant;
        }

        // Domain binding is shown on every app type except the buddy type.
        UiUtils.setVisibility(AppType.isBuddyType(getActivity()) ? View.GONE : View.VISIBLE,
                domainBinding, lineManageDomainBinding);

        UiUtils.setVisibility(bIsCanInvite ? View.VISIBLE : View.GONE,
                qrCode, lineQRCode, inviteNewMember, lineInviteMember);

        // Join info and blocked members are shown only to owners or admins; the advanced row and
        // its line only to owners.
        UiUtils.setVisibility(bIsOwnerAdmin ? View.VISIBLE : View.GONE, lineJoinInfo, blockMember);

        UiUtils.setVisibility(bIsOwner ? View.VISIBLE : View.GONE, advance);
        UiUtils.setVisibility(bIsOwner ? View.VISIBLE : View.GONE, advanceLine);

        //在buddy上公開網域才有
        UiUtils.setVisibility(AppType.isBuddyType(getActivity()) && publicTenant ? View.VISIBLE : View.GONE,
                domainId, lineDomainId);

        // payAll is shown only on the work-type app. The current plan row inside it stays visible
        // for every role, while the other three rows and their lines are hidden unless the user is
        // owner or admin.
        if (AppType.isWorkType(requireActivity())) {
            payAll.setVisibility(View.VISIBLE);
            if (!bIsOwnerAdmin) {
                purchaseHistoryTopLine.setVisibility(View.GONE);
                purchaseHistory.setVisibility(View.GONE);
                billingAddressTopLine.setVisibility(View.GONE);
                billingAddress.setVisibility(View.GONE);
                creditCardTopLine.setVisibility(View.GONE);
                creditCard.setVisibility(View.GONE);
            }
        } else {
            payAll.setVisibility(View.GONE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
        // The device receiver is unregistered through the activity only while one is still
        // attached; the cache receiver goes through CacheUpdatedActionHelper.
        Activity activity = getActivity();
        if (activity != null) {
            activity.unregisterReceiver(deviceEventReceiver);
        }
    }

    private BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts carrying an action and an EXTRA_did are considered, and only one
            // equal to this screen's did rebinds the title and data. Updates for other domains are
            // ignored.
            if (intent != null && intent.getAction() != null && intent.hasExtra("EXTRA_did")) {
                if (did.equals(intent.getStringExtra("EXTRA_did"))) {
                    setActionbar();
                    bindDataToUI();
                }
            }
        }
    };

    private void bindDataToUI() {
        // The two records are loaded first because every following step reads mobDispGroupData or
        // userExt. The steps run in full on each cache update, not only on the first bind.
        mobDispGroupData = tenantDao.queryMyDispGroupData(did);
        if (bam.getUid() != null) {
            userExt = userExtDao.queryByUidDid(bam.getUid(), did);
        }

        initRosterMemberPhoto();
        initManageAdminUI();
        setGroupInfo();
        setPersonalInfo(userExt);
        setStarredCheckBox();
    }

    protected void initManageAdminUI() {
        // The icon may be absent from the inflated layout, so it is only updated when bound.
        if (manageAdminWarningIcon != null) {
            manageAdminWarningIcon.setVisibility(isShowManageAdminWarning() ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isShowManageAdminWarning() {
        if (null == mobDispGroupData) {
            return false;
        }
        // Example: an owner in a domain with no admins counts 1 owner or admin, so the warning
        // shows. With one admin added the count is 2 and it hides. Non-owners never see it.
        if (UserType.identifyOwner(mobDispGroupData.getGroupUserType())) {
            int ownerAdminsCount = memberDao.getOwnerAdminsCountFromGroup(did);
            if (ownerAdminsCount <= 1) {
                return true;
            }
        }
        return false;
    }

    protected void setGroupInfo() {
        // Without group data the permission-based visibility is skipped, and rows keep the
        // visibility set by the layout and initView.
        if (mobDispGroupData == null) {
            return;
        }
        initialUIByPermission();

    }

    private void setStarredCheckBox() {
        starredCheckBox.setOnCheckedChangeListener(null);
        if (!setting.isOfficialDomain(did)) {
            if (mobDispGroupData != null) {
                starredCheckBox.setChecked(mobDispGroupData.isStarred());
            }
            // The box stays visible but disabled while the group data is missing, because its
            // listener needs mobDispGroupData.getTid() for non-official domains.
            starredCheckBox.setEnabled(mobDispGroupData != null);
            domainMarkStarredLayout.setVisibility(View.VISIBLE);
            lineMarkStarred.setVisibility(View.VISIBLE);
        } else {
            domainMarkStarredLayout.setVisibility(View.GONE);
            lineMarkStarred.setVisibility(View.GONE);
        }
        // The listener is attached after setChecked, so restoring the saved state on bind does not
        // send a star request; every bind detaches the listener first and attaches it again here.
        starredCheckBox.setOnCheckedChangeListener(starredCheckBoxOnCheckedChangeListener);
    }

    private final BroadcastReceiver deviceEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts can arrive while the activity is finishing or already destroyed; they are
            // dropped then, so no views of a closing screen are touched.
            if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return; // 避免頁面已結束

            // EVENT_ID defaults to 0 when absent, which falls into the default branch and is
            // ignored.
            final int eventId = intent.getIntExtra("EVENT_ID", 0);

            switch (eventId) {
                case 2906:
                    // Re-renders from the stored userExt. When that is null this triggers a fresh
                    // BDDGetMyInfoTask fetch.
                    setPersonalInfo(userExt);
                    break;
                case 19088743:
                    // The name arrives as a Serializable extra and is cast to String; a missing
                    // extra leaves the shown name unchanged.
                    String userName = (String) intent.getSerializableExtra("NOTIFY_STRING");
                    if (userName != null) {
                        personalStatusView.updateUserName(userName);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 點擊個人資訊時開啟我的資訊頁
     */
    private PersonalStatusView.Listener personalStatusViewListener = new PersonalStatusView.Listener() {

        @Override
        public void onPersonalLayoutClicked() {
            Starter.startBDD700M1MyInfo(getActivity(), did);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the new starred state for one tid to the server and, only on success, writes it into
     * the local cache through tenantDao. A failed REST result is passed to cancelOnException
     * instead of touching the cache.
     */
    private class StarTenantTask extends LongTermAsyncTask<Void, Void, Void> {

        private TenantUserMapExtSetStarredArgData args;

        /**
         * The request arguments are fixed at construction, so each toggle of the checkbox creates
         * its own task carrying that tid and state.
         */
        private StarTenantTask(Context context, String tid, boolean starred) {
            super(context);
            this.args = new TenantUserMapExtSetStarredArgData();
            args.tid = tid;
            args.starred = starred;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                logger.debug(String.format("starred tenant[%1$s, %2$s]", args.tid, args.starred));
                Ids ids = new Ids().did(getCurrentDid());
                RestResult<Object> result = RestRscHolder.getObjectMap(BDD708MRsc.class).setStarredSync(args, ids);
                if (result.isSuccess()) {
                    // starTenant's return is compared with 1 only to decide whether to log the
                    // update; other counts are silently accepted.
                    if (BDD754M1DomainSettingsFragment.this.tenantDao.starTenant(args.tid, args.starred) == 1) {
                        logger.debug(String.format("starred tenant[%1$s, %2$s] updated", args.tid, args.starred));
                    }
                } else {
                    cancelOnException(result.getRestException());
                }
                return null;
            } catch (SQLException e1) {
                // An SQLException from the local cache update is rethrown unchecked, so it
                // surfaces on the background thread rather than being swallowed.
                throw new RuntimeException(e1);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Shows the generic success toast from onPostExecute, without tracking, after the
            // background work returns.
            MessageUtil.showToastNoTrack(this.getContext(), R.string.bdd_system_common_msg_successful);
        }
    }
}
