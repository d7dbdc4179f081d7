/*
 * Builds a list of ways to share an invitation (messaging apps, SMS, email and copy-link) and
 * sends the invite through whichever entry the user taps. The list is built once the view is
 * ready: the platform is asked which activities accept a plain-text ACTION_SEND, known apps are
 * picked out of that result, and the app's own SMS, email and copy-link screens are resolved by
 * explicit intent. The entry order depends on the SIM card's country. On a tap, the chosen entry's
 * activity name or package decides the route: a helper for SMS or email, a WeChatClient share, or
 * an explicit ACTION_SEND intent for any other entry. The fragment arguments supply the text,
 * link, domain id and action type that shape each message.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.MobileContactData;
import com.belvalia.bdd.wxapi.WeChatClient;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.invitefriend.InviteCopyLinkActivity_;
import com.cydador.acc.android.ui.invitefriend.InviteEmailActivity_;
import com.cydador.acc.android.ui.invitefriend.InvitePhoneActivity_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.MobileUtil;
import com.cydador.common.android.widget.PageGuideUtil;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.ui.AmaActivity;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.CountryUtils;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.ContactRequestType;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.solrotor.abs.android.AbsCoreDataPoint;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for the invite-via-other-app screen; subclasses supply only the action bar title,
 * the header description and the copy-link label. It is its own list click listener and, when
 * hosted by a SingleFragmentActivity, also its back-press handler.
 */
public abstract class AbstractBDD757M7InviteViaOtherAppFragment extends AmaFragment<AmaActivity> implements AdapterView.OnItemClickListener, SingleFragmentActivity.onFragBackPressed {
    /**
     * Holds the share entries; an optional header view sits above them, so list positions are
     * offset from adapter indexes by the header count.
     */
    @ViewById
    protected ListView mContactsList;

    /**
     * 各種所需的Bean
     */
    @Bean
    protected SkyMobileSetting settings;

    @SystemService
    protected LayoutInflater mInflater;

    @Bean
    protected ContactsUtil contactsUtil;

    @Bean
    protected BDD757MsgUtil bdd757MsgUtil;

    @Bean
    protected BuddyAccountManager bam;

    /**
     * Receives the built ResolveInfoItem list through setListFG and maps a tapped index back to
     * its item through getResolveInfo.
     */
    @Bean
    protected BDD757M7InviteViaAppAdapter mInviteContactsAdapter;

    /**
     * Fragment所需的欄位
     */
    @FragmentArg
    protected String did;

    /**
     * Sent as the first argument of sendSms when not null (an empty string otherwise), and used as
     * the email subject argument only when actionType is EMAIL.
     */
    @FragmentArg
    protected String content;   // 邀請文字

    /**
     * When actionType is DOMAIN_URL this link is the whole message for SMS, email and the generic
     * share intent.
     */
    @FragmentArg
    protected String inviteLink;        // 邀請連結, 也會貼在 Email / 訊息中.

    /**
     * Chooses the message shape: DOMAIN_URL sends the link alone, Public in a work-type app adds a
     * contacts permission check before email, and PHONE or EMAIL pick the back-press tracking
     * action.
     */
    @FragmentArg
    protected BDD757MActionEnum actionType;

    /**
     * Passed to every tracking call from a tap; NewDomainFlow also makes back go to the global
     * home instead of finishing the activity.
     */
    @FragmentArg
    protected AbsCoreDataPoint.FromEnum101A from = AbsCoreDataPoint.FromEnum101A.None;


    /**
     * When true, afterDataReady adds a non-selectable header showing getDescription() above the
     * entries.
     */
    @FragmentArg
    protected boolean showDescription=true ;

    /**
     * Created on the first WeChat tap and reused for later taps while this fragment lives.
     */
    private WeChatClient weChatClient;

    /**
     * Used to look up the current domain's domainEmail for the email filter check and the warning
     * dialog text.
     */
    DomainDao domainDao = DomainDao.INSTANCE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment machinery attaches the
        // returned view.
        return inflater.inflate(R.layout.invite_friend_fragment, container, false);
    }

    /**
     * Sets the action bar title only when the activity has an action bar, then fills the list
     * through afterDataReady.
     */
    protected void initView() {
        ActionBar b = getActivity().getActionBar();
        if(b != null) {
            b.setTitle(getTitle());
        }

        View customView = mInflater.inflate(R.layout.tab_text_indicator,null);
        TextView textView = (TextView) customView.findViewById(R.id.indicator_text);
        textView.setTextColor(getResources().getColorStateList(R.color.bdd_732m_tab_text));

        afterDataReady();
    }

    /**
     * The header is added before setAdapter, which ListView requires on older platform versions;
     * passing false as isSelectable keeps header taps from counting as entries.
     */
    private void afterDataReady(){
        if(showDescription) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View headerView = inflater.inflate(R.layout.invite_friend_header, null);
            TextView description = (TextView) headerView.findViewById(R.id.description);
            description.setText(getDescription());
            mContactsList.addHeaderView(headerView, null, false);
        }
        mContactsList.setAdapter(mInviteContactsAdapter);
        mContactsList.setOnItemClickListener(this);
        prepareContactsListData();
    }

    /**
     * Returns without touching the adapter when the fragment is detached, since the package
     * manager and SIM queries need an Activity.
     */
    protected void prepareContactsListData(){
        Activity activity = getActivity();
        if(activity == null){
            //Activity is not ready
            return ;
        }

        PackageManager pm = activity.getPackageManager();

        List<ResolveInfoItem> toQueryResolveInfos = new ArrayList<ResolveInfoItem>();

        // Only activities that accept plain text through ACTION_SEND are candidates for the app
        // entries found by package name.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");

        setInviteAppList(pm, toQueryResolveInfos, intent);

        mInviteContactsAdapter.setListFG(toQueryResolveInfos);
    }

    /**
     * Appends entries to toQueryResolveInfos in a fixed order chosen by the SIM country; any app
     * or screen that cannot be resolved is skipped, so the list may be shorter, and copy-link is
     * the last entry in every branch.
     */
    private void setInviteAppList(PackageManager pm,
                                  List<ResolveInfoItem> toQueryResolveInfos,
                                  Intent intent) {
        List<ResolveInfo> allResolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String simCountry = CountryUtils.getSimCardCountryIso(getActivity());
        // Example: SIM country "TW" (case ignored) gives findLineApp, SMS, email, findWeChatApp,
        // findWhatsAppApp, findFacebookApp, then copy link; "cn" or "hk" move findWeChatApp first;
        // any other country puts findWhatsAppApp first.
        if(simCountry.equalsIgnoreCase("tw")) {
            ResolveInfoItem lineItem = findLineApp(allResolveInfos);
            if (lineItem != null) {
                toQueryResolveInfos.add(lineItem);
            }

            findSMS(pm, toQueryResolveInfos);

            // The email entry is offered only when MobileUtil reports an email app on the device,
            // even though the entry itself opens the app's own email screen.
            if (MobileUtil.isMobileInstalledEmailApp(getActivity())) {
                findEmail(pm, toQueryResolveInfos);
            }

            ResolveInfoItem weChatItem = findWeChatApp(allResolveInfos);
            if (weChatItem != null) {
                toQueryResolveInfos.add(weChatItem);
            }

            ResolveInfoItem whatsAppApp = findWhatsAppApp(allResolveInfos);
            if (whatsAppApp != null) {
                toQueryResolveInfos.add(whatsAppApp);
            }

            ResolveInfoItem facebook = findFacebookApp(allResolveInfos);
            if (facebook != null) {
                toQueryResolveInfos.add(facebook);
            }

            findCopyLink(pm, toQueryResolveInfos);

        }else if(simCountry.equalsIgnoreCase("cn") || simCountry.equalsIgnoreCase("hk")){
            //wechat first
            ResolveInfoItem weChatItem = findWeChatApp(allResolveInfos);
            if (weChatItem != null) {
                toQueryResolveInfos.add(weChatItem);
            }

            findSMS(pm, toQueryResolveInfos);

            if (MobileUtil.isMobileInstalledEmailApp(getActivity())) {
                findEmail(pm, toQueryResolveInfos);
            }

            ResolveInfoItem lineItem = findLineApp(allResolveInfos);
            if (lineItem != null) {
                toQueryResolveInfos.add(lineItem);
            }

            ResolveInfoItem whatsAppApp = findWhatsAppApp(allResolveInfos);
            if (whatsAppApp != null) {
                toQueryResolveInfos.add(whatsAppApp);
            }

            ResolveInfoItem facebook = findFacebookApp(allResolveInfos);
            if (facebook != null) {
                toQueryResolveInfos.add(facebook);
            }

            findCopyLink(pm, toQueryResolveInfos);

        }else {

            ResolveInfoItem whatsAppApp = findWhatsAppApp(allResolveInfos);
            if (whatsAppApp != null) {
                toQueryResolveInfos.add(whatsAppApp);
            }

            findSMS(pm, toQueryResolveInfos);

            if (MobileUtil.isMobileInstalledEmailApp(getActivity())) {
                findEmail(pm, toQueryResolveInfos);
            }

            ResolveInfoItem weChatItem = findWeChatApp(allResolveInfos);
            if (weChatItem != null) {
                toQueryResolveInfos.add(weChatItem);
            }


            ResolveInfoItem lineItem = findLineApp(allResolveInfos);
            if (lineItem != null) {
                toQueryResolveInfos.add(lineItem);
            }

            ResolveInfoItem facebook = findFacebookApp(allResolveInfos);
            if (facebook != null) {
                toQueryResolveInfos.add(facebook);
            }
            findCopyLink(pm, toQueryResolveInfos);
        }
    }

    /**
     * Resolves the explicit intent for the app's copy-link screen and adds the first match,
     * labelled by the subclass through getCopyLinkTitle.
     */
    private void findCopyLink(PackageManager pm, List<ResolveInfoItem> toQueryResolveInfos) {
        Intent copyLinkIntent = new Intent(getActivity(), InviteCopyLinkActivity_.class);
        List<ResolveInfo> cpyLinkRi = pm.queryIntentActivities(copyLinkIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (cpyLinkRi.size() > 0) {
            ResolveInfo ri = cpyLinkRi.get(0);
            ResolveInfoItem item = new ResolveInfoItem(ri, R.drawable.ic_bdd732m_invite_link, getCopyLinkTitle());
            toQueryResolveInfos.add(item);
        }
    }

    /**
     * Adds the app's own phone-invite screen as the SMS entry; it is matched on tap by the
     * InvitePhoneActivity_ name suffix.
     */
    private void findSMS(PackageManager pm, List<ResolveInfoItem> toQueryResolveInfos) {
        // SMS is only offered when a SIM card is present
        if(hasSimCard()==false){
            return;
        }

        Intent smsIntent = new Intent(getActivity(), InvitePhoneActivity_.class);
        List<ResolveInfo> smsRi = pm.queryIntentActivities(smsIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (smsRi.size() > 0) {
            ResolveInfo ri = smsRi.get(0);

            ResolveInfoItem item = new ResolveInfoItem(ri, R.drawable.ic_bdd732m_sms);
            toQueryResolveInfos.add(item);
        }
    }

    /**
     * Treats every SIM state except unknown and absent as present, so a locked SIM (PIN or PUK
     * required) still counts; a missing telephony service counts as no SIM.
     */
    private boolean hasSimCard() {
        TelephonyManager mTelephonyManager = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        if(null == mTelephonyManager) {
            return false;
        } else {
            int simState = mTelephonyManager.getSimState();
            return simState != TelephonyManager.SIM_STATE_UNKNOWN && simState != TelephonyManager.SIM_STATE_ABSENT;
        }
    }

    /**
     * Adds the app's own email-invite screen; onItemClick matches it by the InviteEmailActivity_
     * suffix and hands the send to the message helper.
     */
    private void findEmail(PackageManager pm, List<ResolveInfoItem> toQueryResolveInfos) {
        Intent emailIntent = new Intent(getActivity(), InviteEmailActivity_.class);
        List<ResolveInfo> emailRi = pm.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (emailRi.size() > 0) {
            ResolveInfo ri = emailRi.get(0);

            ResolveInfoItem item = new ResolveInfoItem(ri, R.drawable.ic_bdd732m_email);
            toQueryResolveInfos.add(item);
        }
    }

    /**
     * Returns the first ACTION_SEND candidate whose package matches exactly, or null when none
     * does; the item carries no label, so appName stays null.
     */
    public ResolveInfoItem findLineApp(List<ResolveInfo> pm) {
        for ( ResolveInfo ri : pm ) {
            if ( "jp.naver.line.android".equals(ri.activityInfo.packageName) ) {
                return new ResolveInfoItem(ri, R.drawable.ic_bdd732m_line);
            }
        }
        return null;
    }

    /**
     * Same exact-package scan as findLineApp, but the item also carries a label from a string
     * resource.
     */
    public ResolveInfoItem findFacebookApp(List<ResolveInfo> pm) {
        for ( ResolveInfo ri : pm ) {
            if ( "com.facebook.orca".equals(ri.activityInfo.packageName) ) {
                return new ResolveInfoItem(ri, R.drawable.ic_bdd732m_fb,
                        getString(R.string.bdd_system_common_listItem_facebook));
            }
        }
        return null;
    }

    /**
     * First exact package match, with no label; null when the app does not handle the plain-text
     * share.
     */
    public ResolveInfoItem findWhatsAppApp(List<ResolveInfo> pm) {
        for ( ResolveInfo ri : pm ) {
            if ( "com.whatsapp".equals(ri.activityInfo.packageName) ) {
                return new ResolveInfoItem(ri,R.drawable.ic_bdd732m_whatsapp);
            }
        }
        return null;
    }

    /**
     * The labelled item found here is routed on tap to WeChatClient only when its activity is the
     * ShareImgUI class; other activities from this package fall through to the generic share
     * intent.
     */
    public ResolveInfoItem findWeChatApp(List<ResolveInfo> pm) {
        for ( ResolveInfo ri : pm ) {
            if ( "com.tencent.mm".equals(ri.activityInfo.packageName) ) {
                return new ResolveInfoItem(ri, R.drawable.ic_bdd732m_wechat,
                        getString(R.string.bdd_system_common_listItem_weChat));
            }
        }
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Back-press handling is registered only with a SingleFragmentActivity host; with other
        // hosts onBackPressed is not wired here.
        if (activity instanceof SingleFragmentActivity) {
            SingleFragmentActivity singleFrag = (SingleFragmentActivity) activity;
            singleFrag.setOnFragBackPressed(this);
        }
    }

    /**
     * 跳轉到分享的對應功能頁面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts the list position to an adapter index; example: with a header, position 1
        // becomes index 0, while a tap on the header gives -1 and is ignored.
        position = position - mContactsList.getHeaderViewsCount();
        if(position < 0){
            return ;
        }
        ResolveInfo ri = mInviteContactsAdapter.getResolveInfo(position).resolveInfo;
        // An empty or null did argument falls back to the current domain id from settings; the
        // resulting id is used for tracking and message content.
        String currentDid = StringUtil.isEmpty(did) ? settings.getCurrentDomainId() : did;
        // SMS and email entries point at the app's own screens, so they are recognised by
        // class-name suffix and sent through the helper rather than started directly.
        if (ri.activityInfo.name.endsWith("InvitePhoneActivity_")) {
            BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.SMS, from, currentDid);
            if(actionType == BDD757MActionEnum.DOMAIN_URL){
                bdd757MsgUtil.sendSms(getActivity(), "", inviteLink);
            }else {
                String msg = bdd757MsgUtil.getSmsContent(getActivity(), actionType, currentDid, content, inviteLink);
                bdd757MsgUtil.sendSms(getActivity(), content != null ? content : "", msg);
            }
        }else if(ri.activityInfo.name.endsWith("InviteEmailActivity_")){
            BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.Email, from, currentDid);
            if(actionType == BDD757MActionEnum.DOMAIN_URL){
                bdd757MsgUtil.sendEmail(getActivity(), inviteLink);
            }else {
                // Public invites in a work-type app first ask for contacts access, because the
                // domain-email check reads the contact list; nothing is sent unless permission is
                // granted.
                if(BDD757MActionEnum.Public == actionType && AppType.isWorkType(getActivity())){
                    // Copies the domain id into a final local so the anonymous permission callback
                    // and the dialog lambdas can capture it.
                    final String finalDid = currentDid;
                    PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
                        @Override
                        public void onAllowed() {
                            // When a contact's email domain matches the current domain email, a
                            // two-button dialog warns the user; the first listener sends the email
                            // as it would without the match, and the second opens
                            // BDD856M1ChooseMembersReminder_ with did and inviteLink in its
                            // arguments.
                            if(isContainsDomainEmail()){
                                final DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getActivity().getString(R.string.bdd_757m_8_ppContent_filterDomainEmail, domainDao.queryDomainByDid(settings.getCurrentDomainId()).domainEmail) );
                                dialog.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_no2), getString(R.string.bdd_system_common_btn_list)});
                                dialog.setButtonListeners(v -> {
                                    dialog.dismiss();
                                    String msg = bdd757MsgUtil.getEmailContent(getActivity(), actionType, finalDid, content, inviteLink);
                                    bdd757MsgUtil.sendEmail(getActivity(),actionType, msg, actionType == BDD757MActionEnum.EMAIL ? content : "", finalDid, bam.getUid());
                                }, v -> {
                                    dialog.dismiss();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("did", finalDid);
                                    bundle.putString("inviteLink", inviteLink);
                                    SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDD856M1ChooseMembersReminder_.class.getCanonicalName()).args(bundle).start();
                                });
                                dialog.show();
                            }else {
                                String msg = bdd757MsgUtil.getEmailContent(getActivity(), actionType, finalDid, content, inviteLink);
                                bdd757MsgUtil.sendEmail(getActivity(),actionType, msg, actionType == BDD757MActionEnum.EMAIL ? content : "", finalDid, bam.getUid());
                            }
                        }
                    }, ContactRequestType.ForSendEmailAndSms, PermissionType.ACCESS_CONTACTS);
                } else {
                    String msg = bdd757MsgUtil.getEmailContent(getActivity(), actionType, currentDid, content, inviteLink);
                    bdd757MsgUtil.sendEmail(getActivity(),actionType, msg, actionType == BDD757MActionEnum.EMAIL ? content : "", currentDid, bam.getUid());
                }
            }
        } else if ("com.tencent.mm".equals(ri.activityInfo.applicationInfo.packageName) &&
                "com.tencent.mm.ui.tools.ShareImgUI".equals(ri.activityInfo.name)) {
            // This share goes through WeChatClient and the message helper instead of an
            // ACTION_SEND intent.
            BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.WeChat, from, currentDid);
            if(weChatClient == null) {
                weChatClient = new WeChatClient(getActivity());
            }
            bdd757MsgUtil.shareToWeChat(actionType, getActivity(),weChatClient,currentDid,inviteLink,content);
        }else{
            // These checks only choose a tracking action, matched by substrings of the activity
            // name; an entry that matches none is still shared below without tracking.
            if ( ri.activityInfo.name.endsWith("InviteCopyLinkActivity_") ) {
                BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.CopyInvitation, from, currentDid);
            }
            else if (ri.activityInfo.name.contains("jp.naver.line.android")) {
                BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.Line, from, currentDid);
            }
            else if (ri.activityInfo.name.contains("com.facebook.messenger")) {
                BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.FB, from, currentDid);
            }
            else if (ri.activityInfo.name.contains("com.whatsapp")) {
                BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.Whatsapp, from, currentDid);
            }
            // Targets the tapped component directly, so the share opens that app without a
            // chooser.
            final Intent intent = new Intent();
            intent.setType("text/plain");

            intent.setClassName(ri.activityInfo.applicationInfo.packageName,
                    ri.activityInfo.name);
            intent.setAction(Intent.ACTION_SEND);
            // DOMAIN_URL shares only the link as text; other action types also set a subject built
            // from the uid and domain id, and IM-style content that contains the invite text and
            // link.
            if(actionType == BDD757MActionEnum.DOMAIN_URL) {
                intent.putExtra(Intent.EXTRA_TEXT, inviteLink);
            }else {
                intent.putExtra(Intent.EXTRA_SUBJECT, bdd757MsgUtil.getSubject(getActivity(), actionType, bam.getUid(), currentDid));
                intent.putExtra(Intent.EXTRA_TEXT, bdd757MsgUtil.getIMContent(getActivity(), actionType, currentDid, content, inviteLink));
            }
            startActivity(intent);
        }
    }

    private boolean isContainsDomainEmail(){
        List<MobileContactData> emailList = ContactsUtil.getrContacts(getActivity(), ContactsUtil.ContactTypeEnum.EMAIL);
        Domain domain = domainDao.queryDomainByDid(settings.getCurrentDomainId());
        String domainEmail = domain != null ? domain.domainEmail : null;
        if(domainEmail == null)
            return false;
        for (MobileContactData d: emailList) {
            String email = d.emailList.get(0);
            email = email.subSequence(email.indexOf("@") + 1, email.length()).toString();
            if(email.contains(domainEmail)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Dismisses the page-guide tip under this screen's key so it does not outlive the
        // fragment.
        super.onDestroy();
        // hide tips
        PageGuideUtil.dismiss("KEY_BDD757M7_INVITE_VIA_OTHER_APP");
    }


    /**
     * Work-type apps track the back press as InviteMobileBack for PHONE, InviteEmailBack for
     * EMAIL, and VerifyDomainEmailBack for every other action type, including null. Arriving from
     * NewDomainFlow then opens the global home; any other origin just finishes the activity.
     */
    @Override
    public void onBackPressed() {
        String currentDid = StringUtil.isEmpty(did) ? settings.getCurrentDomainId() : did;
        if(AppType.isWorkType(getActivity())) {
            BddDataPoint.track101A(BDD757MActionEnum.PHONE.equals(actionType) ? AbsCoreDataPoint.ActionEnum101A.InviteMobileBack : BDD757MActionEnum.EMAIL.equals(actionType) ? AbsCoreDataPoint.ActionEnum101A.InviteEmailBack : AbsCoreDataPoint.ActionEnum101A.VerifyDomainEmailBack, AbsCoreDataPoint.FromEnum101A.None, currentDid);
        }
        if(from == AbsCoreDataPoint.FromEnum101A.NewDomainFlow){
            SkyMobileConstant.startGlobalHome(getActivity());
        }else{
            getActivity().finish();
        }
    }

    /**
     * Title set on the action bar by initView when an action bar exists.
     */
    abstract protected String getTitle();

    /**
     * Text for the optional list header, read only when showDescription is true.
     */
    abstract protected String getDescription();

    /**
     * Label of the copy-link entry, read while the list is built.
     */
    abstract protected String getCopyLinkTitle();

    /**
     * One list entry: the resolved activity used for routing on tap, the icon resource shown, and
     * an optional label; the two-argument constructor leaves appName null.
     */
    class ResolveInfoItem {
        ResolveInfo resolveInfo;

        String appName ;

        int iconResId;

        ResolveInfoItem(ResolveInfo resolveInfo,int iconResId,String appName){
            this.resolveInfo = resolveInfo;
            this.iconResId  = iconResId;
            this.appName = appName ;
        }

        ResolveInfoItem(ResolveInfo resolveInfo,int iconResId){
            this.resolveInfo = resolveInfo;
            this.iconResId  = iconResId;
        }
    }
}
