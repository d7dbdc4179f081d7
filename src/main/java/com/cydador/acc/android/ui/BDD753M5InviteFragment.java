/*
 * Shows a domain invitation opened from a link and lets the user accept it. When the views are
 * ready it loads the domain photo and builds a description that depends on the invite code type.
 * If a public invite's domain is already cached as Pending, it goes straight to the
 * outgoing-request screen instead. Tapping accept wires three UI callbacks into an AcceptHelper
 * and calls execute. For invites that DomainUtils.isWdPublicInvite accepts, execute hands over to
 * an email-input fragment. Otherwise it posts the invite code to the join-by-link endpoint and
 * routes the response to the success, wait-for-approval or account-mismatch callback.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainByLinkArgData;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainSendArgData;
import com.belvalia.bdd.api.android.data.InviteCodeTypeEnum;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.belvalia.bdd.api.android.resource.BDD755MRsc;
import com.cydador.acc.android.authentication.BDD772M1MobileVerificationFragment;
import com.cydador.acc.android.authentication.BDD772M1MobileVerificationFragment_;
import com.cydador.acc.android.authentication.VerificationActionEnum;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.data.chat.DomainType;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.BDD755M2InputEmailFragment_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.LongTermApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.CustomDialog;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UiCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.sql.SQLException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The generated subclass injects the views, beans and the domainLinkData argument; domainLinkData
 * must be supplied through the builder, because initViews dereferences it straight away.
 */
@EFragment(R.layout.abs_acc_720m_2_layout)
public class BDD753M5InviteFragment extends AmaFragment<SingleFragmentActivity> implements OnBackPressedListener{

    private static final Logger logger = LoggerFactory.getLogger(BDD753M5InviteFragment.class);
    /**
     * Current domain id, captured in initViews; getUserDisplayName passes it as the domain in
     * which the inviter's name is looked up.
     */
    private String did;

    @ViewById
    ImageView imgDomain;

    @ViewById
    TextView tvInviteDesc;

    @ViewById
    Button accept;

    @FragmentArg
    DomainLinkData domainLinkData;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    DomainDao domainDao = DomainDao.INSTANCE;

    @App
    CoreApplication app;

    @Bean
    SkyMobileSetting setting;

    @Bean
    DomainUtils domainUtils;

    @AfterViews
    void initViews(){
        // Read before the description is built, because the targeted-invite branch below may look
        // up the inviter's name with it.
        did = setting.getCurrentDomainId();
        UiUtils.setTitle(getActivity(),
                getString(R.string.bdd_753m_5_header_joinDomainInv, setting.getDomainNamingByAppType()));
        UiUtils.applyClose(getActivity());

        // Work-type apps label the button with the join text; every other app type uses the accept
        // text.
        accept.setText(AppType.isWorkType(getActivity()) ? R.string.abs_system_button_join : R.string.bdd_system_common_btn_accept);

        // image
        BDDImageLoader.loadPhoto(imgDomain, domainLinkData.domainPhoto);

        // invite desc
        if(DomainUtils.isPublicInvite(domainLinkData.codeType)) {

            // A public invite whose domain is already cached as Pending means a join request was
            // sent before, so the description is skipped and the user is taken to the
            // outgoing-request screen. The Pending marker is written by AcceptHelper's success
            // handler.
            Domain domain = domainDao.queryDomainByDid(domainLinkData.did);
            if(null != domain && domain.domainType == DomainType.Pending) {
                waitApprove(domainLinkData.did);
                return;
            }
        }

        // Checked before isPublicInvite, so this text wins for any code type that satisfies both
        // checks.
        if(DomainUtils.isWdPublicInvite(domainLinkData.codeType)) {
            tvInviteDesc.setText(getString(R.string.bdd_753m_5_header_publicInviteW, domainLinkData.domainName));
        }
        else if(DomainUtils.isPublicInvite(domainLinkData.codeType)) {
            // Only buddy and work app types set text here; for any other app type the description
            // keeps whatever the layout holds.
            if(AppType.isBuddyType(getActivity()))
                tvInviteDesc.setText(getString(R.string.bdd_753m_5_info_publicInvite, domainLinkData.domainName, setting.getLowerDomainNamingByAppType()));
            else if(AppType.isWorkType(getActivity()))
                tvInviteDesc.setText(getString(R.string.bdd_753m_5_header_publicInviteNoBind, domainLinkData.domainName, setting.getLowerDomainNamingByAppType()));
        }
        else {
            // The inviter name falls back in three steps: the display name carried by the link,
            // then a lookup by inviter uid, then an empty string with an error logged. The message
            // is still shown, so the invite stays acceptable without a name.
            String inviterName = "";
            if(StringUtil.isNonEmpty(domainLinkData.inviterDispName))
                inviterName = domainLinkData.inviterDispName;
            else if(StringUtil.isNonEmpty(domainLinkData.inviterUid)){
                String n = getUserDisplayName();
                if(StringUtil.isNonEmpty(n))
                    inviterName = n;
                else
                    logger.error("domainLinkData.inviterDispName & getUserDisplayName() from domainLinkData.inviterUid are empty");
            }
            else
                logger.error("domainLinkData.inviterDispName & domainLinkData.inviterUid are empty");

            // The format arguments are the inviter name, the lowercase domain naming for this app
            // type, and the invited phone number or email from getInviteAccount.
            tvInviteDesc.setText(getString(R.string.bdd_753m_5_info_targetInvite,
                    inviterName, setting.getLowerDomainNamingByAppType(), getInviteAccount()));
        }
    }

    /**
     * Returns null when no current domain is set, which sends the caller into its empty-name error
     * log. Otherwise it asks DisplayNameRetriever for the inviter's name within the current domain
     * did.
     */
    private String getUserDisplayName() {
        if(StringUtil.isEmpty(setting.getCurrentDomainId()))
            return null;
        return displayNameRetriever.obtainUserDisplayName(domainLinkData.inviterUid, did, "A1203");
    }

    /**
     * Phone invites show the invited number with a plus prefix added and then formatted; every
     * other code type shows the invited email.
     */
    private String getInviteAccount() {
        return (domainLinkData.codeType == InviteCodeTypeEnum.DomainByPhone ?
                PhoneNumberFormatter.getInstance().format(Utils.contactWithPlus(domainLinkData.invitedPhoneNumber)) :
                domainLinkData.invitedEmail);
    }


    /**
     * Chooses the flow the verification fragment runs: phone verification for DomainByPhone, email
     * verification for every other code type.
     */
    private VerificationActionEnum getVerificationActionEnum(){
        if (domainLinkData.codeType == InviteCodeTypeEnum.DomainByPhone){
            return VerificationActionEnum.DomainInviteVerifyPhone;
        }else {
            return VerificationActionEnum.DomainInviteVerifyEmail;
        }
    }

    @Click
    void accept(){
        // All three callbacks are set before execute, because the response handler calls whichever
        // one matches the result directly.
        new AcceptHelper()
        .success(new UiCallback<JoinedDomainData>() {
            @Override
            public void callOnUi(JoinedDomainData targetEo) {
                // The response can arrive after the activity is gone, so each callback stops here
                // if there is no activity or it is finishing.
                if (getActivity() == null || getActivity().isFinishing()) return;

                // A non-cancelable dialog blocks input while afterJoinDomain runs. It is dismissed
                // either in the completion callback or in the catch block.
                final ProgressDialog progress = new ProgressDialog(getActivity());
                progress.setTitle(null);
                progress.setMessage(getActivity().getText(R.string.ama_loading_data));
                progress.setCancelable(false);
                progress.setCanceledOnTouchOutside(false);

                progress.show();

                try{
                    // Hidden so the invite cannot be joined twice; the catch block shows the
                    // button again if the post-join setup throws.
                    accept.setVisibility(View.GONE);
                    domainUtils.afterJoinDomain(getActivity(), targetEo, new UiCallback<Activity>() {
                        @Override
                        public void callOnUi(Activity arg) {
                            progress.dismiss();

                            // A null activity from afterJoinDomain ends here, after the dialog has
                            // closed, without restarting the app; otherwise the keyboard is hidden
                            // and the application restarts.
                            if (arg == null) return;

                            UiUtils.hiddenKeyboard(getActivity());
                            app.restart();
                        }
                    });
                }
                catch(Exception e) {
                    //NOTE: domainUtils.afterJoinDomain may throw
                    accept.setVisibility(View.VISIBLE);
                    progress.dismiss();
                }
            }
        })
        .waitApprove(new UiCallback<Void>() {
            @Override
            public void callOnUi(Void arg) {
                if (getActivity() == null || getActivity().isFinishing()) return;

                waitApprove(domainLinkData.did);
            }
        })
        .notCurrentDomain(new UiCallback<Void>() {
            @Override
            public void callOnUi(Void argIgnored) {
                if (getActivity() == null || getActivity().isFinishing()) return;

                // Reached when the join response carries no domain or has status 204. The message
                // names the brand and the invited account. Confirming sends a join request for the
                // same invite code and opens the verification screen; declining only closes the
                // dialog.
                CustomDialog dialog = new CustomDialog(getActivity());
                dialog.setMessage(
                        getString(R.string.bdd_753m_5_ppContent_appAccountDiff,
                            setting.getBrandName(), getInviteAccount()));
                dialog.events = new CustomDialog.Events(){
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        super.onPositiveButtonClick(dialog);
                        DomainReqJoinDomainSendArgData arg = new DomainReqJoinDomainSendArgData();
                        arg.inviteCode = domainLinkData.inviteCode;

                        // The callback is bound to this fragment's lifecycle, and the request
                        // passes null instead of an Ids object.
                        RestRscHolder.getObjectMap(BDD755MRsc.class).joinDomainSendAsync(arg, null, new LifecycleAwareApiCallback<Map<String, String>>(BDD753M5InviteFragment.this) {
                            @Override
                            public void onSuccess(RestResult<Map<String, String>> result) {
                                // The remaining time parsed from the response map goes to the
                                // verification fragment along with the link data and the phone or
                                // email action from getVerificationActionEnum.
                                Integer remainTime = DomainUtils.parseRemainTime(result.getEntity());
                                BDD772M1MobileVerificationFragment fragment;
                                fragment = BDD772M1MobileVerificationFragment_.builder().domainLinkData(domainLinkData).remainTime(remainTime).verificationActionEnum(getVerificationActionEnum()).build();
                                getActivityInstance().replace(fragment);
                            }
                        });
                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {
                        super.onNegativeButtonClick(dialog);
                        dialog.dismiss();
                    }
                };
                dialog.show();
            }
        })
        .execute();
    }

    private void waitApprove(String domainDid) {
        SkyMobileConstant.startGlobalHome(getActivity());
        Starter.start753M8OutGoingRequest4ReqMember(getActivity(), domainDid, null);
    }

    /**
     * Replaces the invite description with a failure message and hides accept, so the invite
     * cannot be retried from this screen.
     */
    private void inlineMessage(String msg) {
        tvInviteDesc.setText(msg);
        accept.setVisibility(View.GONE);
    }

    /**
     * Collects the three outcome callbacks through chained setters, then runs the accept request
     * in execute.
     */
    private class AcceptHelper {
        private UiCallback<JoinedDomainData> success;
        private UiCallback<Void> waitApprove;
        private UiCallback<Void> notCurrentDomain;
        /**
         * Set only when the response carries a domainEbo; otherwise it stays false, so a response
         * without a domain never reaches waitApprove.
         */
        private boolean isPendingDomain;

        public void execute() {
            // These invites are not joined here; the email-input fragment takes over with the same
            // link data and domain id.
            if(DomainUtils.isWdPublicInvite(domainLinkData.codeType)) {
                getActivityInstance().replace(
                        BDD755M2InputEmailFragment_.builder()
                                .domainLinkData(domainLinkData)
                                .domainDid(domainLinkData.did)
                                .build());
            }
            else {
                DomainReqJoinDomainByLinkArgData arg = new DomainReqJoinDomainByLinkArgData();
                arg.inviteCode = domainLinkData.inviteCode;

                // autoHandleRestException(false) stops the default error handling, so onFailed can
                // turn specific error codes into inline messages.
                RestRscHolder.getObjectMap(BDD753MRsc.class).joinDomainByLinkAsync(arg,
                        new Ids().autoHandleRestException(false),
                        new LongTermApiCallback<JoinedDomainData>(requireActivity()) {
                    @Override
                    public void onSuccess(RestResult<JoinedDomainData> result) {
                        final JoinedDomainData joinedDomainData = result.getEntity();

                        try {
                            if(null != joinedDomainData) {
                                final DomainEbo domainEbo = result.getEntity().domainEbo;
                                if(null != domainEbo){
                                    // A public invite answered without group data is waiting for
                                    // approval. The domain is then cached as Pending, so reopening
                                    // the invite goes straight to the request screen (see
                                    // initViews); otherwise it is cached as Others.
                                    isPendingDomain = DomainUtils.isPublicInvite(domainLinkData.codeType) && joinedDomainData.groupData == null;
                                    domainDao.cache(domainEbo, isPendingDomain ? DomainType.Pending : DomainType.Others);
                                }

                                // Example routes: a public invite with domainEbo present and
                                // groupData null goes to waitApprove; domainEbo null goes to
                                // notCurrentDomain; domainEbo present and not pending goes to
                                // success. A null entity reaches notCurrentDomain only with status
                                // 204; with any other status nothing happens.
                                if(isPendingDomain)
                                    waitApprove.call(null);
                                else if(joinedDomainData.domainEbo == null)
                                    notCurrentDomain.call(null);
                                else
                                    success.call(result.getEntity());
                            }
                            else if(result.getStatus() == 204)
                                notCurrentDomain.call(null);
                        }
                        catch (SQLException e) {
                            // A cache failure is thrown before any callback runs, so the user
                            // stays on this screen and only a warning is logged.
                            logger.warn("", e);
                        }
                    }
                    @Override
                    public void onFailed(RestResult<JoinedDomainData> result) {
                        // The default failure handling runs first. A null result, or a result
                        // without a RestException, then ends here with no inline message.
                        super.onFailed(result);

                        if(null == result)
                            return;

                        RestException exception = result.getRestException();
                        if(null == exception)
                            return;

                        int errorCode = exception.getErrorCode();
                        switch (errorCode) {
                            // Error codes 11835 and 11870 each show their own text through
                            // inlineMessage, which also hides accept. Any other code goes to the
                            // shared SkyServiceUtil exception handler.
                            case 11835: {
                                String msg = getString(R.string.bdd_753m_5_info_overdueInvite, domainLinkData.domainName);
                                inlineMessage(msg);
                                break;
                            }
                            case 11870: { // user already joined this domain
                                String msg = getString(R.string.bdd_756m_1_msg_alreadyInDomain, setting.getLowerDomainNamingByAppType());
                                inlineMessage(msg);
                                break;
                            }
                            default:
                                SkyServiceUtil.handleException(getContext(), exception);
                                break;
                        }
                    }
                });
            }
        }

        public AcceptHelper success(UiCallback<JoinedDomainData> callback) {
            success = callback;
            return this;
        }

        public AcceptHelper waitApprove(UiCallback<Void> callback) {
            waitApprove = callback;
            return this;
        }

        public AcceptHelper notCurrentDomain(UiCallback<Void> callback) {
            notCurrentDomain = callback;
            return this;
        }
    }

    @Override
    public boolean onBackPressed() {
        Starter.launch(getActivity());
        return false;
    }
}
