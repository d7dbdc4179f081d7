/*
 * Shows an invitee the workplace they were invited to and the phone or email the invitation
 * targets, then drives acceptance. afterView fills the domain photo, name, invited account and a
 * description built from the inviter's name, and creates an AcceptHelper with one callback for
 * each outcome. The confirm click runs the helper: success shows a blocking progress dialog,
 * completes the join through domainUtils and restarts the app; a not-current-domain outcome opens
 * a confirm dialog that sends a join request and replaces this screen with a mobile verification
 * fragment; expired and already-joined outcomes only show messages. domainLinkData, setting,
 * domainUtils, app and the view fields must all be assigned before afterView runs, since it
 * dereferences each of them.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainReqJoinDomainSendArgData;
import com.belvalia.bdd.api.android.data.InviteCodeTypeEnum;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.resource.BDD755MRsc;
import com.cydador.acc.android.authentication.BDD772M1MobileVerificationFragment;
import com.cydador.acc.android.authentication.BDD772M1MobileVerificationFragment_;
import com.cydador.acc.android.authentication.VerificationActionEnum;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.util.DomainUtils;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UiCallback;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the class that guide invitee to verify and confirm.
 */
public class BDD757MTargetInviteFragment extends AmaFragment<SingleFragmentActivity> {

    private static final Logger logger = LoggerFactory.getLogger(BDD757MTargetInviteFragment.class);

    /**
     * Assigned in afterView from getActivityInstance and used as the host of the account-mismatch
     * dialog.
     */
    SingleFragmentActivity context;

    /**
     * Holds the invitation; every display and request method reads it, so it must be non-null
     * before afterView.
     */
    DomainLinkData domainLinkData;

    protected ImageView domainImage;

    protected TextView targetAccount;

    protected TextView workplaceName;

    protected TextView accountWrongTip;

    protected TextView description;

    protected CoreApplication app;

    SkyMobileSetting setting;

    DomainUtils domainUtils;

    /**
     * When the account is not a exact one, a click is triggered.
     */
    protected void onAccountWrongTipClick() {
        showDialog(getString(R.string.bdd_753m_5_ppContent_incorrectInvite));
    }

    protected void onSubmitClick() {
        // Relies on afterView having created helper; a click before that point has no helper to
        // run.
        helper.execute();
    }

    protected void afterView() {
        UiUtils.setTitle(getActivity(), getString(R.string.bdd_753m_5_header_joinDomainInv, setting.getDomainNamingByAppType()));
        // Captured here because the mismatch dialog later needs a SingleFragmentActivity rather
        // than the plain getActivity result.
        context = getActivityInstance();
        BDDImageLoader.loadPhoto(domainImage, domainLinkData.domainPhoto);
        workplaceName.setText(domainLinkData.domainName);
        targetAccount.setText(getInviteAccount());
        // The description receives the inviter name from getName, which may be empty, so the
        // string still formats when no name is known.
        description.setText(getString(R.string.bdd_753m_5_info_targetInvite, getName(),
                setting.getLowerDomainNamingByAppType(), getInviteAccount()));

        Utils.enrichTexViewWithUnderLine(accountWrongTip);

        // A new helper is built each time the view is created, with its four outcome callbacks
        // chained onto it.
        helper = new AcceptHelper(getActivity(), domainLinkData);
        helper
                .success(new UiCallback<JoinedDomainData>() {
                    @Override
                    public void callOnUi(JoinedDomainData result) {
                        // The result can arrive after the fragment is detached or the activity is
                        // finishing, in which case nothing is shown.
                        if (getActivity() == null || getActivity().isFinishing()) return;

                        final ProgressDialog progress = new ProgressDialog(getActivity());

                        progress.setTitle(null);
                        progress.setMessage(getActivity().getText(R.string.ama_loading_data));
                        // Not cancelable so the user cannot act on the screen while the join is
                        // being completed.
                        progress.setCancelable(false);
                        progress.setCanceledOnTouchOutside(false);

                        progress.show();
                        //Accept the invitation, direct jump to the app.
                        try {
                            domainUtils.afterJoinDomain(getActivity(), result, new UiCallback<Activity>() {
                                @Override
                                public void callOnUi(Activity param) {
                                    // The progress dialog is dismissed first on every path of this
                                    // callback.
                                    progress.dismiss();

                                    // A null activity from afterJoinDomain ends the flow with no
                                    // restart.
                                    if (param == null) return;

                                    UiUtils.hiddenKeyboard(getActivity());
                                    // The app is restarted so it reopens with the newly joined
                                    // domain.
                                    app.restart();
                                }
                            });
                        } catch (Exception e) {
                            // An exception thrown synchronously by afterJoinDomain only dismisses
                            // the progress dialog; no message is shown.
                            progress.dismiss();
                        }
                    }
                })
                .notCurrentDomain(new UiCallback<Void>()
                {
                    @Override
                    public void callOnUi(Void param)
                    {
                        if (getActivity() == null || getActivity().isFinishing()) return;

                        DialogHelper dialogHelper = new DialogHelper(context, LayoutInflater.from(getActivity()).inflate(R.layout.dialog_invite_confirm, null));

                        View contentView = dialogHelper.getContentView();
                        TextView title = (TextView)contentView.findViewById(R.id.dialog_two_button_title);
                        TextView content = (TextView)contentView.findViewById(R.id.dialog_two_button_content);
                        TextView targetAccount = (TextView)contentView.findViewById(R.id.dialog_verify_target);
                        Button cancel = (Button)contentView.findViewById(R.id.dialog_two_button_no);
                        Button confirm = (Button)contentView.findViewById(R.id.dialog_two_button_yes);

                        title.setText(R.string.bdd_756m_1_ppHeader_emailVerify);
                        // Tells the user the invited account differs from the one signed in,
                        // naming the brand and the invited phone or email.
                        content.setText(getString(R.string.bdd_753m_5_ppContent_appAccountDiff, setting.getBrandName(), getInviteAccount()));
                        targetAccount.setText(getInviteAccount());
                        cancel.setText(R.string.bdd_system_common_btn_cancel);
                        confirm.setText(R.string.bdd_system_common_btn_confirm);
                        cancel.setOnClickListener(view -> dialogHelper.dismiss());
                        confirm.setOnClickListener(view -> {
                            DomainReqJoinDomainSendArgData data = new DomainReqJoinDomainSendArgData();
                            // The join request carries only the invite code from the link.
                            data.inviteCode = domainLinkData.inviteCode;
                            RestRscHolder.getObjectMap(BDD755MRsc.class).joinDomainSendAsync(data, null, new LifecycleAwareApiCallback<Map<String, String>>(getActivity()) {
                                @Override
                                public void onSuccess(RestResult<Map<String, String>> result) {
                                    // The remaining time parsed from the response map is handed to
                                    // the verification fragment.
                                    Integer res = DomainUtils.parseRemainTime(result.getEntity());
                                    BDD772M1MobileVerificationFragment fragment = BDD772M1MobileVerificationFragment_.builder().domainLinkData(domainLinkData).remainTime(res)
                                            .verificationActionEnum(getVerificationActionEnum()).build();
                                    // The host activity may be gone by the time the response
                                    // arrives; the screen is replaced only if it still exists.
                                    if (getActivityInstance() != null)
                                    {
                                        getActivityInstance().replace(fragment);
                                    }
                                }
                            });
                            // The dialog closes as soon as the request is sent, without waiting
                            // for its response.
                            dialogHelper.dismiss();
                        });

                        dialogHelper.show();
                    }
                })
                .expired(new UiCallback<Void>()
                {
                    @Override
                    public void callOnUi(Void param)
                    {
                        String s = getString(R.string.bdd_753m_5_info_overdueInvite, domainLinkData.domainName);
                        showDialog(s);
                    }
                })
                .alreadyJoin(new UiCallback<Void>()
                {
                    @Override
                    public void callOnUi(Void param)
                    {
                        String s = getString(R.string.bdd_756m_1_msg_alreadyInDomain, setting.getLowerDomainNamingByAppType());
                        showDialog(s);
                    }
                });
    }

    AcceptHelper helper;

    final String getInviteAccount() {
        // For DomainByPhone the invited number gets a plus prefix and is formatted for display;
        // every other code type shows invitedEmail.
        return domainLinkData.codeType == InviteCodeTypeEnum.DomainByPhone ? PhoneNumberFormatter.getInstance().format(Utils.contactWithPlus(domainLinkData.invitedPhoneNumber)) : domainLinkData.invitedEmail;
    }

    /**
     * The same split as getInviteAccount: DomainByPhone verifies by phone, and any other code type
     * falls through to email verification.
     */
    final VerificationActionEnum getVerificationActionEnum() {
        // only maintain DomainByPhone DomainByEmail
        return domainLinkData.codeType == InviteCodeTypeEnum.DomainByPhone
               ? VerificationActionEnum.DomainInviteVerifyPhone
               : VerificationActionEnum.DomainInviteVerifyEmail;
    }

    /**
     * Get the name of the invitor.
     *
     * @return name string
     */
    private String getName() {
        // Tries the inviter's display name, then a lookup by inviter uid, and otherwise returns an
        // empty string, logging an error in both fallback cases.
        String name = "";
        if (StringUtil.isNonEmpty(domainLinkData.inviterDispName)) {
            name = domainLinkData.inviterDispName;
        } else if (StringUtil.isNonEmpty(domainLinkData.inviterUid)) {
            name = getUserDisplayName();
            // A lookup with no result (including null when there is no current domain) becomes an
            // empty string.
            if (StringUtil.isEmpty(name)) {
                logger.error("domainLinkData.inviterDispName & getUserDisplayName() from domainLinkData.inviterUid are empty");
                name = "";
            }
        } else {
            logger.error("domainLinkData.inviterDispName & domainLinkData.inviterUid are empty");
        }

        return name;
    }
    private String getUserDisplayName() {
        // Without a current domain id there is nothing to look the name up in.
        if (StringUtil.isEmpty(setting.getCurrentDomainId())) {
            return null;
        }

        return DisplayNameRetriever.INSTANCE.obtainUserDisplayName(domainLinkData.inviterUid, setting.getCurrentDomainId(), "A1249");
    }
}
